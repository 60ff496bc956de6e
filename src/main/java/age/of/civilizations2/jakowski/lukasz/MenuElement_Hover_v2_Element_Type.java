/*
 * A tooltip cell with a space before and after it.
 */
package age.of.civilizations2.jakowski.lukasz;

abstract class MenuElement_Hover_v2_Element_Type extends MenuElement_Hover_v2_Element {
	protected int iPaddingLeft = 0, iPaddingRight = 0;
}
