/*
 * Stand-in for the Blu-ray player (a device these machines lack): the bd: locator of a title or a playlist (-1 for none).
 */
package org.bluray.net;

import org.davic.net.Locator;

public class BDLocator extends Locator {
	private final int		title;

	private final int		playlist;

	public BDLocator(final String disc, final int title, final int playlist) {
		this.title = title;
		this.playlist = playlist;
	}

	public int getTitleNumber() {
		return title;
	}

	/**
	 * "bd://5A" for title 90, "bd://PLAYLIST:00000" for playlist 0.
	 */
	public String toExternalForm() {
		final StringBuffer form = new StringBuffer("bd://");
		if(title >= 0) {
			form.append(Integer.toHexString(title).toUpperCase());
		}
		if(playlist >= 0) {
			form.append((title >= 0) ? "." : "").append("PLAYLIST:").append(String.valueOf(100000 + playlist).substring(1));
		}
		return form.toString();
	}
}
