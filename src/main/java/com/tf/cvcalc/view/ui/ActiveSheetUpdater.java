/*
 * A shared updater whose update only refreshes the enabled state of actions.
 */
package com.tf.cvcalc.view.ui;

public class ActiveSheetUpdater extends UIUpdater {
	public static final ActiveSheetUpdater INSTANCE = new ActiveSheetUpdater();
}
