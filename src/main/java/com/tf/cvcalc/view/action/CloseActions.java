package com.tf.cvcalc.view.action;

import com.tf.cvcalc.view.CloseRequest;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ViewWindow;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class CloseActions {
	/** File > Close: disposes the active window's editor and closes the window, unless cancelled. */
	public static final Action CLOSE = new AbstractAction("Close") {
		@Override
		public void actionPerformed(ActionEvent e) {
			ViewWindow window = ViewUtil.getActiveWindow();
			boolean close = confirmClose(window);
			CloseRequest.current = null;
			if (close) {
				window.dispose();
				window.getFrame().dispose();
			}
		}
	};

	/** Fires a close request through the window; false when a listener cancelled it. */
	public static boolean confirmClose(ViewWindow window) {
		CloseRequest request = new CloseRequest(window);
		CloseRequest.current = request;
		window.propertyChange(request);
		return !request.isCancelled();
	}
}
