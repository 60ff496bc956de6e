/*
 * The scenario's event, which the editor edits and End turn checks, and the editor's state: the
 * trigger and condition being edited and what the civilization picker chooses for.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

class EventsManager {
	protected Event lCreateScenario_Event = new Event();
	protected int iCreateEvent_EditTriggerID = 0;
	protected int iCreateEvent_EditConditionID = 0;
	protected Event_SelectCivAction eSelectCivAction = Event_SelectCivAction.SELECT_CIV;

	protected void loadEvent(JsonValue event) {
		lCreateScenario_Event = new Event();
		lCreateScenario_Event.sName = event.getString("name");
		for (int i = 0; i < event.get("triggers").size; i++)
			lCreateScenario_Event.lTriggers.add(new Trigger());
	}

	static class Event {
		protected String sName = "";
		protected List<Trigger> lTriggers = new ArrayList<Trigger>();
		protected boolean bFired = false;

		protected Trigger getTrigger(int i) {
			return lTriggers.get(i);
		}
	}

	static class Trigger {
		public List<Event_Conditions> lConditions = new ArrayList<Event_Conditions>();
	}
}
