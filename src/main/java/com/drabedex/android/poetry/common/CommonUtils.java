/*
 * Static helpers shared by the screens: they load and round bitmaps, read and write three values
 * in the private "setting" preferences file, build the list of save locations, check whether a
 * package is installed, and sort songs by catid in place. The setting getters and setters pair up
 * by key ("play", "down", "save_index"). Writes use apply, so the next read sees the new value at
 * once while the disk write happens later.
 */
package com.drabedex.android.poetry.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.drabedex.android.poetry.domain.DownSave;
import com.drabedex.android.poetry.domain.SongEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommonUtils {

	/**
	 * Every settings accessor goes through this one file name, so all three keys share one file,
	 * and MODE_PRIVATE limits it to this app.
	 */
	private static SharedPreferences settings(Context context) {
		return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public static BitmapDrawable readBitmapDrawable(Context context, int resId) {
		Bitmap bitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(resId));
		// decodeStream returns null when the resource is not a decodable image, and that case
		// yields null instead of a drawable.
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// The bitmap takes the drawable's intrinsic size, and a drawable without one reports -1,
		// which createBitmap rejects as a size.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before draw, or the drawable renders into whatever bounds it had
		// before.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The rounded rectangle is drawn first as a mask, with pixels used for both corner radii;
		// for example, 10 rounds all four corners with a 10-pixel radius.
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), pixels, pixels, paint);
		// SRC_IN keeps the source only where the mask is opaque, so the area outside the rounded
		// corners stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	public static boolean getPlaySetting(Context context) {
		// Defaults to false when the key has never been written.
		return settings(context).getBoolean("play", false);
	}

	public static void setPlaySetting(Context context, boolean play) {
		settings(context).edit().putBoolean("play", play).apply();
	}

	public static boolean getDownSetting(Context context) {
		return settings(context).getBoolean("down", false);
	}

	public static void setDownSetting(Context context, boolean down) {
		settings(context).edit().putBoolean("down", down).apply();
	}

	public static int getSaveIndex(Context context) {
		// Defaults to 0, the first save location, when nothing has been stored yet.
		return settings(context).getInt("save_index", 0);
	}

	public static void setSaveIndex(Context context, int index) {
		settings(context).edit().putInt("save_index", index).apply();
	}

	public static List<DownSave> getSaveList(Context context) {
		List<DownSave> saveList = new ArrayList<DownSave>();
		// Internal storage is always entry 0, and the SD card entry is appended only when external
		// storage is mounted, so the list holds one or two entries.
		saveList.add(new DownSave("手机存储", context.getFilesDir().getPath()));
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			saveList.add(new DownSave("SD卡", context.getExternalFilesDir(null).getPath()));
		}
		return saveList;
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flag 0 requests no extra package data; only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void sortSongs(List<SongEntity> songs) {
		Collections.sort(songs, new Comparator<SongEntity>() {
			@Override
			public int compare(SongEntity a, SongEntity b) {
				// Ascending by catid, so catid 0 sorts before 1; Collections.sort is stable, so
				// equal catids keep their earlier order.
				return a.getCatid() - b.getCatid();
			}
		});
	}
}
