/*
 * Stand-in for the Blu-ray player (a device these machines lack): gives the default HScene, a new window after each dispose.
 */
package org.havi.ui;

public class HSceneFactory {
	private static final HSceneFactory	INSTANCE = new HSceneFactory();

	private HScene						scene;

	public static HSceneFactory getInstance() {
		return INSTANCE;
	}

	public synchronized HScene getDefaultHScene() {
		if(scene == null) {
			scene = new HScene();
		}
		return scene;
	}

	public synchronized void dispose(final HScene disposed) {
		disposed.window.dispose();
		if(disposed == scene) {
			scene = null;
		}
	}
}
