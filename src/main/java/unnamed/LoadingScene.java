/*
 * Shows a looping loading animation. open loads LOADING.png from the class path and names four 267
 * by 271 pixel regions of it. update moves a frame counter from 1 to 8 and back to 1, and render
 * clears the top-left corner and draws the region for the current frame.
 */
package unnamed;

import com.pelreto.cedp.ActionQueue;
import com.pelreto.cedp.Canvas;
import com.pelreto.cedp.Image;
import com.pelreto.cedp.Rectangle;
import com.pelreto.game.GScene;
import com.pelreto.x.DBG;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class LoadingScene
	extends GScene {

	@Override
	public final void open() {
		try {
			final ClassLoader classLoader = this.getClass().getClassLoader();
			final URL loadingImageURL = classLoader.getResource("LOADING.png");
			loadingImage.open(loadingImageURL);
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
		rectangles.put("1", new Rectangle(0, 0, 267, 271));
		rectangles.put("2", new Rectangle(0, 272, 267, 271));
		rectangles.put("3", new Rectangle(0, 544, 267, 271));
		rectangles.put("4", new Rectangle(268, 0, 267, 271));
	}

	@Override
	public final void show(final Canvas canvas) {
		frame = 1;
		frameStep  = 1;
		drawRegion(canvas, "1", 0, 0);
	}

	@Override
	public final void update(final ActionQueue queue) {
		// Wraps 8 back to 1, so with frameStep 1 the frames run 1 to 8 and then repeat.
		frame += frameStep;
		if (frame > 8)
			frame = 1;
	}

	@Override
	public final void render(
		final Canvas canvas,
		final boolean backgroundIsStale,
		final boolean foregroundIsStale) {
		canvas.clip(0, 0, 1920, 1080);
		canvas.clear(0, 0, 267, 271);
		String key = "1";
		// Each region covers two frames: frames 1–2 use region "1", 3–4 use "2", 5–6 use "3" and
		// 7–8 use "4".
		if (frame <= 2)
			key = "1";
		else if (frame <= 4)
			key = "2";
		else if (frame <= 6)
			key = "3";
		else if (frame <= 8)
			key = "4";
		drawRegion(canvas, key, 0, 0);
		canvas.flush();
	}

	@Override
	public final void hide(final Canvas canvas) {
		canvas.clear(0, 0, 1920, 1080);
		canvas.flush();
	}

	@Override
	public final void close() {
		try {
			loadingImage.close();
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
		rectangles.clear();
	}

	private void drawRegion(
		final Canvas canvas,
		final String key,
		final int ox,
		final int oy) {
		final Rectangle rc;
		// A missing key draws nothing, as happens after close has cleared the map.
		if ((rc = (Rectangle) rectangles.get(key)) != null) {
			canvas.drawDrawable(
				loadingImage,
				rc.x,
				rc.y,
				rc.w,
				rc.h,
				0,
				0,
				rc.w,
				rc.h,
				1.0f,
				1);
		}
	}

	private final Map rectangles = new HashMap();

	private final Image loadingImage = new Image("loading");

	private int frame;
	private int frameStep;
	private int frameCount;

}
