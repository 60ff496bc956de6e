/*
 * A confirmation dialog for tearing down the workshop in one province on behalf of the
 * civilization whose turn it is. The constructor builds three elements in a fixed order: an info
 * button at index 0, then Cancel and Destroy side by side beneath it. actionElement tells them
 * apart only by position from the end of the list, so that order must be kept. The constructor
 * stamps the timestamp shared with Menu_InGame_OfferAlliance, and draw reads it to reveal the
 * panel by sliding a clip over the first 200 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Destroy_Workshop extends SliderMenu{

    /**
     * Stays -1 only until the constructor assigns it. The hover builders and actionElement read it
     * later, so hovers show the province's workshop as it is at hover time, not at construction.
     */
    private int iProvinceID = -1;

    protected Menu_InGame_Destroy_Workshop(int iProvinceID){
        List<MenuElement> menuElements = new ArrayList<>();

        this.iProvinceID = iProvinceID;

        int width = CFG.CIV_INFO_MENU_WIDTH * 2;

        // An empty province name falls back to the localized word "Province". The hover builder
        // repeats the same rule.
        final String provinceName = (CFG.game.getProvince(iProvinceID).getName().length() > 0)? CFG.game.getProvince(iProvinceID).getName(): CFG.langManager.get("Province");
        // Element 0 has no dedicated action. Clicking it lands in the final else of actionElement,
        // which centres the map on this province. Its label is fixed from the workshop level read
        // at construction.
        Button_Build_Building_Destroy btnBuild = new Button_Build_Building_Destroy(provinceName, CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop())), Images.b_workshop, 0, 0, CFG.BUTTON_WIDTH * 2, true) {
            @Override
            protected void buildElementHover() {
                final List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
                // One list holds the pieces of each hover row. It is cleared after each row is
                // wrapped, so the next row starts from nothing.
                final List<MenuElement_Hover_v2_Element_Type> element2 = new ArrayList<>();

                String buildingName = CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(Menu_InGame_Destroy_Workshop.this.iProvinceID).getLevelOfWorkshop()));
                element2.add(new MenuElement_Hover_v2_Element_Type_Text(buildingName + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));

                String provinceName = (CFG.game.getProvince(Menu_InGame_Destroy_Workshop.this.iProvinceID).getName().length() > 0)? CFG.game.getProvince(Menu_InGame_Destroy_Workshop.this.iProvinceID).getName(): CFG.langManager.get("Province");

                element2.add(new MenuElement_Hover_v2_Element_Type_Text(provinceName));
                element2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Destroy_Workshop.this.iProvinceID).getCivID(), CFG.PADDING, 0));
                element2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
                elements.add(new MenuElement_Hover_v2_Element2(element2));

                element2.clear();

                element2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));

                element2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction") + ": "));

                // The income production fraction is turned into a whole percentage by truncation.
                // For example, a level giving 0.25 yields 25, shown as "+25%".
                int val = (int)(BuildingsManager.getWorkshop_IncomeProduction(CFG.game.getProvince(Menu_InGame_Destroy_Workshop.this.iProvinceID).getLevelOfWorkshop())*100.0f);
                element2.add(new MenuElement_Hover_v2_Element_Type_Text("+" + val + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                elements.add(new MenuElement_Hover_v2_Element2(element2));

                element2.clear();

                this.menuElementHover = new MenuElement_Hover_v2(elements);
            }

            @Override
            protected int getWidth() {
                // Spans both half-columns, so the result is (getWidth() - 4) / 2 * 2. That is one
                // pixel less than getW() when getW() is odd.
                return Menu_InGame_Destroy_Workshop.this.getElementW() * 2;
            }
        };
        menuElements.add(btnBuild);

        // Both action buttons share this y, putting them in one row just below the info button
        // with a PADDING gap.
        int y = menuElements.get(menuElements.size() - 1).getHeight() + 0 + CFG.PADDING;

        // Cancel is index 1, the second-to-last element, in the left column. Its width leaves one
        // and a half paddings of margin inside a half-column.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, y, CFG.BUTTON_WIDTH, true) {
            @Override
            protected int getWidth() {
                return Menu_InGame_Destroy_Workshop.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // Destroy must stay the last element, because actionElement treats the last index as the
        // destroy action. The x of 2 given here is overridden by getPosX below.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1, 2, y, CFG.BUTTON_WIDTH, true) {
            @Override
            protected void buildElementHover() {
                final List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
                final List<MenuElement_Hover_v2_Element_Type> element2 = new ArrayList<>();

                element2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                elements.add(new MenuElement_Hover_v2_Element2(element2));

                element2.clear();

                this.menuElementHover = new MenuElement_Hover_v2(elements);
            }

            @Override
            protected void drawText(SpriteBatch sb, int x, int y, boolean is_active) {
                CFG.fontMain.getData().setScale(0.8f);
                // The label is drawn at 80% size and centred using the scaled text size. The scale
                // is reset to 1.0 afterwards because fontMain is shared with every other draw.
                CFG.drawText(sb, this.getText(), this.getPosX() + this.getWidth() / 2 - (int)(this.getTextWidth() * 0.8f / 2.0f) + x, this.getPosY() + this.getHeight() / 2 - (int)(this.getTextHeight() * 0.8f / 2.0f) + y, this.getColor(is_active));
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            protected boolean getClickable() {
                // The button can be pressed only while the acting civilization has at least 4 move
                // points.
                return (CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.MOVE_POINTS_COST);
            }

            @Override
            protected int getPosX() {
                // Places Destroy in the right column. For example, with getW() = 400 and PADDING =
                // 8, Cancel covers x 10 to 198 and Destroy covers x 204 to 392, each 188 wide.
                return Menu_InGame_Destroy_Workshop.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            protected int getSFX() {
                return  SoundsManager.SOUND_CLICK3;
            }

            @Override
            protected int getWidth() {
                return Menu_InGame_Destroy_Workshop.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        int posY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;

        SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getWorkshop_Name(CFG.game.getProvince(iProvinceID).getLevelOfWorkshop())), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            protected void draw(SpriteBatch sb, int iTranslateX, int x, int y, int w, boolean bMouseOnTop) {
                // The title background comes from one image drawn twice: stretched across the
                // width minus one cap, then a horizontally mirrored cap closing the right end.
                ImageManager.getImage(Images.dialog_title).draw2(sb, x - 2 + iTranslateX, y - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), w + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(sb, x + w + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, y - this.getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), this.getHeight(), true, false);

                //red line
                sb.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, x + iTranslateX, y - this.getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, this.getHeight() - 2, false, true);

                //red gradient
                sb.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
                ImageManager.getImage(Images.gradient).draw(sb, x + iTranslateX, y - this.getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), w, this.getHeight() * 2 / 3, false, true);

                // A dark strip one PADDING tall shades the bottom edge of the title.
                sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(sb, x + iTranslateX, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);
                //linia
                sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                // Separator lines are layered here, with the frame-coloured slider gradient
                // mirrored into two halves so it fades toward both ends.
                ImageManager.getImage(Images.pix255_255_255).draw(sb, x + iTranslateX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
                sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, x + iTranslateX, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
                sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, x + iTranslateX, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
                sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                ImageManager.getImage(Images.slider_gradient).draw(sb, x + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(sb, x + w - w / 2 + iTranslateX, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1, true, false);
                //linia end

                sb.setColor(Color.WHITE);
                //flagi ... border XD
                CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(sb, Menu_InGame_Destroy_Workshop.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Destroy_Workshop.this.getPosY() - this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                // The flag frame is drawn at the same spot as the acting civilization's flag, just
                // left of the title text.
                ImageManager.getImage(Images.flag_rect).draw(sb, Menu_InGame_Destroy_Workshop.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Destroy_Workshop.this.getPosY() - this.getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                CFG.fontMain.getData().setScale(0.8f);
                // The title text is centred at 80% scale, and the font scale is restored right
                // after.
                CFG.drawText(sb, this.getText(), x + (int)((w - this.getTextWidth() * 0.8f)) / 2 + iTranslateX, y + 2 - this.getHeight() + (int)((this.getHeight() - this.getTextHeight() * 0.8f)) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        };

        // Centres the panel horizontally. For example, a GAME_WIDTH of 1280 and a width of 600
        // give x = 340.
        int x = CFG.GAME_WIDTH / 2 - width / 2;
        int h = 0;

        // Compares the bottom of the last element plus posY with the screen height minus a bottom
        // margin. If the content would overflow, the height is clamped to what fits, but never
        // below six text rows. Otherwise the height fits the content exactly.
        if(menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + posY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2){
            h = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - posY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
        } else {
            h = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        }

        initMenu(title, x, posY, width, h, menuElements, true, true);

        updateLanguage();

        // Starts the opening animation. The timestamp is a static field on
        // Menu_InGame_OfferAlliance, so opening that menu restarts the same clock.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    protected void updateLanguage() {}

    @Override
    protected final void actionElement(int ID) {
        // Last index means Destroy. The top bar is refreshed and the dialog hidden whether or not
        // the destroy call reports success.
        if(ID == this.getMenuElementsSize() - 1) {
            // Only a true result triggers the toast, the army redraw for the province and the
            // province info refresh.
            if(BuildingsManager.destroyWorkshop(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
                CFG.toast.setTimeInView(4500);
                CFG.game.getProvince(iProvinceID).updateDrawArmy();

                CFG.gameAction.updateInGame_ProvinceInfo();

                // The build menu is called again only when it is already visible, so this action
                // never opens a hidden build menu.
                if(CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
            }
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            this.setVisible(false);
        } else {
            // Second-to-last means Cancel, which only hides the dialog.
            if(ID == this.getMenuElementsSize() - 2) {
                this.setVisible(false);
            } else {
                // Any other index, which in practice is the info button, selects the province and
                // centres the map on it.
                CFG.game.setActiveProvinceID(iProvinceID);
                CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
            }
        }
    }

    @Override
    protected void setVisible(boolean visible) {
        super.setVisible(visible);

        // When hiding, every child element is also hidden, besides the call to the superclass.
        if(!visible){
            for(int i = 0; i < this.getMenuElementsSize(); i++){
                this.getMenuElement(i).setVisible(false);
            }
        }
    }

    @Override
    protected void drawScrollPos(SpriteBatch sb, int x, int y, boolean bIsActive) {
        // The scroll position indicator is drawn only while the menu is active (under the mouse).
        if(bIsActive){
            super.drawScrollPos(sb, x, y, bIsActive);
        }
    }

    @Override
    protected void draw(SpriteBatch sb, int scroll_x, int scroll_y, boolean bIsActive) {
        if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            // The scissor rectangle uses y-up screen coordinates, hence GAME_HEIGHT - posY, and a
            // negative height that grows downward as time passes. For example, 100 ms after
            // opening it reveals half of getHeight() + PADDING, and at 200 ms all of it.
            Rectangle r = new Rectangle(this.getPosX() - 2, CFG.GAME_HEIGHT - this.getPosY(), this.getWidth() + 4, -(int)((this.getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
            // The batch is flushed first, so sprites queued before this point are not clipped by
            // the new scissor.
            sb.flush();
            ScissorStack.pushScissors(r);

            sb.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX() - 2 + scroll_x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + scroll_y, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + scroll_x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + scroll_y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);
            sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(sb, this.getPosX() + 2 + scroll_x, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + scroll_y, this.getWidth() - 4, this.getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, this.getPosX() + 2 + scroll_x, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + scroll_y, this.getWidth() - 4, 1);
            sb.setColor(Color.WHITE);
            this.drawMenu(sb, scroll_x, scroll_y, bIsActive);

            sb.setColor(Color.WHITE);
            CFG.setRender_3(true);
            this.endClip(sb, scroll_x, scroll_y, bIsActive);
        } else {
            sb.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX() - 2 + scroll_x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + scroll_y, this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, this.getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, this.getPosX() + 2 + this.getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + scroll_x, this.getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + scroll_y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), this.getHeight() + CFG.PADDING, true, true);
            sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(sb, this.getPosX() + 2 + scroll_x, this.getPosY() - ImageManager.getImage(Images.gradient).getHeight() + scroll_y, this.getWidth() - 4, this.getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, this.getPosX() + 2 + scroll_x, this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + scroll_y, this.getWidth() - 4, 1);
            sb.setColor(Color.WHITE);

            // Once the animation is over, the menu's own beginClip and endClip take the place of
            // the scissor rectangle.
            this.beginClip(sb, scroll_x, scroll_y, bIsActive);
            this.drawMenu(sb, scroll_x, scroll_y, bIsActive);

            sb.setColor(Color.WHITE);
            this.endClip(sb, scroll_x, scroll_y, bIsActive);
        }
    }

    protected final int getW(){
        // The usable inner width is 4 pixels less than the menu width. It is the base for the two
        // half-columns.
        return this.getWidth() - 4;
    }

    //pomocnicza metoda
    protected final int getElementW() {
        // Integer halving, so an odd getW() drops one pixel. Every column width and x position in
        // the constructor derives from this value.
        return this.getW() / 2;
    }
}
