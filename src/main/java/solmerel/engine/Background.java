package solmerel.engine;

import java.awt.Graphics2D;

/* Background - usage is like an actor, drawn on the bottom layer */
public class Background extends Actor {
	
	public Background() { //construct default background
		super("Background");
		// Layer 0 is the first layer Level.draw paints, so actors on other layers cover it.
		draw.setLayer(0); //background goes on bottom layer
	}
	
	public Background(String backgroundName) { //construct with name
		super(backgroundName);
		draw.setLayer(0); //backgrounds go on the bottom layer
		position.x = 0;
		position.y = 0;
	}
	
	/**
	 * Always leaves exactly one frame, replacing any earlier ones.
	 */
	public void setSprite(Sprite sprite){ //setup background sprite
		if (!(draw.getAnimation().size() == 0)) {
			draw.getAnimation().clearFrames();
			draw.getAnimation().addFrame(sprite);
		} else {
			draw.getAnimation().addFrame(sprite);
		}
	}

	/**
	 * Every frame is drawn at the same spot on each call, not only the current frame.
	 */
	@Override
	public void draw(Graphics2D image, int canvasX, int canvasY) {
		//override draw command - draws every frame at the background position offset by the given canvas position
		if (draw.isVisible()) {
			if (!(draw.countFrames() == 0)) {
				for (int i = 0 ; i < draw.countFrames(); i++) {
					draw.getAnimation().getFrame(i).drawSprite(
							image,
							(int) position.getX() + canvasX,
							(int) position.getY() + canvasY);
				}
			}
		}
	}
}
