/*
 * Shows one guarantee-of-independence relation between two civilizations as a list row, for a
 * given turn. The constructor records both civilization IDs, negating any the current player has
 * not met. Every later method treats a negative ID as "show a placeholder": the localized
 * "Undiscovered" name, a black colour or a random flag. Clicking shows a toast, hovering builds a
 * four-row tooltip, and draw paints a background whose style depends on the flag that setCurrent
 * sets, then the guarantee icon and both flags.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Text_Outliner_DiploInfo_Guarantee extends Text {

    protected static final float FONT_SCALE = 0.70f;

    /**
     * Only true when setCurrent was given 0; draw then uses the more opaque background with the
     * extra highlight border lines.
     */
    private boolean bFirstRow = false;
    /**
     * The sign carries met/unmet status, so read the ID through the sign check and never index
     * with these directly when negative.
     */
    private int iCivLeft, iCivRight;
    /**
     * Used only by the tooltip, to print the calendar date and the raw turn number.
     */
    protected int iTurnID;

    protected Text_Outliner_DiploInfo_Guarantee(final int iCivLeft_, final int iCivRight_, final int iTurnID_, 
            final int posX_, final int posY_ ,final int width_) {
        // The text is empty because the row's visible content is the flags and icon painted in
        // draw, not a string.
        super("", CFG.PADDING * 2, posX_, posY_, width_, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);

        // Civilizations not met by the current player are stored negated
        iCivLeft = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivLeft_) ? iCivLeft_ : -iCivLeft_;
        iCivRight = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivRight_) ? iCivRight_ : -iCivRight_;
        iTurnID = iTurnID_;
    }

    @Override
    protected void actionElement(int iID) {
        // Builds "Left - GuaranteeIndependence - Right", swapping in the localized "Undiscovered"
        // for any side stored as negative, and shows it as a toast in the province-count text
        // colour.
        CFG.toast.setInView(
                (iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered"))
                + " - " 
                + CFG.langManager.get("GuaranteeIndependence")  
                + " - "
                + (iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")),
                CFG.COLOR_TEXT_NUM_OF_PROVINCES);
    }

    @Override
    protected void buildElementHover() {
        // lRows holds finished tooltip rows; lCells is a scratch list reused for each row and
        // cleared after each one is added.
        List<MenuElement_Hover_v2_Element2> lRows = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> lCells = new ArrayList<>();

        lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("GuaranteeIndependence"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        lRows.add(new MenuElement_Hover_v2_Element2(lCells));
        lCells.clear();

        // Civilization colour channels are stored as 0–255 integers and scaled to 0–1 for the
        // Color; R=255 gives 1.0, R=51 gives 0.2. An unmet civilization gets opaque black.
        Color pcolor = iCivLeft >= 0 ? new Color(CFG.game.getCiv(iCivLeft).getR() / 255f,
                CFG.game.getCiv(iCivLeft).getG() / 255f,
                CFG.game.getCiv(iCivLeft).getB() / 255f,
                1.f) : new Color(0, 0, 0, 1);
        lCells.add(new MenuElement_Hover_v2_Element_Type_Color(pcolor, 0, 0));
        // The possibly negative ID is passed through unchanged, so the flag element receives the
        // same sign convention.
        lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
        lCells.add(new MenuElement_Hover_v2_Element_Type_Text(iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")));
        // The guarantee icon sits between the two names, so this row reads left civ, icon, right
        // civ, mirroring the colour and flag order on each side.
        lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_guarantee_gives, CFG.PADDING, CFG.PADDING));

        lCells.add(new MenuElement_Hover_v2_Element_Type_Text(iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")));
        lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
        pcolor = iCivRight >= 0 ? new Color(CFG.game.getCiv(iCivRight).getR() / 255f,
                CFG.game.getCiv(iCivRight).getG() / 255f,
                CFG.game.getCiv(iCivRight).getB() / 255f,
                1.f) : new Color(0, 0, 0, 1);
        lCells.add(new MenuElement_Hover_v2_Element_Type_Color(pcolor, 0, 0));
        lRows.add(new MenuElement_Hover_v2_Element2(lCells));
        lCells.clear();

        // An empty spacer row separating the relation from the date line.
        lCells.add(new MenuElement_Hover_v2_Element_Type_Space());
        lRows.add(new MenuElement_Hover_v2_Element2(lCells));
        lCells.clear();

        // Last row: the calendar date for the stored turn, then "[Turn: N]" in the neutral
        // modifier colour and a clock image.
        String sdate = Game_Calendar.getDate_ByTurnID(iTurnID);
        lCells.add(new MenuElement_Hover_v2_Element_Type_Text(sdate + " "));
        lCells.add(new MenuElement_Hover_v2_Element_Type_Text("[" + CFG.langManager.get("Turn") + ": " + iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
        lRows.add(new MenuElement_Hover_v2_Element2(lCells));
        lCells.clear();

        // The tooltip ends up with four rows: title, the two civilizations, spacer, date.
        menuElementHover = new MenuElement_Hover_v2(lRows);

    }

    @Override
    protected void draw(SpriteBatch sb_, final int i_offsetX, final int i_offsetY, boolean isActive, boolean isHovered) {

        //<editor-fold defaultstate="collapsed" desc="Background">
        if (bFirstRow) {

            // Idle rows are more opaque (0.9) than active or hovered ones (0.8), so hovering lets
            // more of what is behind show through.
            if (!isActive && !getIsHovered()) {
                sb_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.9f));
            } else {
                sb_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.8f));
            }
            // Every background strip is shifted up by the height of line_32_off1; all strips must
            // keep the same shift or the borders drift away from the fill.
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), getHeight(), true, false);

            sb_.setColor(new Color(0.f, 0.f, 0.f, 0.35f));
            // Darkens the right half: x starts at width - width/2, so with width 301 it starts at
            // 151 and is 150 wide, ending exactly at the right edge even for odd widths.
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + getWidth() - getWidth() / 2 + i_offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY,
                    getWidth() / 2, getHeight(), true, false);

            // One-pixel top and bottom lines in the highlight colour, followed by dark lines one
            // pixel inside them (offsets +1 and -2), giving a two-tone edge.
            sb_.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), 1, true, false);
            sb_.setColor(new Color(0.f, 0.f, 0.f, 0.65f));
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), 1, true, false);

            sb_.setColor(Color.WHITE);
        } else {

            // Other rows use lower alphas (0.75 idle, 0.65 active/hovered) and only the dark edge
            // lines.
            if (!isActive && !getIsHovered()) {
                sb_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.75f));
            } else {
                sb_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.65f));
            }
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), getHeight(), true, false);

            sb_.setColor(new Color(0.f, 0.f, 0.f, 0.35f));
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + getWidth() - getWidth() / 2 + i_offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY,
                    getWidth() / 2, getHeight(), true, false);

            sb_.setColor(new Color(0.f, 0.f, 0.f, 0.65f));

            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(
                    sb_, getPosX() + i_offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + i_offsetY, getWidth(), 1, true, false);

            sb_.setColor(Color.WHITE);
        }//if( bFirstRow )
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Specific">
        //<editor-fold defaultstate="collapsed" desc="Images.diplo_guarantee_gives">
        if (isActive) {
            sb_.setColor(new Color(1f, 1f, 1f, 0.7f));
        } else if (getIsHovered()) {
            sb_.setColor(new Color(1f, 1f, 1f, 0.775f));
        } else {
            sb_.setColor(Color.WHITE);
        }

        //MAIN ICON = IMAGE.
        ImageManager.getImage(getImage()).draw(
                sb_,
                getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + i_offsetX,
                getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + i_offsetY);

        sb_.setColor(Color.WHITE);
        //</editor-fold>

        //Civ_RightNum
        if (iCivRight >= 0) {
            CFG.game.getCiv(iCivRight).getFlag().draw(
                    sb_,
                    getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + i_offsetX,
                    getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivRight).getFlag().getHeight() + i_offsetY,
                    CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } else {
            // Unmet civilizations get the random-civilization flag at the same spot, with the y
            // offset reduced by that image's height instead of the civ flag's height.
            ImageManager.getImage(Images.randomCivilizationFlag).draw(
                    sb_,
                    getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + i_offsetX,
                    getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + i_offsetY,
                    CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }

        // Frame drawn over the flag at the same x so it outlines whichever flag was chosen.
        ImageManager.getImage(Images.flag_rect).draw(
                sb_,
                getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + i_offsetX,
                getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + i_offsetY);
        //Civ_LeftNum
        if (iCivLeft >= 0) {
            CFG.game.getCiv(iCivLeft).getFlag().draw(
                    sb_,
                    getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + i_offsetX,
                    getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivLeft).getFlag().getHeight() + i_offsetY,
                    CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        } else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(
                    sb_,
                    getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + i_offsetX,
                    getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + i_offsetY,
                    CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }

        ImageManager.getImage(Images.flag_rect).draw(
                sb_,
                getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + i_offsetX,
                getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + i_offsetY);
        //</editor-fold>

        sb_.setColor(Color.WHITE);

    }

    @Override
    protected Color getColor(boolean isActive) {
        // Order of precedence is active, then clickable (hover or normal colour), and otherwise a
        // translucent light grey for non-clickable rows.
        return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE
                : getClickable() ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS)
                : new Color(.78f, .78f, .78f, 0.7f);
    }

    /**
     * Final, so draw always paints the guarantee icon even in subclasses.
     */
    protected final int getImage() {
        return Images.diplo_guarantee_gives;
    }

    @Override
    protected int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }

    @Override
    protected void setCurrent(int i_current_) {
        // Only index 0 selects the first-row background style; every other index uses the
        // alternate one.
        bFirstRow = i_current_ == 0;
    }
}
