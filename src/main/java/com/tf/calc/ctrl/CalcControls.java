package com.tf.calc.ctrl;

import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.CommandManager;
import com.tf.cvcalc.view.ViewWindow;

public final class CalcControls {
	/** The cell entry of the active book. */
	public static final CellEntry CELL_ENTRY = new CellEntry();

	/** Follows the window whose cells are entered. */
	public static final class CellEntry {
		private ViewWindow window;

		/** The book's window takes the cell entry. */
		public void bookActivated(BookFrame frame) {
			window = frame.getEditor();
		}

		/** Ends the cell edit in progress when another sheet is shown. */
		public void sheetActivated() {
			if (window != null) {
				CommandManager.getInstance().commit(window);
			}
		}
	}
}
