/*
 * A slider of a number of turns: its label and value above the bar, and the date on which that
 * many turns from now end. The part of the bar left of the value is drawn in getColorLEFT, the
 * rest dark at fAlpha.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Slider_FlagAction_Date extends Slider_BG {
	private final float fAlpha;

	protected Slider_FlagAction_Date(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue, float fAlpha) {
		super(sText, iPosX, iPosY, iWidth, iHeight, iMinValue, iMaxValue, iCurrentValue);
		this.fAlpha = fAlpha;
	}

	protected Color getColorLEFT() {
		return new Color(CFG.COLOR_TEXT_MODIFIER_POSITIVE.r, CFG.COLOR_TEXT_MODIFIER_POSITIVE.g, CFG.COLOR_TEXT_MODIFIER_POSITIVE.b, fAlpha);
	}

	protected int getSliderHeight() {
		return getHeight() / 2;
	}

	@Override
	protected String getDrawText() {
		return getText() + ": " + getCurrent();
	}

	/** The date of the turn on which the chosen number of turns from now ends. */
	protected String getDate() {
		return Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + getCurrent());
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		drawSliderBG_UpdateAnimation();
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		int iBarY = getPosY() + getHeight() - getSliderHeight() - pix.getHeight() + iTranslateY;
		int iLeft = Math.max(0, Math.min(getWidth(), iCurrentPosX + iDifference_CurrentPosX));
		sb.setColor(getColorLEFT());
		pix.draw(sb, getPosX() + iTranslateX, iBarY, iLeft, getSliderHeight());
		sb.setColor(new Color(0.05f, 0.05f, 0.05f, fAlpha));
		pix.draw(sb, getPosX() + iLeft + iTranslateX, iBarY, getWidth() - iLeft, getSliderHeight());
		sb.setColor(new Color(CFG.COLOR_SLIDER_BORDER.r, CFG.COLOR_SLIDER_BORDER.g, CFG.COLOR_SLIDER_BORDER.b, 1f));
		pix.draw(sb, getPosX() + iLeft - 1 + iTranslateX, iBarY, 1, getSliderHeight());
		sb.setColor(Color.WHITE);
		drawSliderText(sb, iTranslateX, iTranslateY, isActive, isHovered);
		drawSliderBorder(sb, iTranslateX, iTranslateY, isActive, isHovered);
	}

	@Override
	protected void drawSliderText(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		int iTextY = getPosY() + (getHeight() - getSliderHeight()) / 2 - getTextHeight() / 2 + iTranslateY;
		CFG.drawText(sb, getDrawText(), getPosX() + CFG.PADDING + iTranslateX, iTextY, CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE);
		CFG.glyphLayout.setText(CFG.fontMain, getDate());
		CFG.drawText(sb, getDate(), getPosX() + getWidth() - CFG.PADDING - (int) CFG.glyphLayout.width + iTranslateX, iTextY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2);
	}
}
