/*
 * The ids of the game's images. Each is a blank placeholder made by ImageManager.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * Fixed image IDs numbered consecutively from 0. Each ID is the index ImageManager.getImage looks
 * up in the list that loadImages fills with NUM_OF_IMAGES blank placeholders. Two IDs mean the
 * same image only if they share a number, so a new ID must take the next free number.
 */
class Images {
	protected static final int b_farm = 0;
	protected static final int b_supply = 1;
	protected static final int b_workshop = 2;
	protected static final int btn_menu_1_h = 3;
	protected static final int development = 4;
	protected static final int dialog_title = 5;
	protected static final int diplo_access_gives = 6;
	protected static final int diplo_access_has = 7;
	protected static final int diplo_alliance = 8;
	protected static final int diplo_defensive_pact = 9;
	protected static final int diplo_gift = 10;
	protected static final int diplo_guarantee_gives = 11;
	protected static final int diplo_heart = 12;
	protected static final int diplo_lord = 13;
	protected static final int diplo_message = 14;
	protected static final int diplo_non_aggression = 15;
	protected static final int diplo_relations = 16;
	protected static final int diplo_relations_inc = 17;
	protected static final int diplo_revolution = 18;
	protected static final int diplo_rivals = 19;
	protected static final int diplo_trade = 20;
	protected static final int diplo_truce = 21;
	protected static final int diplo_union = 22;
	protected static final int diplo_vassal = 23;
	protected static final int diplo_war = 24;
	protected static final int flag_rect = 25;
	protected static final int gradient = 26;
	protected static final int icon_check_true = 27;
	protected static final int line_32_off1 = 28;
	protected static final int messages = 29;
	protected static final int messages_g = 30;
	protected static final int messages_r = 31;
	protected static final int new_game_top_edge = 32;
	protected static final int new_game_top_edge_line = 33;
	protected static final int new_game_top_edge_title = 34;
	protected static final int pix255_255_255 = 35;
	protected static final int population_growth = 36;
	protected static final int provinces = 37;
	protected static final int randomCivilizationFlag = 38;
	protected static final int slider_gradient = 39;
	protected static final int time = 40;
	protected static final int top_diplomacy_points = 41;
	protected static final int top_gold = 42;
	protected static final int top_left = 43;
	protected static final int top_left2 = 44;
	protected static final int transfer_control = 45;

	/**
	 * One past the highest ID, which is the number of placeholders loadImages creates. When an ID
	 * is added this must grow by one, or getImage throws IndexOutOfBoundsException for the new ID.
	 */
	protected static final int NUM_OF_IMAGES = 46;
}
