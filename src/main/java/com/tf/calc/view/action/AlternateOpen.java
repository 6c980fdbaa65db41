package com.tf.calc.view.action;

import com.tf.calc.view.BookEditor;
import com.tf.common.util.FileSystemUtil;
import com.tf.common.util.SystemInfo;
import com.tf.io.custom.CustomFileSystemInfo;

/** Opens the paths of the custom file system, tfs://NAME. */
public final class AlternateOpen {
	/** True while a custom path opens. */
	public static boolean inProgress;

	public static boolean canHandle(String path) {
		return SystemInfo.isCustomFileSystemEnabled() && FileSystemUtil.isCustomPath(path);
	}

	/** Shows the local file of the custom path under the custom path. */
	public static void open(BookEditor editor, String path) {
		inProgress = true;
		try {
			OpenActions.OPEN.open(editor, CustomFileSystemInfo.getLocalFile(path), path);
		} finally {
			inProgress = false;
		}
	}
}
