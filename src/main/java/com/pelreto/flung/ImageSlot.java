/*
 * Pairs a fetched Image with its index; release closes the image and drops the reference, so
 * getImage then returns null.
 */
package com.pelreto.flung;

import com.pelreto.cedp.Image;

public final class ImageSlot {
	private Image image;

	private int index;

	public ImageSlot(Image image, int index) {
		this.image = image;
		this.index = index;
	}

	public final Image getImage() {
		return this.image;
	}

	public final int getIndex() {
		return this.index;
	}

	public final void release() {
		this.image.close();
		this.image = null;
	}
}
