/*
 * Checks actor movement, turning and solid collision on a level that is never shown, with motion
 * coming from the level's own stepping over real time. Tests wait with Thread.sleep and compare
 * directions and bounds rather than counting steps, except where a wall stops an actor at an exact
 * spot.
 */
package solmerel.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solmerel.engine.GameFixture.Block;

class MotionTest {

	static final int GREY = 0xFF808080;

	@TempDir
	Path folder;

	@Test
	void actorMovesAndTurnsAtAnyAngle() throws Exception {
		GameFixture.level(64, 64, new GameWindow(), false);
		Block mover = new Block("Mover", GameFixture.sprite(folder, 4, 4, GREY), 500, 500);
		// Direction 45 moves right and up by equal amounts, so dy equals -dx; by the later checks
		// 315 moves up and left.
		mover.position.setDirection(45);
		mover.motion.setSpeed(2);
		Thread.sleep(200);
		double dx = mover.position.getX() - 500, dy = mover.position.getY() - 500;
		assertTrue(dx > 0, "moved right");
		assertEquals(-dx, dy, 1e-6, "moved up as far as right");

		// Turning left 90 from 45 wraps below zero to 315, and turning right 90 from 315 wraps
		// past 360 back to 45.
		mover.position.turnLeft(90);
		assertEquals(315, mover.position.getDirection());
		double x = mover.position.getX(), y = mover.position.getY();
		Thread.sleep(200);
		assertTrue(mover.position.getX() < x && mover.position.getY() < y, "moved up and left");
		mover.position.turnRight(90);
		assertEquals(45, mover.position.getDirection());
		// At a rotation speed of 10 the direction goes 55, 65 and so on; every value keeps a
		// remainder of 5 when divided by 10, since 360 is a multiple of 10.
		mover.motion.setRotationSpeed(10);
		mover.motion.rotationOn();
		Thread.sleep(100);
		assertNotEquals(45, mover.position.getDirection(), "turned by the rotation speed");
		assertEquals(5, mover.position.getDirection() % 10);
	}

	@Test
	void solidWallBlocksWhereItsMaskIsOpaque() throws Exception {
		GameFixture.level(64, 64, new GameWindow(), false);
		// A 16x32 mask whose top half is opaque grey and whose rows 16 to 31 are transparent;
		// placed at (50, 0), it blocks only y 0 to 15.
		BufferedImage wallMask = GameFixture.image(16, 32, GREY);
		for (int y = 16; y < 32; y++) {
			for (int x = 0; x < 16; x++) {
				wallMask.setRGB(x, y, 0);
			}
		}
		Block wall = solid(new Block("Wall", GameFixture.sprite(folder, wallMask), 50, 0));
		Sprite square = GameFixture.sprite(folder, 8, 8, GREY);
		// Blocked, at y 2, covers rows 2 to 9 and meets the opaque half; Passing, at y 20, covers
		// rows 20 to 27 and meets only the transparent half, and both move right at 1 per step.
		Block blocked = solid(new Block("Player", square, 40, 2));
		Block passing = solid(new Block("Player", square, 40, 20));
		blocked.position.setDirection(90);
		passing.position.setDirection(90);
		blocked.motion.setSpeed(1);
		passing.motion.setSpeed(1);
		Thread.sleep(1000);
		// Stopped at 42, the square spans x 42 to 49; one more step would reach the wall's column
		// 50.
		assertEquals(42, blocked.position.getX());
		assertTrue(passing.position.getX() > 50, "passed through the transparent part");

		assertEquals("Wall", wall.getName());
		// At (43, 2) the square would cover column 50 of the wall, so a check against Wall finds
		// it, while no other Player is there.
		assertTrue(blocked.motion.collision(43, 2, "Wall"));
		assertFalse(blocked.motion.collision(43, 2, "Player"));
		assertTrue(blocked.motion.overlap(43, 2, "Wall"));
		assertFalse(blocked.motion.overlap(43, 2, "Player"));
		assertTrue(blocked.motion.overlap(blocked, 43, 2, wall));
		// At y 20 the square meets only the transparent half of the wall mask, so there is no
		// overlap.
		assertFalse(blocked.motion.overlap(blocked, 43, 20, wall));
	}

	/**
	 * An actor blocks only when it is solid and has a mask; taking the mask from its current frame
	 * makes the blocking shape match the drawn sprite.
	 */
	private static Block solid(Block block) {
		block.properties.setSolid(true);
		block.properties.setCollisionMask(block.draw.getAnimation().currentFrame());
		return block;
	}
}
