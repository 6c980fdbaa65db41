package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.view.ViewUtil;

import javax.swing.JComboBox;

/** The zoom box: the chosen percentage scales the cells of the active window. */
public class ZoomComboBox extends JComboBox<String> {
	public ZoomComboBox() {
		super(new String[] {"50%", "75%", "100%", "150%", "200%"});
		setName("ZoomComboBox");
		setSelectedItem("100%");
		setMaximumSize(getPreferredSize());
		addActionListener(e -> ViewUtil.getActiveWindow().getBookView()
				.setZoom(Integer.parseInt(((String) getSelectedItem()).replace("%", ""))));
	}
}
