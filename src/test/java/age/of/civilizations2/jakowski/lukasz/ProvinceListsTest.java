/*
 * Tests the development and growth-rate province lists opened by start arguments. rows() reads the
 * province of each row under the header, which holds the average. Each test checks the order of
 * the rows, ties kept in scenario order, the first click selecting, centring and toasting a
 * province, the second click opening the matching dialog, and provinces the player has not met
 * disappearing. The last test invests 200 gold in Redmoor and checks that a second investment in
 * the same turn is refused.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProvinceListsTest extends GameTestBase {

	private static SliderMenu list() {
		return CFG.menuManager.getInGameMenu(MenuManager.INGAME_VIEW_LIST);
	}

	private static SliderMenu dialog() {
		return CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG);
	}

	/** The provinces of the list's rows, top first. */
	private static List<Integer> rows() {
		List<Integer> lRows = new ArrayList<Integer>();
		// Starts at 1 because element 0 is the header with the average.
		for (int i = 1; i < list().getMenuElementsSize(); i++)
			lRows.add(list().getMenuElement(i).getCurrent());
		return lRows;
	}

	@Test
	public void developmentListOrdersAveragesHidesUnmetProvincesAndOpensTheInvestDialogOnASecondClick() {
		MainGame.openStartScreen(new String[] {"View_Development", "2"});
		assertTrue(list().getVisible());
		assertEquals("Average development: 0.48", list().getMenuElement(0).getText());
		// Redmoor and Highvale tie at 0.41 and keep their order.
		assertEquals(Arrays.asList(0, 1, 2), rows());

		// List element 2 is Redmoor (1). The first click selects and centres it and shows its
		// name, but opens no dialog.
		list().actionElement(2);
		assertEquals(1, CFG.game.getActiveProvinceID());
		assertEquals(1, CFG.map.getMapCoordinates().iCenteredProvinceID);
		assertEquals("Redmoor", CFG.toast.getText());
		assertNull(dialog());
		// A second click on the already selected row opens the invest dialog.
		list().actionElement(2);
		assertTrue(dialog() instanceof Menu_InGame_InvestDevelopment);

		// A province of another civilization: the second click only selects it again.
		CFG.menuManager.setInGameMenu(MenuManager.INGAME_DIALOG, null);
		MainGame.openStartScreen(new String[] {"View_Development", "3"});
		// Province 3 belongs to another civilization, so both clicks only select it.
		list().actionElement(1);
		list().actionElement(1);
		assertEquals(3, CFG.game.getActiveProvinceID());
		assertNull(dialog());

		// Removing province 1 from the met list drops Redmoor's row on the next opening.
		CFG.game.getPlayer(0).lMetProvinces.remove(1);
		MainGame.openStartScreen(new String[] {"View_Development", "0"});
		assertEquals(Arrays.asList(0, 2), rows());
	}

	@Test
	public void growthRateListOrdersAveragesHidesUnmetProvincesAndTheSecondClickDoesNotSelectAgain() {
		Province highvale = CFG.game.getProvince(2);
		// Highvale's growth rate, terrain and farm are set to match Redmoor's, so the two tie.
		highvale.sTerrain = "plains";
		highvale.fGrowthRate = 1.1f;
		highvale.iLevelOfFarm = 1;
		MainGame.openStartScreen(new String[] {"View_GrowthRate", "0"});
		assertTrue(list().getVisible());
		assertEquals("Average growth rate: 1.53%", list().getMenuElement(0).getText());
		// Aurel 1.4 with farm 2, then Redmoor and Highvale tied at 1.1 with farm 1, in their order.
		assertEquals(Arrays.asList(0, 1, 2), rows());

		list().actionElement(2);
		assertEquals(1, CFG.game.getActiveProvinceID());
		assertEquals(1, CFG.map.getMapCoordinates().iCenteredProvinceID);
		assertEquals("Redmoor", CFG.toast.getText());
		// The centre is cleared so the next check can show that the second click does not centre
		// again.
		CFG.map.getMapCoordinates().iCenteredProvinceID = -1;
		list().actionElement(2);
		assertEquals(-1, CFG.map.getMapCoordinates().iCenteredProvinceID);
		assertTrue(dialog() instanceof Menu_InGame_BuildFarm);

		CFG.game.getPlayer(0).lMetProvinces.remove(1);
		MainGame.openStartScreen(new String[] {"View_GrowthRate", "0"});
		assertEquals(Arrays.asList(0, 2), rows());
	}

	@Test
	public void investRaisesTheDevelopmentSpendsTheGoldAndIsRefusedASecondTimeThatTurn() {
		MainGame.openStartScreen(new String[] {"View_Development", "1"});
		CFG.menuManager.rebuildInGame_InvestDevelopment(1);
		// The amount slider is set to 200 and element 3 confirms.
		dialog().getMenuElement(1).setCurrent(200);
		dialog().actionElement(3);

		// 200 gold lifts Redmoor from 0.41 to 0.61 and leaves 400 of 600.
		assertEquals(0.61f, CFG.game.getProvince(1).getDevelopmentLevel(), 0.0001f);
		assertEquals(400, player().getMoney());
		assertTrue(player().isInvestOrganized_Development(1));
		// The mark shows on the rows of the player and of its allies.
		assertTrue(CFG.game.isAlly(1, 1));
		assertFalse(dialog().getVisible());
		assertEquals("Gold: 400", CFG.menuManager.getInGameMenu(MenuManager.INGAME_TOP).getMenuElement(1).getText());
		assertEquals("Redmoor: 0.61", list().getMenuElement(2).getText());

		// Organized investment is marked for this turn, so a second one is refused and changes
		// neither the gold nor the level.
		assertFalse(DiplomacyManager.investDevelopment(1, 1, 100));
		assertEquals(400, player().getMoney());
		assertEquals(0.61f, CFG.game.getProvince(1).getDevelopmentLevel(), 0.0001f);
	}
}
