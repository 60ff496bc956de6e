/*
 * A tooltip cell showing an image.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class MenuElement_Hover_v2_Element_Type_Image extends MenuElement_Hover_v2_Element_Type {
	private final int iImageID;

	protected MenuElement_Hover_v2_Element_Type_Image(int iImageID) {
		this(iImageID, 0, 0);
	}

	protected MenuElement_Hover_v2_Element_Type_Image(int iImageID, int iPaddingLeft, int iPaddingRight) {
		this.iImageID = iImageID;
		this.iPaddingLeft = iPaddingLeft;
		this.iPaddingRight = iPaddingRight;
	}

	@Override
	protected int getWidth() {
		// The size is read from the image on every call, so padding widens the cell but never
		// makes it taller.
		return iPaddingLeft + ImageManager.getImage(iImageID).getWidth() + iPaddingRight;
	}

	@Override
	protected int getHeight() {
		return ImageManager.getImage(iImageID).getHeight();
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY, int iRowHeight) {
		Image image = ImageManager.getImage(iImageID);
		// The image is drawn at its natural size and centred by its own height: with a row of 20
		// and an image of 12, it starts 10 - 6 = 4 pixels down.
		image.draw(sb, iPosX + iPaddingLeft, iPosY + iRowHeight / 2 - image.getHeight() / 2 - image.getHeight());
	}
}
