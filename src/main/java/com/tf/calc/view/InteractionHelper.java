package com.tf.calc.view;

/** What the host talks to about the user's interaction with an editor. */
public interface InteractionHelper {
}
