/*
 * On click, opens CommonWebActivity from the AboutActivity held since construction, passing the
 * server_url string resource under the "url" extra.
 */
package com.drabedex.android.poetry;

import android.content.Intent;
import android.view.View;

import com.shkoers.eoiarey.R;

public class AboutLogoClickListener implements View.OnClickListener {
	AboutActivity activity;

	public AboutLogoClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommonWebActivity.class);
		intent.putExtra("url", activity.getString(R.string.server_url));
		activity.startActivity(intent);
	}
}
