package com.tf.calc.doc;

/** The user's preferences. */
public final class CalcPreferences {
	private static int commentDisplay = 1;

	/** 2 shows all comments in their cells; 1 hides them. */
	public static int getCommentDisplay() {
		return commentDisplay;
	}

	public static void setCommentDisplay(int commentDisplay) {
		CalcPreferences.commentDisplay = commentDisplay;
	}
}
