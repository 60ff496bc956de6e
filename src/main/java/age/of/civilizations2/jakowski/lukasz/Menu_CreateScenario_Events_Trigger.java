/*
 * The scenario editor's trigger view: the conditions of the edited trigger of the scenario event,
 * each by its text (a click opens its editor), then one button per condition class that adds a new
 * condition of that class and opens its editor. Back returns to the game.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_Trigger extends SliderMenu {
	// The label keys of the add buttons, in the order of newCondition.
	private static final String[] CONDITION_KEYS = {"Economy", "Farm", "Happiness", "GuaranteeIndependence", "NeutralProvince", "OccupiedProvinces", "WatchTower"};

	protected Menu_CreateScenario_Events_Trigger() {
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();

		int posY = CFG.PADDING;
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		// Elements 1 to the number of conditions are the conditions, then come the add buttons.
		for (Event_Conditions condition : getConditions()) {
			lmenu.add(new Button_Menu(condition.getConditionText(), CFG.PADDING * 2, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
			posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING;
		}
		posY += CFG.PADDING;
		for (String sKey : CONDITION_KEYS) {
			lmenu.add(new Button_Menu("+ " + CFG.langManager.get(sKey), CFG.PADDING * 2, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
			posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING;
		}

		initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false),
				0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, lmenu);
		updateLanguage();
	}

	private static List<Event_Conditions> getConditions() {
		return CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions;
	}

	private static Event_Conditions newCondition(int i) {
		switch (i) {
			case 0: return new Event_Conditions_Economy();
			case 1: return new Event_Conditions_Farm();
			case 2: return new Event_Conditions_Happiness_Low();
			case 3: return new Event_Conditions_Independence();
			case 4: return new Event_Conditions_Neutral();
			case 5: return new Event_Conditions_OccupiedProvinces();
			default: return new Event_Conditions_WatchTower();
		}
	}

	@Override
	protected final void actionElement(int position) {
		if (position == 0) {
			onBackPressed();
			return;
		}
		if (position <= getConditions().size())
			CFG.eventsManager.iCreateEvent_EditConditionID = position - 1;
		else {
			getConditions().add(newCondition(position - getConditions().size() - 1));
			CFG.eventsManager.iCreateEvent_EditConditionID = getConditions().size() - 1;
		}
		getConditions().get(CFG.eventsManager.iCreateEvent_EditConditionID).editViewID();
	}

	@Override
	protected final void onBackPressed() {
		CFG.menuManager.setViewID(Menu.eINGAME);
		CFG.menuManager.setBackAnimation(true);
	}

	@Override
	protected void updateLanguage() {
		getMenuElement(0).setText(CFG.langManager.get("Done"));
		getTitle().setText(CFG.eventsManager.lCreateScenario_Event.sName);
	}
}
