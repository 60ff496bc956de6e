/*
 * A full-width menu button; the eight-argument form is a checkbox that shows its state.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Button_Menu extends Button {
	/**
	 * Only the eight-argument constructor sets bCheckbox, so a button built with seven arguments
	 * draws as a plain Button.
	 */
	private boolean bCheckbox = false;
	private boolean bCheckboxState = false;

	protected Button_Menu(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
		super(sText, iTextPositionX, iPosX, iPosY, iWidth, iHeight, bClickable);
	}

	protected Button_Menu(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable, boolean bCheckboxState) {
		this(sText, iTextPositionX, iPosX, iPosY, iWidth, iHeight, bClickable);
		this.bCheckbox = true;
		this.bCheckboxState = bCheckboxState;
	}

	/**
	 * Reports the state fixed at construction; nothing in this class changes it afterwards.
	 */
	@Override
	protected boolean getCheckboxState() {
		return bCheckboxState;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		super.draw(sb, iTranslateX, iTranslateY, isActive, isHovered);
		if (bCheckbox) {
			// The same check icon is drawn for both states, tinted green when checked and red when
			// not, placed two paddings from the right edge and centred vertically over the text
			// that super.draw has already laid down.
			sb.setColor(getCheckboxState() ? CFG.COLOR_TEXT_MODIFIER_POSITIVE : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			ImageManager.getImage(Images.icon_check_true).draw(sb, getPosX() + getWidth() - CFG.PADDING * 2 - ImageManager.getImage(Images.icon_check_true).getWidth() + iTranslateX,
					getPosY() + getHeight() / 2 - ImageManager.getImage(Images.icon_check_true).getHeight() / 2 - ImageManager.getImage(Images.icon_check_true).getHeight() + iTranslateY);
			// Restores white so the tint does not reach later draws.
			sb.setColor(Color.WHITE);
		}
	}
}
