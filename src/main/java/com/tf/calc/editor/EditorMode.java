/*
 * Defines the strategy CalcEditor delegates lifecycle work to: setup, disposal, drops, helper
 * creation, save prompts on close, opening paths and quit checks. The editor picks one subclass at
 * construction, depending on whether the application runs in multiple mode.
 */
package com.tf.calc.editor;

import com.tf.common.api.Document;
import com.tf.cvcalc.view.EditorHelper;
import com.tf.cvcalc.view.bean.MainBean;

import java.awt.dnd.DropTargetDropEvent;
import java.beans.PropertyChangeEvent;

abstract class EditorMode {
	final CalcEditor editor;
	
	EditorMode(CalcEditor editor) {
		this.editor = editor;
	}
	
	abstract void initialize();
	abstract void disposeLater();
	abstract void disposeEditor();
	abstract void handleDrop(DropTargetDropEvent event);
	abstract EditorHelper createHelper(MainBean bp);
	abstract void resetModified();
	abstract void confirmSave(PropertyChangeEvent ev);
	abstract Document openPath(String path);
	abstract boolean canQuit(int code);
	abstract boolean canOpen();
	abstract boolean isOptimizedDrawingEnabled();
}
