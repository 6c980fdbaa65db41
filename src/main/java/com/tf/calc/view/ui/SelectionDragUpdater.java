/*
 * A UIUpdater subtype offering only a shared INSTANCE, no members.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class SelectionDragUpdater extends UIUpdater {
	public static final SelectionDragUpdater INSTANCE = new SelectionDragUpdater();
}
