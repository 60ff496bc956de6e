/*
 * What the editor's civilization and province pickers are choosing for.
 */
package age.of.civilizations2.jakowski.lukasz;

enum Event_SelectCivAction {
	SELECT_CIV, SELECT_CIV2, SELECT_CIV_CONTROL_OCCUPIED, SELECT_OCCUPIED_PROVINCES, SELECT_PROVINCES, SELECT_PROVINCES_NEUTRAL, SELECT_PROVINCES_WATCHTOWER
}
