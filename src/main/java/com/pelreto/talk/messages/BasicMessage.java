package com.pelreto.talk.messages;

import com.pelreto.talk.Message;
import com.pelreto.talk.Participant;

/**
 * A message that starts with its sender's part: the participant's slot, -1 for none.
 */
public class BasicMessage extends Message {
	private int			slot;

	public BasicMessage(final Participant participant, final int id, final int size) {
		super(size);
		setID(id);
		slot = (participant == null) ? -1 : participant.slot;
	}

	protected void read() throws IndexOutOfBoundsException {
		slot = readINT();
	}

	protected void write() throws IndexOutOfBoundsException {
		writeINT(slot);
	}
}
