/*
 * Starts Blu-ray title number 90 in the xlet's service context. It looks the title up through
 * SIManager using a BDLocator and starts it through the context's TitleContext.
 */
package unnamed;

import com.pelreto.x.DBG;

import java.io.IOException;

import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

public final class TitleOpener {

	public TitleOpener(final int number) {
		serviceNumber = 90;
	}

	public final void startTitle(final XletContext xletContext, final boolean primary)
		throws IOException {
		DBG.msg(
			"Title.open "
				+ serviceNumber + ","
				+ true);
		try {
			final BDLocator titleLocator = new BDLocator(null, serviceNumber, -1);
			final ServiceContextFactory scf = ServiceContextFactory.getInstance();
			final SIManager siManager = SIManager.createInstance();
			final Title title = (Title) siManager.getService(titleLocator);
			final TitleContext titleContext = (TitleContext) scf.getServiceContext(xletContext);
			titleContext.start(title, true);
		} catch (final Exception failure) {
			DBG.msg(failure);
			// Any failure is logged and rethrown as an IOException that carries only the original
			// message.
			throw new IOException(failure.getMessage());
		}
	}

	private final int serviceNumber;

}
