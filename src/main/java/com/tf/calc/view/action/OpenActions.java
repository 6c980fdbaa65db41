package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.editor.Main;
import com.tf.calc.view.BookEditor;
import com.tf.calc.view.CalcViews;
import com.tf.calc.view.filter.ImportFilterFactory;
import com.tf.cvcalc.base.util.StringUtils;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.view.ViewUtil;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/** File > Open: reads a spreadsheet file into a book and shows it. */
public class OpenActions extends AbstractAction {
	public static final OpenActions OPEN = new OpenActions();

	private OpenActions() {
		super("Open...");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		BookEditor editor = (BookEditor) ViewUtil.getActiveWindow();
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new FileNameExtensionFilter("Spreadsheets", "xlsx", "xls"));
		if (chooser.showOpenDialog(editor.getFrame()) == JFileChooser.APPROVE_OPTION) {
			openFile(editor, chooser.getSelectedFile().getPath());
		}
	}

	/** Opens the file in the editor when it can take it, else in a new window. */
	public static void openFile(BookEditor editor, String path) {
		if (editor.canOpen()) {
			editor.open(path);
		} else {
			Main.openWindow(path);
		}
	}

	/** Shows the file of the path in the editor; when it can't be read, says so and keeps the book. */
	public void open(BookEditor editor, String path) {
		open(editor, new File(path), path);
	}

	/** Shows the file under the path given. */
	void open(BookEditor editor, File file, String path) {
		try {
			LoadParameters params = new LoadParameters(
					((ImportFilterFactory) CalcViews.getApplication().getProperty("importFilterFactory")).read(file));
			params.setString("String Path", path);
			editor.showBook(params);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(editor.getFrame(), StringUtils.format(Messages.get("ID_MSG_CANNOT_OPEN"), path),
					null, JOptionPane.ERROR_MESSAGE);
		}
	}
}
