/*
 * When the editor's window is activated, requests focus for the component last recorded by
 * FocusOwnerListener; nothing happens if none was recorded.
 */
package com.tf.calc.editor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FocusRestoreWindowListener extends WindowAdapter {
	final CalcEditor editor;
	
	FocusRestoreWindowListener(CalcEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void windowActivated(WindowEvent e) {
		if (CalcEditor.getFocusOwner(editor) != null) {
			CalcEditor.getFocusOwner(editor).requestFocusInWindow();
		}
	}
}
