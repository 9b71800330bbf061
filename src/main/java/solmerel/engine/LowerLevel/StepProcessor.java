/*
 * Runs a background thread that, while the level reports running, calls step on each of its actors
 * in list order, then pauses about 20 milliseconds.
 */
package solmerel.engine.LowerLevel;

import solmerel.engine.Actor;
import solmerel.engine.Level;

// Process all steps with redraw rate
// Other objects can extend this
public class StepProcessor implements Runnable {
	
	private Level parent ;
	Thread self ;
	
	public StepProcessor( Level parent ) {
		this.parent = parent ;
		self = new Thread( this ) ;
		// Stepping begins as soon as the object is constructed.
		self.start( ) ;
	}
	
	public void run( ) {
		while ( parent != null && parent.isRunning( ) )
		{
			// The size is read again on every pass, so actors added during a pass are stepped too.
			for ( int i = 0 ; i < parent.getActorList( ).size( ) ; i ++ )
			{
				Actor object = parent.getActorList( ).get( i ) ;
				object.step( ) ;
			}
			
			try {
				Thread.sleep( 20L ) ;
			} catch ( InterruptedException ex ) {
				
			}
			
		}
	}
}
