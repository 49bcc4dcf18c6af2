/*
 * One list entry: title, pic_b and url are fixed at construction, while catid and states can
 * change and start at 0. Elsewhere, catid 1 marks an installed app whose package name is stored in
 * pic_b.
 */
package com.drabedex.android.poetry.domain;

public class SongEntity {
	private String title;
	private String pic_b;
	private String url;
	private int catid;
	private int states;

	public SongEntity(String title, String pic_b, String url) {
		this.title = title;
		this.pic_b = pic_b;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getPic_b() {
		return pic_b;
	}

	public String getUrl() {
		return url;
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}

	public int getStates() {
		return states;
	}

	public void setStates(int states) {
		this.states = states;
	}
}
