/*
 * Extends BasicMessage with a single int value sent under message id 50100.
 */
package unnamed;

import com.pelreto.talk.Participant;
import com.pelreto.talk.messages.BasicMessage;

public final class ValueMessage
	extends BasicMessage {

	private static int defaultId = 50100;

	public ValueMessage() {
		this(null, defaultId);
	}

	private ValueMessage(final Participant participant) {
		this(participant, defaultId);
	}

	private ValueMessage(final Participant participant, final int msgid) {
		super(participant, msgid, 8);
	}

	public final int getValue() {
		return value;
	}

	//...........................................................

	private void setValue(final int v) {
		value = v;
	}

	//...........................................................
	//
	//	set/get interface for the message handler
	//

	@Override
	protected final void read()
		throws IndexOutOfBoundsException {
		// The base fields are read first and the int last, matching the order write uses. The two
		// must stay in step, or the value is read from the wrong offset.
		super.read();
		value = readINT();
	}

	@Override
	protected final void write()
		throws IndexOutOfBoundsException {
		super.write();
		writeINT(value);
	}

	//...........................................................

	private int value;

}
