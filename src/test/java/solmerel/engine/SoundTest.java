/*
 * Writes a short 16-bit mono WAV into the temporary folder and checks what reaches the sound
 * output, which records each play into the file named by SOUND_STUB_FILE. A single play must write
 * back exactly the sample bytes, and a repeating play must write them at least twice, then stop
 * growing once stopped.
 */
package solmerel.engine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The sound goes to the stand-in sound card under stubs/, which writes each play to SOUND_STUB_FILE
class SoundTest {

	@TempDir
	Path folder;

	@Test
	void soundPlaysOnceOrRepeatsUntilStopped() throws Exception {
		// The samples vary from byte to byte, so a byte-for-byte match shows the data was passed
		// through unchanged.
		byte[] samples = new byte[4000];
		for (int i = 0; i < samples.length; i++) {
			samples[i] = (byte) (i * 7 + i / 256);
		}
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		File wav = folder.resolve("hit.wav").toFile();
		// Each frame is 2 bytes, 16 bits on one channel, so the 4000 bytes make 2000 frames, a
		// quarter second at 8000 Hz.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length / 2), AudioFileFormat.Type.WAVE, wav);
		File played = new File(System.getenv("SOUND_STUB_FILE"));

		new Sound(wav.getPath()).play();
		Thread.sleep(1000);
		assertArrayEquals(samples, Files.readAllBytes(played.toPath()));

		Sound repeated = new Sound(wav.getPath());
		repeated.playRepeat();
		Thread.sleep(200);
		repeated.stop();
		Thread.sleep(200);
		// The length is taken 200 ms after stop; it must stay the same 300 ms later, showing
		// nothing more is written once stopped.
		long stopped = played.length();
		assertTrue(stopped >= 2 * samples.length, "played more than once");
		Thread.sleep(300);
		assertEquals(stopped, played.length());
	}
}
