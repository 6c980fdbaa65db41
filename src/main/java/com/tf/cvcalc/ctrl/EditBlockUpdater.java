package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.UIUpdater;

/** Whether editing is blocked by a task in the background. */
public class EditBlockUpdater extends UIUpdater {
	public static final EditBlockUpdater INSTANCE = new EditBlockUpdater();
	private boolean blocked;

	public boolean isBlocked() {
		return blocked;
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}
}
