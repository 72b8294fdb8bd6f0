/*
 * A single shared wrapper around a JMF Player for Blu-ray playback. open() builds the player from
 * a BDLocator, play() stops it, switches to another playlist through PlayListChangeControl and
 * restarts it, and close() closes it. Every failure is printed rather than thrown, so a failed
 * open leaves player null and later calls end in their catch blocks.
 */
package com.pelreto.flung;

import com.pelreto.cedp.Log;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

import org.bluray.media.PlayListChangeControl;
import org.bluray.net.BDLocator;
import org.davic.net.Locator;

final class Playback {
	
	private static final Playback INSTANCE = new Playback();
	private Player player;
	
	private Playback() {
	}
	
	static Playback getInstance() {
		return INSTANCE;
	}
	
	final void open() {
		Log.msg("Playback.open");
		try {
			// The third argument is the playlist number, the same position play() fills with its
			// argument.
			Locator locator = new BDLocator(null, -1, 0);
	        player = Manager.createPlayer(new MediaLocator(locator.toExternalForm()));
		}
        catch (Throwable e) {
        	e.printStackTrace();
		}
	}

	private void play(int playlist) {
		Log.msg("Playback.play "+ playlist);
		try {
			((Clock)player).stop();

			// getControl looks the control up by class name; if the player lacks it, the result is
			// null and the next call throws into the catch.
			PlayListChangeControl control = (PlayListChangeControl) 
					((Controller)player).getControl("org.bluray.media.PlayListChangeControl");
			
			control.selectPlayList(new BDLocator(null, -1, playlist));
	        player.start();
		}
        catch (Throwable e) {
        	e.printStackTrace();
		}
	}
	
	final void close() {
        try {
			((Controller)player).close();
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        Log.msg("Playback.close");
	}
}
