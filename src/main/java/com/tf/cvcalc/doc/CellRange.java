package com.tf.cvcalc.doc;

/** A block of cells, from its start row and column to its end row and column. */
public class CellRange {
	private int startRow;
	private final int startColumn;
	private int endRow;
	private final int endColumn;

	public CellRange(int startRow, int startColumn, int endRow, int endColumn) {
		this.startRow = startRow;
		this.startColumn = startColumn;
		this.endRow = endRow;
		this.endColumn = endColumn;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getStartColumn() {
		return startColumn;
	}

	public int getEndRow() {
		return endRow;
	}

	public int getEndColumn() {
		return endColumn;
	}

	/** Sets the start row. */
	public void setStart(int row) {
		startRow = row;
	}

	/** Sets the end row. */
	public void setEnd(int row) {
		endRow = row;
	}

	/** A, B, ... Z, AA, ... for the column index. */
	public static String columnName(int column) {
		return (column >= 26 ? columnName(column / 26 - 1) : "") + (char) ('A' + column % 26);
	}

	@Override
	public String toString() {
		return columnName(startColumn) + (startRow + 1) + ":" + columnName(endColumn) + (endRow + 1);
	}
}
