/*
 * Holds the size layout code reads; MainActivity overwrites the defaults in onCreate.
 */
package com.game.engine.util;

/** The game's screen size in px; the start sets it from the display. */
public class ScreenConfig {

	public static int WIDTH = 480;
	public static int HEIGHT = 800;
}
