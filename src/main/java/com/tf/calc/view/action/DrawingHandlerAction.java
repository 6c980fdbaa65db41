package com.tf.calc.view.action;

import com.tf.drawing.handler.DrawingHandler;

import java.util.List;

public final class DrawingHandlerAction {
	/** Hands the selected shapes to the handler of the sheet's drawings. */
	public static void updateHandler(DrawingHandler handler, List<?> shapes) {
		handler.setSelection(shapes);
	}
}
