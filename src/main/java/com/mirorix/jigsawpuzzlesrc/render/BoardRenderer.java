/*
 * Draws a jigsaw board from a BoardModel: a background shadow shifted 4 scaled pixels, each grid
 * piece cut from the level image with alpha driven by its flash timer and solved state, star icons
 * turned by card angle, then the hand cards in their slots. setLayout must come before draw,
 * advanceCards or settleCards, since rows and cols start at 0 and their grid loops then do
 * nothing. advanceCards and tickEffects advance the counters that draw and drawEffect read, and
 * settleCards reorders cards within each row.
 */
package com.mirorix.jigsawpuzzlesrc.render;

import com.game.engine.ui.RenderContext;
import com.game.engine.util.DrawUtils;
import com.game.engine.util.RectUtils;
import com.game.engine.util.ScreenConfig;
import com.mirorix.jigsawpuzzlesrc.board.BoardModel;
import com.mirorix.jigsawpuzzlesrc.config.ImageNames;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleConfig;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;
import com.mirorix.jigsawpuzzlesrc.entity.Effect;
import com.mirorix.jigsawpuzzlesrc.tasks.WallpaperUtils;

import java.util.List;

import org.loon.framework.android.game.core.geom.RectBox;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.loon.framework.android.game.core.graphics.opengl.LTexture;

public class BoardRenderer {
	private static final float SHADOW_ALPHA = 0.3f;

	private BoardModel board;
	private float boardX = 0;
	private float boardY = 0;
	private float boardWidth = 0;
	private float boardHeight = 0;

	private int rows = 0;
	private int cols = 0;
	
	private int screenWidth = ScreenConfig.WIDTH;
	private int screenHeight = ScreenConfig.HEIGHT;

	private float fade = 0.95f;
	
	public BoardRenderer(BoardModel board) {
		
		this.board = board;
	}

	public void setLayout(float x, float y, float width, float height, int rows, int cols) {
		boardX = x;
		boardY = y;
		boardWidth = width;
		boardHeight = height;
		// A quarter of the board width: width 400 gives 100.
		cellSize=boardWidth/4f;

		this.rows = rows;
		this.cols = cols;
		
		
	}
	float offsetX = 0;
	float offsetY = 0;
	float scale = 0;
	float cellSize = 0;
	
	

	
	public void drawEffect(GLEx g, Effect m, RenderContext c) {

		// An effect still counting ttl down is not drawn; tickEffects counts ttl to 0 before it
		// counts frame.
		if (m.ttl > 0) {
			return;
		}
		if (m.isAnimated()) {
			
			if (m.kind == 0 || m.kind == 1) {
				// pct is frame/10 and a equals frame: frame 6 gives alpha 0.6 and a 6 pixel shift,
				// above baseY for kind 0 and below it for kind 1, fading as frame drops.
				float pct = m.frame / 10.0f;
				float a = 10 * pct;
				float yPos = m.baseY + a;

				if (m.kind == 0) {
					yPos = m.baseY - a;
				}
				LTexture t = DrawUtils.getTexture("sprite/other/show" + m.kind);
				g.setAlpha(pct);
				// The -35 and -15 offsets are half of the unscaled 70 by 30 sprite size.
				DrawUtils.drawScaled(g, t, m.x - 35, yPos - 15, 70*WallpaperUtils.getScaleX(), 30*WallpaperUtils.getScaleY());
				g.setAlpha(1);
			}
		} else if (m.hasFrame()) {
			LTexture t = DrawUtils.getTexture(ImageNames.getEffectImage(m.frame));
		
			DrawUtils.drawArea(g, t, DrawUtils.centerArea(m.x, m.baseY, t, 0.6f, 0.6f));
			
		}

	}

	public static float getIconSize(int pieceIndex) {
		return 4.0f;
	}

	private RectBox iconBox(RectBox r) {
		// A square a third of the box height at its top-left corner: height 90 gives 30 by 30.
		return new RectBox(r.x, r.y, r.getHeight() / 3f, r.getHeight() / 3f);
	}

	public void draw(GLEx g) {

		LTexture sprite = DrawUtils.getTexture(PuzzleConfig.getPuzzleImagePath(board.getLevelIndex()));
		LTexture bg = DrawUtils.getTexture(PuzzleConfig.getPuzzleBgPath());
		LTexture star = DrawUtils.getTexture(PuzzleConfig.getStarSpritePath());

		CardPiece[][] cards = board.getCards();

		
		float offsetX = 4 * WallpaperUtils.getScaleY();
		 float offsetY = 4 * WallpaperUtils.getScaleY();
		

		// 绘制阴影
		RectBox boardBox = RectUtils.copy(board.getBoardBox());

		// The shadow is shifted right and down by the scaled offsets and drawn before the pieces
		// that cover it.
		boardBox.setLocation(boardBox.x + offsetX, boardBox.y + offsetY);
		
		DrawUtils.drawInBox(g, bg, boardBox);
		// 显示游戏面板正文
		float inset = 0.5f;
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				CardPiece card = cards[r][c];

				// flashTimer 6 gives 0.75; 2 gives 0.25, raised to the 0.5 floor; a solved card is
				// drawn fully opaque.
				float alpha = (float) card.flashTimer / 8;

				if (card.solved) {
					alpha = 1;
				}

				if (alpha < 0.5f) {
					alpha = 0.5f;
				}

				g.setAlpha(alpha);
				DrawUtils.drawPiece(g, sprite, card.getBox(), rows, cols, r, c, inset);
				g.setAlpha(1);
				if (card.hasStar()) {

					DrawUtils.drawRotated(g, star, iconBox(card.getBox()), card.angle * 45);
				}
			}
		}

		// 显示待摆放的手牌
		List<CardPiece> handCards = board.getHandCards();
		RectBox[] slotBoxes = board.getSlotBoxes();
		int offset = board.getHandOffset();

		// 第一步绘制没有被选中的牌
		for (int step = 0; step < 2; step++) {
			// 不显示手牌
			if (step == 1 && !board.isHandVisible()) {
				break;
			}

			// Slot i shows hand card offset+i until either runs out: 5 slots, offset 3 and 6 cards
			// fill slots 0 to 2 with cards 3 to 5.
			for (int i = 0, j = offset; i < slotBoxes.length && j < handCards.size(); i++, j++) {

				boolean isSelected = board.getSelectedSlot() == i;

				// 绘制未被选中的，但是显示已经选中，跳过
				if (step == 0 && isSelected) {
					continue;
				}

				// 绘制已经被选中的，但是显示未选中，跳过
				if (step == 1 && !isSelected) {
					continue;
				}

				CardPiece card = handCards.get(j);

				RectBox selectBox = RectUtils.copy(slotBoxes[i]);
				if (isSelected) {
					// The selected card grows by 10 scaled pixels on each side, using the X scale
					// for both axes.
					selectBox.grow(10 * WallpaperUtils.getScaleX(), 10 * WallpaperUtils.getScaleX());
				
				}

				RectBox shadowBox = RectUtils.copy(selectBox);

				shadowBox.setLocation(shadowBox.x + offsetX, shadowBox.y + offsetY);
				DrawUtils.drawPieceOffset(g, bg, shadowBox, rows, cols, card.gridRow, card.gridCol, 0, card.liftOffset);
				DrawUtils.drawPieceOffset(g, sprite, selectBox, rows, cols, card.gridRow, card.gridCol, 0, card.liftOffset);
			

				if (card.hasStar()) {

					DrawUtils.drawRotated(g, star, iconBox(selectBox), card.angle * 45);
				}
			}
		}
		
	}

	
	public void advanceCards(long t, CardPiece[][] cards, boolean execute) {
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				CardPiece card = cards[r][c];

				// Each call advances angle by one, so the star drawn at angle*45 turns 45 per
				// call, and flashTimer counts down to 0.
				card.angle++;

				if (card.flashTimer > 0) {
					card.flashTimer--;
				}

			}
		}

	}

	/**
	 * 把可以往下移动的牌移动下去
	 */
	public void settleCards(CardPiece[][] cards) {
		for (int r = 0; r < rows; r++) {
			// Columns are scanned right to left; a solved hole swaps with the nearest unsolved
			// card to its left, moving that card to the higher column.
			for (int c = cols - 1; c >= 0; c--) {
				CardPiece card = cards[r][c];

				if (card.solved && card.isHole()) {
					for (int k = c - 1; k >= 0; k--) {
						CardPiece card2 = cards[r][k];
						if (!card2.solved) {
							cards[r][c] = card2;
							cards[r][k] = card;
							break;
						}
					}
				}
			}
		}
	}

	public void tickEffects(long t, List<Effect> effects) {
		// ttl counts down first, then frame, then the effect is removed: ttl 2 and frame 3 go ttl
		// to 0 over two calls, frame to 0 over three more, and are removed on the sixth; i-- keeps
		// the next one from being skipped.
		for (int i = 0; i < effects.size(); i++) {
			final Effect m = effects.get(i);
			m.age++;

			if (m.ttl > 0) {
				m.ttl--;
				if (m.ttl < 0) {
					m.ttl = 0;
				}
			} else {
				if (m.frame > 0) {
					--m.frame;

				} else {
					effects.remove(i);
					i--;
				}
			}

		}
	}
}
