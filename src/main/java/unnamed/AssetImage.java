/*
 * Pairs a cedp Image with a PNG loaded through one MediaTracker shared by every instance; each
 * instance takes its own tracker id from a static counter when built. load() creates the AWT image
 * from dir + name + ".png" and starts loading without waiting, isReady() polls the tracker, and
 * unload() removes the image and can flush it. Equality and hash follow the wrapped Image, so two
 * wrappers of equal Images count as the same entry in a collection.
 */
package unnamed;

import com.pelreto.cedp.Image;
import com.pelreto.x.DBG;

import java.awt.Container;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

final class AssetImage {
	
	private static final MediaTracker tracker = new MediaTracker(new Container());
	private static int idCounter = 0;

	private final String label;
	private final int trackerId;
	
	private final Image image;
	private java.awt.Image awtImage;
	
	final int getTrackerId() {
		return trackerId;
	}
	
	final Image getImage() {
		return image;
	}

	final java.awt.Image getAwtImage() {
		return awtImage;
	}
	
	final boolean isLoaded() {
		return awtImage != null;
	}
	
	AssetImage(final Image image) 
			throws IllegalArgumentException {
		
		if (image == null) {
			throw new IllegalArgumentException();
		}
		
		// Ids start at 0 and go up by one per instance, so the first image named logo gets the
		// label "logo.0".
		trackerId = idCounter++;
		this.image = image;
		label = this.image.name +"."+ trackerId;
	}
	
	final boolean load(final String dir) {
		DBG.msg("Assets.XImage.prepare "+ label);
		boolean success = false;
		try {
			// dir is joined directly, so it must end with a separator: "/res/" and "logo" give
			// "/res/logo.png".
			File imageFile = new File(dir + image.name +".png");
			if (imageFile.exists()) {
				awtImage = Toolkit.getDefaultToolkit().createImage(dir + image.name +".png");
				if (awtImage != null) {
					tracker.addImage(awtImage, trackerId);
					// Passing true starts the load without blocking; load() therefore reports true
					// when loading has begun, not when it has finished, which isReady() tells.
					tracker.checkID(trackerId, true);
					success = true;
				}
			}
		}
		catch (Exception e) {
			DBG.msg(e);
		}
		return success;
	}
	
	final boolean isReady() {
		return tracker.checkID(trackerId);
	}
	
	final void unload(final boolean flush) {
		if (awtImage != null) {
			DBG.msg("Assets.XImage.release "+ label);
			tracker.removeImage(awtImage);
			if (flush) {
				awtImage.flush();
			}
			// After this, isLoaded() is false and getAwtImage() returns null until load() is
			// called again.
			awtImage = null;
		}
	}
	
	public final boolean equals(final Object object) {
		if (object instanceof AssetImage) {
			AssetImage other = (AssetImage) object;
			if (image == null) {
				return this == other;
			}
			else {
				return image.equals(other.image);
			}
		}
		return false;
	}
	
	public final int hashCode() {
		if (image != null) {
			return image.hashCode();
		}
		return super.hashCode();
	}
	
	public final String toString() {
		return label;
	}
}
