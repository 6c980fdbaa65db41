/*
 * The calls that actions and helpers make on an editor window: its frame and menu bar, its book
 * and view, its undo manager and its action map.
 */
package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.bean.MainBean;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;

import javax.swing.ActionMap;
import javax.swing.JMenuBar;

/** An editor window that shows one book. */
public interface ViewWindow {
	Frame getFrame();

	JMenuBar getJMenuBar();

	void setJMenuBar(JMenuBar menuBar);

	void setTitle(String title);

	MainBean getMainBean();

	Book getBook();

	BookView getBookView();

	ViewUndoManager getActiveUndoManager();

	ActionMap getWindowActionMap();

	/**
	 * CloseActions.confirmClose passes its CloseRequest to this method.
	 */
	void propertyChange(PropertyChangeEvent ev);

	void processBeforeClose(PropertyChangeEvent ev);

	void dispose();
}
