/*
 * Draws the title picture and two filled buttons and maps taps on them to menu ids: 10 opens the
 * map, and 2 is what the exit button returns, on which the screen closes as GameScreen2Test shows.
 */
package com.mirorix.jigsawpuzzlesrc.menu;

import com.game.engine.ui.BaseMenu;
import com.game.engine.util.DrawUtils;
import com.mirorix.jigsawpuzzlesrc.config.MapConfig;
import com.mirorix.jigsawpuzzlesrc.config.TextResources;
import com.mirorix.jigsawpuzzlesrc.tasks.WallpaperUtils;

import org.loon.framework.android.game.core.geom.RectBox;
import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.opengl.GLColor;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;

/** Menu -1: the title picture, 开始 to the level map and 退出 to exit. */
public class TitleMenu extends BaseMenu {

	private static final GLColor BUTTON = new GLColor(0xFF1565C0);

	private final LFont font = LFont.getFont(30);
	private final float sx = WallpaperUtils.getScaleX();
	private final float sy = WallpaperUtils.getScaleY();
	private final RectBox picture = new RectBox(40 * sx, 100 * sy, 400 * sx, 300 * sy);
	/**
	 * At 480x800 start covers 140..340 by 460..530, and exit 140..340 by 570..640.
	 */
	private final RectBox start = new RectBox(140 * sx, 460 * sy, 200 * sx, 70 * sy);
	private final RectBox exit = new RectBox(140 * sx, 570 * sy, 200 * sx, 70 * sy);

	public TitleMenu() {
		super(-1);
	}

	public void draw(GLEx g) {
		DrawUtils.drawInBox(g, DrawUtils.getTexture(MapConfig.getSubmenuPath()), picture);
		drawButton(g, start, "开始");
		drawButton(g, exit, TextResources.MESSAGES_ZH[3]);
	}

	private void drawButton(GLEx g, RectBox box, String text) {
		// save and restore keep this button's colour and font from leaking into later drawing.
		g.save();
		g.setColor(BUTTON);
		g.fillRect(box.x, box.y, box.getWidth(), box.getHeight());
		g.setColor(GLColor.white);
		g.setFont(font);
		// Centres the text: a 60 px wide label in a 200 px box starts 70 px in.
		g.drawString(text, box.x + (box.getWidth() - font.stringWidth(text)) / 2,
				box.y + (box.getHeight() - font.getHeight()) / 2);
		g.restore();
	}

	public int hitTest(int x, int y) {
		if (start.contains(x, y)) {
			return 10;
		}
		if (exit.contains(x, y)) {
			return 2;
		}
		return id;
	}
}
