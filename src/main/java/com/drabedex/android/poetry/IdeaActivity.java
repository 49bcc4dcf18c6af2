/*
 * Feedback screen built on AbsCommonActivity. onCreate puts a FeedbackFragment for the
 * "conversation_id" extra into R.id.id_content, creating it only when there is no saved state and
 * otherwise taking the restored one. It then runs initViews, initData and initListeners. The
 * layout's confirm button is hidden, only the back arrow gets a listener, and initData stores the
 * input method service in a field.
 */
package com.drabedex.android.poetry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import com.shkoers.eoiarey.R;
import com.umeng.fb.fragment.FeedbackFragment;

public class IdeaActivity extends AbsCommonActivity {
	Button okButton;
	ImageView backImage;
	Context appContext;
	private FeedbackFragment feedbackFragment;
	private InputMethodManager inputMethodManager;
	
	@Override
	protected void initViews() {
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setVisibility(View.GONE);
		backImage = (ImageView) findViewById(R.id.back_img);
	}

	@Override
	protected void initData() {
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	protected void initListeners() {
		backImage.setOnClickListener(new IdeaBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_idea);
		// Adding a new fragment while state is being restored would place a second copy on top of
		// the one the manager brings back.
		if (savedInstanceState == null) {
			feedbackFragment = FeedbackFragment.newInstance(getIntent().getStringExtra("conversation_id"));
			this.getSupportFragmentManager().beginTransaction().add(R.id.id_content, feedbackFragment).commit();
		} else {
			feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.id_content);
		}
		appContext = this;
		initViews();
		initData();
		initListeners();
	}
	
	/**
	 * Called only when this instance is reused; it refreshes the fragment added or restored in
	 * onCreate instead of adding another.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		feedbackFragment.refresh();
	}
}
