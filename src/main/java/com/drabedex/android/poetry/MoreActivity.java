/*
 * Settings screen. onCreate sets appContext and then runs initViews, initData and initListeners.
 * Each of the seven clickable rows gets its own listener object built with this activity. initData
 * picks each toggle icon from the stored play and download settings. onResume reloads the saved
 * storage locations and shows the selected one's title, so the label updates each time the user
 * comes back from another screen.
 */
package com.drabedex.android.poetry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabedex.android.poetry.common.CommonUtils;
import com.drabedex.android.poetry.domain.DownSave;
import com.shkoers.eoiarey.R;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity{
	
	Context appContext;
	ImageView backImage,playIcon,downIcon;
	TextView titleView,saveText;
	RelativeLayout playLayout,downLayout,saveLayout,aboutLayout,feedbackLayout,appLayout;
	List<DownSave> saveList;
	
	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backImage = (ImageView) findViewById(R.id.back_img);
		playLayout = (RelativeLayout) findViewById(R.id.play_rel);
		downLayout = (RelativeLayout) findViewById(R.id.down_rel);
		saveLayout = (RelativeLayout) findViewById(R.id.save_rel);
		aboutLayout = (RelativeLayout) findViewById(R.id.about_rel);
		appLayout = (RelativeLayout) findViewById(R.id.app_rel);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_rel);
		playIcon = (ImageView) findViewById(R.id.play_img);
		downIcon = (ImageView) findViewById(R.id.down_img);
		saveText = (TextView) findViewById(R.id.save_collect_tv);
	}

	@Override
	protected void initData() {
		// saveList is created here, before onResume first runs, because onResume clears and
		// refills it on every resume.
		saveList = new ArrayList<DownSave>();
		
		backImage.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("设置");
		
		boolean playIs = CommonUtils.getPlaySetting(appContext);
		// A true setting shows g3_off and false shows g3_on. The download toggle below uses the
		// same mapping.
		if (playIs){
			playIcon.setImageResource(R.drawable.g3_off);
		}else{
			playIcon.setImageResource(R.drawable.g3_on);
		}
		
		boolean downIs = CommonUtils.getDownSetting(appContext);
		if(downIs){
			downIcon.setImageResource(R.drawable.g3_off);
		}else{
			downIcon.setImageResource(R.drawable.g3_on);
		}
		
	}

	@Override
	protected void initListeners() {
		backImage.setOnClickListener(new MoreBackListener(this));
		playLayout.setOnClickListener(new MorePlayClickListener(this));
		downLayout.setOnClickListener(new MoreDownClickListener(this));
		saveLayout.setOnClickListener(new MoreSaveClickListener(this));
		feedbackLayout.setOnClickListener(new MoreFeedbackClickListener(this));
		appLayout.setOnClickListener(new MoreAppClickListener(this));
		aboutLayout.setOnClickListener(new MoreAboutClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_more);

		appContext = this;
		initViews();
		initData();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		saveList.clear();
		saveList.addAll(CommonUtils.getSaveList(appContext));
		
		// With an empty list the label is left unchanged. Index 0 shows the first title. Any other
		// index shows the second title when there are at least two entries and the first title
		// otherwise; for example, index 3 with one entry shows entry 0.
		if (saveList.size()>0){
			if (CommonUtils.getSaveIndex(appContext) == 0){
				saveText.setText(saveList.get(0).getTitle());
			}else{
				if (saveList.size()>1){
					if (CommonUtils.getSaveIndex(appContext)==0){
						System.out.println("=====0=====");
						saveText.setText(saveList.get(0).getTitle());
					}else{
						System.out.println("=====1=====");
						saveText.setText(saveList.get(1).getTitle());
					}
				}else{
					saveText.setText(saveList.get(0).getTitle());
				}
			}
		}
		
		
	}
	
}
