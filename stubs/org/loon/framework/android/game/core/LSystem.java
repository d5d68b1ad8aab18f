/* Plain stand-in for the LGame engine (not the real library): only what the game calls. */
package org.loon.framework.android.game.core;

import android.app.Activity;

public class LSystem {

	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity a) {
		activity = a;
	}
}
