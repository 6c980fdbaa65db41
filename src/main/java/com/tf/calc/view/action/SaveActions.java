/*
 * Runs File > Save for the active editor. The path comes from the book view's load parameters, and
 * an untitled path is replaced by the user's choice in a save dialog. A runnable then writes the
 * book through the application's export filter. The outcome always ends in saved on the event
 * thread, which either stores the path and fires "saveSucceed" or shows an error.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.view.BookEditor;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcViews;
import com.tf.calc.view.filter.ExportFilterFactory;
import com.tf.calc.view.util.EditorUtils;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.util.StringUtils;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.view.ViewUtil;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public final class SaveActions {
	/**
	 * File > Save: writes the active editor's book, asking for a file when it is untitled. With
	 * "boolean ASync" (the default) it writes on the book view's worker.
	 */
	public static final Action SAVE = new AbstractAction("Save") {
		@Override
		public void actionPerformed(ActionEvent e) {
			BookEditor editor = (BookEditor) ViewUtil.getActiveWindow();
			CalcBookView view = (CalcBookView) editor.getBookView();
			LoadParameters params = view.getLoadParameters();
			String path = params.getString("String Path", null);
			// Untitled means a null path or a name like "Book3"; a cancelled dialog writes
			// nothing.
			if (EditorUtils.isUntitled(path)) {
				JFileChooser chooser = new JFileChooser();
				chooser.setSelectedFile(new File(path + ".xlsx"));
				if (chooser.showSaveDialog(editor.getFrame()) != JFileChooser.APPROVE_OPTION) {
					return;
				}
				path = chooser.getSelectedFile().getPath();
				// A name ending in .xls or .xlsx in any case is kept as it is; "report" becomes
				// "report.xlsx".
				if (!path.matches("(?i).*\\.xlsx?")) {
					path += ".xlsx";
				}
			}
			// An unchanging copy of path, which is reassigned above, so the lambda can capture it.
			String target = path;
			Book book = params.getBook();
			Runnable write = () -> {
				Exception failure = null;
				try {
					((ExportFilterFactory) CalcViews.getApplication().getProperty("exportFilterFactory")).write(book, new File(target));
				} catch (Exception ex) {
					failure = ex;
				}
				Exception result = failure;
				Runnable done = () -> saved(editor, params, target, result);
				// In the synchronous case on the event thread this runs inline; otherwise it is
				// queued there, so the dialog and the event are always handled on that thread.
				if (EventQueue.isDispatchThread()) {
					done.run();
				} else {
					EventQueue.invokeLater(done);
				}
			};
			if (params.getBoolean("boolean ASync", true)) {
				view.getSheetController().submit(write);
			} else {
				write.run();
			}
		}
	};

	/** Fires "saveSucceed" through the editor, or says why the file was not written. */
	private static void saved(BookEditor editor, LoadParameters params, String path, Exception failure) {
		if (failure == null) {
			// Keeping the chosen path, which ends in .xls or .xlsx, makes the next Save skip the
			// dialog.
			params.setString("String Path", path);
			editor.propertyChange(new CalcPropertyChangeEvent(editor, "saveSucceed", null, path));
		} else {
			JOptionPane.showMessageDialog(editor.getFrame(), StringUtils.format(Messages.get("ID_MSG_CANNOT_SAVE"), path,
					failure.getMessage()), null, JOptionPane.ERROR_MESSAGE);
		}
	}
}
