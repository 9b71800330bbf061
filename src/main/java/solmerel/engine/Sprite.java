package solmerel.engine;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Sprite {
	/* Sprite - a single image, used as an animation frame */

	private BufferedImage spriteImage;
	@SuppressWarnings("unused")
	private int width;
	@SuppressWarnings("unused")
	private int height;
	
	/**
	 * On an IOException only a message is printed and spriteImage stays null.
	 */
	public Sprite(String image) {
		//read image for frame
		try {
			spriteImage = ImageIO.read(new File(image));//read given image to spriteImage
		} catch (IOException ioe) {
			System.out.println("Error: Could not find file " + image);
		}
	}
	
	/**
	 * Size is read from the image on each call; the width and height fields are never set.
	 */
	public int getWidth() {
		return spriteImage.getWidth(null);
	}
	
	public int getHeight() {
		return spriteImage.getHeight(null);
	}
	
	public void drawSprite(Graphics2D image, int x, int y) {
		image.drawImage(spriteImage,x,y,null);
	}
	
	/**
	 * Points outside the image count as not transparent.
	 */
	public boolean isPointTransparent(int x,int y) {
		if (x < 0 || y < 0 || x >= spriteImage.getWidth() || y >= spriteImage.getHeight()) {
			// point not on image or off of edge
			return false;
		} else {
			int pix = spriteImage.getRGB(x,y); //get packed ARGB value of pixel color
			 // The mask drops the sign-extended bits: pixel 0x80FF0000 gives alpha 0x80, which is
			 // 128. Only alpha 0 counts as transparent.
			 int alpha = (pix >> 24) & 0xFF;
			 if (alpha == 0) {
				 // alpha channel is fully transparent
				 return true;
			 } else {
				 // alpha channel is not transparent at given pixel
				 return false;
			 }
		}
	}
}
