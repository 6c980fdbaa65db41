/*
 * Hosts one spreadsheet book as a Swing component, passing most queries to a CalcEditorView helper
 * and lifecycle decisions (setup, opening, save prompts, quitting, disposal, drops) to an
 * EditorMode picked in the constructor. init() runs the mode's setup, which creates the helper, so
 * the delegating methods need it to have run. showBook loads parameters into the book view,
 * reapplies print areas, shows the active sheet and sets the drawing toolbar's editability. Window
 * listeners follow the KongWindow as it changes, and package-level static accessors let the mode
 * and listener classes reach the editor's private state.
 */
package com.tf.calc.editor;

import com.tf.calc.doc.CalcDocumentManager;
import com.tf.calc.doc.DocumentModel;
import com.tf.calc.view.BookEditor;
import com.tf.calc.view.CalcBookUI;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcViews;
import com.tf.calc.view.CompactActionMaps;
import com.tf.calc.view.InteractionHelper;
import com.tf.calc.view.StandardActionMaps;
import com.tf.calc.view.action.NewBookActions;
import com.tf.calc.view.action.ViewActions;
import com.tf.calc.view.filter.ExportFilterFactory;
import com.tf.calc.view.filter.ImportFilterFactory;
import com.tf.calc.view.ui.DrawingStateNotifier;
import com.tf.calc.view.undo.CalcUndoEdit;
import com.tf.calc.view.util.EditorUtils;
import com.tf.common.abs.ActivationContext;
import com.tf.common.api.Document;
import com.tf.common.api.DocumentEditor;
import com.tf.common.font.FontCharsets;
import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.security.TFAclManager;
import com.tf.common.swing.WindowUtils;
import com.tf.cvcalc.base.CalcListener;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.format.FormatDefaults;
import com.tf.cvcalc.base.util.EditDocument;
import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.doc.AreaReference;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DocumentState;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.doc.SheetInfo;
import com.tf.cvcalc.doc.SheetReferences;
import com.tf.cvcalc.view.ViewUndoManager;
import com.tf.cvcalc.view.EditorHelper;
import com.tf.cvcalc.view.EditorLayout;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.drawing.ToolPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class CalcEditor extends Kong implements BookEditor, DocumentEditor, DropTargetListener {

	/**
	 * Construction-time load parameters; StandardEditorMode hands them to the helper during
	 * initialize and then sets this back to null, so they are used once.
	 */
	private LoadParameters loadParams;
	/**
	 * Null until the mode's initialize sets it; onFullModeChanged is the only method here that
	 * checks for null before using it.
	 */
	private CalcEditorView viewHelper;

	/**
	 * Last permanent focus owner, written by FocusOwnerListener and read by
	 * FocusRestoreWindowListener when the window is activated.
	 */
	private Component focusOwner;
	/**
	 * Chosen once in the constructor and never reassigned in this class.
	 */
	private EditorMode mode;
	/**
	 * Created once per editor so the same instances can be removed later: the focus listener by
	 * StandardEditorMode, the window listeners in setKongWindow and quit.
	 */
	private PropertyChangeListener focusOwnerListener = new FocusOwnerListener(this);
	private WindowListener windowFocusListener = new FocusRestoreWindowListener(this);
	private WindowListener windowOpenListener = new CalcEditorWindowListener(this);

	static {
		// register the import/export filter factories
		Application context = CalcViews.getApplication();

		// Runs once when the class is loaded, so all editors share these factories on the
		// application returned by CalcViews.
		context.register("importFilterFactory", new ImportFilterFactory());
		context.register("exportFilterFactory", new ExportFilterFactory());
	}

	public Object getSelection() {
		return viewHelper.getSelection();
	}

	public CalcEditor() {
		this(null);
	}

	/**
	 * Replaces the current book with a new empty one under a fresh untitled path; the Ignorable
	 * flag lets StandardEditorMode.canOpen treat this view as free for the next open.
	 */
	public void clear() {
		Book book = (Book) getMainBean().createEmptyBook();
		LoadParameters loadParam = new LoadParameters(book);
		loadParam.setString("String Path", NewBookActions.createUntitledPath());
		loadParam.setBoolean("boolean Ignorable", true);
		showBook(loadParam);
		ViewUtil.onNewBook(this);
	}

	/**
	 * Multiple mode gets an EditorBookHandler, any other mode a StandardEditorMode; no view helper
	 * exists until init() runs.
	 */
	public CalcEditor(LoadParameters loadParams) {
		this.loadParams = loadParams;
		setLayout(new EditorLayout());
		if (ApplicationManager.isMultipleMode()) {
			mode = new EditorBookHandler(this);
		} else {
			mode = new StandardEditorMode(this);
		}
	}

	public void addListener(CalcListener paramListener) {
		viewHelper.addListener(paramListener);
	}

	/**
	 * Pairs the current selection with a clone of the document state taken now; it needs a loaded
	 * book, since getDocumentModel returns null otherwise.
	 */
	public CalcUndoEdit createUndoAction(String value) {
		CalcBookView bookview = (CalcBookView) getBookView();
		return new CalcUndoEdit(value, bookview.getCurrentSelection(), getDocumentModel(), (DocumentState) getDocumentModel().getState().clone());
	}

	public void destoryBookView() {
		mode.resetModified();
	}

	public void dispose() {
		mode.disposeEditor();
	}

	public void disposeLater() {
		mode.disposeLater();
	}

	public ActionMap getWindowActionMap() {
		return viewHelper.getWindowActionMap();
	}

	/**
	 * Null when no book is loaded; otherwise the book's document cast to DocumentModel.
	 */
	public final DocumentModel getDocumentModel() {
		Book book = getBook();
		if (book == null) {
			return null;
		} else {
			return (DocumentModel) book.getDocument();
		}
	}

	public Application getApplication() {
		return viewHelper.getApplication();
	}

	public String getApplicationName() {
		return viewHelper.getApplicationName();
	}

	public Book getBook() {
		return viewHelper.getBook();
	}

	public com.tf.cvcalc.view.BookView getBookView() {
		return viewHelper.getBookView();
	}

	public MainBean getMainBean() {
		return viewHelper.getMainBean();
	}

	public boolean isPreviewMode() {
		return viewHelper.isPreviewMode();
	}

	public void propertyChange(PropertyChangeEvent ev) {
		viewHelper.propertyChange(ev);
	}

	public void removeListener(CalcListener paramListener) {
		viewHelper.removeListener(paramListener);
	}

	public void setPreviewMode(boolean preview, ActivationContext callback) {
		viewHelper.onActivation(preview, callback);
	}

	public void processBeforeClose(PropertyChangeEvent ev) {
		mode.confirmSave(ev);
	}

	/**
	 * Order matters: the path is registered and panels closed before loading, print areas and the
	 * active sheet are applied only once the view holds the new book, and finishLoading runs last.
	 */
	public void showBook(LoadParameters loadParam) {

		// Untitled paths are never registered with the document manager.
		String path = loadParam.getString("String Path", null);
		if (!EditorUtils.isUntitled(path)) {
			CalcDocumentManager.registerPath(path);
		}
		EditorUtils.closePanels(this);
		Book book = loadParam.getBook();
		CalcBookView bv = (CalcBookView) getBookView();
		bv.load(loadParam);

		if (!bv.isVisible()) {
			bv.setVisible(true);
		}

		updatePrintArea();

		// Shows the sheet the book marks as active; updatePrintArea has already restored that
		// index.
		bv.showSheet(book.getActiveSheetIndex());

		// Revalidating the parent lays out the now-visible view before it requests focus.
		bv.getParent().validate();
		setActiveUndoSupported(bv);
		bv.requestFocus();

		// an untitled book gets the default charsets
		if (EditorUtils.isUntitled(loadParam.getString("String Path", null))) {
			bv.setCharsets(FontCharsets.getDefaultCharset(), FormatDefaults.getDefaultEncoding());
		}

		this.propertyChange(new CalcPropertyChangeEvent(this, "sizeChanged", null, null));

		com.tf.drawing.ui.DrawingToolBar drawingui = viewHelper.getDrawingBar();
		// The toolbar becomes editable only when this is the only open book and protection allows
		// editing; when editing is not allowed, a protectionPermission event is fired and the
		// toolbar disabled. With two or more books and editing allowed, neither branch runs and
		// the toolbar keeps its state.
		if (getApplication().getBookCount() == 1 && com.tf.calc.ctrl.ProtectionControl.INSTANCE.isEditable()) {
			drawingui.setEditable(true);
			DrawingStateNotifier.INSTANCE.notifyListeners();
		} else if (!com.tf.calc.ctrl.ProtectionControl.INSTANCE.isEditable()) {
			propertyChange(new CalcPropertyChangeEvent(
				this, "protectionPermission", null, null));
			drawingui.setEditable(false);
			DrawingStateNotifier.INSTANCE.notifyListeners();
		}

		bv.finishLoading();

		ViewUtil.onBookShown(this);
	}

	/**
	 * Reuses one AreaReference: for each sheet with a print area, its sheet reference and single
	 * range are pointed at that sheet's bounds before applyPrintArea. With three sheets where only
	 * sheet 1 has a print area, applyPrintArea runs once, for sheet 1. The active sheet index read
	 * first is set back at the end.
	 */
	private void updatePrintArea() {
		Book book =  this.getBook();
		int activeSheetIndex = book.getActiveSheetIndex();
		int sheetCount = book.getSheetCount();
		AreaReference cv = new AreaReference();
		// The initial bounds are overwritten for every sheet that has a print area, so they are
		// never what gets applied.
		cv.addRange(new CellRange(0, 0, 0, book.getLastColumn()));
		for (int i = 0; i < sheetCount; ++i) {
			SheetInfo sheet = book.getSheetInfo(i);
			// An end of -1 or lower means the sheet has no print area and is skipped.
			if (sheet.getPrintAreaEnd() > -1) {
				cv.setSheetReference(SheetReferences.create(book, i));
				cv.getRange(0).setStart(sheet.getPrintAreaStart());
				cv.getRange(0).setEnd(sheet.getPrintAreaEnd());
				CalcBookUI bookUI = (CalcBookUI) getBookView().getUI();
				bookUI.applyPrintArea(cv);
			}
		}
		book.setActiveSheetIndex(activeSheetIndex);
	}

	public Window getWindow() {
		return WindowUtils.getFrame(this);
	}

	public int getInputMode() {
		return viewHelper.getInputMode();
	}

	public com.tf.cvcalc.view.ViewBean getViewBean() {
		return viewHelper.getViewBean();
	}

	public ViewUndoManager createDefaultUndoManager() {
		return viewHelper.createUndoManager();
	}

	public void setActiveUndoManager(ViewUndoManager manager) {
		viewHelper.setUndoManager(manager);
	}

	public ViewUndoManager getActiveUndoManager() {
		return viewHelper.getUndoManager();
	}

	public ViewUndoManager getDefaultUndoManager() {
		return viewHelper.getDefaultUndoManager();
	}

	public JTextComponent getActiveTextComponent() {
		return viewHelper.getFocusedTextComponent();
	}

	public void setActiveUndoSupported(EditDocument undoSupported) {
		viewHelper.setSheetDocument(undoSupported);
	}

	public EditDocument getActiveUndoSupported() {
		return viewHelper.getSheetDocument();
	}

	public com.tf.drawing.ui.DrawingToolBar getDrawingUI() {
		return viewHelper.getDrawingBar();
	}

	public String getApplicationID() {
		return viewHelper.getEditorType();
	}

	public boolean isSelectionSupported() {
		return true;
	}

	/**
	 * Does nothing when there is no book view.
	 */
	public void clearSelection() {
		CalcBookView v = (CalcBookView) getBookView();
		if (v != null) {
			v.getSheetController().clear(false, true);
		}
	}

	public EditorHelper createHelper(MainBean bp) {
		return mode.createHelper(bp);
	}

	public byte getExecutionMode() {
		return viewHelper.getExecutionMode();
	}

	public Locale getDocumentLocale() {
		return viewHelper.getDocumentLocale();
	}

	public void setDocumentLocale(Locale locale) {
		viewHelper.setDocumentLocale(locale);
	}

	public String getFilePath() {
		return viewHelper.getFilePath();
	}

	public InteractionHelper getInteractionHelper() {
		return viewHelper.getViewHandler();
	}

	public Document getDocument() {
		return viewHelper.getDocument();
	}

	/**
	 * The mode decides what a path means; in standard mode a null path creates an untitled book
	 * instead of opening a file.
	 */
	public Document open(String path) {
		return mode.openPath(path);

	}

	public Document open(File file) {
		return open(file.getAbsolutePath());
	}

	/**
	 * Listeners are detached only when the mode allows the quit, so a refused quit keeps focus
	 * restoring and window notifications working.
	 */
	public boolean quit(int code) {
		boolean result = mode.canQuit(code);
		if (result) {
			Window w = getKongWindow().getDialogOwner();
			w.removeWindowListener(windowOpenListener);
			w.removeWindowListener(windowFocusListener);
		}
		return result;
	}

	public boolean canOpen() {
		return mode.canOpen();
	}

	public int getType() {
		return 1;
	}

	public ExecutorService getThreadPool() {
		return viewHelper.getThreadPool();
	}

	// Drag & Drop support
	public void dragEnter(DropTargetDragEvent event) {
	}

	public void dragExit(DropTargetEvent event) {
	}

	public void dragOver(DropTargetDragEvent event) {
	}

	/**
	 * Only drop does any work, delegated to the mode; the other drag callbacks are empty.
	 */
	public void drop(DropTargetDropEvent event) {
		mode.handleDrop(event);
	}

	public void dropActionChanged(DropTargetDragEvent event) {
	}

	protected void init() {
		mode.initialize();
	}

	public Container getContentPane2() {
		return getKongWindow().getRootPane().getContentPane();
	}

	public void setTitle(String title) {
		this.setDocumentTitle(title);
	}

	/**
	 * After the superclass refresh, copies each accelerator key stroke from the application's map
	 * onto the action of the same name in the editor action map. An action is updated only if it
	 * exists there and the permission check returns 1.
	 */
	@Override
	public void updateUI() {
		super.updateUI();

		// update accelerator key binding in the menu
		Map acceleratorKeyMap = Application.getInstance().getAcceleratorKeyMap();
		Set keys = acceleratorKeyMap.keySet();
		for (Iterator it = keys.iterator(); it.hasNext();) {
			KeyStroke k = (KeyStroke)it.next();
			String actionName = acceleratorKeyMap.get(k).toString();
			Action menuAction = getEditorActionMap().get(actionName);

			if (menuAction != null && TFAclManager.getInstance(1).getPermission("Name") == 1) {
				menuAction.putValue("AcceleratorKey", k);
			}
		}
	}

	/**
	 * Compact mode uses the compact action set, every other mode the standard one.
	 */
	protected ActionMap getEditorActionMap() {
		if (ApplicationManager.isCompactMode()) {
			return CompactActionMaps.ACTIONS;
		}
		return StandardActionMaps.ACTIONS;
	}


	public boolean isOptimizedDrawingEnabled() {
		return mode.isOptimizedDrawingEnabled();
	}

	public Frame getFrame() {
		return WindowUtils.getFrame(this);
	}

	public KongWindow getRealWindow() {
		return this.getKongWindow();
	}

	/**
	 * Removes both window listeners from the old dialog owner before the superclass swaps windows
	 * and adds them to the new owner afterwards, so only the current window drives focus restoring
	 * and notifications; a null window just detaches them.
	 */
	@Override
	protected void setKongWindow(KongWindow kongWindow) {
		KongWindow old = getKongWindow();

		if(old != null) {
			Window w = old.getDialogOwner();
			w.removeWindowListener(windowOpenListener);
			w.removeWindowListener(windowFocusListener);
		}

		super.setKongWindow(kongWindow);

		if (kongWindow != null) {
			Window w = kongWindow.getDialogOwner();
			w.addWindowListener(windowOpenListener);
			w.addWindowListener(windowFocusListener);
		}
	}

	public boolean isEditor() {
		return true;
	}

	/**
	 * The full-mode flag reaches the document manager even before the helper exists; the rest
	 * needs a helper. If the tool panel was visible before panels were closed, it is shown again
	 * and its menu item checked.
	 */
	protected void onFullModeChanged(boolean fullMode) {
		CalcDocumentManager.setFullMode(fullMode);

		if(viewHelper == null) {
			return;
		}

		MainBean main = getMainBean();
		ToolPanel toolPanel = null;
		if (main instanceof CalcMainBean) {
			toolPanel = ((CalcMainBean)main).getToolPanel();
		}
		// Read before closePanels runs, so it reflects the state before closing.
		boolean toolPanelVisible = ((toolPanel != null) && toolPanel.isVisible());

		EditorUtils.closePanels(this);
		if (toolPanelVisible) {
			toolPanel.setVisible(true);
			JCheckBoxMenuItem item = (JCheckBoxMenuItem) EditorUtils.findMenuItem(getJMenuBar(), ViewActions.TOOL_PANEL);
			// the menu item is checked after the panel has been shown
			SwingUtilities.invokeLater(new MenuCheckRunnable(this, item));
		}
	}

	/**
	 * Package-level static accessors let StandardEditorMode and the listener classes reach private
	 * fields; each setter returns the value it stores.
	 */
	static Component getFocusOwner(CalcEditor editor) {
		return editor.focusOwner;
	}

	static Component setFocusOwner(CalcEditor editor, Component focusOwner) {
		editor.focusOwner = focusOwner;
		return focusOwner;
	}

	static CalcEditorView getViewHelper(CalcEditor editor) {
		return editor.viewHelper;
	}

	static CalcEditorView setViewHelper(CalcEditor editor, CalcEditorView viewHelper) {
		editor.viewHelper = viewHelper;
		return viewHelper;
	}

	static LoadParameters getLoadParams(CalcEditor editor) {
		return editor.loadParams;
	}

	static LoadParameters setLoadParams(CalcEditor editor, LoadParameters loadParams) {
		editor.loadParams = loadParams;
		return loadParams;
	}

	static PropertyChangeListener getFocusListener(CalcEditor editor) {
		return editor.focusOwnerListener;
	}
}
