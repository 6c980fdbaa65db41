package com.tf.calc.doc;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the paths of the files opened and whether the window is in full screen mode. */
public final class CalcDocumentManager {
	static final Set<String> PATHS = new LinkedHashSet<>();
	static boolean fullMode;

	public static void registerPath(String path) {
		PATHS.add(path);
	}

	public static void setFullMode(boolean fullMode) {
		CalcDocumentManager.fullMode = fullMode;
	}
}
