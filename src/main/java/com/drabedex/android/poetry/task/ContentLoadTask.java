/*
 * Downloads the grouped content for one task number. It fetches server_url + "content/" +
 * whichTask and builds a ContentEntity of AgeEntity groups of SongEntity from the "contents" and
 * "cat_contents" JSON arrays. onPreExecute may show a dialog, doInBackground returns 1 on success
 * and 0 on any failure, and onPostExecute dismisses the dialog and passes whichTask and that code
 * to the callback. setShowProgress must be called before execute for the dialog to appear.
 */
package com.drabedex.android.poetry.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.drabedex.android.poetry.domain.AgeEntity;
import com.drabedex.android.poetry.domain.ContentEntity;
import com.drabedex.android.poetry.domain.SongEntity;
import com.shkoers.eoiarey.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class ContentLoadTask extends AsyncTask<Void, Void, Integer> {
	Context context;
	LoadCallback callback;
	int whichTask;
	boolean showProgress;
	ProgressDialog progressDialog;
	ContentEntity result;

	public ContentLoadTask(Context context, LoadCallback callback, int whichTask) {
		this.context = context;
		this.callback = callback;
		this.whichTask = whichTask;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public ContentEntity getResult() {
		return result;
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("正在加载中...");
			progressDialog.show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + "content/" + whichTask).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any status other than 200 ends here with result still null.
				return 0;
			}
			// The \A delimiter makes next() return the whole response body as one token.
			JSONArray contents = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("contents");
			result = new ContentEntity();
			for (int i = 0; i < contents.length(); i++) {
				AgeEntity age = new AgeEntity();
				JSONArray apps = contents.getJSONObject(i).getJSONArray("cat_contents");
				for (int j = 0; j < apps.length(); j++) {
					JSONObject app = apps.getJSONObject(j);
					age.getCat_contents().add(new SongEntity(app.getString("title"), app.getString("pic_b"), app.getString("url")));
				}
				result.getContents().add(age);
			}
			return 1;
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	protected void onPostExecute(Integer resultCode) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		callback.onTaskResult(whichTask, resultCode);
	}
}
