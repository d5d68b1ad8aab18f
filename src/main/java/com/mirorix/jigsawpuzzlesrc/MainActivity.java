/*
 * Starts the game: after the base activity is created it copies the display size into ScreenConfig
 * and only then builds GameScreen2, so menus made from here on scale from the real screen rather
 * than the 480x800 defaults.
 */
package com.mirorix.jigsawpuzzlesrc;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.game.engine.util.ScreenConfig;

import org.loon.framework.android.game.LGameActivity;

/** The launcher: the game's screen on the whole display. */
public class MainActivity extends LGameActivity {

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		DisplayMetrics display = getResources().getDisplayMetrics();
		ScreenConfig.WIDTH = display.widthPixels;
		ScreenConfig.HEIGHT = display.heightPixels;
		setScreen(new GameScreen2());
	}
}
