package com.tf.calc.editor;

import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.CloseRequest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;


/** Runs code on the event thread, answers dialogs and writes test files. */
final class Ui {
	static <V> V edt(Callable<V> task) throws Exception {
		AtomicReference<Object> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				result.set(e);
			}
		});
		if (result.get() instanceof Exception e) {
			throw e;
		}
		@SuppressWarnings("unchecked")
		V value = (V) result.get();
		return value;
	}

	static void run(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}

	/** Gives the next dialog that shows this answer; completes with its message. */
	static CompletableFuture<String> answer(int option) {
		return CompletableFuture.supplyAsync(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog d && d.isShowing()) {
						JOptionPane pane = find(d, JOptionPane.class);
						while (d.isShowing()) {
							SwingUtilities.invokeLater(() -> pane.setValue(option));
							sleep();
						}
						return String.valueOf(pane.getMessage());
					}
				}
				sleep();
			}
		});
	}

	private static void sleep() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	static <C> C find(Container parent, Class<C> type) {
		for (Component c : parent.getComponents()) {
			Object found = type.isInstance(c) ? c : c instanceof Container k ? find(k, type) : null;
			if (found != null) {
				return type.cast(found);
			}
		}
		return null;
	}

	/** Closes every window the editor opened. */
	static void closeAll() throws Exception {
		run(() -> {
			CloseRequest.current = null;
			for (BookFrame frame : new ArrayList<>(Application.getInstance().getFrames())) {
				frame.getEditor().dispose();
				frame.getEditor().getFrame().dispose();
			}
		});
	}

	/**
	 * Copies the test book data.xlsx or data.xls to the name: "Prices" protected; "Totals" active,
	 * with A1 "Item" (comment "note"), B1 2.5, A2 TRUE, B2 =B1*2, A3 "Tax" and a print area of rows 2 to 3.
	 */
	static String book(File dir, String name) throws Exception {
		File file = new File(dir, name);
		Files.copy(Ui.class.getResourceAsStream(name.endsWith(".xls") ? "/data.xls" : "/data.xlsx"), file.toPath());
		return file.getPath();
	}
}
