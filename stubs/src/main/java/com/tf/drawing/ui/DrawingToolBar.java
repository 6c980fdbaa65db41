// Stand-in for the drawing library's toolbar: its buttons insert nothing, there is no drawing engine.
package com.tf.drawing.ui;

import com.tf.cvcalc.base.CommandBar;

import java.awt.Component;

import javax.swing.JButton;

/** The "Drawing" toolbar: a select button and the insert buttons. */
public class DrawingToolBar extends CommandBar {
	public DrawingToolBar() {
		super("Drawing");
		for (String name : new String[] {"Select", "Line", "Rectangle", "Oval", "Text Box"}) {
			add(new JButton(name));
		}
	}

	/** Enables or disables every button. */
	public void setEditable(boolean editable) {
		for (Component c : getComponents()) {
			c.setEnabled(editable);
		}
	}

	/** Enables or disables the insert buttons. */
	public void setInsertEnabled(boolean enabled) {
		for (int i = 1; i < getComponentCount(); i++) {
			getComponent(i).setEnabled(enabled);
		}
	}
}
