package com.pelreto.game;

/**
 * An item of a menu: where it lies, the area of an image map drawn for each state (normal,
 * hilited, active, selected) with its alpha, and what it refers to.
 */
public final class GMenuItem {
	public String		id;

	public String		reference;

	public String		areaN;

	public String		areaH;

	public String		areaA;

	public String		areaS;

	public boolean		dirty;

	public boolean		hilited;

	public boolean		selected;

	public boolean		activating;

	public boolean		deactivating;

	public boolean		visible;

	public boolean		enabled;

	public int			x;

	public int			y;

	public int			z;

	public int			width;

	public int			height;

	public float		alphaN;

	public float		alphaH;

	public float		alphaA;

	public float		alphaS;
}
