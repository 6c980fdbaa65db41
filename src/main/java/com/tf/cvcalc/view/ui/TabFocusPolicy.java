package com.tf.cvcalc.view.ui;

import javax.swing.LayoutFocusTraversalPolicy;

/** Moves the focus with Tab in the order of the layout. */
public class TabFocusPolicy extends LayoutFocusTraversalPolicy {
	private static final TabFocusPolicy INSTANCE = new TabFocusPolicy();

	public static TabFocusPolicy getInstance() {
		return INSTANCE;
	}
}
