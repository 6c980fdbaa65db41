package com.tf.cvcalc.doc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/** A workbook: its sheets, the active one, and whether it changed since it was loaded or saved. */
public class Book {
	private final List<Sheet> sheets = new ArrayList<>();
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
	private int activeSheetIndex;
	private boolean modified;

	public Sheet addSheet(String name) {
		Sheet sheet = new Sheet(this, name);
		sheets.add(sheet);
		return sheet;
	}

	public List<Sheet> getSheets() {
		return sheets;
	}

	public SheetInfo getSheetInfo(int index) {
		return sheets.get(index);
	}

	public int getSheetCount() {
		return sheets.size();
	}

	public Sheet getActiveSheet() {
		return sheets.isEmpty() ? null : sheets.get(activeSheetIndex);
	}

	public int getActiveSheetIndex() {
		return activeSheetIndex;
	}

	/** Makes the sheet at the index the active one and fires "activeSheet" when it changes. */
	public void setActiveSheetIndex(int index) {
		int old = activeSheetIndex;
		activeSheetIndex = index;
		fire(this, "activeSheet", old, index);
	}

	public Object getDocument() {
		return this;
	}

	/** The last column a sheet can have. */
	public int getLastColumn() {
		return 255;
	}

	public boolean isModified() {
		return modified;
	}

	/** Sets whether the book changed and fires "caption", which the window's caption shows. */
	public void setModified(boolean modified) {
		this.modified = modified;
		fire(this, "caption", null, modified);
	}

	public void markSaved() {
		setModified(false);
	}

	/** Fires an event of the book or one of its sheets to the book's listeners. */
	public void fire(Object source, String name, Object oldValue, Object newValue) {
		changes.firePropertyChange(new PropertyChangeEvent(source, name, oldValue, newValue));
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}

	public PropertyChangeListener[] getPropertyChangeListeners() {
		return changes.getPropertyChangeListeners();
	}
}
