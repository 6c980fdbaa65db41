package com.tf.calc.view;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The status bar: the status at the left, the indicator of a modified book at the right. */
public class StatusBar {
	private final JPanel panel = new JPanel(new BorderLayout());
	private final JLabel status = new JLabel(" ");
	private final JLabel indicator = new JLabel(" ");

	public StatusBar() {
		panel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		panel.add(status);
		panel.add(indicator, BorderLayout.EAST);
	}

	/** Adds the bar below the content of the editor. */
	public void install(Container parent) {
		parent.add("V_AFTER", panel);
	}

	public JComponent getStatusComponent() {
		return panel;
	}

	public JComponent getIndicator() {
		return indicator;
	}

	public void show(String text, String mark) {
		status.setText(text);
		indicator.setText(mark);
	}
}
