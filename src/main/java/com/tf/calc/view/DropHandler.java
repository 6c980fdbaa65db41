/*
 * Accepts a drop as a copy, reads it as a list of files and opens each path through OpenActions in
 * the view's editor, in list order. Any exception, such as a drop without a file list, reports the
 * drop as failed; files opened before it stay open.
 */
package com.tf.calc.view;

import com.tf.calc.view.action.OpenActions;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

/** Opens the files dropped on a book view's editor. */
public class DropHandler {
	private final CalcBookView view;

	public DropHandler(CalcBookView view) {
		this.view = view;
	}

	public void drop(DropTargetDropEvent event) {
		event.acceptDrop(DnDConstants.ACTION_COPY);
		try {
			for (Object file : (List<?>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor)) {
				OpenActions.openFile(view.getEditor(), ((File) file).getPath());
			}
			event.dropComplete(true);
		} catch (Exception e) {
			event.dropComplete(false);
		}
	}
}
