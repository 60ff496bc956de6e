/*
 * A list's header: the civilization's flag and name on a band of its colour, and below them an
 * icon with a label and a value (e.g. the average development of its provinces).
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Not clickable; the label plus value is stored as text, but draw lays out the label and the value
 * itself.
 */
class Button_NS_Population extends Button {
	private final Color oColor;
	private final String sCivName;
	private final int iCivID;
	private final String sLabel, sValue;
	private final int iImageID;
	private final Color oValueColor;

	protected Button_NS_Population(Color oColor, String sCivName, int iCivID, String sLabel, String sValue, int iImageID, Color oValueColor, int iPosX, int iPosY, int iWidth) {
		super(sLabel + sValue, -1, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, false);
		this.oColor = oColor;
		this.sCivName = sCivName;
		this.iCivID = iCivID;
		this.sLabel = sLabel;
		this.sValue = sValue;
		this.iImageID = iImageID;
		this.oValueColor = oValueColor;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		// A band in the civilization's colour at 35% alpha; a new Color is used so oColor keeps
		// its own alpha.
		sb.setColor(new Color(oColor.r, oColor.g, oColor.b, 0.35f));
		pix.draw(sb, getPosX() + iTranslateX, getPosY() - pix.getHeight() + iTranslateY, getWidth(), getHeight());
		sb.setColor(Color.WHITE);
		// Two rows: the first is centred a quarter down the box, the second three quarters down;
		// with posY 100 and height 48 they fall at 112 and 136.
		int iLineY = getPosY() + getHeight() / 4 + iTranslateY;
		Image flag = CFG.game.getCiv(iCivID).getFlag();
		flag.draw(sb, getPosX() + CFG.PADDING + iTranslateX, iLineY - CFG.CIV_FLAG_HEIGHT / 2 - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		CFG.drawText(sb, sCivName, getPosX() + CFG.CIV_FLAG_WIDTH + CFG.PADDING * 2 + iTranslateX, iLineY - getTextHeight() / 2, CFG.COLOR_TEXT_CIV_NAME_ACTIVE);
		iLineY = getPosY() + getHeight() * 3 / 4 + iTranslateY;
		Image icon = ImageManager.getImage(iImageID);
		icon.draw(sb, getPosX() + CFG.PADDING + iTranslateX, iLineY - icon.getHeight() / 2 - icon.getHeight());
		// The label is measured so the value starts right after it, in its own colour.
		CFG.glyphLayout.setText(CFG.fontMain, sLabel);
		int iLabelWidth = (int) CFG.glyphLayout.width;
		// The label starts two paddings plus the icon width from the left edge, one padding past
		// the icon, which is drawn at posX + PADDING.
		CFG.drawText(sb, sLabel, getPosX() + icon.getWidth() + CFG.PADDING * 2 + iTranslateX, iLineY - getTextHeight() / 2, CFG.COLOR_TEXT_OPTIONS_NS);
		CFG.drawText(sb, sValue, getPosX() + icon.getWidth() + CFG.PADDING * 2 + iLabelWidth + iTranslateX, iLineY - getTextHeight() / 2, oValueColor);
	}
}
