// Stand-in for the office framework's component model: a panel that a KongWindow hosts.
package com.tf.common.kong;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

/** A component hosted by a {@link KongWindow}. */
public class Kong extends JPanel {
	private KongWindow kongWindow;

	public KongWindow getKongWindow() {
		return kongWindow;
	}

	protected void setKongWindow(KongWindow kongWindow) {
		this.kongWindow = kongWindow;
	}

	/** Called once the window holds this component. */
	protected void init() {
	}

	/** Called when the window enters or leaves full screen. */
	protected void onFullModeChanged(boolean fullMode) {
	}

	public void setDocumentTitle(String title) {
		kongWindow.setTitle(title);
	}

	public JMenuBar getJMenuBar() {
		return kongWindow == null ? null : kongWindow.getJMenuBar();
	}

	public void setJMenuBar(JMenuBar menuBar) {
		kongWindow.setJMenuBar(menuBar);
	}

	/** A parameter the host was started with: the system property of that name. */
	public String getAppParameter(String name) {
		return System.getProperty(name);
	}
}
