package com.tf.calc.view;

/** The parts of a window with the full menus and toolbars. */
public class StandardMainBean extends CalcMainBean {
	public StandardMainBean(BookEditor editor) {
		super(editor, StandardActionMaps.ACTIONS, StandardActionMaps.MENUS, StandardActionMaps.TOOLS);
	}
}
