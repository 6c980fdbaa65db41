package com.tf.calc.view;

import com.tf.calc.view.undo.CalcUndoEdit;
import com.tf.common.abs.ActivationContext;
import com.tf.common.api.DocumentEditor;
import com.tf.cvcalc.doc.LoadParameters;

/** The spreadsheet editor as its views and actions use it. */
public interface BookEditor extends CalcWindow, DocumentEditor {
	void showBook(LoadParameters loadParam);

	boolean canOpen();

	void setPreviewMode(boolean preview, ActivationContext callback);

	CalcUndoEdit createUndoAction(String name);

	void clearSelection();
}
