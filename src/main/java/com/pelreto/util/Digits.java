package com.pelreto.util;

/**
 * A number as four characters, right-aligned and padded with spaces; numbers outside 0 to 9999
 * are held at the nearest end.
 */
public final class Digits {
	private final char[]	chars = new char[] { ' ', ' ', ' ', '0' };

	public final void set(final int number) {
		int rest = Math.max(0, Math.min(9999, number));
		for(int i = chars.length - 1; i >= 0; i--) {
			chars[i] = ((rest > 0) || (i == chars.length - 1)) ? (char) ('0' + rest % 10) : ' ';
			rest /= 10;
		}
	}

	public final char[] get() {
		return chars;
	}
}
