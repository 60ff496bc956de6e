/*
 * The buildings of a province: their names and bonuses by level, building and destroying them.
 */
package age.of.civilizations2.jakowski.lukasz;

class BuildingsManager {

	/** Farms cannot be built on mountains. */
	protected static boolean canBuildFarm_Terrain(int iProvinceID) {
		return !CFG.game.getProvince(iProvinceID).sTerrain.equals("mountains");
	}

	protected static int getWorkshop_IncomeProduction(int iLevel) {
		return iLevel * 4;
	}
}
