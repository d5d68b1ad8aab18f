/*
 * Small helpers: a sleep that keeps interrupts, random picks from one shared Random, and zero
 * padding.
 */
package com.gameengine.core.common;

import java.util.Random;

public class GameUtils {

	private static final Random random = new Random();

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers further up can still see it.
			Thread.currentThread().interrupt();
		}
	}

	/** 0 .. n - 1. */
	public static int randomInt(int n) {
		return random.nextInt(n);
	}

	/** True pct times in 100. */
	public static boolean randomChance(int pct) {
		return random.nextInt(100) < pct;
	}

	/** s with zeros on the left up to width. */
	public static String padLeft(String s, int width) {
		StringBuilder b = new StringBuilder();
		for (int i = s.length(); i < width; i++) {
			b.append('0');
		}
		// Example: "7" to width 2 gives "07"; a string already at or past width comes back
		// unchanged.
		return b.append(s).toString();
	}
}
