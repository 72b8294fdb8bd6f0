package com.pelreto.talk;

import com.pelreto.talk.messages.TopicMessage;

public final class Talk {
	/**
	 * Joins the conversation on the topic through the chatter.
	 */
	public static Conversation discuss(final Chatter chatter, final String topic) {
		final Conversation conversation = new Conversation(chatter, topic);
		conversation.send(TopicMessage.JOIN);
		return conversation;
	}

	private Talk() {}
}
