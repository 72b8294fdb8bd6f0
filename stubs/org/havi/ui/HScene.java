/*
 * Stand-in for the Blu-ray player (a device these machines lack): HAVi's HScene, the player's 1920x1080 graphics plane, shown in a window; the keyboard's keys reach it as the remote's.
 */
package org.havi.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;

public class HScene extends Container {
	final Frame		window = new Frame("Blu-ray player");

	HScene() {
		setPreferredSize(new Dimension(1920, 1080));
		setFocusable(true);
		window.setBackground(Color.BLACK);
		window.add(this);
		window.pack();
	}

	public void setVisible(final boolean visible) {
		super.setVisible(visible);
		window.setVisible(visible);
		if(visible) {
			requestFocus();
		}
	}
}
