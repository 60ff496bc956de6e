/*
 * Checks event conditions against the sample scenario that GameTestBase reloads before each test.
 * Each test builds a condition, sets its civilization ids, value and type, and asserts both
 * outCondition and getConditionText, including the case where civilization id 9 is given. The last
 * tests cover renumbering the ids when a civilization is removed, and an end turn that evaluates
 * the scenario event's trigger, fires it and shows its name once.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventConditionsTest extends GameTestBase {

	/**
	 * Sets all four fields on the passed condition and returns that same object, so a test can
	 * create and configure it in one expression. A second id of -1 is passed where the condition
	 * uses only one civilization.
	 */
	private static Event_Conditions condition(Event_Conditions condition, int iCivID, int iCivID2, int iValue, Event_Type type) {
		condition.setCivID(iCivID);
		condition.setCivID2(iCivID2);
		condition.setValue(iValue);
		condition.conditionType = type;
		return condition;
	}

	@Test
	public void economyPassesWhenTheProvincesReachTheValue() {
		// Aurelia: 140 + 90 + 60
		Event_Conditions economy = condition(new Event_Conditions_Economy(), 1, -1, 290, Event_Type.AND);
		// 290 equals the total, so the comparison is inclusive: 291 is one more than the total and
		// fails.
		assertTrue(economy.outCondition());
		assertEquals("Economy >= 290, Aurelia", economy.getConditionText());
		economy.setValue(291);
		assertFalse(economy.outCondition());

		// With value 0 any total would reach it, so this failure comes from civilization 9 itself,
		// and the text then drops the comparison and the name.
		economy.setCivID(9);
		economy.setValue(0);
		assertFalse(economy.outCondition());
		assertEquals("Economy", economy.getConditionText());
	}

	@Test
	public void farmNeedsEveryProvinceWithAFarmOrNoneAndAnEmptyListPasses() {
		// Value 0 asks that every listed province has a farm: provinces 0 and 1 do, and 2 makes
		// the list fail.
		Event_Conditions farm = new Event_Conditions_Farm();
		farm.setProvinces(Arrays.asList(0, 1));
		assertTrue(farm.outCondition());
		assertEquals("Farm: true", farm.getConditionText());
		farm.setProvinces(Arrays.asList(0, 2));
		assertFalse(farm.outCondition());

		// Value 1 inverts the check to no province having a farm: 2 and 4 pass, and adding 99
		// fails.
		farm.setValue(1);
		assertEquals("Farm: false", farm.getConditionText());
		assertFalse(farm.outCondition());
		farm.setProvinces(Arrays.asList(2, 4));
		assertTrue(farm.outCondition());
		farm.setProvinces(Arrays.asList(2, 99));
		assertFalse(farm.outCondition());

		// An empty list holds for both values.
		farm.setProvinces(new ArrayList<Integer>());
		assertTrue(farm.outCondition());
		farm.setValue(0);
		assertTrue(farm.outCondition());
	}

	@Test
	public void lowHappinessIsStrictlyBelowTheValue() {
		// Cassel: 38
		Event_Conditions happiness = condition(new Event_Conditions_Happiness_Low(), 3, -1, 38, Event_Type.AND);
		// Cassel is at 38, so a value of 38 fails the strict test and 39 passes.
		assertFalse(happiness.outCondition());
		happiness.setValue(39);
		assertTrue(happiness.outCondition());
		assertEquals("Happiness < 39%, Cassel", happiness.getConditionText());

		happiness.setCivID(9);
		assertFalse(happiness.outCondition());
		assertEquals("Happiness", happiness.getConditionText());
	}

	@Test
	public void independenceNeedsTheGuaranteeOfTheFirstTowardTheSecond() {
		// The direction counts: Borvia (2) toward Aurelia (1) holds, and the reverse pair fails.
		Event_Conditions independence = condition(new Event_Conditions_Independence(), 2, 1, 0, Event_Type.AND);
		assertTrue(independence.outCondition());
		assertEquals("Guarantee of independence: Borvia -> Aurelia", independence.getConditionText());
		assertFalse(condition(new Event_Conditions_Independence(), 1, 2, 0, Event_Type.AND).outCondition());

		independence.setCivID2(9);
		assertFalse(independence.outCondition());
		assertEquals("Guarantee of independence", independence.getConditionText());
	}

	@Test
	public void removingACivilizationRenumbersTheConditions() {
		Event_Conditions economy = condition(new Event_Conditions_Economy(), 3, -1, 0, Event_Type.AND);
		// The argument is the removed id. Removing 5, above 3, leaves the id unchanged. Removing 1
		// shifts 3 down to 2 and returns false. Removing the id itself sets it to -1 and returns
		// true.
		assertFalse(economy.updateCivIDAfterRemove(5));
		assertFalse(economy.updateCivIDAfterRemove(1));
		assertEquals(2, economy.getCivID());
		assertTrue(economy.updateCivIDAfterRemove(2));
		assertEquals(-1, economy.getCivID());

		// Each id is renumbered on its own. Removing 2 takes 3 to 2 and leaves 1. Removing 1 then
		// takes 2 to 1 and clears the second id to -1, and true reports that an id matched.
		Event_Conditions independence = condition(new Event_Conditions_Independence(), 3, 1, 0, Event_Type.AND);
		assertFalse(independence.updateCivIDAfterRemove(2));
		assertEquals(2, independence.getCivID());
		assertTrue(independence.updateCivIDAfterRemove(1));
		assertEquals(1, independence.getCivID());
		assertEquals(-1, independence.getCivID2());
	}

	@Test
	public void endTurnFiresTheEventOnceWhenItsTriggerHolds() {
		// With the trigger still empty, an end turn neither fires the event nor writes a toast.
		EventsManager.Event event = CFG.eventsManager.lCreateScenario_Event;
		CFG.gameAction.endTurn();
		assertFalse(event.bFired);
		assertEquals("", CFG.toast.getText());

		// Taken in order: (Economy 290 OR Happiness < 30) AND NOT guarantee 2 -> 1.
		List<Event_Conditions> lConditions = event.getTrigger(0).lConditions;
		lConditions.add(condition(new Event_Conditions_Economy(), 1, -1, 290, Event_Type.AND));
		lConditions.add(condition(new Event_Conditions_Happiness_Low(), 3, -1, 30, Event_Type.OR));
		lConditions.add(condition(new Event_Conditions_Independence(), 2, 1, 0, Event_Type.NOT));
		// Economy holds and Cassel's 38 is not below 30, so the OR part holds. With the entry at 3
		// the guarantee holds, so the NOT term fails.
		CFG.game.iGuarantee[2][1] = 3;
		CFG.gameAction.endTurn();
		assertFalse(event.bFired);
		assertEquals("", CFG.toast.getText());

		// Clearing the guarantee makes the whole chain hold, and the event's name appears as a
		// toast.
		CFG.game.iGuarantee[2][1] = 0;
		CFG.gameAction.endTurn();
		assertTrue(event.bFired);
		assertEquals("The Great Assembly", CFG.toast.getText());

		// A fresh Toast shows that a later end turn does not fire the event a second time.
		CFG.toast = new Toast();
		CFG.gameAction.endTurn();
		assertEquals("", CFG.toast.getText());
	}
}
