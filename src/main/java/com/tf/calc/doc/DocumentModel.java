package com.tf.calc.doc;

import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.DocumentState;
import com.tf.cvcalc.doc.Sheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The book of the editor: its cells can be taken and put back as a state. */
public class DocumentModel extends Book {
	/** The live cells of the sheets; clone it to keep them as they are now. */
	public DocumentState getState() {
		List<Map<Long, Cell>> cells = new ArrayList<>();
		for (Sheet sheet : getSheets()) {
			cells.add(sheet.getCells());
		}
		return new DocumentState(cells);
	}

	/** Puts the cells of the state back; the book is then modified. */
	public void setState(DocumentState state) {
		for (int i = 0; i < getSheetCount(); i++) {
			Map<Long, Cell> cells = getSheets().get(i).getCells();
			cells.clear();
			cells.putAll(state.getCells().get(i));
		}
		setModified(true);
	}
}
