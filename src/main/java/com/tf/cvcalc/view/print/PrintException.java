package com.tf.cvcalc.view.print;

/** A print view can't be made; the message says why. */
public class PrintException extends Exception {
	public PrintException(String message) {
		super(message);
	}
}
