/*
 * Edits one economy condition of the scenario event trigger being built (the edited trigger and
 * condition of CFG.eventsManager): the join type (AND, NOT or OR), the civilization, chosen in the
 * civilization view, and the economy the civilization's provinces must reach, set with a slider.
 * Every change is written into the condition at once; Save and back return to the trigger view.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_Cond_Economy extends SliderMenu {

	protected Menu_CreateScenario_Events_Cond_Economy() {
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();

		int posY = CFG.PADDING;
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		lmenu.add(newTypeButton(0, CFG.GAME_WIDTH / 3, posY, Event_Type.AND));
		lmenu.add(newTypeButton(CFG.GAME_WIDTH / 3, CFG.GAME_WIDTH / 3, posY, Event_Type.NOT));
		lmenu.add(newTypeButton(CFG.GAME_WIDTH - CFG.GAME_WIDTH / 3, CFG.GAME_WIDTH - CFG.GAME_WIDTH / 3 * 2, posY, Event_Type.OR));

		posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING;
		lmenu.add(new Button_Menu(null, (int) (50 * CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING * 2;
		lmenu.add(new Slider_BG(0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT - CFG.PADDING * 2, 0, 1000, getCondition().getValue()));

		initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false),
				0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, lmenu);
		updateLanguage();
	}

	/** The condition being edited. */
	private static Event_Conditions getCondition() {
		return CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID);
	}

	/** A button of the AND/NOT/OR row, highlighted while the condition has its type. */
	private static Button_Menu_LR_Line newTypeButton(int iPosX, int iWidth, int iPosY, final Event_Type eType) {
		return new Button_Menu_LR_Line(null, -1, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, true) {
			@Override
			protected Color getColor(boolean isChecked) {
				if (getCondition().conditionType == eType)
					return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
				return super.getColor(isChecked);
			}
		};
	}

	@Override
	protected final void actionElement(int position) {
		switch (position) {
			case 0: onBackPressed(); break;
			case 1:
			case 2:
			case 3:
				// Elements 1 to 3 are AND, NOT and OR, in the order of Event_Type.
				getCondition().conditionType = Event_Type.values()[position - 1];
				CFG.toast.setInView(getMenuElement(position).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
				break;
			case 4:
				CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_CIV;
				CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV);
				break;
			case 5:
				getCondition().setValue(getMenuElement(position).getCurrent());
				break;
		}
	}

	@Override
	protected final void onBackPressed() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
		CFG.menuManager.setBackAnimation(true);
	}

	@Override
	protected void updateLanguage() {
		getMenuElement(0).setText(CFG.langManager.get("Save"));
		getMenuElement(1).setText(CFG.langManager.get("AND"));
		getMenuElement(2).setText(CFG.langManager.get("NOT"));
		getMenuElement(3).setText(CFG.langManager.get("OR"));
		getMenuElement(4).setText(getCondition().getCivID() > 0 && getCondition().getCivID() < CFG.game.getCivsSize()
				? CFG.langManager.get("Civilization") + ": " + CFG.game.getCiv(getCondition().getCivID()).getCivName()
				: CFG.langManager.get("SelectCivilization"));
		getMenuElement(5).setText(CFG.langManager.get("Economy") + ": ");
		getTitle().setText(CFG.langManager.get("Economy"));
	}
}
