/*
 * Fills a reduced action map by copying from StandardActionMaps.ACTIONS the action of each key in
 * MENUS after its title; the TOOLS keys, Save and Undo, are among them.
 */
package com.tf.calc.view;

import javax.swing.ActionMap;

/** The smaller set of actions, menus and toolbar buttons. */
public final class CompactActionMaps {
	public static final ActionMap ACTIONS = new ActionMap();
	static final String[][] MENUS = {{"File", "New", "Open", "Save", "Close"}, {"Edit", "Undo", "Clear"},
			{"View", "ShowFormulas"}, {"Window"}};
	static final String[] TOOLS = {"Save", "Undo"};

	static {
		for (String[] menu : MENUS) {
			for (int i = 1; i < menu.length; i++) {
				ACTIONS.put(menu[i], StandardActionMaps.ACTIONS.get(menu[i]));
			}
		}
	}
}
