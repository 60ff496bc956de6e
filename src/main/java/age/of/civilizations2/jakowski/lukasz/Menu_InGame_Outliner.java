/*
 * The outliner of the in-game view: the game's diplomacy entries, newest first, one row of the
 * matching Text_Outliner_DiploInfo_ class each. A click goes to the row's own actionElement.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Outliner extends SliderMenu {
	protected static final int WIDTH = 300;
	protected static final int HEIGHT = 350;

	protected Menu_InGame_Outliner() {
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		int iPosY = 0;
		// Entries are read from the last index down to 0, so with three entries, entry 2 takes y
		// 0.
		for (int i = CFG.game.lDiplomacyEntries.size() - 1; i >= 0; i--) {
			MenuElement row = buildRow(CFG.game.lDiplomacyEntries.get(i), iPosY);
			// A kind without a row class takes no row and no vertical space, so the remaining rows
			// close up without gaps.
			if (row == null)
				continue;
			// Each row's current value is its own index in the menu list, not its entry index. For
			// example, with five entries and entry 3 skipped, entry 4 gets 0, entry 2 gets 1 and
			// entry 1 gets 2.
			row.setCurrent(lMenuElements.size());
			lMenuElements.add(row);
			iPosY += row.getHeight();
		}
		// The outliner is pinned to the right edge at y 40 with a fixed height of 350, however
		// many rows there are. Menu_InGame_WarDetails centres itself using this WIDTH.
		initMenu(new SliderMenuTitle("", 0, false, false), CFG.GAME_WIDTH - WIDTH, 40, WIDTH, HEIGHT, lMenuElements, true, false);
	}

	/** The row of the entry's kind, or null for a kind without a row class. */
	private MenuElement buildRow(Game.DiplomacyEntry entry, int iPosY) {
		// A switch on a String compares with equals, and a null sKind throws NullPointerException
		// here.
		switch (entry.sKind) {
			case "AllianceLeaves":
				// Only AllianceLeaves, which also carries the alliance name, and Union take a
				// single civilization; every other kind takes both.
				return new Text_Outliner_DiploInfo_AllianceLeaves(entry.iCivA, entry.sAllianceName, entry.iTurnID, 0, iPosY, WIDTH);
			case "FriendlyCivs":
				return new Text_Outliner_DiploInfo_FriendlyCivs(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			case "Guarantee":
				return new Text_Outliner_DiploInfo_Guarantee(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			case "HaveMilitaryAccess":
				return new Text_Outliner_DiploInfo_HaveMilitaryAccess(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			case "IsNotVassal":
				return new Text_Outliner_DiploInfo_IsNotVassal(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			case "IsVassal":
				return new Text_Outliner_DiploInfo_IsVassal(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			case "SignedDefensivePact":
				return new Text_Outliner_DiploInfo_SignedDefensivePact(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			case "Truce":
				return new Text_Outliner_DiploInfo_Truce(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			case "Union":
				return new Text_Outliner_DiploInfo_Union(entry.iCivA, entry.iTurnID, 0, iPosY, WIDTH);
			case "War":
				return new Text_Outliner_DiploInfo_War(entry.iCivA, entry.iCivB, entry.iTurnID, 0, iPosY, WIDTH);
			default:
				return null;
		}
	}
}
