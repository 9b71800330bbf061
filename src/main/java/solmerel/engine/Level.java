package solmerel.engine;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import solmerel.engine.Levels.Camera;
import solmerel.engine.LowerLevel.LinuxKeyboardRepair;
import solmerel.engine.LowerLevel.StepProcessor;
import solmerel.engine.Settings.GameSettings;
import solmerel.engine.Settings.Input;

public class Level extends JPanel implements Runnable {
	/* Level Class - the level of the game */
	
	// local level objects
	private StepProcessor stepProcessor; // steps game actors
	private List<Actor> objects = Collections.synchronizedList(new ArrayList<Actor>()); //stores level actors (including players)
	public int width = 0; //level width
	public int height = 0; //level height
	/**
	 * Level.draw paints layers 0 through depth inclusive, so actors on any other layer are never
	 * drawn.
	 */
	public int depth = 1; //highest draw layer
	private int desiredFrames = 40; //desired frames per second
	public Color backgroundColour; //level background colour
	public Camera camera = new Camera(); //level viewing camera
	private volatile boolean running = true; //the redraw and step threads run until the level is destroyed
	
	public Level() {
		// Constructor - initialises the level and game actors/objects
		setDoubleBuffered(true); //set double buffering as on
		// The redraw thread starts inside the constructor and loops until the level is destroyed.
		Thread main = new Thread(this);
		main.start(); //start level
		stepProcessor = new StepProcessor(this); //start step processor
		new LinuxKeyboardRepair().install(); //This is for Linux.
		setFocusable(true);
		new Input(this);
		setPreferredSize(new Dimension(GameSettings.getScreenWidth() * GameSettings.getScale(),GameSettings.getScreenHeight() * GameSettings.getScale()));
	}
	
	public void destroy() { //destroy level - drops its actors and ends its redraw and step threads
		running = false;
		clearActors();
	}
	
	public boolean isRunning() { //true until the level is destroyed
		return running;
	}
	
	//add actors/objects to level
	public void addActor(Actor object) { //this adds an object to the level
		// There is no duplicate check, so an actor added twice is drawn twice per layer pass.
		objects.add(object); //append the object to the list of actors
		object.create(this); //execute the object's creation method (from Actor.java)
	}
	
	/**
	 * Removes the first matching entry. An actor not in the list is left alone.
	 */
	public void destroyActor(Actor object) { //this removes an object from the level
		objects.remove(object); //remove the object
	}
	
	public void addBackground(Background object) {
		objects.add(object); //append the object to the list of actors
		object.create(this); //execute the object's creation method (from Actor.java)
	}
	
	public void destroyBackground(Background object) { //this removes an object from the level
		objects.remove(object); //remove the object
	}
	
	public List<Actor> getActorList() { // bring actor list back from level
		return objects;
	}
	
	/**
	 * Removed actors keep their level reference.
	 */
	public void clearActors() { //clears all actors from current level
		objects.clear();
	}
	
	/**
	 * Only other actors with collision on and marked solid can block. Returns on the first hit.
	 */
	public synchronized boolean collision(Actor object, int newX, int newY) {
		//get objects on level
		for(int i = 0; i < objects.size(); i++) {
			Actor currentObject = objects.get(i);
			if (currentObject != object && currentObject.properties.hasCollision()) {
				//if current object not the given object check object
				if (currentObject.properties.isSolid()) {
					//check for collision
					if (object.motion.checkCollision(newX, newY, currentObject)) {
						return true; //collided
					}
				}
			}
		}
		return false; //no objects collided with the given coordinates/sprite
	}
	
	/**
	 * Same as above, but only actors whose name equals testObjectName exactly are tested.
	 */
	public synchronized boolean collision(Actor object, int newX, int newY, String testObjectName) {
		//get objects on level
		for(int i = 0; i < objects.size(); i++) {
			Actor currentObject = objects.get(i);
			if (currentObject.getName().equals(testObjectName)) {
				if (currentObject != object && currentObject.properties.hasCollision()) {
					//if current object not the given object check object
					if (currentObject.properties.isSolid()) {
						//check for collision
						if (object.motion.checkCollision(newX, newY, currentObject)) {
							return true; //collided
						}
					}
				}
			}
		}
		return false; //no objects collided with the given coordinates/sprite
	}
	
	/**
	 * Unlike collision, isSolid is ignored, so any other actor with collision on counts.
	 */
	public synchronized boolean overlap(Actor object, int newX, int newY) {
		//get objects on level
		for(int i = 0; i < objects.size(); i++) {
			Actor currentObject = objects.get(i);
			if (currentObject != object && currentObject.properties.hasCollision()) {
				//if current object not the given object check the object
				if (object.motion.checkCollision(newX, newY, currentObject)) {
					return true; //collided
				}
			}
		}
		return false; //no objects collided with the given coordinates/sprite
	}
	
	public synchronized boolean overlap(Actor object, int newX, int newY, String testObjectName) {
		//get objects on level
		for(int i = 0; i < objects.size(); i++) {
			Actor currentObject = objects.get(i);
			String objectName = currentObject.getName();
			if (objectName.equals(testObjectName)) {
				// Printed to standard error for every name match, before the self and collision
				// checks.
				System.err.println("Found object: " + testObjectName);
				if (currentObject != object && currentObject.properties.hasCollision()) {
					//if current object not the given object check the object
					if (object.motion.checkCollision(newX, newY, currentObject)) {
						return true; //collided
					}
				}
			}
		}
		return false; //no objects collided with the given coordinates/sprite
	}
	
	/**
	 * Tests testObject directly, without the self, collision or solid checks.
	 */
	public synchronized boolean overlap(Actor object, int newX, int newY, Actor testObject) {
		if (object.motion.checkCollision(newX, newY, testObject)) {
			return true; //collided
		} else {
			return false; //not colliding
		}
	}
	
	public void draw(Graphics2D image) { //draw all level actors and objects every specified interval
			
		if (camera.isFollowing()) { //if camera is following an actor on screen then move the camera to that actor
			// The lines below centre the camera on the followed actor. With actor x 500, width 32
			// and camera half width 320: 500 + 16 - 320 = 196.
			// update camera X position
			camera.setX((int) camera.getActor().position.getX() + 
					camera.getActor().getWidth() / 2 - camera.getHalfWidth());
			// update camera Y position
			camera.setY((int) camera.getActor().position.getY() + 
					camera.getActor().getHeight() / 2 - camera.getHalfHeight());
			
			//enforce limits on camera x and y
			
			// call top boundary of room ifcamera reaches y = 0
			if (camera.getY() <= 0) {
				// The bottom clamp runs after this one, so a level shorter than the camera ends
				// negative: height 300 and camera height 480 give y -180.
				camera.setY(0); // top edge of camera equal to room
			}

			// call bottom boundary if camera y + camera height > room height
			if ((camera.getY() + camera.getHeight()) > height) {
				//set top Y of camera to room height minus viewport height
				camera.setY(height - camera.getHeight());
			}
			
			// call left side boundary ifcamera reaches x = 0
			if (camera.getX() <= 0) {
				camera.setX(0); // left edge of camera equal to room
			}

			// call right side boundary if camera x + camera width > room width
			if ((camera.getX() + camera.getWidth()) > width) {
				//set left x of camera to room width minus viewport width
				camera.setX(width - camera.getWidth());
			}
		}
		
		//draw level actors and objects
		
		//loop for every depth defined
		for(int d = 0; d <= depth;d++) {
			//loop for every object on this depth and draw
			for(int i = 0; i < objects.size(); i++) {
				
				// Within one layer actors are drawn in list order, so later-added actors cover
				// earlier ones.
				Actor object = objects.get(i);
				// Passing the negated camera position shifts level coordinates into panel
				// coordinates.
				if (object.draw.getLayer() == d) {
					//set object draw x and y to object draw X and Y minus camera X and Y
					object.draw(image, -camera.getX(), -camera.getY());
				}
			}
		}
	}
	
	@Override
	public void paint(Graphics g) {
		//called by a JPanel implementation to draw graphics
		super.paint(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.scale(GameSettings.getScale(), GameSettings.getScale()); //each level pixel covers scale x scale panel pixels
		if (backgroundColour != null) {
			g2d.setColor(backgroundColour);
			// Fills the level size from the panel origin, without the camera offset.
			g2d.fillRect(0,0,width,height); //fill the background
		}
		if (camera.getWidth() == 0) { //if fullscreen then clip to default level size
			g2d.setClip(0,0,GameSettings.getScreenWidth(),GameSettings.getScreenHeight());
			
		} else { // else clip to current camera size
			g2d.setClip(0,0,camera.getWidth(),camera.getHeight());
		}
		// The clip is set before drawing so nothing paints outside the viewport.
		draw(g2d);
	}
	
	@Override
	public void run() {	//execute thread of level - redraw repeatedly
		while(running) {
			repaint(); //calls the plot method for redrawing
			// Interrupts are ignored and the loop keeps running.
			try {
				Thread.sleep(1000/desiredFrames); //forces thread to wait
			}
			catch (InterruptedException ie){ //test if interrupted
			} //end interrupted test
		}
	}
	
	/**
	 * Returns the target rate, not a measured one.
	 */
	public int getFrameRate() {
		return desiredFrames;
	}
	
	@Override
	public Point getMousePosition() {
		Point mouse = super.getMousePosition();
		if (mouse == null) { //mouse is not over the level
			return null;
		}
		// Converts panel coordinates to level coordinates by undoing the scale and adding the camera offset.
		mouse.setLocation((int) mouse.getX() / GameSettings.getScale() + camera.getX(),(int) mouse.getY() / GameSettings.getScale() + camera.getY());
		return mouse;
	}
	
	public int countLayers() {
		return depth;
	}
}
