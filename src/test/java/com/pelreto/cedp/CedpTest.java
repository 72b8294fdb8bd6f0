/*
 * Tests three cedp pieces: Log's on/off level and its close, an ActionQueue fed by key presses on
 * the primary BDRemote, and an Image given bytes that are not a picture.
 */
package com.pelreto.cedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelreto.bluray.BDRemote;
import com.pelreto.x.DBG;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

public class CedpTest {
	@Test
	public void logWritesAtLevelOneOnly() {
		// The real standard output is saved so the finally block can put it back even when Log
		// throws; later tests would otherwise print into the buffer.
		final PrintStream out = System.out;
		final ByteArrayOutputStream written = new ByteArrayOutputStream();
		System.setOut(new PrintStream(written, true));
		try {
			// Trace: level 1 writes "one", and DBG.msg goes through Log.msg so "two" is written
			// too; level 0 drops "three"; reopening at 1 and then closing drops "four", so close
			// silences output whatever the level.
			Log.open(1, false);
			Log.msg("one");
			DBG.msg("two");
			Log.open(0, false);
			Log.msg("three");
			Log.open(1, false);
			Log.close();
			DBG.msg("four");
		} finally {
			System.setOut(out);
		}
		assertEquals("one" + System.lineSeparator() + "two" + System.lineSeparator(), written.toString());
	}

	@Test
	public void actionQueueKeepsCapacityFlushAndOff() {
		final ActionQueue queue = new ActionQueue(2);
		// Looked up by class name and cast, so the remote must be a BDRemote.
		final BDRemote remote = (BDRemote) Controller.getPrimary("com.pelreto.bluray.BDRemote");
		queue.attach(remote);
		// Presses before open() are not queued.
		press(remote, KeyEvent.VK_ENTER);
		assertNull(queue.peek());

		queue.open();
		// Capacity 2 keeps ENTER and A and drops B; ENTER comes back as id 1009 with idiom 2010, A
		// keeps its key code as id, and a third pop finds nothing.
		press(remote, KeyEvent.VK_ENTER);
		press(remote, KeyEvent.VK_A);
		press(remote, KeyEvent.VK_B);
		assertEquals(1009, queue.peek().id);
		assertEquals(2010, queue.pop().idiom);
		assertEquals(KeyEvent.VK_A, queue.pop().id);
		assertNull(queue.pop());

		press(remote, KeyEvent.VK_ENTER);
		queue.flush();
		assertNull(queue.peek());

		queue.off();
		press(remote, KeyEvent.VK_ENTER);
		assertNull(queue.peek());

		// Reopening does not help once the remote is detached.
		queue.open();
		queue.detach(remote);
		press(remote, KeyEvent.VK_ENTER);
		assertNull(queue.peek());
	}

	@Test
	public void pictureThatFailsToLoadIsRefused() {
		final Image image = new Image("broken");
		try {
			image.open(Toolkit.getDefaultToolkit().createImage("not a picture".getBytes()));
			fail("opened a broken picture");
		} catch(final IOException e) {
			assertEquals(0, image.width());
		}
	}

	/**
	 * A fresh Container serves as the event source; the event goes straight to keyPressed.
	 */
	private static void press(final BDRemote remote, final int key) {
		remote.keyPressed(new KeyEvent(new Container(), KeyEvent.KEY_PRESSED, 0L, 0, key, KeyEvent.CHAR_UNDEFINED));
	}
}
