/*
 * Links a reference label and a text field to the sheet grid. Row or column selection changes and
 * table model changes call refresh, which shows the first selected cell's reference and text.
 * Pressing Enter in the field hands its text to the sheet controller for that cell and returns
 * focus to the grid.
 */
package com.tf.calc.view.ui;

import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.ViewWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;

/** The formula bar: the selected cell's reference and content; Enter writes the content into the cell. */
public class FormulaBar extends JPanel {
	private final CalcBookView view;
	private final JLabel reference = new JLabel();
	private final JTextField content;

	public FormulaBar(ViewWindow window) {
		super(new BorderLayout(6, 0));
		view = (CalcBookView) window.getBookView();
		// The field edits the main bean's edit document rather than a document of its own.
		content = new JTextField(((CalcMainBean) window.getMainBean()).getEditDocument(), null, 0);
		reference.setPreferredSize(new Dimension(64, 0));
		add(reference, BorderLayout.WEST);
		add(content);
		JTable grid = view.getSheetView();
		ListSelectionListener selected = e -> refresh();
		grid.getSelectionModel().addListSelectionListener(selected);
		grid.getColumnModel().getSelectionModel().addListSelectionListener(selected);
		grid.getModel().addTableModelListener(e -> refresh());
		content.addActionListener(e -> {
			CellRange cell = view.getCurrentSelection();
			if (cell != null) {
				view.getSheetController().setCell(cell.getStartRow(), cell.getStartColumn(), content.getText());
				grid.requestFocusInWindow();
			}
		});
	}

	private void refresh() {
		CellRange cell = view.getCurrentSelection();
		// With no selection, the label and the field keep their last text.
		if (cell != null) {
			// Row and column are zero-based: column 2, row 4 gives "C5".
			reference.setText(CellRange.columnName(cell.getStartColumn()) + (cell.getStartRow() + 1));
			content.setText(view.getCurrentSheet().getText(cell.getStartRow(), cell.getStartColumn(), true));
		}
	}
}
