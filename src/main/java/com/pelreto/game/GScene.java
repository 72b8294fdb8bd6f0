package com.pelreto.game;

import com.pelreto.cedp.ActionQueue;
import com.pelreto.cedp.Canvas;

import java.io.IOException;

/**
 * A scene of the game: opened, shown on a canvas, updated from the input and rendered each frame,
 * hidden and closed.
 */
public abstract class GScene {
	public abstract void open() throws IOException;

	public void show(final Canvas canvas) {}

	public abstract void update(ActionQueue queue);

	public abstract void render(Canvas canvas, boolean backgroundIsStale, boolean foregroundIsStale);

	/**
	 * Renders a frame in which only the foreground changed.
	 */
	public final void render(final Canvas canvas) {
		render(canvas, false, true);
	}

	public void hide(final Canvas canvas) {}

	public abstract void close();
}
