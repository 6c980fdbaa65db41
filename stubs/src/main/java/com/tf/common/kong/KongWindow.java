// Stand-in for the office framework's host window: a frame that hosts one Kong.
package com.tf.common.kong;

import com.tf.common.api.DocumentEditor;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/** Installs a Kong, quits it at the close box and toggles full screen with F11. */
public class KongWindow extends JFrame {
	private final Kong kong;
	private boolean fullMode;

	public KongWindow(Kong kong) {
		this.kong = kong;
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setSize(960, 640);
		getContentPane().add(kong);
		kong.setKongWindow(this);
		kong.init();
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		getRootPane().registerKeyboardAction(e -> kong.onFullModeChanged(fullMode = !fullMode),
				KeyStroke.getKeyStroke("F11"), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/** Asks the editor to quit; when it agrees, disposes it and closes this window. */
	public void close() {
		DocumentEditor editor = (DocumentEditor) kong;
		if (editor.quit(0)) {
			editor.dispose();
			dispose();
		}
	}

	public Window getDialogOwner() {
		return this;
	}
}
