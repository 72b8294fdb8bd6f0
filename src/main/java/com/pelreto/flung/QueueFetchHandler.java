/*
 * Keeps fetched images in xlet.fetchedImages as a rotating set of slots numbered 0 to 2, redraws
 * the menu frames after each one, and when a fetch ends, queues on fetchWork a DataMessage chosen
 * by whether the image was accepted.
 */
package com.pelreto.flung;

import com.pelreto.cedp.Log;

import java.awt.Image;
import java.io.IOException;

import unnamed.DataMessage;

final class QueueFetchHandler implements FetchListener {

	private final FlungXlet xlet;
	
	QueueFetchHandler(FlungXlet xlet) {
		this.xlet = xlet;
	}
	
    public final void onImage(ImageFetcher sender, Image image) throws IOException {
        try {
        	Log.msg("READY: "+ image.getWidth(null) + "x" +  image.getHeight(null));
        	
    		// The next slot number follows the newest one and wraps at 3: an empty list gives 0,
    		// and a last index of 2 gives 3, which becomes 0.
    		int nextIndex = 0;
    		if (!xlet.fetchedImages.isEmpty()) {
    			nextIndex = ((ImageSlot) xlet.fetchedImages.getLast()).getIndex() + 1;
    			if (nextIndex >= 3) {
    				nextIndex = 0;
    			}
    		}
    		
        	com.pelreto.cedp.Image flungImage = new com.pelreto.cedp.Image("FlungImage:"+ nextIndex);
            flungImage.open(image);
            ImageSlot newSlot = new ImageSlot(flungImage, nextIndex);
            
            // Once three or more slots are held, the oldest is removed and released before the new
            // one is added.
            if (xlet.fetchedImages.size() >= 3) {
            	ImageSlot oldSlot = (ImageSlot) xlet.fetchedImages.getFirst();
            	if (oldSlot != null) {
            		xlet.fetchedImages.remove(oldSlot);
            		oldSlot.release();
            	}
            }
            
            xlet.fetchedImages.add(newSlot);
            
            
            Log.msg("##### imagequeue added size: "+ xlet.fetchedImages.size());
            xlet.menu.drawFrames(xlet.canvas, (ImageSlot[]) xlet.fetchedImages.toArray(new ImageSlot[xlet.fetchedImages.size()]));
            
            // Reached only if nothing above threw; onFinished reads this to pick its message.
            sender.state = 0;
		}
		catch (IOException e) {
			Log.msg(e);
			throw e;
		}
		catch (Exception e) {
			Log.msg(e);
		}
    }
    /**
     * Called from ImageFetcher's finally block, so it runs after onImage whether or not the fetch
     * worked; state is still 1 unless onImage reached its end.
     */
    public final void onFinished(ImageFetcher sender) {
    	Log.msg("ENDED");
    	DataMessage dm = null;
    	if (sender.state == 0) {
    		dm = new DataMessage(0, 1);
    	}
    	else {
    		dm = new DataMessage(0, 2);
    	}
    	MessageSender sr = new MessageSender(xlet, dm);
		xlet.fetchWork.submit(sr);
    }
}
