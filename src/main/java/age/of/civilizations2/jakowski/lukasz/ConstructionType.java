/*
 * What a civilization can have under construction in a province.
 */
package age.of.civilizations2.jakowski.lukasz;

enum ConstructionType {
	FARM
}
