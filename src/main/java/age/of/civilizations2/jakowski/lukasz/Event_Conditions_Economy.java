/*
 * Sums the economy of every province a civilization owns and treats the condition as met when that
 * total reaches a stored threshold. The civ ID and threshold come from the setters, and the civ ID
 * is renumbered when a civ is removed. An out-of-range index during lookup makes the condition
 * false, and makes the text fall back to the bare label.
 */
package age.of.civilizations2.jakowski.lukasz;

class Event_Conditions_Economy extends Event_Conditions {

	protected int iCivID = -1; // ID kraju
	protected int iValue = 0; // Wartość gospodarki
	
	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_ECONOMY);	
	}
	
	@Override
	protected int getCivID() {
		return iCivID;
	}
	
	@Override
	protected String getConditionText() {
		try {
			return CFG.langManager.get("Economy") + " >= " + getValue() + ", " + CFG.game.getCiv(getCivID()).getCivName();
		}
		catch (IndexOutOfBoundsException err) {
			return CFG.langManager.get("Economy");
		}
	}
	
	@Override
	protected int getValue() {
		return iValue;
	}
	
	@Override
	protected boolean outCondition() {
		int iEconomy = 0;
		try {
			// Example: provinces with economy 10 and 15 give 25, so a threshold of 25 passes and
			// 26 fails.
			for (int i=0; i < CFG.game.getCiv(getCivID()).getNumOfProvinces(); i++)
				iEconomy = iEconomy + CFG.game.getProvince( CFG.game.getCiv(getCivID()).getProvinceID(i) ).getEconomy();
			if (iEconomy >= getValue())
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
