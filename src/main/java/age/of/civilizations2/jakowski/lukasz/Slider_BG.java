/*
 * A slider between a minimum and a maximum value. iCurrentPosX is the x of the current value
 * inside the bar; iDifference_CurrentPosX is what is left of the slide towards it, which
 * drawSliderBG_UpdateAnimation runs down.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Keeps an integer value clamped to its range and maps it to a pixel offset in the bar. setCurrent
 * moves that offset at once but also adds the jump to the pending slide. Each draw first halves
 * the slide, then fills the bar up to offset plus slide, so the edge glides to a new value.
 * setSliderPosX sets the value from a mouse x and jumps without gliding. The text is centred over
 * the bar, which has a one-pixel border.
 */
class Slider_BG extends MenuElement {
	private int iMinValue, iMaxValue, iCurrentValue;
	protected int iCurrentPosX = 0;
	protected int iDifference_CurrentPosX = 0;

	protected Slider_BG(int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue) {
		this("", iPosX, iPosY, iWidth, iHeight, iMinValue, iMaxValue, iCurrentValue);
	}

	protected Slider_BG(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue) {
		init(sText, -1, iPosX, iPosY, iWidth, iHeight, true);
		this.iMinValue = iMinValue;
		// A maximum below the minimum is raised to it, so the range is never negative.
		this.iMaxValue = Math.max(iMinValue, iMaxValue);
		setCurrent(iCurrentValue);
		// setCurrent has just added the jump from offset 0 to the start value; clearing it makes a
		// new slider appear at its value instead of sliding in.
		iDifference_CurrentPosX = 0;
	}

	@Override
	protected int getCurrent() {
		return iCurrentValue;
	}

	@Override
	protected void setCurrent(int iCurrent) {
		int iOldPosX = iCurrentPosX;
		// Clamping example: with range 1..41, setCurrent(50) stores 41 and setCurrent(-3) stores
		// 1.
		iCurrentValue = Math.max(iMinValue, Math.min(iMaxValue, iCurrent));
		// Offset = width * (value - min) / (max - min), computed in long so that a large width
		// times a large range stays exact. For width 200, range 1..41 and value 11: 200 * 10 / 40
		// = 50. An empty range puts the offset at the full width.
		iCurrentPosX = iMaxValue == iMinValue ? getWidth() : (int) ((long) getWidth() * (iCurrentValue - iMinValue) / (iMaxValue - iMinValue));
		// The slide gains old minus new offset, so the drawn edge starts where it was. Going from
		// 50 to 100 adds -50, and after the first halving the edge is drawn at 100 - 25 = 75.
		iDifference_CurrentPosX += iOldPosX - iCurrentPosX;
	}

	@Override
	protected boolean getSlider() {
		return true;
	}

	@Override
	protected void setSliderPosX(int iPosX) {
		// iPosX is read as an offset from the bar's left edge. The fraction is clamped to 0..1,
		// and the width is at least 1 so it never divides by zero. Example: width 200, x 100,
		// range 1..41 gives 1 + round(40 * 0.5) = 21.
		setCurrent(iMinValue + Math.round((iMaxValue - iMinValue) * Math.max(0, Math.min(1, iPosX / (float) Math.max(1, getWidth())))));
		// Clearing the slide makes a drag follow the mouse at once.
		iDifference_CurrentPosX = 0;
	}

	protected String getDrawText() {
		return getText() + getCurrent();
	}

	protected void drawSliderBG_UpdateAnimation() {
		// Integer halving rounds toward zero: -50 goes to -25, -12, -6, -3, -1 and then 0, so a
		// slide ends after six frames.
		iDifference_CurrentPosX = iDifference_CurrentPosX / 2;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		// Runs once per draw, so the glide's speed follows the frame rate.
		drawSliderBG_UpdateAnimation();
		sb.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_POSITIVE.r, CFG.COLOR_TEXT_MODIFIER_POSITIVE.g, CFG.COLOR_TEXT_MODIFIER_POSITIVE.b, 0.6f));
		ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, iCurrentPosX + iDifference_CurrentPosX, getHeight());
		sb.setColor(new Color(0.1f, 0.1f, 0.1f, 0.6f));
		// Starts where the filled part ends and takes the rest of the width, so the two parts
		// always add up to the whole bar.
		ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iCurrentPosX + iDifference_CurrentPosX + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - iCurrentPosX - iDifference_CurrentPosX, getHeight());
		sb.setColor(Color.WHITE);
		drawSliderText(sb, iTranslateX, iTranslateY, isActive, isHovered);
		drawSliderBorder(sb, iTranslateX, iTranslateY, isActive, isHovered);
	}

	protected void drawSliderText(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		CFG.glyphLayout.setText(CFG.fontMain, getDrawText());
		CFG.drawTextWithShadow(sb, getDrawText(), getPosX() + getWidth() / 2 - (int) CFG.glyphLayout.width / 2 + iTranslateX,
				getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, Color.WHITE);
	}

	protected void drawSliderBorder(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		// The border is drawn at half alpha while the element is not clickable.
		sb.setColor(new Color(CFG.COLOR_SLIDER_BORDER.r, CFG.COLOR_SLIDER_BORDER.g, CFG.COLOR_SLIDER_BORDER.b, getClickable() ? 1.0f : 0.5f));
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		// Top, bottom, left and right edges, each one pixel thick.
		pix.draw(sb, getPosX() + iTranslateX, getPosY() - pix.getHeight() + iTranslateY, getWidth(), 1);
		pix.draw(sb, getPosX() + iTranslateX, getPosY() + getHeight() - 1 - pix.getHeight() + iTranslateY, getWidth(), 1);
		pix.draw(sb, getPosX() + iTranslateX, getPosY() - pix.getHeight() + iTranslateY, 1, getHeight());
		pix.draw(sb, getPosX() + getWidth() - 1 + iTranslateX, getPosY() - pix.getHeight() + iTranslateY, 1, getHeight());
		sb.setColor(Color.WHITE);
	}
}
