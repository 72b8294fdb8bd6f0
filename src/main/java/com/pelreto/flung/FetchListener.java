/*
 * Callback interface for an ImageFetcher, receiving fetched images and a finish notice.
 */
package com.pelreto.flung;

import java.awt.Image;
import java.io.IOException;

public interface FetchListener {
    void onImage(ImageFetcher task, Image img) throws IOException;
    void onFinished(ImageFetcher task);
}
