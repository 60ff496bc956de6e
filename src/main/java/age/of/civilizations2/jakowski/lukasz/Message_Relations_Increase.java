/*
 * Builds a three-turn diplomatic message telling the current player that civ iFromCivID is
 * improving relations with them. Its hover has one row with the player's flag, the localized
 * ImprovingRelationsFrom label, and the sender's name and flag, then the expiry turns and date,
 * then the sender's leader when known. Accepting and declining both show a one-line toast to the
 * current player only. onAction sends a click through the stored message's decline path, then
 * removes it and rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Message_Relations_Increase extends Message {

    protected Message_Relations_Increase(int fromCivID) {
        // The value 0 is never read, because this message refers to no province.
        super(fromCivID, 0);
        messageType = Message_Type.RELATIONS_INCREASE;
        iNumOfTurnsLeft = 3;
    }

    @Override protected int getBGImageID() { return Images.messages_g; }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> types = new ArrayList<>();

        // The row opens with the receiving player's flag, and the sender's flag closes it.
        types.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ImprovingRelationsFrom")+": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
        types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();
        types.add(new MenuElement_Hover_v2_Element_Type_Space());
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // With 3 turns left at TURN_ID 20, this shows the date of turn 23.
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
        return Images.diplo_relations_inc;
    }

    @Override
    protected void onAccept(int civID) {
        // The toast repeats the hover's label and sender name joined by ": ", and only the current
        // player's civ sees it. setTimeInView is not called here.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            CFG.toast.setInView(CFG.langManager.get("ImprovingRelationsFrom")+": "+CFG.game.getCiv(iFromCivID).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
        }
    }

    /**
     * Calls onDecline on the message at messageIndex before removing it, because removal would
     * shift what that index refers to. The menu is rebuilt last so it shows the updated box.
     */
    @Override
    protected void onAction(int messageIndex) {
        //Decline the message and remove it
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageIndex).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageIndex);
        CFG.menuManager.rebuildInGame_Messages();
    }

    /**
     * Same effect as onAccept.
     */
    @Override
    protected void onDecline(int civID) {
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            CFG.toast.setInView(CFG.langManager.get("ImprovingRelationsFrom")+": "+CFG.game.getCiv(iFromCivID).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
        }
    }
}
