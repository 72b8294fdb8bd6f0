package com.pelreto.game;

import com.pelreto.cedp.Canvas;
import com.pelreto.cedp.Image;
import com.pelreto.cedp.Rectangle;

import java.util.HashMap;
import java.util.Map;

/**
 * The named areas of a picture: area name to its Rectangle in the picture.
 */
public final class GImageMap {
	public final Map		areas = new HashMap();

	/**
	 * Draws the named area of the image at (x, y), at its own size; an unknown area draws nothing.
	 */
	public final void draw(final Image image, final Canvas canvas, final String area, final int x, final int y, final float alpha) {
		final Rectangle region = (Rectangle) areas.get(area);
		if(region != null) {
			canvas.drawDrawable(image, region.x, region.y, region.w, region.h, x, y, region.w, region.h, alpha, 0);
		}
	}
}
