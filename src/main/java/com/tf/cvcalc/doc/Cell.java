package com.tf.cvcalc.doc;

/** The content of a cell: its value and, for a formula, its text without "=". */
public record Cell(Object value, String formula) {
	/** The cell of typed text: a formula for "=...", a number, or text; null for "". */
	public static Cell parse(String text) {
		if (text == null || text.isEmpty()) {
			return null;
		}
		if (text.startsWith("=")) {
			return new Cell(null, text.substring(1));
		}
		try {
			return new Cell(Double.valueOf(text), null);
		} catch (NumberFormatException e) {
			return new Cell(text, null);
		}
	}
}
