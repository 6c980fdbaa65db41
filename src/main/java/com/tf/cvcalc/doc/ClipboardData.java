package com.tf.cvcalc.doc;

/** The cells of a sheet that were copied last. */
public class ClipboardData {
	private CellRange range;

	public boolean hasContents() {
		return range != null;
	}

	public CellRange getRange() {
		return range;
	}

	public void setRange(CellRange range) {
		this.range = range;
	}
}
