package com.pelreto.cedp;

import com.pelreto.bluray.BDDevice;

import java.awt.Container;

/**
 * The device the program runs on: its screen, on which displays show and from which controllers
 * take input.
 */
public abstract class Device {
	private static Device		local;

	/**
	 * This build runs on a Blu-ray player, so the local device is a BDDevice.
	 */
	public static synchronized Device getLocalDevice() {
		if(local == null) {
			local = new BDDevice();
		}
		return local;
	}

	public abstract void open();

	public abstract void close();

	/**
	 * The screen while the device is open, else null.
	 */
	public abstract Container getScreen();
}
