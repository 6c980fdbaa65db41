/*
 * Implements the editor lifecycle outside multiple mode. initialize picks a compact or standard
 * main bean, builds the CalcEditorView helper from the editor's load parameters, installs a drop
 * target and starts tracking focus, which disposeEditor later removes. openPath creates an
 * untitled book in the current view or opens a file, then wraps the view's load parameters in a
 * new CalcDocument. confirmSave and canQuit decide whether a close goes ahead, prompting to save
 * modified or recovered books.
 */
package com.tf.calc.editor;

import com.tf.calc.api.CalcDocument;
import com.tf.calc.doc.Messages;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcViews;
import com.tf.calc.view.CompactMainBean;
import com.tf.calc.view.DropHandler;
import com.tf.calc.view.SheetController;
import com.tf.calc.view.StandardMainBean;
import com.tf.calc.view.action.AlternateOpen;
import com.tf.calc.view.action.NewBookActions;
import com.tf.calc.view.action.OpenActions;
import com.tf.calc.view.action.RecoveryActions;
import com.tf.calc.view.action.SaveActions;
import com.tf.calc.view.util.EditorUtils;
import com.tf.common.api.Document;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.util.SystemInfo;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.util.StringUtils;
import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.doc.util.PathUtils;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.CloseRequest;
import com.tf.cvcalc.view.CommandManager;
import com.tf.cvcalc.view.EditorHelper;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.action.CloseActions;
import com.tf.cvcalc.view.bean.MainBean;

import java.awt.Color;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class StandardEditorMode extends EditorMode {
	StandardEditorMode(CalcEditor editor) {
		super(editor);
	}

	@Override
	boolean canOpen() {
		if (AlternateOpen.inProgress) {
			return false;
		}
		
		BookView bookview = editor.getBookView();
		if (!bookview.isVisible()) {
			return true;
		} else if (bookview.getLoadParameters().getBoolean("boolean Ignorable", false)) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	EditorHelper createHelper(MainBean bp) {
		return new CalcEditorView(bp, (byte) 0);
	}
	
	@Override
	void resetModified() {
		CalcEditor.getViewHelper(editor).onDeactivate();
		editor.getRootPane().putClientProperty("windowModifed", Boolean.FALSE);
	}
	
	@Override
	void disposeEditor() {
		SheetController controller = ((CalcBookView)editor.getBookView()).getSheetController();

		controller.stop();
		controller.getWorker().shutdown();
		CalcEditor.getViewHelper(editor).reset();

		removeFocusListener();
	}

	@Override
	void disposeLater() {
	    // the actual disposal runs later on the event dispatch thread
	    ApplicationManager.getInstance().setProperty("tempDispose", Boolean.TRUE);
	    // The tempDispose property is set before the task is queued, so it is already in place
	    // when the task runs.
	    SwingUtilities.invokeLater(new TempDisposeTask(this));
	}
	
	@Override
	void handleDrop(DropTargetDropEvent event) {
		// A new DropHandler is bound to the current book view for each drop.
		CalcBookView bookview = (CalcBookView) editor.getBookView();
		DropHandler interaction = new DropHandler(bookview);
		interaction.drop(event);
	}
	
	@Override
	void initialize() {
		// updateUI runs before the helper exists, since it only needs the action maps; the load
		// parameters go to the helper once and are then cleared.
		editor.setBackground(Color.GRAY);		
		
		MainBean bp;
		
		if (ApplicationManager.isCompactMode()) {
			bp = new CompactMainBean(editor);
		} else {
			bp = new StandardMainBean(editor);
		}
		
		editor.updateUI();
		
		CalcEditor.setViewHelper(editor, (CalcEditorView) createHelper(bp));
		CalcEditor.getViewHelper(editor).initializeWindow(editor, CalcEditor.getLoadParams(editor));
		CalcEditor.setLoadParams(editor, null);
		
		// If drop targets are unsupported, the trace is printed and setup continues without drop
		// support.
		try {
			editor.setDropTarget(new java.awt.dnd.DropTarget(editor,
					   java.awt.dnd.DnDConstants.ACTION_COPY_OR_MOVE,
					   editor));
		} catch (UnsupportedOperationException e) {
			e.printStackTrace();
		}
		
		addFocusListener();
	}

	private void addFocusListener() {
		// Only permanent-focus-owner changes are reported; removal must pass the same listener
		// instance, which getFocusListener returns every time.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", CalcEditor.getFocusListener(editor));
	}
	
	private void removeFocusListener() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("permanentFocusOwner", CalcEditor.getFocusListener(editor));
	}

	@Override
	boolean isOptimizedDrawingEnabled() {
		return false;
	}

	@Override
	Document openPath(String paramPath) {
		if (paramPath == null) {
    		int openBooks = Application.getInstance().getBookCount();
    		LoadParameters loadParam = editor.getBookView().getLoadParameters();
	    	if (openBooks <= 1) {
	    		SheetController.prepare(editor);
	    	}
	    	loadParam.setString("String Path", NewBookActions.createUntitledPath());
    		editor.showBook(loadParam);
    		ViewUtil.onNewBook(editor);
	    	if (openBooks <= 1) {
	    		loadParam.setBoolean("boolean Ignorable", true);
	    	}
		} else {
			if (AlternateOpen.canHandle(paramPath)) {
				AlternateOpen.open(editor, paramPath);
			} else {
				OpenActions.OPEN.open(editor, paramPath);
			}
		}
		
		// workbook을 생성한다.
		CalcDocument document = new CalcDocument(editor, editor.getBookView().getLoadParameters());
		// The document wraps the load parameters the view holds after opening, and the helper
		// keeps it for getDocument.
		CalcEditor.getViewHelper(editor).setDocument(document);
		return document;
	}
	
	@Override
	void confirmSave(PropertyChangeEvent ev) {
		CloseRequest handler = (CloseRequest) (Object) ev;

		LoadParameters loadParam = editor.getBookView().getLoadParameters();
		String path = loadParam.getString("String Path", null);
		boolean async = loadParam.getBoolean("boolean ASync", true);

		loadParam.setBoolean("boolean ASync", false);
		try {
			String fileName = PathUtils.getFileName(path);
			
			// For a recovered file, any answer but Yes returns without cancelling, so the close
			// continues unsaved.
			if (ViewUtil.isRecovered(fileName)) {
				if (EditorUtils.showConfirmDialog(editor, 
						"ID_MSG_DO_YOU_WANT_TO_SAVE_RECOVERED_DOCUMENT", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
					return;
				}
				RecoveryActions.SAVE_RECOVERED.actionPerformed(null);				
			} else {
				// An unmodified book closes with no prompt.
				if (((CalcMainBean)editor.getMainBean()).isModified()) {	// already modified
					String msg = Messages.get("ID_MSG_DO_YOU_WANT_TO_SAVE");
					msg = StringUtils.format(msg, fileName);			
					
					// Yes saves, No closes without saving, and any other answer cancels the close.
					switch (ViewUtil.showConfirmDialog(editor, msg, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE)) {
					case JOptionPane.YES_OPTION:
						// commit the pending command before saving
						CommandManager.getInstance().commit(editor);
						SaveActions.SAVE.actionPerformed(null);
						break;
					case JOptionPane.NO_OPTION:
						break;
					default:
						handler.cancel();
						break;
					}	
				}
			}
		} finally {
			loadParam.setBoolean("boolean ASync",async);
		}		
	}
	
	@Override
	boolean canQuit(int code) {
		if (editor.isPreviewMode()) {
			editor.setPreviewMode(false, null);
			return false;
		}
		CalcBookView bookview = (CalcBookView) editor.getBookView();
		if (bookview != null && bookview.getPendingTask() != null) {
			return false;
		}
		
		boolean canClose = true;

		if (canClose && CloseActions.confirmClose(editor)) {
			// with a single book left the window is hidden instead of closed
			if (SystemInfo.isMac() && !ApplicationManager.isEmbedded() && !ApplicationManager.isHosted() && Application.getInstance().getBookCount() == 1) {
				editor.clear();
				editor.getRealWindow().setVisible(false);
				editor.propertyChange(new CalcPropertyChangeEvent(editor, "activeBook", null, editor.getBook()));
				canClose = false;
			}
			
		} else {
			canClose = false;
		}
		
		// Reset on every path that gets this far, whether or not the close proceeds.
		CloseRequest.current = null;

		if (canClose) {
			// The maximized state is stored only when the window actually closes.
			boolean isMaximized = (editor.getFrame().getExtendedState() == Frame.MAXIMIZED_BOTH);
			CalcViews.WINDOW_STATE.setMaximized(isMaximized);
		}
		
		return canClose;
	}

}
