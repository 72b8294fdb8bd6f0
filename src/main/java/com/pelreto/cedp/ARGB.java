package com.pelreto.cedp;

import java.awt.Color;

/**
 * A colour as alpha, red, green and blue packed in an int.
 */
public final class ARGB {
	public static final ARGB	WHITE = new ARGB(0xFFFFFFFF);

	public static final ARGB	RED = new ARGB(0xFFFF0000);

	public static final ARGB	YELLOW = new ARGB(0xFFFFFF00);

	public static final ARGB	BLACK = new ARGB(0xFF000000);

	final Color					color;

	private ARGB(final int value) {
		color = new Color(value, true);
	}
}
