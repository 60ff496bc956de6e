/*
 * Edits one low-happiness condition of the scenario event trigger being built: the join type
 * (AND, NOT or OR), the civilization, chosen in the civilization view, and the 0-100 % its
 * happiness must stay below, set with a slider.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_Cond_Happiness_Low extends Menu_CreateScenario_Events_Cond {

	protected Menu_CreateScenario_Events_Cond_Happiness_Low() {
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();
		int posY = addTypeRow(lmenu);
		lmenu.add(new Button_Menu(null, (int) (50 * CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING * 2;
		lmenu.add(new Slider_BG(0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT - CFG.PADDING * 2, 0, 100, getCondition().getValue()) {
			@Override
			protected String getDrawText() {
				return getText() + getCurrent() + "%";
			}
		});
		initEditor(lmenu);
	}

	@Override
	protected final void actionElement(int position) {
		if (actionTypeRow(position))
			return;
		if (position == 4)
			selectCiv(Event_SelectCivAction.SELECT_CIV);
		else if (position == 5)
			getCondition().setValue(getMenuElement(position).getCurrent());
	}

	@Override
	protected void updateLanguage() {
		updateTypeRowLanguage(CFG.langManager.get("Happiness"));
		getMenuElement(4).setText(getCivText(getCondition().getCivID()));
		getMenuElement(5).setText(CFG.langManager.get("Happiness") + " < ");
	}
}
