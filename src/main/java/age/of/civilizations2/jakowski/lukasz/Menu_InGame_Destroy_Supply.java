/*
 * Shows a confirmation dialog for destroying the supply building in one province, on behalf of the
 * civilization whose turn it is. The constructor adds three elements in a fixed order: a wide
 * building button, then Cancel and Destroy side by side. It sizes the menu to fit them below a
 * styled title and stores an opening time that draw() uses for a 200 ms reveal. actionElement
 * picks its action by element index, so Destroy must stay last and Cancel second to last. Hiding
 * the menu also hides every element.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Destroy_Supply extends SliderMenu {
    /**
     * The province being acted on; the hover builders and actionElement read it after the
     * constructor has assigned it.
     */
    private int iProvinceID = -1;

    protected Menu_InGame_Destroy_Supply(final int provinceID){
        super();
        iProvinceID = -1;

        List<MenuElement> elements = new ArrayList<>();
        // Running vertical offset for the next row of elements, measured from the top of the menu
        // content.
        int iPosY=0;

        iProvinceID = provinceID;

        int w = CFG.CIV_INFO_MENU_WIDTH*2;

        // An empty province name falls back to the localized word "Province", so the button label
        // is never blank.
        String name = (CFG.game.getProvince(iProvinceID).getName().length()>0) ?
                CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province");
        // The label reads "Destroy: " followed by the localized name for the province's current
        // supply level.
        String title = CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getSupply_Name(CFG.game.getProvince(provinceID).getLevelOfSupply()));
        // Element index 0: clicking it falls through to the last branch of actionElement, which
        // selects and centres the province rather than destroying anything.
        elements.add(new Button_Build_Building_Destroy(name, title, Images.b_supply, 0, iPosY, CFG.BUTTON_WIDTH*2, true){
            @Override
            protected void buildElementHover() {
                // The hover is rebuilt from the province's live state, so it shows the supply
                // level and owner at the moment of hovering, not at construction.
                List<MenuElement_Hover_v2_Element2> eList = new ArrayList<>();

                List<MenuElement_Hover_v2_Element> element = new ArrayList<>();
                element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getSupply_Name(CFG.game.getProvince(iProvinceID).getLevelOfSupply())) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                element.add(new MenuElement_Hover_v2_Element_Type_Text((CFG.game.getProvince(iProvinceID).getName().length()>0) ?
                        CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
                element.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
                element.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
                eList.add(new MenuElement_Hover_v2_Element2(element));
                element.clear();

                element.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MilitaryUpkeep") + ": "));

                // The supply bonus fraction is scaled to a whole percent and truncated, e.g. 0.25f
                // becomes 25 and is shown as "-25%" in the positive-modifier colour.
                int bonus = (int)(BuildingsManager.getSupply_Bonus(CFG.game.getProvince(iProvinceID).getLevelOfSupply()) * 100.0f);
                element.add(new MenuElement_Hover_v2_Element_Type_Text("-" + bonus + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                eList.add(new MenuElement_Hover_v2_Element2(element));
                element.clear();

                menuElementHover = new MenuElement_Hover_v2(eList);
            }

            @Override
                protected int getWidth() {
                // Two half-widths make the button span the whole inner width of the menu.
                return getElementW() * 2;
            }
        });
        // Moves below the first button plus one padding, so Cancel and Destroy share the next row
        // at the same y.
        iPosY += elements.get(elements.size()-1).getHeight();
        iPosY += CFG.PADDING;

        // Cancel sits in the left half. Example with getWidth() 404 and PADDING 8: getElementW()
        // is 200, the width is 200-8-4 = 188, and the button spans x 10 to 198.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2, iPosY,
                CFG.BUTTON_WIDTH, true){
            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });

        // The x of 2 given here is ignored because getPosX() is overridden below; this must remain
        // the last element added, since actionElement treats the last index as Destroy.
        elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, iPosY,
                CFG.BUTTON_WIDTH, true){
            @Override
            protected void buildElementHover(){
                List<MenuElement_Hover_v2_Element2> eList = new ArrayList<>();

                List<MenuElement_Hover_v2_Element> element = new ArrayList<>();
                element.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                eList.add(new MenuElement_Hover_v2_Element2(element));
                element.clear();

                menuElementHover = new MenuElement_Hover_v2(eList);
            }

            @Override
            protected void drawText(SpriteBatch batch, int offset_x, int offset_y, boolean bIsActive) {
                // The shared font is scaled to 0.8 only for this label; the text size is
                // multiplied by the same 0.8 to centre it, and the scale is reset so later text is
                // drawn at normal size.
                CFG.fontMain.getData().setScale(0.8f);

                CFG.drawText(batch, getText(), getPosX() + getWidth()/2 - (int)(getTextWidth()*0.8f/2) + offset_x, getPosY() + getHeight()/2 - (int)(getTextHeight()*0.8f/2) + offset_y, getColor(bIsActive));

                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            protected boolean getClickable(){
                // Destroy is only clickable while the current player's civilization has at least 4
                // move points.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.MOVE_POINTS_COST;
            }

            @Override
            protected int getPosX(){
                // Places the button in the right half. With the example above, x is 200+4 = 204
                // and the 188-wide button ends at 392, leaving a 6 px gap after Cancel.
                return getElementW() + CFG.PADDING/2;
            }

            @Override
            protected int getSFX(){
                return SoundsManager.SOUND_CLICK3;
            }

            @Override
            protected int getWidth() {
                return getElementW() - CFG.PADDING - CFG.PADDING/2;
            }
        });

        // The menu top sits below the top_left2 image, two paddings and the title strip, whose
        // height BUTTON_HEIGHT*3/5 matches the height passed to the title below.
        int y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + CFG.BUTTON_HEIGHT*3/5;

        SliderMenuTitle m_title = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getSupply_Name(CFG.game.getProvince(iProvinceID).getLevelOfSupply())), CFG.BUTTON_HEIGHT*3/5, true, true){
            @Override
            protected void draw(SpriteBatch batch, int offsetX, int x, int y, int w, boolean bMouseOnTop) {
                //background
                ImageManager.getImage(Images.dialog_title).draw2(batch, x-2+offsetX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                        w+4- ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                // The same title image is drawn again flipped horizontally at the right end, so
                // the two slices form a symmetric background.
                ImageManager.getImage(Images.dialog_title).draw2(batch, x+w+2-ImageManager.getImage(Images.dialog_title).getWidth()+offsetX, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(),
                        getHeight(), true, false);

                //line
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g,
                        CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x+offsetX, y - getHeight()+2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                        w, getHeight()-2, false, true);

                //gradient
                batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g,
                        CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, x+offsetX, y - getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight(),
                        w, getHeight()*2/3, false, true);

                //gradient
                batch.setColor(new Color(0, 0, 0, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, x+offsetX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(),
                        w, CFG.PADDING, false, true);

                //border line
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, x+offsetX, y-1 - ImageManager.getImage(Images.pix255_255_255).getHeight(),
                        w, 1);
                batch.setColor(new Color(0, 0, 0, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x+offsetX, y-2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                        w, 1);
                batch.setColor(new Color(0, 0, 0, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, x+offsetX, y-1 - ImageManager.getImage(Images.line_32_off1).getHeight(),
                        w, 1);

                //border
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g,
                        CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(batch, x+offsetX, y-1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
                        w/2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, x+w-w/2+offsetX, y-1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
                        w/2, 1, true, false);

                //flag
                batch.setColor(Color.WHITE);
                // The flag belongs to the player whose turn it is and is positioned from the outer
                // menu's position, not the title's x, so it stays aligned with the menu's left
                // edge.
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Destroy_Supply.this.getPosX() + CFG.PADDING*2+offsetX,
                        Menu_InGame_Destroy_Supply.this.getPosY() - getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(),
                        CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);

                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_Supply.this.getPosX() + CFG.PADDING*2+offsetX, Menu_InGame_Destroy_Supply.this.getPosY() - getHeight()/2 - CFG.CIV_FLAG_HEIGHT/2);

                CFG.fontMain.getData().setScale(0.8f);
                // The title text is centred in both directions, using sizes scaled by 0.8 to match
                // the temporary font scale.
                CFG.drawText(batch, getText(), (int)(w - getTextWidth()*0.8f)/2 + x+offsetX,  y+2 - getHeight() + (int)((getHeight()-getTextHeight()*0.8f)/2), Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        int h;
        // Centres the menu horizontally on the screen.
        int posX = CFG.GAME_WIDTH/2 - w/2;
        int lastY = elements.get(elements.size()-1).getPosY();
        // If the content would extend past the screen bottom minus a button height and two
        // paddings, the height is clamped to the space left, but never below six text rows;
        // otherwise it ends one padding under the last element.
        if(lastY + elements.get(elements.size()-1).getHeight() + CFG.PADDING + y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2){
            h = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - y;
            h = Math.max(h, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6);
        }else{
            lastY = elements.get(elements.size()-1).getPosY();
            h = lastY + elements.get(elements.size()-1).getHeight() + CFG.PADDING;
        }

        initMenu(m_title, posX, y, w, h, elements, true, true);

        updateLanguage();

        // The open time is kept in a static field of Menu_InGame_OfferAlliance, which draw()
        // compares against the clock to run the reveal animation.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    protected final void actionElement(int iElementID) {
        // The index checks rely on the insertion order: last is Destroy, second to last is Cancel,
        // and anything else is the building button at index 0.
        if(iElementID == getMenuElementsSize()-1){ // Destroy

            // The toast and the refreshes of army drawing, province info and build panel happen
            // only when destroySupply reports success; the top bar refresh and closing the menu
            // always run.
            if(BuildingsManager.destroySupply(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())){
                CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);
                CFG.game.getProvince(iProvinceID).updateDrawArmy();

                CFG.gameAction.updateInGame_ProvinceInfo();
                if(CFG.menuManager.getInGame_ProvinceBuild_Visible()){
                    // Setting the build panel visible again while it is already shown makes it
                    // reflect the removed building.
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
            }
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

            setVisible(false);
        }else if(iElementID == getMenuElementsSize()-2){ // cancel

            setVisible(false);

        }else{

            // Clicking the building button selects the province and moves the map view to centre
            // on it, leaving the dialog open.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        }
    }

    //  Custom draw()
    @Override
    protected void draw(SpriteBatch batch, int offsetX, int offsetY, boolean bIsActive){
        // For the first 200 ms after construction the menu is drawn through a growing clip, then
        // it is drawn normally.
        if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()){
            // opening animation: reveal the menu gradually through a scissor rectangle
            Rectangle scissors = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, -(int)((getHeight()+CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / (float)200)));

            // Flushing first keeps sprites already queued in the batch from being clipped by the
            // new scissor rectangle.
            batch.flush();
            ScissorStack.pushScissors(scissors);

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()-2 + offsetX,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY,
                    getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, CFG.PADDING + getHeight(), false, true);

            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()+2 + getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + getHeight(), true, true);

            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+offsetY, getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+offsetY, getWidth()-4, 1);

            batch.setColor(Color.WHITE);

            //draw menu
            drawMenu(batch, offsetX, offsetY, bIsActive);
            batch.setColor(Color.WHITE);


            CFG.setRender_3(true);
            endClip(batch, offsetX, offsetY, bIsActive);

        }else{
            // Without the animation the frame, shadow gradient and top line are drawn exactly as
            // in the animated branch, and the content is wrapped in beginClip and endClip.
            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()-2 + offsetX,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY,
                    getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, CFG.PADDING + getHeight(), false, true);

            ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
                    getPosX()+2 + getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX,
                    getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight()+offsetY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + getHeight(), true, true);

            batch.setColor(new Color(0, 0, 0, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+offsetY, getWidth()-4, getHeight()/4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+offsetX, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+offsetY, getWidth()-4, 1);

            batch.setColor(Color.WHITE);

            //draw menu
            beginClip(batch, offsetX, offsetY, bIsActive);

            drawMenu(batch, offsetX, offsetY, bIsActive);
            batch.setColor(Color.WHITE);

            endClip(batch, offsetX, offsetY, bIsActive);
        }
    }

    @Override
    protected void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean bIsActive){
        // The scroll position marker is drawn only while the menu is active (under the mouse).
        if(bIsActive) super.drawScrollPos(batch, offsetX, offsetY, bIsActive);
    }

    protected final int getElementW(){
        // Half of the inner width, truncated, so an odd inner width loses one pixel across the two
        // halves.
        return getW()/2;
    }

    protected final int getW(){
        // Inner width is 4 px less than the full width, matching the frame, which is inset by 2 px
        // on each side in draw().
        return getWidth() - 4;
    }

    @Override
    protected void updateLanguage() {
    }

    @Override
    protected void setVisible(boolean visible){
        super.setVisible(visible);
        if(!visible){
            // Hiding the menu also hides each of its elements individually; nothing here shows
            // them again when the menu is made visible.
            for(int i=0; i < getMenuElementsSize(); ++i) getMenuElement(i).setVisible(false);
        }
    }
}
