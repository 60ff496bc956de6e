/*
 * The build-farm dialog for one province of the player: the farm to be built, its cost in gold
 * and move points, Cancel and Build. Build pays and puts the farm under construction.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_BuildFarm extends SliderMenu {
	/**
	 * The province the dialog builds in. The Build button's clickable check reads it through the
	 * enclosing instance, so it checks the same province as the build itself.
	 */
	private final int iProvinceID;

	protected Menu_InGame_BuildFarm(final int iProvinceID) {
		this.iProvinceID = iProvinceID;
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		// iWidth is twice the civilization info width, and iButtonW splits it into two buttons
		// with padding. For example, a width of 150 and padding of 5 give iWidth 300 and buttons
		// 140 wide at x 5 and x 155.
		int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2, iY = 0;
		int iButtonW = iWidth / 2 - CFG.PADDING * 2;

		// The header names the next farm level, getLevelOfFarm() + 1, so a province at level 1
		// shows the name of the level-2 farm.
		lMenuElements.add(new Button_Build_Building_Destroy(CFG.game.getProvince(iProvinceID).getName(), CFG.langManager.get("BuildFarm") + ": " + CFG.langManager.get(BuildingsManager.getFarm_Name(CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1)), Images.b_farm, 0, iY, iWidth, false));
		iY += lMenuElements.get(0).getHeight();
		Text cost = new Text(CFG.langManager.get("Gold") + ": " + BuildingsManager.getFarm_BuildCost(iProvinceID) + ", " + CFG.langManager.get("MovementPoints") + ": " + BuildingsManager.MOVE_POINTS_COST, -1, 0, iY, iWidth, CFG.BUTTON_HEIGHT / 2);
		cost.setClickable(false);
		lMenuElements.add(cost);
		iY += cost.getHeight() + CFG.PADDING;

		lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING, iY, iButtonW, true));
		// Build is clickable only while canAffordFarm holds for the player whose turn it is. The
		// check runs on every query, so the button follows changes in gold or move points.
		lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Build"), -1, iWidth / 2 + CFG.PADDING, iY, iButtonW, true) {
			@Override
			protected boolean getClickable() {
				return BuildingsManager.canAffordFarm(Menu_InGame_BuildFarm.this.iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			}
		});
		// Build is element 3, and its height closes the layout; the final iY becomes the dialog's
		// height.
		iY += lMenuElements.get(3).getHeight() + CFG.PADDING;

		initMenu(new SliderMenuTitle(CFG.langManager.get("BuildFarm"), CFG.BUTTON_HEIGHT * 3 / 5, false, false), CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.BUTTON_HEIGHT * 2, iWidth, iY, lMenuElements, true, true);
	}

	/** The last element builds, the one before it cancels. */
	@Override
	protected void actionElement(int iID) {
		if (iID == getMenuElementsSize() - 1) {
			// The toast and the province info refresh only when buildFarm reports success. The top
			// bar refreshes and the dialog closes in either case.
			if (BuildingsManager.buildFarm(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
				CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
				CFG.gameAction.updateInGame_ProvinceInfo();
			}
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		} else if (iID == getMenuElementsSize() - 2)
			setVisible(false);
	}
}
