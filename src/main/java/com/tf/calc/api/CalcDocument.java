package com.tf.calc.api;

import com.tf.calc.editor.CalcEditor;
import com.tf.common.api.Document;
import com.tf.cvcalc.doc.LoadParameters;

/** The document that an editor opened for the host: the editor and the book's load parameters. */
public class CalcDocument implements Document {
	private final CalcEditor editor;
	private final LoadParameters loadParameters;

	public CalcDocument(CalcEditor editor, LoadParameters loadParameters) {
		this.editor = editor;
		this.loadParameters = loadParameters;
	}
}
