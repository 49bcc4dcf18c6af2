/*
 * Lists the file names in the chosen save directory. The root is inflated as a ListView, and
 * refresh rebuilds its adapter from disk, so calling it again after files change shows the new
 * names.
 */
package com.drabedex.android.poetry.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drabedex.android.poetry.common.CommonUtils;
import com.drabedex.android.poetry.domain.DownSave;
import com.shkoers.eoiarey.R;

import java.io.File;
import java.util.List;

public class FragmentPage3 extends Fragment {
	ListView rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ListView) inflater.inflate(R.layout.fragment_down, container, false);
		refresh();
		return rootView;
	}

	public View getRootView() {
		return rootView;
	}

	public void refresh() {
		// Needs an attached activity and an inflated rootView, so refresh can run only once
		// onCreateView has run.
		List<DownSave> saveList = CommonUtils.getSaveList(getActivity());
		// A stored index of 0, or only one available location, picks internal storage; any other
		// index picks the second entry, so a stored 1 with the SD card mounted lists the SD
		// directory.
		int index = CommonUtils.getSaveIndex(getActivity()) == 0 || saveList.size() < 2 ? 0 : 1;
		String[] names = new File(saveList.get(index).getPath()).list();
		rootView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
	}
}
