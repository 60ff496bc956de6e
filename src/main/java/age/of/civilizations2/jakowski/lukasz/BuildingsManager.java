/*
 * The buildings of a province: their names and bonuses by level, building and destroying them.
 */
package age.of.civilizations2.jakowski.lukasz;

class BuildingsManager {
	/** Move points that destroying a building or building a farm takes. */
	protected static final int MOVE_POINTS_COST = 4;
	/** Gold a farm takes, for each level it will have. */
	protected static final int FARM_GOLD_COST = 100;

	/** Language keys by level; a higher level keeps the last name. */
	private static final String[] FARM_NAMES = {"Farm", "Farm", "Farm2", "Farm3"};
	private static final String[] WORKSHOP_NAMES = {"Workshop", "Workshop", "Workshop2", "Workshop3"};
	private static final String[] SUPPLY_NAMES = {"Supply", "Supply", "Supply2", "Supply3"};

	protected static String getFarm_Name(int iLevel) {
		return FARM_NAMES[Math.min(iLevel, FARM_NAMES.length - 1)];
	}

	protected static String getWorkshop_Name(int iLevel) {
		return WORKSHOP_NAMES[Math.min(iLevel, WORKSHOP_NAMES.length - 1)];
	}

	protected static String getSupply_Name(int iLevel) {
		return SUPPLY_NAMES[Math.min(iLevel, SUPPLY_NAMES.length - 1)];
	}

	/** The growth rate a farm adds, as a fraction. */
	protected static float getFarm_GrowthRateBonus(int iLevel) {
		return iLevel * 0.2f;
	}

	/** The military upkeep a supply camp saves, as a fraction. */
	protected static float getSupply_Bonus(int iLevel) {
		return iLevel * 0.1f;
	}

	/** The income a workshop adds to its province's, as a fraction. */
	protected static float getWorkshop_IncomeProduction(int iLevel) {
		return iLevel * 0.15f;
	}

	protected static boolean destroyFarm(int iProvinceID, int iCivID) {
		if (!payToDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).iLevelOfFarm))
			return false;
		CFG.game.getProvince(iProvinceID).iLevelOfFarm = 0;
		return true;
	}

	protected static boolean destroyWorkshop(int iProvinceID, int iCivID) {
		if (!payToDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).iLevelOfWorkshop))
			return false;
		CFG.game.getProvince(iProvinceID).iLevelOfWorkshop = 0;
		return true;
	}

	protected static boolean destroySupply(int iProvinceID, int iCivID) {
		if (!payToDestroy(iProvinceID, iCivID, CFG.game.getProvince(iProvinceID).iLevelOfSupply))
			return false;
		CFG.game.getProvince(iProvinceID).iLevelOfSupply = 0;
		return true;
	}

	/** The owner with a built level and the move points: the move points are paid. */
	private static boolean payToDestroy(int iProvinceID, int iCivID, int iLevel) {
		Civilization civ = CFG.game.getCiv(iCivID);
		if (CFG.game.getProvince(iProvinceID).getCivID() != iCivID || iLevel <= 0 || civ.getMovePoints() < MOVE_POINTS_COST)
			return false;
		civ.iMovePoints -= MOVE_POINTS_COST;
		return true;
	}

	/** Farms stand on open land: not in forests, marshes or mountains. */
	protected static boolean canBuildFarm_Terrain(int iProvinceID) {
		String sTerrain = CFG.game.getProvince(iProvinceID).sTerrain;
		return sTerrain.equals("plains") || sTerrain.equals("hills") || sTerrain.equals("coast");
	}

	protected static int getFarm_BuildCost(int iProvinceID) {
		return FARM_GOLD_COST * (CFG.game.getProvince(iProvinceID).getLevelOfFarm() + 1);
	}

	protected static boolean canAffordFarm(int iProvinceID, int iCivID) {
		return CFG.game.getCiv(iCivID).getMoney() >= getFarm_BuildCost(iProvinceID) && CFG.game.getCiv(iCivID).getMovePoints() >= MOVE_POINTS_COST;
	}

	/** Pays for a farm and puts it under construction; it is finished at the next End turn. */
	protected static boolean buildFarm(int iProvinceID, int iCivID) {
		Civilization civ = CFG.game.getCiv(iCivID);
		if (CFG.game.getProvince(iProvinceID).getCivID() != iCivID || !canBuildFarm_Terrain(iProvinceID) || civ.isInConstruction(iProvinceID, ConstructionType.FARM) > 0 || !canAffordFarm(iProvinceID, iCivID))
			return false;
		civ.lMoney -= getFarm_BuildCost(iProvinceID);
		civ.iMovePoints -= MOVE_POINTS_COST;
		civ.lConstructions.add(new Civilization.Construction(iProvinceID, ConstructionType.FARM));
		return true;
	}
}
