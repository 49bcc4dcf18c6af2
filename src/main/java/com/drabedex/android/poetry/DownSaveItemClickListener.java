/*
 * Handles a tap in the save-location picker by storing the row position as the save index and then
 * closing the picker.
 */
package com.drabedex.android.poetry;

import android.view.View;
import android.widget.AdapterView;

import com.drabedex.android.poetry.common.CommonUtils;

public class DownSaveItemClickListener implements AdapterView.OnItemClickListener {
	DownSaveActivity activity;

	public DownSaveItemClickListener(DownSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the first listed location; FragmentPage3 reads any nonzero index as the
		// second.
		CommonUtils.setSaveIndex(activity, position);
		activity.finish();
	}
}
