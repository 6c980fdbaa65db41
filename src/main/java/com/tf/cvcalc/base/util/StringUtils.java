package com.tf.cvcalc.base.util;

import java.text.MessageFormat;

public final class StringUtils {
	/** Puts the arguments into the {0}, {1}... of the message. */
	public static String format(String message, Object... args) {
		return MessageFormat.format(message, args);
	}
}
