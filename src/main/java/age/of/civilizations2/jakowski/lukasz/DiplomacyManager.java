/*
 * Diplomatic actions between civilizations, and investing in a province's development.
 */
package age.of.civilizations2.jakowski.lukasz;

class DiplomacyManager {
	/** Gold that raises a province's development by 1.0. */
	protected static final int GOLD_PER_DEVELOPMENT = 1000;
	/** Move points an investment in development takes. */
	protected static final int INVEST_DEVELOPMENT_MOVE_POINTS = 8;

	/** The gold that lifts the province's development to the civilization's technology level. */
	protected static int invest_MaxDevelopment_Gold(int iProvinceID, int iCivID) {
		return Math.max(0, Math.round((CFG.game.getCiv(iCivID).getTechnologyLevel() - CFG.game.getProvince(iProvinceID).getDevelopmentLevel()) * GOLD_PER_DEVELOPMENT));
	}

	/**
	 * Spends the gold (at most what reaches the technology level) and the move points, raises the
	 * development in proportion and marks the investment organized for this turn. Refused once a
	 * turn per province, and without the gold or the move points.
	 */
	protected static boolean investDevelopment(int iProvinceID, int iCivID, int iGold) {
		Civilization civ = CFG.game.getCiv(iCivID);
		iGold = Math.min(iGold, invest_MaxDevelopment_Gold(iProvinceID, iCivID));
		if (iGold <= 0 || iGold > civ.getMoney() || civ.getMovePoints() < INVEST_DEVELOPMENT_MOVE_POINTS || civ.isInvestOrganized_Development(iProvinceID))
			return false;
		Province province = CFG.game.getProvince(iProvinceID);
		province.fDevelopmentLevel = Math.min(civ.getTechnologyLevel(), province.fDevelopmentLevel + iGold / (float) GOLD_PER_DEVELOPMENT);
		civ.lMoney -= iGold;
		civ.iMovePoints -= INVEST_DEVELOPMENT_MOVE_POINTS;
		civ.lInvestOrganized_Development.add(iProvinceID);
		return true;
	}
}
