package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.base.CalcListener;
import com.tf.cvcalc.ctrl.EditBlockUpdater;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ViewWindow;

import java.beans.PropertyChangeEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

/** Enables the actions for the active window; it hears every event of the helpers that register it. */
public final class UIStateManager implements CalcListener {
	private static final UIStateManager INSTANCE = new UIStateManager();

	public static UIStateManager getInstance() {
		return INSTANCE;
	}

	/** Save when the book is modified, Undo when there is an edit to undo, Clear when editing is allowed. */
	public void update() {
		ViewWindow window = ViewUtil.getActiveWindow();
		if (window == null || window.getBook() == null || window.getActiveUndoManager() == null) {
			return;
		}
		ActionMap actions = window.getWindowActionMap();
		enable(actions.get("Save"), window.getBook().isModified());
		enable(actions.get("Undo"), window.getActiveUndoManager().canUndo());
		enable(actions.get("Clear"), window.getBookView().isEditable() && !EditBlockUpdater.INSTANCE.isBlocked());
	}

	private static void enable(Action action, boolean enabled) {
		if (action != null) {
			action.setEnabled(enabled);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		update();
	}
}
