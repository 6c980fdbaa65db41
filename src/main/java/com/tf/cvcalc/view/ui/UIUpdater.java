package com.tf.cvcalc.view.ui;

/** Base of the updaters and notifiers: each brings the menus and toolbars up to date. */
public class UIUpdater {
	public void update() {
		UIStateManager.getInstance().update();
	}

	public void notifyListeners() {
		update();
	}
}
