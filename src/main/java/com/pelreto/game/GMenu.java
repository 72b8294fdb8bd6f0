package com.pelreto.game;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A menu of the game file: its items by id, in file order.
 */
public final class GMenu {
	public final Map		items = new LinkedHashMap();
}
