/*
 * Sends info and error lines to Android's log under the tag "game".
 */
package com.game.engine.util;

import android.util.Log;

public class GameLog {

	private static final String TAG = "game";

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
