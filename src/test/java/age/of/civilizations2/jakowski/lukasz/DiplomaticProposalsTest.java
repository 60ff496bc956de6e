/*
 * Runs the in-game diplomacy dialogs end to end. Each one is opened through MainGame's start
 * arguments, its turns slider is set, and Send is pressed. The tests then check the points, the
 * top bar text, the agreement arrays, the diplomacy log, the message box, the inbox and the
 * outliner. Other tests cover refusals, a Send button disabled for lack of points, pacts counting
 * down at end of turn, and a turns slider driven by the mouse.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.mockito.Mockito;

public class DiplomaticProposalsTest extends GameTestBase {

	/** Opens the dialog as its start argument does, sets the turns and presses Send. */
	private static SliderMenu send(String sDialog, int iCivID, int iTurns) {
		// The arguments are the dialog's name, then the target civilization's id as text.
		MainGame.openStartScreen(new String[] {sDialog, "" + iCivID});
		SliderMenu menu = CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG);
		assertEquals(iCivID, CFG.getActiveCivInfo());
		// Element 1 is the turns slider.
		menu.getMenuElement(1).setCurrent(iTurns);
		// The last element is the Send button.
		menu.actionElement(menu.getMenuElementsSize() - 1);
		assertEquals("Sent!", CFG.toast.getText());
		assertFalse(menu.getVisible());
		return menu;
	}

	private static String topBarPoints() {
		// Element 3 of the top bar holds the diplomacy points text.
		return CFG.menuManager.getInGameMenu(MenuManager.INGAME_TOP).getMenuElement(3).getText();
	}

	private static Game.DiplomacyEntry lastEntry() {
		return CFG.game.lDiplomacyEntries.get(CFG.game.lDiplomacyEntries.size() - 1);
	}

	@Test
	public void defensivePactWithAFriendIsSignedAndNoticed() {
		MainGame.openStartScreen(new String[] {"DefensivePact", "2"});
		SliderMenu menu = CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG);
		// drawn half revealed, fully shown, and on first frames that reveal nothing yet
		SpriteBatch sb = Mockito.mock(SpriteBatch.class);
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis() - 100;
		CFG.menuManager.draw(sb);
		Menu_InGame_OfferAlliance.lTime = 0;
		CFG.menuManager.draw(sb);
		// Twenty frames whose reveal has just started each push and pop their clip.
		for (int i = 0; i < 20; i++) {
			Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
			menu.draw(sb, 0, 0, false);
		}
		// Every draw left the scissor stack empty, including frames whose empty clip area was
		// refused.
		assertNull(ScissorStack.peekScissors());

		send("DefensivePact", 2, 20);
		assertEquals(20, player().getDiplomacyPoints());
		// The top bar shows points divided by ten with one decimal, so 20 points read 2.0.
		assertEquals("Diplomacy points: 2.0", topBarPoints());
		// A defensive pact is stored in both directions, each holding the turns left.
		assertEquals(20, CFG.game.iDefensivePact[1][2]);
		assertEquals(20, CFG.game.iDefensivePact[2][1]);
		MessageBox box = player().getCivilization_Diplomacy_GameData().messageBox;
		Message message = box.getMessage(box.getMessagesSize() - 1);
		assertTrue(message instanceof Message_DefensivePact_Accepted);
		assertEquals(2, message.iFromCivID);
		assertEquals("SignedDefensivePact", lastEntry().sKind);
		assertEquals(1, lastEntry().iCivA);
		assertEquals(2, lastEntry().iCivB);
		SliderMenu inbox = CFG.menuManager.getInGameMenu(MenuManager.INGAME_MESSAGES);
		// The inbox menu has one element per message.
		assertEquals(box.getMessagesSize(), inbox.getMenuElementsSize());
		assertTrue(CFG.menuManager.getInGameMenu(MenuManager.INGAME_OUTLINER).getMenuElement(0) instanceof Text_Outliner_DiploInfo_SignedDefensivePact);
	}

	@Test
	public void nonAggressionPactWithAFriendHoldsBothWays() {
		send("NonAggressionPact", 2, 15);
		assertEquals("Diplomacy points: 2.2", topBarPoints());
		assertEquals(15, CFG.game.iNonAggressionPact[1][2]);
		assertEquals(15, CFG.game.iNonAggressionPact[2][1]);
	}

	@Test
	public void militaryAccessGivenToAFriend() {
		send("MilitaryAccess_Give", 2, 10);
		assertEquals("Diplomacy points: 2.6", topBarPoints());
		assertEquals(10, CFG.game.iMilitaryAccess[1][2]);
		// Giving access sets only [1][2]; the reverse entry stays 0, and the log names
		// civilization 2 first.
		assertEquals(0, CFG.game.iMilitaryAccess[2][1]);
		assertEquals("HaveMilitaryAccess", lastEntry().sKind);
		assertEquals(2, lastEntry().iCivA);
		assertEquals(1, lastEntry().iCivB);
	}

	@Test
	public void aFriendGuaranteesThePlayersIndependence() {
		send("ProclaimIndependence", 2, 30);
		assertEquals("Diplomacy points: 2.5", topBarPoints());
		assertEquals(30, CFG.game.getGuarantee(2, 1));
		// The guarantee goes one way only: civilization 2 guarantees the player.
		assertEquals(0, CFG.game.getGuarantee(1, 2));
		assertEquals("Guarantee", lastEntry().sKind);
		assertEquals(2, lastEntry().iCivA);
	}

	@Test
	public void anUnfriendlyOrWarringTargetRefusesAndSendNeedsItsPoints() {
		int iEntries = CFG.game.lDiplomacyEntries.size();
		int iMessages = player().getCivilization_Diplomacy_GameData().messageBox.getMessagesSize();
		send("DefensivePact", 3, 20);
		// Civilization 3 refuses, so no pact is made and the points stay at 20.
		assertEquals(0, CFG.game.iDefensivePact[1][3]);
		assertEquals(20, player().getDiplomacyPoints());
		CFG.game.fRelation[4][1] = 50;
		send("ProclaimIndependence", 4, 20);
		assertEquals(0, CFG.game.getGuarantee(4, 1));
		// Civilization 4 also refuses, even with relation 50, yet the send costs 5 points (20 to
		// 15).
		assertEquals(15, player().getDiplomacyPoints());
		// Refusals add no log entry and no message.
		assertEquals(iEntries, CFG.game.lDiplomacyEntries.size());
		assertEquals(iMessages, player().getCivilization_Diplomacy_GameData().messageBox.getMessagesSize());

		// Nine points is one short: at 10 the button becomes clickable below.
		player().iDiplomacyPoints = 9;
		CFG.menuManager.rebuildInGame_DefensivePact(2);
		SliderMenu menu = CFG.menuManager.getInGameMenu(MenuManager.INGAME_DIALOG);
		MenuElement sendButton = menu.getMenuElement(menu.getMenuElementsSize() - 1);
		assertFalse(sendButton.getClickable());
		// A touch inside the disabled button spends nothing and leaves the dialog open.
		CFG.menuManager.onTouchDown(menu.getPosX() + sendButton.getPosX() + 5, menu.getMenuPosY() + sendButton.getPosY() + 5);
		assertEquals(9, player().getDiplomacyPoints());
		assertTrue(menu.getVisible());
		player().iDiplomacyPoints = 10;
		// Clickability follows the current points without a rebuild of the dialog.
		assertTrue(sendButton.getClickable());
	}

	@Test
	public void aPactEndsWhenItsTurnsRunOutAtEndTurn() {
		send("DefensivePact", 2, 2);
		CFG.gameAction.endTurn();
		// Two turns count down to 1, and at 0 both directions are cleared.
		assertEquals(1, CFG.game.iDefensivePact[1][2]);
		CFG.gameAction.endTurn();
		assertEquals(0, CFG.game.iDefensivePact[1][2]);
		assertEquals(0, CFG.game.iDefensivePact[2][1]);
	}

	@Test
	public void sliderDefensiveTakesTheMouseAndShowsItsHover() {
		SliderMenu menu = new SliderMenu();
		List<MenuElement> lElements = new ArrayList<MenuElement>();
		lElements.add(new Slider_Defensive(2, 1, 0, 0, 200, 40, 1, 41, 11));
		menu.initMenu(new SliderMenuTitle("", 0, false, false), 100, 100, 200, 40, lElements, true, false);
		CFG.menuManager.setInGameMenu(MenuManager.INGAME_DIALOG, menu);
		Slider_Defensive slider = (Slider_Defensive) menu.getMenuElement(0);
		assertEquals("Borvia: 11", slider.getDrawText());

		CFG.menuManager.onMouseMoved(200, 110);
		CFG.menuManager.onTouchDown(200, 110);
		// A click midway across the 200-wide menu gives 21, and a drag past its right end gives
		// the maximum of 41.
		assertEquals(21, slider.getCurrent());
		assertEquals("Number of turns\n", slider.getMenuElementHover().getText());
		CFG.menuManager.onTouchDragged(400, 110);
		assertEquals(41, slider.getCurrent());
		CFG.menuManager.draw(Mockito.mock(SpriteBatch.class));
		// After drawing, the shared font must be back at scale 1, so scaled text does not affect
		// later draws.
		assertEquals(1f, CFG.fontMain.getData().scaleX, 0f);
	}
}
