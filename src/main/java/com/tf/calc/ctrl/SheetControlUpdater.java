/*
 * A single shared instance of a UIUpdater subclass that adds nothing.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.UIUpdater;

public class SheetControlUpdater extends UIUpdater {
	public static final SheetControlUpdater INSTANCE = new SheetControlUpdater();
}
