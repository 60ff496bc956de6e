/*
 * A civilization: its name, colour and flag, provinces, treasury, move and diplomacy points
 * (diplomacy points in tenths), technology, happiness, its AI data and its diplomacy data.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Civilization {
	private final String sCivName;
	private final int iR, iG, iB;
	private Image flag;
	/**
	 * Province IDs; getProvinceID(i) reads this list by index, and getIncome iterates over it.
	 */
	protected List<Integer> lProvinces = new ArrayList<Integer>();
	/**
	 * Money and points are changed directly by BuildingsManager and DiplomacyManager, which check
	 * the amounts before subtracting.
	 */
	protected long lMoney;
	protected int iMovePoints, iMovePointsPerTurn;
	/**
	 * Diplomacy points are in tenths: the proposals in DiplomacyManager subtract 10, 8, 4 or 5.
	 */
	protected int iDiplomacyPoints, iDiplomacyPointsPerTurn;
	protected float fTechnologyLevel = 1.0f;
	protected int iHappiness = 50;
	protected Civilization_GameData civGameData = new Civilization_GameData();
	/**
	 * Created once with the civilization; getCivilization_Diplomacy_GameData returns this same
	 * object each time.
	 */
	private final Civilization_Diplomacy_GameData diplomacyGameData = new Civilization_Diplomacy_GameData();
	/** Provinces whose development was invested in this turn. */
	protected List<Integer> lInvestOrganized_Development = new ArrayList<Integer>();
	/**
	 * buildFarm appends to this list, and isInConstruction counts the entries that match a
	 * province and a type.
	 */
	protected List<Construction> lConstructions = new ArrayList<Construction>();

	protected Civilization(String sCivName, int iR, int iG, int iB) {
		this.sCivName = sCivName;
		this.iR = iR;
		this.iG = iG;
		this.iB = iB;
	}

	protected String getCivName() {
		return sCivName;
	}

	protected int getR() {
		return iR;
	}

	protected int getG() {
		return iG;
	}

	protected int getB() {
		return iB;
	}

	/** A blank flag in the civilization's colour: the flag art is missing. */
	protected Image getFlag() {
		// Built on the first call and cached; the 0-255 channels are scaled to 0-1, so 255, 0, 0
		// gives pure red.
		if (flag == null)
			flag = new Image(ImageManager.createTexture(CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, new Color(iR / 255f, iG / 255f, iB / 255f, 1f)));
		return flag;
	}

	protected int getNumOfProvinces() {
		return lProvinces.size();
	}

	protected int getProvinceID(int i) {
		return lProvinces.get(i);
	}

	protected long getMoney() {
		return lMoney;
	}

	protected int getMovePoints() {
		return iMovePoints;
	}

	protected int getDiplomacyPoints() {
		return iDiplomacyPoints;
	}

	protected float getTechnologyLevel() {
		return fTechnologyLevel;
	}

	protected int getHappiness() {
		return iHappiness;
	}

	protected boolean isInvestOrganized_Development(int iProvinceID) {
		return lInvestOrganized_Development.contains(iProvinceID);
	}

	/** How many constructions of the type are under way in the province. */
	protected int isInConstruction(int iProvinceID, ConstructionType constructionType) {
		// buildFarm refuses when this count is above 0, so a province can have at most one farm
		// under way through it.
		int iCount = 0;
		for (Construction construction : lConstructions)
			if (construction.iProvinceID == iProvinceID && construction.constructionType == constructionType)
				iCount++;
		return iCount;
	}

	/** Gold a turn: a tenth of its provinces' economy, raised by their workshops. */
	protected int getIncome() {
		int iIncome = 0;
		// Each province adds economy / 10 times (1 + workshop bonus), truncated per province:
		// economy 200 with a level-2 workshop gives 20 * 1.3 = 26, and economy 55 with none gives
		// 5. AI_Style keeps five turns of this sum in reserve.
		for (int iProvinceID : lProvinces)
			iIncome += (int) (CFG.game.getProvince(iProvinceID).getEconomy() / 10f * (1 + BuildingsManager.getWorkshop_IncomeProduction(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop())));
		return iIncome;
	}

	protected Civilization_Diplomacy_GameData getCivilization_Diplomacy_GameData() {
		return diplomacyGameData;
	}

	static class Civilization_GameData {
		/**
		 * Null until a leader is assigned.
		 */
		protected LeaderData leaderData = null;
		protected CivPersonality civPersonality = new CivPersonality();
	}

	static class LeaderData {
		private final String sName;

		LeaderData(String sName) {
			this.sName = sName;
		}

		protected String getName() {
			return sName;
		}
	}

	/** How an AI civilization builds and invests. */
	static class CivPersonality {
		protected int BUILD_RESRVE_RAND = 20;
		protected float BUILD_MIN_STABILITY = 0.3f;
		protected float BUILD_MAX_REV_RISK = 0.6f;
		protected int BUILD_INVEST_SECOND_INVEST_CHANCE = 30;
		protected int BUILD_INVEST_SECOND_INVEST_MAX_PERC = 40;
		protected float BUILD_INVEST_POP_SCORE = 0.4f;
		protected float BUILD_INVEST_DEVELOPMENT_SCORE = 0.3f;
		protected float BUILD_INVEST_POP_ECO_DIFFERENCE_SCORE = 0.3f;
		protected float BUILD_STABILITY_SCORE = 0.2f;
		protected float BUILD_DANGER_SCORE = 0.3f;
	}

	static class Civilization_Diplomacy_GameData {
		protected MessageBox messageBox = new MessageBox();
	}

	/**
	 * A province and a type, both final: a construction does not change once it is added to
	 * lConstructions.
	 */
	static class Construction {
		protected final int iProvinceID;
		protected final ConstructionType constructionType;

		Construction(int iProvinceID, ConstructionType constructionType) {
			this.iProvinceID = iProvinceID;
			this.constructionType = constructionType;
		}
	}
}
