/*
 * A menu: a title, a box of elements that scrolls when they are taller than the box, and what a
 * click on an element does (actionElement, by the element's index).
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class SliderMenu {
	private SliderMenuTitle menuTitle;
	private int iPosX, iPosY, iWidth, iHeight;
	private List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
	private boolean bVisible = true;
	private boolean bCloseable = true;
	private int iScrollY = 0;

	protected void initMenu(SliderMenuTitle menuTitle, int iPosX, int iPosY, int iWidth, int iHeight, List<MenuElement> lMenuElements, boolean bVisible, boolean bCloseable) {
		this.menuTitle = menuTitle;
		this.iPosX = iPosX;
		this.iPosY = iPosY;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		this.lMenuElements = lMenuElements;
		this.bVisible = bVisible;
		this.bCloseable = bCloseable;
	}

	/** A full screen of the editor: its element 0 is the back button, as is Escape; it goes below the other elements. */
	protected void initMenuWithBackButton(SliderMenuTitle menuTitle, int iPosX, int iPosY, int iWidth, int iHeight, List<MenuElement> lMenuElements) {
		initMenu(menuTitle, iPosX, iPosY, iWidth, iHeight, lMenuElements, true, false);
		int iBottom = CFG.PADDING;
		for (int i = 1; i < lMenuElements.size(); i++)
			iBottom = Math.max(iBottom, lMenuElements.get(i).getPosY() + lMenuElements.get(i).getHeight() + CFG.PADDING);
		lMenuElements.get(0).setPosY(iBottom);
	}

	protected void actionElement(int iID) {
		getMenuElement(iID).actionElement(iID);
	}

	protected void onBackPressed() {
		if (bCloseable)
			setVisible(false);
	}

	protected void updateLanguage() {
	}

	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bIsActive) {
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		sb.setColor(new Color(0.04f, 0.04f, 0.09f, 0.88f));
		pix.draw(sb, getPosX() + iTranslateX, getPosY() - pix.getHeight() + iTranslateY, getWidth(), getHeight());
		sb.setColor(Color.WHITE);
		beginClip(sb, iTranslateX, iTranslateY, bIsActive);
		drawMenu(sb, iTranslateX, iTranslateY, bIsActive);
		endClip(sb, iTranslateX, iTranslateY, bIsActive);
	}

	/** The title above the menu; the menu manager draws it, as menus replace their own draw. */
	protected void drawTitle(SpriteBatch sb, int iTranslateX, int iTranslateY) {
		if (menuTitle != null && menuTitle.getHeight() > 0)
			menuTitle.draw(sb, iTranslateX, getPosX(), getPosY() + iTranslateY, getWidth(), false);
		sb.setColor(Color.WHITE);
	}

	protected void drawMenu(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bIsActive) {
		for (int i = 0; i < lMenuElements.size(); i++) {
			MenuElement element = lMenuElements.get(i);
			if (element.getVisible())
				element.draw(sb, getPosX() + iTranslateX, getMenuPosY() + iTranslateY, false, element.getIsHovered());
		}
		sb.setColor(Color.WHITE);
	}

	protected void beginClip(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bIsActive) {
		sb.flush();
		ScissorStack.pushScissors(new Rectangle(getPosX() + iTranslateX, CFG.GAME_HEIGHT - getPosY() - getHeight() - iTranslateY, getWidth(), getHeight()));
	}

	/** Menus clip at the top level, so the stack is empty when a push of an empty area was refused. */
	protected void endClip(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bIsActive) {
		sb.flush();
		if (ScissorStack.peekScissors() != null)
			ScissorStack.popScissors();
		drawScrollPos(sb, iTranslateX, iTranslateY, bIsActive);
	}

	/** The scroll bar, when the elements are taller than the menu. */
	protected void drawScrollPos(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bIsActive) {
		int iContentHeight = getContentHeight();
		if (iContentHeight <= getHeight())
			return;
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		int iBarHeight = Math.max(CFG.PADDING, getHeight() * getHeight() / iContentHeight);
		sb.setColor(new Color(1f, 1f, 1f, 0.45f));
		pix.draw(sb, getPosX() + getWidth() - 3 + iTranslateX,
				getPosY() + (getHeight() - iBarHeight) * -iScrollY / (iContentHeight - getHeight()) - pix.getHeight() + iTranslateY, 2, iBarHeight);
		sb.setColor(Color.WHITE);
	}

	protected int getContentHeight() {
		int iContentHeight = 0;
		for (MenuElement element : lMenuElements)
			iContentHeight = Math.max(iContentHeight, element.getPosY() + element.getHeight());
		return iContentHeight;
	}

	protected void scroll(int iAmount) {
		iScrollY = Math.min(0, Math.max(getHeight() - getContentHeight(), iScrollY - iAmount));
	}

	/** The index of the visible element under the screen point, or -1. */
	protected int getElementAt(int iX, int iY) {
		for (int i = lMenuElements.size() - 1; i >= 0; i--) {
			MenuElement element = lMenuElements.get(i);
			if (element.getVisible() && iX >= getPosX() + element.getPosX() && iX < getPosX() + element.getPosX() + element.getWidth()
					&& iY >= getMenuPosY() + element.getPosY() && iY < getMenuPosY() + element.getPosY() + element.getHeight())
				return i;
		}
		return -1;
	}

	protected boolean contains(int iX, int iY) {
		return iX >= getPosX() && iX < getPosX() + getWidth() && iY >= getPosY() && iY < getPosY() + getHeight();
	}

	/** The screen y of the elements' origin: the menu's top moved by the scroll. */
	protected int getMenuPosY() {
		return iPosY + iScrollY;
	}

	protected SliderMenuTitle getTitle() {
		return menuTitle;
	}

	protected MenuElement getMenuElement(int i) {
		return lMenuElements.get(i);
	}

	protected int getMenuElementsSize() {
		return lMenuElements.size();
	}

	protected boolean getCloseable() {
		return bCloseable;
	}

	protected boolean getVisible() {
		return bVisible;
	}

	protected void setVisible(boolean bVisible) {
		this.bVisible = bVisible;
	}

	protected int getPosX() {
		return iPosX;
	}

	protected int getPosY() {
		return iPosY;
	}

	protected int getWidth() {
		return iWidth;
	}

	protected int getHeight() {
		return iHeight;
	}
}
