/*
 * Runs a picture gallery screen built from the menu stored in the shared bank under the gallery
 * key. open collects that menu's items into a list kept in ascending z order, hides the one-, two-
 * and three-picture frame and space items, and remembers the exit item. setImages must run before
 * drawing, so that each image has its area map. drawFrames shows the frame set matching the number
 * of picture slots, clears the screen, draws the tier item, the pictures in their space rectangles
 * and then every other dirty item, and flushes. update selects the exit item on one particular
 * queued action, and close drops all held state.
 */
package unnamed;

import com.pelreto.cedp.Action;
import com.pelreto.cedp.ActionQueue;
import com.pelreto.cedp.Canvas;
import com.pelreto.cedp.Image;
import com.pelreto.game.GGame;
import com.pelreto.game.GImageMap;
import com.pelreto.game.GMenu;
import com.pelreto.game.GMenuItem;
import com.pelreto.game.GScene;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class GalleryScene extends GScene {
    /**
     * Menu items in ascending z order; both drawing passes walk it in that order, so items with
     * higher z are painted later.
     */
    private List items = new LinkedList();
    private Rectangle clipArea;
    private GMenuItem exitItem;
    /**
     * Parallel to images: areaMaps[i] is the bank map named M0 followed by i, and holds the area
     * names used with images[i].
     */
    private GImageMap[] areaMaps;
    private Image[] images;

    public final void open() throws IOException {
        GMenu gallery = (GMenu) GGame.BANK.get("fox.art.gallery");
        Iterator iterator = gallery.items.values().iterator();
        while (iterator != null && iterator.hasNext()) {
            GMenuItem item = (GMenuItem) iterator.next();
            // Resetting every state flag and marking the item dirty makes it draw in its normal
            // area on the next drawFrames pass.
            item.dirty = true;
            item.hilited = false;
            item.selected = false;
            item.activating = false;
            item.deactivating = false;
            // Frame and space items start hidden. drawFrames later reveals only the frame set for
            // the picture count, while space items are never shown and only supply target
            // rectangles.
            if (item.id.startsWith("gallery.1.frames") || item.id.startsWith("gallery.2.frames") || item.id.startsWith("gallery.3.frames") || item.id.startsWith("gallery.1.spaces") || item.id.startsWith("gallery.2.spaces") || item.id.startsWith("gallery.3.spaces")) {
                item.visible = false;
            }
            if (item.id.equals("exit")) {
                exitItem = item;
            }
            items.add(item);
            // Sorting after each add keeps the list ordered by z at every step; Collections.sort
            // is stable, so items with equal z keep their insertion order.
            sortItems();
        }
    }

    public final GMenuItem getExitItem() {
        return exitItem;
    }

    public final void setImages(Image[] menuImages) {
        images = menuImages;
        // drawItem indexes both arrays, so this must be called before any drawing, with one image
        // per area map.
        areaMaps = new GImageMap[images.length];
        for (int index = 0; index < areaMaps.length; ++index) {
            areaMaps[index] = (GImageMap) GGame.BANK.get(new StringBuffer().append("M0").append(index).toString());
        }
    }

    private void sortItems() {
        ZOrderComparator c = new ZOrderComparator(this);
        Collections.sort(items, c);
    }

    public final void drawFrames(Canvas canvas, com.pelreto.flung.ImageSlot[] frames) {
        if (frames == null) {
            return;
        }
        int frameCount = frames.length;
        GMenu gallery = (GMenu) GGame.BANK.get("fox.art.gallery");
        Iterator iterator = gallery.items.values().iterator();
        while (iterator != null && iterator.hasNext()) {
            GMenuItem item = (GMenuItem) iterator.next();
            item.dirty = true;
            // only the frame set matching the number of pictures is shown
            switch (frameCount) {
                case 1: {
                    if (item.id.startsWith("gallery.2.frames") || item.id.startsWith("gallery.3.frames")) {
                        item.visible = false;
                    } else if (item.id.startsWith("gallery.1.frames")) {
                        item.visible = true;
                    }
                    break;
                }
                case 2: {
                    if (item.id.startsWith("gallery.1.frames") || item.id.startsWith("gallery.3.frames")) {
                        item.visible = false;
                    } else if (item.id.startsWith("gallery.2.frames")) {
                        item.visible = true;
                    }
                    break;
                }
                // Any count other than 1 or 2 uses the three-picture frames, and a count of 0
                // hides those too, so an empty array shows no frames at all.
                default: {
                    if (item.id.startsWith("gallery.1.frames") || item.id.startsWith("gallery.2.frames")) {
                        item.visible = false;
                    } else if (item.id.startsWith("gallery.3.frames")) {
                        item.visible = frameCount != 0;
                    }
                    break;
                }
            }
        }
        // Clipping to and clearing the full 1920 by 1080 area repaints from scratch; the tier item
        // is drawn first so the pictures and remaining items are painted over it.
        canvas.clip(0, 0, 1920, 1080);
        canvas.clear(0, 0, 1920, 1080);
        drawTierItems(canvas);
        for (int i = 0; i < frameCount; ++i) {
            if (frames[i] == null) continue;
            Image image = frames[i].getImage();
            int index = frames[i].getIndex();
            // A slot whose image is null or whose index is -1 leaves its space empty.
            if (image == null || index == -1) continue;
            Rectangle to = null;
            // The target space depends on the count and the slot's own index: with three pictures,
            // index 0 goes to gallery.3.spaces.1, while a single picture always goes to
            // gallery.1.spaces.1 whatever its index.
            switch (frameCount) {
                default: {
                    to = GalleryScene.findItemRect(new StringBuffer().append("gallery.3.spaces.").append(index + 1).toString());
                    break;
                }
                case 1: {
                    to = GalleryScene.findItemRect("gallery.1.spaces.1");
                    break;
                }
                case 2: {
                    to = GalleryScene.findItemRect(new StringBuffer().append("gallery.2.spaces.").append(index + 1).toString());
                }
            }
            canvas.drawDrawable(image, to.x, to.y, to.width, to.height, 1.0f);
        }
        drawOtherItems(canvas);
        canvas.clip(0, 0, 1920, 1080);
        canvas.flush();
    }

    public final void render(Canvas canvas, boolean refresh, boolean force) {
    }

    private void drawTierItems(Canvas canvas) {
        Iterator iterator = items.iterator();
        while (iterator != null && iterator.hasNext()) {
            GMenuItem item = (GMenuItem) iterator.next();
            // Clearing dirty after the check means an item is drawn at most once until something
            // marks it dirty again; a hidden item also has its flag cleared without being drawn.
            if (!item.dirty || !item.id.equals("tier")) continue;
            if (item.visible) {
                drawItem(canvas, item);
            }
            item.dirty = false;
        }
    }

    private void drawOtherItems(Canvas canvas) {
        Iterator iterator = items.iterator();
        while (iterator != null && iterator.hasNext()) {
            GMenuItem item = (GMenuItem) iterator.next();
            if (!item.dirty || item.id.equals("tier")) continue;
            if (item.visible) {
                drawItem(canvas, item);
            }
            item.dirty = false;
        }
    }

    private void drawItem(Canvas canvas, GMenuItem item) {
        if (item == null || canvas == null) {
            return;
        }
        // The area name picks both the map and the image: findMapIndex returns the first map that
        // contains the area, and falls back to 0 when none does.
        String area = GalleryScene.currentArea(item);
        if (area != null) {
            GImageMap areaMap = areaMaps[findMapIndex(area)];
            Image resource = images[findMapIndex(area)];
            areaMap.draw(resource, canvas, area, item.x, item.y, GalleryScene.currentAlpha(item));
        }
    }

    private int findMapIndex(String area) {
        if (area == null || areaMaps == null) {
            return 0;
        }
        for (int i = 0; i < areaMaps.length; i++) {
            if (areaMaps[i] == null) continue;
            if (areaMaps[i].areas.containsKey(area)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Later checks override earlier ones, so selected beats activating or deactivating, which
     * beats hilited; a missing state area falls back to its partner and then to the normal area.
     * E.g. a selected item with no areaS uses areaA, or areaN if that is null too.
     */
    private static String currentArea(GMenuItem item) {
        if (item == null) {
            return null;
        }
        String areaId = item.areaN;
        if (item.hilited) {
            areaId = item.areaH;
        }
        if (item.activating || item.deactivating) {
            areaId = item.areaA != null ? item.areaA : item.areaS;
        }
        if (item.selected) {
            areaId = item.areaS != null ? item.areaS : item.areaA;
        }
        if (areaId == null) {
            areaId = item.areaN;
        }
        return areaId;
    }

    /**
     * A disabled item is always drawn at 0.3 alpha whatever its state; an enabled item uses the
     * same precedence as currentArea.
     */
    private static float currentAlpha(GMenuItem item) {
        if (item == null) {
            return 0.0f;
        }
        float alpha = item.alphaN;
        if (item.enabled) {
            if (item.hilited) {
                alpha = item.alphaH;
            }
            if (item.activating || item.deactivating) {
                alpha = item.alphaA;
            }
            if (item.selected) {
                alpha = item.alphaS;
            }
        } else {
            alpha = 0.3f;
        }
        return alpha;
    }

    /**
     * Builds a new rectangle from the matching item's position and size in the bank menu, or
     * returns null if no item has that id.
     */
    private static Rectangle findItemRect(String id) {
        GMenu gallery = (GMenu) GGame.BANK.get("fox.art.gallery");
        Iterator iterator = gallery.items.values().iterator();
        while (iterator != null && iterator.hasNext()) {
            GMenuItem item = (GMenuItem) iterator.next();
            if (!item.id.equals(id)) continue;
            return new Rectangle(item.x, item.y, item.width, item.height);
        }
        return null;
    }

    /**
     * Only looks at the head of the queue without removing it; the matching action switches the
     * exit item from hilited to selected, which changes the area and alpha it is drawn with.
     */
    public final void update(ActionQueue queue) {
        Action action = queue.peek();
        if (action != null && action.idiom == 2010 && action.id == 1009 && exitItem != null) {
            exitItem.hilited = false;
            exitItem.selected = true;
        }
    }

    /**
     * Uses the same per-count frame visibility rules as the first loop in drawFrames, marking
     * every item dirty as it goes.
     */
    private static void applyFrameVisibility(int frames) {
        GMenu gallery = (GMenu) GGame.BANK.get("fox.art.gallery");
        Iterator iterator = gallery.items.values().iterator();
        while (iterator != null && iterator.hasNext()) {
            GMenuItem item = (GMenuItem) iterator.next();
            item.dirty = true;
            switch (frames) {
                case 1: {
                    if (item.id.startsWith("gallery.2.frames") || item.id.startsWith("gallery.3.frames")) {
                        item.visible = false;
                    } else if (item.id.startsWith("gallery.1.frames")) {
                        item.visible = true;
                    }
                    break;
                }
                case 2: {
                    if (item.id.startsWith("gallery.1.frames") || item.id.startsWith("gallery.3.frames")) {
                        item.visible = false;
                    } else if (item.id.startsWith("gallery.2.frames")) {
                        item.visible = true;
                    }
                    break;
                }
                default: {
                    if (item.id.startsWith("gallery.1.frames") || item.id.startsWith("gallery.2.frames")) {
                        item.visible = false;
                    } else if (item.id.startsWith("gallery.3.frames")) {
                        item.visible = frames != 0;
                    }
                    break;
                }
            }
        }
    }

    /**
     * After this the item list is null, so open or the drawing methods cannot run again on this
     * instance.
     */
    public final void close() {
        items.clear();
        items = null;
        clipArea = null;
        exitItem = null;
        areaMaps = null;
        images = null;
    }
}
