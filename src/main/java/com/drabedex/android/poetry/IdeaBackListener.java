/*
 * Click handler that finishes the activity handed to its constructor, whatever view was tapped.
 */
package com.drabedex.android.poetry;

import android.app.Activity;
import android.view.View;

public class IdeaBackListener implements View.OnClickListener {
	Activity activity;

	public IdeaBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
