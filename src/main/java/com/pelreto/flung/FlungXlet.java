/*
 * Runs a Blu-ray Xlet that shows a loading scene while assets load, then a gallery menu, and
 * reacts to messages arriving through a Chatter. The first startXlet opens the device, display,
 * input, game data, scenes, chatter and asset loader. It then starts a render thread that runs at
 * most one pass per 41 ms, and a Work queue onto which MessageSender tasks are submitted. As the
 * ChatterHandler passed to chatter.open, this object gets connection and digest calls, which may
 * open a Conversation, start a title jump or replace the current ImageFetcher. The stopRequested
 * and sceneFinished flags link the render thread to message handling, and destroyXlet stops the
 * thread and closes everything.
 */
package com.pelreto.flung;

import com.pelreto.bluray.BDDevice;
import com.pelreto.cedp.Action;
import com.pelreto.cedp.ActionQueue;
import com.pelreto.cedp.Canvas;
import com.pelreto.cedp.Controller;
import com.pelreto.cedp.Device;
import com.pelreto.cedp.Display;
import com.pelreto.cedp.Image;
import com.pelreto.cedp.Log;
import com.pelreto.game.GFile;
import com.pelreto.game.GGame;
import com.pelreto.game.GMenuItem;
import com.pelreto.game.GScene;
import com.pelreto.talk.Chatter;
import com.pelreto.talk.ChatterHandler;
import com.pelreto.talk.Conversation;
import com.pelreto.talk.Message;
import com.pelreto.talk.Talk;
import com.pelreto.talk.net.IPV4;
import com.pelreto.x.Work;

import java.io.File;
import java.net.URL;
import java.util.LinkedList;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import unnamed.AssetLoader;
import unnamed.BluRayPaths;
import unnamed.DataMessage;
import unnamed.GalleryScene;
import unnamed.LoadingScene;
import unnamed.RegisterUtil;
import unnamed.TitleOpener;
import unnamed.ValueMessage;

public class FlungXlet implements ChatterHandler, Runnable, Xlet {
	private static int								retryCount = 0;

	private static int								defaultMode = 1;

	/**
	 * General-purpose register number written by startAll and again by the render thread's exit
	 * path.
	 */
	private static int								modeRegister = 23;

	/**
	 * Its isIdle state decides each pass whether the loading scene or the menu runs; opened with
	 * the language path in startAll and closed in releaseResources.
	 */
	private AssetLoader								imageSet = new AssetLoader();

	private final Playback							playback = Playback.getInstance();

	/**
	 * Public so MessageSender can hand packed messages to it through ingest.
	 */
	public final Chatter							chatter = Chatter.newInstance("");

	/**
	 * Set by the first connection call with what == 1 and ended on teardown; while it is non-null
	 * the render thread sends a heartbeat each second.
	 */
	private Conversation							conversation;

	private XletContext								xletContext;

	private final Device							device	= Device.getLocalDevice();

	private final Display							display = Display.getPrimary();

	public final Canvas								canvas	= new Canvas();

	private final Controller						controller = Controller.getPrimary("com.pelreto.bluray.BDRemote");

	private final ActionQueue						actionQueue = new ActionQueue(8);

	/**
	 * The render thread closes this and sets it to null once the asset loader is idle, so null
	 * means the menu phase has begun.
	 */
	private GScene									scene = new LoadingScene();

	public GalleryScene								menu = new GalleryScene();

	/**
	 * Set by the render thread when the loading scene ends; until then digest ignores message
	 * 9098.
	 */
	private boolean									sceneFinished = false;

	private final Thread							thread;

	/**
	 * Checked by the render loop on every pass; set by teardown, by message 50100 and by action
	 * 1009, and it also makes digest drop 9098 messages.
	 */
	private volatile boolean						stopRequested;

	/**
	 * Raw list of ImageSlot entries, drawn by the menu on exit and each released on teardown.
	 */
	public final LinkedList							fetchedImages = new LinkedList();

	/**
	 * MessageSender tasks are submitted here rather than run inline; opened after the render
	 * thread starts and closed on teardown.
	 */
	public final Work								fetchWork = new Work("FetchMessageWork");

	/**
	 * At most one fetcher is kept, because a new 9098 request closes the previous one before
	 * opening its own.
	 */
	private ImageFetcher							fetchTask;

	private boolean									started = false;

	public FlungXlet() {
		// A Thread can be started only once, so only the first startXlet opens everything.
		thread = new Thread(this, "FX");
	}

	public void initXlet(XletContext xletContext) throws XletStateChangeException {
		this.xletContext = xletContext;
	}

	public void startXlet() throws XletStateChangeException {
		// A start after pauseXlet resumes what is still running.
		if (!started) {
			started = true;
			startAll();
		}
	}

	public void pauseXlet() {}

	/**
	 * The unconditional flag is not consulted, so every destroy call runs the full teardown.
	 */
	public void destroyXlet(boolean unconditional) throws XletStateChangeException {
		releaseResources();
	}

	/**
	 * Only what == 1 acts, and only while no conversation exists, so later calls leave the
	 * existing one in place; exceptions from Talk.discuss are printed, not rethrown.
	 */
	public void connection(final int what) {
		try {
			switch(what) {
				case 1:
					if(conversation == null) {
						Log.msg("##### Connected...");
						conversation = Talk.discuss(chatter, "com-jargon-fox-epiccoloring");
					}
					break;
				default:
					break;
			}
		} catch(final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the message id without unpacking, then unpacks into the matching message type; ids
	 * other than 50100 and 9098 are only logged.
	 */
	public void digest(final byte[] data, final int length) {
		Log.msg("##### Digested.....");
		final int id = Message.peek(data);
		Log.msg("##### digested ID " + id);
		switch(id) {
			// jump to a title
			case 50100:
				// Stops the render loop before the title changes and makes any later 9098 message
				// drop.
				stopRequested = true;
				final ValueMessage msg = new ValueMessage();
				msg.unpack(data);
				try {
					int titleNum = msg.getValue();
					Log.msg("Title Jump To "+titleNum);
					// The title number goes into register 599 before the opener starts;
					// jumpToTitle follows the same two steps.
					RegisterUtil.writeGPRegisterWithDebug(599, titleNum);
					TitleOpener opener = new TitleOpener(90);
					opener.startTitle(xletContext, true);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				break;

			// load image and show
			case 9098:
				// Fetch requests are dropped once stopping, and also until the loading scene has
				// ended.
				if (stopRequested) {
					break;
				}

				if (!sceneFinished) {
					break;
				}

				try {
					final DataMessage dataMsg = new DataMessage();
					dataMsg.unpack(data);

					String ipStr = IPV4.getDOTValue(dataMsg.timestamp);
					final URL fetchURL = new URL("http://" + ipStr + ":" + dataMsg.sequence);
					Log.msg("##### FLING...URL " + fetchURL.toString());

					// Only payload type 0 with a status other than 3 starts a fetch; any other
					// combination just logs the URL.
					if (dataMsg.payloadType == 0) {
						if (dataMsg.status != 3) {
							//need to fetch an image
							DataMessage endMsg = new DataMessage(0, 0);
							MessageSender sender = new MessageSender(this, endMsg);
							fetchWork.submit(sender);

							// Closing the old fetcher first keeps a single fetch active: a new
							// request replaces the previous one instead of waiting behind it.
							if (fetchTask != null) {
								fetchTask.close();
								fetchTask = null;
							}

							// create a new task
							fetchTask = new ImageFetcher(fetchURL.toString());
							// Results of the new fetch go to a QueueFetchHandler bound to this
							// Xlet.
							QueueFetchHandler fetchHandler = new QueueFetchHandler(this);
							fetchTask.open(fetchHandler);
						}
					}
				} catch (Exception e) {
					// An unpack failure or a malformed URL lands here and skips the fetch.
					Log.msg("##### Digested Fling Exception.....");
					e.printStackTrace();
				}
				break;

			default:
				break;
		}
		Log.msg("##### Digested End....");
	}

	public void attendance(final String stamps, final int slot, final int max) {
	}

	/**
	 * Opens resources in dependency order: device before display and controller, display before
	 * canvas, and controller before the action queue attaches to it. Any exception stops the
	 * remaining steps and is only printed, so later resources and the render thread may stay
	 * unstarted.
	 */
	private void startAll() {
		// Logging opens first so that every later step can log.
		Log.open(BluRayPaths.debugEnabled ? 1 : 0, false);
		Log.msg("FlingXlet.open");

		// Writes defaultMode (1) into register modeRegister (23); pressing ENTER later writes 2 to
		// the same register.
		RegisterUtil.writeGPRegisterWithDebug(modeRegister, defaultMode);

		try {
			// A Blu-ray device is given the Xlet context before open is called.
			if(device instanceof BDDevice) {
				((BDDevice)device).setContext(xletContext);
			}
			device.open();
			display.open(device);
			canvas.open(display);
			controller.open(device);
			actionQueue.open();
			actionQueue.attach(controller);

			final GFile xmlFile = new GFile(getXmlPath());
			GGame.open(xmlFile.getURL());

			// show loading view
			scene.open();

			Image[] myImages = new Image[]
			{
										imageSet.image00,
										imageSet.image01,
										imageSet.image02,
										imageSet.image03,
										imageSet.image04,
										imageSet.image05,
										imageSet.image06,
			};
			menu.setImages(myImages);
			menu.open();

			playback.open();
			// Passes this object as the ChatterHandler.
			chatter.open(this);

			String path = getLanguagePath();
			imageSet.open(path);
			// Queues missing assets with argument 1; the render loop keeps showing the loading
			// scene until the loader reports idle.
			imageSet.queueMissingAssets(1);
			scene.show(canvas);

			// Cleared before start so the loop's first check passes.
			stopRequested = false;
			thread.setPriority(Thread.NORM_PRIORITY);
			thread.start();

			fetchWork.open();
		} catch(final Exception e) {
			e.printStackTrace();
		}
	}

	private void handleMessage(byte[] data) {
		final int id = Message.peek(data);
		Log.msg("##### digested ID " + id);
		switch(id) {
			// jump to a title
			case 50100:
				stopRequested = true;
				final ValueMessage msg = new ValueMessage();
				msg.unpack(data);
				try {
					int titleNum = msg.getValue();
					Log.msg("Title Jump To "+titleNum);
					RegisterUtil.writeGPRegisterWithDebug(599, titleNum);
					TitleOpener opener = new TitleOpener(90);
					opener.startTitle(xletContext, true);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				break;

			// load image and show
			case 9098:
				if (stopRequested) {
					break;
				}

				if (!sceneFinished) {
					break;
				}

				try {
					final DataMessage dataMsg = new DataMessage();
					dataMsg.unpack(data);

					String ipStr = IPV4.getDOTValue(dataMsg.timestamp);
					final URL fetchURL = new URL("http://" + ipStr + ":" + dataMsg.sequence);
					Log.msg("##### FLING...URL " + fetchURL.toString());

					if (dataMsg.payloadType == 0) {
						if (dataMsg.status != 3) {
							//need to fetch an image
							DataMessage endMsg = new DataMessage(0, 0);
							MessageSender sender = new MessageSender(this, endMsg);
							fetchWork.submit(sender);

							if (fetchTask != null) {
								fetchTask.close();
								fetchTask = null;
							}
							
							// create a new task
							fetchTask = new ImageFetcher(fetchURL.toString());
							QueueFetchHandler fetchHandler = new QueueFetchHandler(this);
							fetchTask.open(fetchHandler);
						}
					}
				} catch (Exception e) {
					Log.msg("##### Digested Fling Exception.....");
					e.printStackTrace();
				}

				break;

			default:
				break;
		}
		Log.msg("##### Digested End....");
	}

	/**
	 * Stops the render thread first, waiting up to 5000 ms; if it is still alive, teardown goes on
	 * anyway and only logs a warning. The conversation ends before the chatter closes, and the
	 * work queue closes before the fetched images are released.
	 */
	private void releaseResources() {
		Log.msg("FX.stopThread");
		stopRequested = true;
		if(thread.isAlive()) {
			try {
				thread.join(5000);
			} catch(final InterruptedException e) {
				Log.msg("WARNING: FX JOIN INTERRUPTED");
			} catch(Exception e) {
				e.printStackTrace();
		}
		}
		if(thread.isAlive()) {
			Log.msg("WARNING: FX.THREAD ABANDONED");
		}

		if(conversation != null) {
			conversation.end();
			conversation = null;
		}
		chatter.close();

		fetchWork.close();

		imageSet.close();

		// free image items
		Log.msg("##### imagequeue close size: "+ fetchedImages.size());
		// Each ImageSlot closes its image and null entries are skipped; the list is emptied
		// afterwards.
		for(int index = 0; index < fetchedImages.size(); index++) {
			ImageSlot fetched = (ImageSlot) fetchedImages.get(index);
			Log.msg("##### imagequeue close fetchedimage get "+ index);
			if (fetched != null) {
				Log.msg("##### imagequeue close fetchedimage close  ");
				fetched.release();
			}
		}
		fetchedImages.clear();
		if (fetchTask != null) {
			fetchTask.close();
			fetchTask = null;
		}

		// The queue detaches from the controller before either one closes; controller, canvas,
		// display and device then close in the reverse of their opening order.
		actionQueue.detach(controller);
		actionQueue.close();
		GGame.close();
		controller.close();
		canvas.close();
		display.close();
		device.close();
		playback.close();
		// The loading scene is still open when teardown comes before loading ended.
		if (scene != null) {
			scene.close();
			scene = null;
		}
		menu.close();
		Log.msg("PEMODULE CLOSED: heap=" +
				Runtime.getRuntime().freeMemory() +
				" threads=" + Thread.activeCount());
		Log.msg("FlingXlet.close");
		Log.close();
	}

	/**
	 * Builds an absolute path under BluRayPaths.vfsRoot to the eng title folder, ending with a
	 * separator; a failing File check is logged and the path is still returned.
	 */
	private static String getLanguagePath() {
		String path = BluRayPaths.vfsRoot + BluRayPaths.jarDir + BluRayPaths.titleDir + "eng" + BluRayPaths.separator;

		try {
			File file = new File(path);
			if (file.exists() == false) {
				path = BluRayPaths.vfsRoot + BluRayPaths.jarDir + BluRayPaths.titleDir + "eng" + BluRayPaths.separator;
			}
		}
		catch (Exception e) {
			Log.msg(e);
		}

		return path;
	}

	/**
	 * Returns the gcx.xml path relative to the VFS root, jarDir + titleDir + eng + separator +
	 * gcx.xml. The existence check takes the bluray.vfs.root system property as parent directory,
	 * and exceptions are printed with the path still returned.
	 */
	private static String getXmlPath() {
		String language = "eng";
		String fileName = "gcx.xml";

		String path = BluRayPaths.jarDir + BluRayPaths.titleDir + language + BluRayPaths.separator;
		String fullpath = path + fileName;

		String root = System.getProperty("bluray.vfs.root") + BluRayPaths.separator;
		try {
			File file = new File(root, fullpath);
			if (file.exists() == false) {
				path = BluRayPaths.jarDir + BluRayPaths.titleDir + "eng" + BluRayPaths.separator;
				fullpath = path + fileName;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return fullpath;
	}

	/**
	 * Each pass either updates and renders the loading scene while assets load or, once the loader
	 * is idle, handles one queued action and sends heartbeats. The loop ends when stopRequested is
	 * set or when action 1009 returns early. Any Throwable ends the thread after printing.
	 */
	public void run() {
		Log.msg("FX.THREAD RUNNING...");
		try {
			long lastHeartBeat = System.currentTimeMillis();
			long time = lastHeartBeat;
			while(stopRequested == false) {
				time = System.currentTimeMillis();
				if (!imageSet.isIdle()) {
					scene.update(actionQueue);
					scene.render(canvas);
				} else {
					// First idle pass only: closes the loading scene, discards input queued during
					// loading, draws the menu with no slots and sets sceneFinished, which lets
					// digest accept 9098 messages.
					if (scene != null) {
						scene.close();
						scene = null;
						actionQueue.flush();
						menu.drawFrames(canvas, new ImageSlot[0]);
						sceneFinished = true;
					}

					// image set is idle: handle menu input
					Action latest;
					// Only the head action is examined on each pass; anything other than idiom
					// 2010 with id 1009 is popped and discarded.
					if((latest = actionQueue.peek()) != null) {
						if (latest.idiom == 2010) {
							switch(latest.id) {
								case 1009:
									// Setting the flag and then returning means the thread ends
									// right after the exit item is handled.
									stopRequested = true;
									Log.msg("##### Pressed ENTER...");

									RegisterUtil.writeGPRegisterWithDebug(modeRegister, 2);

									menu.update(actionQueue);
									// Draws the menu once more with every fetched slot before
									// leaving; toArray with a sized ImageSlot array yields the
									// typed array that drawFrames takes.
									menu.drawFrames(canvas, (ImageSlot[])fetchedImages.toArray(new ImageSlot[fetchedImages.size()]));
									actionQueue.flush();
									// Input is flushed and switched off so nothing more is
									// processed during the title change.
									actionQueue.off();
									final GMenuItem exitItem = menu.getExitItem();
									handleMenuItem(exitItem);
									return;
								default:
									break;
							}
						}
						actionQueue.pop();
					}
					// While a conversation exists, a DataMessage(0, 3) is submitted at most once
					// per 1000 ms from the previous one. With passes at 0, 41, …, 984 and 1025 ms,
					// the first send comes at 1025.
					if (conversation != null) {
						if (time - lastHeartBeat >= 1000) {
							lastHeartBeat = time;
							DataMessage hbMsg = new DataMessage(0, 3);
							MessageSender sender = new MessageSender(this, hbMsg);
							fetchWork.submit(sender);
						}
					}
				}

				// Sleeps for what is left of a 41 ms frame: a pass that took 10 ms sleeps 31 ms,
				// while one that took 50 ms gives -9 and skips sleeping. The upper clamp covers a
				// clock that moved backwards, which would give more than 41.
				long sleepMs = 41L - ( System.currentTimeMillis() - time );
				if(sleepMs > 0) {
					if(sleepMs > 41L) {
						sleepMs = 41L;
					}
					try {
						Thread.sleep(sleepMs);
					} catch (final InterruptedException e) {
					}
				}
			}
		} catch (final Throwable t) {
			t.printStackTrace();
		}
		Log.msg("FX.THREAD DONE.");
	}

	private final void runLoop() {
		Log.msg("FX.THREAD RUNNING...");
		try {
			long lastHeartBeat = System.currentTimeMillis();
			long time = lastHeartBeat;
			while(stopRequested == false) {
				time = System.currentTimeMillis();
				if (!imageSet.isIdle()) {
					scene.update(actionQueue);
					scene.render(canvas);
				} else {
					if (scene != null) {
						scene.close();
						scene = null;
						actionQueue.flush();
						menu.drawFrames(canvas, new ImageSlot[0]);
						sceneFinished = true;
					}

					// image set is idle: handle menu input
					Action latest;
					if((latest = actionQueue.peek()) != null) {
						if (latest.idiom == 2010) {
							switch(latest.id) {
								case 1009:
									stopRequested = true;
									Log.msg("##### Pressed ENTER...");

									RegisterUtil.writeGPRegisterWithDebug(modeRegister, 2);

									menu.update(actionQueue);
									menu.drawFrames(canvas, (ImageSlot[])fetchedImages.toArray(new ImageSlot[fetchedImages.size()]));
									actionQueue.flush();
									actionQueue.off();
									final GMenuItem exitItem = menu.getExitItem();
									handleMenuItem(exitItem);
									return;
								default:
									break;
							}
						}
						actionQueue.pop();
					}
					if (conversation != null) {
						if (time - lastHeartBeat >= 1000) {
							lastHeartBeat = time;
							DataMessage hbMsg = new DataMessage(0, 3);
							MessageSender sender = new MessageSender(this, hbMsg);
							fetchWork.submit(sender);
						}
					}
				}

				long sleepMs = 41L - ( System.currentTimeMillis() - time );
				if(sleepMs > 0) {
					if(sleepMs > 41L) {
						sleepMs = 41L;
					}
					try {
						Thread.sleep(sleepMs);
					} catch (final InterruptedException e) {
					}
				}
			}
		} catch (final Throwable t) {
			t.printStackTrace();
		}
		Log.msg("FX.THREAD DONE.");
	}

	/**
	 * A null item or null reference does nothing; only references starting with title: act, and
	 * any other reference logs an empty acknowledgement.
	 */
	private void handleMenuItem(GMenuItem item) {
		if (item == null) {
			return;
		}

		if (null != item.reference) {
			String command = item.reference;
			String ack = "";
			if (command.startsWith("title:")) {
				ack = jumpToTitle(command);
			}

			Log.msg(ack);
		}
	}

	/**
	 * Takes the text after title:, so title:3 gives 3, writes it to register 599 and starts the
	 * title through a TitleOpener(90). A non-numeric suffix throws NumberFormatException, which is
	 * printed, and the acknowledgement text is returned either way.
	 */
	private String jumpToTitle(String command) {
		int prefixLen = "title:".length();
		String titleText = command.substring(prefixLen);

		String rc = "Command Received: jump to title " + titleText;

		try {
			int titleNum = Integer.parseInt(titleText);
			Log.msg("Title Jump To "+titleNum);
			RegisterUtil.writeGPRegisterWithDebug(599, titleNum);
			TitleOpener opener = new TitleOpener(90);
			opener.startTitle(xletContext, true);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return rc;
	}

	private void startThread() {
		stopRequested = false;
		thread.setPriority(Thread.NORM_PRIORITY);
		thread.start();
	}

	private void stopThread() {
		Log.msg("FX.stopThread");
		stopRequested = true;
		if(thread.isAlive()) {
			try {
				thread.join(5000);
			} catch(final InterruptedException e) {
				Log.msg("WARNING: FX JOIN INTERRUPTED");
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		if(thread.isAlive()) {
			Log.msg("WARNING: FX.THREAD ABANDONED");
		}
	}
}
