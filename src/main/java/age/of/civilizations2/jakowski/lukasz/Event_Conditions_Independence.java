/*
 * Checks whether the first civilization holds a guarantee of independence toward the second. Both
 * civ IDs are set from the editor and renumbered when a civ is removed. An invalid ID during the
 * lookup makes the condition false.
 */
package age.of.civilizations2.jakowski.lukasz;

class Event_Conditions_Independence extends Event_Conditions {

	protected int iCivID = -1; // ID kraju
	protected int iCivID2 = -1; // ID kraju
	
	@Override
	protected final void editViewID() {
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_COND_INDEPENDENCE);	
	}
	
	@Override
	protected int getCivID() {
		return iCivID;
	}
	
	@Override
	protected int getCivID2() {
		return iCivID2;
	}
	
	@Override
	protected String getConditionText() {
		try {
			return CFG.langManager.get("GuaranteeIndependence") + ": " + CFG.game.getCiv(getCivID()).getCivName() + " -> " + CFG.game.getCiv(getCivID2()).getCivName();
		}
		catch (IndexOutOfBoundsException err) {
			return CFG.langManager.get("GuaranteeIndependence");
		}
	}
	
	@Override
	protected boolean outCondition() {
		try {
			// Any positive guarantee value counts as met, while zero does not.
			if (CFG.game.getGuarantee(getCivID(),getCivID2()) > 0)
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
	protected void setCivID2(int ID) {
		iCivID2 = ID;
	}
	
	@Override
	protected boolean updateCivIDAfterRemove(int ID) {
		boolean boResult = false;
		if (iCivID == ID) {
			iCivID = -1;
			boResult = true;
		}
		else if (ID < iCivID)
			iCivID--;
		if (iCivID2 == ID) {
			iCivID2 = -1;
			boResult = true;
		}
		else if (ID < iCivID2)
			iCivID2--;
		return boResult;
	}
}
