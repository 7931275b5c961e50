/*
 * Static helpers that store and read single ints in one private preferences file. Every call looks
 * the file up again from the context, so any context of the app reaches the same values.
 */
package com.zalmera.smart.volumebooster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ring, notification and system levels that Vibrate, Silent and Boost save and Ringing
 * restores, in the preferences file named by the app_name string.
 */
public class Utility {

	public static void putIntInPreferences(int value, String key, Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getIntFromPreferences(String key, Context context) {
		// A key that was never written reads as 0, the same as a saved zero.
		return getPreferences(context).getInt(key, 0);
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(context.getString(R.string.app_name),
				Context.MODE_PRIVATE);
	}
}
