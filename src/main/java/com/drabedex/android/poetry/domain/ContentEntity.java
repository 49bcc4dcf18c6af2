/*
 * Top-level load result; ContentLoadTask adds one AgeEntity per group to this untyped list.
 */
package com.drabedex.android.poetry.domain;

import java.util.ArrayList;
import java.util.List;

public class ContentEntity {
	private List<Object> contents = new ArrayList<Object>();

	public List<Object> getContents() {
		return contents;
	}
}
