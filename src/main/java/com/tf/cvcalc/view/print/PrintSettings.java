package com.tf.cvcalc.view.print;

/** The settings a print view is made with. */
public class PrintSettings {
}
