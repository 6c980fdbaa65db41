/*
 * A UIUpdater subtype, reached through INSTANCE, adding no behavior of its own.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.UIUpdater;

public class DrawingStateNotifier extends UIUpdater {
	public static final DrawingStateNotifier INSTANCE = new DrawingStateNotifier();
}
