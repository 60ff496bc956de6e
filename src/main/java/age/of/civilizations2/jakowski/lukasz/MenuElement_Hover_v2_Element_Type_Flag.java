/*
 * A tooltip cell showing a civilization's flag; a negative id (a civilization not met) shows the
 * unknown flag.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class MenuElement_Hover_v2_Element_Type_Flag extends MenuElement_Hover_v2_Element_Type {
	private final int iCivID;

	protected MenuElement_Hover_v2_Element_Type_Flag(int iCivID) {
		// Without padding on either side.
		this(iCivID, 0, 0);
	}

	protected MenuElement_Hover_v2_Element_Type_Flag(int iCivID, int iPaddingLeft, int iPaddingRight) {
		this.iCivID = iCivID;
		this.iPaddingLeft = iPaddingLeft;
		this.iPaddingRight = iPaddingRight;
	}

	@Override
	protected int getWidth() {
		// The width uses the fixed flag size, not the flag image's own size.
		return iPaddingLeft + CFG.CIV_FLAG_WIDTH + iPaddingRight;
	}

	@Override
	protected int getHeight() {
		return CFG.CIV_FLAG_HEIGHT;
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY, int iRowHeight) {
		// Only ids of zero or more reach CFG.game.getCiv, and either image is stretched to
		// CIV_FLAG_WIDTH by CIV_FLAG_HEIGHT.
		Image flag = iCivID >= 0 ? CFG.game.getCiv(iCivID).getFlag() : ImageManager.getImage(Images.randomCivilizationFlag);
		// Centred in the row: with a row of 24 and a flag height of 16, the flag starts 12 - 8 = 4
		// pixels down.
		flag.draw(sb, iPosX + iPaddingLeft, iPosY + iRowHeight / 2 - CFG.CIV_FLAG_HEIGHT / 2 - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
	}
}
