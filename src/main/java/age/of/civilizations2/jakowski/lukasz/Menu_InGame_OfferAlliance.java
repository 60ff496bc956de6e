/*
 * The alliance offer is no dialog of this project; only its open time is kept, which the proposal
 * dialogs share for their reveal animation.
 */
package age.of.civilizations2.jakowski.lukasz;

class Menu_InGame_OfferAlliance {
	protected static long lTime = 0;
}
