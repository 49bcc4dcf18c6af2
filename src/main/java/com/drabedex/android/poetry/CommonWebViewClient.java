/*
 * Keeps link navigation inside the same WebView and hides the owning activity's progress dialog
 * once a page finishes loading.
 */
package com.drabedex.android.poetry;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CommonWebViewClient extends WebViewClient {
	CommonWebActivity activity;

	public CommonWebViewClient(CommonWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// True tells the WebView the URL is already handled here.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressDialog.dismiss();
	}
}
