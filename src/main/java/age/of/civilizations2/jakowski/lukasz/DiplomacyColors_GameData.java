/*
 * The colours of the diplomatic relations, each giving its channels as 0-1 floats.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Each relation colour is three 0-1 channels with no alpha; a caller adds the alpha when turning
 * one into a drawing colour.
 */
class DiplomacyColors_GameData {
	protected Color_GameData COLOR_DIPLOMACY_DEFENSIVE_PACT = new Color_GameData(0.2f, 0.6f, 0.9f);
	protected Color_GameData COLOR_DIPLOMACY_INDEPENDENCE = new Color_GameData(0.9f, 0.75f, 0.2f);
	protected Color_GameData COLOR_DIPLOMACY_MILITARY_ACCESS = new Color_GameData(0.4f, 0.8f, 0.4f);
	protected Color_GameData COLOR_DIPLOMACY_PACT_MAX = new Color_GameData(0.7f, 0.5f, 0.9f);

	/**
	 * Immutable: the channels are final and set only in the constructor.
	 */
	static class Color_GameData {
		private final float fR, fG, fB;

		Color_GameData(float fR, float fG, float fB) {
			this.fR = fR;
			this.fG = fG;
			this.fB = fB;
		}

		protected float getR() {
			return fR;
		}

		protected float getG() {
			return fG;
		}

		protected float getB() {
			return fB;
		}
	}
}
