/*
 * A UIUpdater subtype with no members beyond its shared INSTANCE.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class ActivationUpdater extends UIUpdater {
	public static final ActivationUpdater INSTANCE = new ActivationUpdater();
}
