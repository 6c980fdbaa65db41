package com.tf.cvcalc.doc;

import com.tf.common.manager.ApplicationManager;
import com.tf.cvcalc.view.BookFrame;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.WindowContainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.KeyStroke;

/**
 * The running program: its named objects and properties, the accelerator keys of the menu actions,
 * and the open windows, one book each. Fires "activeWindow" when another window is activated.
 */
public final class Application implements WindowContainer {
	private static final Application INSTANCE = new Application();
	private final Map<String, Object> properties = new HashMap<>();
	private final Map<KeyStroke, String> acceleratorKeys = new LinkedHashMap<>();
	private final List<BookFrame> frames = new ArrayList<>();
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
	private BookFrame activeFrame;

	private Application() {
		for (String key : "ctrl N=New,ctrl O=Open,ctrl S=Save,ctrl W=Close,ctrl P=PrintPreview,ctrl Z=Undo,DELETE=Clear".split(",")) {
			String[] pair = key.split("=");
			acceleratorKeys.put(KeyStroke.getKeyStroke(pair[0]), pair[1]);
		}
	}

	public static Application getInstance() {
		return INSTANCE;
	}

	/** Registers an object under a name; getProperty finds it. */
	public void register(String name, Object value) {
		setProperty(name, value);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	/** The keys of the menu actions, by the name of the action. */
	public Map<KeyStroke, String> getAcceleratorKeyMap() {
		return acceleratorKeys;
	}

	/** 0 for a program of its own, 1 inside another one. */
	public int getExecutionMode() {
		return ApplicationManager.isEmbedded() || ApplicationManager.isHosted() ? 1 : 0;
	}

	public int getBookCount() {
		return frames.size();
	}

	public List<BookFrame> getFrames() {
		return frames;
	}

	public BookFrame getActiveFrame() {
		return activeFrame;
	}

	/** Registers a window; it is active now and whenever it is activated. */
	@Override
	public void addWindow(ViewWindow window) {
		BookFrame frame = new BookFrame(window);
		frames.add(frame);
		window.getFrame().addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				if (frames.contains(frame)) {
					setActiveFrame(frame);
				}
			}
		});
		setActiveFrame(frame);
	}

	/** The window leaves; the last one left becomes active. */
	public void removeWindow(ViewWindow window) {
		frames.removeIf(f -> f.getEditor() == window);
		if (!frames.contains(activeFrame)) {
			setActiveFrame(frames.isEmpty() ? null : frames.get(frames.size() - 1));
		}
	}

	private void setActiveFrame(BookFrame frame) {
		BookFrame old = activeFrame;
		activeFrame = frame;
		changes.firePropertyChange("activeWindow", old, frame);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}
}
