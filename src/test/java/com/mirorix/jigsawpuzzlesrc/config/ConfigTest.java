/*
 * Checks the static config helpers against fixed literal paths, labels and numbers, so a change in
 * sprite naming, level layout or channel defaults must be mirrored here. MapConfig reads the
 * global ScreenConfig size, which one test swaps and then restores.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.engine.util.ScreenConfig;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void levelSpritePathIsNullForOneStageAndClampsPastTheLastFrame() {
		assertNull(SpriteConfig.getLevelSpritePath(0, 5));
		assertEquals("sprite/broken/ef22", SpriteConfig.getLevelSpritePath(2, 4));
		// A second argument of 10 gives a path, not an error. This is the clamping the test name
		// refers to.
		assertEquals("sprite/broken/ef24", SpriteConfig.getLevelSpritePath(2, 10));
		assertEquals("sprite/broken/bk33", SpriteConfig.getStageSpritePath(3, 6));
		assertEquals("sprite/card/sta2", SpriteConfig.getAltSpritePath(0, 102));
		assertEquals("sprite/card/sta0", SpriteConfig.getAltSpritePath(0, 6));
	}

	@Test
	public void piecePathsFollowTheCardPiece() {
		CardPiece piece = new CardPiece(5, 0, 0, null);
		CardPiece active = new CardPiece(2, 0, 0, null);
		piece.rotation = 9;
		active.hit = true;
		// With only active hit, the result is the sta2 path. Once piece is hit too, the hit sprite
		// replaces it, so piece.hit decides the choice.
		assertEquals("sprite/card/sta2", SpriteConfig.getPieceHitSprite(active, piece));
		piece.hit = true;
		assertEquals("sprite/card/hit", SpriteConfig.getPieceHitSprite(active, piece));
		assertEquals("sprite/card/card02", SpriteConfig.getCardBackPath(piece));
		assertEquals("sprite/card/cd050", SpriteConfig.getPieceBackSpritePath(piece));
	}

	@Test
	public void levelsArePlacedByTheirOneBasedIndexAndShownByState() {
		PuzzleLevel level = new PuzzleLevel(23);
		// Both cases agree with ten levels per row on a zero-based index: 23 - 1 = 22 gives row 2,
		// column 2, and 10 - 1 = 9 gives row 0, column 9.
		assertEquals(2, PuzzleConfig.getRowOf(level));
		assertEquals(2, PuzzleConfig.getColumnOf(level));
		level = new PuzzleLevel(10);
		assertEquals(0, PuzzleConfig.getRowOf(level));
		assertEquals(9, PuzzleConfig.getColumnOf(level));
		assertEquals("ui/puzzle/m9", PuzzleConfig.getPuzzleImagePath(level));
		assertEquals(9, PuzzleConfig.getFrameIndex(level));
		// Once the level is locked and given a random frame, the image path switches to the d
		// prefix with that frame, and getFrameIndex returns PIECE_LIMIT instead of 9.
		PieceState.setLocked(level);
		PuzzleConfig.randomizeFrame(level);
		assertTrue(level.frameIndex >= 0 && level.frameIndex < PuzzleConfig.FRAME_COUNT);
		assertEquals("ui/puzzle/d" + level.frameIndex, PuzzleConfig.getPuzzleImagePath(level));
		assertEquals(PuzzleConfig.PIECE_LIMIT, PuzzleConfig.getFrameIndex(level));
		assertFalse(PieceState.isIdle(level));
		assertEquals("20+99", PuzzleConfig.getLevelLabel(level));
		level = new PuzzleLevel(2);
		level.slots = new int[][] { { 1, 0, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
		// Eight cells hold 1, yet the count is 10, so the result is not a plain tally of ones in
		// slots.
		assertEquals(10, PuzzleConfig.countFilledSlots(level));
	}

	@Test
	public void mapCoversTheScreenWidthWithOneBlockMore() {
		assertEquals(6, MapConfig.getBlockCount());
		assertEquals(85, MapConfig.getWidthPx(), 0);
		assertEquals("ui/map/li0", MapConfig.getMapLevelPath());
		// WIDTH and HEIGHT are static and shared by every test, so they are saved here and
		// restored in finally even when an assertion fails.
		int width = ScreenConfig.WIDTH, height = ScreenConfig.HEIGHT;
		ScreenConfig.WIDTH = 480;
		ScreenConfig.HEIGHT = 1600;
		try {
			assertEquals(MapConfig.getColumns(), MapConfig.getWidthPx(), 0);
			assertEquals(2 * MapConfig.getRows(), MapConfig.getHeightPx(), 0);
		} finally {
			ScreenConfig.WIDTH = width;
			ScreenConfig.HEIGHT = height;
		}
	}

	@Test
	public void defaultChannelCarriesNoAds() {
		assertFalse(ChannelConfig.isAdSupported());
		assertFalse(ChannelConfig.isPremiumChannel());
		assertEquals("adv_default", ChannelConfig.getAdvPrefix());
		// A null argument gives the text "null_default" rather than an exception.
		assertEquals("null_default", ChannelConfig.appendChannelSuffix(null));
		assertTrue(ChannelConfig.isFlagEnabled("1"));
		// Only "1" turns a flag on, while "true" and null both give false.
		assertFalse(ChannelConfig.isFlagEnabled("true"));
		assertFalse(ChannelConfig.isFlagEnabled(null));
		assertEquals(80, ItemConfig.getItemPrice(2));
	}
}
