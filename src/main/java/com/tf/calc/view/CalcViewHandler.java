package com.tf.calc.view;

/** The interaction helper of a spreadsheet window. */
public class CalcViewHandler implements InteractionHelper {
	private final CalcWindow window;

	public CalcViewHandler(CalcWindow window) {
		this.window = window;
	}
}
