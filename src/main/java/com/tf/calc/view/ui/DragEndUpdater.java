/*
 * A UIUpdater subtype that adds nothing but the INSTANCE field.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class DragEndUpdater extends UIUpdater {
	public static final DragEndUpdater INSTANCE = new DragEndUpdater();
}
