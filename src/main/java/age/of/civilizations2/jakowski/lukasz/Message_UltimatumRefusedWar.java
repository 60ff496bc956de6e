/*
 * Shows the player a message that a civilization refused their ultimatum and that the two are now
 * at war. getHover builds the tooltip row by row. onAccept and onDecline both show the same
 * refusal toast, but only when the given civ belongs to the player whose turn it is. onAction
 * declines the message stored under the given ID in the current player's message box, removes it
 * and rebuilds the in-game message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_UltimatumRefusedWar extends Message {
	
	protected Message_UltimatumRefusedWar(int iFromCivID) {
		super(iFromCivID, 0);
		
		messageType = Message_Type.ULTIMATUM_REFUSED_WAR;
		
		// Drives the expiry row in the hover, both the turn count and the target date.
		iNumOfTurnsLeft = 2;
		
	}

	@Override
	protected int getBGImageID() { return Images.messages_r; }

	@Override
	protected MenuElement_Hover_v2 getHover() {
		// Each row is collected in lCells, wrapped into lRows, then cleared so the next row
		// starts empty.
		List<MenuElement_Hover_v2_Element2> lRows = new ArrayList<>();
		List<MenuElement_Hover_v2_Element> lCells = new ArrayList<>();
		
		lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName() + ": "));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RefusedToAcceptOurUltimatum"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		lCells.clear();
		
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("WeAreAtWar"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		// Row reads left to right as the current turn player's flag, the war icon and then the
		// sender's flag.
		lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.PADDING, 0));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_war, CFG.PADDING, 0));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		lCells.clear();
		
		lCells.add(new MenuElement_Hover_v2_Element_Type_Space());
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		lCells.clear();
		
		lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft) + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
		
		// The date is resolved for the turn the message expires on; with TURN_ID 10 and two turns
		// left, the date of turn 12 is shown.
		lCells.add(new MenuElement_Hover_v2_Element_Type_Text("[" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft) + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		lRows.add(new MenuElement_Hover_v2_Element2(lCells));
		lCells.clear();	
		
		/*****************
		 * Leader Name
		 *****************/
		
		if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			
			lRows.add(new MenuElement_Hover_v2_Element2(lCells));
			lCells.clear();
		}
		
		return new MenuElement_Hover_v2(lRows);
	}

	@Override
	protected int getImageID() { return Images.diplo_rivals; }

	@Override
	protected void onAccept(int civID) {
		// The toast appears only when civID is the current turn's player, so calls for any other
		// civ do nothing.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			List<String> toastInfo = new ArrayList<>();
			List<Color> toastColor = new ArrayList<>();
			toastInfo.add(CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("RefusedToAcceptOurUltimatum"));
			toastColor.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			
			CFG.toast.setInView(toastInfo, toastColor);
			CFG.toast.setTimeInView(6000);
		}

	}

	@Override
	protected void onAction(int messageID) {
		// The current player's civ ID is read fresh from CFG for both the lookup and the onDecline
		// argument, and the message is fetched before it is removed under the same ID.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		
		// Rebuilt after removal so the message list no longer shows this entry.
		CFG.menuManager.rebuildInGame_Messages();

	}

	

	@Override
	protected void onDecline(int civID) {
		// Same check and toast as onAccept, so declining gives the player the same notice as
		// accepting.
		if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
			List<String> toastInfo = new ArrayList<>();
			List<Color> toastColor = new ArrayList<>();
			toastInfo.add(CFG.game.getCiv(iFromCivID).getCivName() + ": " + CFG.langManager.get("RefusedToAcceptOurUltimatum"));
			toastColor.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			
			CFG.toast.setInView(toastInfo, toastColor);
			CFG.toast.setTimeInView(6000);
		}

	}

}
