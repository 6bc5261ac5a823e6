/*
 * Hosts Simplet in its own window as a browser would: it runs init and start, shows the window and
 * puts focus in the name field. Closing stops and destroys the applet and then exits the JVM.
 */
package dorladex.simplet;

import java.awt.BorderLayout;

import dorladex.dorladex.IconButton;
import dorladex.dorladex.JMFrame;
import dorladex.dorladex.Patch;
import dorladex.dorladex.Script;

class SimpletFrame extends JMFrame
{
	public SimpletFrame(boolean console)
	{
	    super(null, null, Script.getApplicationName() + " (" + Version.value + Patch.getVersion() + ")", 500, 400);
		simplet = new Simplet(console);
		
		setLayout(new BorderLayout());
		add("Center", simplet);
		// init must run after the applet is added, so getFrame finds this window.
		simplet.init();
		simplet.start();
		
		setVisible(true);
		toFront();
		simplet.nameTF.requestFocus( );
		simplet.nameTF.selectAll( );
	}
	
	public boolean close( )
	{
		simplet.stop( );
		simplet.destroy( );
		setVisible(false);
		dispose( );
		System.exit(0);
		return true;
	}
	
	protected void handleActionKey(int keyCode) {
	}

 	// The close button closes the frame; other buttons go to the applet.
	public void buttonClicked(Object target, String name)
	{
		if (target instanceof IconButton && target == simplet.getCloseButton( ))
			close( );
		else
			simplet.buttonClicked(target, name);
 	}
 	
 	
 
 	
 	private Simplet		simplet;
 	
 }
