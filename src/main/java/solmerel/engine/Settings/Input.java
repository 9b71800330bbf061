package solmerel.engine.Settings;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import solmerel.engine.GameWindow;
import solmerel.engine.Level;

/**
 * Key and mouse states live in static maps, so every Input object and every static query share one
 * state.
 */
public class Input implements KeyListener, MouseListener {
	
	// Basic support for keys and other input devices
	// Only handle's keyboard keys and the mouse 
	private static final Map<Integer, Byte> keyMap = new HashMap<Integer, Byte>( ) ;
	private static final Map<Integer, Byte> mouseMap = new HashMap<Integer, Byte>( ) ;
	private static int mouseX, mouseY ;
	
	private static final byte RELEASED 	= 0x0 ;
	private static final byte PRESSED 		= 0x1 ;
	private static final byte HELD 		= 0x2 ;
	
	/**
	 *  Present to allow empty inputs.
	 */
	public Input( ) {
		
	}
	
	/**
	 * Sets the keylisteners
	 * @param level		( Level ) Innstructs which Level to allow
	 * 	 				     keylisteners.
	 */
	public Input( Level level ) {
		level.addKeyListener( this ) ;
		level.addMouseListener( this ) ;
	}
	
	/**
	 * Recives input from the keyboard and returns
	 * whether it has been pressed or not.
	 * @param keyCode		( int ) The code KeyEvent uses for the key
	 * @return 				( boolean ) True if the key is pressed
	 */
	public static boolean keyDown( int keyCode ) {
		// Both PRESSED and HELD count as down. A released key has no entry, so it reads as RELEASED.
		if ( getKeyState( keyCode ) > RELEASED )
		{
			return true ;
		} else
		{
			return false ;
		}
	}
	
	public static synchronized int getKeyState( int keyCode ) {
		if ( keyMap.get( keyCode ) != null )
		{
			// The stored byte is widened to int: 1 for pressed, 2 for held.
			return keyMap.get( keyCode ) ;
		} else
		{
			return RELEASED ;
		}
	}
	
	// The maps are written on the event thread and read from the step thread, so both sides
	// hold the lock of this class, as getKeyState does.
	public void keyPressed( KeyEvent e ) {
		synchronized ( Input.class ) {
			int keyCode = e.getKeyCode( ) ;
			if ( keyMap.get( keyCode ) == null )
			{
				// The first event for a key stores PRESSED. Further presses before release, such as
				// key repeat, store HELD.
				keyMap.put( keyCode, PRESSED ) ;
			} else
			{
				keyMap.put( keyCode, HELD ) ;
			}
		}
	}
	
	public void keyReleased( KeyEvent e ) {
		synchronized ( Input.class ) {
			int keyCode = e.getKeyCode( ) ;
			// Removing the entry, rather than storing RELEASED, is what makes the state read as 0.
			keyMap.remove( keyCode ) ;
		}
	}
	
	public void keyTyped( KeyEvent e ) {
		
	}
	
	public static int getMouseX( ) {
		// getMousePosition gives null when the pointer is outside the component, and then 0 is
		// returned. The position is asked for once, of the level the window shows.
		Point mouse = GameWindow.getLevel( ).getMousePosition( ) ;
		if ( mouse != null )
		{
			return (int) mouse.getX( ) ;
		} else
		{
			return 0 ;
		}
	}
	
	public static int getMouseY( ) {
		Point mouse = GameWindow.getLevel( ).getMousePosition( ) ;
		if ( mouse != null )
		{
			return (int) mouse.getY( ) ;
		} else
		{
			return 0 ;
		}
	}
	
	public static synchronized boolean mouseDown( int button ) {
		// Mouse buttons are kept in their own map, apart from the keys.
		if ( mouseMap.get( button ) == null ) {
			return false ;
		} else { 
			return true ;
		}
	}
	
	public void mouseClicked( MouseEvent e ) {
	}
	
	public void mousePressed( MouseEvent e ) {
		synchronized ( Input.class ) {
			int button = e.getButton( ) ;
			if ( mouseMap.get(button) == null)
			{
				// The same pressed and held rule as for keys.
				mouseMap.put( button, PRESSED ) ;
			} else
			{
				mouseMap.put( button, HELD ) ;
			}
		}
	}
	
	public void mouseReleased( MouseEvent e ) {
		synchronized ( Input.class ) {
			int button = e.getButton( ) ;
			mouseMap.remove( button ) ;
		}
	}
	
	public void mouseEntered( MouseEvent e ) {
	}
	
	public void mouseExited( MouseEvent e ) {
	}
}
