/*
 * The game's calendar: the turn and the date it falls on, a month a turn from the scenario's
 * start date.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

class Game_Calendar {
	protected static int TURN_ID = 1;
	protected static LocalDate START_DATE = LocalDate.of(1444, 1, 1);
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH);

	protected static String getDate_ByTurnID(int iTurnID) {
		return START_DATE.plusMonths(iTurnID - 1).format(FORMAT);
	}
}
