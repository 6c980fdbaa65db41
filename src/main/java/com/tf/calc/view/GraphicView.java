package com.tf.calc.view;

import javax.swing.JComponent;

/** The layer of a sheet's drawings; with no drawing engine no shape text is ever edited. */
public class GraphicView extends JComponent {
	public boolean isEditing() {
		return false;
	}
}
