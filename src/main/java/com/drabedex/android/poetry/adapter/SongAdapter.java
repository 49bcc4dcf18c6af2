/*
 * Two-line rows for SongEntity: the title on top and, below it, "已安装" (installed) when catid is 1,
 * otherwise "未安装" (not installed).
 */
package com.drabedex.android.poetry.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabedex.android.poetry.domain.SongEntity;

import java.util.List;

public class SongAdapter extends ArrayAdapter<SongEntity> {

	public SongAdapter(Context context, List<SongEntity> list) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass inflates or reuses the row and fills text1 with toString; both lines are
		// then replaced with the entity's own text.
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
		((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getCatid() == 1 ? "已安装" : "未安装");
		return view;
	}
}
