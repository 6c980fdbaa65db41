/*
 * A shared updater; it inherits update and notifyListeners unchanged.
 */
package com.tf.cvcalc.view.ui;

public class StartupMenuUpdater extends UIUpdater {
	public static final StartupMenuUpdater INSTANCE = new StartupMenuUpdater();
}
