// Stand-in for the office framework's debug switches: tf.debug turns them on.
package com.tf.common.debug;

public final class Debug {
	public static boolean allSwitch = Boolean.getBoolean("tf.debug");
}
