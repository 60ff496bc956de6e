/*
 * Draws a slider labelled with one civilization's name. The bar is split at iCurrentPosX +
 * iDifference_CurrentPosX: the part left of that point is filled with the defensive pact colour
 * and the part right of it with near-white. A one-pixel divider marks the split, and the
 * civilization's flag and name are drawn centred over the bar. The offsets come from Slider_BG,
 * and draw refreshes its animation before reading them. The hover tooltip shows one localized
 * line.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Slider_Defensive extends Slider_BG {

    /**
     * Index passed to CFG.game.getCiv, which is called afresh on every draw to fetch the
     * civilization's flag.
     */
    private int iCivA = 0;

    protected Slider_Defensive(int iCivA, int sliderSteps, int iPosX, int iPosY, int iWidth, int iHeight, int iMinValue, int iMaxValue, int iCurrentValue) {
        // The label is the civilization's name plus ": ", built once at construction.
        super(CFG.game.getCiv(iCivA).getCivName() + ": ", iPosX, iPosY, iWidth, iHeight, iMinValue, iMaxValue, iCurrentValue);

        this.iCivA = iCivA;
    }

    @Override
    protected void buildElementHover() {
        List <MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();

        List <MenuElement_Hover_v2_Element_Type> list2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();
        list2.add(new MenuElement_Hover_v2_Element_Type_Text (CFG.langManager.get("NumberOfTurns"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
        list.add(new MenuElement_Hover_v2_Element2(list2));
        list2.clear();

        // The tooltip holds a single row containing the "NumberOfTurns" text.
        menuElementHover = new MenuElement_Hover_v2(list);
    }

    @Override
    protected void draw(SpriteBatch spriteBatch, int fixLeft, int fixUp, boolean isActive, boolean isHovered) {
        // Runs before the fills so their widths use this frame's offset.
        drawSliderBG_UpdateAnimation();

        ImageManager.getImage(Images.btn_menu_1_h).draw(spriteBatch, getPosX() + fixLeft, getPosY() - CFG.PADDING + fixUp, getWidth());

        spriteBatch.setColor(new Color (CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(),
                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(),
                CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(),
                0.68f));
        // The coloured fill runs from the left edge. For example, with a width of 200 and an
        // offset of 50, 50 px are coloured and the near-white fill below covers the remaining 150
        // px starting at x+50.
        ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + fixLeft, getPosY() - 1 + fixUp, iCurrentPosX + iDifference_CurrentPosX, getHeight());

        spriteBatch.setColor(0.97f, 0.97f, 0.97f, 0.68f);
        ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + iCurrentPosX + iDifference_CurrentPosX + fixLeft, getPosY() - 1 + fixUp, getWidth() - iCurrentPosX - iDifference_CurrentPosX, getHeight());

        spriteBatch.setColor(new Color(CFG.COLOR_SLIDER_BORDER.r, CFG.COLOR_SLIDER_BORDER.g, CFG.COLOR_SLIDER_BORDER.b, getClickable() ? 1.0f : 0.5f));
        // The divider sits one pixel left of the split and is drawn at half alpha when the slider
        // is not clickable.
        ImageManager.getImage(Images.pix255_255_255).draw(spriteBatch, getPosX() + iCurrentPosX + iDifference_CurrentPosX - 1 + fixLeft, getPosY() - 1 + fixUp, 1, getHeight());

        //Text
        drawSliderText(spriteBatch, fixLeft, fixUp, isActive, isHovered);

        // Resets the tint so the border is drawn untinted.
        spriteBatch.setColor(Color.WHITE);


        drawSliderBorder(spriteBatch, fixLeft, fixUp, isActive, isHovered);
    }

    @Override
    protected void drawSliderText(SpriteBatch spriteBatch, int fixLeft, int fixUp, boolean isActive, boolean isHovered) {
        spriteBatch.setColor(Color.WHITE);

        //Flag
        CFG.game.getCiv(iCivA).getFlag().draw(spriteBatch,
                getPosX() + getWidth()/2 - (int)(getTextWidth() * 0.85f)/2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH/2 + fixLeft,
                getPosY() - CFG.game.getCiv(iCivA).getFlag().getHeight() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + fixUp,
                CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);

        // Drawn at the flag's x so the frame sits over the flag. The text's x is offset by half a
        // flag width so the flag lands to its left.
        ImageManager.getImage(Images.flag_rect).draw(spriteBatch,
                getPosX() + getWidth()/2 - (int)(getTextWidth() * 0.85f)/2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH/2 + fixLeft,
                getPosY() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + fixUp);

        //Text
        CFG.fontMain.getData().setScale(0.85f);

        // The text widths are multiplied by 0.85 to match the scale set above.
        CFG.drawTextWithShadow(spriteBatch, getDrawText(),
                getPosX() + getWidth()/2 + CFG.CIV_FLAG_WIDTH/2 - (int)(getTextWidth() * 0.85f)/2 + fixLeft,
                getPosY() + getHeight()/2 - (int)(getTextHeight() * 0.85f)/2 + fixUp,
                new Color(0.945f, 0.945f, 0.945f, 1.0f));
        // Restores the scale because fontMain is shared by other drawing code.
        CFG.fontMain.getData().setScale(1.0f);
    }
}
