package com.tf.calc.view.util;

import com.tf.calc.doc.Messages;
import com.tf.calc.view.BookEditor;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.action.ViewActions;
import com.tf.cvcalc.view.ViewUtil;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public final class EditorUtils {
	/** True for no path and for the name of an untitled book. */
	public static boolean isUntitled(String path) {
		return path == null || path.matches("(Book\\d+)?");
	}

	/** Hides the tool panel and unchecks its menu item. */
	public static void closePanels(BookEditor editor) {
		((CalcMainBean) editor.getMainBean()).getToolPanel().setVisible(false);
		JMenuItem item = findMenuItem(editor.getJMenuBar(), ViewActions.TOOL_PANEL);
		if (item != null) {
			item.setSelected(false);
		}
	}

	/** The menu item of the action, or null. */
	public static JMenuItem findMenuItem(JMenuBar menuBar, Action action) {
		for (int i = 0; menuBar != null && i < menuBar.getMenuCount(); i++) {
			for (Component c : menuBar.getMenu(i).getMenuComponents()) {
				if (c instanceof JMenuItem item && item.getAction() == action) {
					return item;
				}
			}
		}
		return null;
	}

	/** Asks the question of the message id; returns the JOptionPane answer. */
	public static int showConfirmDialog(BookEditor editor, String messageId, int optionType, int messageType) {
		return ViewUtil.showConfirmDialog(editor, Messages.get(messageId), optionType, messageType);
	}
}
