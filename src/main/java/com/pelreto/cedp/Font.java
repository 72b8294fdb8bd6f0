package com.pelreto.cedp;

/**
 * A font by name, weight, slant and size in pixels.
 */
public final class Font {
	final java.awt.Font		font;

	public Font(final String name, final boolean bold, final boolean italic, final int size) {
		font = new java.awt.Font(name, (bold ? java.awt.Font.BOLD : 0) | (italic ? java.awt.Font.ITALIC : 0), size);
	}
}
