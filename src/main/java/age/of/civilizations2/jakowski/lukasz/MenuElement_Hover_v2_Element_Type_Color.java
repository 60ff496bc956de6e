/*
 * A tooltip cell showing a square of one colour.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class MenuElement_Hover_v2_Element_Type_Color extends MenuElement_Hover_v2_Element_Type {
	private final Color color;

	protected MenuElement_Hover_v2_Element_Type_Color(Color color, int iPaddingLeft, int iPaddingRight) {
		this.color = color;
		this.iPaddingLeft = iPaddingLeft;
		this.iPaddingRight = iPaddingRight;
	}

	@Override
	protected int getWidth() {
		// Padding is added only to the width: with TEXT_HEIGHT 14 and paddings 4 and 2, the width
		// is 20.
		return iPaddingLeft + CFG.TEXT_HEIGHT + iPaddingRight;
	}

	@Override
	protected int getHeight() {
		return CFG.TEXT_HEIGHT;
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY, int iRowHeight) {
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		sb.setColor(color);
		// The square is centred in the row: with a row of 20 and a side of 14, it starts 10 - 7 =
		// 3 pixels below the row's top.
		pix.draw(sb, iPosX + iPaddingLeft, iPosY + iRowHeight / 2 - CFG.TEXT_HEIGHT / 2 - pix.getHeight(), CFG.TEXT_HEIGHT, CFG.TEXT_HEIGHT);
		// The batch colour is reset so the next cell is not tinted.
		sb.setColor(Color.WHITE);
	}
}
