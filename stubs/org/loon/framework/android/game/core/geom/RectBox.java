/* Plain stand-in for the LGame engine (not the real library): a rectangle for layout and hit tests. */
package org.loon.framework.android.game.core.geom;

public class RectBox {

	public float x, y;
	private float width, height;

	public RectBox(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setLocation(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Grows by h on the left and right and by v on the top and bottom. */
	public void grow(float h, float v) {
		x -= h;
		y -= v;
		width += 2 * h;
		height += 2 * v;
	}

	public boolean contains(float px, float py) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}
}
