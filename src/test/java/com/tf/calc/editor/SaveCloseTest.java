/*
 * Checks the ways a book is saved and closed: the save question when closing, a background save, a
 * failed save and a recovered document. Each test opens a fresh copy of the test book in a temp
 * folder and types 7 into A1. Dialogs are answered by a polling thread that Ui.answer starts
 * before the action that shows them. Results are checked by reading the file back from disk.
 */
package com.tf.calc.editor;

import static com.tf.calc.editor.Ui.edt;
import static com.tf.calc.editor.Ui.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.action.SaveActions;
import com.tf.calc.view.filter.ImportFilterFactory;
import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.view.action.CloseActions;

import java.io.File;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SaveCloseTest {
	@TempDir
	File dir;

	@AfterEach
	void closeAll() throws Exception {
		Ui.closeAll();
		// Clears the denied permissions so that none carries over into the next test.
		System.clearProperty("tf.acl.denied");
	}

	/** Opens the test book and types 7 into A1 of its active sheet. */
	private CalcEditor openAndEdit(String name) throws Exception {
		String path = Ui.book(dir, name);
		return edt(() -> {
			CalcEditor editor = Main.openWindow(path);
			((CalcBookView) editor.getBookView()).getSheetView().setValueAt("7", 0, 1);
			return editor;
		});
	}

	private static String a1(String path) throws Exception {
		// Reads the file back with the import filter, so the assertions check what was saved to
		// disk.
		return new ImportFilterFactory().read(new File(path)).getActiveSheet().getText(0, 0, false);
	}

	@Test
	void closingAModifiedBookAsksAndYesSavesIt() throws Exception {
		CalcEditor editor = openAndEdit("data.xlsx");
		var question = Ui.answer(JOptionPane.YES_OPTION);
		run(() -> {
			CloseActions.CLOSE.actionPerformed(null);
		});
		// The question names the book's file name, and after Yes the window is gone, no book stays
		// open and A1 on disk holds the edit.
		assertEquals("Do you want to save the changes you made to data.xlsx?", question.get());
		assertFalse(editor.getKongWindow().isDisplayable());
		assertEquals(0, Application.getInstance().getBookCount());
		assertEquals("7", a1(new File(dir, "data.xlsx").getPath()));
	}

	@Test
	void theCloseBoxClosesWithoutSavingOnNoAndKeepsTheWindowOnCancel() throws Exception {
		CalcEditor editor = openAndEdit("data.xls");
		// Cancel is answered first: the close box must then keep the window.
		var answer = Ui.answer(JOptionPane.CANCEL_OPTION);
		run(() -> {
			editor.getKongWindow().close();
		});
		answer.get();
		assertTrue(editor.getKongWindow().isDisplayable());
		// A second close answered No disposes the window, and the file keeps A1 "Item" from the
		// test book.
		answer = Ui.answer(JOptionPane.NO_OPTION);
		run(() -> {
			editor.getKongWindow().close();
		});
		answer.get();
		assertFalse(editor.getKongWindow().isDisplayable());
		assertEquals("Item", a1(new File(dir, "data.xls").getPath()));
	}

	@Test
	void aSaveRunsInTheBackgroundWithEditingBlocked() throws Exception {
		CalcEditor editor = openAndEdit("data.xlsx");
		CalcBookView view = (CalcBookView) editor.getBookView();
		// Both checks run in the same event-thread task as the save, before the background save
		// can finish and clear its pending task.
		run(() -> {
			SaveActions.SAVE.actionPerformed(null);
			assertNotNull(view.getPendingTask());
			assertFalse(view.isEditable());
		});
		// Polls the pending task on the event thread every 20 ms until the background save has
		// finished.
		while (edt(view::getPendingTask) != null) {
			Thread.sleep(20);
		}
		assertTrue(view.isEditable());
		// A finished save clears the modified flag and the undo history, and the file at the
		// editor's path holds the edit.
		assertFalse(editor.getBook().isModified());
		assertFalse(editor.getActiveUndoManager().canUndo());
		assertEquals("7", a1(editor.getFilePath()));
	}

	@Test
	void aSaveThatFailsSaysSoAndTheBookStaysModified() throws Exception {
		CalcEditor editor = openAndEdit("data.xlsx");
		var message = Ui.answer(JOptionPane.OK_OPTION);
		run(() -> {
			// The path points into a folder that does not exist, and the save is made synchronous,
			// so it fails inside the action and shows its message.
			view(editor).getLoadParameters().setString("String Path", dir + "/no/such/data.xlsx");
			view(editor).getLoadParameters().setBoolean("boolean ASync", false);
			SaveActions.SAVE.actionPerformed(null);
		});
		assertTrue(message.get().startsWith(dir + "/no/such/data.xlsx can't be saved"));
		assertTrue(editor.getBook().isModified());
	}

	@Test
	void aRecoveredDocumentIsSavedWithoutItsMark() throws Exception {
		// The name ends in .xlsx, so the xlsx test book is copied under the recovered name.
		CalcEditor editor = openAndEdit("data (Recovered).xlsx");
		var question = Ui.answer(JOptionPane.YES_OPTION);
		edt(() -> editor.quit(0));
		assertEquals("This document was recovered. Do you want to save it?", question.get());
		// The save goes to the name without " (Recovered)".
		assertEquals("7", a1(new File(dir, "data.xlsx").getPath()));
	}

	@Test
	void anUnmodifiedBookClosesWithoutAQuestion() throws Exception {
		String path = Ui.book(dir, "data.xlsx");
		CalcEditor editor = edt(() -> Main.openWindow(path));
		// No answer is set up, so this test relies on quit returning true without showing any
		// dialog.
		assertTrue(edt(() -> editor.quit(0)));
	}

	private static CalcBookView view(CalcEditor editor) {
		return (CalcBookView) editor.getBookView();
	}
}
