/* Plain stand-in for the LGame engine's host Activity (not the real library): shows one Screen on a View,
 * runs its frame loop on the main Handler and hands it touches, keys, pause and resume. */
package org.loon.framework.android.game;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.loon.framework.android.game.core.input.LKey;
import org.loon.framework.android.game.core.input.LTouch;
import org.loon.framework.android.game.core.timer.LTimerContext;

public class LGameActivity extends Activity implements Runnable {

	private static final long FRAME = 20;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LTimerContext timerContext = new LTimerContext();
	private Screen screen;
	private View view;
	private long lastFrame;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		LSystem.setActivity(this);
		view = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				if (screen != null && !screen.isClose()) {
					GLEx g = new GLEx(canvas);
					if (screen.getBackground() != null) {
						g.drawTexture(screen.getBackground(), 0, 0, getWidth(), getHeight());
					}
					screen.draw(g);
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				if (screen == null || screen.isClose()) {
					return false;
				}
				LTouch touch = new LTouch((int) e.getX(), (int) e.getY());
				switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					screen.touchDown(touch);
					break;
				case MotionEvent.ACTION_MOVE:
					screen.touchMove(touch);
					break;
				case MotionEvent.ACTION_UP:
					screen.touchUp(touch);
					break;
				}
				return true;
			}
		};
		setContentView(view);
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		screen.onLoad();
		lastFrame = SystemClock.uptimeMillis();
		handler.removeCallbacks(this);
		handler.post(this);
	}

	public Screen getScreen() {
		return screen;
	}

	/** One frame: alter with the time since the last one, then a redraw. */
	public void run() {
		long now = SystemClock.uptimeMillis();
		timerContext.timeSinceLastUpdate = now - lastFrame;
		lastFrame = now;
		if (!screen.isClose()) {
			screen.alter(timerContext);
			view.invalidate();
		}
		handler.postDelayed(this, FRAME);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		screen.onKeyDown(new LKey(keyCode));
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		screen.onResume();
	}

	@Override
	protected void onPause() {
		screen.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}
}
