/*
 * Opens IdeaActivity when clicked, starting it from the MoreActivity held since construction.
 */
package com.drabedex.android.poetry;

import android.content.Intent;
import android.view.View;

public class MoreFeedbackClickListener implements View.OnClickListener {
	MoreActivity activity;

	public MoreFeedbackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, IdeaActivity.class));
	}
}
