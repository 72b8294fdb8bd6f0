/*
 * Stand-in for the Blu-ray player (a device these machines lack): the control that changes a player's playlist.
 */
package org.bluray.media;

import org.bluray.net.BDLocator;

public interface PlayListChangeControl {
	void selectPlayList(BDLocator playlist);
}
