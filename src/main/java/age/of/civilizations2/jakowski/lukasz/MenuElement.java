/*
 * One element of a menu: its place inside the menu, its text, its hover and what a click does.
 * Positions are relative to the menu; draw gets the menu's screen position as its offsets.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

abstract class MenuElement {
	private int iPosX, iPosY, iWidth, iHeight;
	protected String sText = "";
	protected int iTextWidth = 0, iTextHeight = 0;
	protected int iTextPositionX = -1;
	private boolean bVisible = true;
	private boolean bClickable = true;
	private boolean bIsHovered = false;
	protected MenuElement_Hover_v2 menuElementHover = null;

	protected void init(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
		this.iTextPositionX = iTextPositionX;
		this.iPosX = iPosX;
		this.iPosY = iPosY;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		this.bClickable = bClickable;
		setText(sText);
	}

	protected abstract void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered);

	/** What a click on the element does; the menu's actionElement decides whether it is called. */
	protected void actionElement(int iID) {
	}

	protected int getSFX() {
		return SoundsManager.SOUND_CLICK;
	}

	protected void buildElementHover() {
		menuElementHover = null;
	}

	protected MenuElement_Hover_v2 getMenuElementHover() {
		return menuElementHover;
	}

	protected Color getColor(boolean isActive) {
		return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE
				: getClickable() ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS)
						: new Color(0.78f, 0.78f, 0.78f, 0.7f);
	}

	protected void setText(String sText) {
		this.sText = sText == null ? "" : sText;
		if (CFG.glyphLayout != null) {
			CFG.glyphLayout.setText(CFG.fontMain, this.sText);
			iTextWidth = (int) CFG.glyphLayout.width;
			iTextHeight = (int) CFG.glyphLayout.height;
		}
	}

	protected String getText() {
		return sText;
	}

	protected int getTextPos() {
		return iTextPositionX;
	}

	protected int getTextWidth() {
		return iTextWidth;
	}

	protected int getTextHeight() {
		return iTextHeight;
	}

	protected int getCurrent() {
		return 0;
	}

	protected void setCurrent(int iCurrent) {
	}

	protected boolean getCheckboxState() {
		return false;
	}

	/** A slider takes the mouse's x, counted from its own left edge. */
	protected boolean getSlider() {
		return false;
	}

	protected void setSliderPosX(int iPosX) {
	}

	protected int getPosX() {
		return iPosX;
	}

	protected int getPosY() {
		return iPosY;
	}

	protected void setPosY(int iPosY) {
		this.iPosY = iPosY;
	}

	protected int getWidth() {
		return iWidth;
	}

	protected int getHeight() {
		return iHeight;
	}

	protected void setHeight(int iHeight) {
		this.iHeight = iHeight;
	}

	protected boolean getVisible() {
		return bVisible;
	}

	protected void setVisible(boolean bVisible) {
		this.bVisible = bVisible;
	}

	protected boolean getClickable() {
		return bClickable;
	}

	protected void setClickable(boolean bClickable) {
		this.bClickable = bClickable;
	}

	protected boolean getIsHovered() {
		return bIsHovered;
	}

	protected void setIsHovered(boolean bIsHovered) {
		this.bIsHovered = bIsHovered;
	}
}
