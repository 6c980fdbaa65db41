/*
 * Undoes a cell edit by putting a saved DocumentState back into the model, shown under the given
 * presentation name.
 */
package com.tf.calc.view.undo;

import com.tf.calc.doc.DocumentModel;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DocumentState;

import javax.swing.undo.AbstractUndoableEdit;

/** An edit of the cells: undo puts back the state taken before it. */
public class CalcUndoEdit extends AbstractUndoableEdit {
	private final String name;
	private final DocumentModel model;
	private final DocumentState before;

	public CalcUndoEdit(String name, CellRange selection, DocumentModel model, DocumentState before) {
		this.name = name;
		this.model = model;
		this.before = before;
	}

	@Override
	public void undo() {
		// The superclass check comes first, so the state is restored only when undo is allowed.
		super.undo();
		model.setState(before);
	}

	@Override
	public String getPresentationName() {
		return name;
	}
}
