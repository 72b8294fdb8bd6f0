/*
 * Closes output streams quietly: a null stream is skipped and an IOException from close is
 * swallowed; the class cannot be instantiated.
 */
package com.pelreto.flung;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtil {
	private static void closeStream(InputStream stream) {
		try {
			if(stream != null) {
				stream.close();
			}
		} catch(final IOException e) {}
	}

	public static void closeStream(OutputStream output) {
		try {
			if(output != null) {
				output.close();
			}
		} catch(final IOException e) {}
	}

	private StreamUtil() {}
}
