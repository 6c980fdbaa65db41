package com.tf.cvcalc.doc;

public final class SheetReferences {
	/** The reference of the book's sheet at the index. */
	public static Sheet create(Book book, int index) {
		return book.getSheets().get(index);
	}
}
