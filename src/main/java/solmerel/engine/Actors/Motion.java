package solmerel.engine.Actors;

import java.awt.Rectangle;

import solmerel.engine.Actor;
import solmerel.engine.Sprite;

/**
 * Moves the parent one step per cycle and tests collisions between actors, first by bounding box
 * and then pixel by pixel.
 */
public class Motion {
	
	private double rotationSpeed	= 0.00 ;	// Rate of change in direction turns
	private double angle			= 0.00 ;	// Angle of rotation
	private double speed			= 0.00 ;	// Speed of the object itself
	private boolean gravity			= false ;	// Performed but unused until gravity support is added
	private boolean rotation		= false ;	// Allows options for rotating objects or keeping it fixed
	private Actor parent			= null ;
	
	// Constructor
	public Motion( Actor parent ) {
		this.parent = parent ;
	}
	
	// Return the current moving speed
	public double getSpeed( ) {
		return speed ;
	}
	
	// Set the current moving speed
	public void setSpeed( double value ) {
		speed = value ;
	}
	
	// Rate of change in angle
	public double getRotationSpeed( ) {
		return rotationSpeed ;
	}
	
	// Needs to have rotation on to work correctly
	public void setRotationSpeed( double speed ) {
		rotationSpeed = speed ;
	}
	
	// Additional gravity support
	// Any object under gravity can be controlled
	// through the collision event module.
	// No built in support because games are supposed
	// like platformers, etc.
	public void gravityOn( ) {
		gravity = true ;
	}
	
	public void gravityOff( ) {
		gravity = false ;
	}
	
	public boolean getGravity( ) {
		return gravity ;
	}
	
	// Rotation on, rotate the image when it moves
	public void rotationOn( ) {
		rotation = true ;
	}
	
	// Rotation off, just move it without changing the angle of
	// the original view
	public void rotationOff( ) {
		rotation = false ;
	}
	
	// Get the current rotation status
	public boolean getRotation( ) {
		return rotation ;
	}
	
	// Basic motion using right-angled triangle trigonometry.
	// Ensures the object goes into the correct direction based upon
	// the angle of the screen.
	public void movementCycle( ) {
		
	    // Splits speed into an x part (leg1, from sine) and a y part (leg2, from cosine, negated as
	    // screen y grows downward). With speed 2 at 90 degrees this gives move(2, 0).
	    double hypotenuse   = speed ;
	    double adjacent     = Math.cos( Math.toRadians( parent.position.getDirection( ) ) ) ;
	    double opposite     = Math.sin( Math.toRadians( parent.position.getDirection( ) ) ) ;
	    double leg1			= hypotenuse * opposite ;
	    double leg2			= - hypotenuse * adjacent ;
	    
	    // Some special tweaks to get the objects to move correctly
	    // when they hit 0.00, 90.00, 180.00 and 270.00 to stop
	    // drifting
	    if ( parent.position.getDirection( ) == 0 )
	    {
	    	// Only these exact directions are replaced: 0 moves up, 90 right, 180 down and 270
	    	// left, with no rounding error.
	    	leg1 = 0 ;
	    	leg2 = -speed ;
	    } else if ( parent.position.getDirection( ) == 90 )
	    {
	    	leg1 = speed ;
	    	leg2 = 0 ;
	    } else if ( parent.position.getDirection( ) == 180 )
	    {
	    	leg1 = 0 ;
	    	leg2 = speed ;
	    } else if ( parent.position.getDirection( ) == 270 )
	    {
	    	leg1 = -speed ;
	    	leg2 = 0 ;
	    }
	    
	    // Check for collision detection, don't move if something
	    // has happened
	    if ( !collision( (int) parent.position.getX() + (int) leg1, (int) parent.position.getY() + (int) leg2 ) )
	    {
	    	// The move is all or nothing. If the target collides, neither x nor y changes.
	    	parent.position.move( leg1, leg2 ) ;
	    }
	    
	    // Rotation support
	    if ( rotation )
	    {
	    	// The direction, which both the motion and the drawn frame follow, turns by the speed
	    	parent.position.turnRight( (int) rotationSpeed ) ;
	    	// Makes sure that angles are only between 0 and 360
	    	if ( angle + rotationSpeed <= 360.00 )
		    { 
		    	// The angle wraps to 0, not to the remainder. An angle of 355 with a speed of 10
		    	// becomes 0.
		    	angle += rotationSpeed ;
		    } else
		    {
		    	angle = 0.00 ;
		    }
	    }
	    
	    if ( gravity )
	    {
	    	// Not yet supported!
	    }
	}
	
	// Check collisions if the object is a solid
	public boolean collision( int x, int y ) {
		// An actor that is not solid never reports a collision here, so it passes through
		// everything.
		if ( parent.properties.isSolid() )
		{
			return parent.getLevel( ).collision( parent, x, y ) ;
		} else
		{
			return false ; 
		}
	}
	
	// Check collision for certain class tags
	public boolean collision( int x, int y, String actorTest ) {
		// This check ignores solidity.
		return parent.getLevel( ).collision( parent, x, y, actorTest ) ;
	}
	
	// Check collisions with all other objects
	public boolean overlap( int x, int y ) {
		return parent.getLevel( ).overlap( parent, x, y ) ;
	}
	
	// Overlap with certain actors
	public boolean overlap( int x, int y, String actorTest ) {
		return parent.getLevel( ).overlap( parent, x, y, actorTest ) ;
	}
	
	// Overlap with certain multiple actors
	public boolean overlap( Actor object, int x, int y, String actorTest ) {
		return parent.getLevel( ).overlap( object, x, y, actorTest ) ;
	}
	
	public boolean overlap( Actor object, int x, int y, Actor actorTest ) {
		return parent.getLevel( ).overlap( object, x, y, actorTest ) ;
	}
	
	public boolean checkCollision( int x, int y, Actor actor ) {
		
		// Quick check if object will overlap
		Rectangle actor1 = new Rectangle( 
				x, 
				y, 
				parent.draw.getWidth(), 
				parent.draw.getHeight( ) 
				);

		// The parent's box uses its draw size, while the other actor's box uses that actor's own
		// width and height.
		Rectangle actor2 = new Rectangle( 
				(int) actor.position.getX( ), 
				(int) actor.position.getY( ),  
				actor.getWidth( ),
				actor.getHeight( )
	    		);
	    
		// Note: A rectangle is quicker than object mask. If the rectangle isn't in range,
		//       then it isn't near the other pixels either.
		if ( actor1.intersects( actor2 ) ) 
	    {
	    	// Does the actual collision detection based on the 
			// the two sprites.
			return pixelCollision( 
	    			parent.getCollisionSprite( ), 
	    			x, 
	    			y, 
	    			actor.getCollisionSprite( ), 
	    			(int) actor.position.getX( ), 
	    			(int) actor.position.getY( ) ) ;
	    } else
	    {
	    	return false ;
	    }
	}
	
	// Two loops to capture the x, y of each pixel to see if the image ranges
	// share the same coordinate. That is the definition of an overlap. Without
	// that, there is no collision.
	public boolean pixelCollision( 
			Sprite image1, 
			int img1x, int img1y, 
			Sprite image2,
			int img2x, int img2y
			) {
		
		// Part 1: Perform a quick comprehension and initalise all
		//         variables that are needed, from the size of the
		//         images to the offsets
		int img1Width		= image1.getWidth( ) ;
		int img1Height		= image1.getHeight( ) ;
		int img2Width		= image2.getWidth( ) ;
		int img2Height		= image2.getHeight( ) ;
		
		Rectangle actor1	= new Rectangle( img1x, img1y, img1Width, img1Height ) ;
		Rectangle actor2	= new Rectangle( img2x, img2y, img2Width, img2Height ) ;
		// When the boxes do not meet, the intersection has no positive width or height. The loops
		// then never run and the result is false.
		Rectangle collision = actor1.intersection( actor2 ) ;
		
		int xOffset		= (int) collision.getX( ) ;
		int yOffset		= (int) collision.getY( ) ;
		int xLength		= (int) collision.getWidth( ) ;
		int yLength		= (int) collision.getHeight( );
		
		// Part 2: Two loops. One on the x axis and the other
		//         on the y axis. Each check through every
		//         coordinate to see if they overlap.
		for ( int ix = xOffset ; ix < xOffset + xLength ; ix ++ )
		{
			// ix and iy are world coordinates. Subtracting each image's origin gives its own
			// pixel, so an image at 10 checks pixel 2 when ix is 12.
			for ( int iy = yOffset ; iy < yOffset + yLength ; iy ++ )
			{
				// A pixel that is not transparent in both images,
				// converted to each image's own coordinates, means
				// the two images collide.
				if ( 
					 ! image1.isPointTransparent( ix - img1x, iy - img1y ) &&
				     ! image2.isPointTransparent( ix - img2x, iy - img2y )
				   )
				{
					// Stops at the first pixel that is solid in both images.
					return true ;
				}
			}
		}
		
		// No overlap pixels are found. The images don't collide.
		return false ;
	}
	
}
