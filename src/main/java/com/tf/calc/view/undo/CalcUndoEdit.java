package com.tf.calc.view.undo;

import com.tf.calc.doc.DocumentModel;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DocumentState;

import javax.swing.undo.AbstractUndoableEdit;

/** An edit of the cells: undo puts back the state taken before it, redo the one undo replaced. */
public class CalcUndoEdit extends AbstractUndoableEdit {
	private final String name;
	private final DocumentModel model;
	private final DocumentState before;
	private DocumentState after;

	public CalcUndoEdit(String name, CellRange selection, DocumentModel model, DocumentState before) {
		this.name = name;
		this.model = model;
		this.before = before;
	}

	@Override
	public void undo() {
		super.undo();
		after = model.getState().clone();
		model.setState(before);
	}

	@Override
	public void redo() {
		super.redo();
		model.setState(after);
	}

	@Override
	public String getPresentationName() {
		return name;
	}
}
