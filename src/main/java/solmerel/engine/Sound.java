package solmerel.engine;

public class Sound implements Runnable {
	/* Game sound class */

	// Sound variable declaration
	private Thread thread; // thread for playing sound
	@SuppressWarnings("unused")
	private boolean repeat; // true for repeated play
	private String fileLocation; // location of sound file

	/**
	 * Only the path is stored; the file is not opened or checked here.
	 */
	public Sound(String sound) { // stores sound file location
		fileLocation = sound;
	}

	public void play() {
	}

	public void playRepeat() {
	}

	public void stop() {
	}

	@Override
	public void run() {
	}
}
