/*
 * One group of SongEntity items, whose cat_contents list ContentLoadTask fills in place.
 */
package com.drabedex.android.poetry.domain;

import java.util.ArrayList;
import java.util.List;

public class AgeEntity {
	private List<SongEntity> cat_contents = new ArrayList<SongEntity>();

	public List<SongEntity> getCat_contents() {
		return cat_contents;
	}
}
