/*
 * Checks a stored list of province IDs for watch towers. A value of 0 requires every listed
 * province to have one, and any other value requires that none of them has. An invalid province ID
 * makes the check return false.
 */
package age.of.civilizations2.jakowski.lukasz;

class Event_Conditions_WatchTower extends Event_Conditions_Provinces {

	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_WATCHTOWER);
	}

	@Override
	protected String getConditionText() {
		return CFG.langManager.get("WatchTower") + ": " + (getValue() == 0);
	}

	@Override
	protected boolean isProvinceMet(Province province) {
		return province.getLevelOfWatchTower() > 0;
	}
}
