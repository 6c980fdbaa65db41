package com.tf.cvcalc.view;

/** Ends the commands in progress. */
public final class CommandManager {
	private static final CommandManager INSTANCE = new CommandManager();

	public static CommandManager getInstance() {
		return INSTANCE;
	}

	/** Ends the window's cell edit in progress, keeping what was typed. */
	public void commit(ViewWindow window) {
		window.getBookView().stopCellEditing();
	}
}
