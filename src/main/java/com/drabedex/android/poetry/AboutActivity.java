/*
 * Shows the about screen. onCreate inflates the layout and then calls initViews, initData and
 * initListeners in that order, because the later two use the views that initViews looks up.
 * initData rounds the logo's corners and builds a footer from the installed version name and the
 * app name resource. Clicks on the back arrow, logo and title text each go to their own listener
 * object, which is given this activity.
 */
package com.drabedex.android.poetry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.android.poetry.common.CommonUtils;
import com.shkoers.eoiarey.R;

public class AboutActivity extends BaseActivity{

	ImageView backImage;
	ImageView logoImage;
	TextView titleView,nameView,titleTextView;
	Context appContext;
	String label = "";
	
	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		titleTextView = (TextView) findViewById(R.id.title_txt);
		backImage = (ImageView) findViewById(R.id.back_img);
		logoImage = (ImageView) findViewById(R.id.logo_iv);
		nameView = (TextView) findViewById(R.id.tv_name);
	}

	@Override
	protected void initData() {
		backImage.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("关于我们");
		Bitmap bitmap = CommonUtils.drawableToBitmap(getResources().getDrawable(R.drawable.logo));
		logoImage.setImageBitmap(CommonUtils.toRoundCorner(bitmap, 30));
		String name = " @"+getResources().getString(R.string.app_name)+" 2016";
		
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// With versionName "1.2" and app name X, the footer reads "V1.2 @X 2016". If the package
		// lookup fails, version stays empty and the text starts with a bare "V".
		nameView.setText("V"+version + name);
	}

	@Override
	protected void initListeners() {
		backImage.setOnClickListener(new AboutBackListener(this));
		logoImage.setOnClickListener(new AboutLogoClickListener(this));
		titleTextView.setOnClickListener(new AboutTitleClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_about);
		appContext = this;
		initViews();
		initData();
		initListeners();
	}
}
