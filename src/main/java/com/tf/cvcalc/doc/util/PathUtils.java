package com.tf.cvcalc.doc.util;

import java.io.File;

public final class PathUtils {
	/** The last part of a path, or null for none. */
	public static String getFileName(String path) {
		return path == null ? null : new File(path).getName();
	}
}
