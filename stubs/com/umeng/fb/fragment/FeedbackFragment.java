package com.umeng.fb.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the feedback SDK's FeedbackFragment, whose servers can't be reached here: it shows
 * one conversation's messages, a line each, and an input with a send button; a sent message is
 * kept on the device where the SDK would post it.
 */
public class FeedbackFragment extends Fragment {
	TextView messagesView;
	EditText inputView;

	public static FeedbackFragment newInstance(String conversationId) {
		FeedbackFragment fragment = new FeedbackFragment();
		Bundle args = new Bundle();
		args.putString("conversation_id", conversationId);
		fragment.setArguments(args);
		return fragment;
	}

	SharedPreferences conversations() {
		return getActivity().getSharedPreferences("feedback", Context.MODE_PRIVATE);
	}

	String key() {
		return "conversation_" + getArguments().getString("conversation_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		messagesView = new TextView(getActivity());
		inputView = new EditText(getActivity());
		Button sendButton = new Button(getActivity());
		sendButton.setText("发送");
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				conversations().edit().putString(key(), conversations().getString(key(), "") + inputView.getText() + "\n").apply();
				inputView.setText("");
				refresh();
			}
		});
		layout.addView(messagesView);
		layout.addView(inputView);
		layout.addView(sendButton);
		refresh();
		return layout;
	}

	public void refresh() {
		messagesView.setText(conversations().getString(key(), ""));
	}
}
