/*
 * One shared Undo action that reverts the newest edit of whichever window is active.
 */
package com.tf.cvcalc.view.action;

import com.tf.cvcalc.view.ViewUndoManager;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ui.UIStateManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Edit > Undo: undoes the last edit of the active window. */
public class CommonEditAction extends AbstractAction {
	public static final CommonEditAction INSTANCE = new CommonEditAction();

	private CommonEditAction() {
		super("Undo");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// During a close request this is the closing window; if no window is active, this line
		// throws.
		ViewUndoManager manager = ViewUtil.getActiveWindow().getActiveUndoManager();
		if (manager.canUndo()) {
			manager.undo();
		}
		// This runs even when nothing was undone, so Undo turns off once the last edit is gone.
		UIStateManager.getInstance().update();
	}
}
