// Stand-in for the office framework's custom file system: tfs://NAME is the file NAME of the folder tf.customfs.
package com.tf.io.custom;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class CustomFileSystemInfo {
	private static final Map<String, File> FILES = new HashMap<>();

	/** The local file of a custom path. */
	public static File getLocalFile(String path) {
		return FILES.computeIfAbsent(path,
				p -> new File(System.getProperty("tf.customfs"), p.substring("tfs://".length())));
	}

	public static void removeCustomFileSystemInfo(String path) {
		FILES.remove(path);
	}
}
