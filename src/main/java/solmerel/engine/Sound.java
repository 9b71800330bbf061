package solmerel.engine;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

public class Sound implements Runnable {
	/* Game sound class */

	// Sound variable declaration
	private volatile Thread thread; // thread for playing sound
	private volatile boolean repeat; // true for repeated play
	private String fileLocation; // location of sound file

	/**
	 * Only the path is stored; the file is not opened or checked here.
	 */
	public Sound(String sound) { // stores sound file location
		fileLocation = sound;
	}

	public void play() { // plays the sound once on its own thread
		repeat = false;
		thread = new Thread(this);
		thread.start();
	}

	public void playRepeat() { // plays the sound over and over until stop
		repeat = true;
		thread = new Thread(this);
		thread.start();
	}

	public void stop() { // the playing thread ends once it sees it is no longer the sound's thread
		thread = null;
	}

	@Override
	public void run() { // streams the file to the sound device
		Thread self = Thread.currentThread();
		try {
			SourceDataLine line = null;
			byte[] buffer = new byte[4096];
			do {
				AudioInputStream stream = AudioSystem.getAudioInputStream(new File(fileLocation));
				if (line == null) { // open the device in the file's format on the first pass
					line = AudioSystem.getSourceDataLine(stream.getFormat());
					line.open(stream.getFormat());
					line.start();
				}
				for (int read = 0; read != -1 && thread == self; read = stream.read(buffer)) {
					line.write(buffer, 0, read);
				}
				stream.close();
			} while (repeat && thread == self);
			if (thread == self) {
				line.drain(); // let the last sound be heard
			}
			line.close();
		} catch (IOException | UnsupportedAudioFileException | LineUnavailableException e) {
			System.out.println("Error: Could not play sound " + fileLocation);
		}
	}
}
