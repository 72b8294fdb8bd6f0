/*
 * Parses the game XML file into the shared BANK map, keyed by each imagemap's or menu's id
 * attribute. open reads the whole document first, closing the stream either way, then builds a
 * GImageMap from each imagemap's area elements and a GMenu from each menu's item elements. Image
 * maps go in before menus, so a menu with the same id as an image map replaces it. A later open
 * adds to the bank rather than clearing it; only close empties it.
 */
package com.pelreto.game;

import com.pelreto.cedp.Rectangle;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The game file's bank: each image map (GImageMap) and menu (GMenu) by its id. The file holds
 * imagemap elements with their area elements (x, y, w, h), and menu elements with their item
 * elements, whose attributes are the GMenuItem fields of the same names.
 */
public final class GGame {
	/**
	 * A plain HashMap; open and close lock the class while they change it.
	 */
	public static final Map		BANK = new HashMap();

	public static synchronized void open(final URL url) throws IOException {
		final Element game;
		final InputStream input = url.openStream();
		try {
			game = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input).getDocumentElement();
		} catch(final Exception e) {
			// Parser failures such as malformed XML become an IOException naming the URL; the
			// finally block still closes the stream.
			throw new IOException("unable to read " + url + ": " + e);
		} finally {
			input.close();
		}
		final NodeList maps = game.getElementsByTagName("imagemap");
		for(int i = 0; i < maps.getLength(); i++) {
			final Element element = (Element) maps.item(i);
			final GImageMap map = new GImageMap();
			// getElementsByTagName searches all descendants, so area elements nested deeper inside
			// the imagemap are found too.
			final NodeList areas = element.getElementsByTagName("area");
			for(int j = 0; j < areas.getLength(); j++) {
				final Element area = (Element) areas.item(j);
				// A missing x, y, w or h reads as 0; non-numeric text throws NumberFormatException
				// out of open, leaving the entries already put in the bank.
				map.areas.put(area.getAttribute("id"), new Rectangle(number(area, "x"), number(area, "y"), number(area, "w"), number(area, "h")));
			}
			BANK.put(element.getAttribute("id"), map);
		}
		final NodeList menus = game.getElementsByTagName("menu");
		for(int i = 0; i < menus.getLength(); i++) {
			final Element element = (Element) menus.item(i);
			final GMenu menu = new GMenu();
			final NodeList items = element.getElementsByTagName("item");
			for(int j = 0; j < items.getLength(); j++) {
				final GMenuItem item = item((Element) items.item(j));
				// Items with the same id keep the first one's place in the LinkedHashMap but take
				// the later item's fields.
				menu.items.put(item.id, item);
			}
			BANK.put(element.getAttribute("id"), menu);
		}
	}

	public static synchronized void close() {
		BANK.clear();
	}

	private static GMenuItem item(final Element element) {
		final GMenuItem item = new GMenuItem();
		item.id = element.getAttribute("id");
		item.reference = text(element, "reference");
		item.areaN = text(element, "areaN");
		item.areaH = text(element, "areaH");
		item.areaA = text(element, "areaA");
		item.areaS = text(element, "areaS");
		item.x = number(element, "x");
		item.y = number(element, "y");
		item.z = number(element, "z");
		item.width = number(element, "width");
		item.height = number(element, "height");
		item.alphaN = alpha(element, "alphaN");
		item.alphaH = alpha(element, "alphaH");
		item.alphaA = alpha(element, "alphaA");
		item.alphaS = alpha(element, "alphaS");
		// Only the exact text false hides or disables an item; a missing attribute or any other
		// text leaves it true.
		item.visible = !"false".equals(element.getAttribute("visible"));
		item.enabled = !"false".equals(element.getAttribute("enabled"));
		return item;
	}

	/**
	 * The attribute's text, or null where the element has none.
	 */
	private static String text(final Element element, final String name) {
		// hasAttribute separates an absent attribute, given as null, from one that is present.
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	private static int number(final Element element, final String name) {
		return element.hasAttribute(name) ? Integer.parseInt(element.getAttribute(name)) : 0;
	}

	private static float alpha(final Element element, final String name) {
		// An absent alpha means fully opaque; the value is not clamped, so 1.5 is passed on as it
		// stands.
		return element.hasAttribute(name) ? Float.parseFloat(element.getAttribute(name)) : 1.0f;
	}
}
