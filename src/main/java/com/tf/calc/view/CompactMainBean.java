package com.tf.calc.view;

/** The parts of a window with the smaller set of menus and toolbar buttons. */
public class CompactMainBean extends CalcMainBean {
	public CompactMainBean(BookEditor editor) {
		super(editor, CompactActionMaps.ACTIONS, CompactActionMaps.MENUS, CompactActionMaps.TOOLS);
	}
}
