// Stand-in for the drawing library's panel of drawing objects; no drawing engine is rebuilt.
package com.tf.drawing;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DrawingPanel extends JPanel {
	public DrawingPanel() {
		add(new JLabel("Drawings"));
	}
}
