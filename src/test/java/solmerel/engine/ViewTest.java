/*
 * Checks the camera and screen scale by painting levels into images and by moving the mouse over a
 * shown window. The camera test uses a level larger than its view; the scale test sets a global
 * scale of 2 and restores 1 in finally, so later tests paint at normal size.
 */
package solmerel.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solmerel.engine.GameFixture.Block;
import solmerel.engine.Settings.GameSettings;
import solmerel.engine.Settings.Input;

class ViewTest {

	static final int RED = 0xFFFF0000;

	@TempDir
	Path folder;

	@Test
	void cameraFollowsItsActorInsideTheLevel() throws Exception {
		Level level = GameFixture.level(400, 300, new GameWindow(), false);
		level.width = 1000;
		level.height = 800;
		// The 32x32 player at (500, 400) has its centre at (516, 416); a 320x240 view centred
		// there starts at (356, 296), so the player is painted from (144, 104) to (175, 135).
		Block player = new Block("Player", GameFixture.sprite(folder, 32, 32, RED), 500, 400);
		level.camera.setSize(320, 240);
		level.camera.setActor(player);
		BufferedImage painted = GameFixture.paint(level);
		assertEquals(500 + 16 - 160, player.getViewX());
		assertEquals(400 + 16 - 120, player.getViewY());
		assertEquals(RED, painted.getRGB(144, 104));
		assertEquals(RED, painted.getRGB(175, 135));
		assertFalse(painted.getRGB(143, 103) == RED);

		// Centring on (990, 790) would push the view past the level's edge, so the camera stops at
		// 1000 - 320 and 800 - 240; the player then sits at (310, 230) in view and is cut off at
		// the view's last pixel, 319 by 239.
		player.position.setX(990);
		player.position.setY(790);
		painted = GameFixture.paint(level);
		assertEquals(1000 - 320, player.getViewX());
		assertEquals(800 - 240, player.getViewY());
		assertEquals(310, player.position.getXInView());
		assertEquals(230, player.position.getYInView());
		assertEquals(RED, painted.getRGB(319, 239));
		assertFalse(painted.getRGB(320, 239) == RED);
	}

	@Test
	void scaleMultipliesEveryPixel() throws Exception {
		GameSettings.setScale(2);
		try {
			GameWindow window = new GameWindow();
			Level level = GameFixture.level(320, 240, window, true);
			// At scale 2 the 16x16 block at (10, 10) covers screen pixels 20 to 51, and the
			// 320x240 level takes a 640x480 size.
			Block block = new Block("Block", GameFixture.sprite(folder, 16, 16, RED), 10, 10);
			assertEquals(new Dimension(640, 480), level.getSize());
			BufferedImage painted = GameFixture.paint(level);
			assertEquals(RED, painted.getRGB(20, 20));
			assertEquals(RED, painted.getRGB(51, 51));
			assertFalse(painted.getRGB(52, 52) == RED);
			assertFalse(painted.getRGB(19, 19) == RED);
			assertEquals(20, block.position.getScreenX());

			Point corner = level.getLocationOnScreen();
			// Window pixel (101, 61) divided by the scale of 2 gives level point (50, 30), the odd
			// half pixel being dropped.
			new Robot().mouseMove(corner.x + 101, corner.y + 61);
			GameFixture.settle();
			assertEquals(50, Input.getMouseX());
			assertEquals(30, Input.getMouseY());
			window.dispose();
		} finally {
			GameSettings.setScale(1);
		}
	}
}
