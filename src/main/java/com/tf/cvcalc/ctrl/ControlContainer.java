package com.tf.cvcalc.ctrl;

/** A bar or menu bar whose controls a view helper registers. */
public interface ControlContainer {
}
