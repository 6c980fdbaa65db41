package com.tf.cvcalc.base;

import java.beans.PropertyChangeEvent;

/** An event of a view helper itself. */
public class HelperEvent extends PropertyChangeEvent {
	public HelperEvent(Object source, String name, Object oldValue, Object newValue) {
		super(source, name, oldValue, newValue);
	}
}
