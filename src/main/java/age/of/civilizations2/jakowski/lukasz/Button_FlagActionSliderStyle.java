/*
 * A dialog button (Cancel, Send, Destroy, Build) on a row below a dialog's content.
 */
package age.of.civilizations2.jakowski.lukasz;

class Button_FlagActionSliderStyle extends Button {

	protected Button_FlagActionSliderStyle(String sText, int iTextPositionX, int iPosX, int iPosY, int iWidth, boolean bClickable) {
		super(sText, iTextPositionX, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT * 3 / 4, bClickable);
	}
}
