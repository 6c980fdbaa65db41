package com.tf.cvcalc.base.format;

public final class FormatDefaults {
	/** The text encoding of a new book. */
	public static String getDefaultEncoding() {
		return System.getProperty("file.encoding");
	}
}
