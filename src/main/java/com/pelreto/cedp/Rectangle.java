/*
 * Mutable rectangle with corner (x, y) and size w by h; Canvas.getClip fills one.
 */
package com.pelreto.cedp;

public final class Rectangle {
	public int		x;

	public int		y;

	public int		w;

	public int		h;

	public Rectangle() {}

	public Rectangle(final int x, final int y, final int w, final int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
