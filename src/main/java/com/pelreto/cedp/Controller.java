package com.pelreto.cedp;

import java.util.ArrayList;
import java.util.List;

/**
 * An input controller. It hands each action it makes to the action queues attached to it.
 */
public abstract class Controller {
	private final List		queues = new ArrayList();

	/**
	 * Creates the controller of the named class.
	 */
	public static Controller getPrimary(final String className) {
		try {
			return (Controller) Class.forName(className).newInstance();
		} catch(final Exception e) {
			throw new IllegalArgumentException("no controller " + className + ": " + e);
		}
	}

	public abstract void open(Device device);

	public abstract void close();

	final void attach(final ActionQueue queue) {
		synchronized(queues) {
			queues.add(queue);
		}
	}

	final void detach(final ActionQueue queue) {
		synchronized(queues) {
			queues.remove(queue);
		}
	}

	protected final void post(final Action action) {
		synchronized(queues) {
			for(int i = 0; i < queues.size(); i++) {
				((ActionQueue) queues.get(i)).take(action);
			}
		}
	}
}
