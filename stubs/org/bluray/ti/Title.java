/*
 * Stand-in for the Blu-ray player (a device these machines lack): a title of the disc, by its number.
 */
package org.bluray.ti;

import javax.tv.service.Service;

public class Title implements Service {
	private final int		number;

	public Title(final int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}
}
