package com.tf.calc.view;

import com.tf.cvcalc.view.ViewWindow;

/** A spreadsheet window. */
public interface CalcWindow extends ViewWindow {
}
