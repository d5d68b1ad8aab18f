/* Plain stand-in for the LGame engine (not the real library): decodes images from assets/ and keeps them. */
package org.loon.framework.android.game.core.graphics.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.loon.framework.android.game.core.LSystem;

public class GLLoader {

	private static final HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();

	static synchronized Bitmap load(String path) {
		Bitmap image = images.get(path);
		if (image == null) {
			try (InputStream in = LSystem.getActivity().getAssets().open(path)) {
				image = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new RuntimeException("no image " + path, e);
			}
			images.put(path, image);
		}
		return image;
	}

	static synchronized void free(String path) {
		images.remove(path);
	}

	public static synchronized void clear() {
		images.clear();
	}
}
