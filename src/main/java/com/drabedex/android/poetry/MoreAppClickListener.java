/*
 * Opens MyAppActivity when clicked, starting it from the MoreActivity held since construction.
 */
package com.drabedex.android.poetry;

import android.content.Intent;
import android.view.View;

public class MoreAppClickListener implements View.OnClickListener {
	MoreActivity activity;

	public MoreAppClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MyAppActivity.class));
	}
}
