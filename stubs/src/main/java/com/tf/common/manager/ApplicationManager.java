// Stand-in for the office framework's application manager: run settings come from system properties.
package com.tf.common.manager;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuBar;

public final class ApplicationManager {
	private static final ApplicationManager INSTANCE = new ApplicationManager();
	private final Map<String, Object> properties = new HashMap<>();

	public static ApplicationManager getInstance() {
		return INSTANCE;
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	/** Keeps the menu bar shared by all windows (Mac). */
	public void registerMenuBar(JMenuBar menuBar) {
		setProperty("menuBar", menuBar);
	}

	public static boolean isMultipleMode() {
		return Boolean.getBoolean("tf.multiple");
	}

	public static boolean isCompactMode() {
		return Boolean.getBoolean("tf.compact");
	}

	public static boolean isEmbedded() {
		return Boolean.getBoolean("tf.embedded");
	}

	public static boolean isHosted() {
		return Boolean.getBoolean("tf.hosted");
	}

	public static boolean isViewerMode() {
		return Boolean.getBoolean("tf.viewer");
	}

	public static boolean isApplet() {
		return Boolean.getBoolean("tf.applet");
	}
}
