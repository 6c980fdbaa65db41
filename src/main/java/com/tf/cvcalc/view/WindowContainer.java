package com.tf.cvcalc.view;

/** Holds the open windows. */
public interface WindowContainer {
	void addWindow(ViewWindow window);
}
