package com.pelreto.cedp;

/**
 * The log: quiet at level 0; at level 1 and above each message goes to standard output, with the
 * time in milliseconds before it when the log was opened stamped.
 */
public final class Log {
	private static int			level = 0;

	private static boolean		stamped = false;

	public static void open(final int level, final boolean stamped) {
		Log.level = level;
		Log.stamped = stamped;
	}

	public static void msg(final String text) {
		if(level > 0) {
			System.out.println(stamped ? System.currentTimeMillis() + " " + text : text);
		}
	}

	public static void msg(final Exception failure) {
		msg(String.valueOf(failure));
	}

	public static void close() {
		level = 0;
	}

	private Log() {}
}
