/*
 * A menu button with a line at its left and right edges.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Button_Menu_LR_Line extends Button_Menu {

	protected Button_Menu_LR_Line(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
		super(sText, iTextPositionX, iPosX, iPosY, iWidth, iHeight, bClickable);
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		// The parent's box and text are drawn first, so the two lines lie on top of them.
		super.draw(sb, iTranslateX, iTranslateY, isActive, isHovered);
		sb.setColor(CFG.COLOR_FLAG_FRAME);
		// Two one-pixel vertical lines in the flag-frame colour, at x = posX and x = posX + width
		// - 1, each spanning the full height.
		ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iTranslateX, getPosY() + iTranslateY - ImageManager.getImage(Images.pix255_255_255).getHeight(), 1, getHeight());
		ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + getWidth() - 1 + iTranslateX, getPosY() + iTranslateY - ImageManager.getImage(Images.pix255_255_255).getHeight(), 1, getHeight());
		// Restores white so the frame colour does not tint later draws.
		sb.setColor(Color.WHITE);
	}
}
