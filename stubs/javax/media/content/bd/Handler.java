/*
 * Stand-in for the Blu-ray player (a device these machines lack): the player of the disc's playlists, found by JMF for bd content; it plays nothing.
 */
package javax.media.content.bd;

import com.sun.media.BasicPlayer;

import javax.media.SystemTimeBase;
import javax.media.TimeBase;

public class Handler extends BasicPlayer {
	protected boolean audioEnabled() {
		return false;
	}

	protected boolean videoEnabled() {
		return false;
	}

	protected TimeBase getMasterTimeBase() {
		return new SystemTimeBase();
	}

	public void updateStats() {}
}
