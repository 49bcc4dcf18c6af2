/*
 * Base for the app's fragment activities: each one adds itself to the application's shared
 * activity list on create and removes itself on destroy. The application relies on that list to
 * finish every open screen at once.
 */
package com.drabedex.android.poetry;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class AbsCommonActivity extends FragmentActivity {

	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void initListeners();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().activities.add(this);
	}

	@Override
	protected void onDestroy() {
		MyApplication.getInstance().activities.remove(this);
		super.onDestroy();
	}
}
