package com.tf.calc.view;

import com.tf.drawing.handler.DrawingHandler;

/** Holds the handler of the drawings of the sheet shown. */
public class DrawingViewHandler {
	private final DrawingHandler currentHandler = new DrawingHandler();

	public boolean isActive() {
		return currentHandler != null;
	}

	public Object getCurrentHandler() {
		return currentHandler;
	}
}
