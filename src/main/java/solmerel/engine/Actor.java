package solmerel.engine;

import java.awt.Graphics2D;

import solmerel.engine.Actors.Draw;
import solmerel.engine.Actors.Motion;
import solmerel.engine.Actors.Position;
import solmerel.engine.Actors.Properties;
import solmerel.engine.LowerLevel.Basic;
import solmerel.engine.Settings.GameSettings;

public abstract class Actor extends Basic {
	//Actor class - this is inherited by game actors (player,enemy etc.)
	public Motion motion = new Motion(this);
	public Position position = new Position(this);
	public Properties properties = new Properties(this);
	public Draw draw = new Draw(this);
	private Level level; // the level this actor is on
	
	public Actor() { //default constructor; set object name
		setName("Actor");
	}
	
	/**
	 * This registers the actor with GameSettings' current level, whose addActor calls create and
	 * sets level. The no-argument constructor leaves level null until create is called.
	 */
	public Actor(String objectType) { //more typical constructor, sets the actor name
		setName(objectType);
		GameSettings.getCurrentLevel().addActor(this); //add this object to the given level equal to current level
	}

	private Sprite getSprite() {
		return draw.getAnimation().currentFrame();
	}
	
	/**
	 * Uses the collision mask when collision is on, otherwise the current frame, which is null if
	 * the animation has no frames.
	 */
	public Sprite getCollisionSprite() {
		if (properties.hasCollision()) {
			return properties.getCollisionMask();
		} else {
			return getSprite();
		}
	}
		
	public int getViewX() { //returns the x position of the level camera
		return getLevel().camera.getX();
	}
	
	public int getViewY() { //returns the y position of the level camera
		return getLevel().camera.getY();
	}
			
	// bring-out private level instance
	public Level getLevel() {
		return level;
	}

	/**
	 * Returns 0 when collision is off and the animation has no frames.
	 */
	public int getWidth() { //get actor width - returns sprite width unless a collision sprite is used instead
		if (!properties.hasCollision()) {
			return draw.getAnimation().getWidth();
		} else {
			return properties.getCollisionMask().getWidth();
		}
	}

	public int getHeight() { //get actor height - returns sprite height unless a collision sprite is used instead
		if (!properties.hasCollision()) {
			return draw.getAnimation().getHeight();
		} else {
			return properties.getCollisionMask().getHeight();
		}
	}

	public void addFrame(Sprite f) { //add frame based on a sprite
		draw.getAnimation().addFrame(f);
	}
		
	public void setAnimationSpeed(double speed) {
		draw.getAnimation().setSpeed(speed);
	}
	
	public double getAnimationSpeed() {
		return draw.getAnimation().getSpeed();
	}
		
	public void create(Level level) {
		this.level = level;
	}

	/**
	 * The animation advances before the movement cycle on every step.
	 */
	public void step() {
		draw.getAnimation().cycle();
		motion.movementCycle();
	}

	public void draw(Graphics2D image,int cameraX, int cameraY) {
		draw.draw(image,cameraX,cameraY);
	}

	public void destroy() {
		if (level != null) {
			level.destroyActor(this);
		}
	}
}
