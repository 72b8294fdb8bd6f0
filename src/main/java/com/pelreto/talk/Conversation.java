package com.pelreto.talk;

import com.pelreto.talk.messages.TopicMessage;

/**
 * A conversation joined on the talk server; end() leaves it.
 */
public final class Conversation {
	private final Chatter		chatter;

	private final String		topic;

	Conversation(final Chatter chatter, final String topic) {
		this.chatter = chatter;
		this.topic = topic;
	}

	final void send(final int id) {
		final byte[] data = new TopicMessage(id, topic).pack();
		chatter.ingest(data, data.length);
	}

	public final void end() {
		send(TopicMessage.LEAVE);
	}
}
