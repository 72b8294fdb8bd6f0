/*
 * Stand-in for the Blu-ray player (a device these machines lack): the disc's playlist media, found by JMF for bd: locators; it has no content.
 */
package javax.media.protocol.bd;

import javax.media.Time;

public class DataSource extends javax.media.protocol.DataSource {
	public String getContentType() {
		return "bd";
	}

	public void connect() {}

	public void disconnect() {}

	public void start() {}

	public void stop() {}

	public Object getControl(final String type) {
		return null;
	}

	public Object[] getControls() {
		return new Object[0];
	}

	public Time getDuration() {
		return DURATION_UNKNOWN;
	}
}
