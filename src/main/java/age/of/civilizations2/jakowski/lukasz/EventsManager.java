/*
 * The scenario's event, which the editor edits and End turn checks, and the editor's state: the
 * trigger and condition being edited and what the civilization picker chooses for.
 * A trigger with no conditions holds nothing (like a condition that keeps nothing, whose
 * outCondition is false), so the sample scenario's empty trigger keeps the event from firing
 * until the editor gives it conditions; an event without triggers never fires either.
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

	/** The condition the editor is editing. */
	protected Event_Conditions getEditCondition() {
		return lCreateScenario_Event.getTrigger(iCreateEvent_EditTriggerID).lConditions.get(iCreateEvent_EditConditionID);
	}

	/** At End turn: when every trigger holds, the event fires once, with a toast of its name. */
	protected void checkEvent() {
		if (lCreateScenario_Event.bFired || lCreateScenario_Event.lTriggers.isEmpty())
			return;
		for (int i = 0; i < lCreateScenario_Event.lTriggers.size(); i++) {
			if (!lCreateScenario_Event.getTrigger(i).holds())
				return;
		}
		lCreateScenario_Event.bFired = true;
		CFG.toast.setInView(lCreateScenario_Event.sName, CFG.COLOR_TEXT_NUM_OF_PROVINCES);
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

		/**
		 * The conditions taken in order, left to right: the first gives its own result (negated
		 * for NOT), each later one joins the result so far (AND: and; OR: or; NOT: and not).
		 */
		protected boolean holds() {
			boolean bHolds = false;
			for (int i = 0; i < lConditions.size(); i++) {
				boolean bOut = lConditions.get(i).outCondition();
				Event_Type type = lConditions.get(i).conditionType;
				if (type == Event_Type.NOT)
					bOut = !bOut;
				if (i == 0)
					bHolds = bOut;
				else if (type == Event_Type.OR)
					bHolds = bHolds || bOut;
				else
					bHolds = bHolds && bOut;
			}
			return bHolds;
		}
	}
}
