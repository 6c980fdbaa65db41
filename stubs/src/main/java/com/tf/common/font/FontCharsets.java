// Stand-in for the office framework's font charset table.
package com.tf.common.font;

import java.nio.charset.Charset;

public final class FontCharsets {
	/** The charset of this machine. */
	public static String getDefaultCharset() {
		return Charset.defaultCharset().name();
	}
}
