/*
 * Checks the player's message box and its inbox menu. The first test takes the head message each
 * time round until the box is empty. For each message it checks the row count, the hover's expiry
 * date, that onDecline(2) has no visible effect, and that a click removes the message, rebuilds
 * the inbox, writes a toast and, for four classes, selects and centres the message's province. The
 * second test follows the turn counts across two end turns and the truce-expired notice that
 * appears.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MessagesTest extends GameTestBase {
	@Test
	public void everyNoticeHoversAndOnClickLeavesTheInboxWithItsEffect() {
		// The middle of the first inbox row: half a menu width in from the right edge and half a
		// row below POS_Y.
		int iRowX = CFG.GAME_WIDTH - Menu_InGame_Messages.WIDTH / 2, iRowY = Menu_InGame_Messages.POS_Y + Menu_InGame_Messages.ROW_HEIGHT / 2;
		Set<Class<?>> lSelectingProvince = new HashSet<Class<?>>(Arrays.asList(Message_DeclarationOfIndependence.class,
				Message_ProvincesOccupiedNotAtWar_LostControl.class, Message_RebelsSupported.class, Message_Revolt.class));
		MessageBox box = player().getCivilization_Diplomacy_GameData().messageBox;
		Set<Class<?>> lSeen = new HashSet<Class<?>>();
		while (box.getMessagesSize() > 0) {
			Message message = box.getMessage(0);
			lSeen.add(message.getClass());
			int iSize = box.getMessagesSize();
			SliderMenu inbox = CFG.menuManager.getInGameMenu(MenuManager.INGAME_MESSAGES);
			assertEquals(iSize, inbox.getMenuElementsSize());

			CFG.menuManager.onMouseMoved(iRowX, iRowY);
			String sHover = inbox.getMenuElement(0).getMenuElementHover().getText();
			// The hover carries the date at which the message expires, the current turn plus
			// iNumOfTurnsLeft.
			assertTrue(sHover, sHover.contains(Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + message.iNumOfTurnsLeft)));

			// The selection, centring and toast are reset, so the later asserts see only what the
			// decline and the click did.
			CFG.game.setActiveProvinceID(-1);
			CFG.map.getMapCoordinates().iCenteredProvinceID = -1;
			CFG.toast.lTexts.clear();
			message.onDecline(2);
			assertTrue(CFG.toast.lTexts.isEmpty());
			assertEquals(-1, CFG.game.getActiveProvinceID());

			CFG.menuManager.onTouchDown(iRowX, iRowY);
			assertEquals(iSize - 1, box.getMessagesSize());
			// The click replaces the inbox menu object, which now has one row fewer.
			assertNotSame(inbox, CFG.menuManager.getInGameMenu(MenuManager.INGAME_MESSAGES));
			assertEquals(iSize - 1, CFG.menuManager.getInGameMenu(MenuManager.INGAME_MESSAGES).getMenuElementsSize());
			// The hover is now that of the row under the mouse, not of the clicked one.
			assertFalse(inbox.getMenuElement(0).getIsHovered());
			assertTrue(iSize == 1 || CFG.menuManager.getInGameMenu(MenuManager.INGAME_MESSAGES).getMenuElement(0).getIsHovered());
			assertFalse(message.getClass().getSimpleName(), CFG.toast.lTexts.isEmpty());
			// Only these four classes move the selection and the map centre to the province held
			// in iValue. Every other class leaves both at -1.
			int iProvinceID = lSelectingProvince.contains(message.getClass()) ? message.iValue : -1;
			assertEquals(message.getClass().getSimpleName(), iProvinceID, CFG.game.getActiveProvinceID());
			assertEquals(iProvinceID, CFG.map.getMapCoordinates().iCenteredProvinceID);
		}
		// Fifteen distinct message classes have been removed this way.
		assertEquals(15, lSeen.size());
	}

	@Test
	public void noticesAgeAtEndTurnAndAnExpiredTruceIsNoticed() {
		MessageBox box = player().getCivilization_Diplomacy_GameData().messageBox;
		List<Integer> lTurns = new ArrayList<Integer>();
		for (int i = 0; i < box.getMessagesSize(); i++)
			lTurns.add(box.getMessage(i).iNumOfTurnsLeft);

		// One end turn takes one from every counter and drops no message.
		CFG.gameAction.endTurn();
		assertEquals(lTurns.size(), box.getMessagesSize());
		for (int i = 0; i < box.getMessagesSize(); i++)
			assertEquals(lTurns.get(i) - 1, box.getMessage(i).iNumOfTurnsLeft);

		// After two end turns the messages that started at 2 or below are gone. For example, 3
		// becomes 1 and stays, and 2 reaches 0 and goes. The kept ones stay in order, and one new
		// message follows them.
		CFG.gameAction.endTurn();
		List<Integer> lLeft = new ArrayList<Integer>();
		for (int iTurns : lTurns)
			if (iTurns > 2)
				lLeft.add(iTurns - 2);
		assertEquals(lLeft.size() + 1, box.getMessagesSize());
		for (int i = 0; i < lLeft.size(); i++)
			assertEquals((int) lLeft.get(i), box.getMessage(i).iNumOfTurnsLeft);
		Message truceExpired = box.getMessage(lLeft.size());
		// The new truce-expired notice has two turns and comes from civilization 5. Civilization 5
		// gets the matching notice from civilization 1.
		assertTrue(truceExpired instanceof Message_Truce_Expired);
		assertEquals(2, truceExpired.iNumOfTurnsLeft);
		assertEquals(5, truceExpired.iFromCivID);
		assertEquals(1, CFG.game.getCiv(5).getCivilization_Diplomacy_GameData().messageBox.getMessage(0).iFromCivID);
		assertEquals(box.getMessagesSize(), CFG.menuManager.getInGameMenu(MenuManager.INGAME_MESSAGES).getMenuElementsSize());
	}
}
