/*
 * Runs the editor under each execution mode and checks what that mode changes. Each mode is
 * switched on by a system property set at the start of a test, and closeAll clears every one of
 * them afterwards so that no mode carries over into the next test. openEditClose is shared by the
 * tests that need a saved book: it opens a copy of the test book, edits it, closes it answering
 * Yes, and returns the closed editor so its menus and components can still be checked.
 */
package com.tf.calc.editor;

import static com.tf.calc.editor.Ui.edt;
import static com.tf.calc.editor.Ui.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.filter.ImportFilterFactory;
import com.tf.common.manager.ApplicationManager;
import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.action.CloseActions;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModesTest {
	@TempDir
	File dir;

	@AfterEach
	void closeAll() throws Exception {
		// Windows are disposed before the properties are cleared, while the editor still runs in
		// the mode the test chose.
		Ui.closeAll();
		for (String mode : new String[] {"tf.multiple", "tf.compact", "tf.viewer", "tf.applet", "embedded-viewer"}) {
			System.clearProperty(mode);
		}
	}

	/** Opens the test book, types 7 into A1 and closes it with File > Close, answering Yes. */
	private CalcEditor openEditClose() throws Exception {
		String path = Ui.book(dir, "data.xlsx");
		CalcEditor editor = edt(() -> {
			CalcEditor e = Main.openWindow(path);
			((CalcBookView) e.getBookView()).getSheetView().setValueAt("7", 0, 1);
			return e;
		});
		// The answer is started before the close because run blocks on invokeAndWait until the
		// modal save question is dismissed; only this polling thread can dismiss it.
		var answer = Ui.answer(JOptionPane.YES_OPTION);
		run(() -> {
			CloseActions.CLOSE.actionPerformed(null);
		});
		answer.get();
		assertEquals(0, Application.getInstance().getBookCount());
		// Shutting the sheet controller's worker down and waiting up to 10 seconds lets work
		// already queued on it finish before savedA1 reads the file back.
		ExecutorService worker = ((CalcBookView) editor.getBookView()).getSheetController().getWorker();
		worker.shutdown();
		worker.awaitTermination(10, TimeUnit.SECONDS);
		return editor;
	}

	private String savedA1() throws Exception {
		// Reads the copy in the temp folder with the import filter, so the assertions check what
		// was written to disk and not the open book.
		return new ImportFilterFactory().read(new File(dir, "data.xlsx")).getActiveSheet().getText(0, 0, false);
	}

	@Test
	void theMultipleModeOpensEditsAndSaves() throws Exception {
		System.setProperty("tf.multiple", "true");
		// The multiple mode reports execution mode 1, and the edit typed in openEditClose reaches
		// A1 of the saved file.
		assertEquals(1, openEditClose().getExecutionMode());
		assertEquals("7", savedA1());
	}

	@Test
	void anEmbeddedViewerHasTaskIdFour() throws Exception {
		System.setProperty("tf.multiple", "true");
		System.setProperty("tf.applet", "true");
		System.setProperty("embedded-viewer", "TRUE");
		// No path is given, so the window opens without a book; only the mode it reports is
		// checked.
		assertEquals(4, edt(() -> Main.openWindow(null)).getExecutionMode());
	}

	@Test
	void theCompactModeHasTheSmallerMenus() throws Exception {
		System.setProperty("tf.compact", "true");
		// The third menu of the bar is the one checked; in the compact mode it has a single item.
		JMenu view = openEditClose().getJMenuBar().getMenu(2);
		assertEquals(1, view.getItemCount());
		assertEquals("7", savedA1());
	}

	@Test
	void theViewerModeHidesTheDrawingBarAndHasNoStatusBar() throws Exception {
		System.setProperty("tf.viewer", "true");
		CalcEditor editor = openEditClose();
		// The toolbar is looked up by its name "Drawing"; in the viewer mode it is present but
		// hidden.
		assertFalse(ViewUtil.findComponent(editor, "Drawing").isVisible());
		// A status component without a parent was never added to the window.
		assertNull(((CalcMainBean) editor.getMainBean()).getStatusBar().getStatusComponent().getParent());
	}

	@Test
	void disposeLaterClearsTempDisposeOnTheEventThread() throws Exception {
		CalcEditor editor = edt(() -> Main.openWindow(null));
		run(() -> {
			// The flag must already be TRUE inside the same event-thread task, before
			// disposeLater's queued work can run.
			editor.disposeLater();
			assertEquals(Boolean.TRUE, ApplicationManager.getInstance().getProperty("tempDispose"));
		});
		// An empty round trip on the event thread lets the work that disposeLater queued run
		// before the flag is read again.
		edt(() -> null);
		assertEquals(Boolean.FALSE, ApplicationManager.getInstance().getProperty("tempDispose"));
	}

	@Test
	void theFocusOwnerGetsTheFocusBackWhenTheWindowIsActivated() throws Exception {
		CalcEditor editor = edt(() -> Main.openWindow(null));
		AtomicBoolean asked = new AtomicBoolean();
		// The override records the request instead of moving focus, so the test does not depend on
		// the window really having focus.
		JTextField owner = new JTextField() {
			@Override
			public boolean requestFocusInWindow() {
				asked.set(true);
				return true;
			}
		};
		run(() -> {
			// The first listener records the permanent focus owner; the activation event then
			// makes the second listener ask that owner for focus again.
			new FocusOwnerListener(editor).propertyChange(new java.beans.PropertyChangeEvent(this, "permanentFocusOwner", null, owner));
			new FocusRestoreWindowListener(editor).windowActivated(new WindowEvent(editor.getKongWindow(), WindowEvent.WINDOW_ACTIVATED));
		});
		assertTrue(asked.get());
	}
}
