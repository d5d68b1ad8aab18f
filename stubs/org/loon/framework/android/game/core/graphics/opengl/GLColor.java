/* Plain stand-in for the LGame engine (not the real library): an ARGB colour. */
package org.loon.framework.android.game.core.graphics.opengl;

public class GLColor {

	public static final GLColor yellow = new GLColor(0xFFFFFF00);
	public static final GLColor white = new GLColor(0xFFFFFFFF);

	final int argb;

	public GLColor(int argb) {
		this.argb = argb;
	}
}
