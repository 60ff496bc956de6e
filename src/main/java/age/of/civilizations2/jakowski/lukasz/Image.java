/*
 * A drawable image. Coordinates are the screen's, y down; as in every caller, the y given is the
 * top of the image less its own height, so the image is drawn at y + getHeight().
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Image {
	private final Texture texture;

	protected Image(Texture texture) {
		this.texture = texture;
	}

	protected int getWidth() {
		return texture.getWidth();
	}

	protected int getHeight() {
		return texture.getHeight();
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY) {
		draw(sb, nPosX, nPosY, getWidth(), getHeight(), false, false);
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY, int nWidth) {
		draw(sb, nPosX, nPosY, nWidth, getHeight(), false, false);
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight) {
		draw(sb, nPosX, nPosY, nWidth, nHeight, false, false);
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight, boolean flipX, boolean flipY) {
		sb.draw(texture, nPosX, nPosY + getHeight(), nWidth, nHeight, 0, 0, getWidth(), getHeight(), flipX, !flipY);
	}

	protected void draw2(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight) {
		draw(sb, nPosX, nPosY, nWidth, nHeight, false, false);
	}

	protected void draw2(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight, boolean flipX, boolean flipY) {
		draw(sb, nPosX, nPosY, nWidth, nHeight, flipX, flipY);
	}
}
