/*
 * An action button of the dialogs, as tall as a button and as wide as its row's column.
 */
package age.of.civilizations2.jakowski.lukasz;

class Button_FlagActionSliderStyle extends Button {

	protected Button_FlagActionSliderStyle(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, boolean bClickable) {
		super(sText, iTextPositionX, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, bClickable);
	}
}
