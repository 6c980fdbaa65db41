package com.tf.cvcalc.viewer;

import com.tf.common.abs.ActivationContext;
import com.tf.common.api.Document;
import com.tf.cvcalc.base.CalcListener;
import com.tf.cvcalc.doc.Application;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.LoadParameters;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.EditorHelper;
import com.tf.cvcalc.view.ViewBean;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.cvcalc.view.print.PrintException;
import com.tf.cvcalc.view.print.PrintSettings;
import com.tf.cvcalc.view.print.PrintView;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Runs the view of an editor window for its main bean: hears the book and the application, hands
 * their events on, and swaps the book view for a print view.
 */
public abstract class BaseViewHelper implements EditorHelper, PropertyChangeListener {
	/** The side panel, or null. */
	protected JComponent sidePanel;
	private final MainBean mainBean;
	private byte taskId;
	private final ActionRegistry actionRegistry = new ActionRegistry();
	private final List<Component> components = new ArrayList<>();
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	private Document document;
	private Locale documentLocale = Locale.getDefault();
	private PrintView printView;
	private boolean disposed;

	protected BaseViewHelper(MainBean mainBean, byte taskId) {
		this.mainBean = mainBean;
		this.taskId = taskId;
	}

	/** Hands a book, window or editor event to the book and sheet handling, then to the listeners. */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		handleBookProperty(event);
		onSheetPropertyChange(event);
		fireEvent(event);
	}

	/** Hands an event to the registered listeners. */
	public void fireEvent(PropertyChangeEvent event) {
		for (Object o : actionRegistry.toArray()) {
			if (o instanceof CalcListener l) {
				l.propertyChange(event);
			}
		}
	}

	protected abstract void handleBookProperty(PropertyChangeEvent event);

	/** Shows the cells anew. */
	protected void onSheetPropertyChange(PropertyChangeEvent event) {
		getBookView().refresh();
	}

	protected abstract PrintView createPrintView(ViewWindow window, PrintSettings ps, ActivationContext onEnter) throws PrintException;

	/** Shows a new empty book in the book view. */
	protected abstract void initBook(MainBean mainBean, BookView bookView);

	/** Starts hearing the application and the book, once the window is set up. */
	public void finishInitialization() {
		getApplication().addPropertyChangeListener(this);
		getBook().addPropertyChangeListener(this);
	}

	/** Shows the print view in place of the book view and the added components, or brings them back. */
	public void onActivation(boolean activated, ActivationContext onEnter) {
		Container parent = getBookView().getParent();
		if (activated) {
			try {
				printView = createPrintView(getEditor(), new PrintSettings(), onEnter);
			} catch (PrintException e) {
				JOptionPane.showMessageDialog(getEditor().getFrame(), e.getMessage());
				return;
			}
			parent.add(printView, "CENTER");
		} else if (printView != null) {
			parent.remove(printView);
			printView = null;
		}
		getBookView().setVisible(!activated);
		for (Component c : components) {
			c.setVisible(!activated);
		}
		parent.revalidate();
		parent.repaint();
	}

	/** Ends a cell edit in progress. */
	public void onDeactivate() {
		getBookView().stopCellEditing();
	}

	/** Leaves the application, stops hearing the book and puts a new empty book in the book view. */
	public void reset() {
		getApplication().removePropertyChangeListener(this);
		getApplication().removeWindow(getEditor());
		getBook().removePropertyChangeListener(this);
		initBook(mainBean, getBookView());
		threadPool.shutdown();
	}

	/** Marks the helper disposed and updates the Window menus of the other windows. */
	public void finishReset() {
		disposed = true;
		BookFrame frame = getApplication().getActiveFrame();
		if (frame != null) {
			ViewUtil.updateWindowItems(frame.getEditor());
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** Keeps a component that the print view hides. */
	public void addComponent(Component component) {
		components.add(component);
	}

	protected JComponent createSidePanel() {
		return mainBean.getToolPanel();
	}

	public ActionRegistry getActionRegistry() {
		return actionRegistry;
	}

	public void addListener(CalcListener listener) {
		actionRegistry.register(listener);
	}

	public void removeListener(CalcListener listener) {
		actionRegistry.remove(listener);
	}

	public MainBean getMainBean() {
		return mainBean;
	}

	public ViewBean getViewBean() {
		return mainBean;
	}

	public ViewWindow getEditor() {
		return mainBean.getEditor();
	}

	public BookView getBookView() {
		return mainBean.getBookView();
	}

	/** The book shown, or null before one is loaded. */
	public Book getBook() {
		LoadParameters params = getBookView().getLoadParameters();
		return params == null ? null : params.getBook();
	}

	public Object getSelection() {
		return getBookView().getCurrentSelection();
	}

	public String getFilePath() {
		return getBookView().getLoadParameters().getString("String Path", null);
	}

	public ActionMap getWindowActionMap() {
		return mainBean.getActionMap();
	}

	public Application getApplication() {
		return Application.getInstance();
	}

	public String getApplicationName() {
		return "Calc";
	}

	public boolean isPreviewMode() {
		return printView != null;
	}

	/** 1 while a cell is edited, else 0. */
	public int getInputMode() {
		return getBookView().isCellEditing() ? 1 : 0;
	}

	/** The task id: 0 standard, 1 multiple, 4 embedded viewer. */
	public byte getExecutionMode() {
		return taskId;
	}

	public void setTaskId(byte taskId) {
		this.taskId = taskId;
	}

	public Locale getDocumentLocale() {
		return documentLocale;
	}

	public void setDocumentLocale(Locale documentLocale) {
		this.documentLocale = documentLocale;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	public ExecutorService getThreadPool() {
		return threadPool;
	}

	/** The menu bar of the window. */
	public Container getMenuContainer() {
		return getEditor().getJMenuBar();
	}

	/** Where drawings are inserted. */
	public JComponent getDrawingTarget() {
		return getBookView();
	}
}
