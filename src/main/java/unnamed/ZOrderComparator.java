/*
 * Orders gallery menu items by ascending z value, so GalleryScene's sorted list paints lower
 * layers first.
 */
package unnamed;

import com.pelreto.game.GMenuItem;

import java.util.Comparator;

final class ZOrderComparator
implements Comparator {
    private GalleryScene scene;

    ZOrderComparator(GalleryScene scene) {
    }

    public final int compare(Object item0, Object item1) {
        GMenuItem m0 = (GMenuItem) item0;
        GMenuItem m1 = (GMenuItem) item1;
        return m0.z - m1.z;
    }
}
