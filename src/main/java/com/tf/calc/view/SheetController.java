package com.tf.calc.view;

import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Sheet;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * Changes the cells of a book view through undoable edits, and runs its background tasks on a
 * worker whose thread ends when idle.
 */
public class SheetController {
	private final CalcBookView view;
	private final ExecutorService worker = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
	Future<?> pendingTask;

	SheetController(CalcBookView view) {
		this.view = view;
	}

	/** Ends the editor's cell edit in progress before another book is shown. */
	public static void prepare(BookEditor editor) {
		editor.getBookView().stopCellEditing();
	}

	/** Sets a cell of the active sheet to the typed text. */
	public void setCell(int row, int column, String text) {
		Sheet sheet = view.getCurrentSheet();
		edit("Typing", () -> sheet.setCell(row, column, Cell.parse(text)));
	}

	/** Empties the selected cells; this book keeps no formats to clear. */
	public void clear(boolean formats, boolean contents) {
		CellRange range = view.getCurrentSelection();
		Sheet sheet = view.getCurrentSheet();
		if (contents && range != null) {
			edit("Clear", () -> {
				for (int row = range.getStartRow(); row <= range.getEndRow(); row++) {
					for (int column = range.getStartColumn(); column <= range.getEndColumn(); column++) {
						sheet.setCell(row, column, null);
					}
				}
			});
		}
	}

	/** Posts the undoable edit, then makes the change, when the view and its sheet may be edited. */
	private void edit(String name, Runnable change) {
		if (view.isEditable() && !view.getCurrentSheet().isProtected()) {
			view.postEdit(view.getEditor().createUndoAction(name));
			change.run();
			view.getLoadParameters().getBook().setModified(true);
		}
	}

	/** Cancels the cell edit and a task that has not started. */
	public void stop() {
		view.getSheetView().removeEditor();
		if (pendingTask != null) {
			pendingTask.cancel(false);
		}
	}

	public ExecutorService getWorker() {
		return worker;
	}

	/** Runs the task on the worker; editing is blocked ("editBlocked") until it ends. */
	public void submit(Runnable task) {
		BookEditor editor = view.getEditor();
		editor.propertyChange(new CalcPropertyChangeEvent(editor, "editBlocked", false, true));
		pendingTask = worker.submit(() -> {
			try {
				task.run();
			} finally {
				SwingUtilities.invokeLater(() -> {
					pendingTask = null;
					editor.propertyChange(new CalcPropertyChangeEvent(editor, "editBlocked", true, false));
				});
			}
		});
	}
}
