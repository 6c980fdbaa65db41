package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The cell contents of every sheet of a book, by sheet. */
public class DocumentState implements Cloneable {
	private final List<Map<Long, Cell>> cells;

	public DocumentState(List<Map<Long, Cell>> cells) {
		this.cells = cells;
	}

	public List<Map<Long, Cell>> getCells() {
		return cells;
	}

	/** A copy that later edits of the book leave alone. */
	@Override
	public DocumentState clone() {
		List<Map<Long, Cell>> copy = new ArrayList<>();
		for (Map<Long, Cell> sheet : cells) {
			copy.add(new HashMap<>(sheet));
		}
		return new DocumentState(copy);
	}
}
