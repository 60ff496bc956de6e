/*
 * Drives the in-game view through MenuManager input calls, the way a player would. The first test
 * reads the top bar before and after an end-turn click: the date, the gold and the refilled
 * points. The second test checks the order in which the back key closes the province dialog, then
 * the build panel, and then no more.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InGameViewTest extends GameTestBase {

	@Test
	public void topBarShowsThePlayerAndEndTurnMovesTheDateAndRefillsThePoints() {
		SliderMenu top = CFG.menuManager.getInGameMenu(MenuManager.INGAME_TOP);
		assertEquals("Aurelia", top.getMenuElement(0).getText());
		assertEquals("Gold: 600", top.getMenuElement(1).getText());
		assertEquals("Diplomacy points: 3.0", top.getMenuElement(3).getText());
		assertEquals("1 January 1444", top.getMenuElement(4).getText());

		player().iMovePoints = 5;
		player().iDiplomacyPoints = 5;
		long lIncome = player().getIncome();
		assertTrue(lIncome > 0);
		// The point 5 pixels in from the top-right corner hits the end-turn control, as the turn
		// and date changes asserted below show.
		CFG.menuManager.onTouchDown(CFG.GAME_WIDTH - 5, 5);

		assertEquals(2, Game_Calendar.TURN_ID);
		assertEquals(600 + lIncome, player().getMoney());
		// Move and diplomacy points are refilled to 40 and 30, whatever they were before.
		assertEquals(40, player().getMovePoints());
		assertEquals(30, player().getDiplomacyPoints());
		top = CFG.menuManager.getInGameMenu(MenuManager.INGAME_TOP);
		assertEquals("1 February 1444", top.getMenuElement(4).getText());
		assertEquals("Gold: " + (600 + lIncome), top.getMenuElement(1).getText());
		assertEquals(Game_Action.TurnStates.INPUT_ORDERS, CFG.gameAction.getActiveTurnState());
	}

	@Test
	public void escapeHidesTheTopmostCloseableMenuButNotTheView() {
		MainGame.openStartScreen(new String[] {"ProvinceBuild", "0"});
		CFG.menuManager.rebuildInGame_DestroyFarm(0);
		// The first back press closes only the destroy dialog, which is the topmost closeable
		// menu.
		CFG.menuManager.onBackPressed();
		assertFalse(CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG).getVisible());
		assertTrue(CFG.menuManager.getInGame_ProvinceBuild_Visible());
		CFG.menuManager.onBackPressed();
		assertFalse(CFG.menuManager.getInGame_ProvinceBuild_Visible());
		// With no closeable menu left, the back press leaves three menus open.
		CFG.menuManager.onBackPressed();
		assertEquals(3, CFG.menuManager.getMenus().size());
	}
}
