/*
 * Base of the game's menus: subclasses must draw and may override hit testing, touch, drag and
 * lifecycle hooks, which do nothing by default. hitTest carries navigation by returning the id of
 * the menu to show next, and scrollX and scrollY hold a drag offset that MapMenu subtracts from
 * its tile positions.
 */
package com.game.engine.ui;

import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.loon.framework.android.game.core.input.LTouch;

/** A menu of the game, keyed by id; the defaults do nothing. */
public abstract class BaseMenu {

	public final int id;
	public int scrollX, scrollY;
	private int state;

	protected BaseMenu(int id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void update(long time) {
	}

	public abstract void draw(GLEx g);

	/** The id of the menu to go to; its own id when nothing is hit. */
	public int hitTest(int x, int y) {
		return id;
	}

	public void onTouchDown(LTouch e) {
	}

	public void onTouchMove(LTouch e) {
	}

	public void onTouchUp(LTouch e) {
	}

	public boolean isDraggable() {
		return false;
	}

	/**
	 * Adds to the current offsets; nothing clamps them, so they can go negative.
	 */
	public void scrollBy(int dx, int dy) {
		scrollX += dx;
		scrollY += dy;
	}

	public void onDrag(int x, int y, int dx, int dy) {
	}

	public boolean isTransitional() {
		return false;
	}

	public boolean isDrawable() {
		return true;
	}

	public boolean isCacheable() {
		return false;
	}

	public boolean isVisible() {
		return true;
	}

	public void stop() {
	}

	public void unload() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
