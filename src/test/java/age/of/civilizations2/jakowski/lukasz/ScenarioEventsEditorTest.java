/*
 * Drives the scenario editor through its views. openEditor appends a condition to the scenario
 * event's first trigger, marks it as the one being edited and opens its editor view. click sends a
 * touch to the centre of an element of the current view. In each editor, elements 1 to 3 pick the
 * condition type (AND, NOT, OR), and elements 4 and 5 open pickers or toggle the value. Leaving a
 * picker writes its choice back into the edited condition and returns to that editor. The last
 * tests check the neutral and occupied-provinces conditions directly, and how the trigger view
 * adds and reopens conditions.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The scenario editor: the trigger view, the condition editors, the pickers and the new conditions. */
public class ScenarioEventsEditorTest extends GameTestBase {

	/**
	 * The trigger's live list, so additions here change the scenario event itself.
	 */
	private static java.util.List<Event_Conditions> conditions() {
		return CFG.eventsManager.lCreateScenario_Event.getTrigger(0).lConditions;
	}

	/** Puts the condition into the scenario event's trigger and opens its editor. */
	private static SliderMenu openEditor(Event_Conditions condition) {
		conditions().add(condition);
		// The edit id must point at the new condition before editViewID, because the pickers write
		// back through it.
		CFG.eventsManager.iCreateEvent_EditConditionID = conditions().size() - 1;
		condition.editViewID();
		return CFG.menuManager.getViewMenu();
	}

	/** Clicks the middle of an element of the open view, as the mouse would. */
	private static void click(int iElement) {
		SliderMenu menu = CFG.menuManager.getViewMenu();
		MenuElement element = menu.getMenuElement(iElement);
		// The assert requires the touch to be consumed by the menu.
		assertTrue(CFG.menuManager.onTouchDown(menu.getPosX() + element.getPosX() + element.getWidth() / 2, menu.getMenuPosY() + element.getPosY() + element.getHeight() / 2));
	}

	/**
	 * Exactly one of elements 1 to 3 carries the positive text colour, and that one is the
	 * selected type: 1 AND, 2 NOT, 3 OR.
	 */
	private static void assertTypeShown(SliderMenu menu, int iHighlighted) {
		for (int i = 1; i <= 3; i++)
			assertEquals(i == iHighlighted, CFG.COLOR_TEXT_MODIFIER_POSITIVE.equals(menu.getMenuElement(i).getColor(false)));
	}

	@Test
	public void neutralEditorStoresTypeTogglesValueAndOpensProvincePicker() {
		Event_Conditions condition = new Event_Conditions_Neutral();
		condition.setProvinces(Arrays.asList(10));
		SliderMenu menu = openEditor(condition);
		assertEquals("Select provinces: 1", menu.getMenuElement(4).getText());
		assertTypeShown(menu, 1);

		click(3);
		assertEquals(Event_Type.OR, condition.conditionType);
		assertEquals("OR", CFG.toast.getText());
		assertTypeShown(menu, 3);

		// The checkbox is ticked while the value is 0, and each click flips the value between 0
		// and 1.
		assertTrue(menu.getMenuElement(5).getCheckboxState());
		click(5);
		assertEquals(1, condition.getValue());
		assertFalse(menu.getMenuElement(5).getCheckboxState());
		click(5);
		assertEquals(0, condition.getValue());

		// Province 3 is put into the selection first, to show that opening the picker replaces the
		// selection with the condition's own provinces.
		CFG.game.getSelectedProvinces().addProvince(3);
		click(4);
		assertEquals(Arrays.asList(10), CFG.game.getSelectedProvinces().getProvinces());
		assertEquals(Event_SelectCivAction.SELECT_PROVINCES_NEUTRAL, CFG.eventsManager.eSelectCivAction);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES, CFG.menuManager.getViewID());
	}

	@Test
	public void watchTowerEditorStoresTypeTogglesValueOpensPickerAndSaves() {
		Event_Conditions condition = new Event_Conditions_WatchTower();
		SliderMenu menu = openEditor(condition);
		click(2);
		assertEquals(Event_Type.NOT, condition.conditionType);
		assertTypeShown(menu, 2);
		click(5);
		assertEquals(1, condition.getValue());
		assertFalse(menu.getMenuElement(5).getCheckboxState());

		// Element 0 leaves the editor for the trigger view.
		click(0);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER, CFG.menuManager.getViewID());
		condition.editViewID();
		CFG.game.getSelectedProvinces().addProvince(3);
		click(4);
		// With no provinces on the condition, the picker opens with an empty selection.
		assertTrue(CFG.game.getSelectedProvinces().getProvinces().isEmpty());
		assertEquals(Event_SelectCivAction.SELECT_PROVINCES_WATCHTOWER, CFG.eventsManager.eSelectCivAction);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES, CFG.menuManager.getViewID());
	}

	@Test
	public void occupiedProvincesEditorStoresTypeSliderAndOpensPickers() {
		Event_Conditions condition = new Event_Conditions_OccupiedProvinces();
		condition.setCivID(4);
		SliderMenu menu = openEditor(condition);
		assertEquals("Civilization: Dravia", menu.getMenuElement(4).getText());
		click(3);
		assertEquals(Event_Type.OR, condition.conditionType);
		assertTypeShown(menu, 3);

		MenuElement slider = menu.getMenuElement(6);
		// The touch lands two fifths of the way along the slider, which sets 40 percent.
		CFG.menuManager.onTouchDown(menu.getPosX() + slider.getPosX() + slider.getWidth() * 2 / 5, menu.getMenuPosY() + slider.getPosY() + 1);
		assertEquals(40, condition.getValue());
		assertEquals("Percentage of provinces: 40%", ((Slider_BG) slider).getDrawText());

		click(4);
		assertEquals(Event_SelectCivAction.SELECT_CIV_CONTROL_OCCUPIED, CFG.eventsManager.eSelectCivAction);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV, CFG.menuManager.getViewID());
		condition.editViewID();
		click(5);
		assertEquals(Event_SelectCivAction.SELECT_OCCUPIED_PROVINCES, CFG.eventsManager.eSelectCivAction);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES, CFG.menuManager.getViewID());
	}

	@Test
	public void pickersWriteBackIntoTheEditedConditionAndReturnToItsEditor() {
		Event_Conditions neutral = new Event_Conditions_Neutral();
		openEditor(neutral);
		click(4);
		click(11);
		click(12);
		click(4);
		click(4);
		assertTrue(CFG.menuManager.getViewMenu().getMenuElement(11).getCheckboxState());
		// Going back stores the picked provinces, 10 and 11, on the condition and reopens the
		// neutral editor.
		CFG.menuManager.onBackPressed();
		assertEquals(Arrays.asList(10, 11), neutral.getProvinces());
		assertTrue(neutral.outCondition());
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_COND_NEUTRAL, CFG.menuManager.getViewID());
		assertEquals("Select provinces: 2", CFG.menuManager.getViewMenu().getMenuElement(4).getText());
		CFG.menuManager.setViewID(Menu.eINGAME);
		// The neutral condition alone now holds, so the end turn fires the scenario event.
		CFG.gameAction.endTurn();
		assertEquals("The Great Assembly", CFG.toast.getText());

		Event_Conditions independence = new Event_Conditions_Independence();
		openEditor(independence);
		click(5);
		assertEquals("Aurelia", CFG.menuManager.getViewMenu().getMenuElement(1).getText());
		// The civilization picked from element 5's list goes into the second id, and the first
		// stays at -1.
		click(4);
		assertEquals(4, independence.getCivID2());
		assertEquals(-1, independence.getCivID());
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_COND_INDEPENDENCE, CFG.menuManager.getViewID());
		assertEquals("Civilization: Dravia", CFG.menuManager.getViewMenu().getMenuElement(5).getText());
		// Element 4 opens the picker for the first id, and its element 2 sets civilization 2.
		click(4);
		click(2);
		assertEquals(2, independence.getCivID());
		assertEquals(4, independence.getCivID2());
	}

	@Test
	public void neutralConditionHoldsWhenAllOrNoneOfTheProvincesAreNeutral() {
		Event_Conditions condition = new Event_Conditions_Neutral();
		condition.setProvinces(Arrays.asList(10, 11));
		// Value 0 holds when every listed province is neutral. Value 1 holds when none is, as for
		// 0 and 3. A mixed list such as 3 and 10 fails for both values, and province 99 fails as
		// well.
		assertTrue(condition.outCondition());
		assertEquals("Neutral province: true", condition.getConditionText());
		condition.setValue(1);
		assertFalse(condition.outCondition());
		condition.setProvinces(Arrays.asList(0, 3));
		assertTrue(condition.outCondition());
		condition.setProvinces(Arrays.asList(3, 10));
		assertFalse(condition.outCondition());
		condition.setValue(0);
		assertFalse(condition.outCondition());
		condition.setProvinces(Arrays.asList(99));
		assertFalse(condition.outCondition());
	}

	@Test
	public void occupiedProvincesConditionHoldsFromTheValuePercentOccupiedByTheCivilization() {
		Event_Conditions condition = new Event_Conditions_OccupiedProvinces();
		condition.setProvinces(Arrays.asList(6, 7));
		condition.setValue(50);
		// Without a civilization the condition fails. Dravia (4) occupies one of the two
		// provinces, which is 50 percent, so 50 passes and 51 fails.
		assertFalse(condition.outCondition());
		condition.setCivID(4);
		assertTrue(condition.outCondition());
		assertEquals("Occupied provinces >= 50%, Dravia", condition.getConditionText());
		condition.setValue(51);
		assertFalse(condition.outCondition());
		// Cassel (3) occupies neither province, so even 1 percent fails.
		condition.setCivID(3);
		condition.setValue(1);
		assertFalse(condition.outCondition());
	}

	@Test
	public void eventsOpensTheTriggerViewWhichAddsAConditionAndOpensItsEditor() {
		MainGame.openStartScreen(new String[] {"Events"});
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER, CFG.menuManager.getViewID());
		assertEquals("+ Neutral province", CFG.menuManager.getViewMenu().getMenuElement(5).getText());
		// Element 5 appends a neutral condition as index 0 and opens its editor.
		click(5);
		assertEquals(1, conditions().size());
		assertTrue(conditions().get(0) instanceof Event_Conditions_Neutral);
		assertEquals(0, CFG.eventsManager.iCreateEvent_EditConditionID);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_COND_NEUTRAL, CFG.menuManager.getViewID());

		CFG.menuManager.onBackPressed();
		assertEquals("Neutral province: true", CFG.menuManager.getViewMenu().getMenuElement(1).getText());
		// Back in the trigger view, element 8 appends a watch tower condition.
		click(8);
		assertTrue(conditions().get(1) instanceof Event_Conditions_WatchTower);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_COND_WATCHTOWER, CFG.menuManager.getViewID());
		CFG.menuManager.onBackPressed();
		// Clicking an existing condition's row edits it again without appending a new one.
		click(1);
		assertEquals(0, CFG.eventsManager.iCreateEvent_EditConditionID);
		assertEquals(Menu.eCREATE_SCENARIO_EVENTS_COND_NEUTRAL, CFG.menuManager.getViewID());
		assertEquals(2, conditions().size());
	}
}
