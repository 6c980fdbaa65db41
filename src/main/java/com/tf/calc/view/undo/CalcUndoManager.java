package com.tf.calc.view.undo;

import com.tf.cvcalc.view.ViewUndoManager;

/** The undo manager of a spreadsheet document. */
public class CalcUndoManager extends ViewUndoManager {
}
