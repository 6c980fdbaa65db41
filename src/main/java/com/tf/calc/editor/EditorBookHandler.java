/*
 * Runs book lifecycle work for the calc editor as an EditorMode. initialize builds a
 * StandardMainBean and a CalcEditorView helper, loads the pending load parameters into the window
 * and makes the editor a drop target. openPath opens a file or creates an untitled book and wraps
 * it in a CalcDocument, and disposeEditor releases the helper. The "boolean Ignorable" load
 * parameter ties the steps together: openPath sets it to false for new books, confirmSave sets it
 * to true once a close is not cancelled, and canOpen reads it with true as the default.
 */
package com.tf.calc.editor;

import com.tf.calc.api.CalcDocument;
import com.tf.calc.doc.Messages;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.DropHandler;
import com.tf.calc.view.StandardMainBean;
import com.tf.calc.view.action.AlternateOpen;
import com.tf.calc.view.action.NewBookActions;
import com.tf.calc.view.action.OpenActions;
import com.tf.calc.view.action.SaveActions;
import com.tf.common.api.Document;
import com.tf.common.debug.Debug;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.FileSystemUtil;
import com.tf.common.util.SystemInfo;
import com.tf.cvcalc.base.util.StringUtils;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.doc.util.PathUtils;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.CloseRequest;
import com.tf.cvcalc.view.EditorHelper;
import com.tf.cvcalc.view.ViewEnvironment;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.io.custom.CustomFileSystemInfo;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JOptionPane;

/**
 * This class handles book(document) related actions of CalEditor.
 *  
 */
class EditorBookHandler extends EditorMode {

    /**
     * Constructor.
     *
     * @param editor
     */
    EditorBookHandler (CalcEditor editor) {
    	super (editor);
    }
    
    @Override
    boolean canQuit (int code) {
    	// Quitting is never refused by this mode, whatever the value of code.
    	return true;
    }
    
    @Override
    boolean canOpen() {
        // With no book view, opening is always allowed; otherwise the book's "boolean Ignorable"
        // flag decides, and a missing flag counts as true.
        BookView bookView = editor.getBookView();
        
        if (bookView == null) {
            return true;
        } else {
            return bookView.getLoadParameters().getBoolean("boolean Ignorable", true);
        }
    }
    
    @Override
    void disposeEditor() {
    	// Any exception during disposal is swallowed and printed only when Debug.allSwitch is set,
    	// so disposal never propagates a failure.
    	try {
            LoadParameters conf = editor.getBookView().getLoadParameters();
            String path = conf.getString("String Path", null);
            if (isModified() == true) {
                getBookPath();
            }
            
            // Custom file system information is released only when that feature is enabled and the
            // book's path is a custom path.
            if (SystemInfo.isCustomFileSystemEnabled() && FileSystemUtil.isCustomPath(path)) {
                CustomFileSystemInfo.removeCustomFileSystemInfo(path);
            }
            // The helper is reset and the pending close request cleared after the path checks,
            // since reset releases the book the path came from.
            CalcEditor.getViewHelper(editor).reset();
            CloseRequest.current = null;
        } catch (Exception e) {
            if (Debug.allSwitch)
                e.printStackTrace();
        }
    }
    
    @Override
    boolean isOptimizedDrawingEnabled() { return false; }

    /**
     * Checks modified status of current document.
     * 
     * @return <tt>false</tt> in execution mode 4, otherwise the modified state of the main bean.
     */
    public boolean isModified() {
        // Any execution mode other than 4 defers to the main bean's modified flag.
        boolean modified = true;
        switch (editor.getExecutionMode()) {
            case 4:
                modified = false;
                break;
            default:
                modified = true;
                break;
        }
        if (modified == false) {
            return false;
        } else {
            return ((CalcMainBean) editor.getMainBean()).isModified();
        }
    }
    
    /*
     * Returns current book's filepath.
     * 
     * @return current book's filepath.
     */
    public String getBookPath() {
        // Returns null when there is no book view; the two false arguments are passed straight
        // through to the document info.
        CalcBookView bookView = (CalcBookView)editor.getBookView();
        if (bookView != null)
            return bookView.getDocumentInfo().getPath(false, false);
        return null;
    }
    
    @Override
    void initialize() {
        // The helper has to be stored on the editor before initializeWindow, which receives the
        // editor's pending load parameters; those parameters are cleared afterwards so they are
        // not loaded again.
        StandardMainBean windowBean = new StandardMainBean(editor);
        CalcEditorView editorHelper = (CalcEditorView)createHelper(windowBean);
        CalcEditor.setViewHelper(editor, editorHelper);
        
        CalcEditor.getViewHelper(editor).initializeWindow(editor, CalcEditor.getLoadParams(editor));
        CalcEditor.setLoadParams(editor, (LoadParameters)null);
        
        // Set the editor as DnD target.
        try {
            // The editor is both the drop component and the listener. If the platform refuses drop
            // support, the stack trace is printed and initialization continues without it.
            DropTarget dt = new DropTarget(editor, DnDConstants.ACTION_COPY_OR_MOVE, editor);
            editor.setDropTarget(dt);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        
        if (ApplicationManager.isApplet()) {
            String embededViewer = (String) editor.getAppParameter("embedded-viewer");
            if (embededViewer != null) {
                // For applets, an "embedded-viewer" parameter that Boolean.valueOf reads as true
                // switches the helper to task id 4.
                if (Boolean.valueOf(embededViewer).equals(Boolean.TRUE)) {
                    CalcEditorView h = CalcEditor.getViewHelper(editor);
                    h.setTaskId((byte) 4);
                }   
            }
        }
        ViewEnvironment.getInstance().attach(editor);
    }
    
    @Override
    EditorHelper createHelper(MainBean bean) {
        // Helpers created here start with task id 1, which initialize may change to 4.
        CalcEditorView editorHelper = new CalcEditorView(bean, (byte) 1);
        return editorHelper;
    }
    
    /**
     * Operates opening a specified file or making a new book.
     *
     * @param path the document file path.
     * @return a Document instance of the opened document.
     */
    @Override
    Document openPath(String path) {
        // A null path opens an untitled empty book marked not ignorable and then resets editing
        // state through ViewUtil.onNewBook. Any other path goes to AlternateOpen when it can
        // handle the path, and to the standard open action otherwise.
        if (path == null) {
            // Make an empty document.
            Book tempDoc = (Book) editor.getMainBean().createEmptyBook();
            LoadParameters conf = new LoadParameters(tempDoc);
            conf.setString("String Path", NewBookActions.createUntitledPath());
            conf.setBoolean("boolean Ignorable", false);
            editor.showBook(conf);
            
            // Reset editMgr.
            ViewUtil.onNewBook(editor);
        } else {
            if (AlternateOpen.canHandle(path)) {
                AlternateOpen.open(editor, path);
            } else {
                OpenActions.OPEN.open(editor, path);
            }
        }
        
        // Both branches end here: the result wraps whatever book view is now loaded, and it also
        // becomes the helper's document.
        CalcDocument result = new CalcDocument(editor, editor.getBookView().getLoadParameters());
        CalcEditorView editorHelper = CalcEditor.getViewHelper(editor);
        editorHelper.setDocument(result);
        return result;
    }
    
    @Override
    void resetModified() {
        CalcEditorView editorHelper = CalcEditor.getViewHelper(editor);
        // Delegates to the helper's onDeactivate, which also disables drawing insertion.
        editorHelper.onDeactivate();
    }
    
    @Override
    void disposeLater() { }
    
    @Override
    void confirmSave(PropertyChangeEvent event) {
        // The event must be a CloseRequest; any other kind fails this cast.
        CloseRequest evt = (CloseRequest) event;
        // The prompt names only the file name part of the book's "String Path".
        LoadParameters config = editor.getBookView().getLoadParameters();
        String path = config.getString("String Path", null);
        String fileName = PathUtils.getFileName(path);
        if (((CalcMainBean) editor.getMainBean()).isModified() == true) {
            // The prompt appears only for a modified book whose "file/save" permission is 1. Yes
            // runs the save action, No lets the close proceed, and Cancel or dismissing the dialog
            // cancels the request.
            if( TFAclManager.getInstance(1).getPermission("file/save") == 1 ) {
                String msg = Messages.get("ID_MSG_DO_YOU_WANT_TO_SAVE");
                msg = StringUtils.format(msg, fileName); 
                int returned = ViewUtil.showConfirmDialog(editor, msg, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
                switch (returned) {
                    case JOptionPane.YES_OPTION:
                        SaveActions.SAVE.actionPerformed(null);
                        break;
                    case JOptionPane.NO_OPTION:
                        break;
                    default:
                        evt.cancel();
                        break;
                }
            }
        }
        // Unless the close was cancelled, the book is marked ignorable, so canOpen later allows
        // opening over it.
        if (evt.isCancelled() == false) {
            setIgnorable(config);
        }
    }
    
    private void setIgnorable(LoadParameters params) {
        if (params != null) {
            params.setBoolean("boolean Ignorable", true);
        }
    }
    
    @Override
    void handleDrop(DropTargetDropEvent dtde) {
        // Each drop uses a new DropHandler bound to the current book view.
        CalcBookView bookView = (CalcBookView) editor.getBookView();
        new DropHandler(bookView).drop(dtde);
    }

}
