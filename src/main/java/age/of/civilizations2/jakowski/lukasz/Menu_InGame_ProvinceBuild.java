/*
 * The province build panel, at the bottom left: the active province's farm, workshop and supply
 * levels; for the player's own province a Destroy button beside each built one and Build farm
 * where the terrain allows a farm and none is being built.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_ProvinceBuild extends SliderMenu {
	protected static final int WIDTH = 320;
	private static final int BUTTON_W = 100;

	protected Menu_InGame_ProvinceBuild() {
		final int iProvinceID = CFG.game.getActiveProvinceID();
		Province province = CFG.game.getProvince(iProvinceID);
		int iPlayerCivID = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
		boolean bOwn = province.getCivID() == iPlayerCivID;
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		int iRowH = CFG.BUTTON_HEIGHT * 3 / 4, iY = CFG.PADDING;

		iY = addBuildingRow(lMenuElements, BuildingsManager.getFarm_Name(province.getLevelOfFarm()), province.getLevelOfFarm(), bOwn, iY, iRowH,
				new Button_Menu(CFG.langManager.get("Destroy"), -1, WIDTH - BUTTON_W - CFG.PADDING, iY, BUTTON_W, iRowH, true) {
					@Override
					protected void actionElement(int iID) {
						CFG.menuManager.rebuildInGame_DestroyFarm(iProvinceID);
					}
				});
		iY = addBuildingRow(lMenuElements, BuildingsManager.getWorkshop_Name(province.getLevelOfWorkshop()), province.getLevelOfWorkshop(), bOwn, iY, iRowH,
				new Button_Menu(CFG.langManager.get("Destroy"), -1, WIDTH - BUTTON_W - CFG.PADDING, iY, BUTTON_W, iRowH, true) {
					@Override
					protected void actionElement(int iID) {
						CFG.menuManager.rebuildInGame_DestroyWorkshop(iProvinceID);
					}
				});
		iY = addBuildingRow(lMenuElements, BuildingsManager.getSupply_Name(province.getLevelOfSupply()), province.getLevelOfSupply(), bOwn, iY, iRowH,
				new Button_Menu(CFG.langManager.get("Destroy"), -1, WIDTH - BUTTON_W - CFG.PADDING, iY, BUTTON_W, iRowH, true) {
					@Override
					protected void actionElement(int iID) {
						CFG.menuManager.rebuildInGame_DestroySupply(iProvinceID);
					}
				});

		if (bOwn && BuildingsManager.canBuildFarm_Terrain(iProvinceID) && CFG.game.getCiv(iPlayerCivID).isInConstruction(iProvinceID, ConstructionType.FARM) <= 0) {
			lMenuElements.add(new Button_Menu(CFG.langManager.get("BuildFarm"), -1, CFG.PADDING, iY, WIDTH - CFG.PADDING * 2, iRowH, true) {
				@Override
				protected void actionElement(int iID) {
					CFG.menuManager.rebuildInGame_BuildFarm(iProvinceID);
				}
			});
			iY += iRowH + CFG.PADDING;
		}

		initMenu(new SliderMenuTitle(province.getName(), CFG.BUTTON_HEIGHT / 2, false, false), 0, CFG.GAME_HEIGHT - 260, WIDTH, iY, lMenuElements, true, true);
	}

	/** A building's name and level, not clickable, and its Destroy button beside it when it is built in the player's province; returns the next row's y. */
	private int addBuildingRow(List<MenuElement> lMenuElements, String sNameKey, int iLevel, boolean bOwn, int iY, int iRowH, Button_Menu destroy) {
		Text text = new Text(CFG.langManager.get(sNameKey) + ": " + iLevel, CFG.PADDING, 0, iY, WIDTH - BUTTON_W, iRowH);
		text.setClickable(false);
		lMenuElements.add(text);
		if (bOwn && iLevel > 0)
			lMenuElements.add(destroy);
		return iY + iRowH + CFG.PADDING;
	}
}
