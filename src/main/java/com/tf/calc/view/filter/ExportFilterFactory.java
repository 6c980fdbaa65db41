/*
 * Builds a POI workbook from a Book and writes it to the file. For every sheet it copies the
 * cells, then the comments on one drawing, then protection and the print area. The active sheet
 * index is set last. Cells are looked up or created through cell, so a comment can land on a cell
 * with no value.
 */
package com.tf.calc.view.filter;

import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.Sheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes books with Apache POI: .xls for a file ending so, else .xlsx; with the sheets' values,
 * formulas, comments, protection and print area rows, and the active sheet.
 */
public class ExportFilterFactory {
	public void write(Book book, File file) throws IOException {
		// The name is lower-cased first: "Data.XLS" gives the binary format, while "Data.xlsx"
		// does not end in ".xls" and gets XSSF.
		try (Workbook workbook = file.getName().toLowerCase().endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook()) {
			CreationHelper helper = workbook.getCreationHelper();
			for (Sheet sheet : book.getSheets()) {
				org.apache.poi.ss.usermodel.Sheet target = workbook.createSheet(sheet.getName());
				for (Map.Entry<Long, Cell> entry : sheet.getCells().entrySet()) {
					org.apache.poi.ss.usermodel.Cell cell = cell(target, entry.getKey());
					Object value = entry.getValue().value();
					// Doubles and booleans keep their type; any other non-null value is written as
					// its toString text.
					if (value instanceof Double d) {
						cell.setCellValue(d);
					} else if (value instanceof Boolean b) {
						cell.setCellValue(b);
					} else if (value != null) {
						cell.setCellValue(value.toString());
					}
					if (entry.getValue().formula() != null) {
						cell.setCellFormula(entry.getValue().formula());
					}
				}
				Drawing<?> drawing = target.createDrawingPatriarch();
				for (Map.Entry<Long, String> note : sheet.getComments().entrySet()) {
					Comment comment = drawing.createCellComment(helper.createClientAnchor());
					comment.setString(helper.createRichTextString(note.getValue()));
					cell(target, note.getKey()).setCellComment(comment);
				}
				if (sheet.isProtected()) {
					target.protectSheet("");
				}
				// The print area is written only when the sheet has an end row; it spans columns 0
				// to the book's last column and the stored rows.
				if (sheet.getPrintAreaEnd() > -1) {
					workbook.setPrintArea(workbook.getSheetIndex(target), 0, book.getLastColumn(), sheet.getPrintAreaStart(), sheet.getPrintAreaEnd());
				}
			}
			// This is set after all sheets exist, so the index refers to a created sheet.
			workbook.setActiveSheet(book.getActiveSheetIndex());
			try (OutputStream out = new FileOutputStream(file)) {
				workbook.write(out);
			}
		}
	}

	/** The cell of the key, created when missing. */
	private static org.apache.poi.ss.usermodel.Cell cell(org.apache.poi.ss.usermodel.Sheet sheet, long key) {
		// The key holds the row in its high 32 bits and the column in its low 32 bits: key (4L <<
		// 32) | 2 gives row 4, column 2.
		int rowIndex = (int) (key >> 32);
		Row row = sheet.getRow(rowIndex) == null ? sheet.createRow(rowIndex) : sheet.getRow(rowIndex);
		return row.getCell((int) key) == null ? row.createCell((int) key) : row.getCell((int) key);
	}
}
