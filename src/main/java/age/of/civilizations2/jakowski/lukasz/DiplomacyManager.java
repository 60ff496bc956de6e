/*
 * Diplomatic actions between civilizations, and investing in a province's development.
 */
package age.of.civilizations2.jakowski.lukasz;

class DiplomacyManager {
}
