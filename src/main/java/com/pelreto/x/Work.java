package com.pelreto.x;

import com.pelreto.cedp.Log;

import java.util.LinkedList;

/**
 * A named worker thread that runs submitted work in order. Work submitted before open() waits for
 * it; close() stops the thread and drops what has not run.
 */
public final class Work implements Runnable {
	private final LinkedList	queue = new LinkedList();

	private final Thread		thread;

	private boolean				closed = false;

	public Work(final String name) {
		thread = new Thread(this, name);
		thread.setDaemon(true);
	}

	public final void open() {
		thread.start();
	}

	public final void submit(final Runnable work) {
		synchronized(queue) {
			if(!closed) {
				queue.addLast(work);
				queue.notify();
			}
		}
	}

	public final void close() {
		synchronized(queue) {
			closed = true;
			queue.clear();
			queue.notify();
		}
		if(thread.isAlive() && (thread != Thread.currentThread())) {
			try {
				thread.join(1000L);
			} catch(final InterruptedException e) {
			}
		}
	}

	public final void run() {
		while(true) {
			final Runnable work;
			synchronized(queue) {
				while(!closed && queue.isEmpty()) {
					try {
						queue.wait();
					} catch(final InterruptedException e) {
					}
				}
				if(closed) {
					return;
				}
				work = (Runnable) queue.removeFirst();
			}
			try {
				work.run();
			} catch(final RuntimeException e) {
				Log.msg(e);
			}
		}
	}
}
