/*
 * A cell of a tooltip row.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Sizes are in pixels: a row sums its cells' widths and takes its tallest cell, but never less
 * than TEXT_HEIGHT.
 */
abstract class MenuElement_Hover_v2_Element {
	protected abstract int getWidth();

	protected abstract int getHeight();

	protected String getText() {
		return "";
	}

	/**
	 * iRowHeight is the whole row's height, so a cell can centre itself vertically within it.
	 */
	protected abstract void draw(SpriteBatch sb, int iPosX, int iPosY, int iRowHeight);
}
