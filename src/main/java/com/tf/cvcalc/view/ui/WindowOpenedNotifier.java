/*
 * A shared notifier; notifying only refreshes the enabled state of actions.
 */
package com.tf.cvcalc.view.ui;

public class WindowOpenedNotifier extends UIUpdater {
	public static final WindowOpenedNotifier INSTANCE = new WindowOpenedNotifier();
}
