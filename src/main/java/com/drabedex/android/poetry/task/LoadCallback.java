/*
 * Receives a task number and its result code; ContentLoadTask passes 1 on success and 0 on
 * failure.
 */
package com.drabedex.android.poetry.task;

public interface LoadCallback {

	void onTaskResult(int whichTask, int resultCode);
}
