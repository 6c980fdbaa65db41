/*
 * Stores each new permanent focus owner reported by the keyboard focus manager in the editor, so
 * FocusRestoreWindowListener can refocus it; a null new value clears it.
 */
package com.tf.calc.editor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusOwnerListener implements PropertyChangeListener {
	final CalcEditor editor;
	
	FocusOwnerListener(CalcEditor editor) {
		this.editor = editor;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		CalcEditor.setFocusOwner(editor, (Component) evt.getNewValue());
	}
}
