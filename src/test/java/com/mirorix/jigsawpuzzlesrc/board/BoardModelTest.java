/*
 * Drives a BoardModel on PuzzleLevel 1 through selecting, scrolling, wrong and right drops and
 * emptying the hand, checking lift, flash, solved flags, hand offset and the level's done state.
 */
package com.mirorix.jigsawpuzzlesrc.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mirorix.jigsawpuzzlesrc.config.PieceState;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;

import org.junit.Test;

public class BoardModelTest {

	private final PuzzleLevel level = new PuzzleLevel(1);
	/**
	 * JUnit 4 builds a new instance for each test, so every test starts from a fresh level and
	 * board.
	 */
	private final BoardModel board = new BoardModel(level);

	@Test
	public void selectingASlotLiftsOnlyItsPiece() {
		assertNull(board.getSelectedCard());
		board.select(1);
		CardPiece first = board.getSelectedCard();
		assertSame(board.getHandCards().get(1), first);
		assertTrue(first.liftOffset > 0);
		board.select(3);
		// Only one piece is lifted at a time, because selecting slot 3 drops the first piece's
		// lift back to zero.
		assertEquals(0, first.liftOffset, 0);
		assertTrue(board.getSelectedCard().liftOffset > 0);
	}

	@Test
	public void placingFromAScrolledHandTakesThePieceUnderTheSlot() {
		board.scrollHand(9);
		// The scroll is clamped, so asking for 9 stops at 4, and slot 1 then maps to hand card 1 +
		// 4 = 5.
		assertEquals(4, board.getHandOffset());
		board.select(1);
		CardPiece card = board.getSelectedCard();
		assertSame(board.getHandCards().get(5), card);

		// Row (gridRow + 1) % 3 is a different row in the same column of this 3-row grid, so the
		// drop below lands on a cell that is not the selected piece's own.
		CardPiece other = board.getCards()[(card.gridRow + 1) % 3][card.gridCol];
		assertFalse(board.place(other.gridRow, other.gridCol));
		assertEquals(BoardModel.FLASH, other.flashTimer);
		assertFalse(other.solved);
		assertSame(card, board.getSelectedCard());

		assertTrue(board.place(card.gridRow, card.gridCol));
		assertTrue(card.solved);
		assertTrue(card.hasStar());
		assertFalse(board.getHandCards().contains(card));
		// With one card gone from the hand, the offset falls from 4 to 3.
		assertEquals(3, board.getHandOffset());
		assertNull(board.getSelectedCard());
		board.scrollHand(-9);
		assertEquals(0, board.getHandOffset());
	}

	@Test
	public void placingTheLastPieceCompletesTheLevel() {
		while (!board.getHandCards().isEmpty()) {
			assertTrue(board.isHandVisible());
			assertFalse(PieceState.isDone(level));
			board.select(0);
			CardPiece card = board.getSelectedCard();
			board.place(card.gridRow, card.gridCol);
		}
		assertFalse(board.isHandVisible());
		assertTrue(PieceState.isDone(level));
	}
}
