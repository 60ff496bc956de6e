/*
 * Holds the game's images. The art is missing, so every id is a plain white placeholder of one
 * fixed size; menus tint it with the batch colour.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

class ImageManager {
	protected static final int PLACEHOLDER_SIZE = 16;
	private static final List<Image> lImages = new ArrayList<Image>();

	protected static void loadImages() {
		lImages.clear();
		Texture texture = createTexture(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, Color.WHITE);
		for (int i = 0; i < Images.NUM_OF_IMAGES; i++)
			lImages.add(new Image(texture));
	}

	/** A blank image of one colour, as the flags of the civilizations are. */
	protected static Texture createTexture(int iWidth, int iHeight, Color color) {
		Pixmap pixmap = new Pixmap(iWidth, iHeight, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return texture;
	}

	protected static Image getImage(int iID) {
		return lImages.get(iID);
	}
}
