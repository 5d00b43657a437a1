/*
 * Runs the Mainframe MIDlet in a headless emulator and checks its screens through the emulator's
 * display access. Before each test the MIDlet is started fresh and the test waits for the logo
 * canvas. Commands are then fired by label, and the test waits for the screen each one should
 * bring up.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class MainframeTest
{
	private Mainframe midlet;

	@Before
	public void start() throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--appclassloader", "system", "Mainframe"});
		midlet = (Mainframe) MIDletBridge.getCurrentMIDlet();
		await(midlet.log);
	}

	private DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	private void await(Displayable screen) throws Exception
	{
		// Screen changes may land late, so this polls up to 100 times at 20 ms (about two seconds)
		// before the assertion fails.
		for(int i = 0; i < 100 && display().getCurrent() != screen; i++)
			Thread.sleep(20);
		assertSame(screen, display().getCurrent());
	}

	private Command command(String label)
	{
		Vector ui = display().getCurrentUI().getCommandsUI();
		for(int i = 0; i < ui.size(); i++)
		{
			Command c = ((CommandUI) ui.elementAt(i)).getCommand();
			if(c.getLabel().equals(label))
				return c;
		}
		// When no command has this label, null comes back and press hands that null on to
		// commandAction.
		return null;
	}

	private void press(String label)
	{
		display().commandAction(command(label), display().getCurrent());
	}

	@Test
	public void startShowsLogoCentredOnWhite()
	{
		assertNotNull(command("Exit"));
		assertNotNull(command("test"));
		// top is the row where a 100-pixel-high logo starts when centred vertically; h = 320 gives
		// top = 110.
		int w = midlet.log.getWidth(), h = midlet.log.getHeight(), top = (h - 100) / 2;
		Image screen = Image.createImage(w, h);
		Graphics g = screen.getGraphics();
		// The red fill means white pixels afterwards prove paint cleared the background itself.
		g.setColor(0xFF0000);
		g.fillRect(0, 0, w, h);
		midlet.log.paint(g);
		int[] logo = new int[1], px = new int[w * h];
		midlet.log.image_huayulog.getRGB(logo, 0, 1, 0, 0, 1, 1);
		screen.getRGB(px, 0, w, 0, 0, w, h);
		assertEquals(0xFFFFFFFF, px[w * h - 1]);
		assertEquals(0xFFFFFFFF, px[w * (top - 1)]);
		// The leftmost pixel of row top must match the logo's top-left pixel.
		assertEquals(logo[0], px[w * top]);
	}

	@Test
	public void testWritesAndReadsBackThePort() throws Exception
	{
		press("test");
		press("test");
		await(midlet.form);
		// Items 1 and 3 hold the read-back value 4660, which is 0x1234 in decimal.
		assertEquals(4, midlet.form.size());
		assertEquals("addr:0x080fff00,value:0x1234", ((StringItem) midlet.form.get(0)).getText());
		assertEquals("4660", ((StringItem) midlet.form.get(1)).getText());
		assertEquals("4660", ((StringItem) midlet.form.get(3)).getText());
	}

	@Test
	public void backShowsLogo() throws Exception
	{
		press("test");
		await(midlet.form);
		press("Back");
		await(midlet.log);
	}

	@Test
	public void exitFreesLogoAndEnds()
	{
		press("Exit");
		// Exit must null the logo field and replace the bridge's current MIDlet.
		assertNull(midlet.log);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
