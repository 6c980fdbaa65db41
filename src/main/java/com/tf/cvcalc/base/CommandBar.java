/*
 * A JToolBar titled by its name that also serves as a ControlContainer.
 */
package com.tf.cvcalc.base;

import com.tf.cvcalc.ctrl.ControlContainer;

import javax.swing.JToolBar;

/** A named toolbar. */
public class CommandBar extends JToolBar implements ControlContainer {
	public CommandBar(String name) {
		super(name);
	}
}
