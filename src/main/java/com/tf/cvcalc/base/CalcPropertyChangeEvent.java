package com.tf.cvcalc.base;

import java.beans.PropertyChangeEvent;

/** An event of a book or an editor. */
public class CalcPropertyChangeEvent extends PropertyChangeEvent {
	public CalcPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue) {
		super(source, name, oldValue, newValue);
	}
}
