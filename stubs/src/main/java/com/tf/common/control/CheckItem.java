// Stand-in for the office framework's check menu item.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/** A check menu item. */
public class CheckItem extends JCheckBoxMenuItem {
	public CheckItem(Action action) {
		super(action);
	}
}
