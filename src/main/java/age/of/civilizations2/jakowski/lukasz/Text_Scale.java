/*
 * A line of text drawn at a scale of the main font.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws its text with the shared main font scaled by fScale and centres it using the measured
 * width and height scaled the same way. It then sets the font back to scale 1.
 */
class Text_Scale extends Text {
	private final float fScale;

	protected Text_Scale(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight, float fScale) {
		super(sText, iTextPositionX, iPosX, iPosY, iWidth, iHeight);
		this.fScale = fScale;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		CFG.fontMain.getData().setScale(fScale);
		CFG.drawText(sb, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) (getTextWidth() * fScale) / 2 : getTextPos()) + iTranslateX,
				getPosY() + getHeight() / 2 - (int) (getTextHeight() * fScale) / 2 + iTranslateY, getColor(isActive));
		// The font is shared, so its scale goes back to 1, not to any earlier value; text drawn
		// afterwards is at scale 1.
		CFG.fontMain.getData().setScale(1.0f);
	}
}
