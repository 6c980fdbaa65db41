package com.tf.calc.view.action;

import com.tf.calc.view.BookEditor;
import com.tf.calc.view.CalcMainBean;
import com.tf.cvcalc.view.ViewUtil;

import java.awt.event.ActionEvent;
import java.util.function.BiConsumer;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;

public final class ViewActions {
	/** View > Tool Panel: shows or hides the side panel. */
	public static final Action TOOL_PANEL = check("Tool Panel", "ToolPanelItem", (editor, on) -> {
		JComponent panel = ((CalcMainBean) editor.getMainBean()).getToolPanel();
		panel.setVisible(on);
		panel.getParent().revalidate();
	});

	/** View > Show Formulas: the active sheet shows formulas instead of their values. */
	public static final Action SHOW_FORMULAS = check("Show Formulas", "ShowFormulasItem",
			(editor, on) -> editor.getBook().getActiveSheet().setShowFormulas(on));

	/** File > Print Preview. */
	public static final Action PRINT_PREVIEW = new AbstractAction("Print Preview") {
		@Override
		public void actionPerformed(ActionEvent e) {
			((BookEditor) ViewUtil.getActiveWindow()).setPreviewMode(true, null);
		}
	};

	/** An action of a check item named item, applied to the active editor with the item's state. */
	private static Action check(String name, String item, BiConsumer<BookEditor, Boolean> body) {
		Action action = new AbstractAction(name) {
			@Override
			public void actionPerformed(ActionEvent e) {
				body.accept((BookEditor) ViewUtil.getActiveWindow(), ((AbstractButton) e.getSource()).isSelected());
			}
		};
		action.putValue("ItemName", item);
		return action;
	}
}
