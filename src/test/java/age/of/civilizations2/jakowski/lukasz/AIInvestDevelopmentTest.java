/*
 * Checks, on the game that GameTestBase sets up, how ending a turn makes AI civilizations invest
 * in province development. One test expects one investment in the best-scoring province, charged
 * at exactly its gold cost, with other provinces at fixed values. Another expects occupied,
 * unstable, risky and fully developed provinces to get nothing. A third expects no spending when
 * the treasury is below the AI's minimum reserve.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.mockito.Mockito;

public class AIInvestDevelopmentTest extends GameTestBase {

	private static float development(int iProvinceID) {
		return CFG.game.getProvince(iProvinceID).getDevelopmentLevel();
	}

	@Test
	public void endTurnMakesAnAICivilizationInvestInItsBestScoringProvince() {
		// Borvia: Borsk (3) scores above Vinn (4); 8 move points allow one investment.
		Civilization borvia = CFG.game.getCiv(2);
		borvia.iMovePoints = 8;
		// A Mockito spy wraps a real list, so the game's adds still take effect while verify can
		// later check that 3 was added.
		borvia.lInvestOrganized_Development = Mockito.spy(new ArrayList<Integer>());
		// The cost is read before the turn, at the province's current development, so the money
		// check matches the price actually charged.
		int iGold = DiplomacyManager.invest_MaxDevelopment_Gold(3, 2);
		// Incomes are read before endTurn, so each expected balance is the start money plus one
		// turn's income minus any spending.
		long lIncome = borvia.getIncome(), lPlayerIncome = player().getIncome();

		CFG.gameAction.endTurn();

		assertEquals(1.0f, development(3), 0.0001f);
		assertEquals(0.3f, development(4), 0.0001f);
		assertEquals(900 - iGold + lIncome, borvia.getMoney());
		Mockito.verify(borvia.lInvestOrganized_Development).add(3);
		assertEquals(0.62f, development(0), 0.0001f);
		assertEquals(0.41f, development(1), 0.0001f);
		assertEquals(0.41f, development(2), 0.0001f);
		assertEquals(600 + lPlayerIncome, player().getMoney());
	}

	@Test
	public void occupiedUnstableRiskyAndFullyDevelopedProvincesAreNeverChosen() {
		// Dravia (minimum stability 0.35, maximum risk 0.4) holds Dunmark (6), occupied from Cassel.
		Civilization dravia = CFG.game.getCiv(4), estmark = CFG.game.getCiv(5);
		// Made stable and free of risk, so occupation is the only reason left to skip it.
		CFG.game.getProvince(6).fProvinceStability = 0.9f;
		CFG.game.getProvince(6).fRevolutionaryRisk = 0;
		// Stability 0.2 is under Dravia's minimum of 0.35.
		CFG.game.getProvince(7).fProvinceStability = 0.2f;
		// Risk 0.5 is over Dravia's maximum of 0.4.
		CFG.game.getProvince(8).fRevolutionaryRisk = 0.5f;
		// Estholm (9) at Estmark's technology level 0.8.
		CFG.game.getProvince(9).fDevelopmentLevel = 0.8f;
		// Plenty of money and move points, so only the filters can stop an investment; unchanged
		// balances prove that nothing was bought.
		dravia.lMoney = estmark.lMoney = 5000;
		dravia.iMovePoints = estmark.iMovePoints = 50;
		long lDraviaIncome = dravia.getIncome(), lEstmarkIncome = estmark.getIncome();

		CFG.gameAction.endTurn();

		assertEquals(0.3f, development(6), 0.0001f);
		assertEquals(0.6f, development(7), 0.0001f);
		assertEquals(0.35f, development(8), 0.0001f);
		assertEquals(0.8f, development(9), 0.0001f);
		assertEquals(5000 + lDraviaIncome, dravia.getMoney());
		assertEquals(5000 + lEstmarkIncome, estmark.getMoney());
	}

	@Test
	public void belowTheMinimumReserveNothingIsSpent() {
		Civilization borvia = CFG.game.getCiv(2);
		// One below the reserve is the closest case that must still spend nothing.
		borvia.lMoney = AI_Style.getMoney_MinReserve(2) - 1;
		long lMoney = borvia.getMoney(), lIncome = borvia.getIncome();

		CFG.gameAction.endTurn();

		assertEquals(0.55f, development(3), 0.0001f);
		assertEquals(0.3f, development(4), 0.0001f);
		assertEquals(lMoney + lIncome, borvia.getMoney());
	}
}
