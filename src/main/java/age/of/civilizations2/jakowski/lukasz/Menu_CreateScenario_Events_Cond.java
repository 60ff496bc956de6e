/*
 * What the Economy, Farm, Happiness_Low and Independence condition editors share: Save and the
 * AND/NOT/OR row (elements 0 to 3) for the condition being edited (the edited trigger and condition
 * of CFG.eventsManager), and the way back to the trigger view. Every change is written into the
 * condition at once.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.List;

abstract class Menu_CreateScenario_Events_Cond extends SliderMenu {

	/** Adds Save and the AND/NOT/OR row; returns the y below them. */
	protected static int addTypeRow(List<MenuElement> lmenu) {
		int posY = CFG.PADDING;
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		lmenu.add(newTypeButton(0, CFG.GAME_WIDTH / 3, posY, Event_Type.AND));
		lmenu.add(newTypeButton(CFG.GAME_WIDTH / 3, CFG.GAME_WIDTH / 3, posY, Event_Type.NOT));
		lmenu.add(newTypeButton(CFG.GAME_WIDTH / 3 * 2, CFG.GAME_WIDTH - CFG.GAME_WIDTH / 3 * 2, posY, Event_Type.OR));
		return posY + CFG.BUTTON_HEIGHT + CFG.PADDING;
	}

	protected void initEditor(List<MenuElement> lmenu) {
		initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false),
				0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, lmenu);
		updateLanguage();
	}

	/** The condition being edited. */
	protected static Event_Conditions getCondition() {
		return CFG.eventsManager.getEditCondition();
	}

	/** A button of the AND/NOT/OR row, highlighted while the condition has its type. */
	private static Button_Menu_LR_Line newTypeButton(int iPosX, int iWidth, int iPosY, final Event_Type eType) {
		return new Button_Menu_LR_Line(null, -1, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, true) {
			@Override
			protected Color getColor(boolean isActive) {
				if (getCondition().conditionType == eType)
					return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
				return super.getColor(isActive);
			}
		};
	}

	/** Save, or a type of the AND/NOT/OR row; false for the editor's own elements. */
	protected boolean actionTypeRow(int position) {
		if (position == 0)
			onBackPressed();
		else if (position <= 3) {
			// Elements 1 to 3 are AND, NOT and OR, in the order of Event_Type.
			getCondition().conditionType = Event_Type.values()[position - 1];
			CFG.toast.setInView(getMenuElement(position).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
		}
		return position <= 3;
	}

	/** Opens the civilization picker for the condition's first civilization, or for its second. */
	protected static void selectCiv(Event_SelectCivAction eSelectCivAction) {
		CFG.eventsManager.eSelectCivAction = eSelectCivAction;
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV);
	}

	@Override
	protected final void onBackPressed() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
		CFG.menuManager.setBackAnimation(true);
	}

	protected void updateTypeRowLanguage(String sTitle) {
		getMenuElement(0).setText(CFG.langManager.get("Save"));
		getMenuElement(1).setText(CFG.langManager.get("AND"));
		getMenuElement(2).setText(CFG.langManager.get("NOT"));
		getMenuElement(3).setText(CFG.langManager.get("OR"));
		getTitle().setText(sTitle);
	}

	protected static String getCivText(int iCivID) {
		return iCivID > 0 && iCivID < CFG.game.getCivsSize()
				? CFG.langManager.get("Civilization") + ": " + CFG.game.getCiv(iCivID).getCivName()
				: CFG.langManager.get("SelectCivilization");
	}
}
