/*
 * One row of a tooltip: its cells side by side. The list is copied, as callers clear and refill
 * theirs for the next row.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class MenuElement_Hover_v2_Element2 {
	protected final List<MenuElement_Hover_v2_Element> lCells;

	protected MenuElement_Hover_v2_Element2(List<? extends MenuElement_Hover_v2_Element> lCells) {
		this.lCells = new ArrayList<MenuElement_Hover_v2_Element>(lCells);
	}

	protected String getText() {
		StringBuilder sText = new StringBuilder();
		for (MenuElement_Hover_v2_Element cell : lCells)
			sText.append(cell.getText());
		return sText.toString();
	}

	protected int getWidth() {
		int iWidth = 0;
		for (MenuElement_Hover_v2_Element cell : lCells)
			iWidth += cell.getWidth();
		return iWidth;
	}

	protected int getHeight() {
		int iHeight = CFG.TEXT_HEIGHT;
		for (MenuElement_Hover_v2_Element cell : lCells)
			iHeight = Math.max(iHeight, cell.getHeight());
		return iHeight + CFG.PADDING / 2;
	}

	protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
		for (MenuElement_Hover_v2_Element cell : lCells) {
			cell.draw(sb, iPosX, iPosY, getHeight());
			iPosX += cell.getWidth();
		}
	}
}
