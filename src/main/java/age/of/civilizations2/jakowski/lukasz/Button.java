/*
 * A clickable box with a centred text (or text at iTextPositionX when that is not -1).
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Paints a translucent dark-blue box with a one-pixel edge line on its last row, then the text
 * through drawText, which subclasses override to show other content in the same box.
 */
class Button extends MenuElement {

	protected Button(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
		init(sText, iTextPositionX, iPosX, iPosY, iWidth, iHeight, bClickable);
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		// A new Color carries the dark blue with its own alpha, so the shared constant keeps its
		// alpha; the box brightens to 0.95 only when hovered and clickable, so a non-clickable
		// button never reacts to the mouse.
		sb.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b,
				getIsHovered() && getClickable() ? 0.95f : 0.75f));
		ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iTranslateX,
				getPosY() + iTranslateY - ImageManager.getImage(Images.pix255_255_255).getHeight(), getWidth(), getHeight());
		sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
		ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iTranslateX,
				getPosY() + getHeight() - 1 + iTranslateY - ImageManager.getImage(Images.pix255_255_255).getHeight(), getWidth(), 1);
		// Resets the tint so later draws in the batch are not coloured.
		sb.setColor(Color.WHITE);
		drawText(sb, iTranslateX, iTranslateY, isActive);
	}

	protected void drawText(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive) {
		// A negative text position centres the text: a 180-wide button with 60-wide text puts it
		// at posX + 60; otherwise it starts getTextPos() from the left edge.
		CFG.drawText(sb, getText(),
				getPosX() + (getTextPos() < 0 ? getWidth() / 2 - getTextWidth() / 2 : getTextPos()) + iTranslateX,
				getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
	}
}
