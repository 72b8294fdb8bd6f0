/*
 * Draws a small on-screen stats box showing frame rate, image memory in megabytes and Java heap
 * use in megabytes, each number tinted white, yellow or red by its own thresholds. The Digits
 * holders and the Rectangle are reused across calls, so each draw only refills them. The canvas
 * clip, font and orientation are saved first and restored after the box is flushed, so the caller
 * gets the canvas back as it was.
 */
package unnamed;

import com.pelreto.cedp.ARGB;
import com.pelreto.cedp.CEDP;
import com.pelreto.cedp.Canvas;
import com.pelreto.cedp.Font;
import com.pelreto.cedp.Rectangle;
import com.pelreto.util.Digits;

public final class DebugOverlay {
    private static final double BYTES_PER_MB = 1048576.0;
    private static final double BYTES_PER_MB_HEAP = 1.048576E+6;
    private final Font font = new Font("Sans Serif", true, false, 16);
    private final Digits fpsDigits = new Digits();
    private final Digits imageDigits = new Digits();
    private final Digits heapDigits = new Digits();
    /**
     * Holds the caller's clip region from the save at the start of drawStats until the restore at
     * its end.
     */
    private final Rectangle clipBounds = new Rectangle();

    private void drawStats(Canvas canvas, long fps) {
        if (canvas == null) {
            return;
        }
        canvas.getClip(clipBounds);
        canvas.clip(0, 0, 1920, 1080);
        Font oldFont = canvas.getFont();
        int oldOrientation = canvas.getOrientation();
        ARGB fpsColor = ARGB.WHITE;
        ARGB imageColor = ARGB.WHITE;
        ARGB memoryColor = ARGB.WHITE;
        fpsDigits.set((int) fps);
        int vrambytes = CEDP.imageMemory();
        // Truncating division plus one rounds up, and gives 1 even for zero bytes; e.g. 5,000,000
        // bytes is 4.77, truncated to 4, shown as 5.
        int vramMB = (int) (vrambytes / BYTES_PER_MB) + 1;
        imageDigits.set(vramMB);
        // Heap in use is total minus free memory; Math.ceil then rounds up, so 3,500,000 bytes
        // (about 3.34) shows as 4.
        long heapBytes = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        double heapMB = heapBytes / BYTES_PER_MB_HEAP;
        heapDigits.set((int) Math.ceil(heapMB));
        // Each number stays white below its lower bound; e.g. fps 40 is above 33 but below 44, so
        // it is drawn yellow.
        if (fps >= 44L) {
            fpsColor = ARGB.RED;
        } else if (fps > 33L) {
            fpsColor = ARGB.YELLOW;
        }
        if (vramMB >= 40) {
            imageColor = ARGB.RED;
        } else if (vramMB > 38) {
            imageColor = ARGB.YELLOW;
        }
        if (heapMB > 6.0) {
            memoryColor = ARGB.RED;
        } else if (heapMB > 4.0) {
            memoryColor = ARGB.YELLOW;
        }
        canvas.setFont(font);
        canvas.setOrientation(1);
        int x = -920;
        int y = 500;
        int w = 165;
        int h = 30;
        canvas.drawRectangle(x, y, w, h, ARGB.WHITE, 1.0f);
        // The black rectangle is inset by 2 and is 4 smaller in each size, which leaves a white
        // border; the three numbers then sit 55 units apart, starting at x + 10.
        canvas.drawRectangle(x + 2, y - 2, w - 4, h - 4, ARGB.BLACK, 1.0f);
        canvas.drawText(fpsDigits.get(), 0, 4, x + 10, y - 4, fpsColor, 1.0f);
        canvas.drawText(imageDigits.get(), 0, 4, x + 65, y - 4, imageColor, 1.0f);
        canvas.drawText(heapDigits.get(), 0, 4, x + 120, y - 4, memoryColor, 1.0f);
        // Only the box area is flushed, and this happens before the saved orientation, font and
        // clip are put back.
        canvas.flush(x, y, w, h);
        canvas.setOrientation(oldOrientation);
        canvas.setFont(oldFont);
        canvas.clip(clipBounds);
    }
}
