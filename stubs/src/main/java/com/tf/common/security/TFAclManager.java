// Stand-in for the office framework's access control: tf.acl.denied lists the denied permissions.
package com.tf.common.security;

import java.util.Arrays;

public final class TFAclManager {
	private static final TFAclManager INSTANCE = new TFAclManager();

	public static TFAclManager getInstance(int domain) {
		return INSTANCE;
	}

	/** 1 when the permission is granted, 0 when tf.acl.denied names it. */
	public int getPermission(String name) {
		return Arrays.asList(System.getProperty("tf.acl.denied", "").split(",")).contains(name) ? 0 : 1;
	}
}
