/*
 * Adds nothing to its parent, so a click opens the same server_url page.
 */
package com.drabedex.android.poetry;

public class AboutTitleClickListener extends AboutLogoClickListener {

	public AboutTitleClickListener(AboutActivity activity) {
		super(activity);
	}
}
