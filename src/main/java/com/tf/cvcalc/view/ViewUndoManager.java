package com.tf.cvcalc.view;

import javax.swing.undo.UndoManager;

/** The undo manager of a view. */
public class ViewUndoManager extends UndoManager {
}
