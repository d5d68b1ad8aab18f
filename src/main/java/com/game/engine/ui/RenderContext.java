package com.game.engine.ui;

/** What an effect is drawn in; the board's effects need nothing from it. */
public interface RenderContext {
}
