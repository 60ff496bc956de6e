/*
 * Builds the inbox notice that a civilization accepted a transfer-control proposal about a
 * province. The constructor fixes the message type and a two-turn lifetime. getHover turns the
 * sender flag, the province ID held in iValue and the remaining turns into tooltip rows. When the
 * player dismisses the notice, onAction finds it in the message box of the player whose turn it
 * is, runs its decline handler, removes it and rebuilds the message menu, so the "Great!" toast
 * appears only for that player's civilization.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Message_TransferControl_Accepted extends Message {

    private int iCivID;

    protected Message_TransferControl_Accepted(int iFromCivID, int iValue, int iCivID) {
        super(iFromCivID, iValue);
        this.iCivID = iCivID;
        messageType = Message_Type.TRANSFER_CONTROL_ACCEPTED;
        // The lifetime is set to two turns here, and getHover reads the same value for its
        // countdown text and expiry date.
        iNumOfTurnsLeft = 2;
    }

    @Override
    protected int getBGImageID() {
        return Images.messages_g;
    }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        // Finished rows go into list, while listElements is a scratch row that is cleared after
        // each row is added, so the next row starts empty.
        List<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> listElements = new ArrayList<>();

        listElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("OurProposalWasAccepted"), CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        // iValue is read as a province ID, and a province whose name has length 0 shows the
        // localized word for Province instead.
        String name = CFG.game.getProvince(iValue).getName().length() > 0 ? CFG.game.getProvince(iValue).getName() : CFG.langManager.get("Province");
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text(name));
        listElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        listElements.add(new MenuElement_Hover_v2_Element_Type_Space());
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        listElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        String msgExpText = CFG.langManager.get("MessageWillExpireIn");
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text(msgExpText + ": "));
        String numOfTurnsLeftT = CFG.langManager.get("TurnsX", iNumOfTurnsLeft);
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text(numOfTurnsLeftT + " ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The expiry date is the calendar date of the current turn plus the turns left, so at turn
        // 10 with two turns left the date of turn 12 is shown.
        String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        // The leader row is added only when the sender has leader data; otherwise the tooltip ends
        // at the expiry row.
        if (CFG.game.getCiv(iFromCivID).civGameData.leaderData != null) {
            listElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).civGameData.leaderData.getName(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
            listElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, 0));
            list.add(new MenuElement_Hover_v2_Element2(listElements));
            listElements.clear();
        }

        return new MenuElement_Hover_v2(list);
    }

    @Override
    protected int getImageID() {
        return Images.transfer_control;
    }

    @Override
    protected void onAccept(int iCivID) {

        // Only the civilization of the player whose turn it is gets the toast, and a call with any
        // other civ ID does nothing.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            CFG.toast.setInView(CFG.langManager.get("Great") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);

        }
    }

    @Override
    protected void onAction(int msgID) {
        // The message is fetched by msgID and its decline handler run for the current player's
        // civilization before removeMessage is called with the same ID, and the messages menu is
        // rebuilt last so the shown list matches the box.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(msgID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(msgID);
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    protected void onDecline(int iCivID) {
        // Same check and toast as onAccept, so the notice reads the same whichever way it is
        // closed.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            CFG.toast.setInView(CFG.langManager.get("Great") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);

        }
    }
}
