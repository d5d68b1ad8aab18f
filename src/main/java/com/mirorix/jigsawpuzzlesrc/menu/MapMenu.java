/*
 * Draws the level map and turns taps into navigation. The nine levels are made once per run in a
 * static array: level one keeps its constructed state, the rest are locked and given a random
 * frame, while the map layout is randomised again each time the menu is built. A tap on an
 * unlocked tile stores its level in chosen, which PuzzleMenu reads when it is constructed, so
 * chosen has to be set before menu 23 is built.
 */
package com.mirorix.jigsawpuzzlesrc.menu;

import com.game.engine.ui.BaseMenu;
import com.game.engine.util.DrawUtils;
import com.game.engine.util.ScreenConfig;
import com.mirorix.jigsawpuzzlesrc.config.MapConfig;
import com.mirorix.jigsawpuzzlesrc.config.PieceState;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleConfig;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;
import com.mirorix.jigsawpuzzlesrc.tasks.WallpaperUtils;

import org.loon.framework.android.game.core.geom.RectBox;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.loon.framework.android.game.core.graphics.opengl.LTexture;

/** Menu 10: the level map, dragged sideways; a tap on a level that isn't locked opens it in the puzzle (23). */
public class MapMenu extends BaseMenu {

	public static final int LEVEL_COUNT = 9;
	/** Kept for the whole run, so progress survives the map being made again. */
	public static PuzzleLevel[] levels;
	/** The level the puzzle plays. */
	static PuzzleLevel chosen;

	private final float sx = WallpaperUtils.getScaleX();

	public MapMenu() {
		super(10);
		MapConfig.randomizeMap();
		if (levels == null) {
			levels = new PuzzleLevel[LEVEL_COUNT];
			for (int i = 0; i < LEVEL_COUNT; i++) {
				levels[i] = new PuzzleLevel(i + 1);
				if (i > 0) {
					PieceState.setLocked(levels[i]);
					PuzzleConfig.randomizeFrame(levels[i]);
				}
			}
		}
	}

	public boolean isDraggable() {
		return true;
	}

	private RectBox tileBox(PuzzleLevel level) {
		float step = 160 * sx;
		// Tiles sit on a 160 px grid shifted left by scrollX; at 480x800 the tile in column 0, row
		// 0 covers 40..180 by 300..440, and column 1 starts at 200.
		return new RectBox(40 * sx + PuzzleConfig.getColumnOf(level) * step - scrollX,
				300 * WallpaperUtils.getScaleY() + PuzzleConfig.getRowOf(level) * step, 140 * sx, 140 * sx);
	}

	public void draw(GLEx g) {
		DrawUtils.drawScaled(g, DrawUtils.getTexture(MapConfig.getMapBackgroundPath()), 0, 0, ScreenConfig.WIDTH,
				ScreenConfig.HEIGHT);
		LTexture strip = DrawUtils.getTexture(MapConfig.getMapLevelPath());
		for (int i = 0; i < MapConfig.getBlockCount(); i++) {
			DrawUtils.drawScaled(g, strip, i * MapConfig.getWidthPx(), 0, MapConfig.getWidthPx(), MapConfig.getHeightPx());
		}
		for (PuzzleLevel level : levels) {
			DrawUtils.drawInBox(g, DrawUtils.getTexture(PuzzleConfig.getPuzzleImagePath(level)), tileBox(level));
		}
	}

	public int hitTest(int x, int y) {
		for (PuzzleLevel level : levels) {
			// Locked tiles are drawn but never chosen; the first unlocked tile containing the
			// point wins.
			if (!PieceState.isLocked(level) && tileBox(level).contains(x, y)) {
				chosen = level;
				return 23;
			}
		}
		return id;
	}
}
