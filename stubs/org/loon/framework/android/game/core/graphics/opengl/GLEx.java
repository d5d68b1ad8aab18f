/* Plain stand-in for the LGame engine (not the real library): draws through an android.graphics.Canvas. */
package org.loon.framework.android.game.core.graphics.opengl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayDeque;

import org.loon.framework.android.game.core.graphics.LFont;

public class GLEx {

	private final Canvas canvas;
	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final ArrayDeque<Paint> saved = new ArrayDeque<Paint>();

	public GLEx(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setAntiAlias(boolean antiAlias) {
		paint.setAntiAlias(antiAlias);
	}

	public void save() {
		canvas.save();
		saved.push(paint);
		paint = new Paint(paint);
	}

	public void restore() {
		canvas.restore();
		paint = saved.pop();
	}

	public void setFont(LFont font) {
		paint.setTextSize(font.getSize());
	}

	public void setColor(GLColor color) {
		paint.setColor(color.argb);
	}

	public void setAlpha(float alpha) {
		paint.setAlpha(Math.round(alpha * 255));
	}

	/** y is the top of the text. */
	public void drawString(String s, float x, float y) {
		canvas.drawText(s, x, y - paint.ascent(), paint);
	}

	public void fillRect(float x, float y, float width, float height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawTexture(LTexture texture, float x, float y, float width, float height) {
		canvas.drawBitmap(texture.getBitmap(), null, new RectF(x, y, x + width, y + height), paint);
	}

	/** Turned by rotation degrees about the centre of the box. */
	public void drawTexture(LTexture texture, float x, float y, float width, float height, float rotation) {
		canvas.save();
		canvas.rotate(rotation, x + width / 2, y + height / 2);
		drawTexture(texture, x, y, width, height);
		canvas.restore();
	}

	/** The part sx, sy, sw, sh of the texture into the box x, y, width, height. */
	public void drawTexture(LTexture texture, float x, float y, float width, float height, float sx, float sy,
			float sw, float sh) {
		Rect src = new Rect(Math.round(sx), Math.round(sy), Math.round(sx + sw), Math.round(sy + sh));
		canvas.drawBitmap(texture.getBitmap(), src, new RectF(x, y, x + width, y + height), paint);
	}
}
