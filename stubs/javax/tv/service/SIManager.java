/*
 * Stand-in for the Blu-ray player (a device these machines lack): gives the Title of a title locator.
 */
package javax.tv.service;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.davic.net.Locator;

public class SIManager {
	public static SIManager createInstance() {
		return new SIManager();
	}

	public Service getService(final Locator locator) {
		return new Title(((BDLocator) locator).getTitleNumber());
	}
}
