/*
 * The scenario editor's province picker: a toggle per province on the game's selected provinces
 * (the editor filled them from the edited condition before opening this view). Save and back
 * write the selection into the edited condition and return to that condition's editor.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_SelectProvinces extends SliderMenu {

	protected Menu_CreateScenario_Events_SelectProvinces() {
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();

		int posY = CFG.PADDING;
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		// Element i + 1 toggles province i.
		for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
			final int iProvinceID = i;
			lmenu.add(new Button_Menu(CFG.game.getProvince(i).getName(), CFG.PADDING * 2, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true, CFG.game.getSelectedProvinces().isSelected(i)) {
				@Override
				protected boolean getCheckboxState() {
					return CFG.game.getSelectedProvinces().isSelected(iProvinceID);
				}
			});
			posY += lmenu.get(lmenu.size() - 1).getHeight() + CFG.PADDING;
		}

		initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false),
				0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, lmenu);
		updateLanguage();
	}

	@Override
	protected final void actionElement(int position) {
		if (position == 0) {
			onBackPressed();
			return;
		}
		if (CFG.game.getSelectedProvinces().isSelected(position - 1))
			CFG.game.getSelectedProvinces().removeProvince(position - 1);
		else
			CFG.game.getSelectedProvinces().addProvince(position - 1);
	}

	@Override
	protected final void onBackPressed() {
		Event_Conditions condition = CFG.eventsManager.getEditCondition();
		condition.setProvinces(CFG.game.getSelectedProvinces().getProvinces());
		condition.editViewID();
		CFG.menuManager.setBackAnimation(true);
	}

	@Override
	protected void updateLanguage() {
		getMenuElement(0).setText(CFG.langManager.get("Save"));
		getTitle().setText(CFG.langManager.get("SelectProvinces"));
	}
}
