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
			// Hold the release back, and deliver it later unless a press has taken it
			KeyEvent release = (KeyEvent) event ;
			heldReleases.put( release.getKeyCode( ), release ) ;
			Timer timer = new Timer( 10, action -> {
				if ( heldReleases.remove( release.getKeyCode( ), release ) )
				{
					super.dispatchEvent( release ) ;
				}
			} ) ;
			timer.setRepeats( false ) ;
			timer.start( ) ;
			return ;
		}
		if ( event.getID( ) == KeyEvent.KEY_PRESSED )
		{
			KeyEvent press = (KeyEvent) event ;
			KeyEvent release = heldReleases.remove( press.getKeyCode( ) ) ;
			// A release at the same time as this press is auto-repeat: the key was never let go
			if ( release != null && release.getWhen( ) != press.getWhen( ) )
			{
				super.dispatchEvent( release ) ;
			}
		}
		super.dispatchEvent( event ) ;
	}
}
