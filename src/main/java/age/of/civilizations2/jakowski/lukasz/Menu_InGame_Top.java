/*
 * The top bar of the in-game view: the civilization's flag and name, its gold, move points,
 * diplomacy points (kept in tenths, shown as 2.5), the date, and the End turn button.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Top extends SliderMenu {
	protected static final int HEIGHT = 32;

	/**
	 * iCivID is final because the name element's draw reads it every frame, so the flag is fetched
	 * anew from the civilization on each draw.
	 */
	protected Menu_InGame_Top(final int iCivID) {
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		Civilization civ = CFG.game.getCiv(iCivID);
		// Each figure advances iX by one BUTTON_WIDTH: name at 0, gold at 1×, move points at 2×,
		// diplomacy at 3× and the date at 4×. End turn is pinned to the right edge instead.
		int iX = 0;
		lMenuElements.add(new Text(civ.getCivName(), CFG.CIV_FLAG_WIDTH + CFG.PADDING * 2, iX, 0, CFG.BUTTON_WIDTH, HEIGHT) {
			@Override
			protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
				Image flag = CFG.game.getCiv(iCivID).getFlag();
				flag.draw(sb, getPosX() + CFG.PADDING + iTranslateX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - flag.getHeight() + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				super.draw(sb, iTranslateX, iTranslateY, isActive, isHovered);
			}

			@Override
			protected Color getColor(boolean isActive) {
				// The name always uses the active colour, whatever isActive is.
				return CFG.COLOR_TEXT_CIV_NAME_ACTIVE;
			}
		});
		iX += CFG.BUTTON_WIDTH;
		// Each figure's text is fixed when the bar is built, so the shown values do not change
		// until a new bar is constructed.
		lMenuElements.add(newFigure(CFG.langManager.get("Gold") + ": " + civ.getMoney(), iX, CFG.COLOR_INGAME_GOLD));
		iX += CFG.BUTTON_WIDTH;
		lMenuElements.add(newFigure(CFG.langManager.get("MovementPoints") + ": " + civ.getMovePoints(), iX, Color.WHITE));
		iX += CFG.BUTTON_WIDTH;
		// Integer division and remainder split the tenths, so 25 shows "2.5" and 7 shows "0.7".
		lMenuElements.add(newFigure(CFG.langManager.get("DiplomacyPoints") + ": " + civ.getDiplomacyPoints() / 10 + "." + civ.getDiplomacyPoints() % 10, iX, Color.WHITE));
		iX += CFG.BUTTON_WIDTH;
		lMenuElements.add(newFigure(Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID), iX, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// End turn must stay the last element added, because actionElement finds it as
		// getMenuElementsSize() - 1.
		lMenuElements.add(new Button(CFG.langManager.get("EndTurn"), -1, CFG.GAME_WIDTH - CFG.BUTTON_WIDTH, 0, CFG.BUTTON_WIDTH, HEIGHT, true));
		initMenu(new SliderMenuTitle("", 0, false, false), 0, 0, CFG.GAME_WIDTH, HEIGHT, lMenuElements, true, false);
	}

	/**
	 * Figures have one fixed colour and are never clickable, so a click on them does not reach End
	 * turn's handling.
	 */
	private Text newFigure(String sText, int iPosX, final Color color) {
		return new Text(sText, CFG.PADDING, iPosX, 0, CFG.BUTTON_WIDTH, HEIGHT) {
			@Override
			protected Color getColor(boolean isActive) {
				return color;
			}

			@Override
			protected boolean getClickable() {
				return false;
			}
		};
	}

	@Override
	protected void actionElement(int iID) {
		// Clicks on End turn outside the INPUT_ORDERS turn state do nothing.
		if (iID == getMenuElementsSize() - 1 && CFG.gameAction.getActiveTurnState() == Game_Action.TurnStates.INPUT_ORDERS)
			CFG.gameAction.endTurn();
	}
}
