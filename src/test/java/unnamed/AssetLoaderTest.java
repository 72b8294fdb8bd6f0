/*
 * Writes 8x4 PNGs named M00, M01 and M03 into a temporary folder and leaves M02 out. It then has
 * AssetLoader load from there and polls for up to about five seconds until it is idle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssetLoaderTest {
	@Rule
	public final TemporaryFolder	folder = new TemporaryFolder();

	@Test
	public void missingAssetIsSkippedAndLoadingEnds() throws Exception {
		final String[] names = new String[] { "M00", "M01", "M03" };
		for(int i = 0; i < names.length; i++) {
			ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), names[i] + ".png"));
		}
		final AssetLoader loader = new AssetLoader();
		loader.open(folder.getRoot().getPath());
		loader.queueMissingAssets(1);
		for(int i = 0; (i < 100) && !loader.isIdle(); i++) {
			Thread.sleep(50L);
		}
		assertTrue(loader.isIdle());
		// The files that exist load at 8x4; the missing M02 leaves width 0, yet loading still
		// ends.
		assertEquals(8, loader.image00.width());
		assertEquals(4, loader.image03.height());
		assertEquals(0, loader.image02.width());
		loader.close();
	}
}
