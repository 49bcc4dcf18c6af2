/*
 * Shows a web page in a WebView under a title bar with a back arrow. initData replaces the field's
 * starting address with the "url" intent extra before loading it. It turns on JavaScript and zoom,
 * attaches a CommonWebViewClient built with this activity, and shows a progress dialog while the
 * page loads. The hardware back key steps back through the WebView history and finishes the
 * activity once there is nothing left to go back to.
 */
package com.drabedex.android.poetry;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.shkoers.eoiarey.R;

public class CommonWebActivity extends BaseActivity{
	
	Context appContext;
	ImageView backImage;
	TextView titleView;
	private WebView webView = null;
	private String url = "http://p.you.video.sina.com.cn/swf/quotePlayer20100721_V4_4_39_0.swf?autoPlay=1&as=0&vid=72844448";
	ProgressDialog progressDialog = null;

	@Override
	public void initViews() {
		webView = (WebView)findViewById(R.id.webView);
		titleView = (TextView) findViewById(R.id.tv_title);
		backImage = (ImageView) findViewById(R.id.back_img);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initData() {
		url = getIntent().getStringExtra("url");
		// webView is null only when the layout has no R.id.webView. In that case loading and the
		// dialog are skipped, but the title bar is still set up.
		if (webView != null){
			WebSettings webSettings = webView.getSettings(); 
			webSettings.setJavaScriptEnabled(true);
			
			webSettings.setSupportZoom(true);  
			webSettings.setBuiltInZoomControls(true);
			webView.setWebViewClient(new CommonWebViewClient(this));
			
			webView.loadUrl(url);  
			progressDialog = new ProgressDialog(CommonWebActivity.this);
			progressDialog.setMessage("正在加载中...");
			progressDialog.show();
			webView.reload();
		}
		
		backImage.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("");
	}

	@Override
	public void initListeners() {
		backImage.setOnClickListener(new CommonWebBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_web_activity);

		appContext = this;
		initViews();
		initData();
		initListeners();
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // When there is history, returning true consumes the key. Otherwise finish() runs and the
	    // event still passes on to the superclass.
	    if (keyCode == KeyEvent.KEYCODE_BACK){  
	        if (webView.canGoBack()){  
	        	webView.goBack();  
	            return true;  
	        }else{  
	        	finish();  
	        }  
	    }  
	    return super.onKeyDown(keyCode, event);  
	} 

}
