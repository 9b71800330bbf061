/*
 * Drives the engine's Input readings with real and posted events on a shown window, covering key
 * states, auto-repeat filtering, and mouse button and position. Each test shows a level through
 * GameFixture.level, waits with settle so the events reach the level, reads Input's static state,
 * then disposes the window.
 */
package solmerel.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import solmerel.engine.Settings.GameSettings;
import solmerel.engine.Settings.Input;

class InputTest {

	@Test
	void keyReadsPressedHeldReleased() throws Exception {
		GameWindow window = new GameWindow();
		GameFixture.level(320, 240, window, true);
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_LEFT);
		GameFixture.settle();
		// A fresh press reads 1; after the key has been held for a second it reads 2, and keyDown
		// is true for it.
		assertEquals(1, Input.getKeyState(KeyEvent.VK_LEFT));
		Thread.sleep(1000);
		assertEquals(2, Input.getKeyState(KeyEvent.VK_LEFT));
		assertTrue(Input.keyDown(KeyEvent.VK_LEFT));
		robot.keyRelease(KeyEvent.VK_LEFT);
		GameFixture.settle();
		assertEquals(0, Input.getKeyState(KeyEvent.VK_LEFT));
		assertFalse(Input.keyDown(KeyEvent.VK_LEFT));
		window.dispose();
	}

	@Test
	void autoRepeatReleaseIsNotReadAsLettingGo() throws Exception {
		GameWindow window = new GameWindow();
		Level level = GameFixture.level(320, 240, window, true);
		new Level(); // every level installs the repair; it must still pass each key on once
		EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		// The release and the second press share time 1040, so the repair drops that release as
		// auto-repeat and the key stays held at state 2 instead of falling to 0.
		queue.postEvent(new KeyEvent(level, KeyEvent.KEY_PRESSED, 1000, 0, KeyEvent.VK_Q, 'q'));
		queue.postEvent(new KeyEvent(level, KeyEvent.KEY_RELEASED, 1040, 0, KeyEvent.VK_Q, 'q'));
		queue.postEvent(new KeyEvent(level, KeyEvent.KEY_PRESSED, 1040, 0, KeyEvent.VK_Q, 'q'));
		GameFixture.settle();
		assertEquals(2, Input.getKeyState(KeyEvent.VK_Q));
		// No press follows this release, so the repair delivers it once its 10 ms timer fires,
		// well within settle's wait, and the state goes to 0.
		queue.postEvent(new KeyEvent(level, KeyEvent.KEY_RELEASED, 1080, 0, KeyEvent.VK_Q, 'q'));
		GameFixture.settle();
		assertEquals(0, Input.getKeyState(KeyEvent.VK_Q));
		window.dispose();
	}

	@Test
	void mouseReadsButtonAndLevelPosition() throws Exception {
		GameWindow window = new GameWindow();
		Level level = GameFixture.level(320, 240, window, true);
		// With the camera at (100, 50), a mouse at (30, 40) on the level reads as (130, 90) in
		// level coordinates.
		level.camera.setX(100);
		level.camera.setY(50);
		Point corner = level.getLocationOnScreen();
		Robot robot = new Robot();
		robot.mouseMove(corner.x + 30, corner.y + 40);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		GameFixture.settle();
		assertTrue(Input.mouseDown(MouseEvent.BUTTON1));
		assertEquals(130, Input.getMouseX());
		assertEquals(90, Input.getMouseY());
		// The readings stay at 130 and 90 after the current level changes to one that is not yet
		// shown.
		GameSettings.setCurrentLevel(new Level()); // the next level, built before it is shown
		assertEquals(130, Input.getMouseX());
		assertEquals(90, Input.getMouseY());
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		GameFixture.settle();
		assertFalse(Input.mouseDown(MouseEvent.BUTTON1));
		window.dispose();
	}
}
