/*
 * Maps level, stage and card piece numbers to sprite image paths through fixed tables of int rows.
 * Column 1 of a row picks a folder name from FOLDERS, and later columns give frame counts and
 * stage limits. The path methods join sprite/, the folder name and numbers worked out from the
 * row. Every lookup indexes a table directly, so an index past a table's rows throws
 * ArrayIndexOutOfBoundsException.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.gameengine.core.common.GameUtils;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;

public class SpriteConfig {
    public static final String PATH_PREFIX = "sprite/";
    public static final int SPRITE_TYPES = 17;

    public static final int LEVEL_SLOTS = 3;
    public static final int ALT_SLOTS = 8;
    public static final int STAGE_START = 1;
    public static final int STAGE_SLOTS = 3;
    public static final int FOLDER_BROKEN_BK = 0;
    public static final int FOLDER_BROKEN_EF = 1;
    public static final int FOLDER_CARD_CD = 2;
    public static final int MAX_PUZZLE_TILES = 15;
    public static final int FOLDER_CARD_STA = 3;
    public static final int MAX_BONUS = 100;

    // Level table: [index, folderIndex, frameCount, maxStage]
    public static final int[][] LEVEL_TABLE = {
            {0, 1, 1, 1},
            {1, 1, 7, 15},
            {2, 1, 5, 10},
            {3, 1, 1, 20},
            {4, 1, 7, 99},
            {5, 1, 7, 10}
    };

    // Alt table: [index, folderIndex, frameCount, maxStage]
    public static final int[][] ALT_TABLE = {
            {0, 3, 4, 100},
            {1, 3, 4, 100},
            {2, 3, 4, 100},
            {3, 3, 5, 5},
            {4, 3, 4, 100},
            {5, 3, 4, 100},
            {6, 3, 4, 100},
            {7, 3, 4, 100},
            {8, 3, 4, 100},
            {9, 3, 4, 100}
    };

    // Stage table: [index, folderIndex, frameCount]
    public static final int[][] STAGE_TABLE = {
            {0, 0, 7},
            {1, 0, 8},
            {2, 0, 8},
            {3, 0, 4},
            {4, 0, 7}
    };

    /**
     * These names are reached by the FOLDER_ constants, which run from 0 to 3 in this array's
     * order.
     */
    public static final String[] FOLDERS = {
            "broken/bk",
            "broken/ef",
            "card/cd",
            "card/sta"
    };

    public static final int[][] PUZZLE_TABLE = {
            {0, 3, 18},
            {1, 3, 3}
    };

    public static final int[][] BONUS_TABLE = {
            {0, 10},
            {1, 10},
            {2, 15}
    };

    public static int getLevelMaxStage(int level) {
        return LEVEL_TABLE[level][3];
    }

    /**
     * A row whose maxStage is 1 or less has no staged sprite and returns null. Otherwise the stage
     * is scaled onto the frames and capped at the last one. Level 1 has 7 frames over 15 stages,
     * so stage 8 gives 56 / 15 = 3 and the path sprite/broken/ef13, while stage 15 gives 7, which
     * is capped to 6.
     */
    public static String getLevelSpritePath(int level, int stage) {
        int[] config = LEVEL_TABLE[level];
        int maxStage = config[3];
        if (maxStage <= 1) {
            return null;
        }
        int frameCount = config[2];
        int frameIndex = (frameCount * stage) / maxStage;
        if (frameIndex >= frameCount) {
            frameIndex = frameCount - 1;
        }
        return PATH_PREFIX + getSpriteFolder(config[1]) + level + frameIndex;
    }

    public static int getAltMaxStage(int level) {
        return ALT_TABLE[level][3];
    }

    /**
     * The frame is the stage modulo the row's stage count, falling back to 0 when that is not
     * below the frame count. Row 3 has 5 frames and 5 stages, so stage 7 gives 7 % 5 = 2 and the
     * path sprite/card/sta2. Rows with 100 stages and 4 frames give frame 0 for stage 6. The level
     * number is not in the path, so rows that share a folder can produce the same name.
     */
    public static String getAltSpritePath(int level, int stage) {
        int[] config = ALT_TABLE[level];
        int frameCount = config[2];
        String s = "0";
        if (frameCount > 1) {
            int frameIndex = stage % config[3];
            if (frameIndex < frameCount) {
                s = String.valueOf(frameIndex);
            }
        }
        return PATH_PREFIX + getSpriteFolder(config[1]) + s;
    }

    public static String getPieceHitSprite(CardPiece active, CardPiece piece) {
        // A hit piece uses the single card/hit image. Any other piece takes the sta folder
        // followed by the active piece's index, not its own.
        return piece.hit ? PATH_PREFIX + "card/hit" : PATH_PREFIX + getSpriteFolder(FOLDER_CARD_STA) + active.index;
    }

    public static String getCardM10Path() {
        return "sprite/card/m10";
    }

    public static String getCardM20Path() {
        return "sprite/card/m20";
    }

    public static String getCardM11Path() {
        return "sprite/card/m11";
    }

    public static String getCardMPath(boolean active) {
        return active ? "sprite/card/m01" : "sprite/card/m00";
    }

    public static String getLineXPath() {
        return "sprite/card/linex";
    }

    public static String getLineYPath() {
        return "sprite/card/liney";
    }

    public static String getPieceSpritePath(CardPiece piece) {
        // A 0 is placed before the index, so index 5 gives sprite/card/sta05 and index 10 gives
        // sprite/card/sta010.
        return PATH_PREFIX + getSpriteFolder(FOLDER_CARD_STA) + "0" + piece.index;
    }

    public static String getMapButtonPath() {
        return "ui/map/mbtn";
    }

    public static String getCardBackPath(CardPiece piece) {
        // This is integer division then modulo: rotation 0 to 3 gives card00, 4 to 7 gives card01,
        // and 16 wraps back to card00.
        return "sprite/card/card0" + (piece.rotation / 4) % 4;
    }

    private static String getSpriteFolder(int index) {
        return FOLDERS[index];
    }

    public static int getStageSpriteCount(int stage) {
        return STAGE_TABLE[stage][2];
    }

    public static int[] getStageRow(int stage) {
        return STAGE_TABLE[stage];
    }

    public static String getStageSpritePath(int stage, int frameIndex) {
        int[] row = getStageRow(stage);
        // A frame index past the row's frame count is capped at the last frame. Stage 3 has 4
        // frames, so frameIndex 6 becomes 3, giving sprite/broken/bk33.
        if (frameIndex >= row[2]) {
            frameIndex = row[2] - 1;
        }

        return PATH_PREFIX + getSpriteFolder(row[1]) + stage + frameIndex;
    }

    public static int getPuzzleTileCount(int index) {
        return PUZZLE_TABLE[index][2];
    }

    public static int getBonusValue(int index) {
        return BONUS_TABLE[index][1];
    }

    public static String getPieceBackSpritePath(CardPiece piece) {
        // The index is padded by GameUtils.padLeft to width 2 before a trailing 0 is added after
        // it in the cd folder path.
        String s = GameUtils.padLeft(String.valueOf(piece.index), 2);
        return PATH_PREFIX + FOLDERS[FOLDER_CARD_CD] + s + "0";
    }
}
