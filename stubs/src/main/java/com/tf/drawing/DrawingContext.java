// Stand-in for the drawing library's context; without a drawing engine its selection holds no shapes.
package com.tf.drawing;

import java.util.ArrayList;
import java.util.List;

public class DrawingContext {
	private final Selection selection = new Selection();

	public Selection getSelection() {
		return selection;
	}

	/** The selected shapes. */
	public static class Selection {
		private final List<Object> shapes = new ArrayList<>();

		public List<Object> getShapes() {
			return shapes;
		}
	}
}
