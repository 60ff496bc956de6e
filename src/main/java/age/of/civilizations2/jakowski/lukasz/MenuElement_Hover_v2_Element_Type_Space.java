/*
 * An empty tooltip cell that makes a gap between rows.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class MenuElement_Hover_v2_Element_Type_Space extends MenuElement_Hover_v2_Element_Type {
	@Override
	protected int getWidth() {
		return 0;
	}

	@Override
	protected int getHeight() {
		return CFG.PADDING / 2;
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY, int iRowHeight) {
	}
}
