/*
 * A line of text; clickable, as init is told, unless setClickable(false) or a subclass's getClickable says not.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Text extends MenuElement {

	protected Text(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, int iHeight) {
		init(sText, iTextPositionX, iPosX, iPosY, iWidth, iHeight, true);
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
		CFG.drawText(sb, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - getTextWidth() / 2 : getTextPos()) + iTranslateX,
				getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(isActive));
	}
}
