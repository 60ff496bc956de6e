/*
 * Tells a civilization that its trade request was turned down by another; it carries no value and
 * expires after two turns. getHover lays out a header row with the sender's flag and the rejection
 * text, a spacer, the turns left with the expiry date, and a leader row when the sender has leader
 * data. onAction fetches the message by ID from the current player's message box, calls its
 * onDecline with the player's civ, removes it and rebuilds the message menu. onAccept and
 * onDecline both show the same rejection toast, and only for the civ whose turn it is.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_TradeReuest_Denied extends Message {

	protected Message_TradeReuest_Denied(int fromCivID) {
		// Value is fixed at 0 because no method here reads it.
		super(fromCivID, 0);
		
		messageType = Message_Type.TRADE_REQUEST_DENIED;
		
		// The hover shows this count and the date of turn TURN_ID + 2.
		iNumOfTurnsLeft = 2;
		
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
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TradeRequest") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ProposalWasRejected"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		lCells.clear();
		lCells.add(new MenuElement_Hover_v2_Element_Type_Space());
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		lCells.clear();
		lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		// For example, at turn 40 with 2 turns left the bracketed date is that of turn 42.
		String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		
		lCells.clear();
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
		return Images.diplo_trade;
	}

	@Override
	protected void onAccept(int civID) {
		// Other civs get no effect; the toast uses the list form, with one text and its color at
		// the same index.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			
			List<String> texts = new ArrayList<String>();
			List<Color> colors = new ArrayList<Color>();
			texts.add(CFG.langManager.get("ProposalWasRejected"));
			colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
			
		}
	}

	@Override
	protected void onAction(final int messageID) {
		// onDecline runs on the message while it is still in the box; then it is removed and the
		// menu is rebuilt so its entry goes away.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}
	
	@Override
	protected void onDecline(int civID) {
		// Mirrors onAccept, so accepting or declining the notice has the same outcome.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			
			List<String> texts = new ArrayList<String>();
			List<Color> colors = new ArrayList<Color>();
			texts.add(CFG.langManager.get("ProposalWasRejected"));
			colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
			
		}
	}
	
}
