package com.pelreto.talk;

/**
 * A participant of a conversation, known by its slot.
 */
public final class Participant {
	public final int		slot;

	public Participant(final int slot) {
		this.slot = slot;
	}
}
