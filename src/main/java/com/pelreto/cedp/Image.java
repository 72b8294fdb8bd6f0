/*
 * Loads a picture into a private ARGB copy and keeps the platform's image byte count in step: open
 * adds width*height*4 bytes and close takes the same amount back. Readers such as Canvas take the
 * pixels field once into a local, so a close at the same time leaves them drawing the old copy or
 * nothing.
 */
package com.pelreto.cedp;

import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URL;

/**
 * A named picture. It has no pixels, and a width and height of 0, until it is opened and after it
 * is closed.
 */
public final class Image {
	public final String				name;

	volatile BufferedImage			pixels;

	public Image(final String name) {
		this.name = name;
	}

	/**
	 * Waits until the picture has loaded, then takes a copy of its pixels.
	 */
	public final void open(final java.awt.Image picture) throws IOException {
		// The tracker needs a component to watch the load; a new empty Container serves only that
		// purpose.
		final MediaTracker tracker = new MediaTracker(new Container());
		tracker.addImage(picture, 0);
		try {
			tracker.waitForID(0);
		} catch(final InterruptedException e) {
			throw new InterruptedIOException(name);
		}
		// Size is asked only after the wait, when a loaded picture reports its real width and
		// height.
		final int width = picture.getWidth(null);
		final int height = picture.getHeight(null);
		if(tracker.isErrorAny() || (width <= 0) || (height <= 0)) {
			throw new IOException("unable to load image " + name);
		}
		final BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g = copy.createGraphics();
		g.drawImage(picture, 0, 0, null);
		g.dispose();
		// Releasing the previous pixels first keeps the count right when an opened Image is opened
		// again: a 100x50 then a 200x100 picture leaves 80000 bytes counted, not 100000.
		close();
		pixels = copy;
		CEDP.countImage(width * height * 4);
	}

	public final void open(final URL url) throws IOException {
		if(url == null) {
			throw new IOException("no location for image " + name);
		}
		open(Toolkit.getDefaultToolkit().createImage(url));
	}

	public final synchronized void close() {
		// The field is read once, so the bytes taken back match the copy actually dropped.
		final BufferedImage old = pixels;
		if(old != null) {
			pixels = null;
			CEDP.countImage(-old.getWidth() * old.getHeight() * 4);
		}
	}

	public final int width() {
		final BufferedImage current = pixels;
		return (current == null) ? 0 : current.getWidth();
	}

	public final int height() {
		final BufferedImage current = pixels;
		return (current == null) ? 0 : current.getHeight();
	}
}
