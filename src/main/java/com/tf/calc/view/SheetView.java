/*
 * Shows the active sheet of the book view in a JTable whose column 0 holds row numbers, so table
 * column c maps to sheet column c - 1 in each model method. Text typed into the grid goes through
 * setValueAt to the sheet controller, Delete runs the Clear action, and copy also hands the
 * selection to the sheet. The model reads the sheet anew on every call, and refresh fires the
 * table events that make the grid read it again.
 */
package com.tf.calc.view;

import com.tf.calc.view.action.CalcEditAction;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.doc.Sheet;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

/** The grid of the active sheet: the row numbers, then the cells. Typed cells go to the sheet controller. */
public class SheetView extends JTable {
	private final CalcBookView view;
	private boolean commentsShown;

	SheetView(CalcBookView view) {
		this.view = view;
		setModel(new AbstractTableModel() {
			@Override
			public int getRowCount() {
				// At least 100 rows, and 20 past the last used row: a used range ending at row 149
				// gives max(100, 169) = 169 rows.
				CellRange used = sheet() == null ? null : sheet().getUsedRange();
				return used == null ? 100 : Math.max(100, used.getEndRow() + 20);
			}

			@Override
			public int getColumnCount() {
				CellRange used = sheet() == null ? null : sheet().getUsedRange();
				// At least 26 sheet columns plus the row number column, and 2 past the last used:
				// an end column of 30 gives 1 + 32 = 33.
				return 1 + (used == null ? 26 : Math.max(26, used.getEndColumn() + 2));
			}

			@Override
			public String getColumnName(int column) {
				return column == 0 ? "" : CellRange.columnName(column - 1);
			}

			@Override
			public Object getValueAt(int row, int column) {
				// Row numbers are one-based; the sheet text is asked for with false here, while
				// prepareEditor asks with true to edit it as typed.
				return column == 0 ? String.valueOf(row + 1) : sheet().getText(row, column - 1, false);
			}

			@Override
			public boolean isCellEditable(int row, int column) {
				// The row number column never edits, nor does any cell while the view is not
				// editable or the sheet is protected; the controller's edit checks the same two
				// conditions again.
				return column > 0 && view.isEditable() && !sheet().isProtected();
			}

			@Override
			public void setValueAt(Object value, int row, int column) {
				view.getSheetController().setCell(row, column - 1, (String) value);
			}
		});
		setDefaultEditor(Object.class, new TextCellEditor());
		setCellSelectionEnabled(true);
		setAutoResizeMode(AUTO_RESIZE_OFF);
		getTableHeader().setReorderingAllowed(false);
		// Delete runs the shared Clear action, which clears the selection of the active editor
		// window.
		getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "clear");
		getActionMap().put("clear", CalcEditAction.INSTANCE);
		// The JTable's built-in copy is captured here and still runs before the sheet copies the
		// current selection.
		Action copy = getActionMap().get("copy");
		getActionMap().put("copy", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				copy.actionPerformed(e);
				view.getCurrentSheet().copy(view.getCurrentSelection());
			}
		});
	}

	private Sheet sheet() {
		LoadParameters params = view.getLoadParameters();
		return params == null ? null : params.getBook().getActiveSheet();
	}

	/** The cell editor while a cell is edited, else null. */
	@Override
	public TextCellEditor getCellEditor() {
		return (TextCellEditor) super.getCellEditor();
	}

	/** Edits the cell as it was typed: a formula with its "=". */
	@Override
	public Component prepareEditor(TableCellEditor editor, int row, int column) {
		// The cast holds because the default editor for Object cells is a TextCellEditor built on
		// a JTextField.
		JTextComponent field = (JTextComponent) super.prepareEditor(editor, row, column);
		field.setText(sheet().getText(row, column - 1, true));
		return field;
	}

	/** Adds the comment of a cell to its text while comments are shown. */
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		JLabel label = (JLabel) super.prepareRenderer(renderer, row, column);
		// The row number column never gets a comment, and a null comment leaves the text as it is;
		// cell text "5" with comment "x" shows "5 [x]".
		String comment = commentsShown && column > 0 ? sheet().getComment(row, column - 1) : null;
		if (comment != null) {
			label.setText(label.getText() + " [" + comment + "]");
		}
		return label;
	}

	public void setCommentsShown(boolean commentsShown) {
		this.commentsShown = commentsShown;
		// A repaint is enough, since each render reads commentsShown again.
		repaint();
	}

	/** Shows the cells anew; for another sheet, its columns too. */
	void refresh(boolean newSheet) {
		AbstractTableModel model = (AbstractTableModel) getModel();
		// Another sheet may change the column count and names, so the structure event rebuilds the
		// columns, which drops their widths; the row number column then gets 40 again.
		if (newSheet) {
			model.fireTableStructureChanged();
			getColumnModel().getColumn(0).setPreferredWidth(40);
		} else {
			// Otherwise every current row is marked updated and the layout is done again.
			model.fireTableRowsUpdated(0, getRowCount() - 1);
			revalidate();
		}
	}

	void setZoom(int percent) {
		// Scales a base of a 12 pt font and 16 px rows: 150 percent gives 18 pt and 24 px, and
		// integer division makes 110 percent give 17 px rows.
		setFont(getFont().deriveFont(12f * percent / 100));
		setRowHeight(16 * percent / 100);
	}

	/** The text field that edits a cell. */
	public static class TextCellEditor extends DefaultCellEditor {
		TextCellEditor() {
			// The JTextField that getTextComponent and prepareEditor cast to JTextComponent.
			super(new JTextField());
		}

		public JTextComponent getTextComponent() {
			return (JTextComponent) getComponent();
		}
	}
}
