/*
 * Loads each texture once per path and hands the same instance to every later caller until clear
 * disposes them all; both methods lock the class, so callers on different threads share one map
 * safely against each other.
 */
package com.game.engine.cache;

import java.util.HashMap;

import org.loon.framework.android.game.core.graphics.opengl.LTexture;

/** Textures by asset path. */
public class ImageCache {

	private static final HashMap<String, LTexture> textures = new HashMap<String, LTexture>();

	public static synchronized LTexture get(String path) {
		LTexture texture = textures.get(path);
		if (texture == null) {
			texture = new LTexture(path);
			textures.put(path, texture);
		}
		return texture;
	}

	public static synchronized void clear() {
		for (LTexture texture : textures.values()) {
			texture.dispose();
		}
		textures.clear();
	}
}
