/*
 * Builds a three-turn diplomatic message saying that civ iFromCivID and the current player are
 * friendly. Its hover shows a title row with the player's flag, then a row of sender name, heart
 * icon and player name, then the expiry turns and date, then the sender's leader if known.
 * Accepting and declining behave the same way: for the current player's civ, each shows a two-line
 * toast built from parallel string and colour lists. onAction sends a click through the stored
 * message's decline path, then removes it and rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_Relations_Friendly extends Message {

    protected Message_Relations_Friendly(int fromCivID) {
        // The value is fixed at 0 because this message refers to no province; it lasts 3 turns,
        // one more than the province and rebel messages.
        super(fromCivID, 0);
        messageType = Message_Type.RELATIONS_FRIEDNLY;
        iNumOfTurnsLeft = 3;
    }

    @Override
    protected int getBGImageID() { return Images.messages_g; }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> types = new ArrayList<>();

        //First row
        types.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("FriendlyCivilizations"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_relations, CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        // Reads sender, heart, receiver, with the receiver's flag padded on the left to close the
        // row.
        types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_heart, CFG.PADDING, CFG.PADDING));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName()));
        types.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        types.add(new MenuElement_Hover_v2_Element_Type_Space());
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // With 3 turns left at TURN_ID 10, this shows the date of turn 13.
        types.add(new MenuElement_Hover_v2_Element_Type_Text("["+Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID+iNumOfTurnsLeft)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));

        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        //Leader of the sending civilization
        if(CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            elements.add(new MenuElement_Hover_v2_Element2(types));
            types.clear();
        }

        return new MenuElement_Hover_v2(elements);
    }
    @Override
    protected int getImageID() {
        return Images.diplo_heart;
    }

    @Override
    protected void onAccept(int civID) {
        // Only the civ of the player taking the current turn sees the toast.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            // strings and colors are parallel lists: colour i tints line i, so every add to one
            // must be paired with an add to the other.
            List<String> strings = new ArrayList<>();
            List<Color> colors = new ArrayList<>();
            strings.add(CFG.langManager.get("FriendlyCivilizations"));
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            // civID is the current player's civ here, so the line reads sender name, dash, player
            // name.
            strings.add(CFG.game.getCiv(iFromCivID).getCivName() + " - " + CFG.game.getCiv(civID).getCivName());
            colors.add(Color.WHITE);
            CFG.toast.setInView(strings, colors);
            // 6000 is longer than the 4500 used by the lost-control message.
            CFG.toast.setTimeInView(6000);
        }
    }

    /**
     * Calls onDecline on the stored message at messageIndex before removing it, since after
     * removeMessage that index no longer refers to the same entry. The message menu is then
     * rebuilt.
     */
    @Override
    protected void onAction(int messageIndex) {
        //Decline the message and remove it
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageIndex).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageIndex);
        CFG.menuManager.rebuildInGame_Messages();
    }

    /**
     * Repeats onAccept, so dismissing and accepting give the same two-line toast.
     */
    @Override
    protected void onDecline(int civID) {
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            List<String> strings = new ArrayList<>();
            List<Color> colors = new ArrayList<>();
            strings.add(CFG.langManager.get("FriendlyCivilizations"));
            colors.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            strings.add(CFG.game.getCiv(iFromCivID).getCivName() + " - " + CFG.game.getCiv(civID).getCivName());
            colors.add(Color.WHITE);
            CFG.toast.setInView(strings, colors);
            CFG.toast.setTimeInView(6000);
        }
    }
}
