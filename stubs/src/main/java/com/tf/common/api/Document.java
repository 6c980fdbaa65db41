// Stand-in for the office framework's document handle.
package com.tf.common.api;

/** A document that an editor has opened for the host. */
public interface Document {
}
