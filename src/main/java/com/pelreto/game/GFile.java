package com.pelreto.game;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A file on the disc, by its path under the disc root (the bluray.vfs.root property).
 */
public final class GFile {
	private final File		file;

	public GFile(final String path) {
		file = new File(System.getProperty("bluray.vfs.root"), path);
	}

	public final URL getURL() throws MalformedURLException {
		return file.toURI().toURL();
	}
}
