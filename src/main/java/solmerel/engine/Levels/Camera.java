package solmerel.engine.Levels;

import solmerel.engine.Actor;

/**
 * The part of a level that is shown. Its position is the top-left corner in level coordinates;
 * a size of 0, the default, shows the whole screen.
 */
public class Camera {
	
	private int x			= 0 ;
	private int y			= 0 ;
	private int width		= 0 ;
	private int height		= 0 ;
	private Actor actor		= null ;	// The actor the camera follows, if any
	
	// Get the x position
	public int getX( ) {
		return x ;
	}
	
	// Get the y position
	public int getY( ) {
		return y ;
	}
	
	// Set the x position
	public void setX( int x ) {
		this.x = x ;
	}
	
	// Set the y position
	public void setY( int y ) {
		this.y = y ;
	}
	
	// Set the size of the view
	public void setSize( int width, int height ) {
		this.width = width ;
		this.height = height ;
	}
	
	public int getWidth( ) {
		return width ;
	}
	
	public int getHeight( ) {
		return height ;
	}
	
	public int getHalfWidth( ) {
		return width / 2 ;
	}
	
	public int getHalfHeight( ) {
		return height / 2 ;
	}
	
	// Follow an actor; null follows nobody
	public void setActor( Actor actor ) {
		this.actor = actor ;
	}
	
	public Actor getActor( ) {
		return actor ;
	}
	
	public boolean isFollowing( ) {
		return actor != null ;
	}
}
