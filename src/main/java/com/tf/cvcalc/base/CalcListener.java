package com.tf.cvcalc.base;

import java.beans.PropertyChangeListener;

/** Hears the events that a view helper hands on. */
public interface CalcListener extends PropertyChangeListener {
}
