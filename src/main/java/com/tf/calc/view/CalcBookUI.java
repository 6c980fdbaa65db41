package com.tf.calc.view;

import com.tf.cvcalc.doc.AreaReference;
import com.tf.cvcalc.doc.CellRange;

import javax.swing.plaf.ComponentUI;

/** The look of a book view; it applies print areas. */
public class CalcBookUI extends ComponentUI {
	/** Gives the referenced sheet a copy of the area's first range as its print area. */
	public void applyPrintArea(AreaReference area) {
		CellRange r = area.getRange(0);
		area.getSheetReference().setPrintArea(new CellRange(r.getStartRow(), r.getStartColumn(), r.getEndRow(), r.getEndColumn()));
	}
}
