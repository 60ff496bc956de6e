/*
 * A row of the growth-rate list: the province's name and its growth rate with its farm and
 * terrain, with the farm icon when a farm is being built there. getCurrent() is the province.
 */
package age.of.civilizations2.jakowski.lukasz;

class Button_View_GrowthRate extends Button_View_Development {

	protected Button_View_GrowthRate(int iIndex, String sLabel, int iProvinceID, int iPosX, int iPosY, int iWidth, boolean bFarmInConstruction) {
		super(iIndex, sLabel, iProvinceID, iPosX, iPosY, iWidth, bFarmInConstruction);
	}

	@Override
	protected String getValue() {
		return CFG.game.getProvince(iProvinceID).getGrowthRate_Population_WithFarm_WithTerrain() + "%";
	}

	@Override
	protected int getMarkImageID() {
		return Images.b_farm;
	}
}
