package com.pelreto.cedp;

/**
 * One input from a controller: the idiom it belongs to and its id within that idiom.
 */
public final class Action {
	public final int		idiom;

	public final int		id;

	public Action(final int idiom, final int id) {
		this.idiom = idiom;
		this.id = id;
	}
}
