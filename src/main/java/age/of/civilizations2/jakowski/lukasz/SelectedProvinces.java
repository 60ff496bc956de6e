/*
 * The provinces selected on the map, as the editor's province picker uses them.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps selected province ids in first-added order, without duplicates, because addProvince skips
 * an id already present. getProvinces returns this object's own list, so a caller's changes to it
 * change the selection.
 */
class SelectedProvinces {
	private final List<Integer> lProvinces = new ArrayList<Integer>();

	protected void clearSelectedProvinces() {
		lProvinces.clear();
	}

	protected void addProvince(int iProvinceID) {
		if (!lProvinces.contains(iProvinceID))
			lProvinces.add(iProvinceID);
	}

	protected void removeProvince(int iProvinceID) {
		// Integer.valueOf makes List.remove(Object) run, which removes the id itself; a plain int
		// would remove by index.
		lProvinces.remove(Integer.valueOf(iProvinceID));
	}

	protected boolean isSelected(int iProvinceID) {
		return lProvinces.contains(iProvinceID);
	}

	protected List<Integer> getProvinces() {
		return lProvinces;
	}
}
