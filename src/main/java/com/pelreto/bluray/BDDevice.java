package com.pelreto.bluray;

import com.pelreto.cedp.Device;

import java.awt.Container;

import javax.tv.xlet.XletContext;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * A Blu-ray player: its screen is the graphics plane, the default HScene, which also takes the
 * remote's keys.
 */
public final class BDDevice extends Device {
	private XletContext		context;

	private HScene			scene;

	public final void setContext(final XletContext context) {
		this.context = context;
	}

	public final void open() {
		scene = HSceneFactory.getInstance().getDefaultHScene();
		scene.setVisible(true);
	}

	public final void close() {
		if(scene != null) {
			scene.setVisible(false);
			HSceneFactory.getInstance().dispose(scene);
			scene = null;
		}
	}

	public final Container getScreen() {
		return scene;
	}
}
