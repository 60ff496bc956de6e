/*
 * A diplomacy list row for a union with one civilization: it shows the word "Union" with a union
 * icon, that civilization's flag (or a placeholder flag if the viewing player has not met it), and
 * a tooltip with the civilization and the turn and date the row carries. The constructor fixes the
 * civilization id, and every later method branches on the sign of iCivLeft to pick either real
 * civilization data or an "Undiscovered" fallback. setCurrent chooses one of two background styles
 * that draw reads. draw layers the background strips, icon, flag, frame and scaled text in that
 * order, and clicking shows a toast with the civilization name.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Text_Outliner_DiploInfo_Union extends Text {

    /**
     * draw, buildElementHover and actionElement only test the sign of this value, so the magnitude
     * of a negative id is never used to look up a civilization.
     */
    private int iCivLeft;
    /**
     * Shown in the tooltip both as a turn number and as a calendar date derived from it.
     */
    protected int iTurnID;
    /**
     * Set only through setCurrent. It picks the background style in draw: true gives a more opaque
     * fill plus a coloured double border.
     */
    private boolean bFirstRow = false;
    /**
     * Used both to scale the font while drawing and to convert the unscaled width and height
     * measured in setText into on-screen offsets.
     */
    protected static final float FONT_SCALE = 0.7f;

    /**
     * The height is the flag height plus one PADDING above and one below; for example, a flag
     * height of 30 and a padding of 5 give a 40-pixel row.
     */
    protected Text_Outliner_DiploInfo_Union (int civID, int iTurnID, int posX, int posY, int width) {
        super(CFG.langManager.get("Union"), CFG.PADDING * 2, posX, posY,
                width, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);
        // a negative id marks a civilization the player has not met yet
        iCivLeft = !CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(civID)
                ? -civID : civID;
        this.iTurnID = iTurnID;
    }

    @Override
    protected int getSFX() {
        // Click sound used for this row.
        return SoundsManager.SOUND_CLICK2;
    }

    /**
     * Declared final, so draw always centres the union icon on the row's right edge.
     */
    protected final int getImage() {return Images.diplo_union;}

    @Override
    protected void setCurrent(int current) {
        // Only index 0 selects the emphasised style; any other value, including negatives, selects
        // the plain one.
        bFirstRow = current == 0;
    }

    @Override
    protected void draw(SpriteBatch spriteBatch, int offsetX, int offsetY, boolean isActive, boolean mouseHovering) {
        // Active or hovered rows use a lower fill alpha (0.8 here, 0.65 in the plain style) than
        // idle ones (0.9 and 0.75), so the highlight shows as a lighter fill.
        if (bFirstRow) {
            if (isActive || getIsHovered()) {
                spriteBatch.setColor(new Color(
                        CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.8f));
            } else {
                spriteBatch.setColor(new Color(
                        CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.9f));
            }
            // Every background strip is shifted up by the height of line_32_off1, so all strips
            // stay aligned with each other.
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    getHeight(), true, false);
            spriteBatch.setColor(new Color(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.35f));
            // Darkens the right half: with a width of 301, width/2 is 150, so the strip starts at
            // x+151 and spans 150 pixels to the right edge.
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + getWidth() - getWidth()/2 + offsetX,
                    getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth()/2,
                    getHeight(), true, false);
            spriteBatch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    1, true, false);
            // posY + height - 1 addresses the last pixel row of the row.
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    1, true, false);
            spriteBatch.setColor(new Color(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.65f));
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    1, true, false);
            // Resets the tint so that later draws in the batch are not coloured by the border.
            spriteBatch.setColor(Color.WHITE);
        } else {
            if (isActive || getIsHovered()) {
                spriteBatch.setColor(new Color(
                        CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.65f));
            } else {
                spriteBatch.setColor(new Color(
                        CFG.COLOR_GRADIENT_DARK_BLUE.r,
                        CFG.COLOR_GRADIENT_DARK_BLUE.g,
                        CFG.COLOR_GRADIENT_DARK_BLUE.b,
                        0.75f));
            }
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    getHeight(), true, false);
            spriteBatch.setColor(new Color(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.35f));
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + getWidth() - getWidth()/2 + offsetX,
                    getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth()/2,
                    getHeight(), true, false);
            spriteBatch.setColor(new Color(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.65f));
            // The plain style draws only the dark edge lines, with no coloured border.
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(spriteBatch,
                    getPosX() + offsetX,
                    getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY,
                    getWidth(),
                    1, true, false);
            spriteBatch.setColor(Color.WHITE);
        }

        // The icon fades a little when active (0.7 alpha) or hovered (0.775 alpha), and is opaque
        // otherwise.
        if (isActive) {
            spriteBatch.setColor(new Color(1.0f, 1.0f, 1.0f, 0.7f));
        } else {
            if (getIsHovered()) {
                spriteBatch.setColor(new Color(1.0f, 1.0f, 1.0f, 0.775f));
            } else {
                spriteBatch.setColor(Color.WHITE);
            }
        }
        // Centred on the right edge, so half of the icon extends past the row's width. It is also
        // centred vertically.
        ImageManager.getImage(getImage())
                .draw(spriteBatch,
                        getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth()/2 + offsetX,
                        getPosY() + getHeight()/2 - ImageManager.getImage(getImage()).getHeight()/2 + offsetY);
        spriteBatch.setColor(Color.WHITE);

        // The flag, its frame and the text all use the same x base: half the diplo_war width plus
        // PADDING to the left of the right edge, so the three stay lined up.
        if (iCivLeft >= 0) {
            // The y position subtracts the flag texture's own height, just as the placeholder
            // branch subtracts its image height.
            CFG.game.getCiv(iCivLeft).getFlag().draw(spriteBatch,
                    getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth()/2 - CFG.PADDING + offsetX,
                    getPosY() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 - CFG.game.getCiv(iCivLeft).getFlag().getHeight() + offsetY,
                    CFG.CIV_FLAG_WIDTH,
                    CFG.CIV_FLAG_HEIGHT);
        } else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(spriteBatch,
                    getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth()/2 - CFG.PADDING + offsetX,
                    getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + offsetY,
                    CFG.CIV_FLAG_WIDTH,
                    CFG.CIV_FLAG_HEIGHT);
        }
        // The frame is drawn after the flag so it sits over the flag, whichever branch drew the
        // flag.
        ImageManager.getImage(Images.flag_rect).draw(spriteBatch,
                getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth()/2 - CFG.PADDING + offsetX,
                getPosY() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + offsetY);
        spriteBatch.setColor(Color.WHITE);

        // Text width comes from setText at scale 1, so it is multiplied by FONT_SCALE here. For
        // example, a width of 100 becomes 70, and the text ends one PADDING left of the flag.
        CFG.fontMain.getData().setScale(FONT_SCALE);
        CFG.drawTextWithShadow(spriteBatch, sText,
                getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth()/2 - CFG.PADDING - (int)(getTextWidth() * FONT_SCALE) - CFG.PADDING + offsetX,
                getPosY() + getHeight()/2 - (int)(iTextHeight*FONT_SCALE/2) + offsetY,
                isActive ? CFG.COLOR_TEXT_CIV_NAME_ACTIVE : getIsHovered() ? CFG.COLOR_TEXT_CIV_NAME_HOVERED : CFG.COLOR_TEXT_NUM_OF_PROVINCES);
        // fontMain is shared, so its scale is restored for other elements.
        CFG.fontMain.getData().setScale(1.0f);

    }

    @Override
    protected void buildElementHover() {
        // One types list is reused for every tooltip line and cleared after each line is added.
        List<MenuElement_Hover_v2_Element2> hovers = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> types = new ArrayList<>();
        types.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Union"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_union, CFG.PADDING, 0));
        hovers.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        // Civilization RGB components in 0–255 are scaled to 0–1, so 255 gives 1.0. An unmet
        // civilization gets an opaque black swatch.
        Color colors = iCivLeft >= 0 ? new Color(
                CFG.game.getCiv(iCivLeft).getR() / 255f,
                CFG.game.getCiv(iCivLeft).getG() / 255f,
                CFG.game.getCiv(iCivLeft).getB() / 255f,
                1.0f) : new Color(0,0,0,1.0f);
        types.add(new MenuElement_Hover_v2_Element_Type_Color(colors, 0, 0));
        // Receives the negative id as is when the civilization is unmet.
        types.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
        String sCivName = iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered");
        types.add(new MenuElement_Hover_v2_Element_Type_Text(sCivName));
        hovers.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        types.add(new MenuElement_Hover_v2_Element_Type_Space());
        hovers.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        // The date is derived from the same iTurnID that is shown in brackets after it.
        String sDate = Game_Calendar.getDate_ByTurnID(iTurnID);
        types.add(new MenuElement_Hover_v2_Element_Type_Text(sDate + " "));
        types.add(new MenuElement_Hover_v2_Element_Type_Text("[" + CFG.langManager.get("Turn") + ": " + iTurnID +  "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
        types.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
        hovers.add(new MenuElement_Hover_v2_Element2(types));
        types.clear();

        // Each call replaces any tooltip built earlier.
        menuElementHover = new MenuElement_Hover_v2(hovers);
    }

    @Override
    protected Color getColor(boolean isActive) {
        // Priority: active, then clickable (hovered or normal), and otherwise a fixed translucent
        // grey for rows that are not clickable.
        return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ?
                (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS) :
                new Color(0.78f, 0.78f, 0.78f, 0.7f);
    }

    @Override
    protected void actionElement(int key) {
        // Uses the same met or unmet fallback as the tooltip's name line.
        CFG.toast.setInView(iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
    }

    @Override
    public void setText(String textN) {
        // sText is assigned before measuring, so if measuring throws, the new text is kept while
        // the width and height keep their previous values.
        sText = textN;
        try {
            // The text is measured with fontMain at its current scale; draw restores the scale to
            // 1.0 after each use.
            CFG.glyphLayout.setText(CFG.fontMain, textN);
            iTextWidth = (int) CFG.glyphLayout.width;
            iTextHeight = (int) CFG.glyphLayout.height;
            // The row only ever grows to fit the text and is never shrunk by shorter text.
            if (getHeight() < iTextHeight) {
                setHeight(iTextHeight);
            }
        } catch (java.lang.NullPointerException err) {
            // Both caught exception types are only logged, and only when CFG.LOGS is set.
            // Otherwise they are silently ignored.
            if (CFG.LOGS) {
                CFG.exceptionStack(err);
            }
        } catch (java.lang.IndexOutOfBoundsException err) {
            if (CFG.LOGS) {
                CFG.exceptionStack(err);
            }
        }
    }

}
