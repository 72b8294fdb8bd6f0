/*
 * Stand-in for the Blu-ray player (a device these machines lack): a locator of the disc's media.
 */
package org.davic.net;

public abstract class Locator {
	public abstract String toExternalForm();
}
