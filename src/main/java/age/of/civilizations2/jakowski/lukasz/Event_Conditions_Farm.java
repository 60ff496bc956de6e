/*
 * Checks a stored list of province IDs for farms. A value of 0 requires every listed province to
 * have a farm, and any other value requires that none of them has one. The list is filled by
 * copying in setProvinces, and an invalid province ID makes the check return false instead of
 * throwing.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Event_Conditions_Farm extends Event_Conditions {

	protected List<Integer> lProvinces = new ArrayList<Integer>(); // W których prowincjach sprawdzać bonus
	protected int iValue = 0; // Poziom bonusu
	
	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_FARM);	
	}
	
	@Override
	protected String getConditionText() {
		try {
			// Shows true when the value is 0, which is the case that requires every province to
			// have a farm.
			return CFG.langManager.get("Farm") + ": " + (getValue() == 0);
		}
		catch (IndexOutOfBoundsException err) {
			return CFG.langManager.get("Farm");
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
			if (getValue() == 0) { // Sprawdza czy każda prowincja ma farmę
				for (int i=0; i < getProvinces().size(); i++) {
					if (CFG.game.getProvince( getProvinces().get(i) ).getLevelOfFarm() == 0)
						return false;
				}
			}
			else {
				// Any other value flips the rule, so a single province with a farm level above 0
				// fails the condition.
				for (int i=0; i < getProvinces().size(); i++) {
					if (CFG.game.getProvince( getProvinces().get(i) ).getLevelOfFarm() > 0)
						return false;
				}
			}
			// Reached only when no province broke the rule, so an empty list passes in both modes.
			return true;
		}
		catch (IndexOutOfBoundsException err) {/*Ignoruj*/}
		return false;
	}
	
	@Override
	protected void setProvinces(List<Integer> provinces) {
		// Clearing first makes this a replacement, not an append, so calling it twice with [1, 2]
		// still leaves two entries.
		lProvinces.clear();
		for (int i=0; i < provinces.size(); i++)
			lProvinces.add( provinces.get(i) );
	}
	
	@Override
	protected void setValue(int value) {
		iValue = value;
	}
}
