/*
 * How a condition joins the ones before it in its trigger.
 */
package age.of.civilizations2.jakowski.lukasz;

enum Event_Type {
	AND, NOT, OR
}
