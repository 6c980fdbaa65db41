package com.tf.calc.view;

import com.tf.cvcalc.base.util.EditDocument;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.BookView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.concurrent.Future;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

/** The book view of the editor: the grid of the active sheet above the sheet tabs. */
public class CalcBookView extends BookView implements EditDocument {
	private final BookEditor editor;
	private final SheetView sheetView;
	private final SheetController sheetController;
	private final JTabbedPane tabs = new JTabbedPane(JTabbedPane.BOTTOM);
	private final UndoableEditSupport undoSupport = new UndoableEditSupport(this);
	private final GraphicView graphicView = new GraphicView();
	private boolean loading;

	public CalcBookView(BookEditor editor) {
		this.editor = editor;
		sheetView = new SheetView(this);
		sheetController = new SheetController(this);
		setLayout(new BorderLayout());
		add(new JScrollPane(sheetView));
		add(tabs, BorderLayout.SOUTH);
		tabs.addChangeListener(e -> {
			if (!loading) {
				showSheet(tabs.getSelectedIndex());
			}
		});
		setUI(new CalcBookUI());
	}

	public BookEditor getEditor() {
		return editor;
	}

	/** Shows the book of the parameters with a tab for each sheet. */
	@Override
	public void load(LoadParameters params) {
		stopCellEditing();
		super.load(params);
		loading = true;
		tabs.removeAll();
		for (Sheet sheet : params.getBook().getSheets()) {
			tabs.addTab(sheet.getName(), null);
		}
		loading = false;
		showSheet(params.getBook().getActiveSheetIndex());
	}

	/** Makes the sheet at the index active and shows it. */
	public void showSheet(int index) {
		stopCellEditing();
		getLoadParameters().getBook().setActiveSheetIndex(index);
		tabs.setSelectedIndex(index);
		sheetView.refresh(true);
	}

	public Sheet getCurrentSheet() {
		return getLoadParameters().getBook().getActiveSheet();
	}

	/** Tells the book's listeners that it is shown. */
	public void finishLoading() {
		Book book = getLoadParameters().getBook();
		book.fire(book, "caption", null, getLoadParameters().getString("String Path", null));
	}

	/** Keeps the font charset and the text encoding of the book. */
	public void setCharsets(String fontCharset, String encoding) {
		getLoadParameters().setString("String FontCharset", fontCharset);
		getLoadParameters().setString("String Encoding", encoding);
	}

	/** The path and saved state of the book. */
	public LoadParameters getDocumentInfo() {
		return getLoadParameters();
	}

	public SheetView getSheetView() {
		return sheetView;
	}

	public SheetController getSheetController() {
		return sheetController;
	}

	/** The task running in the background, such as a save, or null. */
	public Future<?> getPendingTask() {
		return sheetController.pendingTask;
	}

	public GraphicView getGraphicView() {
		return graphicView;
	}

	public Component getEditingComponent() {
		return sheetView.getEditorComponent();
	}

	/** Whether the focus is in this view. */
	@Override
	public boolean hasFocus() {
		Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		return owner != null && SwingUtilities.isDescendingFrom(owner, this);
	}

	@Override
	public boolean isCellEditing() {
		return sheetView.isEditing();
	}

	@Override
	public void stopCellEditing() {
		if (sheetView.isEditing()) {
			sheetView.getCellEditor().stopCellEditing();
		}
	}

	@Override
	public Object getActiveSheetView() {
		return sheetView;
	}

	/** The selected cells, without the row number column, or null. */
	@Override
	public CellRange getCurrentSelection() {
		int[] rows = sheetView.getSelectedRows();
		int[] columns = sheetView.getSelectedColumns();
		if (getLoadParameters() == null || rows.length == 0 || columns.length == 0) {
			return null;
		}
		return new CellRange(rows[0], Math.max(0, columns[0] - 1), rows[rows.length - 1], Math.max(0, columns[columns.length - 1] - 1));
	}

	@Override
	public void refresh() {
		sheetView.refresh(false);
	}

	@Override
	public void setZoom(int percent) {
		sheetView.setZoom(percent);
	}

	/** Posts an edit to the undoable edit listeners. */
	public void postEdit(UndoableEdit edit) {
		undoSupport.postEdit(edit);
	}

	@Override
	public void addUndoableEditListener(UndoableEditListener listener) {
		undoSupport.addUndoableEditListener(listener);
	}

	@Override
	public void removeUndoableEditListener(UndoableEditListener listener) {
		undoSupport.removeUndoableEditListener(listener);
	}
}
