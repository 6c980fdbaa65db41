package com.tf.cvcalc.doc;

import com.tf.cvcalc.doc.util.PathUtils;

import java.util.HashMap;
import java.util.Map;

/** A book and the settings it was loaded with, such as "String Path" and "boolean ASync". */
public class LoadParameters {
	private final Book book;
	private final Map<String, Object> values = new HashMap<>();

	public LoadParameters(Book book) {
		this.book = book;
	}

	public Book getBook() {
		return book;
	}

	public String getString(String key, String defaultValue) {
		return (String) values.getOrDefault(key, defaultValue);
	}

	public void setString(String key, String value) {
		values.put(key, value);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return (Boolean) values.getOrDefault(key, defaultValue);
	}

	public void setBoolean(String key, boolean value) {
		values.put(key, value);
	}

	/** The path, or only its file name; without the extension when asked. */
	public String getPath(boolean nameOnly, boolean noExtension) {
		String path = getString("String Path", null);
		if (nameOnly) {
			path = PathUtils.getFileName(path);
		}
		return noExtension && path != null ? path.replaceFirst("\\.[^.\\\\/]*$", "") : path;
	}

	/** What keeps whether the book was saved. */
	public Book getSaveState() {
		return book;
	}
}
