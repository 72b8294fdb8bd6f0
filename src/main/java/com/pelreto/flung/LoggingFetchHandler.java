/*
 * A FetchListener that only logs: onImage reports the image's width and height and then flushes
 * it, and onFinished logs that the fetch ended.
 */
package com.pelreto.flung;

import com.pelreto.cedp.Log;

import java.awt.Image;

final class LoggingFetchHandler implements FetchListener {
    public final void onImage(ImageFetcher sender, Image image) {
        try {
        	Log.msg("READY: "+ image.getWidth(null) + "x" +  image.getHeight(null));
        	image.flush();
		}
		catch (Exception e) {
			Log.msg(e);
		}
    }
    public final void onFinished(ImageFetcher sender) {
    	Log.msg("ENDED");
    }
}
