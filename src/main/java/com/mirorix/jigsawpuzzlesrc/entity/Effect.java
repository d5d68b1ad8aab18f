/*
 * Carries either a text message, made with the text constructor and a ttl of MESSAGE_TTL, or a
 * board effect with a kind, a position and FRAMES frames; isAnimated tells them apart, since a
 * message keeps kind -1.
 */
package com.mirorix.jigsawpuzzlesrc.entity;

/** A message on the screen, or an effect on the board. */
public class Effect {

	/** Timer ticks a message stays. */
	public static final int MESSAGE_TTL = 30;
	/** Frames a board effect plays. */
	public static final int FRAMES = 10;

	public String text;
	/** 0 rises and 1 sinks as it fades; below 0 it shows the effect image of its frame. */
	public int kind = -1;
	public int frame;
	public int ttl;
	public int age;
	public float x;
	public float baseY;

	public Effect(String text) {
		this.text = text;
		this.ttl = MESSAGE_TTL;
	}

	public Effect(int kind, float x, float baseY) {
		this.kind = kind;
		this.x = x;
		this.baseY = baseY;
		this.frame = FRAMES;
	}

	public boolean isAnimated() {
		return kind >= 0;
	}

	public boolean hasFrame() {
		return frame > 0;
	}
}
