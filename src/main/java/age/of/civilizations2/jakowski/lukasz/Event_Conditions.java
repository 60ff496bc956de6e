/*
 * A condition of a scenario event's trigger. The defaults are those of a condition that keeps
 * no civilization, value or provinces.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Event_Conditions {
	public Event_Type conditionType = Event_Type.AND;

	protected boolean outCondition() {
		return false;
	}

	protected String getConditionText() {
		return "";
	}

	protected void editViewID() {
	}

	protected int getCivID() {
		return -1;
	}

	protected void setCivID(int iCivID) {
	}

	protected int getCivID2() {
		return -1;
	}

	protected void setCivID2(int iCivID) {
	}

	protected int getValue() {
		return 0;
	}

	protected void setValue(int iValue) {
	}

	protected List<Integer> getProvinces() {
		return new ArrayList<Integer>();
	}

	protected void setProvinces(List<Integer> lProvinces) {
	}

	protected boolean updateCivIDAfterRemove(int iCivID) {
		return false;
	}
}
