package com.pelreto.cedp;

import java.util.LinkedList;

/**
 * Holds the actions of its attached controllers, oldest first, up to its capacity: an action that
 * comes while it is full is dropped. It takes actions from open() until off() or close().
 */
public final class ActionQueue {
	private final int			capacity;

	private final LinkedList	actions = new LinkedList();

	private boolean				taking = false;

	public ActionQueue(final int capacity) {
		this.capacity = capacity;
	}

	public final synchronized void open() {
		taking = true;
	}

	public final void attach(final Controller controller) {
		controller.attach(this);
	}

	public final void detach(final Controller controller) {
		controller.detach(this);
	}

	public final synchronized void close() {
		taking = false;
		actions.clear();
	}

	/**
	 * The oldest action, left in the queue, or null.
	 */
	public final synchronized Action peek() {
		return actions.isEmpty() ? null : (Action) actions.getFirst();
	}

	/**
	 * Takes the oldest action out of the queue; null when there is none.
	 */
	public final synchronized Action pop() {
		return actions.isEmpty() ? null : (Action) actions.removeFirst();
	}

	public final synchronized void flush() {
		actions.clear();
	}

	public final synchronized void off() {
		taking = false;
	}

	final synchronized void take(final Action action) {
		if(taking && (actions.size() < capacity)) {
			actions.addLast(action);
		}
	}
}
