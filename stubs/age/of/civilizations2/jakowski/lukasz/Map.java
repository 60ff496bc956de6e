/*
 * STAND-IN for the game's map renderer, which is not part of this project. It draws nothing; it
 * records the province the view was centred on (the one province it counts as drawn on screen).
 */
package age.of.civilizations2.jakowski.lukasz;

class Map {
	private final MapCoordinates mapCoordinates = new MapCoordinates();

	protected MapCoordinates getMapCoordinates() {
		return mapCoordinates;
	}

	protected void setRender(boolean bRender) {
	}

	protected boolean isProvinceDrawn(int iProvinceID) {
		return mapCoordinates.iCenteredProvinceID == iProvinceID;
	}

	protected void updateDrawArmy(int iProvinceID) {
	}

	static class MapCoordinates {
		protected int iCenteredProvinceID = -1;

		protected void centerToProvinceID(int iProvinceID) {
			iCenteredProvinceID = iProvinceID;
		}
	}
}
