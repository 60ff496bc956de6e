/*
 * Tests the province build panel and its dialogs. Each test opens the panel through the same start
 * argument that MainGame reads, picks a panel element that opens a build or destroy dialog, and
 * confirms with the dialog's last element. The asserts cover the cost in move points and gold, the
 * top bar, the toast, the panel text and the dialog closing. They also cover a refusal for another
 * civilization's province or too few points, and a farm that is finished by the next end turn.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProvinceBuildTest extends GameTestBase {

	/** Opens the panel of the province as the start argument does, clicks a panel element and returns the dialog. */
	private static SliderMenu openFromPanel(int iProvinceID, int iPanelElement) {
		MainGame.openStartScreen(new String[] {"ProvinceBuild", "" + iProvinceID});
		assertTrue(CFG.menuManager.getInGame_ProvinceBuild_Visible());
		// Panel elements 1, 3 and 5 open the destroy dialogs for the lines of text at 0, 2 and 4.
		CFG.menuManager.getInGameMenu(MenuManager.INGAME_PROVINCE_BUILD).actionElement(iPanelElement);
		return CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG);
	}

	private static SliderMenu panel() {
		return CFG.menuManager.getInGameMenu(MenuManager.INGAME_PROVINCE_BUILD);
	}

	/** Clicks Destroy: the move points are paid, the toast shows, the panel shows level 0 at iPanelText. */
	private static void destroy(SliderMenu dialog, int iPanelText, String sPanelText) {
		// The last element confirms. Destroying costs 4 move points, taking the player from 40 to
		// 36.
		dialog.actionElement(dialog.getMenuElementsSize() - 1);
		assertEquals(36, player().getMovePoints());
		assertEquals("Movement points: 36", CFG.menuManager.getInGameMenu(MenuManager.INGAME_TOP).getMenuElement(2).getText());
		assertTrue(CFG.toast.getInView());
		assertEquals("Done!", CFG.toast.getText());
		assertEquals(sPanelText, panel().getMenuElement(iPanelText).getText());
		assertFalse(dialog.getVisible());
	}

	@Test
	public void destroyFarmDialogRemovesTheFarm() {
		SliderMenu dialog = openFromPanel(0, 1);
		assertTrue(dialog instanceof Menu_InGame_Destroy_Farm);
		destroy(dialog, 0, "Farm: 0");
		assertEquals(0, CFG.game.getProvince(0).getLevelOfFarm());
	}

	@Test
	public void destroyWorkshopDialogRemovesTheWorkshop() {
		SliderMenu dialog = openFromPanel(0, 3);
		assertTrue(dialog instanceof Menu_InGame_Destroy_Workshop);
		destroy(dialog, 2, "Workshop: 0");
		assertEquals(0, CFG.game.getProvince(0).getLevelOfWorkshop());
	}

	@Test
	public void destroySupplyDialogRemovesTheSupplyCamp() {
		SliderMenu dialog = openFromPanel(0, 5);
		assertTrue(dialog instanceof Menu_InGame_Destroy_Supply);
		destroy(dialog, 4, "Supply camp: 0");
		assertEquals(0, CFG.game.getProvince(0).getLevelOfSupply());
	}

	@Test
	public void destroyFailsForAnotherCivilizationOrWithoutMovePoints() {
		// Province 3 belongs to another civilization: its farm stays at level 1, no points are
		// spent and the dialog still closes.
		CFG.menuManager.rebuildInGame_DestroyFarm(3);
		SliderMenu dialog = CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG);
		dialog.actionElement(dialog.getMenuElementsSize() - 1);
		assertEquals(1, CFG.game.getProvince(3).getLevelOfFarm());
		assertEquals(40, player().getMovePoints());
		assertFalse(dialog.getVisible());

		// Three points are fewer than the 4 a destroy needs, so nothing changes and no toast
		// shows.
		player().iMovePoints = 3;
		CFG.menuManager.rebuildInGame_DestroyWorkshop(0);
		dialog = CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG);
		dialog.actionElement(dialog.getMenuElementsSize() - 1);
		assertEquals(1, CFG.game.getProvince(0).getLevelOfWorkshop());
		assertEquals(3, player().getMovePoints());
		assertFalse(dialog.getVisible());
		assertFalse(CFG.toast.getInView());
	}

	@Test
	public void buildFarmStartsAConstructionThatEndTurnFinishes() {
		SliderMenu dialog = openFromPanel(2, 3);
		assertTrue(dialog instanceof Menu_InGame_BuildFarm);
		dialog.actionElement(dialog.getMenuElementsSize() - 1);
		// The farm costs 100 gold (600 to 500) and 4 move points, and it is only queued as a
		// construction.
		assertEquals(500, player().getMoney());
		assertEquals(36, player().getMovePoints());
		assertEquals(1, player().isInConstruction(2, ConstructionType.FARM));
		// While the farm is being built the panel has 3 elements, and once it is done it has 5.
		assertEquals(3, panel().getMenuElementsSize());
		assertFalse(dialog.getVisible());

		// The end turn completes the construction and clears it from the queue.
		CFG.gameAction.endTurn();
		assertEquals(1, CFG.game.getProvince(2).getLevelOfFarm());
		assertEquals(0, player().isInConstruction(2, ConstructionType.FARM));
		assertEquals("Farm: 1", panel().getMenuElement(0).getText());
		assertEquals(5, panel().getMenuElementsSize());
	}
}
