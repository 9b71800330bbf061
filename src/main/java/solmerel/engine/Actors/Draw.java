package solmerel.engine.Actors;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import solmerel.engine.Actor;
import solmerel.engine.Animation;
import solmerel.engine.Settings.GameSettings;
import solmerel.engine.Sprite;

/**
 * Drawing settings for one actor. It starts hidden with an empty animation, so nothing is drawn
 * until frames are added and it is made visible.
 */
public class Draw {
	
	private boolean visible 		= false;
	private Animation animation		= new Animation() ;
	private int layer   			= 0 ;
	private Actor parent			= null ;
	
	// Constructor
	public Draw( Actor parent ) {
		this.parent = parent ;
	}
	
	// Set the visibility status.
	public void setVisible( boolean value ) {
		visible = value ;
	}
	
	public boolean isVisible( ) {
		return visible ;
	}
	
	public void setAnimation( Animation animation ) {
		this.animation = animation ;
	}
	
	public Animation getAnimation( ) {
		return animation ;
	}
	
	public int countFrames( ) {
		return animation.size() ;
	}
	
	public double getCurrentFrame( ) {
		return animation.currentFramePosition() ;
	}
	
	public void setFrame( int frame ) {
		animation.setFrame(frame);
	}
	
	// Syntactic sugar for adding frames
	// Can accept text as a file location or a sprite already made.
	public void addFrame( String location ) {
		addFrame( new Sprite( location ) ) ;
	}
	public void addFrame( Sprite sprite ) {
		animation.addFrame( sprite );
	}
	
	public void setLayer( int layer ) {
		this.layer = layer ;
	}
	
	public int getLayer( ) {
		return layer ;
	}
	
	// Move one layer up, stopping at the level's layer count
	public void moveLayerUp( ) {
		// The top layer equals countLayers() itself, so a layer can reach that value.
		if ( layer != GameSettings.getCurrentLevel( ).countLayers() )
		{
			layer ++ ;
		}
	}
	
	// Move one layer down, stopping at zero
	public void moveLayerDown( ) {
		if ( layer != 0 )
		{
			layer -- ;
		}
	}
	
	public void moveToTopLayer( ) {
		// Reads the layer count of the current level at call time. A later level change does not
		// move this actor.
		setLayer( GameSettings.getCurrentLevel( ).countLayers( ) ) ;
	}
	
	public void moveToBottomLayer( ) {
		setLayer( 0 ) ;
	}
	
	public int getWidth( ) {
		return animation.getWidth( ) ;
	}
	
	public int getHeight( ) {
		return animation.getHeight( ) ;
	}
	
	public int getHalfWidth( ) {
		// Integer division rounds down. A width of 7 gives 3.
		return animation.getWidth( ) / 2 ;
	}
	
	public int getHalfHeight( ) {
		return animation.getHeight( ) / 2 ;
	}
	
	public void draw( Graphics2D graphics, int x, int y ) {
		
		// Only draw if the frame isn't invisible and if
		// the animation has frames
		if ( isVisible( ) )
		{
			if ( animation.size( ) != 0 )
			{
				// The rotation turns the frame about its own centre, and is undone after drawing so
				// the next actor is drawn unturned.
				AffineTransform unturned = graphics.getTransform( ) ;
				if ( parent.motion.getRotation() )
				{
					// Account for rotation via direction
					graphics.rotate( Math.toRadians( parent.position.getDirection() ),
						(int)( parent.position.getX() ) + x + getWidth( ) / 2.0,
						(int)( parent.position.getY() ) + y + getHeight( ) / 2.0 ) ;
				} 
				// The parent's position is cut to int before the offset is added. A position of
				// 12.9 with an offset of 5 draws at 17.
				animation.drawAnimation( 
					graphics, 
					(int)( parent.position.getX() ) + x,
					(int)( parent.position.getY() ) + y
					);
				graphics.setTransform( unturned ) ;
			}
		}
		
	}
}
