/*
 * Reports the condition as met when a civilization's happiness is strictly below a stored
 * percentage threshold. The civ ID is kept valid across civ removals. An invalid civ ID makes the
 * check false and makes the text fall back to the bare label.
 */
package age.of.civilizations2.jakowski.lukasz;

class Event_Conditions_Happiness_Low extends Event_Conditions {

	protected int iCivID = -1; // ID kraju
	protected int iValue = 0; // Wartość zadowolenia
	
	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_HAPPINESS_LOW);	
	}
	
	@Override
	protected int getCivID() {
		return iCivID;
	}
	
	@Override
	protected String getConditionText() {
		try {
			return CFG.langManager.get("Happiness") + " < " + getValue() + "%, " + CFG.game.getCiv(getCivID()).getCivName();
		}
		catch (IndexOutOfBoundsException err) {
			return CFG.langManager.get("Happiness");
		}
	}
	
	@Override
	protected int getValue() {
		return iValue;
	}
	
	@Override
	protected boolean outCondition() {
		try {
			// The comparison is strict, so happiness 40 against a value of 40 fails and 39 passes.
			if (CFG.game.getCiv(getCivID()).getHappiness() < getValue())
				return true;
		}
		catch (IndexOutOfBoundsException err) {/*Ignoruj*/}
		return false;
	}
	
	@Override
	protected void setCivID(int ID) {
		iCivID = ID;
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
