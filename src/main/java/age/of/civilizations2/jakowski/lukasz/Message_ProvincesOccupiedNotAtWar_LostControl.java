/*
 * Builds a two-turn diplomatic message telling the current player they have lost control of the
 * province whose ID is iValue, and naming civ iFromCivID as its rightful owner. Its hover shows
 * the province, the owner with flag and name, how many turns until it expires and on what date,
 * and the sender's leader if one exists. Accepting and declining do the same thing. For the
 * current player's civ, each shows a negative toast, makes the province active and centres the map
 * on it if it is not being drawn.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

public class Message_ProvincesOccupiedNotAtWar_LostControl extends Message {

    protected Message_ProvincesOccupiedNotAtWar_LostControl(int fromCivID, int value) {
        super(fromCivID, value);
        messageType = Message_Type.PROVINCES_LOST_CONTROL;
        // The hover's expiry row reads this count, so a new message shows 2 turns.
        iNumOfTurnsLeft = 2;
    }

    @Override protected int getBGImageID() { return Images.messages_r; }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> types = new ArrayList<>();

        types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("LostControlOverProvince")+": ", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        // iValue is used as a province ID here and in both handlers, so it must be a valid
        // province index.
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iValue).getName()));
        int imgID = Images.provinces;
        types.add(new MenuElement_Hover_v2_Element_Type_Image(imgID, CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(types));
        // Clearing the list after each row is added lets the same list be refilled for the next
        // row.
        types.clear();

        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RightfulOwner")+":", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        types.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID, CFG.PADDING, CFG.PADDING));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();
        types.add(new MenuElement_Hover_v2_Element_Type_Space());
        elements.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_message));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MessageWillExpireIn")+": "));
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("TurnsX", iNumOfTurnsLeft)+" ", CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
        // The date is for the turn iNumOfTurnsLeft ahead of now: at TURN_ID 100 with 2 turns left,
        // it shows the date of turn 102.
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
        return Images.provinces;
    }

    @Override
    protected void onAccept(int civID) {
        // Only the civ of the player taking the current turn gets feedback; any other civID makes
        // this a no-op.
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            CFG.toast.setInView(CFG.langManager.get("LostControlOverProvince"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);
            CFG.game.setActiveProvinceID(iValue);
            // The map is recentred only when getDrawProvince is false for the province; otherwise
            // the view stays where it is.
            if(!CFG.game.getProvince(CFG.game.getActiveProvinceID()).getDrawProvince()){
                //Set map location to located province
                CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
            }
        }
    }

    /**
     * Looks up the message at messageIndex in the current player's message box and calls that
     * message's own onDecline, so the effect follows the stored message's type. onDecline must run
     * before removeMessage, because after removal that index would point to a different entry or
     * to none. The menu is rebuilt last so the list shows the shorter box.
     */
    @Override
    protected void onAction(int messageIndex) {
        //Decline the message and remove it
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(messageIndex).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(messageIndex);
        CFG.menuManager.rebuildInGame_Messages();
    }

    /**
     * Does exactly what onAccept does, so accepting or dismissing this notice gives the same
     * feedback.
     */
    @Override
    protected void onDecline(int civID) {
        if(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == civID) {
            CFG.toast.setInView(CFG.langManager.get("LostControlOverProvince"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
            CFG.toast.setTimeInView(4500);
            CFG.game.setActiveProvinceID(iValue);
            if(!CFG.game.getProvince(CFG.game.getActiveProvinceID()).getDrawProvince()){
                //Set map location to located province
                CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
            }
        }
    }
}
