package com.tf.cvcalc.view.print;

import javax.swing.JPanel;

/** Shows what will be printed, in place of the book view. */
public abstract class PrintView extends JPanel {
}
