/*
 * A row of the development list: the province's name and its development level, with the
 * development icon when an investment is organized there this turn. getCurrent() is the province.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Button_View_Development extends Button {
	private final int iIndex;
	private final String sLabel;
	protected final int iProvinceID;
	private final boolean bMarked;

	protected Button_View_Development(int iIndex, String sLabel, int iProvinceID, int iPosX, int iPosY, int iWidth, boolean bMarked) {
		super("", -1, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT * 2 / 3, true);
		this.iIndex = iIndex;
		this.sLabel = sLabel;
		this.iProvinceID = iProvinceID;
		this.bMarked = bMarked;
		setText(sLabel + getValue());
	}

	/** The province's value as the row shows it. */
	protected String getValue() {
		return "" + Math.round(CFG.game.getProvince(iProvinceID).getDevelopmentLevel() * 100) / 100f;
	}

	/** The icon shown when the row is marked. */
	protected int getMarkImageID() {
		return Images.development;
	}

	@Override
	protected int getCurrent() {
		return iProvinceID;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		sb.setColor(new Color(0, 0, 0, getIsHovered() ? 0.45f : iIndex % 2 == 0 ? 0.3f : 0.15f));
		pix.draw(sb, getPosX() + iTranslateX, getPosY() - pix.getHeight() + iTranslateY, getWidth(), getHeight());
		sb.setColor(Color.WHITE);
		int iTextY = getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY;
		CFG.drawText(sb, sLabel, getPosX() + CFG.PADDING * 2 + iTranslateX, iTextY,
				iProvinceID == CFG.game.getActiveProvinceID() ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getColor(false));
		String sValue = getValue();
		CFG.glyphLayout.setText(CFG.fontMain, sValue);
		int iValueX = getPosX() + getWidth() - CFG.PADDING * 2 - (int) CFG.glyphLayout.width + iTranslateX;
		CFG.drawText(sb, sValue, iValueX, iTextY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2);
		if (bMarked) {
			Image icon = ImageManager.getImage(getMarkImageID());
			icon.draw(sb, iValueX - CFG.PADDING - icon.getWidth(), getPosY() + getHeight() / 2 - icon.getHeight() / 2 - icon.getHeight() + iTranslateY);
		}
	}
}
