/*
 * Checks a stored list of province IDs for neutral provinces (civilization 0). A value of 0
 * requires every listed province to be neutral, and any other value requires that none of them
 * is. An invalid province ID makes the check return false.
 */
package age.of.civilizations2.jakowski.lukasz;

class Event_Conditions_Neutral extends Event_Conditions_Provinces {

	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_NEUTRAL);
	}

	@Override
	protected String getConditionText() {
		return CFG.langManager.get("NeutralProvince") + ": " + (getValue() == 0);
	}

	@Override
	protected boolean isProvinceMet(Province province) {
		return province.getCivID() == 0;
	}
}
