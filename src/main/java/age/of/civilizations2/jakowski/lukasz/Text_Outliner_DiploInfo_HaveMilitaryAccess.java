/*
 * Draws one list row stating that one civilization has military access with another, at a given
 * turn, and reacts to clicks and hovering. The constructor stores both civilization ids and
 * encodes in the sign whether the player whose turn it is has met each one. Every later method
 * reads that sign to choose between the real name, colour and flag and an "Undiscovered" text,
 * black colour or placeholder flag. setCurrent sets the banding flag that draw reads, a click
 * shows a toast, and buildElementHover builds a three-line tooltip.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Text_Outliner_DiploInfo_HaveMilitaryAccess extends Text {

    protected static final float FONT_SCALE = 0.7f;
    /**
     * Set only by setCurrent; true selects the stronger background with coloured top and bottom
     * border lines in draw.
     */
    private boolean bFirstRow = false;

    /**
     * A negative value means the civilization was not met when the row was built; an id of 0 stays
     * 0 when negated, so it always tests as met.
     */
    private int iCivLeft, iCivRight;

    /**
     * Shown in the tooltip both as a calendar date and as a raw turn number.
     */
    protected int iTurnID;

    protected Text_Outliner_DiploInfo_HaveMilitaryAccess(int iCivLeft, int iCivRight, int iTurnID, int posX, int posY, int width) {
        // The label text is empty because the row's content is drawn as images in draw; the height
        // is one flag height plus padding above and below.
        super("", CFG.PADDING * 2, posX, posY, width, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);
        // The check runs once, against the player of CFG.PLAYER_TURNID at build time, so meeting a
        // civilization later does not change an existing row; for example, met civ 5 is stored as
        // 5 and unmet civ 5 as -5.
        this.iCivLeft = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivLeft) ? iCivLeft : -iCivLeft;
        this.iCivRight = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivRight) ? iCivRight : -iCivRight;
        this.iTurnID = iTurnID;
    }

    @Override
    protected void actionElement(int mouseId) {
        // Builds a localized sentence such as "Left HaveMilitaryAccess: Right", with
        // "Undiscovered" in place of any civilization whose stored id is negative.
        CFG.toast.setInView((iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")) + " " + CFG.langManager.get("HaveMilitaryAccess") + ": " + (iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
    }

    @Override
    protected void buildElementHover() {
        List<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
        // A single builder list is reused for each tooltip line and is cleared after each line is
        // wrapped, so the next line starts empty.
        List<MenuElement_Hover_v2_Element_Type> list2 = new ArrayList<>();

        // Civilization colour channels are divided by 255 to get the 0 to 1 range that Color
        // expects; an unmet civilization gets opaque black.
        Color color = iCivLeft >= 0 ? new Color(CFG.game.getCiv(iCivLeft).getR() / 255f, CFG.game.getCiv(iCivLeft).getG() / 255f, CFG.game.getCiv(iCivLeft).getB() / 255f, 1f) : new Color(0, 0, 0, 1f);
        list2.add(new MenuElement_Hover_v2_Element_Type_Color(color, 0, 0));
        // The signed id is passed as stored, so the flag element receives the negative value for
        // an unmet civilization.
        list2.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
        list2.add(new MenuElement_Hover_v2_Element_Type_Text(iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")));
        list2.add(new MenuElement_Hover_v2_Element_Type_Text(" " + CFG.langManager.get("HaveMilitaryAccess") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        list2.add(new MenuElement_Hover_v2_Element_Type_Text(iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")));
        list2.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
        color = iCivRight >= 0 ? new Color(CFG.game.getCiv(iCivRight).getR() / 255f, CFG.game.getCiv(iCivRight).getG() / 255f, CFG.game.getCiv(iCivRight).getB() / 255f, 1f) : new Color(0, 0, 0, 1f);
        list2.add(new MenuElement_Hover_v2_Element_Type_Color(color, 0, 0));
        list.add(new MenuElement_Hover_v2_Element2(list2));
        list2.clear();

        // A spacer line separates the civilization line from the date line.
        list2.add(new MenuElement_Hover_v2_Element_Type_Space());
        list.add(new MenuElement_Hover_v2_Element2(list2));
        list2.clear();

        list2.add(new MenuElement_Hover_v2_Element_Type_Text(Game_Calendar.getDate_ByTurnID(iTurnID) + " "));
        // For turn 12 this shows "[Turn: 12]" with the localized word for Turn, followed by the
        // time icon.
        list2.add(new MenuElement_Hover_v2_Element_Type_Text("[" + CFG.langManager.get("Turn") + ": " + iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        list2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
        list.add(new MenuElement_Hover_v2_Element2(list2));
        list2.clear();

        menuElementHover = new MenuElement_Hover_v2(list);

    }

    @Override
    protected void draw(SpriteBatch batch, int x, int y, boolean active, boolean isHovered) {

        // Banded row: the background is drawn at alpha 0.9 when idle and 0.8 when active or
        // hovered, the right half is darkened, then coloured one-pixel lines sit at the top and
        // bottom with dark lines one pixel inside them.
        if (bFirstRow) {
            if (!active && !getIsHovered())
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.9f));
            else
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8f));

            // Every background draw subtracts the height of the line_32_off1 image from y, so the
            // background pieces line up with each other.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), getHeight(), true, false);

            batch.setColor(new Color(0, 0, 0, 0.35f));
            // Starting at width minus width/2 makes the shade reach exactly to the right edge even
            // for odd widths: with width 101 it starts at 51 and spans 50 pixels.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + x, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth() / 2, getHeight(), true, false);

            batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), 1, true, false);

            batch.setColor(new Color(0, 0, 0, 0.65f));

            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), 1, true, false);

            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), 1, true, false);

            batch.setColor(Color.WHITE);
        } else {
            // Unbanded row: the background is more transparent (0.75 idle, 0.65 active or hovered)
            // and gets only dark one-pixel border lines.
            if (!active && !getIsHovered())
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
            else
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));

            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), getHeight(), true, false);

            batch.setColor(new Color(0, 0, 0, 0.35f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + x, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth() / 2, getHeight(), true, false);

            batch.setColor(new Color(0, 0, 0, 0.65f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + x, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + y, getWidth(), 1, true, false);
            batch.setColor(Color.WHITE);
        }

        // The access icon is dimmed to alpha 0.7 when active and 0.775 when hovered.
        if (active) {
            batch.setColor(new Color(1, 1, 1, 0.7f));
        } else if (getIsHovered())
            batch.setColor(new Color(1, 1, 1, 0.775f));
        else
            batch.setColor(Color.WHITE);

        // The icon's left edge is placed half its width before the row's right edge, and the icon
        // is centred vertically.
        ImageManager.getImage(getImage()).draw(batch, getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + x, getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + y);
        batch.setColor(Color.WHITE);

        // Both flags are placed left of the icon using the width of the diplo_war image, and the
        // right civilization sits a further three quarters of a flag width left. For example, with
        // width 200, flag width 28, icon width 20 and padding 4, the left flag is at 158 and the
        // right flag at 137.
        if (iCivRight >= 0) {
            // The flag's own texture height is subtracted from y, the same offset convention used
            // for the other image draws.
            CFG.game.getCiv(iCivRight).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - (CFG.CIV_FLAG_WIDTH * 3) / 4 + x, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivRight).getFlag().getHeight() + y, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - (CFG.CIV_FLAG_WIDTH * 3) / 4 + x, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + y, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        // The frame is drawn after the flag at the same position so it sits on top.
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - (CFG.CIV_FLAG_WIDTH * 3) / 4 + x, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + y);

        // The left civilization is drawn second, so it covers the right flag where the two
        // overlap.
        if (iCivLeft >= 0) {
            CFG.game.getCiv(iCivLeft).getFlag().draw(batch, getPosX()+ getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + x, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivLeft).getFlag().getHeight() + y, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + x, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + y, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX()+ getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + x, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + y);
        batch.setColor(Color.WHITE);
    }

    @Override
    protected Color getColor(boolean isActive) {
        // Active rows use the active colour, clickable rows switch between hover and normal
        // colours, and non-clickable rows get translucent grey.
        return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ? getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS : new Color(0.78f, 0.78f, 0.78f, 0.7f);
    }

    protected final int getImage() {
        return Images.diplo_access_has;
    }

    @Override
    protected int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }

    @Override
    protected void setCurrent(int i) {
        // Only index 0 gets the banded style; any other index clears it.
        this.bFirstRow = i == 0;
    }
}
