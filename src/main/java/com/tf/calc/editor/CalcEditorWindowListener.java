/*
 * Relays window events from the editor's dialog owner to shared notifiers: opening fires
 * WindowOpenedNotifier, and both iconifying and deiconifying fire WindowStateNotifier. CalcEditor
 * attaches it in setKongWindow and detaches it on quit or window change.
 */
package com.tf.calc.editor;

import com.tf.cvcalc.view.ui.WindowOpenedNotifier;
import com.tf.cvcalc.view.ui.WindowStateNotifier;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CalcEditorWindowListener extends WindowAdapter {
	final CalcEditor editor;
	
	CalcEditorWindowListener(CalcEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void windowOpened(WindowEvent e) {
		WindowOpenedNotifier.INSTANCE.notifyListeners();
	}
	
	@Override
	public void windowIconified(WindowEvent e) {
		WindowStateNotifier.INSTANCE.notifyListeners();
	}
	
	@Override
	public void windowDeiconified(WindowEvent e) {
		WindowStateNotifier.INSTANCE.notifyListeners();
	}
}
