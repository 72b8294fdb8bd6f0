package com.pelreto.x;

import com.pelreto.cedp.Log;

/**
 * Debug messages, written through the log.
 */
public final class DBG {
	public static void msg(final String text) {
		Log.msg(text);
	}

	public static void msg(final Exception failure) {
		Log.msg(failure);
	}

	private DBG() {}
}
