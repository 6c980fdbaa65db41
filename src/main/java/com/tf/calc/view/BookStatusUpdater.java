package com.tf.calc.view;

import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.ClipboardData;
import com.tf.cvcalc.view.BookFrame;

/** Writes the status bar of the window that shows a book. */
public class BookStatusUpdater {
	public static final BookStatusUpdater INSTANCE = new BookStatusUpdater();

	/** The active sheet, the modified mark and the cells copied. */
	public void update(Book book) {
		ClipboardData clip = book.getActiveSheet().getClipboardData();
		show(book, book.getActiveSheet().getName() + (clip.hasContents() ? "    Copied " + clip.getRange() : ""), true);
	}

	/** The sheet name and the modified mark. */
	public void updateSheet(Book book, String sheetName) {
		show(book, sheetName, true);
	}

	/** Empties the status bar. */
	public void clear(Book book) {
		show(book, " ", false);
	}

	private static void show(Book book, String text, boolean marked) {
		for (BookFrame frame : Application.getInstance().getFrames()) {
			if (frame.getEditor().getBook() == book) {
				((CalcMainBean) frame.getEditor().getMainBean()).getStatusBar()
						.show(text, marked && book.isModified() ? "Modified" : " ");
			}
		}
	}
}
