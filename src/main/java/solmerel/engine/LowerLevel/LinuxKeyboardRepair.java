package solmerel.engine.LowerLevel;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Timer;

// On X11 a held key repeats as a release followed by a press of the same key at the same time.
// This queue holds each release back briefly and drops it when such a press follows, so a held
// key reads as held.
public class LinuxKeyboardRepair extends EventQueue {
	
	private static boolean installed = false ;	// Only one repair for the whole program
	private final Map<Integer, KeyEvent> heldReleases = new HashMap<Integer, KeyEvent>( ) ;	// By key code
	
	// Put the repair in front of the system event queue
	public void install( ) {
		synchronized ( LinuxKeyboardRepair.class )
		{
			if ( !installed )
			{
				installed = true ;
				Toolkit.getDefaultToolkit( ).getSystemEventQueue( ).push( this ) ;
			}
		}
	}
	
	@Override
	protected void dispatchEvent( AWTEvent event ) {
		if ( event.getID( ) == KeyEvent.KEY_RELEASED )
		{
			KeyEvent release = (KeyEvent) event ;
			heldReleases.put( release.getKeyCode( ), release ) ;
			Timer timer = new Timer( 10, action -> {
				if ( heldReleases.get( release.getKeyCode( ) ) == release )
				{
					deliverHeldRelease( release.getKeyCode( ) ) ;
				}
			} ) ;
			timer.setRepeats( false ) ;
			timer.start( ) ;
			return ;
		}
		if ( event.getID( ) == KeyEvent.KEY_PRESSED )
		{
			KeyEvent press = (KeyEvent) event ;
			KeyEvent release = heldReleases.get( press.getKeyCode( ) ) ;
			if ( release != null && release.getWhen( ) == press.getWhen( ) )
			{
				// Auto-repeat: the key was never let go
				heldReleases.remove( press.getKeyCode( ) ) ;
			}
			deliverHeldRelease( press.getKeyCode( ) ) ;
		}
		super.dispatchEvent( event ) ;
	}
	
	private void deliverHeldRelease( int keyCode ) {
		KeyEvent release = heldReleases.remove( keyCode ) ;
		if ( release != null )
		{
			super.dispatchEvent( release ) ;
		}
	}
}
