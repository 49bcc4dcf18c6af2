/*
 * Robolectric tests that drive the app's screens through clicks and key events, then check what
 * the screens show, store and start. Helpers start the launcher activity, read started intents,
 * open a screen with one string extra and recreate it, and read the resource an icon came from.
 * Some steps depend on earlier ones: settings written by one MoreActivity are read by the next,
 * files created in getFilesDir appear when the list is shown again, and the back-press window
 * relies on a timer.
 */
package com.drabedex.android.poetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.shkoers.eoiarey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * A key-down event for the back key, reused for every simulated back press.
	 */
	static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/** Starts the manifest's launcher activity, as a tap on the app's icon does. */
	static MainActivity start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.shkoers.eoiarey");
		// The cast below fails unless the manifest's launcher is MainActivity.
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		// setup runs the activity through create, start, postCreate, resume and visible.
		return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
	}

	static String started(Activity activity) {
		// Each call removes and returns the most recent start not yet read, which is why the
		// settings test reads its starts in reverse order.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static <T extends Activity> T open(Class<T> screen, String key, String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
		// recreate destroys the activity and rebuilds it as after a configuration change, and get
		// returns the new instance.
		return Robolectric.buildActivity(screen, intent).setup().recreate().get();
	}

	static int icon(android.widget.ImageView view) {
		// getCreatedFromResId returns the resource id the drawable was loaded from, so icons can
		// be compared with R.drawable ids.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startsOnVideoTabAndTabsShowTheirFragmentAlone() throws Exception {
		MainActivity activity = start();
		assertTrue(activity.videoFragment.isVisible());
		assertEquals(activity.getColor(R.color.title_click_color), activity.videoText.getCurrentTextColor());
		Object video = activity.videoFragment;
		activity.audioLayout.performClick();
		activity.meLayout.performClick();
		activity.animationLayout.performClick();
		// Fragment transactions are committed through the main looper, so it is idled before
		// visibility is checked.
		shadowOf(activity.getMainLooper()).idle();
		assertSame(video, activity.videoFragment);
		assertTrue(activity.videoFragment.isVisible());
		assertFalse(activity.audioFragment.isVisible() || activity.meFragment.isVisible());
		assertEquals(activity.getColor(R.color.title_color), activity.meText.getCurrentTextColor());
		// After recreation only one fragment may exist, so restoring state must not add a second
		// copy.
		activity = open(MainActivity.class, null, null);
		assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
	}

	@Test
	public void downTabListsSaveLocationAgainWhenShown() throws Exception {
		MainActivity activity = start();
		activity.downLayout.performClick();
		shadowOf(activity.getMainLooper()).idle();
		ListView list = (ListView) activity.downFragment.getRootView();
		assertEquals(0, list.getCount());
		// With the default save index of 0, the internal files directory is the one listed.
		new File(activity.getFilesDir(), "song.mp3").createNewFile();
		activity.animationLayout.performClick();
		activity.downLayout.performClick();
		assertEquals("song.mp3", list.getItemAtPosition(0));
	}

	@Test
	public void meTabOpensSettings() throws Exception {
		MainActivity activity = start();
		activity.meLayout.performClick();
		shadowOf(activity.getMainLooper()).idle();
		activity.meFragment.getView().findViewById(R.id.setting_rel).performClick();
		assertEquals(MoreActivity.class.getName(), started(activity));
	}

	@Test
	public void backTwiceExitsAndWindowEndsAfterTwoSeconds() throws Exception {
		MainActivity activity = start();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		// Real time passes here because a TimerTask runs on a Timer thread, not on the main
		// looper.
		Thread.sleep(2500);
		// Clearing earlier toasts makes the checked toast come from the next press.
		ShadowToast.reset();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(activity.isFinishing() && more.isFinishing());
	}

	@Test
	public void settingsTogglesFlipStoredSettingAndRowsOpenScreens() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals("设置", more.titleView.getText());
		assertEquals(R.drawable.g3_on, icon(more.playIcon));
		more.playLayout.performClick();
		assertEquals(R.drawable.g3_off, icon(more.playIcon));
		assertEquals(R.drawable.g3_on, icon(more.downIcon));
		more.feedbackLayout.performClick();
		more.appLayout.performClick();
		more.aboutLayout.performClick();
		// Starts come back most recent first: about, then app, then feedback.
		assertEquals(AboutActivity.class.getName(), started(more));
		assertEquals(MyAppActivity.class.getName(), started(more));
		assertEquals(IdeaActivity.class.getName(), started(more));
		more.backImage.performClick();
		assertTrue(more.isFinishing());
		// Each new MoreActivity reads the stored settings, so play set by the first instance and
		// down set by the second both show g3_off in the third.
		more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.downLayout.performClick();
		more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals(R.drawable.g3_off, icon(more.playIcon));
		assertEquals(R.drawable.g3_off, icon(more.downIcon));
	}

	@Test
	public void pickedSaveLocationShowsOnReturn() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
		MoreActivity more = controller.get();
		assertEquals("手机存储", more.saveText.getText());
		more.saveLayout.performClick();
		// The picker is built from the exact Intent MoreActivity started, which carries the
		// savelist extra.
		DownSaveActivity save = Robolectric.buildActivity(DownSaveActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
		assertEquals(2, save.listView.getCount());
		// Position 1 goes through DownSaveItemClickListener, which stores save index 1.
		save.listView.performItemClick(null, 1, 1);
		assertTrue(save.isFinishing());
		controller.pause().resume();
		assertEquals("SD卡", more.saveText.getText());
	}

	@Test
	public void aboutShowsVersionAndOpensHomePage() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("关于我们", about.titleView.getText());
		assertEquals("V1.2 @" + about.getString(R.string.app_name) + " 2016", about.nameView.getText());
		about.logoImage.performClick();
		about.titleTextView.performClick();
		for (int i = 0; i < 2; i++) {
			Intent web = shadowOf(about).getNextStartedActivity();
			assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(about.getString(R.string.server_url), web.getStringExtra("url"));
		}
	}

	@Test
	public void webLoadsUrlAndBackWalksHistory() {
		CommonWebActivity web = open(CommonWebActivity.class, "url", "http://localhost/a");
		WebView view = web.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(view);
		assertEquals("http://localhost/a", shadow.getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled() && view.getSettings().getBuiltInZoomControls());
		assertTrue(web.progressDialog.isShowing());
		shadow.getWebViewClient().onPageFinished(view, "http://localhost/a");
		assertFalse(web.progressDialog.isShowing());
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://localhost/b"));
		assertEquals("http://localhost/b", shadow.getLastLoadedUrl());
		// With two history entries, the first back press goes back a page and keeps the screen
		// open, and the second finishes it, so goBack has been called exactly once.
		shadow.pushEntryToHistory("http://localhost/a");
		shadow.pushEntryToHistory("http://localhost/b");
		web.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertFalse(web.isFinishing());
		web.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertEquals(1, shadow.getGoBackInvocations());
		assertTrue(web.isFinishing());
	}

	static TextView feedback(FragmentActivity activity, int child) {
		// Idles the looper so pending fragment commits land, then returns one child of the
		// id_content fragment's root; the tests use child 0 as the shown conversation, child 1 as
		// the input and child 2 as the send control.
		shadowOf(activity.getMainLooper()).idle();
		return (TextView) ((ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.id_content).getView()).getChildAt(child);
	}

	@Test
	public void feedbackSendsAndShowsConversation() {
		IdeaActivity idea = open(IdeaActivity.class, "conversation_id", "c1");
		assertEquals(View.GONE, idea.okButton.getVisibility());
		for (String message : new String[] { "第一条", "第二条" }) {
			feedback(idea, 1).setText(message);
			feedback(idea, 2).performClick();
		}
		idea.onNewIntent(idea.getIntent());
		assertEquals(1, idea.getSupportFragmentManager().getFragments().size());
		assertEquals("第一条\n第二条\n", feedback(idea, 0).getText().toString());
		idea.backImage.performClick();
		assertTrue(idea.isFinishing());
		ConversationDetailActivity detail = open(ConversationDetailActivity.class, "conversation_id", "c1");
		// A null intent must be accepted here and leave the shown conversation unchanged.
		detail.onNewIntent(null);
		assertEquals("第一条\n第二条\n", feedback(detail, 0).getText().toString());
		detail.findViewById(R.id.back_img).performClick();
		assertTrue(detail.isFinishing());
	}
}
