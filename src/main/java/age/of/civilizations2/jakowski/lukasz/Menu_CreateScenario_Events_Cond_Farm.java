/*
 * Edits one farm condition of the scenario event trigger being built: the join type (AND, NOT or
 * OR), the provinces, chosen in the province view, and whether they must have a farm built
 * (value 0, ticked) or none (value 1).
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_Cond_Farm extends Menu_CreateScenario_Events_Cond {

	protected Menu_CreateScenario_Events_Cond_Farm() {
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();
		int posY = addTypeRow(lmenu);
		lmenu.add(new Button_Menu(null, (int) (50 * CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING;
		lmenu.add(new Button_Menu(null, (int) (50 * CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true, getCondition().getValue() == 0) {
			@Override
			protected boolean getCheckboxState() {
				return getCondition().getValue() == 0;
			}
		});
		initEditor(lmenu);
	}

	@Override
	protected final void actionElement(int position) {
		if (actionTypeRow(position))
			return;
		if (position == 4) {
			CFG.game.getSelectedProvinces().clearSelectedProvinces();
			for (int i = 0; i < getCondition().getProvinces().size(); i++)
				CFG.game.getSelectedProvinces().addProvince(getCondition().getProvinces().get(i));
			CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_PROVINCES;
			CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES);
		} else if (position == 5)
			getCondition().setValue(getCondition().getValue() == 0 ? 1 : 0);
	}

	@Override
	protected void updateLanguage() {
		updateTypeRowLanguage(CFG.langManager.get("Farm"));
		getMenuElement(4).setText(CFG.langManager.get("SelectProvinces") + ": " + getCondition().getProvinces().size());
		getMenuElement(5).setText(CFG.langManager.get("Built"));
	}
}
