package com.tf.cvcalc.view;

/** A window that the application holds, with its book. */
public class BookFrame {
	private final ViewWindow editor;

	public BookFrame(ViewWindow editor) {
		this.editor = editor;
	}

	public ViewWindow getEditor() {
		return editor;
	}
}
