/*
 * A tooltip cell of text, white unless a colour is given.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class MenuElement_Hover_v2_Element_Type_Text extends MenuElement_Hover_v2_Element_Type {
	private final String sText;
	private final Color color;
	private final int iWidth, iHeight;

	protected MenuElement_Hover_v2_Element_Type_Text(String sText) {
		this(sText, Color.WHITE);
	}

	protected MenuElement_Hover_v2_Element_Type_Text(String sText, Color color) {
		this.sText = sText;
		this.color = color;
		// The text is measured once, through the shared CFG.glyphLayout, which, unlike in
		// MenuElement.setText, is not checked for null, so the layout and font must exist before
		// any text cell is made.
		CFG.glyphLayout.setText(CFG.fontMain, sText);
		iWidth = (int) CFG.glyphLayout.width;
		iHeight = (int) CFG.glyphLayout.height;
	}

	@Override
	protected String getText() {
		// This is the only cell type shown that returns text, so a row's text is the joined text
		// of its text cells.
		return sText;
	}

	@Override
	protected int getWidth() {
		return iWidth;
	}

	@Override
	protected int getHeight() {
		return iHeight;
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY, int iRowHeight) {
		// The text is centred by its measured height: with a row of 20 and a text height of 10, it
		// is drawn 5 pixels down.
		CFG.drawText(sb, sText, iPosX, iPosY + iRowHeight / 2 - iHeight / 2, color);
	}
}
