/*
 * Carries a topic name for joining or leaving, in a body of at most 256 bytes: 4 for the length
 * and up to 252 of UTF-8 text. A longer topic makes pack return null.
 */
package com.pelreto.talk.messages;

import com.pelreto.talk.Message;

import java.nio.charset.StandardCharsets;

/**
 * Joins (JOIN) or leaves (LEAVE) the conversation on a topic: the topic's length, then its UTF-8
 * bytes.
 */
public final class TopicMessage extends Message {
	public static final int		JOIN = 1;

	public static final int		LEAVE = 2;

	public String				topic;

	public TopicMessage(final int id, final String topic) {
		super(256);
		setID(id);
		this.topic = topic;
	}

	protected final void read() throws IndexOutOfBoundsException {
		final int length = readINT();
		// A negative length is refused here because new byte[] would throw
		// NegativeArraySizeException, which unpack does not catch.
		if(length < 0) {
			throw new IndexOutOfBoundsException("topic length " + length);
		}
		final byte[] text = new byte[length];
		readBYTES(text, 0, length);
		topic = new String(text, StandardCharsets.UTF_8);
	}

	protected final void write() throws IndexOutOfBoundsException {
		final byte[] text = topic.getBytes(StandardCharsets.UTF_8);
		writeINT(text.length);
		writeBYTES(text, 0, text.length);
	}
}
