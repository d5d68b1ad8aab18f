/* Plain stand-in for the LGame engine (not the real library): an image from assets/. After dispose, or
 * GLLoader.clear, the next use decodes it again from its path, as a GL texture is rebuilt after a lost context. */
package org.loon.framework.android.game.core.graphics.opengl;

import android.graphics.Bitmap;

public class LTexture {

	private final String path;

	public LTexture(String path) {
		this.path = path;
	}

	Bitmap getBitmap() {
		return GLLoader.load(path);
	}

	public int getWidth() {
		return getBitmap().getWidth();
	}

	public int getHeight() {
		return getBitmap().getHeight();
	}

	public void dispose() {
		GLLoader.free(path);
	}
}
