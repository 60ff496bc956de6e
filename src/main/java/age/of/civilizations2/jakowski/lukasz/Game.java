/*
 * The game's state: civilizations (0 is neutral), provinces, players, the active and selected
 * provinces, and the diplomacy between the civilizations. Game.load reads it from a scenario.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the whole game state from one scenario JSON and then serves it through index-based
 * getters. Game.load creates a new Game and installs it as CFG.game first. It then reads
 * civilizations, provinces, players, the diplomacy matrices, wars, alliances, pacts, the outliner
 * and the message boxes, in that order, and passes the event to the events manager last. A
 * civilization's or province's ID is its position in lCivs or lProvinces. Because of that, every
 * [a][b] matrix is sized by the number of civilizations, and each later section may refer to
 * civilizations read earlier.
 */
class Game {
	protected List<Civilization> lCivs = new ArrayList<Civilization>();
	protected List<Province> lProvinces = new ArrayList<Province>();
	protected List<Player> lPlayers = new ArrayList<Player>();
	/**
	 * Stays -1 until setActiveProvinceID stores another value.
	 */
	private int iActiveProvinceID = -1;
	private final SelectedProvinces selectedProvinces = new SelectedProvinces();

	/** Diplomacy between civilizations a and b, by [a][b]: relation -100..100 (a's opinion of b) and turns left. */
	protected float[][] fRelation;
	/**
	 * Turns left for each pact. load writes defensive pacts, non-aggression pacts and truces to
	 * both [a][b] and [b][a], so they read the same from either side.
	 */
	protected int[][] iDefensivePact, iNonAggressionPact, iTruce;
	/** [a][b]: a gives b military access; a guarantees b's independence. */
	protected int[][] iMilitaryAccess, iGuarantee;
	protected List<War> lWars = new ArrayList<War>();
	protected List<Alliance> lAlliances = new ArrayList<Alliance>();
	/** The diplomacy entries the outliner lists, oldest first. */
	protected List<DiplomacyEntry> lDiplomacyEntries = new ArrayList<DiplomacyEntry>();

	protected static Game load(String sScenario) {
		// The scenario path is resolved on the classpath, not the file system.
		JsonValue json = new JsonReader().parse(Gdx.files.classpath(sScenario));
		Game game = new Game();
		// CFG.game is replaced before any data is read, so anything called later in load that
		// reaches CFG.game sees this game rather than the previous one.
		CFG.game = game;
		JsonValue date = json.get("startDate");
		Game_Calendar.START_DATE = LocalDate.of(date.getInt("year"), date.getInt("month"), date.getInt("day"));
		// Defaults to 1, which Game_Calendar maps to the start date itself, because it adds
		// TURN_ID - 1 months.
		Game_Calendar.TURN_ID = json.getInt("turn", 1);
		// The order of this array fixes the civilization IDs: the first entry becomes civilization
		// 0.
		for (JsonValue civ : json.get("civilizations")) {
			int[] color = civ.get("color").asIntArray();
			Civilization civilization = new Civilization(civ.getString("name"), color[0], color[1], color[2]);
			civilization.lMoney = civ.getLong("gold", 0);
			// The starting points equal the per-turn amount, the same value endTurn restores them
			// to each turn.
			civilization.iMovePoints = civilization.iMovePointsPerTurn = civ.getInt("movePoints", 0);
			civilization.iDiplomacyPoints = civilization.iDiplomacyPointsPerTurn = civ.getInt("diplomacyPoints", 0);
			civilization.fTechnologyLevel = civ.getFloat("technologyLevel", 1.0f);
			civilization.iHappiness = civ.getInt("happiness", 50);
			if (civ.has("leader"))
				civilization.civGameData.leaderData = new Civilization.LeaderData(civ.getString("leader"));
			// Unlike the fields above, these keys have no defaults, so a personality block must
			// name all ten of them.
			if (civ.has("personality")) {
				JsonValue jsonPersonality = civ.get("personality");
				Civilization.CivPersonality personality = civilization.civGameData.civPersonality;
				personality.BUILD_RESRVE_RAND = jsonPersonality.getInt("BUILD_RESRVE_RAND");
				personality.BUILD_MIN_STABILITY = jsonPersonality.getFloat("BUILD_MIN_STABILITY");
				personality.BUILD_MAX_REV_RISK = jsonPersonality.getFloat("BUILD_MAX_REV_RISK");
				personality.BUILD_INVEST_SECOND_INVEST_CHANCE = jsonPersonality.getInt("BUILD_INVEST_SECOND_INVEST_CHANCE");
				personality.BUILD_INVEST_SECOND_INVEST_MAX_PERC = jsonPersonality.getInt("BUILD_INVEST_SECOND_INVEST_MAX_PERC");
				personality.BUILD_INVEST_POP_SCORE = jsonPersonality.getFloat("BUILD_INVEST_POP_SCORE");
				personality.BUILD_INVEST_DEVELOPMENT_SCORE = jsonPersonality.getFloat("BUILD_INVEST_DEVELOPMENT_SCORE");
				personality.BUILD_INVEST_POP_ECO_DIFFERENCE_SCORE = jsonPersonality.getFloat("BUILD_INVEST_POP_ECO_DIFFERENCE_SCORE");
				personality.BUILD_STABILITY_SCORE = jsonPersonality.getFloat("BUILD_STABILITY_SCORE");
				personality.BUILD_DANGER_SCORE = jsonPersonality.getFloat("BUILD_DANGER_SCORE");
			}
			game.lCivs.add(civilization);
		}
		for (JsonValue prov : json.get("provinces")) {
			// The province ID is the list size before adding, so provinces are numbered 0, 1, 2…
			// in file order; "owner" is the true owner.
			Province province = new Province(game.lProvinces.size(), prov.getString("name"), prov.getInt("owner"));
			// "civ" is the holder and defaults to the owner. A province whose civ differs from its
			// owner is held by another civilization.
			province.iCivID = prov.getInt("civ", province.iTrueOwnerCivID);
			province.sTerrain = prov.getString("terrain", "plains");
			province.iEconomy = prov.getInt("economy", 0);
			province.getPopulationData().iPopulation = prov.getInt("population", 0);
			province.fDevelopmentLevel = prov.getFloat("development", 0);
			province.fGrowthRate = prov.getFloat("growthRate", 0);
			province.fProvinceStability = prov.getFloat("stability", 1);
			province.fRevolutionaryRisk = prov.getFloat("revolutionaryRisk", 0);
			province.iDangerLevel = prov.getInt("danger", 0);
			province.iLevelOfFarm = prov.getInt("farm", 0);
			province.iLevelOfWorkshop = prov.getInt("workshop", 0);
			province.iLevelOfSupply = prov.getInt("supply", 0);
			province.iLevelOfWatchTower = prov.getInt("watchTower", 0);
			game.lProvinces.add(province);
			// The province is listed under its holder, not its true owner. The holder's index must
			// already exist among the civilizations read above, or this throws
			// IndexOutOfBoundsException.
			game.getCiv(province.getCivID()).lProvinces.add(province.getProvinceID());
		}
		for (JsonValue pl : json.get("players")) {
			Player player = new Player(pl.getInt("civ"));
			for (int iCivID : pl.get("metCivilizations").asIntArray())
				player.lMetCivilizations.add(iCivID);
			// A player knows a province when its holder is a met civilization or is 0. For
			// example, with met civilizations {1, 3}, provinces held by 0, 1 and 3 are added and
			// one held by 2 is not.
			for (int i = 0; i < game.lProvinces.size(); i++)
				if (player.getMetCivilization(game.getProvince(i).getCivID()) || game.getProvince(i).getCivID() == 0)
					player.lMetProvinces.add(i);
			game.lPlayers.add(player);
		}
		// The matrices can only be sized here, after all civilizations are read; pairs the file
		// never mentions stay 0.
		int iNumOfCivs = game.lCivs.size();
		game.fRelation = new float[iNumOfCivs][iNumOfCivs];
		game.iDefensivePact = new int[iNumOfCivs][iNumOfCivs];
		game.iNonAggressionPact = new int[iNumOfCivs][iNumOfCivs];
		game.iTruce = new int[iNumOfCivs][iNumOfCivs];
		game.iMilitaryAccess = new int[iNumOfCivs][iNumOfCivs];
		game.iGuarantee = new int[iNumOfCivs][iNumOfCivs];
		// Each relation is an [a, b, value] triple. Only [a][b] is set, so b's opinion of a stays
		// 0 unless its own triple is listed.
		for (JsonValue rel : json.get("relations")) {
			int[] iRelation = rel.asIntArray();
			game.fRelation[iRelation[0]][iRelation[1]] = iRelation[2];
		}
		for (JsonValue war : json.get("wars"))
			game.lWars.add(new War(war.get("attackers").asIntArray(), war.get("defenders").asIntArray(), war.getInt("turn")));
		for (JsonValue alliance : json.get("alliances"))
			game.lAlliances.add(new Alliance(alliance.get("civs").asIntArray()));
		// Military access and guarantees are written one way only, as [a][b]. A kind not matched
		// here is skipped without error.
		for (JsonValue pact : json.get("pacts")) {
			int a = pact.getInt("a"), b = pact.getInt("b"), turns = pact.getInt("turns");
			String sKind = pact.getString("kind");
			if (sKind.equals("DefensivePact"))
				game.iDefensivePact[a][b] = game.iDefensivePact[b][a] = turns;
			else if (sKind.equals("NonAggressionPact"))
				game.iNonAggressionPact[a][b] = game.iNonAggressionPact[b][a] = turns;
			else if (sKind.equals("Truce"))
				game.iTruce[a][b] = game.iTruce[b][a] = turns;
			else if (sKind.equals("MilitaryAccess"))
				game.iMilitaryAccess[a][b] = turns;
			else if (sKind.equals("Guarantee"))
				game.iGuarantee[a][b] = turns;
		}
		// Entries about a single civilization may omit "b" (read as -1) and "alliance" (read as
		// null).
		for (JsonValue entry : json.get("outliner"))
			game.lDiplomacyEntries.add(new DiplomacyEntry(entry.getString("kind"), entry.getInt("a"), entry.getInt("b", -1), entry.getString("alliance", null), entry.getInt("turn")));
		// Messages go into civilizations' boxes, so they must be read after the civilizations
		// exist.
		loadMessages(game, json.get("messages"));
		CFG.eventsManager.loadEvent(json.get("event"));
		return game;
	}

	/** The notices in the players' message boxes, each created by its own class. */
	private static void loadMessages(Game game, JsonValue messages) {
		// "civ" is the receiving civilization and "from" the sender; "value" defaults to 0 for the
		// types that take none.
		for (JsonValue message : messages) {
			int iCivID = message.getInt("civ"), iFromCivID = message.getInt("from"), iValue = message.getInt("value", 0);
			Message newMessage;
			switch (message.getString("type")) {
				case "DeclarationOfIndependence":
					newMessage = new Message_DeclarationOfIndependence(iFromCivID, iValue);
					break;
				case "DefensivePact_Accepted":
					newMessage = new Message_DefensivePact_Accepted(iFromCivID);
					break;
				case "Gift_Accepted":
					newMessage = new Message_Gift_Accepted(iFromCivID, iValue);
					break;
				case "Gift_Refused":
					newMessage = new Message_Gift_Refused(iFromCivID, iValue);
					break;
				case "ProvincesOccupiedNotAtWar_LostControl":
					newMessage = new Message_ProvincesOccupiedNotAtWar_LostControl(iFromCivID, iValue);
					break;
				case "RebelsSupported":
					newMessage = new Message_RebelsSupported(iFromCivID, iValue);
					break;
				case "Relations_Friendly":
					newMessage = new Message_Relations_Friendly(iFromCivID);
					break;
				case "Relations_Increase":
					newMessage = new Message_Relations_Increase(iFromCivID);
					break;
				case "Revolt":
					newMessage = new Message_Revolt(iFromCivID, iValue);
					break;
				case "TradeReuest_Denied":
					newMessage = new Message_TradeReuest_Denied(iFromCivID);
					break;
				case "TransferControl_Accepted":
					// Only the transfer-control messages also receive the receiving civilization's
					// ID.
					newMessage = new Message_TransferControl_Accepted(iFromCivID, iValue, iCivID);
					break;
				case "TransferControl_Refused":
					newMessage = new Message_TransferControl_Refused(iFromCivID, iValue, iCivID);
					break;
				case "Truce":
					newMessage = new Message_Truce(iFromCivID);
					break;
				case "Truce_Expired":
					newMessage = new Message_Truce_Expired(iFromCivID);
					break;
				case "UltimatumRefusedWar":
					newMessage = new Message_UltimatumRefusedWar(iFromCivID);
					break;
				default:
					// An unknown type aborts the whole load rather than dropping that one message.
					throw new IllegalArgumentException("Unknown message type: " + message.getString("type"));
			}
			game.getCiv(iCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(newMessage);
		}
	}

	protected Civilization getCiv(int i) {
		return lCivs.get(i);
	}

	protected int getCivsSize() {
		return lCivs.size();
	}

	protected Province getProvince(int i) {
		return lProvinces.get(i);
	}

	protected int getProvincesSize() {
		return lProvinces.size();
	}

	protected Player getPlayer(int i) {
		return lPlayers.get(i);
	}

	/**
	 * A linear scan over the players, so civilization 0 or any AI civilization returns false.
	 */
	protected boolean isPlayer(int iCivID) {
		for (Player player : lPlayers)
			if (player.getCivID() == iCivID)
				return true;
		return false;
	}

	protected int getActiveProvinceID() {
		return iActiveProvinceID;
	}

	protected void setActiveProvinceID(int iActiveProvinceID) {
		this.iActiveProvinceID = iActiveProvinceID;
	}

	protected SelectedProvinces getSelectedProvinces() {
		return selectedProvinces;
	}

	protected float getRelation(int iCivA, int iCivB) {
		return fRelation[iCivA][iCivB];
	}

	protected int getGuarantee(int iCivA, int iCivB) {
		return iGuarantee[iCivA][iCivB];
	}

	/**
	 * A civilization counts as its own ally; otherwise the two must share at least one alliance.
	 */
	protected boolean isAlly(int iCivA, int iCivB) {
		if (iCivA == iCivB)
			return true;
		for (Alliance alliance : lAlliances)
			if (alliance.lCivs.contains(iCivA) && alliance.lCivs.contains(iCivB))
				return true;
		return false;
	}

	/** The war in which the two stand on opposite sides, or -1. */
	protected int getWarID(int iCivA, int iCivB) {
		// Either civilization may be the attacker. The index of the first matching war is
		// returned, so a pair at war twice reports only the earlier one.
		for (int i = 0; i < lWars.size(); i++) {
			War war = lWars.get(i);
			if (war.lAttackers.contains(iCivA) && war.lDefenders.contains(iCivB) || war.lAttackers.contains(iCivB) && war.lDefenders.contains(iCivA))
				return i;
		}
		return -1;
	}

	protected War getWar(int iWarID) {
		return lWars.get(iWarID);
	}

	protected void addDiplomacyEntry(String sKind, int iCivA, int iCivB) {
		// The entry is stamped with the current turn and has no alliance name. The outliner is
		// rebuilt so the new row appears at once.
		lDiplomacyEntries.add(new DiplomacyEntry(sKind, iCivA, iCivB, null, Game_Calendar.TURN_ID));
		CFG.menuManager.rebuildInGame_Outliner();
	}

	protected float countAvarageDevelopmentLevel(int iCivID) {
		float fSum = 0;
		for (int iProvinceID : getCiv(iCivID).lProvinces)
			fSum += getProvince(iProvinceID).getDevelopmentLevel();
		// Rounded to two decimals. For example, a sum of 5 over 3 provinces gives 166.67, which
		// rounds to 167, which divides to 1.67. A civilization with no provinces returns 0 instead
		// of dividing by zero.
		return getCiv(iCivID).getNumOfProvinces() == 0 ? 0 : Math.round(fSum * 100 / getCiv(iCivID).getNumOfProvinces()) / 100f;
	}

	protected float countAvarageGrowthRate(int iCivID) {
		float fSum = 0;
		for (int iProvinceID : getCiv(iCivID).lProvinces)
			fSum += getProvince(iProvinceID).getGrowthRate_Population_WithFarm_WithTerrain();
		// The same two-decimal rounding as countAvarageDevelopmentLevel, applied to growth that
		// includes farm and terrain.
		return getCiv(iCivID).getNumOfProvinces() == 0 ? 0 : Math.round(fSum * 100 / getCiv(iCivID).getNumOfProvinces()) / 100f;
	}

	static class War {
		protected final List<Integer> lAttackers = new ArrayList<Integer>(), lDefenders = new ArrayList<Integer>();
		/**
		 * The turn on which the war is recorded as starting, read from the scenario.
		 */
		protected final int iTurnID;

		/**
		 * The arrays are copied into lists, so that getWarID can use contains.
		 */
		War(int[] attackers, int[] defenders, int iTurnID) {
			for (int iCivID : attackers)
				lAttackers.add(iCivID);
			for (int iCivID : defenders)
				lDefenders.add(iCivID);
			this.iTurnID = iTurnID;
		}
	}

	static class Alliance {
		protected final List<Integer> lCivs = new ArrayList<Integer>();

		Alliance(int[] civs) {
			for (int iCivID : civs)
				lCivs.add(iCivID);
		}
	}

	/** An outliner entry; sKind names its row class, Text_Outliner_DiploInfo_ + sKind. */
	static class DiplomacyEntry {
		/**
		 * Names the row class as Text_Outliner_DiploInfo_ + sKind; iCivB is -1 and sAllianceName
		 * null when unused.
		 */
		protected final String sKind;
		protected final int iCivA, iCivB;
		protected final String sAllianceName;
		protected final int iTurnID;

		DiplomacyEntry(String sKind, int iCivA, int iCivB, String sAllianceName, int iTurnID) {
			this.sKind = sKind;
			this.iCivA = iCivA;
			this.iCivB = iCivB;
			this.sAllianceName = sAllianceName;
			this.iTurnID = iTurnID;
		}
	}
}
