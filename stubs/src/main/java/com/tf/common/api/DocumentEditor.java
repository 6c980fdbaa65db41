// Stand-in for the office framework's editor interface: what the host calls on an editor.
package com.tf.common.api;

/** An editor as the host sees it. */
public interface DocumentEditor {
	Document open(String path);

	boolean quit(int code);

	void dispose();
}
