/*
 * Stand-in for the Blu-ray player (a device these machines lack): the JavaTV Xlet interface that the player starts.
 */
package javax.tv.xlet;

public interface Xlet {
	void initXlet(XletContext context) throws XletStateChangeException;

	void startXlet() throws XletStateChangeException;

	void pauseXlet();

	void destroyXlet(boolean unconditional) throws XletStateChangeException;
}
