import java.awt.Color;
import java.awt.event.KeyEvent;

import solmerel.engine.Actor;
import solmerel.engine.Background;
import solmerel.engine.GameWindow;
import solmerel.engine.Level;
import solmerel.engine.Sound;
import solmerel.engine.Sprite;
import solmerel.engine.Settings.GameSettings;
import solmerel.engine.Settings.Input;

// An example game: the arrow keys move the player about a walled level larger than the screen,
// the camera follows it, a wanderer circles by itself and space plays a sound.
// Run it from the project's root, where its art lies under example/.
public class ExampleGame {

	static final String ART = "example/";

	// Moved by the arrow keys; walls block it
	static class Player extends Actor {
		private final Sound hit = new Sound(ART + "hit.wav");
		private boolean spaceDown = false;

		Player(int x, int y) {
			super("Player");
			draw.addFrame(ART + "player.png");
			draw.setVisible(true);
			draw.setLayer(1);
			properties.setSolid(true);
			properties.setCollisionMask(ART + "player.png");
			position.setX(x);
			position.setY(y);
		}

		@Override
		public void step() {
			super.step();
			int x = (int) position.getX(), y = (int) position.getY();
			if (Input.keyDown(KeyEvent.VK_LEFT) && !motion.collision(x - 2, y)) position.moveLeft(2);
			if (Input.keyDown(KeyEvent.VK_RIGHT) && !motion.collision(x + 2, y)) position.moveRight(2);
			if (Input.keyDown(KeyEvent.VK_UP) && !motion.collision(x, y - 2)) position.moveUp(2);
			if (Input.keyDown(KeyEvent.VK_DOWN) && !motion.collision(x, y + 2)) position.moveDown(2);
			boolean space = Input.keyDown(KeyEvent.VK_SPACE);
			if (space && !spaceDown) { // play once for each press
				hit.play();
			}
			spaceDown = space;
		}
	}

	// Solid, with a collision mask, so it blocks the player
	static class Wall extends Actor {
		Wall(int x, int y) {
			super("Wall");
			draw.addFrame(ART + "wall.png");
			draw.setVisible(true);
			draw.setLayer(1);
			properties.setSolid(true);
			properties.setCollisionMask(ART + "wall.png");
			position.setX(x);
			position.setY(y);
		}
	}

	// Moves by its speed and direction, turning a little each step, drawn turned
	static class Wanderer extends Actor {
		Wanderer(int x, int y) {
			super("Wanderer");
			draw.addFrame(ART + "wanderer.png");
			draw.setVisible(true);
			draw.setLayer(1);
			position.setX(x);
			position.setY(y);
			motion.setSpeed(2);
			motion.rotationOn();
		}

		@Override
		public void step() {
			super.step();
			position.turnRight(3);
		}
	}

	public static void main(String[] args) {
		GameSettings.setScreenSize(320, 240);
		GameWindow window = new GameWindow();
		Level level = new Level();
		level.width = 640;
		level.height = 480;
		level.backgroundColour = new Color(30, 70, 30);
		window.setLevel(level);
		window.pack();
		window.setVisible(true);

		Background background = new Background();
		background.setSprite(new Sprite(ART + "background.png"));
		background.draw.setVisible(true);
		for (int x = 0; x < level.width; x += 16) {
			new Wall(x, 0);
			new Wall(x, level.height - 16);
		}
		for (int y = 16; y < level.height - 16; y += 16) {
			new Wall(0, y);
			new Wall(level.width - 16, y);
		}
		new Wall(200, 200);
		new Wanderer(400, 300);
		Player player = new Player(100, 100);
		level.camera.setSize(320, 240);
		level.camera.setActor(player);
	}
}
