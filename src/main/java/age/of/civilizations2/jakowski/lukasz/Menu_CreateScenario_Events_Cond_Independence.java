/*
 * Edits one independence condition of the scenario event trigger being built: the join type
 * (AND, NOT or OR), the civilization that guarantees and the one guaranteed, each chosen in the
 * civilization view.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_Cond_Independence extends Menu_CreateScenario_Events_Cond {

	protected Menu_CreateScenario_Events_Cond_Independence() {
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();
		int posY = addTypeRow(lmenu);
		lmenu.add(new Button_Menu(null, (int) (50 * CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING;
		lmenu.add(new Button_Menu(null, (int) (50 * CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		initEditor(lmenu);
	}

	@Override
	protected final void actionElement(int position) {
		if (actionTypeRow(position))
			return;
		// The second civilization: the picker writes it with setCivID2.
		selectCiv(position == 4 ? Event_SelectCivAction.SELECT_CIV : Event_SelectCivAction.SELECT_CIV2);
	}

	@Override
	protected void updateLanguage() {
		updateTypeRowLanguage(CFG.langManager.get("GuaranteeIndependence"));
		getMenuElement(4).setText(getCivText(getCondition().getCivID()));
		getMenuElement(5).setText(getCivText(getCondition().getCivID2()));
	}
}
