/*
 * Lists recommended apps stored as SongEntity rows with states 1. initData builds an empty list
 * and adapter, then starts ContentLoadTask 2, which reports back through onTaskResult. A
 * successful result replaces the stored rows and redraws the list; a failed one redraws from what
 * is already stored. refreshList marks each row installed or not in catid by checking the package
 * in pic_b, then sorts the rows and notifies the adapter.
 */
package com.drabedex.android.poetry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabedex.android.poetry.adapter.SongAdapter;
import com.drabedex.android.poetry.dao.SongDao;
import com.drabedex.android.poetry.common.CommonUtils;
import com.drabedex.android.poetry.task.ContentLoadTask;
import com.drabedex.android.poetry.task.LoadCallback;
import com.drabedex.android.poetry.domain.AgeEntity;
import com.drabedex.android.poetry.domain.SongEntity;
import com.shkoers.eoiarey.R;

import java.util.ArrayList;
import java.util.List;

public class MyAppActivity extends BaseActivity implements LoadCallback{
	
	ImageView backImage;
	Context appContext;
	/**
	 * Replaced by getPackageName() in initData. Downloaded entries whose pic_b equals this value
	 * are left out of the saved rows.
	 */
	String packageName = "com.drabedex.android.poetry";
	SongAdapter adapter;
	TextView titleView;
	ListView listView;
	List<SongEntity> songs;
	ContentLoadTask loadTask;
	
	private void loadData() {
		// The 2 passed here is the whichTask value that onTaskResult switches on.
		loadTask = new ContentLoadTask(this, this, 2);
		loadTask.setShowProgress(true);
		loadTask.execute();
	}
	

	@Override
	protected void initViews() {
		backImage = (ImageView) findViewById(R.id.back_img);
		titleView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.listview);
	}

	/**
	 * 刷新内容
	 * @param mode  0 无弹窗提示框      1 有弹窗提示框
	 */
	void refreshList(int mode){
		songs.clear();
		List<SongEntity> listed = SongDao.query(appContext, "states = 1");
		if (listed != null && listed.size()>0){
			for(SongEntity song : listed){
				if (song != null){
					if(CommonUtils.isAppInstalled(appContext, song.getPic_b())){
						song.setCatid(1);
					}else{
						song.setCatid(0);//app没有安装
					}					
				}
			}
			songs.addAll(listed);
			CommonUtils.sortSongs(songs);
			adapter.notifyDataSetChanged();
		}else{
			// mode 1 is passed only after a failed load. onResume and a successful reload pass 0,
			// so they never show this toast.
			if(mode == 1){
				Toast.makeText(appContext, "没有相关信息", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * 接口回调
	 */
	@Override
	public void onTaskResult(int whichTask, int resultCode) {
		switch (whichTask) {
		case 2:
			if (resultCode == 1) {
				// A successful result must hold an AgeEntity as its first content; its
				// cat_contents supply the app list.
				AgeEntity age = (AgeEntity) loadTask.getResult().getContents().get(0);
				List<SongEntity> listed = age.getCat_contents();
				if(listed != null && listed.size() >0){
					// Stored rows with states 1 are deleted first, so entries from an earlier load
					// do not stay alongside the new ones.
					SongDao.deleteByStates(appContext,1);
					List<SongEntity> slist = new ArrayList<SongEntity>();
					for(SongEntity song : listed){
						if(song!= null){
							if (!song.getPic_b().equals(packageName)){
								song.setStates(1);
								slist.add(song);
							}
						}
					}
					SongDao.insert(appContext, slist);
					refreshList(0);
				}else{
					Toast.makeText(appContext, "没有相关信息", Toast.LENGTH_SHORT).show();
				}
			}else{
				refreshList(1);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void initData() {
		backImage.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("应用推荐");
		packageName = getPackageName();
		
		songs = new ArrayList<SongEntity>();
		adapter = new SongAdapter(appContext, songs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyAppItemClickListener(this));
		
		loadData();
	}

	@Override
	protected void initListeners() {
		backImage.setOnClickListener(new MyAppBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_my_app);
		
		appContext = this;
		initViews();
		initData();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshList(0);
	}
	
}
