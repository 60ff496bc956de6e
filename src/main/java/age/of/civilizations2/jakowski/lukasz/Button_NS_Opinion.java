/*
 * The head of a proposal dialog: the sender's flag, the proposal's icon, the target's flag and
 * name, the target's opinion of the sender and the diplomacy points the proposal costs (in tenths).
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Never clickable: init gets false, and the text is the target's name, which draw measures to
 * place the opinion after it.
 */
class Button_NS_Opinion extends MenuElement {
	private final int iFromCivID, iToCivID;
	private final int iImageID;
	private final int iCost;

	protected Button_NS_Opinion(int iFromCivID, int iToCivID, int iImageID, int iTextPositionX, int iCost, int iPosX, int iPosY, int iWidth) {
		this.iFromCivID = iFromCivID;
		this.iToCivID = iToCivID;
		this.iImageID = iImageID;
		this.iCost = iCost;
		init(CFG.game.getCiv(iToCivID).getCivName(), iTextPositionX, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, false);
	}

	/** The target's opinion of the sender, signed, as "Opinion: +40". */
	protected String getOpinionText() {
		// The relation is read from the target toward the sender; the cast drops the fraction, so
		// 40.7 shows as "+40" and -12.3 as "-12", the minus coming from the number itself.
		int iOpinion = (int) CFG.game.getRelation(iToCivID, iFromCivID);
		return CFG.langManager.get("Opinion") + ": " + (iOpinion > 0 ? "+" : "") + iOpinion;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		sb.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
		pix.draw(sb, getPosX() + iTranslateX, getPosY() - pix.getHeight() + iTranslateY, getWidth(), getHeight());
		sb.setColor(Color.WHITE);

		// Items are laid out left to right, iX advancing by each item's width plus a padding:
		// sender flag, icon, target flag, name.
		int iX = getPosX() + CFG.PADDING + iTranslateX;
		int iFlagY = getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY;
		Image flag = CFG.game.getCiv(iFromCivID).getFlag();
		flag.draw(sb, iX, iFlagY - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		iX += CFG.CIV_FLAG_WIDTH + CFG.PADDING;
		Image icon = ImageManager.getImage(iImageID);
		icon.draw(sb, iX, getPosY() + getHeight() / 2 - icon.getHeight() / 2 - icon.getHeight() + iTranslateY);
		iX += icon.getWidth() + CFG.PADDING;
		flag = CFG.game.getCiv(iToCivID).getFlag();
		flag.draw(sb, iX, iFlagY - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		iX += CFG.CIV_FLAG_WIDTH + CFG.PADDING;

		int iTextY = getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY;
		CFG.drawText(sb, getText(), iX, iTextY, CFG.COLOR_TEXT_CIV_NAME_ACTIVE);
		// getTextWidth() is the target name's width, so the opinion starts two paddings after the
		// name.
		iX += getTextWidth() + CFG.PADDING * 2;
		float fOpinion = CFG.game.getRelation(iToCivID, iFromCivID);
		// The colour follows the unrounded relation, so a relation of 0.4 is printed as "0" but
		// coloured as positive.
		CFG.drawText(sb, getOpinionText(), iX, iTextY, fOpinion > 0 ? CFG.COLOR_TEXT_MODIFIER_POSITIVE
				: fOpinion < 0 ? CFG.COLOR_TEXT_MODIFIER_NEGATIVE2 : CFG.COLOR_TEXT_MODIFIER_NEUTRAL);

		// The cost is in tenths of a diplomacy point: 10 gives "-1.0", 8 gives "-0.8", 15 gives
		// "-1.5".
		String sCost = "-" + iCost / 10 + "." + iCost % 10;
		// Measures the cost text so it can be right-aligned one padding left of the icon; the
		// width must be read before the shared glyphLayout is measured again.
		CFG.glyphLayout.setText(CFG.fontMain, sCost);
		icon = ImageManager.getImage(Images.top_diplomacy_points);
		// The diplomacy-points icon sits one padding in from the right edge.
		iX = getPosX() + getWidth() - CFG.PADDING - icon.getWidth() + iTranslateX;
		icon.draw(sb, iX, getPosY() + getHeight() / 2 - icon.getHeight() / 2 - icon.getHeight() + iTranslateY);
		CFG.drawText(sb, sCost, iX - CFG.PADDING - (int) CFG.glyphLayout.width, iTextY, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
	}
}
