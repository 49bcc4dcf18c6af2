/*
 * Sends the settings screen's saveList to DownSaveActivity, wrapped in a DownListEntity under the
 * "savelist" extra, so the user can pick a save location.
 */
package com.drabedex.android.poetry;

import android.content.Intent;
import android.view.View;

import com.drabedex.android.poetry.domain.DownListEntity;

public class MoreSaveClickListener implements View.OnClickListener {
	MoreActivity activity;

	public MoreSaveClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DownListEntity downList = new DownListEntity();
		downList.setSavelist(activity.saveList);
		Intent intent = new Intent(activity, DownSaveActivity.class);
		// DownListEntity and DownSave both implement Serializable, so the list travels as a single
		// Serializable extra.
		intent.putExtra("savelist", downList);
		activity.startActivity(intent);
	}
}
