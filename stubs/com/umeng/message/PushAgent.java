package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the push service SDK's PushAgent, whose servers can't be reached here: one per
 * app, it keeps the state a push client would (started, enabled) and uses no network.
 */
public class PushAgent {
	private static PushAgent instance;
	boolean started;
	boolean enabled;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
		started = true;
	}

	public void enable() {
		enabled = true;
	}
}
