package com.pelreto.cedp;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * An off-screen 1920x1080 ARGB surface. Drawing stays off the screen until it is flushed to the
 * display the canvas is open on. Every drawing call keeps inside the clip, which is given in
 * surface pixels. In orientation 0 x runs right and y down from the top left corner; in
 * orientation 1 drawing coordinates start at the centre and y runs up.
 */
public final class Canvas {
	private final BufferedImage			surface = new BufferedImage(Display.WIDTH, Display.HEIGHT, BufferedImage.TYPE_INT_ARGB);

	private final java.awt.Rectangle	clipArea = new java.awt.Rectangle(0, 0, Display.WIDTH, Display.HEIGHT);

	private Display						display;

	private Font						font = new Font("SansSerif", false, false, 16);

	private int							orientation = 0;

	public final void open(final Display display) {
		this.display = display;
	}

	public final void close() {
		display = null;
	}

	public final void clip(final int x, final int y, final int w, final int h) {
		clipArea.setBounds(x, y, w, h);
	}

	public final void clip(final Rectangle area) {
		clip(area.x, area.y, area.w, area.h);
	}

	public final void getClip(final Rectangle area) {
		area.x = clipArea.x;
		area.y = clipArea.y;
		area.w = clipArea.width;
		area.h = clipArea.height;
	}

	public final void clear(final int x, final int y, final int w, final int h) {
		final Graphics2D g = graphics(1.0f);
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(toX(x), toY(y), w, h);
		g.dispose();
	}

	public final void flush() {
		present(0, 0, Display.WIDTH, Display.HEIGHT);
	}

	public final void flush(final int x, final int y, final int w, final int h) {
		present(toX(x), toY(y), w, h);
	}

	/**
	 * Draws the whole image scaled into the rectangle.
	 */
	public final void drawDrawable(final Image image, final int x, final int y, final int w, final int h, final float alpha) {
		final BufferedImage pixels = image.pixels;
		if(pixels != null) {
			drawDrawable(image, 0, 0, pixels.getWidth(), pixels.getHeight(), x, y, w, h, alpha, 1);
		}
	}

	/**
	 * Draws the source region of the image into the destination rectangle; smooth 0 scales by the
	 * nearest pixel, any other value blends between pixels.
	 */
	public final void drawDrawable(final Image image, final int sx, final int sy, final int sw, final int sh, final int dx, final int dy, final int dw, final int dh, final float alpha, final int smooth) {
		final BufferedImage pixels = image.pixels;
		if(pixels == null) {
			return;
		}
		final Graphics2D g = graphics(alpha);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, (smooth != 0) ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		g.drawImage(pixels, toX(dx), toY(dy), toX(dx) + dw, toY(dy) + dh, sx, sy, sx + sw, sy + sh, null);
		g.dispose();
	}

	public final Font getFont() {
		return font;
	}

	public final void setFont(final Font font) {
		this.font = font;
	}

	public final int getOrientation() {
		return orientation;
	}

	public final void setOrientation(final int orientation) {
		this.orientation = orientation;
	}

	/**
	 * Fills the rectangle below and right of (x, y).
	 */
	public final void drawRectangle(final int x, final int y, final int w, final int h, final ARGB color, final float alpha) {
		final Graphics2D g = graphics(alpha);
		g.setColor(color.color);
		g.fillRect(toX(x), toY(y), w, h);
		g.dispose();
	}

	/**
	 * Draws the characters with their baseline at y.
	 */
	public final void drawText(final char[] text, final int offset, final int length, final int x, final int y, final ARGB color, final float alpha) {
		final Graphics2D g = graphics(alpha);
		g.setColor(color.color);
		g.setFont(font.font);
		g.drawChars(text, offset, length, toX(x), toY(y));
		g.dispose();
	}

	private void present(final int x, final int y, final int w, final int h) {
		final Display target = display;
		if(target != null) {
			target.show(surface, x, y, w, h);
		}
	}

	private Graphics2D graphics(final float alpha) {
		final Graphics2D g = surface.createGraphics();
		g.clip(clipArea);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		return g;
	}

	private int toX(final int x) {
		return (orientation == 1) ? (Display.WIDTH / 2 + x) : x;
	}

	private int toY(final int y) {
		return (orientation == 1) ? (Display.HEIGHT / 2 - y) : y;
	}
}
