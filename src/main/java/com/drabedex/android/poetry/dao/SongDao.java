/*
 * SQLite helper for the song table in song.db. Its static methods each open a database, run one
 * query, delete or insert, and close it again. query maps rows to SongEntity in _id order, insert
 * writes title, pic_b, url and states, and deleteByStates removes every row with a given states
 * value.
 */
package com.drabedex.android.poetry.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drabedex.android.poetry.domain.SongEntity;

import java.util.ArrayList;
import java.util.List;

public class SongDao extends SQLiteOpenHelper {

	public SongDao(Context context) {
		super(context, "song.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// catid has no column, so entities read back by query keep the default catid of 0.
		db.execSQL("CREATE TABLE song (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, pic_b TEXT, url TEXT, states INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static List<SongEntity> query(Context context, String where) {
		SQLiteDatabase db = new SongDao(context).getReadableDatabase();
		// where is a raw SQL selection with no bound arguments, and null returns every row;
		// ordering by the autoincrement _id gives insertion order.
		Cursor cursor = db.query("song", new String[] { "title", "pic_b", "url", "states" }, where, null, null, null, "_id");
		List<SongEntity> songs = new ArrayList<SongEntity>();
		while (cursor.moveToNext()) {
			// Column indexes follow the projection above: 0 is title, 1 is pic_b, 2 is url and 3
			// is states.
			SongEntity song = new SongEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2));
			song.setStates(cursor.getInt(3));
			songs.add(song);
		}
		cursor.close();
		db.close();
		return songs;
	}

	public static void deleteByStates(Context context, int states) {
		SQLiteDatabase db = new SongDao(context).getWritableDatabase();
		// The value is bound as text, and SQLite converts it for the INTEGER column by type
		// affinity, so "2" matches states 2.
		db.delete("song", "states = ?", new String[] { String.valueOf(states) });
		db.close();
	}

	public static void insert(Context context, List<SongEntity> songs) {
		SQLiteDatabase db = new SongDao(context).getWritableDatabase();
		// Rows are inserted one by one with no enclosing transaction, and db.insert returns -1
		// rather than throwing for a row it cannot write.
		for (SongEntity song : songs) {
			ContentValues values = new ContentValues();
			values.put("title", song.getTitle());
			values.put("pic_b", song.getPic_b());
			values.put("url", song.getUrl());
			values.put("states", song.getStates());
			db.insert("song", null, values);
		}
		db.close();
	}
}
