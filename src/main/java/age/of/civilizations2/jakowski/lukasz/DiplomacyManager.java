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

	/** The sender pays 1.0 diplomacy point; accepted, both are in a defensive pact for iNumOfTurns. */
	protected static void sendDefensivePactProposal(int iToCivID, int iFromCivID, int iNumOfTurns) {
		CFG.game.getCiv(iFromCivID).iDiplomacyPoints -= 10;
		if (acceptsProposal(iToCivID, iFromCivID)) {
			CFG.game.iDefensivePact[iFromCivID][iToCivID] = CFG.game.iDefensivePact[iToCivID][iFromCivID] = iNumOfTurns;
			CFG.game.addDiplomacyEntry("SignedDefensivePact", iFromCivID, iToCivID);
			CFG.game.getCiv(iFromCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_DefensivePact_Accepted(iToCivID));
			CFG.menuManager.rebuildInGame_Messages();
		}
	}

	/** The sender pays 0.8; accepted, both are in a non-aggression pact for iNumOfTurns. */
	protected static void sendNonAggressionProposal(int iToCivID, int iFromCivID, int iNumOfTurns) {
		CFG.game.getCiv(iFromCivID).iDiplomacyPoints -= 8;
		if (acceptsProposal(iToCivID, iFromCivID))
			CFG.game.iNonAggressionPact[iFromCivID][iToCivID] = CFG.game.iNonAggressionPact[iToCivID][iFromCivID] = iNumOfTurns;
	}

	/** The sender pays 0.4; accepted, the sender gives the target military access for iNumOfTurns. */
	protected static void sendMilitaryAccess_GiveProposal(int iToCivID, int iFromCivID, int iNumOfTurns) {
		CFG.game.getCiv(iFromCivID).iDiplomacyPoints -= 4;
		if (acceptsProposal(iToCivID, iFromCivID)) {
			CFG.game.iMilitaryAccess[iFromCivID][iToCivID] = iNumOfTurns;
			CFG.game.addDiplomacyEntry("HaveMilitaryAccess", iToCivID, iFromCivID);
		}
	}

	/** The sender pays 0.5; accepted, the target guarantees the sender's independence for iNumOfTurns. */
	protected static void sendGuaranteeIndependence_AskProposal(int iToCivID, int iFromCivID, int iNumOfTurns) {
		CFG.game.getCiv(iFromCivID).iDiplomacyPoints -= 5;
		if (acceptsProposal(iToCivID, iFromCivID)) {
			CFG.game.iGuarantee[iToCivID][iFromCivID] = iNumOfTurns;
			CFG.game.addDiplomacyEntry("Guarantee", iToCivID, iFromCivID);
		}
	}

	/** The target answers at once: yes when it does not dislike the sender and they are not at war. */
	private static boolean acceptsProposal(int iToCivID, int iFromCivID) {
		return CFG.game.getRelation(iToCivID, iFromCivID) >= 0 && CFG.game.getWarID(iToCivID, iFromCivID) < 0;
	}
}
