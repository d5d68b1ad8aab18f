/*
 * Runs BoardRenderer under Robolectric against a level-1 board laid out as 3 by 3 cards in a 420
 * px square at (30, 100). It covers card animation steps, resettling cards within rows, effect
 * timing and removal, and drawing read back from bitmap pixels. cards is the board's own array, so
 * changes made here reach the renderer. Native graphics mode makes Canvas really paint, which
 * getPixel needs.
 */
package com.mirorix.jigsawpuzzlesrc.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.mirorix.jigsawpuzzlesrc.GameScreen2Test.near;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mirorix.jigsawpuzzlesrc.board.BoardModel;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;
import com.mirorix.jigsawpuzzlesrc.entity.Effect;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.geom.RectBox;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardRendererTest {

	private final BoardModel board = new BoardModel(new PuzzleLevel(1));
	private final CardPiece[][] cards = board.getCards();
	private final BoardRenderer renderer = new BoardRenderer(board);

	{
		// The instance initializer runs after the field initializers, so the renderer already
		// exists when its layout is set.
		renderer.setLayout(30, 100, 420, 420, 3, 3);
	}

	@Test
	public void advanceCardsTurnsEveryCardAndCountsItsFlashDownToZero() {
		cards[1][2].flashTimer = 1;
		renderer.advanceCards(100, cards, true);
		renderer.advanceCards(100, cards, true);
		// After two calls an untouched card's angle is 2, and a flash timer of 1 stops at 0
		// instead of going negative.
		assertEquals(2, cards[2][2].angle);
		assertEquals(0, cards[1][2].flashTimer);
	}

	@Test
	public void settleCardsMovesUnsolvedCardsRightPastSolvedHoles() {
		CardPiece open = cards[0][0], solved = cards[0][1], hole = cards[0][2], kept = cards[1][2];
		solved.solved = true;
		hole.solved = true;
		hole.index = -1;
		kept.solved = true;
		// Row 0 holds open, solved and a hole (solved with index -1). The open card moves right to
		// column 2 past the hole, which goes to column 0, while a solved card with an index stays
		// where it is, as kept does in row 1.
		renderer.settleCards(cards);
		assertSame(open, cards[0][2]);
		assertSame(solved, cards[0][1]);
		assertSame(hole, cards[0][0]);
		assertSame(kept, cards[1][2]);
	}

	@Test
	public void tickEffectsWaitsOutTtlThenPlaysFramesAndRemovesWithoutSkipping() {
		Effect ended = new Effect(0, 0, 0), alsoEnded = new Effect(1, 0, 0), last = new Effect(0, 0, 0),
				waiting = new Effect(-1, 0, 0);
		ended.frame = alsoEnded.frame = 0;
		last.frame = 1;
		waiting.ttl = 1;
		List<Effect> effects = new ArrayList<Effect>(Arrays.asList(ended, alsoEnded, last, waiting));
		renderer.tickEffects(100, effects);
		// On the first tick both frame-0 effects go, and removing the first does not skip the
		// second. The frame-1 effect survives this tick and goes on the next. The waiting effect
		// spends its ttl of 1 and starts at FRAMES, then counts down.
		assertEquals(Arrays.asList(last, waiting), effects);
		assertEquals(Effect.FRAMES, waiting.frame);
		renderer.tickEffects(100, effects);
		assertEquals(Arrays.asList(waiting), effects);
		assertEquals(Effect.FRAMES - 1, waiting.frame);
	}

	@Test
	public void drawShowsSolvedPiecesOpaqueTheHandAndEffectsWhoseTtlEnded() {
		// Textures are decoded from assets through the activity held by LSystem, so one must be
		// set before draw runs.
		LSystem.setActivity(Robolectric.buildActivity(Activity.class).create().get());
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		GLEx g = new GLEx(new Canvas(b));
		cards[1][1].solved = true;
		renderer.draw(g);
		Effect rising = new Effect(0, 240, 700), frame = new Effect(-1, 100, 740), waiting = new Effect(1, 400, 700);
		frame.frame = 3;
		waiting.ttl = 1;
		for (Effect e : Arrays.asList(rising, frame, waiting)) {
			renderer.drawEffect(g, e, null);
		}
		// Taking 420 / 3 = 140 px cells from (30, 100), (240, 310) is the centre of the solved
		// card [1][1], and (100, 310) is the centre of the unsolved [1][0].
		assertTrue(near(0xFFE53935, b.getPixel(240, 310)));
		assertFalse(near(0xFFE53935, b.getPixel(100, 310)));
		RectBox slot = board.getSlotBoxes()[0];
		assertNotEquals(0, b.getPixel((int) slot.x + 5, (int) slot.y + 5));
		// The rising effect shows green 20 px above its point, the framed one shows orange at its
		// own point, and the one whose ttl has not ended draws nothing, leaving the pixel at 0.
		assertTrue(near(0xFF00C853, b.getPixel(240, 680)));
		assertTrue(near(0xFFFF6D00, b.getPixel(100, 740)));
		assertEquals(0, b.getPixel(400, 690));
	}
}
