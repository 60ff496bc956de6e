/*
 * The invest-development dialog for a province of the player: a gold slider up to the gold that
 * lifts its development to the technology level, the development it would reach, Cancel and
 * Invest. Invest spends through DiplomacyManager.investDevelopment and refreshes the lists and the
 * top bar.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_InvestDevelopment extends SliderMenu {
	private static final int SLIDER = 1, CANCEL = 2, INVEST = 3;
	private final int iProvinceID;
	private final int iCivID;

	protected Menu_InGame_InvestDevelopment(int iProvinceID) {
		this.iProvinceID = iProvinceID;
		this.iCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
		int iWidth = CFG.BUTTON_WIDTH * 2;
		int iMaxGold = (int) Math.min(DiplomacyManager.invest_MaxDevelopment_Gold(iProvinceID, iCivID), CFG.game.getCiv(iCivID).getMoney());
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		lMenuElements.add(new Text("", -1, 0, 0, iWidth, CFG.BUTTON_HEIGHT * 2 / 3));
		lMenuElements.add(new Slider_BG(CFG.langManager.get("Gold") + ": ", CFG.PADDING, CFG.BUTTON_HEIGHT * 2 / 3, iWidth - CFG.PADDING * 2, CFG.BUTTON_HEIGHT * 2 / 3, 0, iMaxGold, iMaxGold));
		int iY = CFG.BUTTON_HEIGHT * 4 / 3 + CFG.PADDING;
		lMenuElements.add(new Button_Menu(CFG.langManager.get("Cancel"), -1, 0, iY, iWidth / 2, CFG.BUTTON_HEIGHT, true));
		lMenuElements.add(new Button_Menu(CFG.langManager.get("Invest"), -1, iWidth / 2, iY, iWidth - iWidth / 2, CFG.BUTTON_HEIGHT, true));
		initMenu(new SliderMenuTitle(CFG.langManager.get("InvestInDevelopment") + ": " + CFG.game.getProvince(iProvinceID).getName(), CFG.BUTTON_HEIGHT * 3 / 5, false, false),
				CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.GAME_HEIGHT / 3, iWidth, iY + CFG.BUTTON_HEIGHT, lMenuElements, true, true);
		updateDevelopmentText();
	}

	/** The development now and after investing the slider's gold. */
	private void updateDevelopmentText() {
		float fDevelopment = CFG.game.getProvince(iProvinceID).getDevelopmentLevel();
		float fAfter = Math.min(CFG.game.getCiv(iCivID).getTechnologyLevel(), fDevelopment + getMenuElement(SLIDER).getCurrent() / (float) DiplomacyManager.GOLD_PER_DEVELOPMENT);
		getMenuElement(0).setText(CFG.langManager.get("Development") + ": " + Math.round(fDevelopment * 100) / 100f + " -> " + Math.round(fAfter * 100) / 100f);
	}

	@Override
	protected void actionElement(int iID) {
		switch (iID) {
			case SLIDER:
				updateDevelopmentText();
				break;
			case CANCEL:
				setVisible(false);
				break;
			case INVEST:
				if (DiplomacyManager.investDevelopment(iProvinceID, iCivID, getMenuElement(SLIDER).getCurrent())) {
					setVisible(false);
					CFG.menuManager.updateInGame_TOP_All(iCivID);
					CFG.menuManager.updateInGame_ViewList();
					CFG.gameAction.updateInGame_ProvinceInfo();
				}
				break;
		}
	}
}
