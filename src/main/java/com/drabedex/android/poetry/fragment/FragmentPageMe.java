/*
 * Inflates fragment_me and wires its setting_rel row to open MoreActivity through
 * MeSettingClickListener, using the host activity to start it.
 */
package com.drabedex.android.poetry.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.android.poetry.MeSettingClickListener;
import com.shkoers.eoiarey.R;

public class FragmentPageMe extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_me, container, false);
		// getActivity is available here because onCreateView runs while the fragment is attached.
		view.findViewById(R.id.setting_rel).setOnClickListener(new MeSettingClickListener(getActivity()));
		return view;
	}
}
