/*
 * Opens the tapped entry: catid 1 launches the installed app whose package name is held in pic_b,
 * and any other catid opens the entry's url in CommonWebActivity.
 */
package com.drabedex.android.poetry;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabedex.android.poetry.domain.SongEntity;

public class MyAppItemClickListener implements AdapterView.OnItemClickListener {
	MyAppActivity activity;

	public MyAppItemClickListener(MyAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.songs directly, so the list's adapter must show that same
		// list in the same order.
		SongEntity song = activity.songs.get(position);
		Intent intent;
		if (song.getCatid() == 1) {
			intent = activity.getPackageManager().getLaunchIntentForPackage(song.getPic_b());
		} else {
			intent = new Intent(activity, CommonWebActivity.class);
			intent.putExtra("url", song.getUrl());
		}
		activity.startActivity(intent);
	}
}
