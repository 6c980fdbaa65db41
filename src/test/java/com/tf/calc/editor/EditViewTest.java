/*
 * Opens editor windows on the event thread and drives the grid, the formula bar, the menu items
 * and the print view. The tests check undo, print preview, showing formulas, showing comments and
 * the status bar. Each test opens either a new empty book or the book that Ui.book writes into a
 * temporary folder.
 */
package com.tf.calc.editor;

import static com.tf.calc.editor.Ui.edt;
import static com.tf.calc.editor.Ui.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.action.CalcEditAction;
import com.tf.calc.view.print.CalcPrintView;
import com.tf.calc.view.ui.FormulaBar;
import com.tf.common.control.CheckItem;
import com.tf.cvcalc.base.CalcListener;
import com.tf.cvcalc.base.util.EditDocument;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.action.CommonEditAction;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditViewTest {
	@TempDir
	File dir;

	/**
	 * Windows are closed after each test so that none stays active; shared actions such as
	 * CommonEditAction.INSTANCE act on whichever window ViewUtil reports as active.
	 */
	@AfterEach
	void closeAll() throws Exception {
		Ui.closeAll();
	}

	/**
	 * Later assertions depend on what this book holds, for example "TRUE", "5" and "Tax" on its
	 * first page.
	 */
	private CalcEditor open() throws Exception {
		String path = Ui.book(dir, "data.xlsx");
		return edt(() -> Main.openWindow(path));
	}

	private static SheetView grid(CalcEditor editor) {
		return ((CalcBookView) editor.getBookView()).getSheetView();
	}

	@Test
	void typedCellsAndClearAreUndone() throws Exception {
		CalcEditor editor = edt(() -> Main.openWindow(null));
		SheetView grid = grid(editor);
		run(() -> {
			grid.setValueAt("5", 0, 1);
			grid.setValueAt("word", 1, 2);
			assertTrue(editor.getBook().isModified() && CommonEditAction.INSTANCE.isEnabled());
			// Two calls undo the two typed cells, newest first.
			CommonEditAction.INSTANCE.actionPerformed(null);
			CommonEditAction.INSTANCE.actionPerformed(null);
			assertEquals("", grid.getValueAt(0, 1) + "" + grid.getValueAt(1, 2));
			assertFalse(CommonEditAction.INSTANCE.isEnabled());
			grid.setValueAt("5", 0, 1);
			grid.changeSelection(0, 1, false, false);
			// Extending the selection from (0,1) to (1,2) makes the clear cover both cells.
			grid.changeSelection(1, 2, false, true);
			CalcEditAction.INSTANCE.actionPerformed(null);
			assertEquals("", grid.getValueAt(0, 1));
			// The clear is itself an undoable edit, so undoing it brings back "5".
			CommonEditAction.INSTANCE.actionPerformed(null);
			assertEquals("5", grid.getValueAt(0, 1));
			grid.changeSelection(2, 1, false, false);
			JTextField content = Ui.find(Ui.find(editor, FormulaBar.class), JTextField.class);
			content.setText("=A1*2");
			content.postActionEvent();
			// Grid column 1 maps to sheet column A, so grid cell (2,1) is sheet cell (2,0); with
			// entry set to true, its text is "=" followed by the formula.
			assertEquals("=A1*2", editor.getBook().getActiveSheet().getText(2, 0, true));
		});
	}

	@Test
	void anotherDocumentGetsItsOwnUndoManager() throws Exception {
		CalcEditor editor = edt(() -> Main.openWindow(null));
		CalcEditorView helper = CalcEditor.getViewHelper(editor);
		List<Object> replaced = new ArrayList<>();
		// Records the new value of every event the editor passes on.
		editor.addListener(e -> replaced.add(e.getNewValue()));
		EditDocument other = new EditDocument() {
			public void addUndoableEditListener(UndoableEditListener listener) {
			}

			public void removeUndoableEditListener(UndoableEditListener listener) {
			}
		};
		run(() -> {
			editor.setActiveUndoSupported(other);
			assertNotSame(helper.getDefaultUndoManager(), editor.getActiveUndoManager());
			editor.setActiveUndoSupported((CalcBookView) editor.getBookView());
		});
		assertSame(helper.getDefaultUndoManager(), editor.getActiveUndoManager());
		// Exactly two replacements are expected: the other document's manager first, then the
		// default one.
		assertEquals(List.of(replaced.get(0), helper.getDefaultUndoManager()), replaced);
	}

	@Test
	void printPreviewShowsThePrintAreaAndCloseBringsTheGridBack() throws Exception {
		CalcEditor editor = open();
		CalcMainBean bean = (CalcMainBean) editor.getMainBean();
		JTable page = edt(() -> {
			editor.setPreviewMode(true, null);
			return Ui.find(Ui.find(editor, CalcPrintView.class), JTable.class);
		});
		// The book view and the drawing panel are hidden, in the same way onActivation hides the
		// book view and the added components.
		assertTrue(editor.isPreviewMode() && !editor.getBookView().isVisible() && !bean.getDrawingPanel().isVisible());
		// Sheet.getText upper-cases a boolean to "TRUE" and prints a whole double 5.0 as "5".
		assertEquals(List.of("TRUE", "5", "Tax", ""),
				List.of(page.getValueAt(0, 0), page.getValueAt(0, 1), page.getValueAt(1, 0), page.getValueAt(1, 1)));
		run(() -> {
			Ui.find(Ui.find(editor, CalcPrintView.class), JButton.class).doClick();
		});
		assertFalse(editor.isPreviewMode());
		assertTrue(editor.getBookView().isVisible() && bean.getDrawingPanel().isVisible());
	}

	@Test
	void theToolPanelStaysShownInFullScreen() throws Exception {
		CalcEditor editor = edt(() -> Main.openWindow(null));
		CheckItem item = (CheckItem) ViewUtil.findComponent(editor.getJMenuBar(), "ToolPanelItem");
		run(() -> {
			item.doClick();
			editor.onFullModeChanged(true);
		});
		// An empty task on the event thread waits until the queued work of the full screen switch
		// is done.
		edt(() -> null);
		assertTrue(((CalcMainBean) editor.getMainBean()).getToolPanel().isVisible() && item.getState());
	}

	@Test
	void showFormulasFollowsTheActiveSheet() throws Exception {
		CalcEditor editor = open();
		CheckItem item = (CheckItem) ViewUtil.findComponent(editor.getJMenuBar(), "ShowFormulasItem");
		run(() -> {
			item.doClick();
			assertEquals("=B1*2", grid(editor).getValueAt(1, 2));
			((CalcBookView) editor.getBookView()).showSheet(0);
		});
		// Formulas are shown per sheet, and "activeSheet" counts as a formula display property, so
		// showing sheet 0 unchecks the item.
		assertFalse(item.getState());
		assertEquals("Prices", Ui.find(((CalcMainBean) editor.getMainBean()).getStatusBar().getStatusComponent(), JLabel.class).getText());
	}

	@Test
	void commentsShowInTheirCellsAndActivationSyncsTheItem() throws Exception {
		CalcEditor editor = open();
		CheckItem item = (CheckItem) ViewUtil.findComponent(editor.getJMenuBar(), "CommentItem");
		SheetView grid = grid(editor);
		run(() -> {
			item.doClick();
			// After the click the comment display preference is 2, and the renderer adds the
			// comment in brackets after the value.
			assertEquals(2, CalcPreferences.getCommentDisplay());
			assertEquals("Item [note]", ((JLabel) grid.prepareRenderer(grid.getCellRenderer(0, 1), 0, 1)).getText());
			CalcPreferences.setCommentDisplay(1);
			// An "activeWindow" event makes the item follow the preference, which is now 1.
			editor.propertyChange(new PropertyChangeEvent(editor, "activeWindow", null, editor));
		});
		assertFalse(item.getState());
		assertEquals("Item", edt(() -> ((JLabel) grid.prepareRenderer(grid.getCellRenderer(0, 1), 0, 1)).getText()));
	}

	@Test
	void theStatusBarShowsTheSheetTheModifiedMarkAndCopiedCells() throws Exception {
		CalcEditor editor = open();
		SheetView grid = grid(editor);
		JLabel status = Ui.find(((CalcMainBean) editor.getMainBean()).getStatusBar().getStatusComponent(), JLabel.class);
		run(() -> {
			grid.setValueAt("7", 0, 1);
			grid.changeSelection(0, 1, false, false);
			grid.getActionMap().get("copy").actionPerformed(new java.awt.event.ActionEvent(grid, 0, "copy"));
		});
		// The status shows the sheet name and the copied range; grid cell (0,1) is A1.
		assertEquals("Totals    Copied A1:A1", status.getText());
		assertEquals("Modified", ((CalcMainBean) editor.getMainBean()).getIndicator() instanceof JLabel l ? l.getText() : "");
		// The first item of the second menu carries the ctrl Z shortcut.
		assertEquals(KeyStroke.getKeyStroke("ctrl Z"), Ui.find(editor.getJMenuBar().getMenu(1).getPopupMenu(),
				javax.swing.JMenuItem.class).getAccelerator());
	}
}
