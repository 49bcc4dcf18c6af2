/*
 * Timer job that resets MainActivity's static exitPending and timerScheduled flags to false when
 * it fires.
 */
package com.drabedex.android.poetry;

import java.util.TimerTask;

public class ExitTimerTask extends TimerTask {

	public ExitTimerTask(MainActivity activity) {
	}

	@Override
	public void run() {
		MainActivity.exitPending = false;
		MainActivity.timerScheduled = false;
	}
}
