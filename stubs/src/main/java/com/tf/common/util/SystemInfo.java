// Stand-in for the office framework's system information.
package com.tf.common.util;

public final class SystemInfo {
	public static boolean isMac() {
		return System.getProperty("os.name", "").startsWith("Mac");
	}

	/** Whether windows share the screen's menu bar. */
	public static boolean usesSharedMenuBar() {
		return isMac();
	}

	/** Whether tf.customfs names the folder of the custom file system. */
	public static boolean isCustomFileSystemEnabled() {
		return System.getProperty("tf.customfs") != null;
	}
}
