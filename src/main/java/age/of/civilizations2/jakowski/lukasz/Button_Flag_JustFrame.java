/*
 * The frame of a flag, with no flag in it.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Button_Flag_JustFrame extends MenuElement {

	protected Button_Flag_JustFrame(int iPosX, int iPosY, boolean bClickable) {
		init("", -1, iPosX, iPosY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, bClickable);
	}

	/**
	 * Only the flag_rect image is drawn, stretched to the flag size; draw makes no drawText call,
	 * so the empty text is never shown.
	 */
	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		ImageManager.getImage(Images.flag_rect).draw(sb, getPosX() + iTranslateX,
				getPosY() - ImageManager.getImage(Images.flag_rect).getHeight() + iTranslateY, getWidth(), getHeight());
	}
}
