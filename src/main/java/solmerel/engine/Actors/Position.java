package solmerel.engine.Actors;

import solmerel.engine.Actor;
import solmerel.engine.Settings.GameSettings;

/**
 * Holds an actor's world position as doubles and its direction as whole degrees.
 */
public class Position {
	
	public double x 		= 0.00 ;
	public double y			= 0.00 ;
	public int direction	= 0 ;
	private Actor parent 	= null ;
	
	public Position( Actor parent ) {
		this.parent = parent ;
	}
	
	// Get the x position
	public double getX( ) {
		return x ;
	}
	
	// Get the y position
	public double getY( ) {
		return y ;
	}
	
	// Get the view location (gets the actor's position
	// minus the view location).
	public int getXInView( ) {
		// x is cut to int before the view offset is subtracted. An x of 12.7 with a view of 5
		// gives 7.
		return (int) getX() - parent.getViewX() ;
	}
	
	// Description inclued from X Adjusment.
	public int getYInView( ) {
		return (int) getY() - parent.getViewY() ;
	}
	
	// Set the x position
	public void setX( double x ) {
		this.x = x ;
	}
	
	// Set the y position
	public void setY( double y ) {
		this.y = y ;
	}
	
	// Basic movement functions. Left, up, right and down are easy.
	public void moveLeft( double distance  ) {
		x -= distance ;
	}
	
	public void moveRight( double distance  ) {
		x += distance ;
	}
	
	public void moveUp( double distance  ) {
		y -= distance ;
	}
	
	public void moveDown( double distance  ) {
		y += distance ;
	}
	
	// Apply some advance movement logic to move the x and y position
	// by specific amounts. Used with the 360 degree movement.
	public void move( double xDistance, double yDistance ) {
		x += xDistance ;
		y += yDistance ;
	}
	
	// Screen position: the place on the panel in pixels, the view position times the scale
	public int getScreenX( ) {
		return getXInView( ) * GameSettings.getScale( ) ;
	}
	
	// Description encluded from x adjustment
	public int getScreenY( ) {
		return getYInView( ) * GameSettings.getScale( ) ;
	}
	
	// Return the direction
	public int getDirection( ) {
		return direction ;
	}
	
	// Set the direction
	public void setDirection( int direction ) {
		this.direction = direction ;
	}
	
	// Turn left using degrees input. The degrees will be between 0 and 360.
	public void turnLeft( int degrees ) {
		direction -= degrees ;
		if ( direction < 0 )
		{
			// This corrects only once. A direction of 10 turned left by 30 becomes 340, but a turn
			// of more than 360 stays negative.
			direction = 360 + direction ;
		}
	}
	
	// Description included from Turn Left Description
	public void turnRight( int degrees ) {
		direction += degrees ;
		if ( direction >= 360 )
		{
			// A direction of 350 turned right by 20 becomes 10. As with turning left, it corrects
			// only once.
			direction -= 360 ;
		}
	}
}
