/*
 * Builds a read-only preview of the active sheet as a disabled JTable filled with cell text. The
 * table sits on a white page with a margin, inside a gray scroll area under a Close button.
 * Building it hides the drawing panel and flags it with the "print preview mode" client property.
 * The Close button asks the editor to leave preview mode.
 */
package com.tf.calc.view.print;

import com.tf.calc.doc.Messages;
import com.tf.calc.view.BookEditor;
import com.tf.calc.view.CalcMainBean;
import com.tf.common.abs.ActivationContext;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.print.PrintException;
import com.tf.cvcalc.view.print.PrintSettings;
import com.tf.cvcalc.view.print.PrintView;
import com.tf.drawing.DrawingPanel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The print preview: a page with the active sheet's print area, or its used cells, and a Close
 * button. It hides the drawing panel while it is shown.
 */
public class CalcPrintView extends PrintView {
	private final JTable page;

	public CalcPrintView(ViewWindow window, PrintSettings settings, ActivationContext context) throws PrintException {
		super();
		Sheet sheet = window.getBook().getActiveSheet();
		CellRange used = sheet.getUsedRange();
		// The print area takes priority over the used range; with neither there is nothing to
		// print and construction fails.
		CellRange area = sheet.getPrintArea() != null ? sheet.getPrintArea() : used;
		if (area == null) {
			throw new PrintException(Messages.get("ID_MSG_NOTHING_TO_PRINT"));
		}
		// Columns are cut at the used range's last column: an area over columns 0 to 25 with data
		// ending at column 2 gives 3 columns.
		int columns = Math.min(area.getEndColumn(), used == null ? 0 : used.getEndColumn()) - area.getStartColumn() + 1;
		String[][] cells = new String[area.getEndRow() - area.getStartRow() + 1][columns];
		String[] names = new String[columns];
		for (int c = 0; c < columns; c++) {
			names[c] = CellRange.columnName(area.getStartColumn() + c);
			for (int r = 0; r < cells.length; r++) {
				cells[r][c] = sheet.getText(area.getStartRow() + r, area.getStartColumn() + c, false);
			}
		}
		page = new JTable(cells, names);
		// The table is disabled so the preview takes no edits or selections.
		page.setEnabled(false);
		JPanel paper = new JPanel(new BorderLayout());
		paper.setBorder(BorderFactory.createEmptyBorder(36, 36, 36, 36));
		paper.setBackground(Color.WHITE);
		paper.add(page, BorderLayout.NORTH);
		setLayout(new BorderLayout());
		setBackground(Color.GRAY);
		setBorder(BorderFactory.createEmptyBorder(12, 48, 12, 48));
		JButton close = new JButton("Close");
		close.addActionListener(e -> ((BookEditor) window).setPreviewMode(false, null));
		add(close, BorderLayout.NORTH);
		add(new JScrollPane(paper));
		DrawingPanel drawings = ((CalcMainBean) window.getMainBean()).getDrawingPanel();
		drawings.putClientProperty("print preview mode", Boolean.TRUE);
		drawings.setVisible(false);
	}
}
