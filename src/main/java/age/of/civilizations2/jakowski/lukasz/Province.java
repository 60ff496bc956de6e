/*
 * A province: its owner and occupier, economy, population, development, growth, stability, risk
 * of revolt, danger and the levels of its buildings.
 */
package age.of.civilizations2.jakowski.lukasz;

class Province {
	private final int iProvinceID;
	private final String sName;
	protected int iCivID;
	/** The province's rightful owner; iCivID, the civilization holding it, differs while it is occupied. */
	protected int iTrueOwnerCivID;
	protected String sTerrain = "plains";
	protected int iEconomy;
	private final PopulationData populationData = new PopulationData();
	protected float fDevelopmentLevel;
	protected float fGrowthRate;
	protected float fProvinceStability;
	protected float fRevolutionaryRisk;
	protected int iDangerLevel;
	protected int iLevelOfFarm, iLevelOfWorkshop, iLevelOfSupply, iLevelOfWatchTower;

	protected Province(int iProvinceID, String sName, int iCivID) {
		this.iProvinceID = iProvinceID;
		this.sName = sName;
		this.iCivID = iCivID;
		this.iTrueOwnerCivID = iCivID;
	}

	protected int getProvinceID() {
		return iProvinceID;
	}

	protected String getName() {
		return sName;
	}

	protected int getCivID() {
		return iCivID;
	}

	protected boolean isOccupied() {
		return iCivID != iTrueOwnerCivID;
	}

	protected int getEconomy() {
		return iEconomy;
	}

	protected PopulationData getPopulationData() {
		return populationData;
	}

	protected float getDevelopmentLevel() {
		return fDevelopmentLevel;
	}

	protected float getProvinceStability() {
		return fProvinceStability;
	}

	protected float getRevolutionaryRisk() {
		return fRevolutionaryRisk;
	}

	protected int getDangerLevel() {
		return iDangerLevel;
	}

	/** The population's growth rate in %: the province's own, raised by its farm, times its terrain's factor. */
	protected float getGrowthRate_Population_WithFarm_WithTerrain() {
		return Math.round(fGrowthRate * (1 + BuildingsManager.getFarm_GrowthRateBonus(iLevelOfFarm)) * getTerrain_GrowthRateModifier() * 100) / 100f;
	}

	private float getTerrain_GrowthRateModifier() {
		switch (sTerrain) {
			case "hills":
			case "forest":
				return 0.9f;
			case "marsh":
				return 0.8f;
			case "mountains":
				return 0.7f;
			default:
				return 1.0f;
		}
	}

	protected int getLevelOfFarm() {
		return iLevelOfFarm;
	}

	protected int getLevelOfWorkshop() {
		return iLevelOfWorkshop;
	}

	protected int getLevelOfSupply() {
		return iLevelOfSupply;
	}

	protected int getLevelOfWatchTower() {
		return iLevelOfWatchTower;
	}

	/** Whether the map shows the province on screen now. */
	protected boolean getDrawProvince() {
		return CFG.map.isProvinceDrawn(iProvinceID);
	}

	protected void updateDrawArmy() {
		CFG.map.updateDrawArmy(iProvinceID);
	}

	static class PopulationData {
		protected int iPopulation;

		protected int getPopulation() {
			return iPopulation;
		}
	}
}
