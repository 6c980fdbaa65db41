// Stand-in for the drawing library's insertion switch: it marks the target component.
package com.tf.drawing;

import javax.swing.JComponent;

public final class DrawingInsertion {
	/** Allows or forbids inserting drawings into the target. */
	public static void setEnabled(JComponent target, boolean enabled) {
		target.putClientProperty("drawingInsertion", enabled);
	}
}
