/*
 * Loads textures that ResourceManager later disposes, and turns a table's keys into an int array.
 */
package com.game.engine.util;

import com.game.engine.res.ResourceManager;

import java.util.Hashtable;

import org.loon.framework.android.game.core.graphics.opengl.LTexture;

public class ResUtils {

	/** A texture from assets, remembered by ResourceManager until releaseAll. */
	public static LTexture loadTexture(String path) {
		return ResourceManager.add(new LTexture(path));
	}

	public static int[] getKeys(Hashtable table) {
		// Every key must be an Integer or the cast below throws ClassCastException; an empty table
		// gives an empty array.
		Object[] keys = table.keySet().toArray();
		int[] ids = new int[keys.length];
		for (int i = 0; i < keys.length; i++) {
			ids[i] = (Integer) keys[i];
		}
		return ids;
	}
}
