/*
 * Places a container's children by the part name they were added under, cutting bands from the
 * inner area in a fixed order: top bars first, then bottom bars, then right strips, and whatever
 * is left goes to the center. Only visible components are placed, so the space of a hidden bar
 * goes to the center.
 */
package com.tf.cvcalc.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out an editor: "V_BEFORE" bars stacked on top, "V_AFTER" bars below the content, "H_AFTER"
 * at the right, and the visible "CENTER" components in the rest.
 */
public class EditorLayout implements LayoutManager {
	private final Map<String, List<Component>> parts = new HashMap<>();

	@Override
	public void addLayoutComponent(String name, Component comp) {
		parts.computeIfAbsent(name, k -> new ArrayList<>()).add(comp);
	}

	@Override
	public void removeLayoutComponent(Component comp) {
		parts.values().forEach(l -> l.remove(comp));
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int top = in.top;
		int bottom = parent.getHeight() - in.bottom;
		int left = in.left;
		int right = parent.getWidth() - in.right;
		for (Component c : visible("V_BEFORE")) {
			int h = c.getPreferredSize().height;
			c.setBounds(left, top, right - left, h);
			top += h;
		}
		List<Component> after = visible("V_AFTER");
		// The list is reversed so the last added bar is placed lowest, which keeps the bars in the
		// order they were added, reading downward.
		Collections.reverse(after);
		for (Component c : after) {
			int h = c.getPreferredSize().height;
			bottom -= h;
			c.setBounds(left, bottom, right - left, h);
		}
		// Right strips span only the height left between the top and bottom bars; when there are
		// two, the first one added sits furthest right.
		for (Component c : visible("H_AFTER")) {
			int w = c.getPreferredSize().width;
			right -= w;
			c.setBounds(right, top, w, bottom - top);
		}
		// Every visible center component gets the same rectangle and so they overlap; hiding one,
		// as the print view swap does, leaves the other filling it. Example: an 800x600 parent
		// with no insets, a 30-high top bar, a 20-high bottom bar and a 100-wide right strip gives
		// the center (0, 30, 700, 550).
		for (Component c : visible("CENTER")) {
			c.setBounds(left, top, right - left, bottom - top);
		}
	}

	private List<Component> visible(String part) {
		List<Component> list = new ArrayList<>();
		for (Component c : parts.getOrDefault(part, List.of())) {
			if (c.isVisible()) {
				list.add(c);
			}
		}
		return list;
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		// The preferred size is fixed and does not depend on the children.
		return new Dimension(640, 480);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return new Dimension();
	}
}
