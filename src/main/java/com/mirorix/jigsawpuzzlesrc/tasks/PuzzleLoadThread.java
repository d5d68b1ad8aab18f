/*
 * Calls screen.enterMenu(id) on its own thread once started, so the caller doesn't block while the
 * menu loads.
 */
package com.mirorix.jigsawpuzzlesrc.tasks;

import com.mirorix.jigsawpuzzlesrc.GameScreen2;

/** Enters a menu off the UI thread. */
public class PuzzleLoadThread extends Thread {

	private final GameScreen2 screen;
	private final int id;

	public PuzzleLoadThread(GameScreen2 screen, int id) {
		this.screen = screen;
		this.id = id;
	}

	public void run() {
		screen.enterMenu(id);
	}
}
