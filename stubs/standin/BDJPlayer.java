/*
 * Stand-in for the Blu-ray player (a device these machines lack): the start that does the
 * player's part. It takes the disc folder, points bluray.vfs.root at it, creates FlungXlet and
 * starts it with the player's XletContext, which is also the player's TitleContext. Starting a
 * title, or closing the window, ends the Xlet with destroyXlet(true); then the program ends.
 *
 * java standin.BDJPlayer [disc folder, default disc]
 */
package standin;

import com.pelreto.flung.FlungXlet;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.havi.ui.HSceneFactory;

public final class BDJPlayer implements XletContext, TitleContext {
	public final FlungXlet			xlet;

	/**
	 * The number of the title started, -1 until one is.
	 */
	public volatile int				startedTitle = -1;

	public volatile boolean			ended = false;

	private final boolean			exitAtEnd;

	private BDJPlayer(final FlungXlet xlet, final boolean exitAtEnd) {
		this.xlet = xlet;
		this.exitAtEnd = exitAtEnd;
	}

	public static void main(final String[] args) throws XletStateChangeException {
		start((args.length > 0) ? args[0] : "disc", true);
	}

	/**
	 * Starts FlungXlet on the disc folder, as a player does; exitAtEnd ends the program with it.
	 */
	public static BDJPlayer start(final String disc, final boolean exitAtEnd) throws XletStateChangeException {
		System.setProperty("bluray.vfs.root", new File(disc).getAbsolutePath());
		final BDJPlayer player = new BDJPlayer(new FlungXlet(), exitAtEnd);
		player.xlet.initXlet(player);
		player.xlet.startXlet();
		Component window = HSceneFactory.getInstance().getDefaultHScene();
		while(!(window instanceof Window)) {
			window = window.getParent();
		}
		((Window) window).addWindowListener(new WindowAdapter() {
			public void windowClosing(final WindowEvent event) {
				player.endLater();
			}
		});
		return player;
	}

	/**
	 * As a player does when another title starts: the running Xlet ends.
	 */
	public void start(final Title title, final boolean restart) {
		System.out.println("Title " + title.getNumber() + " starts, GPR 599 = " + RegisterAccess.getInstance().getGPR(599));
		startedTitle = title.getNumber();
		endLater();
	}

	/**
	 * Ends the Xlet on a thread of its own, never on the caller's.
	 */
	private void endLater() {
		new Thread("XletEnd") {
			public void run() {
				end();
			}
		}.start();
	}

	private synchronized void end() {
		if(ended) {
			return;
		}
		try {
			xlet.destroyXlet(true);
		} catch(final XletStateChangeException e) {
			e.printStackTrace();
		}
		ended = true;
		if(exitAtEnd) {
			System.exit(0);
		}
	}
}
