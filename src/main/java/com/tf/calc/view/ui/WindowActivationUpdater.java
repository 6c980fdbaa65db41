/*
 * A UIUpdater subtype whose shared INSTANCE is its only member.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class WindowActivationUpdater extends UIUpdater {
	public static final WindowActivationUpdater INSTANCE = new WindowActivationUpdater();
}
