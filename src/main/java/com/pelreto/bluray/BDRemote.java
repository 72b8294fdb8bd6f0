package com.pelreto.bluray;

import com.pelreto.cedp.Action;
import com.pelreto.cedp.Controller;
import com.pelreto.cedp.Device;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * The remote control: each key pressed on the device's screen becomes an action of idiom 2010;
 * ENTER is id 1009, any other key keeps its key code as its id.
 */
public final class BDRemote extends Controller implements KeyListener {
	private static final int	IDIOM = 2010;

	private static final int	ENTER = 1009;

	private Container			screen;

	public final void open(final Device device) {
		screen = device.getScreen();
		screen.addKeyListener(this);
	}

	public final void close() {
		if(screen != null) {
			screen.removeKeyListener(this);
			screen = null;
		}
	}

	public final void keyPressed(final KeyEvent event) {
		post(new Action(IDIOM, (event.getKeyCode() == KeyEvent.VK_ENTER) ? ENTER : event.getKeyCode()));
	}

	public final void keyReleased(final KeyEvent event) {}

	public final void keyTyped(final KeyEvent event) {}
}
