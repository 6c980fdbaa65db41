// Stand-in for the drawing library's handler of a sheet's drawings.
package com.tf.drawing.handler;

import java.util.List;

public class DrawingHandler {
	private List<?> selection = List.of();

	/** Takes the shapes that are selected now. */
	public void setSelection(List<?> shapes) {
		selection = shapes;
	}
}
