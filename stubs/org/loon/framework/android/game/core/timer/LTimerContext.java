/* Plain stand-in for the LGame engine (not the real library): the time since the host's last frame. */
package org.loon.framework.android.game.core.timer;

public class LTimerContext {

	public long timeSinceLastUpdate;

	public long getTimeSinceLastUpdate() {
		return timeSinceLastUpdate;
	}
}
