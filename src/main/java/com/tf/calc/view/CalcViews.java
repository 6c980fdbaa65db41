package com.tf.calc.view;

import com.tf.cvcalc.doc.Application;

import java.util.prefs.Preferences;

public final class CalcViews {
	/** Whether the last window closed maximized; the next start opens maximized then. */
	public static final WindowState WINDOW_STATE = new WindowState();

	public static Application getApplication() {
		return Application.getInstance();
	}

	/** The window state kept in the user's preferences. */
	public static final class WindowState {
		private final Preferences prefs = Preferences.userNodeForPackage(CalcViews.class);

		public boolean isMaximized() {
			return prefs.getBoolean("maximized", false);
		}

		public void setMaximized(boolean maximized) {
			prefs.putBoolean("maximized", maximized);
		}
	}
}
