/*
 * Saves a recovered book under its plain name. It edits the path in the active window's load
 * parameters, then runs the Save action.
 */
package com.tf.calc.view.action;

import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.view.ViewUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class RecoveryActions {
	/** Saves the active recovered document under its name without "(Recovered)". */
	public static final Action SAVE_RECOVERED = new AbstractAction("Save") {
		@Override
		public void actionPerformed(ActionEvent e) {
			LoadParameters params = ViewUtil.getActiveWindow().getBookView().getLoadParameters();
			// Example: "Sales (Recovered).xlsx" becomes "Sales.xlsx"; only the first match and the
			// spaces before it are removed.
			params.setString("String Path", params.getString("String Path", "").replaceFirst("\\s*\\(Recovered\\)", ""));
			SaveActions.SAVE.actionPerformed(e);
		}
	};
}
