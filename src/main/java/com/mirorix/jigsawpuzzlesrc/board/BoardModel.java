/*
 * Holds one level's board: the nine pieces at their home cells, the shuffled hand of pieces not
 * yet placed, and the screen boxes for cells and hand slots. PuzzleMenu drives it: select picks a
 * slot, place tests a cell against the selected piece, which callers must have, and scrollHand
 * shifts which five hand pieces show. The selected slot lives in TextResources, so every board
 * shares it and the constructor resets it to -1.
 */
package com.mirorix.jigsawpuzzlesrc.board;

import com.game.engine.util.ScreenConfig;
import com.mirorix.jigsawpuzzlesrc.config.PieceState;
import com.mirorix.jigsawpuzzlesrc.config.TextResources;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;
import com.mirorix.jigsawpuzzlesrc.tasks.WallpaperUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.loon.framework.android.game.core.geom.RectBox;

/**
 * The board of one level: each piece's home cell, and the hand of pieces still to place, shown
 * SLOTS at a time from the hand offset. A piece is selected by its slot and placed on a cell.
 */
public class BoardModel {

	public static final int ROWS = 3;
	public static final int COLS = 3;
	public static final int SLOTS = 5;
	/** Timer ticks a cell flashes. */
	public static final int FLASH = 8;

	private final PuzzleLevel level;
	private final CardPiece[][] cards = new CardPiece[ROWS][COLS];
	private final List<CardPiece> handCards = new ArrayList<CardPiece>();
	private final RectBox[] slotBoxes = new RectBox[SLOTS];
	private final RectBox boardBox;
	private int handOffset = 0;
	private boolean handVisible = true;

	public BoardModel(PuzzleLevel level) {
		this.level = level;
		float sx = WallpaperUtils.getScaleX();
		// At 480x800 sx is 1, so side is 420, each cell 140, and the board's left edge (480 - 420)
		// / 2 = 30.
		float side = 420 * sx;
		float cell = side / COLS;
		boardBox = new RectBox((ScreenConfig.WIDTH - side) / 2, 100 * WallpaperUtils.getScaleY(), side, side);
		for (int r = 0; r < ROWS; r++) {
			for (int c = 0; c < COLS; c++) {
				// Index runs row-major from 0 to 8, and the same objects sit in both the grid and
				// the hand.
				cards[r][c] = new CardPiece(r * COLS + c, r, c,
						new RectBox(boardBox.x + c * cell, boardBox.y + r * cell, cell, cell));
				handCards.add(cards[r][c]);
			}
		}
		Collections.shuffle(handCards);
		float slot = 80 * sx;
		// At width 480 the five 80 px slots leave 80 px for six gaps of about 13.3, so slot i
		// starts near 13.3 + 93.3 i, 40 px below the board.
		float gap = (ScreenConfig.WIDTH - SLOTS * slot) / (SLOTS + 1);
		for (int i = 0; i < SLOTS; i++) {
			slotBoxes[i] = new RectBox(gap + i * (slot + gap), boardBox.y + side + 40 * sx, slot, slot);
		}
		TextResources.setSelectedSlot(-1);
	}

	public PuzzleLevel getLevelIndex() {
		return level;
	}

	public CardPiece[][] getCards() {
		return cards;
	}

	public RectBox getBoardBox() {
		return boardBox;
	}

	public List<CardPiece> getHandCards() {
		return handCards;
	}

	public RectBox[] getSlotBoxes() {
		return slotBoxes;
	}

	public int getHandOffset() {
		return handOffset;
	}

	public boolean isHandVisible() {
		return handVisible;
	}

	public int getSelectedSlot() {
		return TextResources.selectedSlot;
	}

	/** The hand's piece in the selected slot, or null. */
	public CardPiece getSelectedCard() {
		int j = handOffset + getSelectedSlot();
		return getSelectedSlot() >= 0 && j < handCards.size() ? handCards.get(j) : null;
	}

	/** Selects a slot (-1 none); its piece is lifted. */
	public void select(int slot) {
		// The old piece is looked up before the slot changes, so its lift is dropped before the
		// new one is raised.
		CardPiece card = getSelectedCard();
		if (card != null) {
			card.liftOffset = 0;
		}
		TextResources.setSelectedSlot(slot);
		card = getSelectedCard();
		if (card != null) {
			card.liftOffset = 10 * WallpaperUtils.getScaleY();
		}
	}

	/** Moves the hand by step pieces, within the hand. */
	public void scrollHand(int step) {
		// Deselects first because the same slot shows another piece once the offset moves.
		// Example: 9 pieces allow offsets 0 to 4; with fewer than five pieces the upper bound is
		// negative and the offset clamps to 0.
		select(-1);
		handOffset = Math.max(0, Math.min(handOffset + step, handCards.size() - SLOTS));
	}

	/**
	 * Places the selected piece on cell row, col. On its home cell it is solved and leaves the
	 * hand, and true is returned; the last one completes the level. Elsewhere the cell flashes.
	 */
	public boolean place(int row, int col) {
		CardPiece card = getSelectedCard();
		if (card.gridRow != row || card.gridCol != col) {
			cards[row][col].flashTimer = FLASH;
			return false;
		}
		// Deselecting before removal lowers this piece, since afterwards the slot maps to another
		// one; scrollHand(0) then re-clamps the offset, from 1 to 0 when six pieces drop to five.
		select(-1);
		card.solved = true;
		card.flashTimer = FLASH;
		handCards.remove(card);
		scrollHand(0);
		if (handCards.isEmpty()) {
			handVisible = false;
			PieceState.setDone(level);
		}
		return true;
	}
}
