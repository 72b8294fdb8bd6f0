/*
 * Stand-in for the Blu-ray player (a device these machines lack): gives the player's TitleContext for an Xlet's context; the player's XletContext is its TitleContext.
 */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

public class ServiceContextFactory {
	private static final ServiceContextFactory	INSTANCE = new ServiceContextFactory();

	public static ServiceContextFactory getInstance() {
		return INSTANCE;
	}

	public ServiceContext getServiceContext(final XletContext context) {
		return (ServiceContext) context;
	}
}
