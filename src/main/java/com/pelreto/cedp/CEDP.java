package com.pelreto.cedp;

/**
 * What the platform holds: the bytes of the open images.
 */
public final class CEDP {
	private static int		imageBytes = 0;

	public static synchronized int imageMemory() {
		return imageBytes;
	}

	static synchronized void countImage(final int bytes) {
		imageBytes += bytes;
	}

	private CEDP() {}
}
