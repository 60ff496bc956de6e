/*
 * The buildings of a province: their names and bonuses by level, building and destroying them.
 */
package age.of.civilizations2.jakowski.lukasz;

class BuildingsManager {

	protected static int getWorkshop_IncomeProduction(int iLevel) {
		return iLevel * 4;
	}
}
