/*
 * Builds a spreadsheet window's pieces once, in the constructor, from an ActionMap and the menu
 * and tool name tables a subclass passes in, and then only hands them out through getters. Each
 * menus row yields one menu, and tools yields the buttons of the "Formatting" toolbar. It also
 * creates new books, each starting with one sheet, and holds a cached book that callers set and
 * read.
 */
package com.tf.calc.view;

import com.tf.calc.doc.DocumentModel;
import com.tf.common.control.CheckItem;
import com.tf.cvcalc.base.CommandBar;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.cvcalc.view.ui.ZoomComboBox;
import com.tf.drawing.DrawingContext;
import com.tf.drawing.DrawingPanel;
import com.tf.drawing.ToolPanel;
import com.tf.drawing.ui.DrawingToolBar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Creates the parts of a spreadsheet window: its book view, menus from the actions, the
 * "Formatting" toolbar (tool buttons and the zoom box), the "Drawing" toolbar, status bar and panels.
 * An action with an "ItemName" value becomes a check item of that name.
 */
public abstract class CalcMainBean extends MainBean {
	private final ActionMap actions;
	private final CalcBookView bookView;
	private final JMenuBar menuBar = new JMenuBar();
	private final Map<String, JToolBar> toolBars = new LinkedHashMap<>();
	private final StatusBar statusBar = new StatusBar();
	private final DrawingPanel drawingPanel = new DrawingPanel();
	private final ToolPanel toolPanel = new ToolPanel(drawingPanel);
	private final DrawingContext drawingContext = new DrawingContext();
	private final DrawingViewHandler drawingViewHandler = new DrawingViewHandler();
	private final Document editDocument = new PlainDocument();
	private Book cachedBook;

	protected CalcMainBean(BookEditor editor, ActionMap actions, String[][] menus, String[] tools) {
		super(editor);
		this.actions = actions;
		bookView = new CalcBookView(editor);
		// names[0] is the menu's title and also its component name, and names[1..] are action
		// keys, so a row of one entry such as {"Window"} gives an empty menu.
		for (String[] names : menus) {
			JMenu menu = menuBar.add(new JMenu(names[0]));
			menu.setName(names[0]);
			for (int i = 1; i < names.length; i++) {
				// Every key in a row must be bound in actions, since getValue on the null a
				// missing key returns throws NullPointerException.
				Action action = actions.get(names[i]);
				String item = (String) action.getValue("ItemName");
				if (item == null) {
					menu.add(action);
				} else {
					// The check item's component name is the "ItemName" value, e.g. "CommentItem"
					// for the Comments action.
					menu.add(new CheckItem(action)).setName(item);
				}
			}
		}
		// Buttons follow the order of tools, with the zoom box after them.
		CommandBar formatting = new CommandBar("Formatting");
		for (String name : tools) {
			formatting.add(actions.get(name));
		}
		formatting.add(new ZoomComboBox());
		toolBars.put("Formatting", formatting);
		// The LinkedHashMap keeps insertion order, so getToolBarNames gives "Formatting" then
		// "Drawing".
		toolBars.put("Drawing", new DrawingToolBar());
	}

	@Override
	public Book createEmptyBook() {
		// A DocumentModel book, so its cells can be taken and put back as a DocumentState.
		Book book = new DocumentModel();
		book.addSheet("Sheet1");
		return book;
	}

	public Book getCachedBook() {
		return cachedBook;
	}

	public void setCachedBook(Book cachedBook) {
		this.cachedBook = cachedBook;
	}

	/** Whether the book shown changed since it was loaded or saved. */
	public boolean isModified() {
		// Asks whichever book the view's load parameters hold now, so after another book is loaded
		// it reports on that one.
		return bookView.getLoadParameters().getBook().isModified();
	}

	@Override
	public CalcBookView getBookView() {
		return bookView;
	}

	@Override
	public ActionMap getActionMap() {
		return actions;
	}

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	public Set<String> getToolBarNames() {
		return toolBars.keySet();
	}

	public JToolBar getToolBar(String name) {
		return toolBars.get(name);
	}

	public StatusBar getStatusBar() {
		return statusBar;
	}

	public JComponent getIndicator() {
		return statusBar.getIndicator();
	}

	/** The document of the formula bar's text. */
	public Document getEditDocument() {
		return editDocument;
	}

	@Override
	public ToolPanel getToolPanel() {
		return toolPanel;
	}

	public DrawingPanel getDrawingPanel() {
		return drawingPanel;
	}

	public DrawingContext getDrawingContext() {
		return drawingContext;
	}

	public DrawingViewHandler getDrawingViewHandler() {
		return drawingViewHandler;
	}
}
