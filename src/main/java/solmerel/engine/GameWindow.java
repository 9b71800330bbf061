package solmerel.engine;

import java.awt.HeadlessException;
import java.awt.Point;

import javax.swing.JFrame;

import solmerel.engine.Settings.GameSettings;

public class GameWindow extends JFrame {
	// the JFrame window that the program runs in
	
	private static int width = GameSettings.getScreenWidth(); //width of frame
	/**
	 * Like width, this is read once when the class loads.
	 */
	private static int height = GameSettings.getScreenHeight(); //height of frame
	/**
	 * Static, so every window shares one current level.
	 */
	private static Level currentLevel; //level used for game
	
	public GameWindow() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); //destroy when the window is closed
	}
	
	public static Level getLevel() { //return current level
		return currentLevel;
	}
	
	public void setLevel(Level level) { //set current level
		// The old panel is removed first so only one level sits in the frame. The level's own Input
		// reads its keys and mouse.
		if (currentLevel != null) { //if a level is set then remove it
			remove(currentLevel);
		}
		
		currentLevel = level;
		
		add(currentLevel); //add level to window
		GameSettings.setCurrentLevel(level); //actors built from now on join this level
		validate(); //lay the new level out when the window is already shown
		currentLevel.requestFocusInWindow(); //give the new level the keyboard
	}
	
	@Override
	public Point getMousePosition() throws HeadlessException {
		return super.getMousePosition();
	}
}
