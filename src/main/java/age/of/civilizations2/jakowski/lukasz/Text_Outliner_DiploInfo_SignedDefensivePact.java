/*
 * A list row reporting that two civilizations have signed a defensive pact, drawn as the pact icon
 * and both flags at the row's right edge. The constructor records each civilization as met or
 * unmet by the sign of its stored id. The toast, the hover panel and the drawing code all read
 * that sign to choose between real name, colour and flag or an "Undiscovered" placeholder.
 * setCurrent sets the row flag, and draw reads it to choose a stronger background with extra
 * border lines.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Text_Outliner_DiploInfo_SignedDefensivePact extends Text{
    protected static final float FONT_SCALE = 0.7f;

    /**
     * Turn the hover panel turns into a calendar date and also shows as a raw turn number.
     */
    protected int iTurnID;
    /**
     * A non-negative value is a civilization the viewing player has met; an unmet one is stored
     * negated, so civ 12 unmet becomes -12 and every later check of >= 0 falls back to
     * placeholders.
     */
    private int iCivLeft, iCivRight;
    /**
     * True only when setCurrent was last called with index 0; draw then uses higher alphas and
     * adds light border lines.
     */
    private boolean bFirstRow = false;

    /**
     * Passes an empty string as the text, since the overridden draw paints no text, and twice the
     * padding plus the flag height as the final size argument.
     */
    protected Text_Outliner_DiploInfo_SignedDefensivePact(int civLeft, int civRight, int turnID, int posX, int posY, int width) {
        super("", CFG.PADDING*2, posX, posY, width, CFG.PADDING*2+CFG.CIV_FLAG_HEIGHT);
        // Whether a civilization is met is read once, here, for the player at CFG.PLAYER_TURNID,
        // so a civilization met later still shows as unmet until the row is rebuilt.
        this.iCivLeft =  CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(civLeft) ? civLeft : -civLeft;
        this.iCivRight =  CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(civRight) ? civRight : -civRight;
        this.iTurnID = turnID;
    }

    @Override
    protected void actionElement(int iID) {
        // Builds the toast as left name, "DefensivePact", right name, putting the localized
        // "Undiscovered" in place of any unmet side.
        CFG.toast.setInView((iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")) + " - "
                +CFG.langManager.get("DefensivePact")+" - " +(iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
    }

    @Override
    protected void buildElementHover() {
        // lRows collects the finished hover rows, while lCells is one scratch list that is cleared
        // after each row is added so the next row starts empty.
        List<MenuElement_Hover_v2_Element2> lRows = new ArrayList<>();
        List<MenuElement_Hover_v2_Element_Type> lCells = new ArrayList<>();

        lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefensivePact"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        lRows.add(new MenuElement_Hover_v2_Element2(lCells));
        lCells.clear();

        {
            // Civilization colour channels are divided by 255, so R 255 becomes 1.0; an unmet
            // civilization gets opaque black so its real colour is not shown.
            Color color  = (iCivLeft >= 0 ? new Color(CFG.game.getCiv(iCivLeft).getR()/255f, CFG.game.getCiv(iCivLeft).getG()/255f, CFG.game.getCiv(iCivLeft).getB()/255f, 1) : new Color(0, 0, 0, 1));
            lCells.add(new MenuElement_Hover_v2_Element_Type_Color(color, 0, 0));
            lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));

            String civName = iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered");
            lCells.add(new MenuElement_Hover_v2_Element_Type_Text(civName));
            lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_defensive_pact, CFG.PADDING, CFG.PADDING));

            // The right side mirrors the left, name before flag before colour, so the two colour
            // bars frame the row.
            civName = iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered");
            lCells.add(new MenuElement_Hover_v2_Element_Type_Text(civName));
            lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
            color  = (iCivRight >= 0 ? new Color(CFG.game.getCiv(iCivRight).getR()/255f, CFG.game.getCiv(iCivRight).getG()/255f, CFG.game.getCiv(iCivRight).getB()/255f, 1) : new Color(0, 0, 0, 1));
            lCells.add(new MenuElement_Hover_v2_Element_Type_Color(color, 0, 0));

            lRows.add(new MenuElement_Hover_v2_Element2(lCells));
            lCells.clear();
        }

        // A single spacer row separates the civilization line from the date line.
        lCells.add(new MenuElement_Hover_v2_Element_Type_Space());
        lRows.add(new MenuElement_Hover_v2_Element2(lCells));
        lCells.clear();

        {
            // The date line reads as the calendar date, then "[Turn: N]" in the neutral modifier
            // colour, then a clock image.
            String date = Game_Calendar.getDate_ByTurnID(iTurnID);
            lCells.add(new MenuElement_Hover_v2_Element_Type_Text(date+" "));
            lCells.add(new MenuElement_Hover_v2_Element_Type_Text("["+CFG.langManager.get("Turn")+": "+iTurnID+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
            lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
            lRows.add(new MenuElement_Hover_v2_Element2(lCells));

            lCells.clear();
        }
        menuElementHover = new MenuElement_Hover_v2(lRows);
    }

    @Override
    protected void draw(SpriteBatch batch, int drawX, int drawY, boolean isActive, boolean isHovered) {
        // Both branches draw a dark blue gradient over the whole row, darken the right half, and
        // add one-pixel lines at top and bottom; the bFirstRow branch uses alpha 0.8 or 0.9
        // instead of 0.65 or 0.75 and adds a second line pair.
        if(bFirstRow) {
            if(isActive || getIsHovered())
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8f));
            else
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.9f));
            // Every background draw subtracts the height of line_32_off1 from the y position, so
            // all layers share the same vertical offset.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), getHeight(), true, false);
            batch.setColor(new Color(0, 0, 0, 0.35f));
            // The darkened half starts at x + width - width/2; for width 301 that is x + 151 with
            // length 150, ending exactly at the right edge.
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + drawX, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth() / 2, getHeight(), true, false);
            batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);

            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY() + getHeight()-1-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), 1, true, false);

            batch.setColor(new Color(0, 0, 0, 0.65f));

            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY()+1-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY() + getHeight()-2-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), 1, true, false);

            batch.setColor(Color.WHITE);
        }
        else {
            if(isActive || getIsHovered())
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
            else
                batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));

            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), getHeight(), true, false);

            batch.setColor(new Color(0, 0, 0, 0.35f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + drawX, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth() / 2, getHeight(), true, false);
            batch.setColor(new Color(0, 0, 0, 0.65f));
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY()-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), 1, true, false);
            ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + drawX, getPosY() + getHeight() -1-ImageManager.getImage(Images.line_32_off1).getHeight() + drawY, getWidth(), 1, true, false);
            batch.setColor(Color.WHITE);
        }

        // The icon is dimmed to 0.7 alpha while the row is active and to 0.775 while it is
        // hovered.
        if(isActive)
            batch.setColor(new Color(1, 1, 1, 0.7f));
        else if(getIsHovered())
            batch.setColor(new Color(1, 1, 1, 0.775f));
        else
            batch.setColor(Color.WHITE);

        // The icon is centred on the row's right edge, so half of its width extends past
        // getWidth().
        ImageManager.getImage(getImage()).draw(batch, getPosX()+getWidth()-ImageManager.getImage(getImage()).getWidth()/2 + drawX, getPosY()+getHeight()/2-ImageManager.getImage(getImage()).getHeight()/2 + drawY);

        batch.setColor(Color.WHITE);
        // The right civilization's flag sits a further three quarters of a flag width to the left
        // of the left civilization's flag. The two overlap by a quarter width, and the left flag,
        // drawn later, covers that overlap.
        if(iCivRight >= 0) {
            CFG.game.getCiv(iCivRight).getFlag().draw(batch, getPosX()+getWidth()-CFG.CIV_FLAG_WIDTH-ImageManager.getImage(Images.diplo_war).getWidth()/2-CFG.PADDING-CFG.CIV_FLAG_WIDTH*3/4 + drawX,
                    getPosY()+getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(iCivRight).getFlag().getHeight() + drawY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX()+getWidth()-CFG.CIV_FLAG_WIDTH-ImageManager.getImage(Images.diplo_war).getWidth()/2-CFG.PADDING-CFG.CIV_FLAG_WIDTH*3/4 + drawX,
                    getPosY()-ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + drawY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        // The frame is drawn after the flag so it lies on top, and unlike the flag its y is not
        // reduced by its own height.
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX()+getWidth()-CFG.CIV_FLAG_WIDTH-ImageManager.getImage(Images.diplo_war).getWidth()/2-CFG.PADDING-CFG.CIV_FLAG_WIDTH*3/4 + drawX,
                getPosY()+getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + drawY);

        if(iCivLeft >= 0) {
            CFG.game.getCiv(iCivLeft).getFlag().draw(batch, getPosX()+getWidth()-CFG.CIV_FLAG_WIDTH-ImageManager.getImage(Images.diplo_war).getWidth()/2-CFG.PADDING + drawX,
                    getPosY()+getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(iCivLeft).getFlag().getHeight() + drawY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        else {
            ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX()+getWidth()-CFG.CIV_FLAG_WIDTH-ImageManager.getImage(Images.diplo_war).getWidth()/2-CFG.PADDING + drawX,
                    getPosY()-ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + drawY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        }
        ImageManager.getImage(Images.flag_rect).draw(batch, getPosX()+getWidth()-CFG.CIV_FLAG_WIDTH-ImageManager.getImage(Images.diplo_war).getWidth()/2-CFG.PADDING + drawX,
                getPosY()+getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 + drawY);

        batch.setColor(Color.WHITE);
    }

    @Override
    protected Color getColor(boolean isActive) {
        // The active state wins first; otherwise a clickable row uses the hover or normal colour,
        // and a non-clickable row gets a fixed grey at 0.7 alpha.
        return  isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ? getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS : new Color(0.78f, 0.78f, 0.78f, 0.7f);
    }

    @Override
    protected void setCurrent(int iCurrent) {
        // Any index other than 0 clears the flag, which switches draw to the lighter background.
        bFirstRow = iCurrent == 0;
    }

    @Override
    protected int getSFX() {
        return SoundsManager.SOUND_CLICK2;
    }

    protected final int getImage() {
        return Images.diplo_defensive_pact;
    }
}
