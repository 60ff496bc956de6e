/*
 * The part the Neutral, WatchTower and OccupiedProvinces conditions share: a stored list of
 * province IDs and a value. By default a value of 0 requires every listed province to meet
 * isProvinceMet, and any other value requires that none of them does; an invalid province ID makes
 * the check false.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

abstract class Event_Conditions_Provinces extends Event_Conditions {

	protected List<Integer> lProvinces = new ArrayList<Integer>();
	protected int iValue = 0;

	protected abstract boolean isProvinceMet(Province province);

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
				if (isProvinceMet(CFG.game.getProvince(getProvinces().get(i))) != (getValue() == 0))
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
