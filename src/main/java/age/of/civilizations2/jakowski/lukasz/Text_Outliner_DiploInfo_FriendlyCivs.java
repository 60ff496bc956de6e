/*
 * Draws one entry in a diplomacy list that records two civilizations being friendly on a given
 * turn, and builds its tooltip and click message. The constructor checks which of the two
 * civilizations the current player has met, and draw, actionElement and buildElementHover all read
 * that result through the sign of the stored IDs. A non-negative ID means the real name, flag and
 * colour are shown; a negative ID means the "Undiscovered" label, the random-civilization flag and
 * black are shown instead. setCurrent marks only the entry at index 0 as the framed top row, which
 * draw renders differently from the others.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Text_Outliner_DiploInfo_FriendlyCivs extends Text {
    protected static final float FONT_SCALE = .7f;
    private boolean bFirstRow = false;
    /**
     * Civilization IDs, negated when the current player has not met that civilization; every later
     * check relies on "id >= 0" meaning met.
     */
    private int iCivLeft, iCivRight;
    /**
     * Turn number whose calendar date and raw value are shown in the hover.
     */
    protected int iTurnID;

    protected Text_Outliner_DiploInfo_FriendlyCivs(int civLeft, int civRight, int turnID, int posX, int posY, int width) {
        // Empty text, because the element draws only images; the height fits one flag plus padding
        // above and below.
        super("", CFG.PADDING * 2, posX, posY, width, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);
        // Civilizations the player has not met are stored negated
        iCivLeft = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(civLeft) ? civLeft : -civLeft;
        // The right civilization gets the same met check, against CFG.PLAYER_TURNID's player
        // rather than the turnID argument.
        iCivRight = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(civRight) ? civRight : -civRight;
        iTurnID = turnID;
    }

    @Override
    protected void actionElement(int actID) {
        // Shows a toast of the form "Left - Friendly civilizations - Right", using the localized
        // "Undiscovered" label for any side whose stored ID is negative.
        CFG.toast.setInView(
                (iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered"))
                        + " - " + CFG.langManager.get("FriendlyCivilizations") + " - "
                        + (iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")),
                CFG.COLOR_TEXT_NUM_OF_PROVINCES
        );
    }



    /**
     * Builds four rows: a title, a row of the two civilizations around a heart, an empty spacer,
     * and the date with its turn number; it replaces any earlier menuElementHover.
     */
    @Override
    protected void buildElementHover() {
        List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> list = new ArrayList<>();

        // TITLE
        list.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("FriendlyCivilizations"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        elements.add(new MenuElement_Hover_v2_Element2(list));
        // The same list is reused for every row, so it is cleared after each row to keep items
        // from carrying into the next one.
        list.clear();


        // CIVS
        Color color = iCivLeft >= 0 ? new Color(CFG.game.getCiv(iCivLeft).getR() / 255f, CFG.game.getCiv(iCivLeft).getG() / 255f, CFG.game.getCiv(iCivLeft).getB() / 255f, 1f)
            : new Color(0, 0, 0, 1);
        // Civ colours are stored as 0–255 integers and divided by 255 to get the 0–1 floats Color
        // expects; for example R=255, G=128, B=0 gives (1.0, ~0.5, 0.0). An unmet civ gets opaque
        // black.
        list.add(new MenuElement_Hover_v2_Element_Type_Color(color, 0, 0));
        list.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
        list.add(new MenuElement_Hover_v2_Element_Type_Text(iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")));
        // The heart sits between the two names, so the row reads left colour, flag, name, heart,
        // name, flag, colour, mirrored around it.
        list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_heart, CFG.PADDING, CFG.PADDING));

        list.add(new MenuElement_Hover_v2_Element_Type_Text(iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")));
        list.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
        color = iCivRight >= 0 ? new Color(CFG.game.getCiv(iCivRight).getR() / 255f, CFG.game.getCiv(iCivRight).getG() / 255f, CFG.game.getCiv(iCivRight).getB() / 255f, 1f)
                : new Color(0, 0, 0, 1);

        list.add(new MenuElement_Hover_v2_Element_Type_Color(color, 0, 0));
        elements.add(new MenuElement_Hover_v2_Element2(list));
        list.clear();

        // SPACE
        list.add(new MenuElement_Hover_v2_Element_Type_Space());
        elements.add(new MenuElement_Hover_v2_Element2(list));
        list.clear();

        // DATE
        // The trailing space separates the date from the bracketed turn label that follows it.
        list.add(new MenuElement_Hover_v2_Element_Type_Text(Game_Calendar.getDate_ByTurnID(iTurnID) + " "));
        list.add(new MenuElement_Hover_v2_Element_Type_Text("["+CFG.langManager.get("Turn") + ": " + iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        list.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
        elements.add(new MenuElement_Hover_v2_Element2(list));
        list.clear();

        // Stored in the inherited field that the hover display reads.
        menuElementHover = new MenuElement_Hover_v2(elements);
    }


    @Override
    protected void draw(SpriteBatch batch, int _moveX, int _moveY, boolean selected, boolean isHovered) {
        // The first entry (bFirstRow true) gets a darker backdrop and a two-tone border top and
        // bottom; the others get a lighter backdrop and only black border lines.
        if (bFirstRow) {
            // Draw line
            if (selected || getIsHovered()) {
                // Hovered or selected entries use a lower alpha (.8 vs .9 here, .65 vs .75 below)
                // so the background looks lighter while the pointer is over them.
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, .8f));
            } else
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, .9f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY,
                    getWidth(), getHeight(), true, false);
            // A translucent black gradient over the right half darkens the side where the heart
            // and flags are drawn.
            batch.setColor(new Color(0, 0, 0, .35f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + _moveX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY,
                    getWidth() / 2, getHeight(), true, false);

            // Lines
            // Top
            batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
            // Each y is shifted up by the line_32_off1 image height, the same offset every
            // background and border call uses, so the layers stay aligned.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY,
                    getWidth(), 1, true, false);
            // Bot
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY, getWidth(), 1, true, false);
            // Top
            batch.setColor(new Color(0, 0, 0, .65f));
            // Black lines one pixel inside the coloured ones make the top row's border two pixels
            // thick.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY, getWidth(), 1, true, false);
            // Bot
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY, getWidth(), 1, true, false);
            batch.setColor(Color.WHITE);
        } else {
            if (selected || getIsHovered()) {
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, .65f));
            } else
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, .75f));
            // Same backdrop as the top row but without the coloured border.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY, getWidth(), getHeight(), true, false);
            batch.setColor(new Color(0, 0, 0, .35f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + _moveX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY, getWidth() / 2, getHeight(), true, false);
            // Lines
            // Top
            batch.setColor(new Color(0, 0, 0, .65f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY, getWidth(), 1, true, false);
            // Bot
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + _moveX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + _moveY, getWidth(), 1, true, false);
            batch.setColor(Color.WHITE);
        }


        // The heart icon fades slightly when selected (.7) or hovered (.775) and is drawn fully
        // opaque otherwise.
        if (selected) {
            batch.setColor(new Color(1, 1, 1, .7f));
        } else if (getIsHovered()) {
            batch.setColor(new Color(1, 1, 1, .775f));
            // Not selected
        } else batch.setColor(Color.WHITE);
        // The heart is centred on the element's right edge, so half of it hangs outside; with
        // width 200 and a 32-pixel icon it starts at posX + 184.
        ImageManager.getImage(getImage()).draw(batch, getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + _moveX,
                getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + _moveY);
        batch.setColor(Color.WHITE);

        // Flag 1
        if (iCivRight >= 0) {
            // The right civilization's flag is placed further left than the left one by
            // CIV_FLAG_WIDTH * 3 / 4, which uses integer division; with a width of 24 that is 18
            // pixels. Both flag positions are measured from the diplo_war image width, not the
            // heart's.
            CFG.game.getCiv(iCivRight).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + _moveX,
                    getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivRight).getFlag().getHeight() + _moveY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + _moveX,
                    getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + _moveY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);

        }
        // The flag_rect frame is drawn at the same x after the flag, so it sits on top of it.
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + _moveX,
                getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + _moveY);

        // Flag 2
        if (iCivLeft >= 0) {
            // The left civilization's flag goes nearest the heart and overlaps the right
            // civilization's flag drawn just before it.
            CFG.game.getCiv(iCivLeft).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + _moveX,
                    getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivLeft).getFlag().getHeight() + _moveY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + _moveX,
                    getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + _moveY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);

        }
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + _moveX,
                getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + _moveY);
        batch.setColor(Color.WHITE);

    }

    /**
     * Selected and clickable elements use the option text colours; non-clickable ones fall back to
     * a translucent grey.
     */
    @Override
    protected Color getColor(boolean selected) {
        return selected ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE
                : getClickable() ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS)
                : new Color(.78f, .78f, .78f, .7f);
    }

    /**
     * Always the heart icon; draw uses it for the image centred on the right edge.
     */
    protected final int getImage() {
        return Images.diplo_heart;
    }

    @Override
    protected int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }

    @Override
    protected void setCurrent(int current) {
        // Only index 0 becomes the framed top row; any other index clears the flag, so moving an
        // entry away from the top also drops the frame.
        bFirstRow = current == 0;
    }

}
