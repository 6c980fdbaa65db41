package com.tf.cvcalc.view;

/** The helper that builds and runs an editor's view. */
public interface EditorHelper {
}
