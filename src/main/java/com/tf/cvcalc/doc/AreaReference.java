/*
 * Keeps cell ranges in the order they were added, plus a sheet that stays null until it is set.
 */
package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/** Ranges of cells of one sheet. */
public class AreaReference {
	private final List<CellRange> ranges = new ArrayList<>();
	private Sheet sheet;

	public void addRange(CellRange range) {
		ranges.add(range);
	}

	/**
	 * The index is zero-based in order of addRange; an index out of range throws.
	 */
	public CellRange getRange(int index) {
		return ranges.get(index);
	}

	public Sheet getSheetReference() {
		return sheet;
	}

	public void setSheetReference(Sheet sheet) {
		this.sheet = sheet;
	}
}
