package solmerel.engine.Actors;

import solmerel.engine.Actor;
import solmerel.engine.Sprite;

/**
 * Life, solidity and collision mask of one actor.
 */
public class Properties {
	
	private boolean isAlive 			= true ;	// Is the object currently alive or dead.
	private boolean solid				= false ;	// Is the object something that can't move through
	private Sprite collision			= null ;	//  when collision is checked.
	private Actor parent				= null ;
	
	// Constructor
	public Properties( Actor parent ) {
		this.parent = parent ;
	}
	
	// Return the existance status.
	public boolean isAlive( ) {
		return isAlive ;
	}
	
	// Return the existance status.
	public boolean isDead( ) {
		return !isAlive ;
	}
	
	// Kill the Actor
	public void kill( ) {
		// Nothing in this class sets the actor alive again.
		isAlive = false ;
	}
	
	// Tag the Actor as a solid. This it cannot collide or be able to move
	// through anything already else.
	public boolean isSolid( ) {
		return solid ;
	}
	
	/**
	 * Motion only blocks movement on collision when this is true.
	 */
	public void setSolid( boolean value ) {
		solid = value ;
	}
	
	// Does it have a collision mask set?
	public boolean hasCollision( ) {
		// A null mask means no mask has been set.
		if ( collision == null )
		{
			return false ;
		} else
		{
			return true ;
		}
	}
	
	// Accepts a sprite and sets it as the collision mask
	// and another a string name to the sprite location.
	public void setCollisionMask( Sprite mask ) {
		collision = mask ;
	}
	
	public void setCollisionMask( String mask ) {
		// Each call loads a new Sprite from the location.
		collision = new Sprite( mask ) ;
	}
	
	// Return the collision sprite
	public Sprite getCollisionMask( ) {
		return collision ;
	}
	
}
