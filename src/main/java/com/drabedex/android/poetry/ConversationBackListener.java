/*
 * Click handler that calls finish on its stored activity, whichever view fired the click.
 */
package com.drabedex.android.poetry;

import android.app.Activity;
import android.view.View;

public class ConversationBackListener implements View.OnClickListener {
	Activity activity;

	public ConversationBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
