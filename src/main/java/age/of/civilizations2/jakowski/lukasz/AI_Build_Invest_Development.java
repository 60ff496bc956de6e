/*
 * Picks provinces of one civilization and spends gold raising their development level. The
 * constructor filters the civ's provinces once into a candidate list. It also records the highest
 * danger level and population among the candidates, which the scoring method uses to normalize.
 * build then picks the best-scoring candidate, invests in it, drops it from the list and calls
 * itself again while money and move points remain. getMoney keeps a randomized share of the
 * minimum reserve out of reach of every investment.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class AI_Build_Invest_Development extends AI_Build {

	private List<Integer> lProvincesToInvest = new ArrayList<Integer>();
	/**
	 * Scales the minimum money reserve that getMoney holds back; with BUILD_RESRVE_RAND of 20 it
	 * lands between 0.80 and 0.99.
	 */
	private float fReserve = 1;
	/**
	 * Starting at 1 keeps the population divisor in the score nonzero even when no province
	 * qualifies.
	 */
	private int iMaxPop = 1;
	
	protected AI_Build_Invest_Development(int iCivID, long lSeed){
		super(iCivID, lSeed);
		//initialize fReserve
		fReserve = (1 -CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_RESRVE_RAND/ 100.0f)
				+ (CFG.oR.nextInt(CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_RESRVE_RAND) / 100.0f);
		//initialize lProvincesToInvest
		try{
			// A province qualifies only if it is unoccupied, above the minimum stability, within
			// the maximum revolutionary risk, not already being invested in, and below 95% of the
			// tech level in development.
			for(int iProvince = 0; iProvince < CFG.game.getCiv(iCivID).getNumOfProvinces(); iProvince++)
				if (!CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvince)).isOccupied()
						&& CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvince)).getProvinceStability()
								> CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_MIN_STABILITY
						&& CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvince)).getRevolutionaryRisk()
						<= CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_MAX_REV_RISK
						&& !CFG.game.getCiv(iCivID).isInvestOrganized_Development(CFG.game.getCiv(iCivID).getProvinceID(iProvince))
						&& (CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvince)).getDevelopmentLevel()
								/CFG.game.getCiv(iCivID).getTechnologyLevel() < 0.95f)){
					lProvincesToInvest.add(CFG.game.getCiv(iCivID).getProvinceID(iProvince));
					
					// iMaxDangerLevel comes from AI_Build and is only raised here, so it later
					// normalizes each candidate's danger level.
					iMaxDangerLevel = Math.max(iMaxDangerLevel, 
							CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvince)).getDangerLevel());
					iMaxPop = Math.max(iMaxPop,
							CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(iProvince)).getPopulationData().getPopulation());
				}			
		} catch (IndexOutOfBoundsException e){
			CFG.exceptionStack(e);
		}
	}
	
	@Override
	protected boolean build(int iCivID, int iRecursion, boolean bSuccess){
		int iProvinceToInvestID = -1, iProvincesToInvestIndex = lProvincesToInvest.size() - 1;
		float fScore = 0;
		// Scans from the end of the list, and only a strictly higher score replaces the current
		// pick, so a tie keeps the province found first.
		for(;iProvincesToInvestIndex >= 0; iProvincesToInvestIndex--){
			if(iProvinceToInvestID < 0){
				iProvinceToInvestID = lProvincesToInvest.get(iProvincesToInvestIndex);
				fScore = getProvinceBuildScore(iCivID, iProvinceToInvestID);
			} else if (getProvinceBuildScore(iCivID, lProvincesToInvest.get(iProvincesToInvestIndex)) > fScore){
				iProvinceToInvestID = lProvincesToInvest.get(iProvincesToInvestIndex);
				fScore = getProvinceBuildScore(iCivID, iProvinceToInvestID);
			}			
		}
		if(iProvinceToInvestID >= 0){
			int iMoney = (int) Math.min(getMoney(iCivID), DiplomacyManager.invest_MaxDevelopment_Gold(
					iProvinceToInvestID, iCivID));
			// Investments allowed are move points divided by 12, capped at a tenth of the province
			// count; for example, 30 move points and 25 provinces give min(2, 2) = 2.
			int iAmountOfInvestments = (int) Math.min(Math.floor(CFG.game.getCiv(iCivID).getMovePoints()/
					12),
					CFG.game.getCiv(iCivID).getNumOfProvinces() / 10);
			// On the first call, when more than one investment is allowed and the personality roll
			// succeeds, a random share of up to BUILD_INVEST_SECOND_INVEST_MAX_PERC (at least 2)
			// is held back; a roll of 30 with 500 gold invests 350.
			if(DiplomacyManager.investDevelopment(iProvinceToInvestID, iCivID,
				(iRecursion == 0 && iAmountOfInvestments > 1 && CFG.oR.nextInt(100) 
				< CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_SECOND_INVEST_CHANCE ?
				(int) (iMoney * (1.0f - (CFG.oR.nextInt(
				Math.max(2, CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_SECOND_INVEST_MAX_PERC)) / 100.0f)))
				: iMoney))){
				if(getMoney(iCivID) > 10
						&& 8 <= CFG.game.getCiv(iCivID).getMovePoints()){
					//make another investment
					int iCounter = 0;
					// Removes the province just invested in and counts the others. Recursion
					// continues only if some remain, and at most 20 levels deep.
					for(int iProvince = lProvincesToInvest.size()-1; iProvince >= 0 ; iProvince--){
						if(lProvincesToInvest.get(iProvince) == iProvinceToInvestID)
							lProvincesToInvest.remove(iProvince);
						else 
							iCounter++;
					}
					if(iCounter > 0 && iRecursion < 20)
							return build(iCivID, iRecursion+1, true);
				} 
				bSuccess = true;
			}			
		}
		return bSuccess;
	}

	
	@Override
	protected long getMoney(int iCivID){
		// Below the minimum reserve nothing is spendable. Above it, only fReserve of the reserve
		// is kept: 1000 gold, a reserve of 200 and fReserve 0.9 leave 820.
		return CFG.game.getCiv(iCivID).getMoney() < AI_Style.getMoney_MinReserve(iCivID) ? 0:
			(long) (CFG.game.getCiv(iCivID).getMoney() - AI_Style.getMoney_MinReserve(iCivID) * fReserve);
	}
	
	/**
	 * Adds weighted population, development-to-tech ratio and how far population falls short of
	 * economy. That sum is then scaled by factors for stability, danger and revolutionary risk,
	 * and by a development factor running from 0.575 to 1.0. With BUILD_STABILITY_SCORE 0.4 and
	 * stability 0.5, the stability factor is 0.8.
	 */
	protected float getProvinceBuildScore(int iCivID, int iProvinceIndex){
		return 
				//Population Score
				(((float) CFG.game.getProvince(iProvinceIndex).getPopulationData().getPopulation() / iMaxPop) 
				* CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_POP_SCORE
				
				//Development Level Score
				+ (CFG.game.getProvince(iProvinceIndex).getDevelopmentLevel()
						/ CFG.game.getCiv(iCivID).getTechnologyLevel()) 
				* CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_DEVELOPMENT_SCORE
				
				//Population/Economy Score
				+ (1 - Math.min(1, (float) CFG.game.getProvince(iProvinceIndex).getPopulationData().getPopulation() 
				/ CFG.game.getProvince(iProvinceIndex).getEconomy())) 
				* CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_INVEST_POP_ECO_DIFFERENCE_SCORE)
			
				
				//Stability
				* (1 - CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_STABILITY_SCORE
				+ (CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_STABILITY_SCORE
				* CFG.game.getProvince(iProvinceIndex).getProvinceStability()))
				
				
				//Danger Level
				* (1 - (CFG.game.getCiv(iCivID).civGameData.civPersonality.BUILD_DANGER_SCORE
				* CFG.game.getProvince(iProvinceIndex).getDangerLevel() / iMaxDangerLevel))
				
				//Revolutionary Risk
				* (1 - CFG.game.getProvince(iProvinceIndex).getRevolutionaryRisk())
				*  ((0.425f * (CFG.game.getProvince(iProvinceIndex).getDevelopmentLevel()
						/ CFG.game.getCiv(iCivID).getTechnologyLevel())) + 0.575f);
	}
	
	
}
