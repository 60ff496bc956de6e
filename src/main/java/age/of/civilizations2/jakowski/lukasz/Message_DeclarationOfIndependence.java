/*
 * A diplomatic message announcing that a civilization has declared independence. The constructor
 * sets the message type and a three-turn lifetime. getHover builds the tooltip rows from the
 * sending civilization and that lifetime. When the message is clicked, onAction routes to
 * onDecline for the current player's civilization and then removes the message from that player's
 * message box. onAccept and onDecline do the same thing: select the province held in iValue,
 * centre the map on it and show a toast.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Message_DeclarationOfIndependence extends Message {

    protected Message_DeclarationOfIndependence(int fromCivID, int provinceID) {
        super(fromCivID, provinceID);
        messageType = Message_Type.DECLARATION_OF_INDEPENDENCE;
        // The hover's expiry row reads this count. With 3 left on turn 10, it shows 3 turns and
        // the date of turn 13.
        iNumOfTurnsLeft = 3;
    }

    @Override
    protected int getBGImageID() {
        return Images.messages;
    }

    @Override
    protected MenuElement_Hover_v2 getHover() {

        // allElements collects finished rows, while elements is the row being built. elements is
        // cleared after each row is added so the next row starts empty.
        List<MenuElement_Hover_v2_Element2> allElements = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

        //flag
        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));

        //Declaration Of Independence
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DeclarationOfIndependence") + ": "));

        //civ name
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES));

        //add line
        allElements.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        //add space
        elements.add(new MenuElement_Hover_v2_Element_Type_Space());
        // A row holding only a space element leaves a blank gap between the title row and the
        // expiry row.
        allElements.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        //message expires in
        elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn") + ": "));

        //turns
        String textTurn = CFG.langManager.get("TurnsX", iNumOfTurnsLeft);
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(textTurn + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));

        //date
        String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
        // The bracketed date is the calendar date of the expiry turn, found by adding the turns
        // left to the current turn ID.
        elements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));

        //add line
        allElements.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        //leader data
        if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            //leader name text
            elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            //set leader flag
            elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            //add line
            allElements.add(new MenuElement_Hover_v2_Element2(elements));
            elements.clear();
        }

        return new MenuElement_Hover_v2(allElements);
    }

    @Override
    protected int getImageID() {
        return Images.top_diplomacy_points;
    }

    @Override
    protected void onAccept(int iCivID) {
        // Only the civilization whose turn it is can trigger the province focus. A call for any
        // other iCivID does nothing.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() != iCivID) {
            return;
        }

        CFG.game.setActiveProvinceID(iValue);
        CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        CFG.toast.setInView(CFG.langManager.get("DeclarationOfIndependence"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
    }

    @Override
    protected void onAction(int messageID) {
        // The clicked message is resolved through its own onDecline, using the current player's
        // civilization, which for this type pans to the province. The lookup runs while the
        // message is still in the box, before removeMessage takes it out.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
        // Rebuilding the messages menu drops the removed entry from the in-game list.
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    protected void onDecline(int iCivID) {
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() != iCivID) {
            return;
        }

        CFG.game.setActiveProvinceID(iValue);
        CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        CFG.toast.setInView(CFG.langManager.get("DeclarationOfIndependence"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
    }
}
