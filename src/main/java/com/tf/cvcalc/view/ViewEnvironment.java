package com.tf.cvcalc.view;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.Locale;

/** The environment of the views: the orientation of the default locale. */
public final class ViewEnvironment {
	private static final ViewEnvironment INSTANCE = new ViewEnvironment();

	public static ViewEnvironment getInstance() {
		return INSTANCE;
	}

	/** Lays out the component for the default locale. */
	public void attach(Component component) {
		component.applyComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
	}
}
