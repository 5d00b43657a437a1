/*
 * Shows a logo image centred on a white full-screen canvas. The constructor loads the image and
 * works out its offsets from the canvas size at that moment, and paint clears the background and
 * draws the image at those offsets. freeMemory drops the image reference.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HuayuLog extends Canvas
{
	Image image_huayulog = null;
	private int ixoffset = 0; 
	private int iyoffset = 0;
	private int width = 0;
	private int height = 0;

	public HuayuLog()
	{
		loadResource();
	}

	public void freeMemory()
	{
		image_huayulog = null;
	}

	public void loadResource()
	{
		// The size is read only here, so later canvas size changes do not move the logo.
		width = getWidth();
		height = getHeight();
		try{
			image_huayulog = Image.createImage("/logo.jpg");
			int widthimg = image_huayulog.getWidth();
			int heightimg = image_huayulog.getHeight();
			// Center the logo when it fits on the screen
			if(widthimg <= width) 
				ixoffset = (width - widthimg) / 2; 
			else
				ixoffset = 0;
			// For example, an image 120 high on a 208-high canvas gets offset 44. A taller image
			// is drawn from the top edge.
			if(heightimg <= height)
				iyoffset = (height - heightimg) / 2;
			else
				iyoffset = 0;
		} catch (IOException ioex)
		{
			ioex.printStackTrace();
		}
	}

	protected void paint(Graphics g)
	{
		g.setColor(0xFFFFFF);
		g.fillRect(0,0,width,height);
		g.drawImage(image_huayulog, ixoffset, iyoffset, Graphics.TOP|Graphics.LEFT);
	}
}
