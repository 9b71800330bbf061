/*
 * Checks that a GameWindow shows its level and moves to a new one, that each level runs redraw and
 * step threads which end when it is destroyed, and that actors join whichever level is current.
 * Screen colours are read back with Robot, so the window tests need a real display; live threads
 * are counted by their stack frames.
 */
package solmerel.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solmerel.engine.GameFixture.Block;
import solmerel.engine.LowerLevel.StepProcessor;
import solmerel.engine.Settings.Input;

class LevelWindowTest {

	@TempDir
	Path folder;

	@Test
	void windowShowsLevelAndMovesToTheNext() throws Exception {
		GameWindow window = new GameWindow();
		Level first = GameFixture.level(320, 240, window, true);
		first.backgroundColour = Color.RED;
		// The block joins the current level when built, and settle lets the window repaint before
		// Robot reads a pixel.
		Block player = new Block("Player", GameFixture.sprite(folder, 8, 8, 0xFF00FF00), 0, 0);
		GameFixture.settle();
		assertTrue(first.getActorList().contains(player));
		assertSame(first, player.getLevel());
		Robot robot = new Robot();
		Point corner = first.getLocationOnScreen();
		// Point (100, 100) lies outside the 8x8 block at (0, 0), so only the background colour
		// shows there.
		assertEquals(Color.RED, robot.getPixelColor(corner.x + 100, corner.y + 100));

		Level second = new Level();
		second.width = 320;
		second.height = 240;
		second.backgroundColour = Color.BLUE;
		// After the switch, the second level takes the window's 320x240 size, is drawn in blue,
		// and receives key presses, read as state 1.
		window.setLevel(second);
		GameFixture.settle();
		assertEquals(new Dimension(320, 240), second.getSize());
		assertEquals(Color.BLUE, robot.getPixelColor(corner.x + 100, corner.y + 100));
		robot.keyPress(KeyEvent.VK_N);
		GameFixture.settle();
		assertEquals(1, Input.getKeyState(KeyEvent.VK_N));
		robot.keyRelease(KeyEvent.VK_N);

		// Counted before destroy: destroying the first level should end two threads, its redraw
		// loop in Level.run and its step loop in StepProcessor.run, and the 100 ms sleep gives
		// them time to stop.
		long running = levelThreads();
		first.destroy();
		assertTrue(first.getActorList().isEmpty());
		Thread.sleep(100);
		assertEquals(running - 2, levelThreads(), "its redraw and step threads ended");
		window.dispose();
	}

	// Counts the threads that redraw or step a level
	private static long levelThreads() {
		// A thread counts when any frame of its stack is a run method of Level or StepProcessor,
		// compared by name as strings.
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("run")
				&& (frame.getClassName().equals(Level.class.getName()) || frame.getClassName().equals(StepProcessor.class.getName())))).count();
	}

	@Test
	void levelRedrawsAboutDesiredFramesASecond() throws Exception {
		GameWindow window = new GameWindow();
		Level level = GameFixture.level(64, 64, window, true);
		AtomicInteger draws = new AtomicInteger();
		// The anonymous subclass counts draw calls without painting; the accepted range of 10 to
		// 60 in a second is kept loose around getFrameRate to allow for timing.
		new Block("Counter", GameFixture.sprite(folder, 8, 8, 0xFF000000), 0, 0) {
			@Override
			public void draw(Graphics2D image, int cameraX, int cameraY) {
				draws.incrementAndGet();
			}
		};
		Thread.sleep(1000);
		int drawn = draws.get();
		assertTrue(drawn >= 10 && drawn <= 60, drawn + " redraws in a second, wanted about " + level.getFrameRate());
		window.dispose();
	}

	@Test
	void actorsJoinAndLeaveTheCurrentLevel() throws Exception {
		// The window is never shown, yet each Block still joins this level because it is current.
		Level level = GameFixture.level(64, 64, new GameWindow(), false);
		Sprite frame = GameFixture.sprite(folder, 4, 4, 0xFF000000);
		Block first = new Block("First", frame, 0, 0);
		Block second = new Block("Second", frame, 0, 0);
		Block third = new Block("Third", frame, 0, 0);
		assertEquals(3, level.getActorList().size());
		assertEquals("Second", second.getName());
		// Removing through the level and through the actor both work, leaving Third alone;
		// addActor puts First back and clearActors empties the list.
		level.destroyActor(first);
		second.destroy();
		assertEquals(1, level.getActorList().size());
		assertSame(third, level.getActorList().get(0));
		level.addActor(first);
		level.clearActors();
		assertTrue(level.getActorList().isEmpty());
	}
}
