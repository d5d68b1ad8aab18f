/*
 * Derives grid position, image paths, labels and counts for a puzzle level from its fields. Grid
 * position comes from the 1-based index. The image chosen depends on whether PieceState reports
 * the level as locked. The label joins the score to a fixed time limit.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.gameengine.core.common.GameUtils;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;

public class PuzzleConfig {
    public static final int PIECE_LIMIT = 9;
    public static final int ROW_LENGTH = 10;
    public static final int FRAME_COUNT = 3;
    public static final int DEFAULT_SCORE = 20;
    public static final int STAR_COUNT = 5;


    public static int getRowOf(PuzzleLevel level) {
        // The index is 1-based: index 1 gives row 0, column 0; index 10 gives row 0, column 9;
        // index 11 gives row 1, column 0.
        return (level.index - 1) / ROW_LENGTH;
    }

    public static int getColumnOf(PuzzleLevel level) {
        return (level.index - 1) % ROW_LENGTH;
    }

    public static void randomizeFrame(PuzzleLevel level) {
        level.frameIndex = GameUtils.randomInt(FRAME_COUNT);
    }

    public static String getPuzzleImagePath(PuzzleLevel level) {
        // A locked level shows the frame image picked by randomizeFrame; any other level shows the
        // image for its levelNumber, so level 1 maps to m0.
        return PieceState.isLocked(level) ? "ui/puzzle/d" + level.frameIndex : "ui/puzzle/m" + (level.levelNumber - 1);
    }

    public static String getStarSpritePath() {
        return "sprite/other/star0";
    }

    public static String getPuzzleBgPath() {
        return "ui/puzzle/puzzle_bg";
    }

    public static int getLevelNumber(PuzzleLevel level) {
        return level.levelNumber;
    }

    public static int getFrameIndex(PuzzleLevel level) {
        // A locked level returns PIECE_LIMIT, which is 9; otherwise the result is levelNumber - 1.
        return PieceState.isLocked(level) ? PIECE_LIMIT : (level.levelNumber - 1);
    }

    public static String getLevelLabel(PuzzleLevel level) {
        // The '+' char joins onto the String as text, so a score of 20 gives 20+99.
        return String.valueOf(level.score) + '+' + getTimeLimit(level);
    }

    public static int getTimeLimit(PuzzleLevel level) {
        return 99;
    }

    public static int countFilledSlots(PuzzleLevel level) {
        int count = 0;
        int[][] slots = level.slots;

        // Only the first index rows of slots are scanned, so slots needs at least that many rows.
        // Each cell equal to 1 adds one to the count, and 5 is added at the end, so a level with
        // no filled cells returns 5.
        for (int i = 0; i < level.index; i++) {
            for (int k = 0; k < slots[i].length; k++) {
                if (slots[i][k] == 1) {
                    count++;
                }
            }
        }

        return count + 5;
    }
}
