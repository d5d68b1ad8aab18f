/*
 * Holds the textures registered through add so that releaseAll can dispose them in one pass and
 * forget them; add returns its argument, so loading and registering fit in one expression.
 */
package com.game.engine.res;

import java.util.ArrayList;
import java.util.List;

import org.loon.framework.android.game.core.graphics.opengl.LTexture;

public class ResourceManager {

	private static final List<LTexture> textures = new ArrayList<LTexture>();

	public static synchronized LTexture add(LTexture texture) {
		textures.add(texture);
		return texture;
	}

	public static synchronized void releaseAll() {
		for (LTexture texture : textures) {
			texture.dispose();
		}
		textures.clear();
	}
}
