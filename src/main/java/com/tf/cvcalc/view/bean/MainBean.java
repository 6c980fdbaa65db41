package com.tf.cvcalc.view.bean;

import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.ViewBean;
import com.tf.cvcalc.view.ViewWindow;

import javax.swing.ActionMap;
import javax.swing.JComponent;

/** Creates and holds the parts of an editor window: its book view, bars, panels and actions. */
public abstract class MainBean implements ViewBean {
	private final ViewWindow editor;

	protected MainBean(ViewWindow editor) {
		this.editor = editor;
	}

	public ViewWindow getEditor() {
		return editor;
	}

	/** A new book with one empty sheet. */
	public abstract Book createEmptyBook();

	public abstract BookView getBookView();

	/** The side panel. */
	public abstract JComponent getToolPanel();

	/** The actions of the window's menus and toolbars, by name. */
	public abstract ActionMap getActionMap();
}
