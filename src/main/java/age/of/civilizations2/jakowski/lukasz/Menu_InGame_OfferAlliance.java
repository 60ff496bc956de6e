/*
 * The alliance offer dialog is not part of this project; only its opening time is kept, which the
 * in-game dialogs share for their opening reveal.
 */
package age.of.civilizations2.jakowski.lukasz;

class Menu_InGame_OfferAlliance {
	protected static long lTime = 0;
}
