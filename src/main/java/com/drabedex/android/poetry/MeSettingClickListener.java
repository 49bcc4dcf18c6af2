/*
 * On click, starts MoreActivity from the activity supplied at construction; FragmentPageMe passes
 * its host activity for the settings row.
 */
package com.drabedex.android.poetry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class MeSettingClickListener implements View.OnClickListener {
	Activity activity;

	public MeSettingClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MoreActivity.class));
	}
}
