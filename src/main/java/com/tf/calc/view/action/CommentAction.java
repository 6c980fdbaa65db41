package com.tf.calc.view.action;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.view.CalcBookView;
import com.tf.cvcalc.view.ViewUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

/** View > Comments: shows all comments in their cells, or hides them, and keeps the choice. */
public class CommentAction extends AbstractAction {
	public static final CommentAction INSTANCE = new CommentAction();

	private CommentAction() {
		super("Comments");
		putValue("ItemName", "CommentItem");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean show = ((AbstractButton) e.getSource()).isSelected();
		CalcPreferences.setCommentDisplay(show ? 2 : 1);
		if (show) {
			showAll();
		} else {
			hideAll();
		}
	}

	/** Shows the comments of the active window. */
	public void showAll() {
		((CalcBookView) ViewUtil.getActiveWindow().getBookView()).getSheetView().setCommentsShown(true);
	}

	public void hideAll() {
		((CalcBookView) ViewUtil.getActiveWindow().getBookView()).getSheetView().setCommentsShown(false);
	}
}
