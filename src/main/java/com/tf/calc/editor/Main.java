package com.tf.calc.editor;

import com.tf.calc.view.CalcViews;
import com.tf.common.kong.KongWindow;

import java.awt.Frame;

import javax.swing.SwingUtilities;

/** Starts the editor as its host does: a window for the file of the first argument, or a new book. */
public final class Main {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> openWindow(args.length > 0 ? args[0] : null));
	}

	/** Shows a new window with a new editor that opens the path, or a new book for null. */
	public static CalcEditor openWindow(String path) {
		CalcEditor editor = new CalcEditor();
		KongWindow window = new KongWindow(editor);
		editor.open(path);
		if (CalcViews.WINDOW_STATE.isMaximized()) {
			window.setExtendedState(Frame.MAXIMIZED_BOTH);
		}
		window.setVisible(true);
		return editor;
	}
}
