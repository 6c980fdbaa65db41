/*
 * A UIUpdater subtype; INSTANCE is its shared object, nothing else added.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class BookActivationUpdater extends UIUpdater {
	public static final BookActivationUpdater INSTANCE = new BookActivationUpdater();
}
