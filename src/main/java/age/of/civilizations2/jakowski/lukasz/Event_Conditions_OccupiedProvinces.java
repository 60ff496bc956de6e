/*
 * Met when a civilization occupies (holds, but is not the true owner of) at least the stored
 * percentage of the listed provinces. The civ ID is renumbered when a civ is removed. An invalid
 * civ or province ID makes the check false and the text fall back to the bare label.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Event_Conditions_OccupiedProvinces extends Event_Conditions {

	protected int iCivID = -1;
	protected List<Integer> lProvinces = new ArrayList<Integer>();
	protected int iValue = 0; // Percentage of the listed provinces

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
	protected List<Integer> getProvinces() {
		return lProvinces;
	}

	@Override
	protected int getValue() {
		return iValue;
	}

	@Override
	protected boolean outCondition() {
		try {
			CFG.game.getCiv(getCivID());
			int iOccupied = 0;
			for (int i = 0; i < getProvinces().size(); i++) {
				Province province = CFG.game.getProvince(getProvinces().get(i));
				if (province.getCivID() == getCivID() && province.isOccupied())
					iOccupied++;
			}
			// Example: 1 of 2 provinces is 50%, so a value of 50 passes and 51 fails.
			return iOccupied * 100 >= getValue() * getProvinces().size();
		}
		catch (IndexOutOfBoundsException err) {}
		return false;
	}

	@Override
	protected void setCivID(int ID) {
		iCivID = ID;
	}

	@Override
	protected void setProvinces(List<Integer> provinces) {
		lProvinces.clear();
		for (int i = 0; i < provinces.size(); i++)
			lProvinces.add(provinces.get(i));
	}

	@Override
	protected void setValue(int value) {
		iValue = value;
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
