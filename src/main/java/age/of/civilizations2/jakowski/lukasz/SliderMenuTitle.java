/*
 * The title strip drawn above a menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws a menu's title strip: a dark band of fixed height just above the menu's top edge, a
 * one-pixel frame line, and the text centred in the band. setText measures the text with the main
 * font once, so each draw reuses the cached width and height.
 */
class SliderMenuTitle {
	private String sText = "";
	private int iTextWidth, iTextHeight;
	private final int iHeight;

	protected SliderMenuTitle(String sText, int iHeight, boolean bMoveable, boolean bResizable) {
		this.iHeight = iHeight;
		setText(sText);
	}

	/** iDrawX, iDrawY: the menu's top left; the title takes getHeight() above it. */
	protected void draw(SpriteBatch sb, int iTranslateX, int iDrawX, int iDrawY, int iWidth, boolean bMouseOnTop) {
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		sb.setColor(new Color(0.08f, 0.06f, 0.04f, 0.95f));
		pix.draw(sb, iDrawX + iTranslateX, iDrawY - getHeight() - pix.getHeight(), iWidth, getHeight());
		sb.setColor(CFG.COLOR_FLAG_FRAME);
		pix.draw(sb, iDrawX + iTranslateX, iDrawY - 1 - pix.getHeight(), iWidth, 1);
		sb.setColor(Color.WHITE);
		// Only x gets iTranslateX here; iDrawY is used as given, so any vertical offset must
		// already be in it, as SliderMenu.drawTitle passes getPosY() + iTranslateY.
		CFG.drawText(sb, getText(), iDrawX + iWidth / 2 - getTextWidth() / 2 + iTranslateX, iDrawY - getHeight() / 2 - getTextHeight() / 2, Color.WHITE);
	}

	protected String getText() {
		return sText;
	}

	protected void setText(String sText) {
		// A null text becomes empty, so getText never returns null.
		this.sText = sText == null ? "" : sText;
		CFG.glyphLayout.setText(CFG.fontMain, this.sText);
		// Sizes are cut to whole pixels for centring: a text 57 wide in a 200-wide title starts at
		// 100 - 28 = 72 from iDrawX.
		iTextWidth = (int) CFG.glyphLayout.width;
		iTextHeight = (int) CFG.glyphLayout.height;
	}

	protected int getTextWidth() {
		return iTextWidth;
	}

	protected int getTextHeight() {
		return iTextHeight;
	}

	protected int getHeight() {
		return iHeight;
	}
}
