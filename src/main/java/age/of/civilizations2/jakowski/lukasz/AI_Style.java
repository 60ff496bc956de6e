/*
 * How an AI civilization handles its treasury.
 */
package age.of.civilizations2.jakowski.lukasz;

class AI_Style {
	/** Turns of income an AI keeps back. */
	protected static final int MIN_RESERVE_TURNS = 5;

	/** The gold an AI keeps back: some turns of its income. */
	protected static long getMoney_MinReserve(int iCivID) {
		return (long) CFG.game.getCiv(iCivID).getIncome() * MIN_RESERVE_TURNS;
	}
}
