package com.tf.calc.editor;

import com.tf.common.manager.ApplicationManager;

/**
 * Resets the "tempDispose" property of the application manager.
 */
class TempDisposeTask implements Runnable {
	final StandardEditorMode owner;

    TempDisposeTask (StandardEditorMode owner) {
    	this.owner = owner;
    }

    /**
     * Sets the application-wide "tempDispose" flag back to false; the result is the same whichever
     * owner made the task.
     */
    public void run () {
        ApplicationManager.getInstance().setProperty("tempDispose", Boolean.FALSE);
    }
}
