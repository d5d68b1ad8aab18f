/*
 * Holds one level's progress and settings: state stays 0 until PieceState sets it, and musicOn and
 * effectsOn are the flags AudioControl toggles.
 */
package com.mirorix.jigsawpuzzlesrc.model;

import com.mirorix.jigsawpuzzlesrc.config.PuzzleConfig;

/** A level of the map; index is 1-based, state is a PieceState. */
public class PuzzleLevel {

	public int index;
	public int levelNumber;
	public int state;
	public int frameIndex;
	public int score = PuzzleConfig.DEFAULT_SCORE;
	public int[][] slots;
	public boolean musicOn;
	public boolean effectsOn;

	public PuzzleLevel(int index) {
		this.index = index;
		this.levelNumber = index;
	}
}
