/*
 * One picture piece: where it belongs in the grid, the box it fills on screen, and the flags
 * BoardModel changes as it is selected, placed and flashed.
 */
package com.mirorix.jigsawpuzzlesrc.entity;

import org.loon.framework.android.game.core.geom.RectBox;

/** A piece of the picture; its home is cell gridRow, gridCol of the board. */
public class CardPiece {

	public int index;
	public int rotation;
	public boolean hit;
	public int gridRow;
	public int gridCol;
	public boolean solved;
	public int flashTimer;
	public int angle;
	/**
	 * Raised by BoardModel.select while the piece's slot is selected, and zero otherwise.
	 */
	public float liftOffset;
	private final RectBox box;

	public CardPiece(int index, int gridRow, int gridCol, RectBox box) {
		this.index = index;
		this.gridRow = gridRow;
		this.gridCol = gridCol;
		this.box = box;
	}

	public RectBox getBox() {
		return box;
	}

	/** A placed piece shows a turning star while it flashes. */
	public boolean hasStar() {
		return solved && flashTimer > 0;
	}

	/** A hole holds no part of the picture. */
	public boolean isHole() {
		return index < 0;
	}
}
