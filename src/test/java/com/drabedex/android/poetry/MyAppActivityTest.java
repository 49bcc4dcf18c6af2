/*
 * Robolectric tests for MyAppActivity that write a JSON app list to a temp file, serve it over a
 * local HTTP server, open the activity, and wait for its load. They then check the rows, clicks,
 * the cached list once the server is gone, and the "nothing found" toast. The server field is the
 * shared state, and it is stopped after each test.
 */
package com.drabedex.android.poetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.shkoers.eoiarey.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MyAppActivityTest {
	Application app = RuntimeEnvironment.getApplication();
	HttpServer server;

	@After
	public void stopServer() {
		// Null when a test never served anything, as in the no-server test.
		if (server != null) {
			server.stop(0);
		}
	}

	void serve(String apps) throws Exception {
		Path file = Files.createTempFile("apps", ".json");
		// Wraps the comma-separated objects as contents[0].cat_contents; an empty string gives an
		// empty array.
		Files.write(file, ("{\"contents\":[{\"cat_contents\":[" + apps + "]}]}").getBytes("UTF-8"));
		// The port comes from the app's own server_url, so the activity's requests reach this
		// server.
		server = ContentServer.start(new URL(app.getString(R.string.server_url)).getPort(), file);
	}

	MyAppActivity open() throws Exception {
		ShadowToast.reset();
		MyAppActivity activity = Robolectric.buildActivity(MyAppActivity.class).setup().get();
		// Waits on loadTask, then idles the main looper so posted UI work (adapter, toast, dialog)
		// finishes before any assertion.
		activity.loadTask.get();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return activity;
	}

	/**
	 * For example, the player row yields "未安装 播放": the status in text2 plus the song title.
	 */
	static String row(MyAppActivity activity, int position) {
		return ((TextView) activity.adapter.getView(position, null, activity.listView).findViewById(android.R.id.text2)).getText() + " "
				+ activity.songs.get(position).getTitle();
	}

	@Test
	public void listsFetchedAppsCachesThemAndOpensThem() throws Exception {
		ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(reader);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(reader, launcher);
		serve("{\"title\":\"本应用\",\"pic_b\":\"com.shkoers.eoiarey\",\"url\":\"u0\"},"
				+ "{\"title\":\"阅读\",\"pic_b\":\"com.example.reader\",\"url\":\"u1\"},"
				+ "{\"title\":\"播放\",\"pic_b\":\"com.example.player\",\"url\":\"u2\"}");
		MyAppActivity activity = open();
		// Three entries are served but two are listed: the app's own package is dropped, and the
		// uninstalled player comes first.
		assertEquals(2, activity.adapter.getCount());
		assertEquals("未安装 播放", row(activity, 0));
		assertEquals("已安装 阅读", row(activity, 1));
		activity.listView.performItemClick(null, 0, 0);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("u2", web.getStringExtra("url"));
		activity.listView.performItemClick(null, 1, 1);
		assertEquals(reader, shadowOf(activity).getNextStartedActivity().getComponent());
		activity.backImage.performClick();
		assertTrue(activity.isFinishing());

		// With no server running, the reopened list still shows the reader without a toast, so it
		// must come from the cache.
		stopServer();
		assertEquals("已安装 阅读", row(open(), 1));
		assertNull(ShadowToast.getTextOfLatestToast());

		// An empty served list keeps the two cached rows but shows the toast.
		serve("");
		assertEquals(2, open().adapter.getCount());
		assertEquals("没有相关信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noServerAndNoCacheSaysNothingFound() throws Exception {
		assertEquals(0, open().adapter.getCount());
		assertEquals("没有相关信息", ShadowToast.getTextOfLatestToast());
	}
}
