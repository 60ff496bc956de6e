/*
 * Builds a two-turn diplomatic message about civ iFromCivID. Its hover shows the sender's flag,
 * the localized text for the key CivXRevolutionaryMovementHasBeenUnusuallyStrongately with the
 * sender's civ name filled in, the expiry turns and date, and the sender's leader when known.
 * Accepting and declining both show that same text as a toast to the current player, make province
 * iValue active and centre the map on it. onAction sends a click through the decline path, then
 * removes the message and rebuilds the message menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Message_RebelsSupported extends Message {

    protected Message_RebelsSupported(int fromCivID, int value) {
        super(fromCivID, value);
        messageType = Message_Type.REBELS_SUPPORTED;
        iNumOfTurnsLeft = 2;
    }

    @Override protected int getBGImageID() { return Images.messages_r; }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> types = new ArrayList<>();

        types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The sender's civ name is passed to the language lookup as an argument and placed into
        // the localized text.
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("CivXRevolutionaryMovementHasBeenUnusuallyStrongately", CFG.game.getCiv(iFromCivID).getCivName()), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        int imgID = Images.diplo_revolution;
        types.add(new MenuElement_Hover_v2_Element_Type_Image(imgID, CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        types.add(new MenuElement_Hover_v2_Element_Type_Space());
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The date is for the turn iNumOfTurnsLeft ahead: at TURN_ID 50 with 2 turns left, it
        // shows the date of turn 52.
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
    @Override protected int getImageID() {
        return Images.diplo_revolution;
    }

    @Override
    protected void onAccept(int civID) {
        // Feedback is shown only when civID is the civ of the player taking the current turn.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            CFG.toast.setInView(CFG.langManager.get("CivXRevolutionaryMovementHasBeenUnusuallyStrongately", CFG.game.getCiv(iFromCivID).getCivName()), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            // The map is always centred here, with no getDrawProvince check, and setTimeInView is
            // never called for this toast.
            CFG.game.setActiveProvinceID(iValue);
            //Set map location to located province
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    /**
     * Calls onDecline on the message stored at messageIndex for the current player before removing
     * it, because removal would leave that index pointing elsewhere. The menu is rebuilt
     * afterwards to match.
     */
    @Override
    protected void onAction(int messageIndex) {
        //Decline the message and remove it
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageIndex).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageIndex);
        CFG.menuManager.rebuildInGame_Messages();
    }

    /**
     * Same effect as onAccept: a toast plus centring the map on province iValue.
     */
    @Override
    protected void onDecline(int civID) {
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            CFG.toast.setInView(CFG.langManager.get("CivXRevolutionaryMovementHasBeenUnusuallyStrongately", CFG.game.getCiv(iFromCivID).getCivName()), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.game.setActiveProvinceID(iValue);
            //Set map location to located province
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }
}
