/*
 * The turn: whether the player can give orders, and End turn with its steps in order.
 */
package age.of.civilizations2.jakowski.lukasz;

class Game_Action {
	enum TurnStates {
		INPUT_ORDERS, END_OF_TURN
	}

	private TurnStates activeTurnState = TurnStates.INPUT_ORDERS;

	protected TurnStates getActiveTurnState() {
		return activeTurnState;
	}

	/** Refreshes the open province panel after the province changed. */
	protected void updateInGame_ProvinceInfo() {
		if (CFG.menuManager.getInGame_ProvinceBuild_Visible())
			CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
	}

	protected void endTurn() {
		activeTurnState = TurnStates.END_OF_TURN;
		runAI();
		finishConstructions();
		for (Civilization civ : CFG.game.lCivs)
			civ.lInvestOrganized_Development.clear();
		ageMessages();
		updateDiplomacy();
		Game_Calendar.TURN_ID++;
		for (int i = 1; i < CFG.game.getCivsSize(); i++) {
			Civilization civ = CFG.game.getCiv(i);
			civ.lMoney += civ.getIncome();
			civ.iMovePoints = civ.iMovePointsPerTurn;
			civ.iDiplomacyPoints = civ.iDiplomacyPointsPerTurn;
		}
		checkScenarioEvent();
		activeTurnState = TurnStates.INPUT_ORDERS;
		CFG.menuManager.rebuildInGame();
	}

	/** Each AI civilization (every one but neutral and the players') invests. */
	private void runAI() {
		for (int i = 1; i < CFG.game.getCivsSize(); i++)
			if (!CFG.game.isPlayer(i))
				new AI_Build_Invest_Development(i, CFG.oR.nextLong()).build(i, 0, false);
	}

	/** Each construction is done in a turn: a farm goes one level up. */
	private void finishConstructions() {
		for (Civilization civ : CFG.game.lCivs) {
			for (Civilization.Construction construction : civ.lConstructions)
				if (construction.constructionType == ConstructionType.FARM)
					CFG.game.getProvince(construction.iProvinceID).iLevelOfFarm++;
			civ.lConstructions.clear();
		}
		updateInGame_ProvinceInfo();
	}

	/** Pacts, access, guarantees and truces count down; a truce that ends tells both sides. */
	private void updateDiplomacy() {
		Game game = CFG.game;
		for (int a = 0; a < game.getCivsSize(); a++) {
			for (int b = 0; b < game.getCivsSize(); b++) {
				game.iDefensivePact[a][b] = Math.max(0, game.iDefensivePact[a][b] - 1);
				game.iNonAggressionPact[a][b] = Math.max(0, game.iNonAggressionPact[a][b] - 1);
				game.iMilitaryAccess[a][b] = Math.max(0, game.iMilitaryAccess[a][b] - 1);
				game.iGuarantee[a][b] = Math.max(0, game.iGuarantee[a][b] - 1);
				if (game.iTruce[a][b] > 0 && --game.iTruce[a][b] == 0)
					onTruceExpired(a, b);
			}
		}
	}

	/** Called for [a][b] and for [b][a]: civilization a learns that its truce with b is over. */
	private void onTruceExpired(int iCivA, int iCivB) {
		CFG.game.getCiv(iCivA).getCivilization_Diplomacy_GameData().messageBox.addMessage(new Message_Truce_Expired(iCivB));
	}

	/** Every notice has a turn less; a notice at 0 leaves its box. */
	private void ageMessages() {
		for (Civilization civ : CFG.game.lCivs) {
			MessageBox messageBox = civ.getCivilization_Diplomacy_GameData().messageBox;
			for (int i = messageBox.getMessagesSize() - 1; i >= 0; i--)
				if (--messageBox.getMessage(i).iNumOfTurnsLeft <= 0)
					messageBox.removeMessage(i);
		}
	}

	private void checkScenarioEvent() {
		CFG.eventsManager.checkEvent();
	}
}
