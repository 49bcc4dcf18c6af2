/*
 * Fragment that shows the fragment_page layout, inflated without attaching it to the container,
 * because the fragment manager adds the returned view itself.
 */
package com.drabedex.android.poetry.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shkoers.eoiarey.R;

public class FragmentPage2 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_page, container, false);
	}
}
