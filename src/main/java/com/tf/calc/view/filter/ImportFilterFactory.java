/*
 * Loads a spreadsheet file into a new DocumentModel, opened read-only with no password. It copies
 * each sheet in order and sets the active sheet last. Any IOException, including the one for a
 * file without sheets, reaches OpenActions, which reports it and keeps the current book.
 */
package com.tf.calc.view.filter;

import com.tf.calc.doc.DocumentModel;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.Sheet;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.ss.util.CellAddress;

/**
 * Reads .xlsx and .xls files with Apache POI: every sheet with its name, values, formulas with
 * their cached values, comments, protection and print area rows, and the active sheet.
 * A file without sheets is refused.
 */
public class ImportFilterFactory {
	public DocumentModel read(File file) throws IOException {
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			if (workbook.getNumberOfSheets() == 0) {
				throw new IOException(file + " has no sheets");
			}
			DocumentModel book = new DocumentModel();
			for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
				org.apache.poi.ss.usermodel.Sheet source = workbook.getSheetAt(i);
				Sheet sheet = book.addSheet(source.getSheetName());
				sheet.setProtected(source.getProtect());
				for (Row row : source) {
					for (org.apache.poi.ss.usermodel.Cell cell : row) {
						CellType type = cell.getCellType();
						String formula = type == CellType.FORMULA ? cell.getCellFormula() : null;
						// A formula cell takes its type from its cached result; error, blank and
						// other types give no value.
						Object value = switch (formula == null ? type : cell.getCachedFormulaResultType()) {
							case NUMERIC -> cell.getNumericCellValue();
							case STRING -> cell.getStringCellValue();
							case BOOLEAN -> cell.getBooleanCellValue();
							default -> null;
						};
						// Blank cells are skipped, so only cells with a value or a formula enter
						// the sheet.
						if (value != null || formula != null) {
							sheet.setCell(cell.getRowIndex(), cell.getColumnIndex(), new Cell(value, formula));
						}
					}
				}
				// Comments are read separately from cells, so a comment may sit on a cell that has
				// no content.
				for (Map.Entry<CellAddress, ? extends Comment> note : source.getCellComments().entrySet()) {
					sheet.setComment(note.getKey().getRow(), note.getKey().getColumn(), note.getValue().getString().getString());
				}
				String printArea = workbook.getPrintArea(i);
				if (printArea != null) {
					// Only the first of several comma-separated ranges counts: "Sheet1!$A$1:$C$10"
					// yields rows 0 to 9, and its columns are dropped.
					AreaReference area = new AreaReference(printArea.split(",")[0], workbook.getSpreadsheetVersion());
					sheet.setPrintAreaRows(area.getFirstCell().getRow(), area.getLastCell().getRow());
				}
			}
			book.setActiveSheetIndex(workbook.getActiveSheetIndex());
			return book;
		}
	}
}
