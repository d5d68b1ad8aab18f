/*
 * Makes a new RectBox with the same position and size.
 */
package com.game.engine.util;

import org.loon.framework.android.game.core.geom.RectBox;

public class RectUtils {

	public static RectBox copy(RectBox r) {
		return new RectBox(r.x, r.y, r.getWidth(), r.getHeight());
	}
}
