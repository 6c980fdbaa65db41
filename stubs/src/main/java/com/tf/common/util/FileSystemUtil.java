// Stand-in for the office framework's file system utilities.
package com.tf.common.util;

public final class FileSystemUtil {
	/** Whether the path is one of the custom file system, tfs://NAME. */
	public static boolean isCustomPath(String path) {
		return path != null && path.startsWith("tfs://");
	}
}
