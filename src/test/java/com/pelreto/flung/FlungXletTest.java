/*
 * Runs FlungXlet end to end through BDJPlayer on the "disc" folder, with TalkPhone on a free
 * loopback port as the talk server and the phone. Results are read from pixels painted from the
 * scene's first component and from the strings TalkPhone records of what the Xlet sent. Every test
 * starts with GPRs 23 and 599 at zero and a new phone. After each test the window is closed if the
 * Xlet is still running, and the phone is closed. The wait helpers try up to 200 times, 50 ms
 * apart, which is about ten seconds, and then assert once more.
 */
package com.pelreto.flung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelreto.cedp.Image;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.BDJPlayer;
import standin.TalkPhone;

/**
 * FlungXlet started as the player stand-in starts it, on the shipped disc folder, with the talk
 * stand-in as its server and phone. The screen is read from the display's view on the HScene.
 */
public class FlungXletTest {
	/**
	 * RGB values without alpha, as pixel() returns them.
	 */
	private static final int		LOADING = 0x404040;
	private static final int		TIER = 0x203050;
	private static final int		FRAME = 0xC09030;
	private static final int		EXIT_NORMAL = 0x808080;
	private static final int		EXIT_SELECTED = 0x30A050;

	@Rule
	public final TemporaryFolder	folder = new TemporaryFolder();

	private final RegisterAccess	registers = RegisterAccess.getInstance();

	private TalkPhone				phone;

	private BDJPlayer				player;

	private HScene					scene;

	private Component				view;

	@Before
	public void start() throws Exception {
		// RegisterAccess is a single shared instance, so values left by an earlier test's Xlet
		// would remain unless cleared here.
		registers.setGPR(23, 0);
		registers.setGPR(599, 0);
		phone = new TalkPhone(0);
		// Port 0 lets the system pick a free port; the property is set before BDJPlayer.start so
		// it is in place when the Xlet starts.
		System.setProperty("talk.address", "localhost:" + phone.port());
		player = BDJPlayer.start("disc", false);
		scene = HSceneFactory.getInstance().getDefaultHScene();
		view = scene.getComponent(0);
	}

	@After
	public void stop() throws Exception {
		// Only a running Xlet is ended here; a test that started a title or closed the window has
		// already ended it.
		if(!player.ended) {
			closeWindow();
		}
		phone.close();
	}

	@Test
	public void startShowsLoadingThenMenu() throws Exception {
		// GPR 23 is checked at once, before any waiting.
		assertEquals(1, registers.getGPR(23));
		waitForPixel(100, 100, LOADING);
		waitForPixel(1000, 100, TIER);
		assertEquals(EXIT_NORMAL, pixel(960, 980));
	}

	@Test
	public void startAfterPauseKeepsMenuAndFlings() throws Exception {
		waitForMenu();
		// The pause and restart must leave the drawn menu as it was and still accept flings.
		player.xlet.pauseXlet();
		player.xlet.startXlet();
		assertEquals(TIER, pixel(1000, 100));
		fling(Color.RED, 1);
		assertEquals(0xFF0000, pixel(960, 500));
	}

	@Test
	public void enterFollowsExitItem() throws Exception {
		waitForMenu();
		// ENTER is handed straight to each key listener of the scene, so the result does not
		// depend on the window having focus.
		final KeyEvent enter = new KeyEvent(scene, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
		final KeyListener[] listeners = scene.getKeyListeners();
		for(int i = 0; i < listeners.length; i++) {
			listeners[i].keyPressed(enter);
		}
		// The exit item leads to GPR 23 = 2, GPR 599 = 1, title 90 started, and the item drawn in
		// its selected colour.
		waitForEnd();
		assertEquals(2, registers.getGPR(23));
		assertEquals(1, registers.getGPR(599));
		assertEquals(90, player.startedTitle);
		assertEquals(EXIT_SELECTED, pixel(960, 980));
	}

	@Test
	public void flingsFillFrameSetsAndKeepThreeNewest() throws Exception {
		waitForMenu();
		// Layout trace: one picture sits centred at x 960 with frame at 550; two sit at 560 and
		// 1360; three at 360, 960 and 1560.
		fling(Color.RED, 1);
		assertEquals(0xFF0000, pixel(960, 500));
		assertEquals(FRAME, pixel(550, 500));
		assertEquals(TIER, pixel(110, 520));

		fling(Color.BLUE, 2);
		assertEquals(0xFF0000, pixel(560, 525));
		assertEquals(0x0000FF, pixel(1360, 525));
		assertEquals(FRAME, pixel(250, 525));
		assertEquals(TIER, pixel(960, 500));

		fling(Color.YELLOW, 3);
		assertEquals(0xFF0000, pixel(360, 520));
		assertEquals(0x0000FF, pixel(960, 520));
		assertEquals(0xFFFF00, pixel(1560, 520));
		assertEquals(FRAME, pixel(110, 520));
		assertEquals(TIER, pixel(250, 290));

		// The fourth picture takes the place of the oldest (red at 360), blue and yellow stay
		// where they were, and only three images stay fetched.
		fling(Color.WHITE, 4);
		assertEquals(0xFFFFFF, pixel(360, 520));
		assertEquals(0x0000FF, pixel(960, 520));
		assertEquals(0xFFFF00, pixel(1560, 520));
		assertEquals(3, player.xlet.fetchedImages.size());
		// For each fling the Xlet sends status 0 and then status 1, after its single join.
		assertEquals("[join com-jargon-fox-epiccoloring, status 0, status 1, status 0, status 1, status 0, status 1, status 0, status 1]", talk().toString());
	}

	@Test
	public void flingOfNonPictureFailsAndKeepsGallery() throws Exception {
		waitForMenu();
		fling(Color.RED, 1);
		final File text = folder.newFile("note.txt");
		final FileWriter writer = new FileWriter(text);
		writer.write("not a picture");
		writer.close();
		phone.fling(text);
		// A file that is not a picture ends in status 2 instead of 1, and the gallery keeps its
		// one red picture.
		waitForTalk("status 2", 1);
		assertEquals("[join com-jargon-fox-epiccoloring, status 0, status 1, status 0, status 2]", talk().toString());
		assertEquals(1, player.xlet.fetchedImages.size());
		assertEquals(0xFF0000, pixel(960, 500));
	}

	@Test
	public void titleMessageJumpsToTitle() throws Exception {
		// Waiting for the join, and not for the menu, is enough because title() only needs the
		// Xlet's connection to exist.
		waitForTalk("join com-jargon-fox-epiccoloring", 1);
		phone.title(7);
		waitForEnd();
		// The number sent lands in GPR 599, while the title started is 90.
		assertEquals(7, registers.getGPR(599));
		assertEquals(90, player.startedTitle);
	}

	@Test
	public void closingWindowReleasesPicturesAndTalk() throws Exception {
		waitForMenu();
		fling(Color.RED, 1);
		// The first picture is taken before closing, so its release can be checked afterwards.
		final Image picture = ((ImageSlot) player.xlet.fetchedImages.getFirst()).getImage();
		closeWindow();
		assertTrue(player.xlet.fetchedImages.isEmpty());
		// After close, the picture's width is 0 and the phone saw the connection drop and a leave
		// for the topic.
		assertEquals(0, picture.width());
		waitForTalk("gone", 1);
		assertTrue(phone.received.contains("leave com-jargon-fox-epiccoloring"));
	}

	/**
	 * Flings a picture of one colour and waits until it is the count-th shown.
	 */
	private void fling(final Color color, final int count) throws Exception {
		// Each call needs a different count because the file name includes it and
		// TemporaryFolder.newFile refuses a name that already exists.
		final BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 64, 48);
		g.dispose();
		final File file = folder.newFile("picture" + count + ".png");
		ImageIO.write(image, "png", file);
		phone.fling(file);
		// "status 1" is counted over the whole log, so count must equal the number of flings shown
		// so far.
		waitForTalk("status 1", count);
	}

	private void closeWindow() throws Exception {
		Container window = scene;
		// Walks up the parents to the window holding the scene; BDJPlayer's listener ends the Xlet
		// on another thread, hence the wait for the end.
		while(!(window instanceof Window)) {
			window = window.getParent();
		}
		window.dispatchEvent(new WindowEvent((Window) window, WindowEvent.WINDOW_CLOSING));
		waitForEnd();
	}

	/**
	 * What the Xlet sent the talk server, less its heartbeats and its connection.
	 */
	private List talk() {
		final List talk = new ArrayList();
		// Copied under the list's lock because the phone's thread adds to it while addAll
		// iterates.
		synchronized(phone.received) {
			talk.addAll(phone.received);
		}
		// remove(Object) drops one match per call: "connected" occurs once, and the loop drops
		// every "status 3".
		talk.remove("connected");
		while(talk.remove("status 3")) {
		}
		return talk;
	}

	private int pixel(final int x, final int y) {
		// Each call paints the whole 1920x1080 view off screen; the mask drops the alpha byte.
		final BufferedImage screen = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_RGB);
		final Graphics g = screen.getGraphics();
		view.paint(g);
		g.dispose();
		return screen.getRGB(x, y) & 0xFFFFFF;
	}

	private void waitForMenu() throws Exception {
		waitForPixel(1000, 100, TIER);
		waitForTalk("join com-jargon-fox-epiccoloring", 1);
		Thread.sleep(100L);
	}

	private void waitForPixel(final int x, final int y, final int rgb) throws Exception {
		for(int i = 0; (i < 200) && (pixel(x, y) != rgb); i++) {
			Thread.sleep(50L);
		}
		assertEquals(rgb, pixel(x, y));
	}

	private void waitForTalk(final String what, final int count) throws Exception {
		for(int i = 0; (i < 200) && (occurrences(what) < count); i++) {
			Thread.sleep(50L);
		}
		// The talk log is the failure message, so a failed wait shows what did arrive.
		assertEquals(talk().toString(), count, occurrences(what));
	}

	private int occurrences(final String what) {
		final List talk = talk();
		int count = 0;
		for(int i = 0; i < talk.size(); i++) {
			if(what.equals(talk.get(i))) {
				count++;
			}
		}
		return count;
	}

	private void waitForEnd() throws Exception {
		for(int i = 0; (i < 200) && !player.ended; i++) {
			Thread.sleep(50L);
		}
		assertTrue(player.ended);
	}
}
