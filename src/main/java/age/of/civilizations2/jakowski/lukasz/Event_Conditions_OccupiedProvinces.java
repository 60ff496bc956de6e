/*
 * Met when a civilization occupies (holds, but is not the true owner of) at least the stored
 * percentage of the listed provinces. The civ ID is renumbered when a civ is removed. An invalid
 * civ or province ID makes the check false and the text fall back to the bare label.
 */
package age.of.civilizations2.jakowski.lukasz;

class Event_Conditions_OccupiedProvinces extends Event_Conditions_Provinces {

	protected int iCivID = -1;

	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_OCCUPIED_PROVINCES);
	}

	@Override
	protected int getCivID() {
		return iCivID;
	}

	@Override
	protected String getConditionText() {
		try {
			return CFG.langManager.get("OccupiedProvinces") + " >= " + getValue() + "%, " + CFG.game.getCiv(getCivID()).getCivName();
		}
		catch (IndexOutOfBoundsException err) {
			return CFG.langManager.get("OccupiedProvinces");
		}
	}

	@Override
	protected boolean outCondition() {
		try {
			CFG.game.getCiv(getCivID());
			int iOccupied = 0;
			for (int i = 0; i < getProvinces().size(); i++) {
				if (isProvinceMet(CFG.game.getProvince(getProvinces().get(i))))
					iOccupied++;
			}
			// The value is the percentage of the listed provinces: 1 of 2 provinces is 50%, so a
			// value of 50 passes and 51 fails.
			return iOccupied * 100 >= getValue() * getProvinces().size();
		}
		catch (IndexOutOfBoundsException err) {}
		return false;
	}

	/** Held by the civilization without being its true owner. */
	@Override
	protected boolean isProvinceMet(Province province) {
		return province.getCivID() == getCivID() && province.isOccupied();
	}

	@Override
	protected void setCivID(int ID) {
		iCivID = ID;
	}

	@Override
	protected boolean updateCivIDAfterRemove(int ID) {
		if (iCivID == ID) {
			iCivID = -1;
			return true;
		}
		else if (ID < iCivID)
			iCivID--;
		return false;
	}
}
