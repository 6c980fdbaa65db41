/*
 * A shared notifier with the base behaviour: each call refreshes the actions.
 */
package com.tf.cvcalc.view.ui;

public class WindowStateNotifier extends UIUpdater {
	public static final WindowStateNotifier INSTANCE = new WindowStateNotifier();
}
