/*
 * Builds the spreadsheet editor window and keeps its controls in step with book and sheet events.
 * initializeWindow has to run first. It makes the default undo manager current, registers the
 * window and the action handlers, installs the bars, side panel and book view, and then loads
 * either the given book or a cached or empty one. After that, handleBookProperty and
 * onSheetPropertyChange turn property names into updater calls, edit blocking and
 * drawing-insertion toggles. The undo manager and sheet document are shared state:
 * setSheetDocument moves the undo listener between documents, setUndoManager announces each
 * replacement with an event, and reset clears both.
 */
package com.tf.calc.editor;

import com.tf.calc.ctrl.CalcControls;
import com.tf.calc.ctrl.SheetControlUpdater;
import com.tf.calc.doc.CalcPreferences;
import com.tf.calc.view.BookStatusUpdater;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcViewHandler;
import com.tf.calc.view.CalcViews;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.DrawingViewHandler;
import com.tf.calc.view.GraphicView;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.StatusBar;
import com.tf.calc.view.action.CalcEditAction;
import com.tf.calc.view.action.CleanupAction;
import com.tf.calc.view.action.CommentAction;
import com.tf.calc.view.action.DrawingHandlerAction;
import com.tf.calc.view.action.NewBookActions;
import com.tf.calc.view.chart.ChartRegistry;
import com.tf.calc.view.print.CalcPrintView;
import com.tf.calc.view.ui.ActivationUpdater;
import com.tf.calc.view.ui.AutoFilterUpdater;
import com.tf.calc.view.ui.BookActivationUpdater;
import com.tf.calc.view.ui.DragEndUpdater;
import com.tf.calc.view.ui.FormulaBar;
import com.tf.calc.view.ui.SelectionDragUpdater;
import com.tf.calc.view.ui.SheetSelectionUpdater;
import com.tf.calc.view.ui.WindowActivationUpdater;
import com.tf.calc.view.undo.CalcUndoManager;
import com.tf.common.abs.ActivationContext;
import com.tf.common.control.CheckItem;
import com.tf.common.kong.Kong;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.util.SystemInfo;
import com.tf.cvcalc.base.CommandBar;
import com.tf.cvcalc.base.HelperEvent;
import com.tf.cvcalc.base.util.EditDocument;
import com.tf.cvcalc.ctrl.ControlContainer;
import com.tf.cvcalc.ctrl.EditBlockUpdater;
import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.ClipboardData;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.GridEventHandler;
import com.tf.cvcalc.view.ViewEnvironment;
import com.tf.cvcalc.view.ViewUndoManager;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.WindowContainer;
import com.tf.cvcalc.view.action.CommonEditAction;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.cvcalc.view.print.PrintException;
import com.tf.cvcalc.view.print.PrintSettings;
import com.tf.cvcalc.view.print.PrintView;
import com.tf.cvcalc.view.ui.ActiveSheetUpdater;
import com.tf.cvcalc.view.ui.StartupMenuUpdater;
import com.tf.cvcalc.view.ui.StartupToolUpdater;
import com.tf.cvcalc.view.ui.TabFocusPolicy;
import com.tf.cvcalc.view.ui.UIStateManager;
import com.tf.cvcalc.view.ui.ZoomComboBox;
import com.tf.cvcalc.viewer.BaseViewHelper;
import com.tf.drawing.DrawingInsertion;
import com.tf.drawing.DrawingPanel;
import com.tf.drawing.handler.DrawingHandler;
import com.tf.drawing.ui.DrawingToolBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.text.JTextComponent;

/**
 * The helper for {@link CalcEditor}.  
 *
 */
public class CalcEditorView extends BaseViewHelper {
    
    ///////////////////////////////////////////////////////////////////
    // instance variables
    ///////////////////////////////////////////////////////////////////
    
    /** The edit manager of edit contexts */
    private ViewUndoManager defaultUndoManager, undoManager;
    
    /** The document whose undoable edits are tracked. */
    private EditDocument sheetDocument;
    
    /**
     * Set in installBars from the toolbar named "Drawing", and null until then. onDeactivate and
     * handleBookProperty use it to switch drawing insertion on and off.
     */
    private DrawingToolBar drawingBar;
    /**
     * Created in initializeWindow for the window being set up, so getViewHandler returns null
     * before that call.
     */
    private CalcViewHandler viewHandler;
    
    ///////////////////////////////////////////////////////////////////
    // constructors
    ///////////////////////////////////////////////////////////////////
    
    /**
     * Constructor.
     * @param bean
     * @param taskID
     */
    public CalcEditorView(MainBean bean, byte taskID) {
        super(bean, taskID);
        // The default manager exists from construction, but undoManager stays null until
        // initializeWindow or setSheetDocument passes a manager to setUndoManager.
        defaultUndoManager = createUndoManager();
    }
    
    ///////////////////////////////////////////////////////////////////
    // overrided methods
    ///////////////////////////////////////////////////////////////////
    
    /**
     * Returns the document manager.
     * @return the document manager.
     */
    @Override
    public Application getApplication() {
        // Delegates to CalcViews rather than keeping an application reference of its own.
        return CalcViews.getApplication();
    }
    
    /**
     * Installs the bars and the book view into the window and shows the given book,
     * or an empty book if none is given.
     */
    public void initializeWindow(final ViewWindow calcWindow, LoadParameters newBook) {
        
        // Requires the main bean to be a CalcMainBean and its book view a CalcBookView, otherwise
        // these casts throw ClassCastException.
        CalcMainBean mainBean = (CalcMainBean) getMainBean();
        CalcBookView bookView = (CalcBookView) mainBean.getBookView();
        
        // undoManager is still null at this point, so this makes the default manager current and
        // fires undoManagerReplaced with a null old manager.
        setUndoManager(getDefaultUndoManager());
        
        ((WindowContainer) Application.getInstance()).addWindow(calcWindow);  // Registers the main window.
        
        // Sets the focus traversal policy.
        calcWindow.getFrame().setFocusTraversalPolicy(TabFocusPolicy.getInstance());
        
        // Register listeners.
        getActionRegistry().register(mainBean);
        // Each object added here joins the action registry; the menu bar, toolbars and status bar
        // are added to it later in installBars.
        getActionRegistry().register(ViewEnvironment.getInstance());
        getActionRegistry().register(CalcControls.CELL_ENTRY);
        getActionRegistry().register(GridEventHandler.getInstance());
        getActionRegistry().register(CommonEditAction.INSTANCE);
        getActionRegistry().register(CalcEditAction.INSTANCE);
        getActionRegistry().register(UIStateManager.getInstance());
        
        // Register menu/tool items.
        ViewUtil.updateWindowItems(calcWindow);
        
        // Installs menubar and toolbars.
        viewHandler = new CalcViewHandler((CalcWindow) calcWindow);
        // The window must also be a Kong, because it is the container that takes the bars, side
        // panel and book view under layout names such as "CENTER".
        Kong window = (Kong) calcWindow;
        installBars(calcWindow, window);
        
        // Installs the side panel.
        final Container parent = window;
        // sidePanel is inherited and createSidePanel may return null. It gets a preferred width of
        // 140 with height left to the layout, and it starts hidden until showPanel is called.
        sidePanel = createSidePanel();
        if (sidePanel != null) {
            sidePanel.setPreferredSize(new Dimension(140, 0));
            parent.add(sidePanel, "H_AFTER");
            sidePanel.setVisible(false);
        }
        
        // Installs sheet view.
        parent.add(bookView, "CENTER");
        
        // With no book given, the main bean's cached book is reused, or an empty book is created
        // and cached, and it is loaded with an empty "String Path". initBook uses an untitled path
        // instead.
        boolean empty = newBook == null;
        if (empty == true) {
            Book docModel = (Book)mainBean.getCachedBook();
            if (docModel == null) {
                // Creates an empty book.
                docModel = (Book)mainBean.createEmptyBook();
                mainBean.setCachedBook(docModel);
            }
            newBook = new LoadParameters(docModel);
            newBook.setString("String Path", "");
        }
        bookView.load(newBook);
        
        // The startup menu and tool updaters run only after the book is loaded, so they see the
        // loaded book's state.
        StartupMenuUpdater.INSTANCE.update();
        StartupToolUpdater.INSTANCE.update();
        
        // Completes the base helper's initialization once every component is installed and the
        // book is loaded.
        finishInitialization();
    }
    
    /**
     * Places the formula bar and the "Drawing" toolbar in "V_AFTER" and every other toolbar in
     * "V_BEFORE". Any menu bar or toolbar that is a ControlContainer is registered with the action
     * registry.
     */
    private final void installBars(final ViewWindow calcWindow, final Container parent) {
        
        FormulaBar formulabar = new FormulaBar(calcWindow);
        parent.add("V_AFTER", formulabar);
        addComponent(formulabar);
        
        // Installs menubar.
        CalcMainBean mainBean = (CalcMainBean) getMainBean();
        JMenuBar menubar = mainBean.getMenuBar();
        calcWindow.setJMenuBar(menubar);  // Sets it.
        
        int execMode = Application.getInstance().getExecutionMode();
        // The menu bar goes to ApplicationManager only on systems that share one menu bar and only
        // when the execution mode is 0.
        if (SystemInfo.usesSharedMenuBar() && execMode == 0) {
            ApplicationManager.getInstance().registerMenuBar(mainBean.getMenuBar());
        }
        
        if (menubar instanceof ControlContainer) {
            getActionRegistry().register((ControlContainer) menubar);
        }
        
        // Installs toolbar.
        for (Object toolBar : mainBean.getToolBarNames()) {
            final String tbName = toolBar.toString();
            final JToolBar t = mainBean.getToolBar(tbName);
            final String target;
            
            if (tbName == "Drawing") {
                target = "V_AFTER";
            } else {
                target = "V_BEFORE";
            }
            
            if (tbName == "Drawing") {
                drawingBar = (DrawingToolBar) t;
            }
            
            parent.add(target, t);
            
            if (t instanceof ControlContainer) {
                ControlContainer jtb = (ControlContainer) t;
                getActionRegistry().register(jtb);
            }
        }

        // Relies on the loop above having stored a toolbar named "Drawing" in drawingBar. In
        // viewer mode that bar is hidden, and the remaining components below are never added.
        if (ApplicationManager.isViewerMode()) {
            drawingBar.setVisible(false);
        } else {
            
            CommandBar formattingBar = (CommandBar) ViewUtil.findComponent(parent, "Formatting");
            // This local lookup by component name shadows the drawingBar field, and addComponent
            // receives whatever component is found under that name.
            CommandBar drawingBar = (CommandBar) ViewUtil.findComponent(parent, "Drawing");
            addComponent(formattingBar);
            addComponent(drawingBar);
            
            // Add status bar.
            StatusBar statusBar = mainBean.getStatusBar();
            // The status bar installs itself into the window container; its status component and
            // the main bean's indicator are then added as components as well.
            statusBar.install(parent);
            
            getActionRegistry().register(statusBar);
            addComponent(statusBar.getStatusComponent());
            addComponent(mainBean.getIndicator());
            
            addComponent((ZoomComboBox) ViewUtil.findComponent(parent, "ZoomComboBox"));
        }
    }
    
    /**
     * Sets undo manager.
     *
     * @param newManager new undo manager.
     */
    public void setUndoManager(ViewUndoManager newManager) {
        // Passing the manager that is already current does nothing, so no undoManagerReplaced
        // event is fired.
        if (getUndoManager() == newManager) {
            return;
        }
    
        // Routing undo manager.
        ViewUndoManager oldManager = undoManager;
        undoManager = newManager;
        
        // Notify the result.
        fireEvent(new HelperEvent(this, "undoManagerReplaced", oldManager, newManager));
    }
        
    /**
     * Returns the text component that holds the permanent focus, or <tt>null</tt>.
     */
    public JTextComponent getFocusedTextComponent() {
        // With no book view, this returns null before the focus manager is consulted.
        BookView bookView = getBookView();
        if (bookView == null) {
            return null;
        }
        
        JTextComponent result = null;
        final KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        final Component permanentOwner = kfm.getPermanentFocusOwner();
        
        // While a cell is being edited, the permanent focus owner is returned if it is a text
        // component; otherwise the active sheet view's cell editor text component is returned.
        if (bookView.isCellEditing() == true) {
            if (permanentOwner instanceof JTextComponent) {
                result = (JTextComponent) permanentOwner;
            } else {
                // Assumes the active sheet view is a SheetView whose cell editor supplies a
                // JTextComponent.
                SheetView sheetView = (SheetView) bookView.getActiveSheetView();
                Object o = sheetView.getCellEditor().getTextComponent();
                result = (JTextComponent) o;
            }
        } else {
            // Outside cell editing, only a focused text component is considered, and one bound to
            // the main bean's edit document is dropped below.
            if (permanentOwner instanceof JTextComponent) {
                result = (JTextComponent) permanentOwner;
                CalcMainBean mainBean = (CalcMainBean) getMainBean();
                boolean bt = mainBean.getEditDocument() == result.getDocument();
                if (bt == true) {
                    // A text component on the main bean's edit document is not reported.
                    result = null;
                }
            }
        }
        
        return result;
    }
        
    /**
     * Reacts to book-level property events by name; more than one of the groups below can run only
     * if a name matches more than one test.
     */
    protected void handleBookProperty(PropertyChangeEvent event) {
        String property = event.getPropertyName();
        
        if (property == "activeBook" || property == "activeWindow") {
            // The cell entry control learns of a book activation only when the active frame
            // belongs to this editor, not to another window.
            final BookFrame book = getApplication().getActiveFrame();
            if (book != null) {
                if (book.getEditor() == getEditor()) {
                    CalcControls.CELL_ENTRY.bookActivated(book);
                }
            }
        }
        
        if (property == "activeSheet" || property == "multiSheetSelectionChanged") {
            CalcControls.CELL_ENTRY.sheetActivated();
            SheetSelectionUpdater.INSTANCE.update();
            SheetControlUpdater.INSTANCE.update();
        }
        // The new value must be a Boolean. When the value is true and the view is still editable,
        // the view is locked, edit blocking is announced and drawing insertion is disabled. A
        // repeat true on a view that is already non-editable changes nothing.
        if (property == "editBlocked") {    
            CalcBookView bookView = (CalcBookView) getBookView();
            if (((Boolean) event.getNewValue()).booleanValue() == true) {
                if (bookView.isEditable() == true) {
                    bookView.setEditable(false);
                    
                    EditBlockUpdater.INSTANCE.setBlocked(true);
                    EditBlockUpdater.INSTANCE.update();
                    
                    // Disables inserting drawing objects.
                    getDrawingBar().setInsertEnabled(false);
                    DrawingInsertion.setEnabled(getDrawingTarget(), false);
                }
            } else {
                // On unblocking, editing is always restored, but drawing insertion comes back only
                // when the current sheet is not protected. For example, a protected sheet keeps
                // the Insert controls disabled after unblocking.
                bookView.setEditable(true);
                EditBlockUpdater.INSTANCE.setBlocked(false);
                EditBlockUpdater.INSTANCE.update();
                if (bookView.getCurrentSheet().isProtected()) {
                    getDrawingBar().setInsertEnabled(false);
                    DrawingInsertion.setEnabled(getDrawingTarget(), false);
                } else {
                    getDrawingBar().setInsertEnabled(true);
                    DrawingInsertion.setEnabled(getDrawingTarget(), true);
                }
            }
        }
    }
    
    @Override
    protected void onSheetPropertyChange(PropertyChangeEvent event) {
        // Events that arrive after disposal are ignored before the base class sees them.
        if (isDisposed() == true) {
            return;
        }
        
        String property = event.getPropertyName();
        // The base class handles the event first, and the editor-specific updates follow it.
        super.onSheetPropertyChange(event);
        
        boolean activated = false;
        if (property == "activeWindow" || property == "activeBook") {
            activated = true;
        }
        
        // Activation events refresh the activation, window, sheet-selection and book updaters and
        // sync the comment menu item, but only when the new value is non-null.
        if (activated == true)   {
        	if (event.getNewValue() != null) {
        		ActivationUpdater.INSTANCE.update();
        		WindowActivationUpdater.INSTANCE.update();
        		SheetSelectionUpdater.INSTANCE.update();
        		BookActivationUpdater.INSTANCE.update();
                updateCommentItem(getMenuContainer());
            }
        } else {
        	// The active sheet is preferred, and the event source is used only when no sheet is
        	// active.
        	Sheet sheet = getBook().getActiveSheet();
        	
        	if( sheet==null ) {
    			// Falls back to the event source when there is no active sheet.
    			if( event.getSource() instanceof Sheet ) {
    				sheet = (Sheet) event.getSource();
    			}
    		}
        	
            // With no sheet found, the clipboard stays null and the clipboard branch below updates
            // nothing.
            ClipboardData clipBoard = sheet == null ? null : sheet.getClipboardData();

            if (property == "sheetAutofilter") {
                AutoFilterUpdater.INSTANCE.update();
                BookStatusUpdater.INSTANCE.update(getBook());
            }
        
            // Clipboard changed.
            if (property == "clipboardContents") {
                // A clipboard holding contents updates the whole book status; an empty or missing
                // one updates only the sheet.
                if (clipBoard != null && clipBoard.hasContents()) {
                    BookStatusUpdater.INSTANCE.update(getBook());
                } else if (sheet != null) {
                    BookStatusUpdater.INSTANCE.updateSheet(getBook(), sheet.getName());
                }
            }
            
            // Sheet name and window caption.
            if (sheet != null && ViewUtil.isCaptionProperty(property)) {
                BookStatusUpdater.INSTANCE.updateSheet(getBook(), sheet.getName());
            }
            
            // The "ShowFormulasItem" check item, if present in the menus, is set to mirror the
            // sheet's show-formulas flag.
            if (sheet != null && ViewUtil.isFormulaDisplayProperty(property)) {
	            CheckItem showFormulaItem = (CheckItem) ViewUtil.findComponent(getMenuContainer(), "ShowFormulasItem");
                if (showFormulaItem != null) {
                    if (sheet.isShowFormulas()) {  // Shows formula.
                        showFormulaItem.setSelected(true);
                    } else {  // Shows value.
                        showFormulaItem.setSelected(false);
                    }
                }
            }
            
	        if (property == "selectionDragStarted") {
	        	// Only the end of a drag, signalled by Boolean.FALSE, refreshes the drag-end and
	        	// selection-drag updaters; the start of a drag does nothing here.
	        	if(event.getNewValue() == Boolean.FALSE) {
	        		DragEndUpdater.INSTANCE.update();
	        		SelectionDragUpdater.INSTANCE.update();
	        	}
	        }
        } // end 'if (activated == true) .. else ..'
        
        // These checks run for activation and non-activation events alike. A sheet switch also
        // re-targets the drawing handler to the new sheet.
        if (property == "activeSheet") {
            ActiveSheetUpdater.INSTANCE.update();
            AutoFilterUpdater.INSTANCE.update();
            updateDrawingHandler();
        }

        else if (property == "beforeBookClose") {
            // Closing is forwarded to the editor so that it can prompt or veto through the event.
            getEditor().processBeforeClose(event);
        } else if (property == "saveSucceed") {
            // After a save, the document is marked saved and every pending undoable edit of the
            // current manager is discarded before the window items are refreshed.
            CalcBookView s = (CalcBookView) getBookView();
            s.getDocumentInfo().getSaveState().markSaved(); // saved
            getUndoManager().discardAllEdits();
            
            ViewUtil.updateWindowItems(getEditor());
        }
    }
    
    /**
     * Updates current handler of sheet drawings.
     */
    protected void updateDrawingHandler() {
        // Does nothing unless a drawing view handler exists and is active. Otherwise it hands that
        // handler's current handler and the shapes currently selected to DrawingHandlerAction.
        CalcMainBean mainBean = (CalcMainBean) getMainBean();
        DrawingViewHandler drawingViewHandler = (DrawingViewHandler) mainBean.getDrawingViewHandler();
        if (drawingViewHandler == null || drawingViewHandler.isActive() == false) {
            return;
        }

        DrawingHandlerAction.updateHandler((DrawingHandler) mainBean.getDrawingViewHandler().getCurrentHandler(),
                mainBean.getDrawingContext().getSelection().getShapes());
    }

    /**
     * When getCommentDisplay returns 2, all comments are shown if the item was unchecked and the
     * item is checked. Any other value hides all comments if it was checked and unchecks it, so
     * showAll or hideAll runs only on a change.
     */
    private static void updateCommentItem(Container menu) {
        CheckItem commentItem = (CheckItem) ViewUtil.findComponent(menu, "CommentItem");
        if (commentItem != null) {
            if (CalcPreferences.getCommentDisplay() == 2) {
                if ((commentItem.getState() == false)) {
                    CommentAction.INSTANCE.showAll();
                }
                commentItem.setState(true);
            } else {
                if (commentItem.getState()) {
                    CommentAction.INSTANCE.hideAll();
                }
                commentItem.setState(false);
            }
        }
        
    }

    @Override
    public void onDeactivate() {
        super.onDeactivate();
        // Drawing insertion is turned off whenever the editor deactivates; handleBookProperty
        // turns it back on when editing is unblocked.
        drawingBar.setInsertEnabled(false);
    }
    
    /**
     * @return the drawing tool bar.
     */
    public DrawingToolBar getDrawingBar() {
        return drawingBar;
    }
    
    /**
     * Returns the focus state of the book view.
     */
    public int getFocusState() {
        // Returns 0 when the book view is missing or hidden, or when no text component is focused.
        // Otherwise it returns 1 if the view has focus and nothing is being edited, 3 if it has
        // focus and a cell editor or graphic edit is active, and 2 if it lacks focus.
        BookView bookView = getBookView();
        if (bookView == null || bookView.isVisible() == false) {
            return 0;
        }
        
        if (getFocusedTextComponent() == null) {
            return 0;
        } else {
            CalcBookView cBookView = (CalcBookView) bookView;
            if (cBookView.hasFocus()) {
                GraphicView graphicView = (GraphicView) cBookView.getGraphicView();
                return (cBookView.getEditingComponent() != null || graphicView.isEditing())
                    ? 3 : 1;
            } else {
                return 2;
            }
        }
    }
    
    /**
     * This method returns String type of this helper.
     *
     * @return String type of this helper.
     */
    public String getEditorType() {
        return "CALC_EDITOR";
    }
    
    /**
     * Creates a new undo manager.
     *
     * @return the new undo manager.
     */
    public ViewUndoManager createUndoManager() {
        // Each call returns a fresh CalcUndoManager; the constructor uses this to build the
        // default manager.
        return new CalcUndoManager();
    }
    
    /**
     * @return current undo manager.
     */
    public ViewUndoManager getUndoManager() {
        return undoManager;
    }
    
    /**
     * @return current sheet document.
     */
    public EditDocument getSheetDocument() {
        return sheetDocument;
    }
    
    /**
     * @return default undo manager.
     */
    public ViewUndoManager getDefaultUndoManager() {
        return defaultUndoManager;
    }
    
    /**
     * Sets the sheet document and moves the undo listener to it.
     *
     * @param document the new sheet document.
     */
    public void setSheetDocument(EditDocument document) {
        // Setting the same document again is a no-op. A non-null document is required, because the
        // listener is added to it at the end.
        EditDocument current = getSheetDocument();
        if (current == document) {
            return;
        }
        if (current != null) {
            // The listener is removed from the old document while the old manager is still
            // current, before the switch below.
            current.removeUndoableEditListener(getUndoManager());
        }
        sheetDocument = document;
        // Only the book view itself keeps the default manager. For example, moving from the book
        // view to another edit document detaches the default manager and attaches a new
        // CalcUndoManager.
        if (getBookView() == document) {
            setUndoManager(getDefaultUndoManager());
        } else {
            // Every switch to a document other than the book view starts a new manager, so edits
            // recorded for earlier documents are no longer reachable through getUndoManager.
            setUndoManager(new CalcUndoManager());
        }
        document.addUndoableEditListener(getUndoManager());
    }
    
    /**
     * Resets and release resources for closing current opened book.  
     */
    @Override
    public void reset() {
        // Book status, cleanup and charts are cleared before the base reset, while getBook still
        // refers to the closing book.
        BookStatusUpdater.INSTANCE.clear(getBook());
        CleanupAction.INSTANCE.cleanUp();
        ChartRegistry.getInstance().clear();
        
        super.reset();
        Application application;
        
        // After this, the undo fields are null, and getDefaultUndoManager returns null until a new
        // helper is created.
        sheetDocument = null;
        defaultUndoManager = null;
        undoManager = null;
        
        application = getApplication();
        if (application.getBookCount() <= 0) {
            /* 
             * Book의 "NextBookNumber"는 그 다음 데이터가 로딩 되었을때의 문서 기본 명( Book + Number)에 필요한 정보임
             */
            application.setProperty("NextBookNumber", new Integer(1));
        }
        
        // Completes the base helper's reset after the book counter has been handled.
        finishReset();
    }
    
    /**
     * Performs activation of editors.
     *
     * @param activated <code>true</code> or <code>false</code>
     * @param onEnter the activation context.
     */
    @Override
    public void onActivation(boolean activated, ActivationContext onEnter) {
        // Only deactivation is handled here. If the drawing panel's "print preview mode" client
        // property is true, the panel is made visible and the property is set to false; an absent
        // property leaves the panel untouched.
        super.onActivation(activated, onEnter);
        
        if (activated == false) {
            MainBean mainBean = getMainBean(); 
            if (mainBean instanceof CalcMainBean) {
                CalcMainBean editor = (CalcMainBean) mainBean;
                
                DrawingPanel preview = editor.getDrawingPanel();
                if (preview != null) {
                    Boolean onGoing = (Boolean) preview.getClientProperty("print preview mode");
                    if (onGoing != null) {                
                        if (onGoing.booleanValue() == true) {
                            preview.setVisible(true);
                            preview.putClientProperty("print preview mode", new Boolean(false));
                        }
                    }
                }
            }
        }
    }
	
	/**
     * Returns view handler.
     *
     * @return the view handler instance.
     */
    public CalcViewHandler getViewHandler() {
        return viewHandler;
    }
    
	/**
	 * Creates the print view instance.
	 * @param calcWindow
	 * @param ps
	 * @param onEnter
	 * @return the print view instance.
	 */
	protected PrintView createPrintView (ViewWindow calcWindow, PrintSettings ps, ActivationContext onEnter) throws PrintException {
		// Supplies the calc-specific print view to the base helper, which passes the window,
		// settings and activation context through.
		return new CalcPrintView(calcWindow, ps, onEnter);
	}
    
	/**
	 * Initializes the book view.
	 * @param mainBean
	 * @param bookView
	 */
	protected void initBook (MainBean mainBean, BookView bookView) {
        // Loads a new empty book under an untitled path, unlike initializeWindow, which uses an
        // empty path for its fallback book.
        LoadParameters conf = new LoadParameters((Book) mainBean.createEmptyBook());
        conf.setString("String Path",  NewBookActions.createUntitledPath());
        bookView.load(conf);
	}
	
	/**
	 * Hides the side panel.
	 */
	public void hidePanel() {
		// A null side panel, when createSidePanel returned none, makes hidePanel and showPanel
		// no-ops.
		if ( sidePanel != null ) {
			sidePanel.setVisible(false);
		}
	}
	
	/**
	 * Shows the side panel.
	 */
	public void showPanel() {
		if ( sidePanel != null ) {
			sidePanel.setVisible(true);
		}
	}
}
