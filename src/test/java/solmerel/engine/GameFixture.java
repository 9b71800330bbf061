package solmerel.engine;

import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import solmerel.engine.Settings.GameSettings;

// Builds levels, actors and art the way a game does, for the tests
class GameFixture {

	// An actor as a game writes one: built with a name, it joins the current level
	static class Block extends Actor {
		Block(String name, Sprite frame, int x, int y) {
			super(name);
			draw.addFrame(frame);
			draw.setVisible(true);
			position.setX(x);
			position.setY(y);
		}
	}

	static BufferedImage image(int width, int height, int argb) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, argb);
			}
		}
		return image;
	}

	// Writes the image as a PNG file and reads it back as a game does
	static Sprite sprite(Path folder, BufferedImage image) throws IOException {
		File file = File.createTempFile("sprite", ".png", folder.toFile());
		ImageIO.write(image, "png", file);
		return new Sprite(file.getPath());
	}

	static Sprite sprite(Path folder, int width, int height, int argb) throws IOException {
		return sprite(folder, image(width, height, argb));
	}

	// A level of the screen's size set on a new window, which is packed and shown when asked
	static Level level(int screenWidth, int screenHeight, GameWindow window, boolean shown) throws Exception {
		GameSettings.setScreenSize(screenWidth, screenHeight);
		Level level = new Level();
		level.width = screenWidth;
		level.height = screenHeight;
		window.setLevel(level);
		if (shown) {
			window.pack();
			window.setVisible(true);
			Thread.sleep(300);
			settle();
		}
		return level;
	}

	// Paints the level as its window does, into an image of the screen's size
	static BufferedImage paint(Level level) {
		int scale = GameSettings.getScale();
		BufferedImage image = new BufferedImage(GameSettings.getScreenWidth() * scale, GameSettings.getScreenHeight() * scale, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		level.paint(graphics);
		graphics.dispose();
		return image;
	}

	// Lets the window system and the event queue catch up
	static void settle() throws Exception {
		Thread.sleep(200);
		EventQueue.invokeAndWait(() -> { });
	}
}
