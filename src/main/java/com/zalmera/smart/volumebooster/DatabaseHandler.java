/*
 * Creates and edits the SQLite table of volume profiles: onCreate makes the table the first time
 * the database is opened, getAllRecord returns every row ordered by id, and add, update and delete
 * all write through the shared values builder. Update and delete each match a single row by its
 * id. The caller owns the returned cursor and must close it, as the tests do.
 */
package com.zalmera.smart.volumebooster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the volume profiles in one table. Its columns are read by position: id, name, then
 * media, ring, notification, voice call, alarm and system.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "profiles.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_PROFILES = "profiles";
	private static final String KEY_ID = "id";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so after rows 1 and 2
		// exist and id 1 is deleted, the next insert gets 3. The column order here is the order
		// that readers index by.
		db.execSQL("CREATE TABLE " + TABLE_PROFILES + " (" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, media INTEGER,"
				+ " ring INTEGER, notification INTEGER, voice_call INTEGER,"
				+ " alarm INTEGER, system INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor getAllRecord() {
		return getReadableDatabase().rawQuery(
				"SELECT * FROM " + TABLE_PROFILES + " ORDER BY " + KEY_ID, null);
	}

	public void addRecordValue(String name, int media, int ring,
			int notification, int voice, int alarm, int system) {
		getWritableDatabase().insert(TABLE_PROFILES, null,
				values(name, media, ring, notification, voice, alarm, system));
	}

	/**
	 * An id that matches no row updates nothing and raises no error.
	 */
	public void updateRecord(int id, String name, int media, int ring,
			int notification, int voice, int alarm, int system) {
		getWritableDatabase().update(TABLE_PROFILES,
				values(name, media, ring, notification, voice, alarm, system),
				KEY_ID + " = ?", new String[] { String.valueOf(id) });
	}

	public void deleteRecord(int id) {
		getWritableDatabase().delete(TABLE_PROFILES, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * The keys must match the column names in onCreate; the voice argument is stored under
	 * voice_call.
	 */
	private static ContentValues values(String name, int media, int ring,
			int notification, int voice, int alarm, int system) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("media", media);
		values.put("ring", ring);
		values.put("notification", notification);
		values.put("voice_call", voice);
		values.put("alarm", alarm);
		values.put("system", system);
		return values;
	}
}
