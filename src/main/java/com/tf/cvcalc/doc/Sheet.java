package com.tf.cvcalc.doc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A sheet: its cells and comments by row and column, protection, print area and display. */
public class Sheet implements SheetInfo {
	private final Book book;
	private final String name;
	private final Map<Long, Cell> cells = new HashMap<>();
	private final Map<Long, String> comments = new HashMap<>();
	private final ClipboardData clipboardData = new ClipboardData();
	private boolean protectedSheet;
	private boolean showFormulas;
	private int printAreaStart = -1;
	private int printAreaEnd = -1;
	private CellRange printArea;

	Sheet(Book book, String name) {
		this.book = book;
		this.name = name;
	}

	/** The key of a cell in the maps of cells and comments. */
	public static long key(int row, int column) {
		return (long) row << 32 | column;
	}

	public String getName() {
		return name;
	}

	public boolean isProtected() {
		return protectedSheet;
	}

	public void setProtected(boolean protectedSheet) {
		this.protectedSheet = protectedSheet;
	}

	public boolean isShowFormulas() {
		return showFormulas;
	}

	/** Shows formulas instead of their values and fires "showFormulas". */
	public void setShowFormulas(boolean showFormulas) {
		this.showFormulas = showFormulas;
		book.fire(this, "showFormulas", !showFormulas, showFormulas);
	}

	public ClipboardData getClipboardData() {
		return clipboardData;
	}

	/** Takes the range as copied and fires "clipboardContents". */
	public void copy(CellRange range) {
		clipboardData.setRange(range);
		book.fire(this, "clipboardContents", null, range);
	}

	public Map<Long, Cell> getCells() {
		return cells;
	}

	public Map<Long, String> getComments() {
		return comments;
	}

	/** Sets a cell, or empties it for null. */
	public void setCell(int row, int column, Cell cell) {
		if (cell == null) {
			cells.remove(key(row, column));
		} else {
			cells.put(key(row, column), cell);
		}
	}

	public String getComment(int row, int column) {
		return comments.get(key(row, column));
	}

	public void setComment(int row, int column, String text) {
		comments.put(key(row, column), text);
	}

	/** The cell as shown, or as typed when entry is true ("=" and the formula for a formula). */
	public String getText(int row, int column, boolean entry) {
		Cell cell = cells.get(key(row, column));
		if (cell == null) {
			return "";
		}
		if (cell.formula() != null && (entry || showFormulas)) {
			return "=" + cell.formula();
		}
		Object value = cell.value();
		if (value instanceof Double d && d == Math.rint(d) && !d.isInfinite()) {
			return String.valueOf(d.longValue());
		}
		return value == null ? "" : value instanceof Boolean ? value.toString().toUpperCase() : value.toString();
	}

	/** From A1 to the last row and column that hold a cell or a comment; null for none. */
	public CellRange getUsedRange() {
		int lastRow = -1;
		int lastColumn = -1;
		for (Map<Long, ?> map : List.<Map<Long, ?>>of(cells, comments)) {
			for (long key : map.keySet()) {
				lastRow = Math.max(lastRow, (int) (key >> 32));
				lastColumn = Math.max(lastColumn, (int) key);
			}
		}
		return lastRow < 0 ? null : new CellRange(0, 0, lastRow, lastColumn);
	}

	@Override
	public int getPrintAreaStart() {
		return printAreaStart;
	}

	@Override
	public int getPrintAreaEnd() {
		return printAreaEnd;
	}

	/** Stores the rows of the print area. */
	public void setPrintAreaRows(int start, int end) {
		printAreaStart = start;
		printAreaEnd = end;
	}

	/** The print area that the view applied, or null. */
	public CellRange getPrintArea() {
		return printArea;
	}

	public void setPrintArea(CellRange printArea) {
		this.printArea = printArea;
	}
}
