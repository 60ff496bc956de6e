/*
 * The base of an AI civilization's building routines: build spends on one kind of building or
 * investment, getMoney is the gold it may spend. The seed sets the AI's random draws (CFG.oR).
 */
package age.of.civilizations2.jakowski.lukasz;

abstract class AI_Build {
	/** The highest danger level among the candidates; starts at 1 as the danger score divides by it. */
	protected int iMaxDangerLevel = 1;

	protected AI_Build(int iCivID, long lSeed) {
		CFG.oR.setSeed(lSeed);
	}

	/** Spends for the civilization; calls itself again (iRecursion + 1) while it can; true once something was spent. */
	protected abstract boolean build(int iCivID, int iRecursion, boolean bSuccess);

	/** The gold above the minimum reserve. */
	protected long getMoney(int iCivID) {
		return Math.max(0, CFG.game.getCiv(iCivID).getMoney() - AI_Style.getMoney_MinReserve(iCivID));
	}
}
