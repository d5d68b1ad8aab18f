/*
 * Runs one level's board: BoardModel holds the pieces, and BoardRenderer draws them and advances
 * the effect list each update. Taps arrive through hitTest, which checks the map button, then the
 * hand slots, then the cells; a placement adds an effect at the cell's centre and, on the last
 * piece, opens the next level and shows a message. Every other tap keeps the menu on 23.
 */
package com.mirorix.jigsawpuzzlesrc.menu;

import com.game.engine.ui.BaseMenu;
import com.game.engine.util.DrawUtils;
import com.game.engine.util.ScreenConfig;
import com.mirorix.jigsawpuzzlesrc.GameScreen2;
import com.mirorix.jigsawpuzzlesrc.board.BoardModel;
import com.mirorix.jigsawpuzzlesrc.config.PieceState;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleConfig;
import com.mirorix.jigsawpuzzlesrc.config.SpriteConfig;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;
import com.mirorix.jigsawpuzzlesrc.entity.Effect;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;
import com.mirorix.jigsawpuzzlesrc.render.BoardRenderer;
import com.mirorix.jigsawpuzzlesrc.tasks.WallpaperUtils;

import java.util.ArrayList;
import java.util.List;

import org.loon.framework.android.game.core.geom.RectBox;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;

/** Menu 23: the chosen level's board; a tap on a hand slot selects its piece, a tap on a cell places it. */
public class PuzzleMenu extends BaseMenu {

	private final GameScreen2 screen;
	/**
	 * Built from MapMenu.chosen when the menu is constructed, so that field must already be set.
	 */
	public final BoardModel board = new BoardModel(MapMenu.chosen);
	private final BoardRenderer renderer = new BoardRenderer(board);
	private final List<Effect> effects = new ArrayList<Effect>();
	/**
	 * At 480x800 the button covers 20..140 by 710..770, the box GameScreen2Test taps.
	 */
	private final RectBox mapButton = new RectBox(20 * WallpaperUtils.getScaleX(),
			ScreenConfig.HEIGHT - 90 * WallpaperUtils.getScaleY(), 120 * WallpaperUtils.getScaleX(),
			60 * WallpaperUtils.getScaleY());

	public PuzzleMenu(GameScreen2 screen) {
		super(23);
		this.screen = screen;
		RectBox b = board.getBoardBox();
		renderer.setLayout(b.x, b.y, b.getWidth(), b.getHeight(), BoardModel.ROWS, BoardModel.COLS);
	}

	public boolean isDraggable() {
		return true;
	}

	public void update(long time) {
		renderer.advanceCards(time, board.getCards(), true);
		renderer.tickEffects(time, effects);
	}

	public void draw(GLEx g) {
		renderer.draw(g);
		for (Effect effect : effects) {
			renderer.drawEffect(g, effect, null);
		}
		DrawUtils.drawInBox(g, DrawUtils.getTexture(SpriteConfig.getMapButtonPath()), mapButton);
	}

	public int hitTest(int x, int y) {
		if (mapButton.contains(x, y)) {
			return 10;
		}
		RectBox[] slots = board.getSlotBoxes();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i].contains(x, y)) {
				board.select(i);
			}
		}
		CardPiece[][] cards = board.getCards();
		for (int r = 0; r < BoardModel.ROWS; r++) {
			for (int c = 0; c < BoardModel.COLS; c++) {
				RectBox cell = cards[r][c].getBox();
				// A cell tap with nothing selected does nothing; a wrong cell keeps the selection,
				// so the player can try again.
				if (cell.contains(x, y) && board.getSelectedCard() != null) {
					boolean right = board.place(r, c);
					// Kind 0 marks a right placement and 1 a wrong one.
					effects.add(new Effect(right ? 0 : 1, cell.x + cell.getWidth() / 2, cell.y + cell.getHeight() / 2));
					if (right && !board.isHandVisible()) {
						completed(board.getLevelIndex());
					}
				}
			}
		}
		return id;
	}

	/** The next level opens, and the level's label is shown. */
	private void completed(PuzzleLevel level) {
		// index is 1-based, so levels[level.index] is the next level: level 1 opens levels[1]. The
		// last level's index equals the array length and opens nothing, and only a locked next
		// level changes state.
		if (level.index < MapMenu.levels.length && PieceState.isLocked(MapMenu.levels[level.index])) {
			PieceState.setIdle(MapMenu.levels[level.index]);
		}
		screen.addMessage(PuzzleConfig.getLevelLabel(level));
	}

	/** A sideways drag over the hand moves it by one piece. */
	public void onDrag(int x, int y, int dx, int dy) {
		RectBox slot = board.getSlotBoxes()[0];
		// Counts only inside the slots' row and when mostly sideways; each drag event moves one
		// piece, so dx 12, dy 3 gives scrollHand(1).
		if (y >= slot.y && y < slot.y + slot.getHeight() && Math.abs(dx) > Math.abs(dy)) {
			board.scrollHand(dx > 0 ? 1 : -1);
		}
	}
}
