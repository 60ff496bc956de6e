/*
 * Builds the diplomatic message that tells a player another civilization accepted their gold gift.
 * The constructor stores the sender and amount through the Message base and sets a two-turn
 * lifetime. getHover reads those fields, plus the sender's name and leader from CFG.game, to build
 * the tooltip row by row. onAccept and onDecline show a toast only when called for the
 * civilization whose player has the current turn, and onAction declines the message and then
 * removes it from that player's box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_Gift_Accepted extends Message {

	protected Message_Gift_Accepted(int iFromCivID, int iValue) {
		super(iFromCivID, iValue);
		this.messageType = Message_Type.GIFT_ACCEPTED;
		// This two-turn count feeds both the "TurnsX" text and the expiry date in getHover.
		this.iNumOfTurnsLeft = 2;
	}

	@Override
	protected int getBGImageID() {
		return Images.messages;
	}

	@Override
	protected MenuElement_Hover_v2 getHover() {
		// One cells list is reused for every row: cells are added, wrapped into a row, then
		// cleared before the next row starts.
		List<MenuElement_Hover_v2_Element2> rows = new ArrayList<MenuElement_Hover_v2_Element2>();
		List<MenuElement_Hover_v2_Element_Type> cells = new ArrayList<MenuElement_Hover_v2_Element_Type>();

		cells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		String civName = CFG.game.getCiv(iFromCivID).getCivName();
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(civName + ": "));
		
		String giftText = CFG.langManager.get("Gift");
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(giftText + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		cells.add(new MenuElement_Hover_v2_Element_Type_Text("" + iValue, CFG.COLOR_INGAME_GOLD));
		cells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, CFG.PADDING));
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Accepted"), CFG.COLOR_TEXT_MODIFIER_POSITIVE));
		rows.add(new MenuElement_Hover_v2_Element2(cells));
		cells.clear();

		cells.add(new MenuElement_Hover_v2_Element_Type_Space());
		rows.add(new MenuElement_Hover_v2_Element2(cells));
		cells.clear();
		
		cells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
		String expiresText = CFG.langManager.get("MessageWillExpireIn");
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(expiresText + ": "));

		String turnsText = CFG.langManager.get("TurnsX", iNumOfTurnsLeft);
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(turnsText + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));

		// The expiry date is for the turn this many turns ahead; for example, current turn 10 with
		// 2 turns left gives the date of turn 12.
		String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
		cells.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		rows.add(new MenuElement_Hover_v2_Element2(cells));
		cells.clear();
		
		// The leader row is added only when the sender has leader data; otherwise the tooltip ends
		// with the expiry row.
		if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
			cells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
			cells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
			rows.add(new MenuElement_Hover_v2_Element2(cells));
			cells.clear();
		}
		return new MenuElement_Hover_v2(rows);
	}

	@Override
	protected int getImageID() {
		return Images.diplo_gift;
	}

	@Override
	protected void onAccept(int iCivID) {
		// The toast appears only if iCivID belongs to the player whose turn it is, so calls for
		// any other civilization show nothing.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			List<String> texts = new ArrayList<String>();
			List<Color> colors = new ArrayList<Color>();
			texts.add(CFG.langManager.get("Gift") + " - " + CFG.langManager.get("Accepted"));
			colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	protected void onAction(int messageID) {
		// The message is fetched by ID from the current player's box and declined while it is
		// still stored there; only then is it removed and the message menu rebuilt.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}

	@Override
	protected void onDecline(int iCivID) {
		// Shows the same text and colour as onAccept, under the same current-player check.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			List<String> texts = new ArrayList<String>();
			List<Color> colors = new ArrayList<Color>();
			texts.add(CFG.langManager.get("Gift") + " - " + CFG.langManager.get("Accepted"));
			colors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}
	
}
