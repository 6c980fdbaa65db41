package com.tf.cvcalc.viewer;

import java.util.ArrayList;

/** What a view helper hands its events on to: the registered objects that are CalcListeners hear them. */
public class ActionRegistry extends ArrayList<Object> {
	public void register(Object object) {
		add(object);
	}
}
