package com.pelreto.cedp;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A display on a device's screen. It shows what canvases flush to it, and shows it again whenever
 * the screen repaints.
 */
public final class Display {
	static final int				WIDTH = 1920;

	static final int				HEIGHT = 1080;

	private static final Display	PRIMARY = new Display();

	private final BufferedImage		shown = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);

	private final Component			view = new Component() {
		public void paint(final Graphics g) {
			synchronized(shown) {
				g.drawImage(shown, 0, 0, null);
			}
		}
	};

	private Container				screen;

	public static Display getPrimary() {
		return PRIMARY;
	}

	/**
	 * Opens on the device's screen, blank.
	 */
	public final synchronized void open(final Device device) {
		synchronized(shown) {
			final Graphics2D g = shown.createGraphics();
			g.setComposite(AlphaComposite.Clear);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.dispose();
		}
		screen = device.getScreen();
		view.setBounds(0, 0, WIDTH, HEIGHT);
		screen.add(view);
	}

	public final synchronized void close() {
		if(screen != null) {
			screen.remove(view);
			screen = null;
		}
	}

	/**
	 * Puts the region of the surface on the screen.
	 */
	final synchronized void show(final BufferedImage surface, final int x, final int y, final int w, final int h) {
		if(screen == null) {
			return;
		}
		synchronized(shown) {
			final Graphics2D g = shown.createGraphics();
			g.setComposite(AlphaComposite.Src);
			g.clipRect(x, y, w, h);
			g.drawImage(surface, 0, 0, null);
			g.dispose();
		}
		view.repaint(x, y, w, h);
	}
}
