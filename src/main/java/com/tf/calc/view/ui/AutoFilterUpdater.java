/*
 * A UIUpdater subtype whose only addition is the static INSTANCE.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class AutoFilterUpdater extends UIUpdater {
	public static final AutoFilterUpdater INSTANCE = new AutoFilterUpdater();
}
