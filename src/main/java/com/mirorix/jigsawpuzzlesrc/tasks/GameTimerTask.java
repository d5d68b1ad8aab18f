/*
 * Counts whole seconds on StageManager's timer thread, skipping ticks while the screen is idle,
 * and draws them centred at the top each frame.
 */
package com.mirorix.jigsawpuzzlesrc.tasks;

import com.game.engine.stage.Stage;
import com.game.engine.util.ScreenConfig;
import com.gameengine.core.common.GameUtils;
import com.mirorix.jigsawpuzzlesrc.GameScreen2;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.opengl.GLColor;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;

/** Counts the seconds of play and shows them (mm:ss) at the top of the screen. */
public class GameTimerTask implements Stage.Task {

	private final GameScreen2 screen;
	private final LFont font = LFont.getFont(20);
	/**
	 * volatile so the draw thread sees what the timer thread wrote.
	 */
	private volatile int seconds;

	public GameTimerTask(GameScreen2 screen) {
		this.screen = screen;
	}

	public void tick() {
		if (!screen.isIdle()) {
			seconds++;
		}
	}

	public void draw(GLEx g) {
		// Example: 125 seconds shows 02:05; padding never truncates, so 6000 shows 100:00.
		String time = GameUtils.padLeft(String.valueOf(seconds / 60), 2) + ":"
				+ GameUtils.padLeft(String.valueOf(seconds % 60), 2);
		g.save();
		g.setFont(font);
		g.setColor(GLColor.white);
		g.drawString(time, (ScreenConfig.WIDTH - font.stringWidth(time)) / 2, 4);
		g.restore();
	}
}
