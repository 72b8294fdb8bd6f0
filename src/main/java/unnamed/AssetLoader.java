/*
 * Loads a fixed set of images on a background thread. open fixes the asset directory and starts
 * the thread. queueMissingAssets pushes each of the first four images that lacks a positive size,
 * then wakes the thread. run moves the queue head forward one step at a time, sleeping 250 ms
 * between steps and waiting on the thread's monitor when the queue is empty. Callers and that
 * thread share loadState and the running and stopping flags, and close stops the thread before
 * closing the images.
 */
package unnamed;

import com.pelreto.cedp.Image;
import com.pelreto.x.DBG;

public final class AssetLoader
	implements Runnable {

	public final Image image00 = new Image("M00");

	public final Image image01 = new Image("M01");

	public final Image image02 = new Image("M02");

	public final Image image03 = new Image("M03");

	public final Image image04 = new Image("M04");

	public final Image image05 = new Image("M05");

	public final Image image06 = new Image("M06");

	private Image image07 = new Image("M07");

	private Image image08 = new Image("M08");

	private Image image09 = new Image("M09");

	public final void open(final String path) {
		DBG.msg("Assets.open");
		try {
			// Appends the separator only when it is missing, so later loads can put a file name
			// straight after the path.
			assetPath = path;
			if (!assetPath.endsWith(BluRayPaths.separator))
				assetPath = assetPath + BluRayPaths.separator;
			queue.clear();
			loadState = 0;
			running = true;
			stopping = false;
			thread.setPriority(Thread.NORM_PRIORITY);
			// A Thread object can be started only once; a repeated open throws
			// IllegalThreadStateException here, which the catch below logs.
			thread.start();
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
	}

	public final void queueMissingAssets(int showNumber) {
		// An image that already has a positive width and height is skipped, so images that are
		// already open are not loaded twice.
		if (!isLoaded(image00))
			queue.push(new AssetImage(image00));

		if (!isLoaded(image01))
			queue.push(new AssetImage(image01));

		if (!isLoaded(image02))
			queue.push(new AssetImage(image02));

		if (!isLoaded(image03))
			queue.push(new AssetImage(image03));

		wakeThread();
	}

	private int getLoadState() {
		return (loadState);
	}

	//...........................................................
	// THREAD
	//...........................................................

	private boolean isRunning() {
		return (this.running);
	}

	public final boolean isIdle() {
		return (queue.isEmpty());
	}

	public final void close() {
		DBG.msg("Assets.close");
		try {
			stopping = true;
			// Stops the worker first, so it is not opening an image while the images are being
			// closed.
			stopThread();
			running = true;
			queue.clear();
			image09.close();
			image08.close();
			image07.close();
			image06.close();
			image05.close();
			image04.close();
			image03.close();
			image02.close();
			image01.close();
			image00.close();
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
	}

	private static boolean isLoaded(final Image image) {
		boolean loaded = false;
		try {
			loaded = (
				(image.width() > 0) &&
				(image.height() > 0));
			if (loaded)
				DBG.msg("Assets.loaded: already loaded " + image.name);
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
		return (loaded);
	}

	private void startThread() {
		stopping = false;						//release thread loop
		thread.setPriority(Thread.NORM_PRIORITY);
		thread.start();							//start thread
	}

	private void wakeThread() {
		try {
			synchronized (thread) {
				// notify needs the thread's monitor, the same one waitForWork waits on; without
				// holding that lock it would throw IllegalMonitorStateException.
				thread.notify();
			}
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
	}

	public final void run() {
		DBG.msg("ASS.THREAD RUNNING...");
		try {
			while (!this.stopping) {
				if (!this.queue.isEmpty()) {
					// While items remain, running stays false and bit 0 of loadState stays set.
					// Once the queue is empty, running turns true and waitForWork clears the bit.
					this.running = false;
					this.loadState |= 1;
					this.processOne();
					try {
						// An item that is loaded but not yet ready is left at the head, so it is
						// checked again every 250 ms until it is ready.
						Thread.sleep(250L);
					} catch (final InterruptedException ignore) {
					}
				} else {
					this.running = true;
					this.waitForWork();
				}
			}
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
		DBG.msg("ASS.THREAD DONE.");
	}

	private void runLoop() {
		DBG.msg("ASS.THREAD RUNNING...");
		try {
			while (!stopping) {
				if (!queue.isEmpty()) {
					running = false;		//loading in progress
					loadState |= 1;
					AssetImage image;
					if ((image = queue.peek()) != null) {
						try {
							if (!image.isLoaded()) {
								if (!image.load(assetPath)) {
									DBG.msg("NOTE: UNABLE TO PREPARE " + image);
									queue.pull(image);
								}
							} else if (image.isReady()) {
								image.getImage().open(image.getAwtImage());
								switch (image.getTrackerId()) {
									case 1:
										loadState |= (1 << 4);
										break;
									case 2:
										loadState |= (1 << 8);
										break;
									case 3:
										loadState |= (1 << 12);
										break;
									case 4:
										loadState |= (1 << 16);
										break;
									case 5:
										loadState |= (1 << 20);
										break;
									case 6:
										loadState |= (1 << 24);
										break;
								}
								image.unload(false);
								queue.pull(image);
							}
						} catch (final Exception failure) {
							queue.pull(image);
							DBG.msg(failure);
						}
					}
					try {
						Thread.sleep(250L);
					} catch (final InterruptedException ignore) {
					}
				} else {
					running = true;
					waitForWork();
				}
			}
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
		DBG.msg("ASS.THREAD DONE.");
	}

	/**
	 * Moves the head item forward by one step and removes it only when it is finished or has
	 * failed. An unloaded item is loaded from assetPath and dropped if that fails. A ready item is
	 * opened into its Image, recorded in loadState, unloaded and pulled. An item that is loaded
	 * but not ready stays for the next pass.
	 */
	private void processOne() {
		AssetImage image;
		if ((image = queue.peek()) == null)
			return;
		try {
			if (!image.isLoaded()) {
				if (!image.load(assetPath)) {
					DBG.msg("NOTE: UNABLE TO PREPARE " + image);
					queue.pull(image);
				}
			} else if (image.isReady()) {
				image.getImage().open(image.getAwtImage());
				// Tracker ids 1 to 6 set bits 4, 8, 12, 16, 20 and 24; id 3, for example, sets 1
				// << 12, which is 0x1000. Other ids set no bit.
				switch (image.getTrackerId()) {
					case 1:
						loadState |= (1 << 4);
						break;
					case 2:
						loadState |= (1 << 8);
						break;
					case 3:
						loadState |= (1 << 12);
						break;
					case 4:
						loadState |= (1 << 16);
						break;
					case 5:
						loadState |= (1 << 20);
						break;
					case 6:
						loadState |= (1 << 24);
						break;
				}
				image.unload(false);
				queue.pull(image);
			}
		} catch (final Exception failure) {
			// Pulling the item on any exception keeps a failing item from holding the head and
			// blocking the items behind it.
			queue.pull(image);
			DBG.msg(failure);
		}
	}

	private void waitForWork() {
		DBG.msg("Assets.chill");
		try {
			this.loadState &= ~(1);
			synchronized (thread) {
				// Checked under the same lock that stopThread and wakeThread notify on, so a stop
				// request or an item queued before this point skips the wait.
				if (!stopping && queue.isEmpty()) {
					thread.wait();
				}
			}
		} catch (final InterruptedException ignore) {
		}
	}

	private void stopThread() {
		stopping = true;
		// A live thread is woken so it leaves waitForWork, then given up to 2500 ms to end.
		if (thread.isAlive()) {
			try {
				wakeThread();
				thread.join(2500L);
			} catch (final InterruptedException ignore) {
			} catch (final Exception failure) {
				DBG.msg(failure);
			}
		}
		if (thread.isAlive()) {
			DBG.msg("WARNING: ASS.THREAD ABANDONED");
		}
	}

	private final AssetQueue queue = new AssetQueue(this);
	private final Thread thread = new Thread(this, "ASS");

	private volatile boolean running;
	private String assetPath;
	private volatile boolean stopping;
	private int loadState;

}
