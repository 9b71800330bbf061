package solmerel.engine.Settings;

import java.awt.Dimension;

import solmerel.engine.Level;
import solmerel.engine.LowerLevel.Basic;

/**
 * Defines the game setting. Only information that
 * should be used across all other Actors should be
 * included here.
 */
public class GameSettings extends Basic {
	
	// Width of the screen
	private static int width 						= 0 ;
	
	// Height of the screen
	private static int height						= 0 ;
	
	// Scale of the pixels. If it's more than one, multiply
	// both the width and height by this.
	private static int scale 						= 1 ;
	
	// Keeps a reference to the current level.
	private static Level currentLevel	= null ;
	
	/**
	 * Resets the screen size for the game.
	 * <p>
	 * When the game is started the x and y position 
	 * coordination will start from top left to the 
	 * bottom right of the <i>width</i> and <i>height</i>
	 * respectively.
	 * @param width		( int ) New width of the screen
	 * @param height	( int ) New height of the screen
	 * @return			none
	 */
	public static void setScreenSize( int width, int height ) {
		// Width and height are 0 until set here.
		GameSettings.width = width ;
		GameSettings.height = height ;
		
		if ( getCurrentLevel( ) != null )
		{
			// The size is only pushed to a level that is already current. setCurrentLevel does not
			// apply it later.
			getCurrentLevel( ).setPreferredSize( new Dimension ( width * scale, height * scale ) ) ;
		}
	}
	
	/**
	 * Retrieves the width of the screen.
	 * @return 			( int ) Width of the screen
	 */
	public static int getScreenWidth( ) {
		return width ;
	}
	
	/**
	 * Retrieves the height of the screen.
	 * @return			( int ) Height of the screen
	 */
	public static int getScreenHeight( ) {
		return height ;
	}
	
	/**
	 * Pixels will be multiplied by the new scale. A value
	 * higher than one will make the image seem bigger.
	 * <p>
	 * The smallest unit a sprite pixel will break into is 
	 * a single pixel when the sprite is drawn. There's no way
	 * to make it smaller.
	 * @param newScale		( int ) Pixels will be multiplied by this value to 
	 * 					    make the image seem bigger
	 * @return				none
	 */
	public static void setScale( int newScale ) {
		// The value is stored without any check. The default is 1.
		scale = newScale ;
	}
	
	/**
	 * Retrieves the scale.
	 * @return				( int ) The current scale
	 */
	public static int getScale( ) {
		return scale ;
	}
	
	/**
	 * Internal use only. The game's engine has
	 * a reference of the current level.
	 * @return				( Level ) The current level
	 */
	public static Level getCurrentLevel( ) {
		return currentLevel ;
	}
	
	
	public static void setCurrentLevel( Level level ) {
		currentLevel = level ;
	}
	
}
