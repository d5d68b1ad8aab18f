/*
 * Gives the scale factors, for example 1.5 and 1.6 on a 720x1280 screen.
 */
package com.mirorix.jigsawpuzzlesrc.tasks;

import com.game.engine.util.ScreenConfig;

/** The screen over the 480x800 the art is made for. */
public class WallpaperUtils {

	public static float getScaleX() {
		return ScreenConfig.WIDTH / 480f;
	}

	public static float getScaleY() {
		return ScreenConfig.HEIGHT / 800f;
	}
}
