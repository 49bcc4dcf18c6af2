/*
 * Lists download storage locations passed in as a serialized DownListEntity under the "savelist"
 * extra. onCreate sets appContext before the init calls, because initData hands appContext to the
 * DownSaveAdapter. The entity's save list is copied into a new list that backs the adapter. Item
 * clicks go to a DownSaveItemClickListener built with this activity.
 */
package com.drabedex.android.poetry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.android.poetry.adapter.DownSaveAdapter;
import com.drabedex.android.poetry.domain.DownListEntity;
import com.drabedex.android.poetry.domain.DownSave;
import com.shkoers.eoiarey.R;

import java.util.ArrayList;
import java.util.List;

public class DownSaveActivity extends BaseActivity{

	ImageView backImage;
	TextView titleView;
	Context appContext;
	ListView listView;
	DownSaveAdapter adapter;
	List<DownSave> saveList;
	DownListEntity downList;
	
	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backImage = (ImageView) findViewById(R.id.back_img);
		listView = (ListView) findViewById(R.id.listview);
	}

	@Override
	protected void initData() {
		// The starting intent must carry "savelist". Without it, downList is null and the
		// getSavelist call below throws a NullPointerException.
		downList = (DownListEntity) getIntent().getSerializableExtra("savelist");
		backImage.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("下载存储位置");
		
		saveList = new ArrayList<DownSave>();
		saveList.clear();
		saveList.addAll(downList.getSavelist());
		adapter = new DownSaveAdapter(appContext, saveList);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		backImage.setOnClickListener(new DownSaveBackListener(this));
		listView.setOnItemClickListener(new DownSaveItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_down_save);
		appContext = this;
		initViews();
		initData();
		initListeners();
	}
	
}
