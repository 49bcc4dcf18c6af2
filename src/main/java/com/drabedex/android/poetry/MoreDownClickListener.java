/*
 * Flips the stored down setting, which defaults to false, and swaps the settings icon to match.
 */
package com.drabedex.android.poetry;

import android.view.View;

import com.drabedex.android.poetry.common.CommonUtils;
import com.shkoers.eoiarey.R;

public class MoreDownClickListener implements View.OnClickListener {
	MoreActivity activity;

	public MoreDownClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean downIs = !CommonUtils.getDownSetting(activity);
		CommonUtils.setDownSetting(activity, downIs);
		// A stored true shows g3_off and false shows g3_on, so from the default the first click
		// stores true and shows g3_off.
		activity.downIcon.setImageResource(downIs ? R.drawable.g3_off : R.drawable.g3_on);
	}
}
