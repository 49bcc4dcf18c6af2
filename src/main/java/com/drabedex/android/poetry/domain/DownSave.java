/*
 * Serializable save location holding a display title and a directory path, both fixed at
 * construction.
 */
package com.drabedex.android.poetry.domain;

import java.io.Serializable;

public class DownSave implements Serializable {
	private String title;
	private String path;

	public DownSave(String title, String path) {
		this.title = title;
		this.path = path;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}
}
