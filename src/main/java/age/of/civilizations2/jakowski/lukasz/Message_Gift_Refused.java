/*
 * Builds the diplomatic message shown when another civilization sends back a gold gift. The sender
 * ID and returned amount go through the Message base, and the message lasts two turns. getHover
 * lays out four rows: the returned amount, a refusal line naming the sender, a spacer, and the
 * expiry turns and date, plus a fifth with the sender's leader when known. onAccept and onDecline
 * show the same negative refusal toast, only for the civilization whose player has the current
 * turn. onAction declines the message and then removes it from that player's box.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_Gift_Refused extends Message {

	protected Message_Gift_Refused(int iFromCivID, int iValue) {
		super(iFromCivID, iValue);
		this.messageType = Message_Type.GIFT_REFUSED;
		// This two-turn count is reused by getHover for both the "TurnsX" text and the expiry
		// date.
		this.iNumOfTurnsLeft = 2;
	}

	@Override
	protected int getBGImageID() {
		return Images.messages_r;
	}

	@Override
	protected MenuElement_Hover_v2 getHover() {
		List<MenuElement_Hover_v2_Element2> rows = new ArrayList<MenuElement_Hover_v2_Element2>();
		List<MenuElement_Hover_v2_Element_Type> cells = new ArrayList<MenuElement_Hover_v2_Element_Type>();

		// The first row holds the sender flag, the returned amount in gold colour and a gold icon
		// padded only horizontally.
		cells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("GiftSentBack"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(" " + iValue, CFG.COLOR_INGAME_GOLD));
		cells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
		rows.add(new MenuElement_Hover_v2_Element2(cells));
		cells.clear();

		cells.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
		// The sender's civilization name fills the localized refusal template, so the wording
		// depends on the "XRefusedToAcceptOurGift" entry.
		cells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("XRefusedToAcceptOurGift", CFG.game.getCiv(iFromCivID).getCivName()), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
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

		// The expiry date is for the turn this many turns ahead; for example, current turn 30 with
		// 2 turns left gives turn 32's date.
		String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
		cells.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		rows.add(new MenuElement_Hover_v2_Element2(cells));
		cells.clear();
		
		// The leader row is skipped when the sender has no leader data, leaving the expiry row
		// last.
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
		// The toast appears only when iCivID matches the civilization of the player whose turn it
		// is.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			List<String> texts = new ArrayList<String>();
			List<Color> colors = new ArrayList<Color>();
			texts.add(CFG.langManager.get("XRefusedToAcceptOurGift", CFG.game.getCiv(iFromCivID).getCivName()));
			colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

	@Override
	protected void onAction(int messageID) {
		// The message is declined while it is still in the box, then removed, and the message menu
		// is rebuilt afterwards.
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
		CFG.menuManager.rebuildInGame_Messages();
	}

	@Override
	protected void onDecline(int iCivID) {
		// Shows the same refusal text and colour as onAccept, under the same current-player check.
		if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
			List<String> texts = new ArrayList<String>();
			List<Color> colors = new ArrayList<Color>();
			texts.add(CFG.langManager.get("XRefusedToAcceptOurGift", CFG.game.getCiv(iFromCivID).getCivName()));
			colors.add(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
			CFG.toast.setInView(texts, colors);
			CFG.toast.setTimeInView(6000);
		}
	}

}
