/* Plain stand-in for the LGame engine (not the real library): a key press. */
package org.loon.framework.android.game.core.input;

public class LKey {

	private final int keyCode;

	public LKey(int keyCode) {
		this.keyCode = keyCode;
	}

	public int getKeyCode() {
		return keyCode;
	}
}
