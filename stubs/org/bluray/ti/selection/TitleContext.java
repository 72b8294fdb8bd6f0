/*
 * Stand-in for the Blu-ray player (a device these machines lack): starts a title, as the player does.
 */
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.ti.Title;

public interface TitleContext extends ServiceContext {
	void start(Title title, boolean restart);
}
