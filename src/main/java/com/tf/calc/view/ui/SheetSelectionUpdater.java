/*
 * A UIUpdater subtype with a static INSTANCE and nothing more.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class SheetSelectionUpdater extends UIUpdater {
	public static final SheetSelectionUpdater INSTANCE = new SheetSelectionUpdater();
}
