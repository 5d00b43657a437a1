/*
 * Runs a MIDlet that opens on the logo canvas, which offers test and exit commands. Test switches
 * to a form, writes a value to one port address, reads it back and appends the result. Back on the
 * form returns to the logo.
 */
import com.jalrarel.ParPort;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Mainframe extends MIDlet implements CommandListener
{
	public Display ds = null;
	public Form form = null;
	public ParPort parp = null;
	private Command cmdBack = null;
	public HuayuLog log = null;
	private Command cmdTest = null;	
	private Command cmdExit = null;

	public Mainframe()
	{
		init();
		showHuayuLog();
	}

	private void init( )
	{
		ds = Display.getDisplay ( this );
		form = new Form("partport");
		parp = new ParPort();
		cmdBack = new Command("Back",Command.SCREEN,0);
		form.addCommand(cmdBack);
		form.setCommandListener(this);
		log = new HuayuLog();
		cmdExit = new Command("Exit", Command.EXIT, 0);	
		cmdTest = new Command("test", Command.SCREEN, 1);	
		log.addCommand(cmdTest);
		log.addCommand(cmdExit);
		log.setCommandListener(this);
	}


	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException 
	{
		if(log != null)
		{
			log.freeMemory();
			log = null;
		}
	}

    	protected void pauseApp()
    	{
    	}

    	protected void startApp() throws MIDletStateChangeException
    	{
    	}

	public void  commandAction(Command c, Displayable d)
	{
		// One listener serves both screens, and commands are matched by identity.
		if(c == cmdBack)
		{
			showHuayuLog();
		}else if(c == cmdTest)
		{	
			testPart();
		}
		else if(c == cmdExit)
		{
			try
			{
				// Calling destroyApp first releases the logo image before the MIDlet ends. Its
				// exception is ignored.
				this.destroyApp(false);
				this.notifyDestroyed();
			}catch(MIDletStateChangeException e)
			{}
		}
	}
	public void testPart()
	{
		// Each press appends two more items, so the form grows with every test.
		ds.setCurrent( form );
int value = 0;
		// Write a test value to the port and read it back
		parp.outport(0x080FFF00,(short)0x1234);
		value = parp.inport(0x080FFF00);
		form.append("addr:0x080fff00,value:0x1234");
		// The short is printed in decimal, so a read of 0x1234 appears as 4660.
		form.append(Integer.toString(value));
	}

	private void showHuayuLog()
	{
                ds.setCurrent( log );
	}

}
