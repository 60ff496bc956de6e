/*
 * Builds a revolt notice sent by a civilization; its value holds a province ID and it expires
 * after three turns. getHover assembles the tooltip row by row from the sender's flag, name and
 * province count, then the turns left and expiry date, then the leader when one is set. onAction
 * looks the message up by ID in the current player's message box, runs its onDecline with the
 * player's civ, then removes it and rebuilds the message menu. onAccept and onDecline do the same
 * thing: for the civ whose turn it is, they select the province, center the map on it and show a
 * Revolt toast.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Message_Revolt extends Message {

	/**
	 * value is read back as iValue by onAccept and onDecline as the province to select.
	 */
	protected Message_Revolt(final int fromCivID, final int value) {
		super(fromCivID, value);
		
		messageType = Message_Type.REVOLT;
		
		// The hover shows this count and the date of turn TURN_ID + 3.
		iNumOfTurnsLeft = 3;
		
	}

	@Override
	protected int getBGImageID() {
		return Images.messages_r;
	}

	@Override
	protected MenuElement_Hover_v2 getHover() {
		List<MenuElement_Hover_v2_Element2> lRows = new ArrayList<MenuElement_Hover_v2_Element2>();
		List<MenuElement_Hover_v2_Element_Type> lCells = new ArrayList<>();
		
		lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Revolt"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		// One cell list is cleared and refilled for each row.
		lCells.clear();
		lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		lCells.clear();
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Provinces") + ": "));
		int numOfProvinces = CFG.game.getCiv(iFromCivID).getNumOfProvinces();
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(numOfProvinces + "", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		lCells.clear();
		lCells.add(new MenuElement_Hover_v2_Element_Type_Space());
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		lCells.clear();
		lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// The date is looked up for the current turn plus turns left, e.g. turn 40 with 3 left
		// gives the date of turn 43.
		String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		lCells.clear();
		// The leader row is added only when the sender has leader data; otherwise the hover ends
		// at the expiry row.
		if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			lRows.add(new MenuElement_Hover_v2_Element2(lCells));
			lCells.clear();
		}
		
		return new MenuElement_Hover_v2(lRows);
	}

	@Override
	protected int getImageID() {
		return Images.diplo_revolution;
	}

	@Override
	protected void onAccept(int civID) {
		// Only the civ whose turn it is gets the map moved and the toast; a call for any other civ
		// does nothing.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			CFG.game.setActiveProvinceID(iValue);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.toast.setInView(CFG.langManager.get("Revolt"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
		}
	}

	@Override
	protected void onAction(final int messageID) {
		// The message is fetched by ID from the current player's box and declined before
		// removeMessage runs, so the lookup happens while it is still in the box.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}
	
	@Override
	protected void onDecline(int civID) {
		// Same effect as onAccept, so either answer just points the player at the revolting
		// province iValue.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			CFG.game.setActiveProvinceID(iValue);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.toast.setInView(CFG.langManager.get("Revolt"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
		}
	}
	
}
