package com.drabedex.android.poetry;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Application singleton that holds the live activities, filled and emptied by AbsCommonActivity,
 * and can finish them all at once.
 */
public class MyApplication extends Application {
	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static MyApplication instance;
	List<Activity> activities = new ArrayList<Activity>();

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}
}
