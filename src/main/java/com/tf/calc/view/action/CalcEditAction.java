package com.tf.calc.view.action;

import com.tf.calc.view.BookEditor;
import com.tf.cvcalc.view.ViewUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Edit > Clear: empties the selected cells of the active editor. */
public class CalcEditAction extends AbstractAction {
	public static final CalcEditAction INSTANCE = new CalcEditAction();

	private CalcEditAction() {
		super("Clear");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		((BookEditor) ViewUtil.getActiveWindow()).clearSelection();
	}
}
