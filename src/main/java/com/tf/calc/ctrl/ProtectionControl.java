package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ViewWindow;

/** Sheet protection as the controls follow it. */
public final class ProtectionControl {
	public static final ProtectionControl INSTANCE = new ProtectionControl();

	/** Whether the active window's sheet is not protected. */
	public boolean isEditable() {
		ViewWindow window = ViewUtil.getActiveWindow();
		return window == null || !window.getBook().getActiveSheet().isProtected();
	}
}
