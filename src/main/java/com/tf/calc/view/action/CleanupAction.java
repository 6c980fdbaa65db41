package com.tf.calc.view.action;

/** Frees the memory a closed book held. */
public class CleanupAction {
	public static final CleanupAction INSTANCE = new CleanupAction();

	public void cleanUp() {
		System.gc();
	}
}
