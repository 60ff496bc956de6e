/*
 * Builds the inbox notice that a civilization rejected a transfer-control proposal about a
 * province, shown on the red message background. The constructor sets the refused message type and
 * a two-turn lifetime. getHover lays out the sender flag with a negative-coloured rejection line,
 * the province named by iValue, the expiry countdown and, when known, the sender's leader.
 * Dismissal goes through onAction, which runs the stored message's decline handler for the current
 * turn's player before removing it and refreshing the message menu, and both handlers show the
 * rejection toast to that player only.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Message_TransferControl_Refused extends Message {

    private int iCivID;

    protected Message_TransferControl_Refused(int iFromCivID, int iValue, int iCivID) {
        super(iFromCivID, iValue);
        this.iCivID = iCivID;
        messageType = Message_Type.TRANSFER_CONTROL_REFUSED;
        // Two turns of lifetime, which the hover turns into both a turn count and a calendar date.
        iNumOfTurnsLeft = 2;
    }

    @Override
    protected int getBGImageID() {
        return Images.messages_r;
    }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        List<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        // listElements is reused for every row and cleared once the row is wrapped and added to
        // list.
        List<MenuElement_Hover_v2_Element_Type> listElements = new ArrayList<>();

        listElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ProposalWasRejected"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        // iValue holds a province ID here, and an empty province name falls back to the localized
        // "Province" label.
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
        // The date shown is that of turn TURN_ID + iNumOfTurnsLeft, so with two turns left at turn
        // 5 it is the date of turn 7.
        String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        // A civilization without leader data gets no leader row.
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

        // The rejection toast is shown only when the civ ID passed in belongs to the player whose
        // turn it is.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            CFG.toast.setInView(CFG.langManager.get("ProposalWasRejected") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
        }

    }

    @Override
    protected void onAction(int msgID) {
        // Lookup and decline run before removeMessage, both keyed by the same msgID and the
        // current player's civilization, then the message menu is rebuilt to drop the entry.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(msgID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(msgID);
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    protected void onDecline(int iCivID) {
        // Mirrors onAccept, so either way of closing the notice shows the same rejection toast.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            CFG.toast.setInView(CFG.langManager.get("ProposalWasRejected") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
        }
    }
}
