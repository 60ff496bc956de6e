/*
 * A human player: the civilization he plays and the civilizations and provinces he has met.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.HashSet;
import java.util.Set;

class Player {
	private final int iCivID;
	protected Set<Integer> lMetCivilizations = new HashSet<Integer>();
	protected Set<Integer> lMetProvinces = new HashSet<Integer>();

	protected Player(int iCivID) {
		this.iCivID = iCivID;
		lMetCivilizations.add(iCivID);
	}

	protected int getCivID() {
		return iCivID;
	}

	protected boolean getMetCivilization(int iCivID) {
		return lMetCivilizations.contains(iCivID);
	}

	protected boolean getMetProvince(int iProvinceID) {
		return lMetProvinces.contains(iProvinceID);
	}
}
