package solmerel.engine;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Animation {
	private List<Sprite> frames; //animation frames which make up actor
	public double frame; //the current frame
	private double animationSpeed; //the frame speed
	
	public Animation() { //initialise array to be able to store frames and defaults
		super();
		// Each single call on the list is synchronized. frame is a double so a fractional speed
		// can hold one frame over several steps.
		frames = Collections.synchronizedList(new ArrayList<Sprite>());
		frame = 0;
		animationSpeed = 0;
	}
	
	// returns number of frames
	public int size() {
		return frames.size();
	}
	
	//Methods that store and manipulate frames for this object
	public void addFrame(Sprite frame) {
		frames.add(frame); //add frame based on a sprite
	}
	
	public void addFrame(String frame) {
		addFrame(new Sprite(frame)); //add frame based on a a file location (converts to sprite)
	}
	
	public void removeFrame(int position) {
		frames.remove(position); //remove indicated frame
	}
	
	public void clearFrames() {
		frames.clear(); //clear animation frames	
	}
			
	//methods that return properties of frames or animation as a whole
		
	public void drawAnimation(Graphics2D image, int x, int y) {
		currentFrame().drawSprite(image, x, y);
	}
	
	/**
	 * frame is truncated to an index, so it must stay below size(). Returns null when there are no
	 * frames.
	 */
	public Sprite currentFrame() {
		if (!(frames.size() == 0)) {
			return frames.get((int) frame);
		} else {
			return null;
		}
	}
	
	public double currentFramePosition() {
		return frame;
	}
	
	public Sprite getFrame(int frame) {
		return frames.get(frame);
	}
		
	/**
	 * i must be below size() or currentFrame will throw.
	 */
	public void setFrame(int i) {
		frame = i;
	}
	
	public void setSpeed(double animationSpeed) {
		this.animationSpeed = animationSpeed;
	}
	
	public double getSpeed() {
		return animationSpeed;
	}
		
	//sets object to next frame based on animation speed
	public void cycle() {
		// Wraps to 0 rather than passing the last frame. With 4 frames and speed 0.25 each frame
		// lasts 4 steps: 3.75 + 0.25 = 4 is not below 4, so frame resets. Speed 0 never advances.
		if (frame + animationSpeed < size()) {
			frame += animationSpeed;
		} else {
			frame = 0;
		}
	}

	//set frame to first frame
	public void reset() {
		frame = 0;
	}
	
	public int getWidth() {
		if (currentFrame() != null) {
			return currentFrame().getWidth();
		} else {
			return 0;
		}
	}
	
	public int getHeight() {
		if (currentFrame() != null) {
			return currentFrame().getHeight();
		} else {
			return 0;
		}
	}
}
