/*
 * Binds each menu and toolbar key to one shared action instance, so every window built from this
 * map, and CompactActionMaps, which copies from it, uses the same action objects.
 */
package com.tf.calc.view;

import com.tf.calc.view.action.CalcEditAction;
import com.tf.calc.view.action.CommentAction;
import com.tf.calc.view.action.NewBookActions;
import com.tf.calc.view.action.OpenActions;
import com.tf.calc.view.action.SaveActions;
import com.tf.calc.view.action.ViewActions;
import com.tf.cvcalc.view.action.CloseActions;
import com.tf.cvcalc.view.action.CommonEditAction;

import javax.swing.ActionMap;

/** The actions of the full menus and toolbar, by name, and where they stand. */
public final class StandardActionMaps {
	public static final ActionMap ACTIONS = new ActionMap();
	/**
	 * Each row is a menu title and then action keys; each key must be bound in the static block
	 * below, and "Window" lists none.
	 */
	static final String[][] MENUS = {{"File", "New", "Open", "Save", "Close", "PrintPreview"},
			{"Edit", "Undo", "Clear"}, {"View", "ToolPanel", "ShowFormulas", "Comments"}, {"Window"}};
	static final String[] TOOLS = {"New", "Open", "Save", "PrintPreview", "Undo"};

	static {
		ACTIONS.put("New", NewBookActions.NEW);
		ACTIONS.put("Open", OpenActions.OPEN);
		ACTIONS.put("Save", SaveActions.SAVE);
		ACTIONS.put("Close", CloseActions.CLOSE);
		ACTIONS.put("PrintPreview", ViewActions.PRINT_PREVIEW);
		// Undo is the common edit action; Clear is the same instance SheetView binds to the Delete
		// key.
		ACTIONS.put("Undo", CommonEditAction.INSTANCE);
		ACTIONS.put("Clear", CalcEditAction.INSTANCE);
		ACTIONS.put("ToolPanel", ViewActions.TOOL_PANEL);
		ACTIONS.put("ShowFormulas", ViewActions.SHOW_FORMULAS);
		ACTIONS.put("Comments", CommentAction.INSTANCE);
	}
}
