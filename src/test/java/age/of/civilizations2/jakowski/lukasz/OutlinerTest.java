/*
 * Exercises the in-game outliner through real mouse events. clickRow turns a row index into screen
 * coordinates and sends a move and then a touch, so hover and click happen as in play. The first
 * test checks the class, hover text and toast of each of the ten scenario rows, in order. The
 * second test checks that the war row opens and closes the war details, and that a war row built
 * for two other civilizations only writes a toast.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OutlinerTest extends GameTestBase {

	/** Moves the mouse onto the middle of the outliner's row i and clicks it. */
	private static MenuElement clickRow(int i) {
		SliderMenu outliner = CFG.menuManager.getInGameMenu(MenuManager.INGAME_OUTLINER);
		MenuElement row = outliner.getMenuElement(i);
		// The outliner's position is added to the row's own position, and the result is the row's
		// centre.
		int iX = outliner.getPosX() + row.getPosX() + row.getWidth() / 2, iY = outliner.getMenuPosY() + row.getPosY() + row.getHeight() / 2;
		// The move comes first, so the row is hovered when the touch lands.
		CFG.menuManager.onMouseMoved(iX, iY);
		CFG.menuManager.onTouchDown(iX, iY);
		return row;
	}

	@Test
	public void outlinerListsTheScenarioEntriesNewestFirstWithTheirHoverAndToast() {
		Class<?>[] classes = {Text_Outliner_DiploInfo_War.class, Text_Outliner_DiploInfo_Truce.class, Text_Outliner_DiploInfo_SignedDefensivePact.class,
				Text_Outliner_DiploInfo_HaveMilitaryAccess.class, Text_Outliner_DiploInfo_Guarantee.class, Text_Outliner_DiploInfo_FriendlyCivs.class,
				Text_Outliner_DiploInfo_Union.class, Text_Outliner_DiploInfo_IsVassal.class, Text_Outliner_DiploInfo_IsNotVassal.class,
				Text_Outliner_DiploInfo_AllianceLeaves.class};
		// The civilization names are joined with no separator in these hovers, and every hover
		// ends with the turn's date line added at the assert.
		String[] hovers = {"DraviaAurelia\nWar\n", "AureliaUndiscovered\nTruce\n", "Defensive pact\nBorviaCassel\n",
				"Cassel Have military access: Borvia\n", "Guarantee of independence\nBorviaAurelia\n", "Friendly civilizations\nAureliaBorvia\n",
				"Union\nBorvia\n", "Cassel is now a puppet state of Borvia\n", "Borvia has sworn fealty to Aurelia\n",
				"Dravia is no longer a member of Northern League\n"};
		String[] toasts = {"Dravia vs Aurelia", "Aurelia  -  Undiscovered", "Borvia - Defensive pact - Cassel", "Cassel Have military access: Borvia",
				"Borvia - Guarantee of independence - Aurelia", "Aurelia - Friendly civilizations - Borvia", "Borvia",
				"Cassel is now a puppet state of Borvia", "Borvia has sworn fealty to Aurelia", ""};
		SliderMenu outliner = CFG.menuManager.getInGameMenu(MenuManager.INGAME_OUTLINER);
		assertEquals(classes.length, outliner.getMenuElementsSize());
		for (int i = 0; i < classes.length; i++) {
			assertSame(classes[i], outliner.getMenuElement(i).getClass());
			CFG.toast.lTexts.clear();
			MenuElement row = clickRow(i);
			assertTrue(row.getIsHovered());
			assertEquals(hovers[i] + "\n1 January 1444 [Turn: 1]\n", row.getMenuElementHover().getText());
			assertEquals(toasts[i], CFG.toast.getText());
		}
	}

	@Test
	public void warRowTogglesTheDetailsOfItsWarAndARowAtPeaceOpensNothing() {
		clickRow(0);
		assertTrue(CFG.menuManager.getVisibleInGame_WarDetails());
		// The details show the war between Dravia (4) and Aurelia (1).
		assertEquals(CFG.game.getWarID(4, 1), Menu_InGame_WarDetails.WAR_ID);
		SliderMenu details = CFG.menuManager.getInGameMenu(MenuManager.INGAME_WAR_DETAILS);
		assertEquals("Since 1 January 1444", details.getMenuElement(0).getText());
		assertEquals("Dravia", details.getMenuElement(1).getText());
		assertEquals("Aurelia", details.getMenuElement(2).getText());
		// A second click on the same row closes the details.
		clickRow(0);
		assertFalse(CFG.menuManager.getVisibleInGame_WarDetails());

		// This row is for Borvia and Cassel: acting on it writes their toast, and the details stay
		// closed.
		new Text_Outliner_DiploInfo_War(2, 3, 1, 0, 0, Menu_InGame_Outliner.WIDTH).actionElement(0);
		assertEquals("Borvia vs Cassel", CFG.toast.getText());
		assertFalse(CFG.menuManager.getVisibleInGame_WarDetails());
	}
}
