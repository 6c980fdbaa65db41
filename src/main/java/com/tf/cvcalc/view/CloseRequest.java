package com.tf.cvcalc.view;

import java.beans.PropertyChangeEvent;

/** The "beforeBookClose" event of a window; a listener cancels it to keep the window. */
public class CloseRequest extends PropertyChangeEvent {
	/** The request that runs now, or null. */
	public static CloseRequest current;
	private boolean cancelled;

	public CloseRequest(ViewWindow window) {
		super(window, "beforeBookClose", null, null);
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
