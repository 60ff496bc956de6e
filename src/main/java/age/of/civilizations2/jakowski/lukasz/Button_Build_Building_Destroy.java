/*
 * A wide button of a building dialog: the building's image, the province's name and a line of
 * text (what is to be done with the building).
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Button_Build_Building_Destroy extends Button {
	protected String sProvinceName;
	protected int iImageID;

	protected Button_Build_Building_Destroy(String sProvinceName, String sText, int iImageID, int iPosX, int iPosY, int iWidth, boolean bClickable) {
		super(sText, CFG.PADDING * 3 + ImageManager.getImage(iImageID).getWidth(), iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, bClickable);
		this.sProvinceName = sProvinceName;
		this.iImageID = iImageID;
	}

	@Override
	protected void drawText(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive) {
		Image image = ImageManager.getImage(iImageID);
		image.draw(sb, getPosX() + CFG.PADDING * 2 + iTranslateX, getPosY() + getHeight() / 2 - image.getHeight() / 2 - image.getHeight() + iTranslateY);
		CFG.drawText(sb, sProvinceName, getPosX() + getTextPos() + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() - CFG.PADDING / 4 + iTranslateY, CFG.COLOR_TEXT_NUM_OF_PROVINCES);
		CFG.drawText(sb, getText(), getPosX() + getTextPos() + iTranslateX, getPosY() + getHeight() / 2 + CFG.PADDING / 4 + iTranslateY, getColor(isActive));
	}
}
