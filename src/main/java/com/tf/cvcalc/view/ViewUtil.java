package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.doc.util.PathUtils;
import com.tf.cvcalc.view.ui.UIStateManager;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public final class ViewUtil {
	/** The window of the close request that runs, else the active window; null for none. */
	public static ViewWindow getActiveWindow() {
		if (CloseRequest.current != null) {
			return (ViewWindow) CloseRequest.current.getSource();
		}
		BookFrame frame = Application.getInstance().getActiveFrame();
		return frame == null ? null : frame.getEditor();
	}

	/** The component of that name under the parent, menus included, or null. */
	public static Component findComponent(Container parent, String name) {
		for (Component c : parent instanceof JMenu m ? m.getMenuComponents() : parent.getComponents()) {
			Component found = name.equals(c.getName()) ? c : c instanceof Container k ? findComponent(k, name) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Whether the property changes what a window's caption shows: the sheet name or modified mark. */
	public static boolean isCaptionProperty(String property) {
		return "caption".equals(property) || "activeSheet".equals(property);
	}

	/** Whether the property changes if formulas or values show. */
	public static boolean isFormulaDisplayProperty(String property) {
		return "showFormulas".equals(property) || "activeSheet".equals(property);
	}

	/** Whether the file name is that of a recovered document. */
	public static boolean isRecovered(String fileName) {
		return fileName != null && fileName.contains("(Recovered)");
	}

	/** Asks a question in front of the window; returns the JOptionPane answer. */
	public static int showConfirmDialog(ViewWindow window, String message, int optionType, int messageType) {
		return JOptionPane.showConfirmDialog(window.getFrame(), message, window.getFrame().getTitle(), optionType, messageType);
	}

	/** Resets the window's edit manager for a new book. */
	public static void onNewBook(ViewWindow window) {
		window.getActiveUndoManager().discardAllEdits();
		UIStateManager.getInstance().update();
	}

	/** Resets the edit manager and the Window menus for a book just shown. */
	public static void onBookShown(ViewWindow window) {
		onNewBook(window);
		updateWindowItems(window);
	}

	/** Titles the window with its file name and lists the open books in every Window menu. */
	public static void updateWindowItems(ViewWindow window) {
		LoadParameters params = window.getBookView().getLoadParameters();
		if (params != null) {
			window.setTitle(PathUtils.getFileName(params.getString("String Path", null)));
		}
		for (BookFrame frame : Application.getInstance().getFrames()) {
			JMenuBar bar = frame.getEditor().getJMenuBar();
			JMenu menu = bar == null ? null : (JMenu) findComponent(bar, "Window");
			if (menu != null) {
				menu.removeAll();
				for (BookFrame other : Application.getInstance().getFrames()) {
					JMenuItem item = menu.add(other.getEditor().getFrame().getTitle());
					item.addActionListener(e -> other.getEditor().getFrame().toFront());
				}
			}
		}
	}
}
