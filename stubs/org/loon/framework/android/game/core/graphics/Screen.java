/* Plain stand-in for the LGame engine (not the real library): the screen the host shows. */
package org.loon.framework.android.game.core.graphics;

import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.loon.framework.android.game.core.graphics.opengl.LTexture;
import org.loon.framework.android.game.core.input.LKey;
import org.loon.framework.android.game.core.input.LTouch;
import org.loon.framework.android.game.core.timer.LTimerContext;

public abstract class Screen {

	private LTexture background;
	private boolean close;

	public abstract void onLoad();

	public abstract void alter(LTimerContext c);

	public abstract void draw(GLEx g);

	public abstract void touchDown(LTouch e);

	public abstract void touchMove(LTouch e);

	public abstract void touchUp(LTouch e);

	public void onKeyDown(LKey key) {
		keyPressed(key);
	}

	public void keyPressed(LKey e) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void dispose() {
	}

	public void setBackground(LTexture background) {
		this.background = background;
	}

	public LTexture getBackground() {
		return background;
	}

	/** While closed the host calls neither alter nor draw, and hands on no touches. */
	public void setClose(boolean close) {
		this.close = close;
	}

	public boolean isClose() {
		return close;
	}
}
