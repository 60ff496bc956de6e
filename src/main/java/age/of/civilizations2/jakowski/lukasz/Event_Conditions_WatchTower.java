/*
 * Checks a stored list of province IDs for watch towers. A value of 0 requires every listed
 * province to have one, and any other value requires that none of them has. An invalid province ID
 * makes the check return false.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Event_Conditions_WatchTower extends Event_Conditions {

	protected List<Integer> lProvinces = new ArrayList<Integer>();
	protected int iValue = 0;

	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_WATCHTOWER);
	}

	@Override
	protected String getConditionText() {
		return CFG.langManager.get("WatchTower") + ": " + (getValue() == 0);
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
			for (int i = 0; i < getProvinces().size(); i++) {
				if ((CFG.game.getProvince(getProvinces().get(i)).getLevelOfWatchTower() > 0) != (getValue() == 0))
					return false;
			}
			return true;
		}
		catch (IndexOutOfBoundsException err) {}
		return false;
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
}
