/*
 * Main screen with four bottom tabs, each backed by one fragment that is created on first use,
 * kept in a field and tagged "0" to "3". Clicks on the four tab layouts map to showTab positions 0
 * to 3. showTab resets every tab's colour and icon, hides every existing fragment, then highlights
 * the chosen tab and adds or shows its fragment, all in one transaction. The back key needs two
 * presses to exit, tracked with static flags and a Timer.
 */
package com.drabedex.android.poetry;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabedex.android.poetry.fragment.FragmentPage2;
import com.drabedex.android.poetry.fragment.FragmentPage3;
import com.drabedex.android.poetry.fragment.FragmentPage4;
import com.drabedex.android.poetry.fragment.FragmentPageMe;
import com.drabedex.android.poetry.common.CommonUtils;
import com.shkoers.eoiarey.R;
import com.umeng.message.PushAgent;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AbsCommonActivity implements View.OnClickListener{
	FragmentPage4 videoFragment;
	FragmentPage2 audioFragment;
	FragmentPage3 downFragment;
	FragmentPageMe meFragment;
	Context context;
	LinearLayout animationLayout,audioLayout,meLayout,downLayout;
	TextView videoText,audioText,meText,downText;
	ImageView videoIcon,audioIcon,meIcon,downIcon;
	private FragmentManager fragmentManager;
		
	/**
	 * The static flags are shared by every MainActivity instance; onDestroy resets them.
	 */
	Timer exitTimer = new Timer();
	/**
	 * java.util.Timer rejects an already scheduled TimerTask with IllegalStateException, so each
	 * exit window schedules a new exitTask; timerScheduled is true while one is pending.
	 */
	TimerTask exitTask;
	/**
	 * Set by the first back press. While it stays true, the next back press calls exitApp instead
	 * of showing the toast.
	 */
	static Boolean exitPending = false;
	/**
	 * Set when an ExitTimerTask is scheduled and cleared here in onDestroy. While it is true, a
	 * first back press sets exitPending without scheduling another task.
	 */
	static Boolean timerScheduled = false;
	
	private Intent newIntent;
	
	/**
	 * position must be 0 to 3. Any other value matches no case, so all tabs keep their reset look,
	 * all fragments stay hidden, and the transaction is still committed.
	 */
	private void showTab(int position){
		resetTabColors(); // 清除所有菜单的颜色和图片，然后给选中的菜单设置对应颜色
		
		FragmentTransaction transaction = fragmentManager.beginTransaction(); //开启一个Fragment事务
		hideFragments(transaction);  //将所有Fragment隐藏起来
		switch(position){
		case 0:
			// 设置选中时的颜色变化
			videoText.setTextColor(getResources().getColor(R.color.title_click_color));
			// readBitmapDrawable can return null. In that case the selected icon is set straight
			// from the resource id instead.
			BitmapDrawable drawable1 = CommonUtils.readBitmapDrawable(context, R.drawable.bottom_1);
			if (drawable1 == null){
				videoIcon.setBackgroundResource(R.drawable.bottom_1);
			}else{
				videoIcon.setBackgroundDrawable(drawable1);
			}
			// Each fragment is added once, with its tag, so initData can find it by that tag after
			// the activity is recreated. After that it is only shown or hidden.
			if(videoFragment == null){
				videoFragment = new FragmentPage4();//实例化
				transaction.add(R.id.id_content,videoFragment,"0");//实例化操作
			}else{
				transaction.show(videoFragment);
				//如果Fragment没有被销毁，就直接去显示这个Fragment
			}
			break;
		case 1:
			audioText.setTextColor(getResources().getColor(R.color.title_click_color));
			BitmapDrawable drawable2 = CommonUtils.readBitmapDrawable(context, R.drawable.bottom_2);
			if (drawable2 == null){
				audioIcon.setBackgroundResource(R.drawable.bottom_2);
			}else{
				audioIcon.setBackgroundDrawable(drawable2);
			}
			if(audioFragment == null){
				audioFragment = new FragmentPage2();
				transaction.add(R.id.id_content,audioFragment,"1");
				
			}else{
				transaction.show(audioFragment);
			}
			break;
		case 2:
			downText.setTextColor(getResources().getColor(R.color.title_click_color));
			BitmapDrawable drawable3 = CommonUtils.readBitmapDrawable(context, R.drawable.bottom_3);
			if (drawable3 == null){
				downIcon.setBackgroundResource(R.drawable.bottom_3);
			}else{
				downIcon.setBackgroundDrawable(drawable3);
			}
			if(downFragment == null){
				downFragment = new FragmentPage3();
				transaction.add(R.id.id_content,downFragment,"2");
			}else{
				transaction.show(downFragment);
			}
			// Unlike the other tabs, the downloads fragment is refreshed on every selection, but
			// only when its getRootView() returns a view.
			if (downFragment != null && downFragment.getRootView() != null){
				downFragment.refresh();
			}
			break;
		case 3:
			meText.setTextColor(getResources().getColor(R.color.title_click_color));
			BitmapDrawable drawable4 = CommonUtils.readBitmapDrawable(context, R.drawable.bottom_4);
			if (drawable4 == null){
				meIcon.setBackgroundResource(R.drawable.bottom_4);
			}else{
				meIcon.setBackgroundDrawable(drawable4);
			}
			if(meFragment == null){
				meFragment = new FragmentPageMe();
				transaction.add(R.id.id_content,meFragment,"3");
			}else{
				transaction.show(meFragment);
			}
			break;
		}
		    // commitAllowingStateLoss lets a tab switch commit even after onSaveInstanceState, at
		    // the risk that this change is lost if the activity is later restored.
		    transaction.commitAllowingStateLoss(); //提交事务
	}
	
	/**
	 * 隐藏所有Fragment
	 */
	private void hideFragments(FragmentTransaction transaction) {
		//先隐藏所有的Fragment,防止有多个Fragment显示在界面上的情况
		if(videoFragment != null){
			transaction.hide(videoFragment);
		}
		if(audioFragment != null){
			transaction.hide(audioFragment);
		}
		if(meFragment != null){
			transaction.hide(meFragment);
		}
		if (downFragment != null){
			transaction.hide(downFragment);
		}
	}
	
	/**
	 * 重置菜单的颜色和图片
	 */
	private void resetTabColors() {
		// 清除所有菜单的颜色和图片
		videoText.setTextColor(getResources().getColor(R.color.title_color));
		audioText.setTextColor(getResources().getColor(R.color.title_color));
		downText.setTextColor(getResources().getColor(R.color.title_color));
		meText.setTextColor(getResources().getColor(R.color.title_color));
		videoIcon.setBackgroundResource(R.drawable.bottom_video_false);
		audioIcon.setBackgroundResource(R.drawable.bottom_audio_false);
		downIcon.setBackgroundResource(R.drawable.bottom_down_false);
		meIcon.setBackgroundResource(R.drawable.bottom_me_false);
	}

	@Override
	protected void initViews() {
		animationLayout = (LinearLayout) findViewById(R.id.ainmation_lin);
		audioLayout = (LinearLayout) findViewById(R.id.audio_lin);
		meLayout = (LinearLayout) findViewById(R.id.me_lin);
		downLayout = (LinearLayout) findViewById(R.id.down_lin);
		videoText = (TextView) findViewById(R.id.txt1);
		audioText = (TextView) findViewById(R.id.txt2);
		downText = (TextView) findViewById(R.id.txt3);
		meText = (TextView) findViewById(R.id.txt4);
		videoIcon = (ImageView) findViewById(R.id.img1);
		audioIcon = (ImageView) findViewById(R.id.img2);
		downIcon = (ImageView) findViewById(R.id.img3);
		meIcon = (ImageView) findViewById(R.id.img4);
		
	}

	@Override
	protected void initData() {
		fragmentManager = getSupportFragmentManager(); //获取FragmentManager
		// After recreation the manager has already restored these fragments. Looking them up by
		// the tags showTab uses keeps showTab from adding duplicates.
		videoFragment = (FragmentPage4) fragmentManager.findFragmentByTag("0");
		audioFragment = (FragmentPage2) fragmentManager.findFragmentByTag("1");
		downFragment = (FragmentPage3) fragmentManager.findFragmentByTag("2");
		meFragment = (FragmentPageMe) fragmentManager.findFragmentByTag("3");
		// showTab uses fragmentManager and the recovered fields, so it must run after the lookups
		// above.
		showTab(0);
		initPush();
	}

	@Override
	protected void initListeners() {
		animationLayout.setOnClickListener(this);
		audioLayout.setOnClickListener(this);
		meLayout.setOnClickListener(this);
		downLayout.setOnClickListener(this);
	}

	/**
	 * 初始化推送
	 */
	void initPush(){
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		mPushAgent.enable();
	}
	
	@Override
	public void onClick(View v) {
		// Views are matched against the four tab layouts. A click from any other view does
		// nothing.
		if(v.equals(animationLayout)){
			showTab(0);
		}else if(v.equals(audioLayout)){
			showTab(1);
		}else if(v.equals(downLayout)){
			showTab(2);
		}else if(v.equals(meLayout)){
			showTab(3);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_main);
		context = this;
		initViews();
		initData();
		initListeners();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Repeat events from a held key are ignored, so holding back counts as one press. Only a
		// non-repeated back press is consumed here; every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { // 判断是否重复
			if (!exitPending) {
				exitPending = true;
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				// Example: a press at t=0 sets exitPending and schedules ExitTimerTask for t=2000
				// ms. A second press while exitPending is still true calls exitApp.
				if(!timerScheduled){
					exitTask = new ExitTimerTask(this);
					exitTimer.schedule(exitTask, 2000);
					timerScheduled = true;
				}
			} else {
				MyApplication.getInstance().exitApp();
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		newIntent = intent;//保存，在onResume方法里面清空
	}

	@Override
	protected void onResume() {
		if(newIntent != null){
			newIntent = null;
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// cancel stops the Timer and drops any pending task. The flags are static and outlive this
		// instance, so they are reset here; otherwise a leftover true exitPending would make the
		// next MainActivity exit on its first back press.
		exitTimer.cancel();
		exitPending = false;
		timerScheduled = false;
		super.onDestroy();
	}
}
