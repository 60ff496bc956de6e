/*
 * The details of one war (WAR_ID, an index into the game's wars): the start date, the attackers on
 * the left and the defenders on the right, each with its flag and name, and a close button.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_WarDetails extends SliderMenu {
	/**
	 * WAR_ID must be set before the menu is built; it is read only in the constructor.
	 */
	protected static int WAR_ID = 0;
	protected static final int WIDTH = 360;

	protected Menu_InGame_WarDetails() {
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		Game.War war = CFG.game.getWar(WAR_ID);
		// Each row is as tall as a flag plus padding above and below.
		int iRowHeight = CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2;
		Text date = new Text(CFG.langManager.get("Since") + " " + Game_Calendar.getDate_ByTurnID(war.iTurnID), -1, 0, 0, WIDTH, iRowHeight);
		date.setClickable(false);
		lMenuElements.add(date);
		// The close button goes below the longer column. With 3 attackers and 1 defender, iSides
		// is 3 and Close sits at y = iRowHeight × 4.
		int iSides = Math.max(war.lAttackers.size(), war.lDefenders.size());
		// Rows start at index 1 because row 0 is the date. Attackers sit at x 0 and defenders at x
		// WIDTH / 2, each column half the width.
		for (int i = 0; i < war.lAttackers.size(); i++)
			lMenuElements.add(newCiv(war.lAttackers.get(i), 0, iRowHeight * (i + 1), iRowHeight));
		for (int i = 0; i < war.lDefenders.size(); i++)
			lMenuElements.add(newCiv(war.lDefenders.get(i), WIDTH / 2, iRowHeight * (i + 1), iRowHeight));
		int iPosY = iRowHeight * (iSides + 1);
		lMenuElements.add(new Button_Menu(CFG.langManager.get("Close"), -1, 0, iPosY, WIDTH, CFG.BUTTON_HEIGHT, true));
		int iHeight = iPosY + CFG.BUTTON_HEIGHT;
		// The dialog is centred in the area left of the outliner. For example, a game width of
		// 1280 gives (1280 - 300) / 2 - 180 = 310.
		initMenu(new SliderMenuTitle(CFG.langManager.get("War"), CFG.BUTTON_HEIGHT / 2, false, false),
				(CFG.GAME_WIDTH - Menu_InGame_Outliner.WIDTH) / 2 - WIDTH / 2, CFG.GAME_HEIGHT / 2 - iHeight / 2, WIDTH, iHeight, lMenuElements, true, true);
	}

	/** A civilization's flag and name. */
	private Text newCiv(final int iCivID, int iPosX, int iPosY, int iHeight) {
		Text civ = new Text(CFG.game.getCiv(iCivID).getCivName(), CFG.CIV_FLAG_WIDTH + CFG.PADDING * 2, iPosX, iPosY, WIDTH / 2, iHeight) {
			@Override
			protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
				Image flag = CFG.game.getCiv(iCivID).getFlag();
				flag.draw(sb, getPosX() + CFG.PADDING + iTranslateX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - flag.getHeight() + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				// The flag_rect overlay is drawn at the flag's top-left corner, without the
				// image-height offset that the flag itself uses.
				ImageManager.getImage(Images.flag_rect).draw(sb, getPosX() + CFG.PADDING + iTranslateX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY);
				super.draw(sb, iTranslateX, iTranslateY, isActive, isHovered);
			}
		};
		// Civilization rows are not clickable, so only the close button reacts.
		civ.setClickable(false);
		return civ;
	}

	@Override
	protected void actionElement(int iID) {
		// Elements run date, attackers, defenders, then Close, so Close is always the last index.
		if (iID == getMenuElementsSize() - 1)
			CFG.menuManager.setVisibleInGame_WarDetails(false);
	}
}
