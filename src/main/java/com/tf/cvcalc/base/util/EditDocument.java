package com.tf.cvcalc.base.util;

import javax.swing.event.UndoableEditListener;

/** A document that posts its undoable edits to its listeners. */
public interface EditDocument {
	void addUndoableEditListener(UndoableEditListener listener);

	void removeUndoableEditListener(UndoableEditListener listener);
}
