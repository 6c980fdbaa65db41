package com.tf.cvcalc.doc;

/** What a sheet stores about its print area: its first and last row, -1 for none. */
public interface SheetInfo {
	int getPrintAreaStart();

	int getPrintAreaEnd();
}
