/* Plain stand-in for the LGame engine (not the real library): fires once each delay milliseconds of frames. */
package org.loon.framework.android.game.core.timer;

public class LTimer {

	private final long delay;
	private long elapsed;

	public LTimer(long delay) {
		this.delay = delay;
	}

	public boolean action(LTimerContext context) {
		elapsed += context.getTimeSinceLastUpdate();
		if (elapsed >= delay) {
			elapsed = 0;
			return true;
		}
		return false;
	}

	public long getDelay() {
		return delay;
	}
}
