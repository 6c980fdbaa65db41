// Stand-in for the office framework's window utilities.
package com.tf.common.swing;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

public final class WindowUtils {
	/** The frame that holds the component, or null. */
	public static Frame getFrame(Component c) {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
	}
}
