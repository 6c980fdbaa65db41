// Stand-in for the office framework's activation context, which the host hands to a print view.
package com.tf.common.abs;

/** What the host hands on when it activates a view. */
public interface ActivationContext {
}
