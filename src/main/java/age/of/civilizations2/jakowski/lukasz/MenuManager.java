/*
 * The menus on screen. The in-game view keeps its menus in fixed slots, drawn in slot order, the
 * last on top; an editor view is a single full-screen menu made anew each time it opens. Mouse
 * input goes to the topmost menu under the pointer.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class MenuManager {
	protected static final int INGAME_TOP = 0;
	protected static final int INGAME_OUTLINER = 1;
	protected static final int INGAME_MESSAGES = 2;
	protected static final int INGAME_VIEW_LIST = 3;
	protected static final int INGAME_PROVINCE_BUILD = 4;
	protected static final int INGAME_WAR_DETAILS = 5;
	protected static final int INGAME_DIALOG = 6;
	private final SliderMenu[] inGameMenus = new SliderMenu[7];

	private Menu eViewID = Menu.eINGAME;
	private SliderMenu viewMenu = null;

	private SliderMenu hoveredMenu = null;
	private MenuElement hoveredElement = null;
	private SliderMenu pressedMenu = null;
	private int iPressedElement = -1;
	private int iMouseX, iMouseY;

	protected MenuManager() {
		rebuildInGame();
	}

	/** Builds the in-game menus anew from the game's state. */
	protected void rebuildInGame() {
		updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		rebuildInGame_Outliner();
		rebuildInGame_Messages();
		updateInGame_ViewList();
	}

	protected SliderMenu getInGameMenu(int iSlot) {
		return inGameMenus[iSlot];
	}

	protected void setInGameMenu(int iSlot, SliderMenu menu) {
		inGameMenus[iSlot] = menu;
	}

	protected boolean getInGame_ProvinceBuild_Visible() {
		return inGameMenus[INGAME_PROVINCE_BUILD] != null && inGameMenus[INGAME_PROVINCE_BUILD].getVisible();
	}

	/** The build panel of the active province; rebuild makes it anew from the province's state. */
	protected void setVisible_InGame_ProvinceBuild(boolean visible, boolean rebuild) {
		if (visible && (rebuild || inGameMenus[INGAME_PROVINCE_BUILD] == null))
			setInGameMenu(INGAME_PROVINCE_BUILD, new Menu_InGame_ProvinceBuild());
		if (inGameMenus[INGAME_PROVINCE_BUILD] != null)
			inGameMenus[INGAME_PROVINCE_BUILD].setVisible(visible);
	}

	protected void rebuildInGame_DestroyFarm(int iProvinceID) {
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_Destroy_Farm(iProvinceID));
	}

	protected void rebuildInGame_DestroyWorkshop(int iProvinceID) {
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_Destroy_Workshop(iProvinceID));
	}

	protected void rebuildInGame_DestroySupply(int iProvinceID) {
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_Destroy_Supply(iProvinceID));
	}

	protected void rebuildInGame_BuildFarm(int iProvinceID) {
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_BuildFarm(iProvinceID));
	}

	/** The top bar: the civilization's flag and name, gold, points, the date and End turn. */
	protected void updateInGame_TOP_All(int iCivID) {
		setInGameMenu(INGAME_TOP, new Menu_InGame_Top(iCivID));
	}

	/** The outliner: the game's diplomacy entries, newest first. */
	protected void rebuildInGame_Outliner() {
		setInGameMenu(INGAME_OUTLINER, new Menu_InGame_Outliner());
	}

	/** The details of the war Menu_InGame_WarDetails.WAR_ID, shown. */
	protected void rebuildInGame_WarDetails() {
		setInGameMenu(INGAME_WAR_DETAILS, new Menu_InGame_WarDetails());
	}

	protected boolean getVisibleInGame_WarDetails() {
		return getInGameMenu(INGAME_WAR_DETAILS) != null && getInGameMenu(INGAME_WAR_DETAILS).getVisible();
	}

	protected void setVisibleInGame_WarDetails(boolean bVisible) {
		if (getInGameMenu(INGAME_WAR_DETAILS) != null)
			getInGameMenu(INGAME_WAR_DETAILS).setVisible(bVisible);
	}

	/** The inbox: the current player's notices. */
	protected void rebuildInGame_Messages() {
		setInGameMenu(INGAME_MESSAGES, new Menu_InGame_Messages());
	}

	/** The provinces of the active province's civilization, by development. */
	protected void rebuildInGame_View_Development() {
		setInGameMenu(INGAME_VIEW_LIST, new Menu_InGame_View_Development());
		getInGameMenu(INGAME_VIEW_LIST).setVisible(true);
	}

	/** The provinces of the active province's civilization, by growth rate. */
	protected void rebuildInGame_View_GrowthRate() {
		setInGameMenu(INGAME_VIEW_LIST, new Menu_InGame_View_GrowthRate());
		getInGameMenu(INGAME_VIEW_LIST).setVisible(true);
	}

	/** Builds the open province list anew, so that it shows the provinces' values now. */
	protected void updateInGame_ViewList() {
		SliderMenu menu = getInGameMenu(INGAME_VIEW_LIST);
		if (menu instanceof Menu_InGame_View_Development && menu.getVisible())
			rebuildInGame_View_Development();
		else if (menu instanceof Menu_InGame_View_GrowthRate && menu.getVisible())
			rebuildInGame_View_GrowthRate();
	}

	protected void rebuildInGame_InvestDevelopment(int iProvinceID) {
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_InvestDevelopment(iProvinceID));
	}

	/** The proposal dialogs, each opened for the civilization it is about. */
	protected void rebuildInGame_DefensivePact(int iCivID) {
		CFG.iActiveCivInfo = iCivID;
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_DefensivePact(iCivID));
	}

	protected void rebuildInGame_NonAggressionPact(int iCivID) {
		CFG.iActiveCivInfo = iCivID;
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_NonAggressionPact(iCivID));
	}

	protected void rebuildInGame_MilitaryAccess_Give(int iCivID) {
		CFG.iActiveCivInfo = iCivID;
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_MilitaryAccess_Give(iCivID));
	}

	protected void rebuildInGame_ProclaimIndependence(int iCivID) {
		CFG.iActiveCivInfo = iCivID;
		setInGameMenu(INGAME_DIALOG, new Menu_InGame_ProclaimIndependence(iCivID));
	}

	protected Menu getViewID() {
		return eViewID;
	}

	protected void setViewID(Menu eViewID) {
		this.eViewID = eViewID;
		viewMenu = eViewID == Menu.eINGAME ? null : createViewMenu(eViewID);
		if (eViewID == Menu.eINGAME)
			rebuildInGame();
		hoveredElement = null;
		pressedMenu = null;
	}

	/** The menu of an editor view. */
	private SliderMenu createViewMenu(Menu eViewID) {
		switch (eViewID) {
			case eCREATE_SCENARIO_EVENTS_TRIGGER:
				return new Menu_CreateScenario_Events_Trigger();
			case eCREATE_SCENARIO_EVENTS_SELECT_CIV:
				return new Menu_CreateScenario_Events_SelectCiv();
			case eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES:
				return new Menu_CreateScenario_Events_SelectProvinces();
			case eCREATE_SCENARIO_EVENTS_COND_ECONOMY:
				return new Menu_CreateScenario_Events_Cond_Economy();
			case eCREATE_SCENARIO_EVENTS_COND_FARM:
				return new Menu_CreateScenario_Events_Cond_Farm();
			case eCREATE_SCENARIO_EVENTS_COND_HAPPINESS_LOW:
				return new Menu_CreateScenario_Events_Cond_Happiness_Low();
			case eCREATE_SCENARIO_EVENTS_COND_INDEPENDENCE:
				return new Menu_CreateScenario_Events_Cond_Independence();
			case eCREATE_SCENARIO_EVENTS_COND_NEUTRAL:
				return new Menu_CreateScenario_Events_Cond_Neutral();
			case eCREATE_SCENARIO_EVENTS_COND_OCCUPIED_PROVINCES:
				return new Menu_CreateScenario_Events_Cond_OccupiedProvinces();
			case eCREATE_SCENARIO_EVENTS_COND_WATCHTOWER:
				return new Menu_CreateScenario_Events_Cond_WatchTower();
			default:
				return null;
		}
	}

	protected SliderMenu getViewMenu() {
		return viewMenu;
	}

	/** The editor's views change without an animation, so the request is not kept. */
	protected void setBackAnimation(boolean bBackAnimation) {
	}

	/** The visible menus of the view, bottom first. */
	protected List<SliderMenu> getMenus() {
		List<SliderMenu> lMenus = new ArrayList<SliderMenu>();
		if (eViewID != Menu.eINGAME) {
			if (viewMenu != null)
				lMenus.add(viewMenu);
			return lMenus;
		}
		for (SliderMenu menu : inGameMenus)
			if (menu != null && menu.getVisible())
				lMenus.add(menu);
		return lMenus;
	}

	protected void draw(SpriteBatch sb) {
		for (SliderMenu menu : getMenus()) {
			menu.draw(sb, 0, 0, menu == hoveredMenu);
			menu.drawTitle(sb, 0, 0);
		}
		if (hoveredElement != null && hoveredElement.getVisible() && hoveredElement.getMenuElementHover() != null)
			hoveredElement.getMenuElementHover().draw(sb, iMouseX, iMouseY);
	}

	private SliderMenu getMenuAt(int iX, int iY) {
		List<SliderMenu> lMenus = getMenus();
		for (int i = lMenus.size() - 1; i >= 0; i--)
			if (lMenus.get(i).contains(iX, iY))
				return lMenus.get(i);
		return null;
	}

	protected void onMouseMoved(int iX, int iY) {
		iMouseX = iX;
		iMouseY = iY;
		SliderMenu menu = getMenuAt(iX, iY);
		int iElement = menu == null ? -1 : menu.getElementAt(iX, iY);
		MenuElement element = iElement < 0 ? null : menu.getMenuElement(iElement);
		if (element != hoveredElement) {
			if (hoveredElement != null)
				hoveredElement.setIsHovered(false);
			if (element != null) {
				element.setIsHovered(true);
				element.buildElementHover();
			}
			hoveredElement = element;
		}
		hoveredMenu = menu;
	}

	/** A click: the element's sound, a slider takes the pointer's x, then the menu's action. */
	protected boolean onTouchDown(int iX, int iY) {
		SliderMenu menu = getMenuAt(iX, iY);
		if (menu == null)
			return false;
		int iElement = menu.getElementAt(iX, iY);
		if (iElement >= 0 && menu.getMenuElement(iElement).getClickable()) {
			MenuElement element = menu.getMenuElement(iElement);
			SoundsManager.playSound(element.getSFX());
			if (element.getSlider()) {
				pressedMenu = menu;
				iPressedElement = iElement;
				element.setSliderPosX(iX - menu.getPosX() - element.getPosX());
			}
			menu.actionElement(iElement);
			rebuildHover(iX, iY);
		}
		return true;
	}

	/** After a click or a scroll: the hover of the element now under the mouse, or none. */
	private void rebuildHover(int iX, int iY) {
		if (hoveredElement != null)
			hoveredElement.setIsHovered(false);
		hoveredElement = null;
		onMouseMoved(iX, iY);
	}

	protected void onTouchDragged(int iX, int iY) {
		if (pressedMenu != null && iPressedElement < pressedMenu.getMenuElementsSize()) {
			MenuElement element = pressedMenu.getMenuElement(iPressedElement);
			element.setSliderPosX(iX - pressedMenu.getPosX() - element.getPosX());
			pressedMenu.actionElement(iPressedElement);
		}
	}

	protected void onTouchUp() {
		pressedMenu = null;
	}

	protected boolean onScrolled(int iAmount) {
		SliderMenu menu = getMenuAt(iMouseX, iMouseY);
		if (menu == null)
			return false;
		menu.scroll(iAmount * CFG.BUTTON_HEIGHT / 2);
		rebuildHover(iMouseX, iMouseY);
		return true;
	}

	/** Escape: the editor view's back; in the in-game view, the topmost closeable menu hides itself. */
	protected void onBackPressed() {
		if (viewMenu != null) {
			viewMenu.onBackPressed();
			return;
		}
		List<SliderMenu> lMenus = getMenus();
		for (int i = lMenus.size() - 1; i >= 0; i--)
			if (lMenus.get(i).getCloseable()) {
				lMenus.get(i).onBackPressed();
				return;
			}
	}
}
