package com.tf.calc.view.action;

import com.tf.calc.editor.Main;
import com.tf.calc.view.CalcViews;
import com.tf.cvcalc.doc.Application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class NewBookActions {
	/** File > New: a new window with the next untitled book. */
	public static final Action NEW = new AbstractAction("New") {
		@Override
		public void actionPerformed(ActionEvent e) {
			Main.openWindow(null);
		}
	};

	/** "Book" and the application's "NextBookNumber", which is then incremented. */
	public static String createUntitledPath() {
		Application app = CalcViews.getApplication();
		Integer next = (Integer) app.getProperty("NextBookNumber");
		int number = next == null ? 1 : next;
		app.setProperty("NextBookNumber", number + 1);
		return "Book" + number;
	}
}
