package com.tf.cvcalc.view;

/** The bean that holds the parts of a view. */
public interface ViewBean {
}
