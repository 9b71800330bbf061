/*
 * Checks sprite loading, animation timing, layer order, backgrounds and rotated drawing by
 * building actors through GameFixture and painting the level into an image, then reading single
 * pixels. Each test writes its art as PNG files into the temporary folder, so every sprite is read
 * from disk as a game reads it.
 */
package solmerel.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solmerel.engine.GameFixture.Block;

class DrawingTest {

	/**
	 * Opaque ARGB colours with alpha FF, so a painted pixel equals one of them exactly only where
	 * that sprite was drawn.
	 */
	static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;

	@TempDir
	Path folder;

	@Test
	void spriteReadsSizeAndTransparency() throws Exception {
		BufferedImage image = GameFixture.image(4, 3, RED);
		// Alpha 0 at the top-left makes that one pixel transparent while the rest stay opaque red,
		// which the asserts below tell apart.
		image.setRGB(0, 0, 0x00000000);
		Sprite sprite = GameFixture.sprite(folder, image);
		assertEquals(4, sprite.getWidth());
		assertEquals(3, sprite.getHeight());
		assertTrue(sprite.isPointTransparent(0, 0));
		assertFalse(sprite.isPointTransparent(1, 1));

		// A missing file is reported by printing, not by throwing, so the test swaps System.out to
		// capture the text and the finally puts the real stream back.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			new Sprite(folder.resolve("missing.png").toString());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Error: Could not find file"));
	}

	@Test
	void animationCyclesAtItsSpeedAndWraps() throws Exception {
		Animation animation = new Animation();
		for (int colour : new int[] { RED, GREEN, BLUE }) {
			animation.addFrame(GameFixture.sprite(folder, 2, 2, colour));
		}
		// At speed 0.5 each cycle advances half a frame: two cycles reach 1.0, five reach 2.5, and
		// the sixth reaches 3.0, past the last of three frames, so the position wraps to 0.0.
		animation.setSpeed(0.5);
		animation.cycle();
		animation.cycle();
		assertEquals(1.0, animation.currentFramePosition());
		animation.cycle();
		animation.cycle();
		animation.cycle();
		assertEquals(2.5, animation.currentFramePosition());
		animation.cycle();
		assertEquals(0.0, animation.currentFramePosition());
	}

	@Test
	void lowerLayersAreDrawnFirst() throws Exception {
		Level level = GameFixture.level(32, 32, new GameWindow(), false);
		Block top = new Block("Top", GameFixture.sprite(folder, 8, 8, RED), 0, 0);
		top.draw.setLayer(1);
		Block bottom = new Block("Bottom", GameFixture.sprite(folder, 8, 8, BLUE), 4, 0);
		// Top spans x 0 to 7 on layer 1 and Bottom spans x 4 to 11 on its default layer, so pixel
		// (5, 1) lies in both and shows whichever was painted last.
		assertEquals(RED, GameFixture.paint(level).getRGB(5, 1));

		// From layer 1, the second move down does not go below 0; after two moves up Bottom sits
		// at level.depth, above Top, so the shared pixel turns blue.
		top.draw.moveLayerDown();
		top.draw.moveLayerDown();
		assertEquals(0, top.draw.getLayer());
		bottom.draw.moveLayerUp();
		bottom.draw.moveLayerUp();
		assertEquals(level.depth, bottom.draw.getLayer());
		assertEquals(BLUE, GameFixture.paint(level).getRGB(5, 1));
	}

	@Test
	void backgroundKeepsOneFrameBeneathActors() throws Exception {
		Level level = GameFixture.level(32, 32, new GameWindow(), false);
		Background background = new Background();
		background.setSprite(GameFixture.sprite(folder, 32, 32, RED));
		// A second setSprite replaces the frame instead of adding one, which the countFrames check
		// confirms.
		background.setSprite(GameFixture.sprite(folder, 32, 32, GREEN));
		background.draw.setVisible(true);
		Block actor = new Block("Actor", GameFixture.sprite(folder, 8, 8, BLUE), 0, 0);
		actor.draw.setLayer(1);
		assertEquals(1, background.draw.countFrames());
		BufferedImage painted = GameFixture.paint(level);
		// Pixel (1, 1) lies under the 8x8 actor on layer 1 and (20, 20) only under the background,
		// so the background is painted beneath actors and shows its latest sprite.
		assertEquals(BLUE, painted.getRGB(1, 1));
		assertEquals(GREEN, painted.getRGB(20, 20));

		// destroyBackground takes the background out of the level's actor list.
		level.destroyBackground(background);
		assertFalse(level.getActorList().contains(background));
	}

	@Test
	void rotatedFrameTurnsAboutItsCentreAlone() throws Exception {
		Level level = GameFixture.level(64, 64, new GameWindow(), false);
		// The 8x2 sprite at (20, 20) has its centre at (24, 21); turned 90 degrees about that
		// centre it covers x 23 to 24 and y 17 to 24, so (23, 17) and (24, 24) are red while the
		// unturned corner (20, 20) is not.
		Block turned = new Block("Turned", GameFixture.sprite(folder, 8, 2, RED), 20, 20);
		turned.position.setDirection(90);
		turned.motion.rotationOn();
		// Without rotationOn this block is drawn as loaded, spanning x 40 to 47 and y 20 to 21,
		// unaffected by the other block's turn.
		new Block("Plain", GameFixture.sprite(folder, 8, 2, BLUE), 40, 20);
		BufferedImage painted = GameFixture.paint(level);
		assertEquals(RED, painted.getRGB(23, 17));
		assertEquals(RED, painted.getRGB(24, 24));
		assertFalse(painted.getRGB(20, 20) == RED);
		assertEquals(BLUE, painted.getRGB(40, 20));
		assertEquals(BLUE, painted.getRGB(47, 21));
	}
}
