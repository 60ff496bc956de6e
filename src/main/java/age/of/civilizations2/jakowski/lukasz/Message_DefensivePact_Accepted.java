/*
 * A notice that another civilization accepted the player's defensive pact proposal, lasting two
 * turns. It carries no province, so the constructor passes 0 as the second value. getHover builds
 * a tooltip from the sender's flag and the accepted-proposal text, a blank row, and the expiry
 * countdown with its calendar date. When the sender has a leader, it adds the leader's name and
 * flag. Clicking the message runs onAction, which calls onDecline for the current player's
 * civilization and removes the message. onAccept and onDecline both show the same positive toast.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_DefensivePact_Accepted extends Message {

    protected Message_DefensivePact_Accepted(int fromCivID) {
        super(fromCivID, 0);
        messageType = Message_Type.DEFENSIVEPACT_ACCEPTED;
        // With two turns left on turn 10, the hover shows 2 turns and the date of turn 12.
        iNumOfTurnsLeft = 2;
    }

    @Override
    protected int getBGImageID() {
        return Images.messages_g;
    }

    @Override
    protected MenuElement_Hover_v2 getHover() {

        List<MenuElement_Hover_v2_Element2> allElements = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<>();

        //flag
        elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));

        //Defensive pact
        // The title text is coloured, unlike the plain title used for the expiry label further
        // down.
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefensivePact") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));

        //message
        elements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("OurProposalWasAccepted"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

        //add line
        allElements.add(new MenuElement_Hover_v2_Element2(elements));
        elements.clear();

        //add space
        elements.add(new MenuElement_Hover_v2_Element_Type_Space());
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

        // The leader row is added only when leaderData is non-null, so a sender without a leader
        // gets a three-row tooltip.
        return new MenuElement_Hover_v2(allElements);
    }

    @Override
    protected int getImageID() {
        return Images.diplo_defensive_pact;
    }

    @Override
    protected void onAccept(int iCivID) {
        // Nothing is shown unless iCivID is the civilization of the player whose turn it is.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() != iCivID) {
            return;
        }

        List<String> list = new ArrayList<>();
        List<Color> listColors = new ArrayList<>();

        // The toast takes parallel lists of lines and colours, paired by index. Here that is one
        // line with one positive colour.
        list.add(CFG.langManager.get("OurProposalWasAccepted"));
        listColors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        CFG.toast.setInView(list, listColors);
        // Once its text is set, the toast is given a display time of 6000.
        CFG.toast.setTimeInView(6000);
    }

    @Override
    protected void onAction(int messageID) {
        // The message is looked up by ID in the current player's message box, and its onDecline
        // runs while it is still there. The next line then removes it.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageID);
        // Rebuilding the messages menu means the removed notice is no longer listed.
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    protected void onDecline(int iCivID) {
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() != iCivID) {
            return;
        }

        // Declining passes the same turn check and shows exactly the same accepted-proposal toast
        // as accepting.
        List<String> list = new ArrayList<>();
        List<Color> listColors = new ArrayList<>();

        list.add(CFG.langManager.get("OurProposalWasAccepted"));
        listColors.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        CFG.toast.setInView(list, listColors);
        CFG.toast.setTimeInView(6000);
    }
}
