/*
 * The scenario editor's civilization picker: a button per civilization but neutral. A click
 * writes the civilization into the edited condition (its second civilization when
 * eSelectCivAction is SELECT_CIV2) and returns to the condition's editor; back returns unchanged.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_SelectCiv extends SliderMenu {

	protected Menu_CreateScenario_Events_SelectCiv() {
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();

		int posY = CFG.PADDING;
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		// Element i is civilization i.
		for (int i = 1; i < CFG.game.getCivsSize(); i++) {
			lmenu.add(new Button_Menu(CFG.game.getCiv(i).getCivName(), CFG.PADDING * 2, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
			posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING;
		}

		initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false),
				0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, lmenu);
		updateLanguage();
	}

	@Override
	protected final void actionElement(int position) {
		if (position > 0) {
			Event_Conditions condition = CFG.eventsManager.getEditCondition();
			if (CFG.eventsManager.eSelectCivAction == Event_SelectCivAction.SELECT_CIV2)
				condition.setCivID2(position);
			else
				condition.setCivID(position);
		}
		onBackPressed();
	}

	@Override
	protected final void onBackPressed() {
		CFG.eventsManager.getEditCondition().editViewID();
		CFG.menuManager.setBackAnimation(true);
	}

	@Override
	protected void updateLanguage() {
		getMenuElement(0).setText(CFG.langManager.get("Cancel"));
		getTitle().setText(CFG.langManager.get("SelectCivilization"));
	}
}
