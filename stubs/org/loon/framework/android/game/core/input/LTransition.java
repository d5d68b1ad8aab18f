/* Plain stand-in for the LGame engine (not the real library): a screen transition; the empty one does nothing. */
package org.loon.framework.android.game.core.input;

public class LTransition {

	public static LTransition newEmpty() {
		return new LTransition();
	}
}
