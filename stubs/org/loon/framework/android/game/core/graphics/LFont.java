/* Plain stand-in for the LGame engine (not the real library): a font size over Android's Paint. */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Paint;

public class LFont {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public static LFont getFont(int size) {
		LFont font = new LFont();
		font.paint.setTextSize(size);
		return font;
	}

	public float getSize() {
		return paint.getTextSize();
	}

	public int getHeight() {
		return (int) Math.ceil(paint.descent() - paint.ascent());
	}

	public int stringWidth(String s) {
		return (int) Math.ceil(paint.measureText(s));
	}
}
