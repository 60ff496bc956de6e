/*
 * The tooltip of an element: rows of cells drawn in a dark box beside the mouse.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class MenuElement_Hover_v2 {
	protected final List<MenuElement_Hover_v2_Element2> lRows;

	protected MenuElement_Hover_v2(List<MenuElement_Hover_v2_Element2> lRows) {
		// The list is copied, so later changes to the caller's list do not alter the tooltip.
		this.lRows = new ArrayList<MenuElement_Hover_v2_Element2>(lRows);
	}

	/** The tooltip's text, a line a row. */
	protected String getText() {
		// Each row adds its text and a newline; with no rows the result is "".
		StringBuilder sText = new StringBuilder();
		for (MenuElement_Hover_v2_Element2 row : lRows)
			sText.append(row.getText()).append('\n');
		return sText.toString();
	}

	protected void draw(SpriteBatch sb, int iMouseX, int iMouseY) {
		// Height starts at two paddings for the top and bottom margins, and the width grows to the
		// widest row.
		int iWidth = 0, iHeight = CFG.PADDING * 2;
		for (MenuElement_Hover_v2_Element2 row : lRows) {
			iWidth = Math.max(iWidth, row.getWidth());
			iHeight += row.getHeight();
		}
		iWidth += CFG.PADDING * 2;
		// The box sits two paddings past the mouse, clamped to the screen: with PADDING 8, width
		// 300, GAME_WIDTH 1280 and mouse x 1200, min(1216, 980) gives 980; a box wider than the
		// screen is pinned at 0.
		int iPosX = Math.max(0, Math.min(iMouseX + CFG.PADDING * 2, CFG.GAME_WIDTH - iWidth));
		int iPosY = Math.max(0, Math.min(iMouseY + CFG.PADDING * 2, CFG.GAME_HEIGHT - iHeight));
		Image pix = ImageManager.getImage(Images.pix255_255_255);
		sb.setColor(new Color(0.02f, 0.02f, 0.06f, 0.92f));
		pix.draw(sb, iPosX, iPosY - pix.getHeight(), iWidth, iHeight);
		sb.setColor(CFG.COLOR_FLAG_FRAME);
		// One-pixel lines mark the box's top and bottom edges.
		pix.draw(sb, iPosX, iPosY - pix.getHeight(), iWidth, 1);
		pix.draw(sb, iPosX, iPosY + iHeight - 1 - pix.getHeight(), iWidth, 1);
		// The batch colour goes back to white so the rows and later draws are not tinted.
		sb.setColor(Color.WHITE);
		int iY = iPosY + CFG.PADDING;
		for (MenuElement_Hover_v2_Element2 row : lRows) {
			row.draw(sb, iPosX + CFG.PADDING, iY);
			iY += row.getHeight();
		}
	}
}
