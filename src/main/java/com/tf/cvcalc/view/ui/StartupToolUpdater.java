/*
 * A shared updater; both of its calls end in UIStateManager.update.
 */
package com.tf.cvcalc.view.ui;

public class StartupToolUpdater extends UIUpdater {
	public static final StartupToolUpdater INSTANCE = new StartupToolUpdater();
}
