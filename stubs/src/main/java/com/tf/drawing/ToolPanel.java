// Stand-in for the drawing library's tool panel, the side panel of the editor.
package com.tf.drawing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The side panel; it holds the drawing panel. */
public class ToolPanel extends JPanel {
	public ToolPanel(DrawingPanel drawingPanel) {
		super(new BorderLayout());
		add(drawingPanel);
	}
}
