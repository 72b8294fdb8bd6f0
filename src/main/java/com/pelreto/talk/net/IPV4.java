package com.pelreto.talk.net;

public final class IPV4 {
	/**
	 * The dotted form "a.b.c.d" of the IPv4 address in the low 32 bits, a in the highest byte.
	 */
	public static String getDOTValue(final long address) {
		return ((address >> 24) & 0xFF) + "." + ((address >> 16) & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + (address & 0xFF);
	}

	private IPV4() {}
}
