/*
 * Builds the inbox notice that the truce with another civilization has run out, shown on the red
 * message background with the truce icon. No province is involved, so 0 is passed as the base
 * value and only the sender civ ID is used. getHover shows the expiry text and civilization name,
 * when the notice itself expires, and the sender's leader when known. onAction, the dismissal
 * path, declines the stored message for the current turn's player, removes it and rebuilds the
 * message menu. Accept and decline both show one toast, coloured like the hover header, only to
 * that player.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_Truce_Expired extends Message {

    protected Message_Truce_Expired(int iFromCivID) {
        // 0 stands for "no value" because this notice refers to no province.
        super(iFromCivID, 0);
        messageType = Message_Type.TRUCE_EXPIRED;
        // The notice lasts two turns, and getHover reports that as a turn count and a calendar
        // date.
        iNumOfTurnsLeft = 2;
    }

    @Override
    protected int getBGImageID() {
        return Images.messages_r;
    }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        List<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> listElements = new ArrayList<>();

        listElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The header uses the same colour as the toast in onAccept and onDecline, so the tooltip
        // and the toast look alike.
        String truceText = CFG.langManager.get("TheTruceHasExpiredWith");
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text(truceText + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iFromCivID).getCivName()));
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
        // The date shown is that of turn TURN_ID + iNumOfTurnsLeft, so at turn 30 with two turns
        // left it is turn 32's date.
        String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        // The leader row appears only when the sender civilization has leader data.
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
        return Images.diplo_truce;
    }

    @Override
    protected void onAccept(int iCivID) {

        // Nothing is shown unless the civ ID passed in is the current turn player's civilization.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            List<String> list_ = new ArrayList<>();
            List<Color> listColor_ = new ArrayList<>();

            list_.add(CFG.langManager.get("TheTruceHasExpiredWith") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
            listColor_.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);

            // Text and colour lists are parallel, one colour per line, and the display time of
            // 6000 is applied after the content is set.
            CFG.toast.setInView(list_, listColor_);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    protected void onAction(int msgID) {
        // The stored message is declined for the current player's civilization before
        // removeMessage is called with the same msgID, and the menu rebuild comes last so the
        // message list reflects the removal.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(msgID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(msgID);
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    protected void onDecline(int iCivID) {
        // Identical to onAccept, so the expiry toast is the same whichever way the notice is
        // closed.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            List<String> list = new ArrayList<>();
            List<Color> listColor = new ArrayList<>();

            list.add(CFG.langManager.get("TheTruceHasExpiredWith") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
            listColor.add(CFG.COLOR_TEXT_NUM_OF_PROVINCES);

            CFG.toast.setInView(list, listColor);
            CFG.toast.setTimeInView(6000);
        }
    }
}
