/*
 * Stand-in for the Blu-ray player (a device these machines lack): the player's registers, 4096 GPRs and 128 PSRs, kept in memory.
 */
package org.bluray.system;

public class RegisterAccess {
	private static final RegisterAccess	INSTANCE = new RegisterAccess();

	private final int[]					gprs = new int[4096];

	private final int[]					psrs = new int[128];

	public static RegisterAccess getInstance() {
		return INSTANCE;
	}

	public synchronized int getPSR(final int id) {
		return psrs[id];
	}

	public synchronized int getGPR(final int id) {
		return gprs[id];
	}

	public synchronized void setGPR(final int id, final int value) {
		gprs[id] = value;
	}
}
