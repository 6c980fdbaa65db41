/*
 * Checks the given check-box menu item when run; CalcEditor queues it after showing the tool panel
 * again.
 */
package com.tf.calc.editor;

import javax.swing.JCheckBoxMenuItem;

class MenuCheckRunnable implements Runnable {
	final CalcEditor editor;
	final JCheckBoxMenuItem menuItem;
	
	MenuCheckRunnable(CalcEditor editor, JCheckBoxMenuItem menuItem) {
		this.editor = editor;
		this.menuItem = menuItem;
	}
	
	public void run() {
		menuItem.setState(true);
	}
}
