/*
 * Opens AboutActivity when clicked, starting it from the MoreActivity held since construction.
 */
package com.drabedex.android.poetry;

import android.content.Intent;
import android.view.View;

public class MoreAboutClickListener implements View.OnClickListener {
	MoreActivity activity;

	public MoreAboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}
}
