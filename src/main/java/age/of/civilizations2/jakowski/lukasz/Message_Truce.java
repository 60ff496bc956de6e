/*
 * Builds the inbox notice that a truce now holds with another civilization, shown on the green
 * message background with the truce icon. No province is involved, so the base value passed up is
 * 0 and only the sender civ ID matters. getHover names the civilization, shows when the notice
 * expires and adds the sender's leader when known. Dismissal runs through onAction, which calls
 * the stored message's decline handler for the current turn's player, removes it and rebuilds the
 * message menu. Accept and decline both raise the same truce toast, only for that player.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

class Message_Truce extends Message {

    protected Message_Truce(int iFromCivID) {
        // The second argument is 0 because this notice carries no province or other value.
        super(iFromCivID, 0);
        messageType = Message_Type.TRUCE;
        // Two turns of lifetime, used by the hover's countdown and expiry date.
        iNumOfTurnsLeft = 2;
    }

    @Override
    protected int getBGImageID() {
        return Images.messages_g;
    }

    @Override
    protected MenuElement_Hover_v2 getHover() {
        List<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> listElements = new ArrayList<>();

        listElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iFromCivID));
        // The header row pairs the sender flag with the localized truce label and the sender's
        // civilization name.
        String truceText = CFG.langManager.get("TruceWith");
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
        // The expiry date is that of the current turn plus the turns left; at turn 20 with two
        // left it shows turn 22.
        String date = Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + iNumOfTurnsLeft);
        listElements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + date + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        list.add(new MenuElement_Hover_v2_Element2(listElements));
        listElements.clear();

        // Without leader data the leader row is skipped and the tooltip ends at the expiry row.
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

        // The toast is built only for the civilization of the player whose turn it is; other civ
        // IDs produce nothing.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            List<String> list_ = new ArrayList<>();
            List<Color> listColor_ = new ArrayList<>();

            list_.add(CFG.langManager.get("TruceWith") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
            listColor_.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);

            // The one-line text list and its matching colour list are passed together, one colour
            // per line, and the display time is set to 6000 after the content.
            CFG.toast.setInView(list_, listColor_);
            CFG.toast.setTimeInView(6000);
        }
    }

    @Override
    protected void onAction(int msgID) {
        // The message is taken from the current player's box and declined before removeMessage is
        // called with the same msgID, then the messages menu is rebuilt so the entry disappears
        // from view.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(msgID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(msgID);
        CFG.menuManager.rebuildInGame_Messages();
    }

    @Override
    protected void onDecline(int iCivID) {
        // Same truce toast as onAccept, so closing the notice either way gives the player the same
        // feedback.
        if (CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() == iCivID) {
            List<String> list = new ArrayList<>();
            List<Color> listColor = new ArrayList<>();

            list.add(CFG.langManager.get("TruceWith") + ": " + CFG.game.getCiv(iFromCivID).getCivName());
            listColor.add(CFG.COLOR_TEXT_MODIFIER_POSITIVE);

            CFG.toast.setInView(list, listColor);
            CFG.toast.setTimeInView(6000);
        }
    }
}
