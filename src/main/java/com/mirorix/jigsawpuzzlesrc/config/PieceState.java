/*
 * Stores a puzzle level's progress as one of four int codes in its state field. It gives named
 * tests and setters for those codes, so callers need not compare raw numbers. The setters
 * overwrite the field without looking at the previous state, so any transition between states is
 * allowed.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;

public class PieceState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_LOCKED = 3;
    
    public static boolean isIdle(PuzzleLevel level) {
        return level.state == STATE_IDLE;
    }
    
    public static boolean isLocked(PuzzleLevel level) {
        return level.state == STATE_LOCKED;
    }

    public static boolean isActive(PuzzleLevel level) {
        return level.state == STATE_ACTIVE;
    }

    public static boolean isDone(PuzzleLevel level) {
        return level.state == STATE_DONE;
    }


    public static void setIdle(PuzzleLevel level) {
        level.state = STATE_IDLE;
    }

    public static void setActive(PuzzleLevel level) {
        level.state = STATE_ACTIVE;
    }

    public static void setDone(PuzzleLevel level) {
        level.state = STATE_DONE;
    }

    public static void setLocked(PuzzleLevel level) {
        level.state = STATE_LOCKED;
    }
}
