package com.tf.calc.view.chart;

import java.util.ArrayList;

/** The charts shown; none can be made in this editor. */
public class ChartRegistry extends ArrayList<Object> {
	private static final ChartRegistry INSTANCE = new ChartRegistry();

	public static ChartRegistry getInstance() {
		return INSTANCE;
	}
}
