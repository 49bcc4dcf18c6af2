/*
 * Flips the stored play setting, which defaults to false, and swaps the settings icon to match.
 */
package com.drabedex.android.poetry;

import android.view.View;

import com.drabedex.android.poetry.common.CommonUtils;
import com.shkoers.eoiarey.R;

public class MorePlayClickListener implements View.OnClickListener {
	MoreActivity activity;

	public MorePlayClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean playIs = !CommonUtils.getPlaySetting(activity);
		CommonUtils.setPlaySetting(activity, playIs);
		// A stored true shows g3_off and false shows g3_on, so from the default the first click
		// stores true and shows g3_off.
		activity.playIcon.setImageResource(playIs ? R.drawable.g3_off : R.drawable.g3_on);
	}
}
