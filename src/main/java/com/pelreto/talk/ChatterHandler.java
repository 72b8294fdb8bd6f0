package com.pelreto.talk;

/**
 * Told by a Chatter of its connection and of each message it receives.
 */
public interface ChatterHandler {
	/**
	 * 1 once connected to the talk server, 0 when the connection is lost.
	 */
	void connection(int what);

	void digest(byte[] data, int length);

	void attendance(String stamps, int slot, int max);
}
