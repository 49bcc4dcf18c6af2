/*
 * Hosts a FeedbackFragment for the "conversation_id" intent extra, in a window with no title bar.
 * The fragment is added only on a first create. After recreation the fragment manager restores it
 * and it is found by container id, so onNewIntent refreshes that same instance.
 */
package com.drabedex.android.poetry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.shkoers.eoiarey.R;
import com.umeng.fb.fragment.FeedbackFragment;

public class ConversationDetailActivity extends FragmentActivity {
	private FeedbackFragment feedbackFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.ac_idea);
		
		if (savedInstanceState == null) {
			feedbackFragment = FeedbackFragment.newInstance(getIntent()
					.getStringExtra("conversation_id"));
			getSupportFragmentManager().beginTransaction()
					.add(R.id.id_content, feedbackFragment).commit();
		} else {
			feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.id_content);
		}
		
		findViewById(R.id.back_img).setOnClickListener(new ConversationBackListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		feedbackFragment.refresh();
	}
}
