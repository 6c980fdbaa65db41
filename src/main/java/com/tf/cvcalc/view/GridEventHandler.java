package com.tf.cvcalc.view;

/** The handler of grid events that a view helper registers. */
public final class GridEventHandler {
	private static final GridEventHandler INSTANCE = new GridEventHandler();

	public static GridEventHandler getInstance() {
		return INSTANCE;
	}
}
