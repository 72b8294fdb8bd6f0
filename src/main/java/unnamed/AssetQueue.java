/*
 * A first-in, first-out queue of AssetImage that holds no two equal entries. Every list operation
 * locks on the list itself, and size is a volatile copy updated inside that lock so isEmpty() can
 * read it without locking. push adds at the tail unless an equal image is already queued, peek
 * returns the head without removing it, pull removes a given image, and clear unloads and flushes
 * every queued image before emptying the list.
 */
package unnamed;

import com.pelreto.x.DBG;

import java.util.Iterator;
import java.util.LinkedList;

final class AssetQueue {
	
	private LinkedList queue = new LinkedList();
	private volatile int size = 0;
	
	private AssetLoader assets;
	
	AssetQueue(AssetLoader assets) {
		
	}

	final boolean isEmpty() {
		return size == 0;
	}
	
	final void push(AssetImage imageIn) {
		boolean pushed = false;
		synchronized (queue) {
			// contains uses AssetImage.equals, so a second wrapper of the same Image is rejected
			// as a duplicate.
			if (!queue.contains(imageIn)) {
				queue.addLast(imageIn);
				size = queue.size();
				pushed = true;
			}
			else {
				DBG.msg("WARNING: XImage already on XQueue: "+ imageIn);
			}
		}
		if (pushed) {
			DBG.msg("Assets.XQueue.push "+ imageIn);
		}
	}
	
	/**
	 * Returns null when the queue is empty.
	 */
	final AssetImage peek() {
		AssetImage image = null;
		synchronized (queue) {
			if (!queue.isEmpty()) {
				image = (AssetImage) queue.getFirst();
			}
		}
		return image;
	}

	final void pull(AssetImage imageIn) {
		// A null argument is ignored.
		if (imageIn == null) {
			return;
		}
		boolean pulled = false;
		synchronized (queue) {
			if (queue.contains(imageIn)) {
				
				queue.remove(imageIn);
				size = queue.size();
				pulled = true;
			}
		}
		if (pulled) {
			DBG.msg("Assets.XQueue.pull "+ imageIn);
		}
	}
	
	final void clear() {
		synchronized (queue) {
			if (!queue.isEmpty()) {
				Iterator iter = queue.iterator();
				while (iter != null && iter.hasNext()) {
					Object object = iter.next();
					if (object instanceof AssetImage) {
						AssetImage assetImage = (AssetImage) object;
						assetImage.unload(true);
					}
				}
			}
			queue.clear();
			size = queue.size();
		}
	}
}
