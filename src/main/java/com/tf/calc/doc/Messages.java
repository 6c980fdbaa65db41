/*
 * Fetches a message by key from the "messages" bundle of the default locale; a missing key throws
 * MissingResourceException.
 */
package com.tf.calc.doc;

import java.util.ResourceBundle;

/** The messages of messages.properties. */
public final class Messages {
	public static String get(String id) {
		return ResourceBundle.getBundle("messages").getString(id);
	}
}
