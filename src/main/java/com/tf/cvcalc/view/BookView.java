package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.LoadParameters;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/** Shows a book: the book of its load parameters. */
public abstract class BookView extends JComponent {
	private LoadParameters loadParameters;
	private boolean editable = true;

	public LoadParameters getLoadParameters() {
		return loadParameters;
	}

	/** Shows the book of the parameters; the listeners of the book shown before move to it. */
	public void load(LoadParameters params) {
		Book old = loadParameters == null ? null : loadParameters.getBook();
		loadParameters = params;
		if (old != null && old != params.getBook()) {
			for (PropertyChangeListener l : old.getPropertyChangeListeners()) {
				old.removePropertyChangeListener(l);
				params.getBook().addPropertyChangeListener(l);
			}
		}
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public abstract boolean isCellEditing();

	/** Ends a cell edit in progress, keeping what was typed. */
	public abstract void stopCellEditing();

	public abstract Object getActiveSheetView();

	/** The selected cells, or null. */
	public abstract CellRange getCurrentSelection();

	/** Shows the cells anew. */
	public abstract void refresh();

	/** Scales the cells to the percentage. */
	public abstract void setZoom(int percent);
}
