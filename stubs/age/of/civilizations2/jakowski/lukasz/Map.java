/*
 * STAND-IN for the game's map renderer, which is not part of this project. It draws nothing; it
 * records the province the view was centred on (the one province it counts as drawn on screen),
 * the armies it was asked to redraw and whether a redraw was asked for.
 */
package age.of.civilizations2.jakowski.lukasz;

class Map {
	private final MapCoordinates mapCoordinates = new MapCoordinates();
	protected boolean bRender = false;
	protected int iLastArmyUpdated = -1;

	protected MapCoordinates getMapCoordinates() {
		return mapCoordinates;
	}

	protected void setRender(boolean bRender) {
		this.bRender = bRender;
	}

	protected boolean isProvinceDrawn(int iProvinceID) {
		return mapCoordinates.iCenteredProvinceID == iProvinceID;
	}

	protected void updateDrawArmy(int iProvinceID) {
		iLastArmyUpdated = iProvinceID;
	}

	static class MapCoordinates {
		protected int iCenteredProvinceID = -1;

		protected void centerToProvinceID(int iProvinceID) {
			iCenteredProvinceID = iProvinceID;
		}
	}
}
