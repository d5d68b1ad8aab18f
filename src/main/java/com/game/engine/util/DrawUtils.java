/*
 * Wraps the GLEx texture calls the menus use: getTexture loads through ImageCache by name plus
 * .png, and the draw methods place a whole texture in a box, rotate it, or draw one grid cell of
 * it.
 */
package com.game.engine.util;

import com.game.engine.cache.ImageCache;

import org.loon.framework.android.game.core.geom.RectBox;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.loon.framework.android.game.core.graphics.opengl.LTexture;

public class DrawUtils {

	public static LTexture getTexture(String name) {
		return ImageCache.get(name + ".png");
	}

	public static void drawScaled(GLEx g, LTexture t, float x, float y, float width, float height) {
		g.drawTexture(t, x, y, width, height);
	}

	/** {x, y, w, h} of the texture's size times the factors, centred on x, y. */
	public static float[] centerArea(float x, float y, LTexture t, float fx, float fy) {
		// Example: a 100x50 texture with factors 2 and 1 at 240, 400 gives w 200, h 50 and the
		// area {140, 375, 200, 50}.
		float w = t.getWidth() * fx;
		float h = t.getHeight() * fy;
		return new float[] { x - w / 2, y - h / 2, w, h };
	}

	public static void drawArea(GLEx g, LTexture t, float[] area) {
		g.drawTexture(t, area[0], area[1], area[2], area[3]);
	}

	public static void drawInBox(GLEx g, LTexture t, RectBox r) {
		g.drawTexture(t, r.x, r.y, r.getWidth(), r.getHeight());
	}

	public static void drawRotated(GLEx g, LTexture t, RectBox r, float degrees) {
		g.drawTexture(t, r.x, r.y, r.getWidth(), r.getHeight(), degrees);
	}

	/** The part of the texture for cell row, col of a rows x cols grid, inset by inset px, into the box. */
	public static void drawPiece(GLEx g, LTexture t, RectBox box, int rows, int cols, int row, int col, float inset) {
		drawPieceOffset(g, t, box, rows, cols, row, col, inset, 0);
	}

	/** As drawPiece, shifted up by lift. */
	public static void drawPieceOffset(GLEx g, LTexture t, RectBox box, int rows, int cols, int row, int col,
			float inset, float lift) {
		// Example: a 300x300 texture split 3x3 gives w = h = 100; row 1, col 2 with inset 2 takes
		// the region from 202, 102 of size 96x96, and a positive lift draws it higher on screen.
		float w = t.getWidth() / (float) cols;
		float h = t.getHeight() / (float) rows;
		g.drawTexture(t, box.x, box.y - lift, box.getWidth(), box.getHeight(), col * w + inset, row * h + inset,
				w - 2 * inset, h - 2 * inset);
	}
}
