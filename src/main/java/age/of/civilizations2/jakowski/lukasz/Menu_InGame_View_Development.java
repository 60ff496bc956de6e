/*
 * Builds a sliding in-game panel that lists the provinces of the civilization owning the active
 * province, ordered from highest to lowest development, under a header button showing the
 * civilization's average development. The constructor collects provinces, filtering by fog of war.
 * It orders them by repeated maximum selection and stacks the buttons top to bottom by adding up
 * their heights, then passes everything to initMenu with a custom-drawn title. Showing and hiding
 * slide the panel horizontally: setVisible goes through setHideAnimation, which stamps the
 * timestamp, and draw reads it every frame to shift the x position. The animation flag and
 * timestamp are static, so every instance shares them.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_View_Development extends SliderMenu
{
    /**
     * Civilization whose provinces are listed; the title's draw method also reads it through the
     * outer instance.
     */
    private int iCivID;
    /**
     * True while sliding out or after hiding has finished; it starts true, and setVisible(true)
     * switches it to sliding in.
     */
    protected static boolean hideAnimation = true;
    /**
     * System time in milliseconds marking the start of the current slide, possibly shifted back
     * when a slide is reversed part way.
     */
    protected static long lTime;
    /**
     * Length of one slide in milliseconds.
     */
    protected static final int ANIMATION_TIME = 175;


    protected Menu_InGame_View_Development()
    {
        iCivID = 0;


        final int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH;
        List<MenuElement> simpleMenuElements = new ArrayList<>();


        iCivID = CFG.getActiveCivInfo_BasedOnActiveProvinceID(CFG.game.getActiveProvinceID());

        List<Integer> lSortedProvinces = new ArrayList<>();
        List<Integer> lProvinces = new ArrayList<>();
        for(int ii = 0; ii < CFG.game.getCiv(iCivID).getNumOfProvinces(); ii++)
        {
            // Only a FOG_OF_WAR value of 2 restricts the list to provinces the current turn's
            // player has met; any other value keeps every province.
            if(CFG.FOG_OF_WAR != 2
            || CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetProvince(CFG.game.getCiv(iCivID).getProvinceID(ii)))
            {
                lProvinces.add(CFG.game.getCiv(iCivID).getProvinceID(ii));
            }
        }
        // Sort visible provinces by development level, highest first
        while(lProvinces.size() > 0)
        {
            // Each pass keeps the first index holding the highest level, because the comparison is
            // strict; equal levels therefore stay in their original order. For example, levels 3,
            // 7, 7, 1 come out as the first 7, the second 7, then 3, then 1.
            int iMax = 0;
            for(int ii = 1; ii < lProvinces.size(); ii++)
            {
                iMax = (CFG.game.getProvince(lProvinces.get(iMax)).getDevelopmentLevel()
                < CFG.game.getProvince(lProvinces.get(ii)).getDevelopmentLevel())? ii: iMax;
            }
            lSortedProvinces.add(lProvinces.get(iMax));
            lProvinces.remove(iMax);
        }


        // Running y offset: each element is placed at the current value, and its height is then
        // added so the next one sits below it. The final total also caps the menu height.
        int iPosY = 0;
        if(lSortedProvinces.size() > 0)
        {
            // The header uses the civilization's colour at full opacity, and the average is turned
            // into text by concatenating it with an empty string.
            simpleMenuElements.add(new Button_NS_Population(new Color(
                    CFG.game.getCiv(iCivID).getR() / 255.0f,
                    CFG.game.getCiv(iCivID).getG() / 255.0f,
                    CFG.game.getCiv(iCivID).getB() / 255.0f,
                    1),
                    CFG.game.getCiv(iCivID).getCivName(), iCivID,
                    (CFG.langManager.get("AverageDevelopment") + ": "), ("" + CFG.game.countAvarageDevelopmentLevel(iCivID)),
                    Images.development, CFG.COLOR_TEXT_MODIFIER_NEUTRAL,
                    0, iPosY, iMenuWidth)
            {
            });
            iPosY += simpleMenuElements.get(simpleMenuElements.size() - 1).getHeight();


            for(int ii = 0; ii < lSortedProvinces.size(); ii++)
            {
                // The label falls back to the civilization name when the province name is empty.
                // The final flag is true only if the viewer is a spectator or an ally of this
                // civilization and that civilization has an investment organized in the province.
                simpleMenuElements.add(new Button_View_Development(ii,
                        ((CFG.game.getProvince(lSortedProvinces.get(ii)).getName().length() > 0)?
                                (CFG.game.getProvince(lSortedProvinces.get(ii)).getName()): (CFG.game.getCiv(iCivID).getCivName())) + ": ",
                        lSortedProvinces.get(ii), 0, iPosY, CFG.CIV_INFO_MENU_WIDTH,
                        (CFG.SPECTATOR_MODE
                                || CFG.game.isAlly(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iCivID))
                        && CFG.game.getCiv(iCivID).isInvestOrganized_Development(lSortedProvinces.get(ii)))
                {
                    @Override
                    protected void actionElement(int MenuID)
                    {
                        // The invest dialog opens only while orders are being entered, outside
                        // spectator mode, for a province that is already active, owned by the
                        // player's civilization and without an investment yet. So the first click
                        // on a province selects it and a second click opens the dialog.
                        if(CFG.gameAction.getActiveTurnState() == Game_Action.TurnStates.INPUT_ORDERS && !CFG.SPECTATOR_MODE
                        && getCurrent() == CFG.game.getActiveProvinceID()
                        && CFG.game.getProvince(getCurrent()).getCivID() == CFG.game.getPlayer(CFG.PLAYER_TURNID)
                                .getCivID() && !CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID)
                                .getCivID()).isInvestOrganized_Development(getCurrent()))
                        {
                            if(getCurrent() >= 0)
                            {
                                CFG.menuManager.rebuildInGame_InvestDevelopment(getCurrent());
                            }
                        }
                        else
                        {
                            // Any other click makes the province active and centres the map on it.
                            CFG.game.setActiveProvinceID(getCurrent());
                            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

                            // The toast is skipped for unnamed provinces.
                            if(CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName().length() > 0)
                            {
                                CFG.toast.setInView(CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
                            }
                        }
                    }

                });
                iPosY += simpleMenuElements.get(simpleMenuElements.size() - 1).getHeight();
            }
        }
        else
        {
            // With no visible provinces, a single scaled "NoData" line three quarters of a button
            // tall takes their place.
            simpleMenuElements.add(new Text_Scale(CFG.langManager.get("NoData"), -1, 0, 0, (iMenuWidth), (CFG.BUTTON_HEIGHT * 3 / 4), 0.75f));
            iPosY += simpleMenuElements.get(simpleMenuElements.size() - 1).getHeight();
        }


        // The menu starts below the top_left image plus padding and the title. Its height is the
        // smaller of the content height plus one and the screen space left after the top area and
        // two button rows; that space is halved on Android in portrait.
        initMenu(new SliderMenuTitle(CFG.game.getCiv(iCivID).getCivName(), CFG.BUTTON_HEIGHT * 3 / 5, false, false)
        {
            @Override
            protected void draw(SpriteBatch batch, int iScrollPosX, int lxPos, int lyPos, int iMenuWidth, boolean bHasCursor)
            {
                ImageManager.getImage(Images.new_game_top_edge_title).draw2(batch, ((Menu_InGame_View_Development.this.getPosX() + iScrollPosX)),
                        ((Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.new_game_top_edge_title).getHeight()) - getHeight()),
                        Menu_InGame_View_Development.this.getWidth() + 2, (getHeight()),
                        true, false);

                // Two translucent layers in the civilization's colour, alpha 0.165 then 0.375,
                // tint the title band.
                batch.setColor(new Color(
                        (CFG.game.getCiv(iCivID).getR() / 255.0f),
                        (CFG.game.getCiv(iCivID).getG() / 255.0f),
                        (CFG.game.getCiv(iCivID).getB() / 255.0f),
                        0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,
                        (lxPos + iScrollPosX),
                        ((lyPos - getHeight() + 2) - ImageManager.getImage(Images.line_32_off1).getHeight()),
                        iMenuWidth,
                        (getHeight() - 2),
                        false, true);

                batch.setColor(new Color(
                        (CFG.game.getCiv(iCivID).getR() / 255.0f),
                        (CFG.game.getCiv(iCivID).getG() / 255.0f),
                        (CFG.game.getCiv(iCivID).getB() / 255.0f),
                        0.375f));
                ImageManager.getImage(Images.gradient).draw(batch,
                        (lxPos + iScrollPosX),
                        ((lyPos - getHeight() * 2 / 3) - ImageManager.getImage(Images.gradient).getHeight()),
                        iMenuWidth,
                        (getHeight() * 2 / 3),
                        false, true);


                // A fixed brown line is drawn along the top edge of the menu, followed by thin
                // frame and shadow lines under it.
                batch.setColor(new Color(0.451f, 0.329f, 0.110f, 1));
                ImageManager.getImage(Images.pix255_255_255).draw(batch,
                        ((Menu_InGame_View_Development.this.getPosX() + iScrollPosX)),
                        ((Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight())),
                        Menu_InGame_View_Development.this.getWidth());
                batch.setColor(new Color(
                        CFG.COLOR_FLAG_FRAME.r,
                        CFG.COLOR_FLAG_FRAME.g,
                        CFG.COLOR_FLAG_FRAME.b, 0.4f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,
                        (Menu_InGame_View_Development.this.getPosX() + iScrollPosX),
                        ((Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) - ImageManager.getImage(Images.line_32_off1).getHeight()),
                        Menu_InGame_View_Development.this.getWidth(), 1);
                batch.setColor(new Color(0, 0, 0, 0.6f));
                ImageManager.getImage(Images.line_32_off1).draw(batch,
                        (Menu_InGame_View_Development.this.getPosX() + iScrollPosX),
                        (((Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) - ImageManager.getImage(Images.line_32_off1).getHeight())) - 1,
                        Menu_InGame_View_Development.this.getWidth(), 1);

                batch.setColor(new Color(0, 0, 0, 0.8f));
                // Two quarter-width gradients, the right one mirrored, darken both ends of that
                // edge.
                ImageManager.getImage(Images.slider_gradient).draw(batch,
                        (Menu_InGame_View_Development.this.getPosX() + iScrollPosX),
                        ((Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) - ImageManager.getImage(Images.slider_gradient).getHeight()),
                        Menu_InGame_View_Development.this.getWidth() / 4,
                        1);
                ImageManager.getImage(Images.slider_gradient).draw(batch,
                        ((Menu_InGame_View_Development.this.getPosX() + Menu_InGame_View_Development.this.getWidth() - (Menu_InGame_View_Development.this.getWidth() / 4) + iScrollPosX)),
                        ((Menu_InGame_View_Development.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) - ImageManager.getImage(Images.slider_gradient).getHeight()),
                        (Menu_InGame_View_Development.this.getWidth() / 4),
                        1,
                        true, false);


                batch.setColor(Color.WHITE);
                ImageManager.getImage(Images.development).draw(batch,
                        (CFG.PADDING * 2 + lxPos + iScrollPosX),
                        (Menu_InGame_View_Development.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.development).getHeight() / 2));

                // The title is drawn at 0.8 scale and centred using the scaled text width. The
                // scale is reset to 1 afterwards, or every later text drawn with fontMain would
                // stay shrunk.
                CFG.fontMain.getData().setScale(0.800f);
                CFG.drawText(batch, getText(),
                        lxPos + iMenuWidth / 2 - (int)(getTextWidth() * 0.800f / 2) + iScrollPosX,
                        lyPos - getHeight() + getHeight() / 2 + 1 - (int)(getTextHeight() * 0.800f / 2),
                        Color.WHITE);
                CFG.fontMain.getData().setScale(1.000f);
            }

        }, 0,(ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 5), iMenuWidth,
                (Math.min(iPosY + 1, (CFG.isAndroid() && !CFG.LANDSCAPE)?
                        (((CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2)))) / 2:
                        (CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() + CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 3 / 4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * 2)))),
                simpleMenuElements, false, true);
        // The override is empty, so this call currently does nothing.
        updateLanguage();
    }

    @Override
    protected void updateLanguage()
    {

    }

    @Override
    protected void actionElement(int iMenuID)
    {
        // Clicks are forwarded to the element itself, so each province button runs its own
        // actionElement.
        getMenuElement(iMenuID).actionElement(iMenuID);
    }

    @Override
    protected void draw(SpriteBatch batch, int lxPos, int lyPos, boolean bIsActive)
    {
        // Progress is the elapsed time divided by 175. Hiding moves x left by width times
        // progress, while showing starts one width to the left and moves right. For example, with
        // width 300 and 87 ms into showing, the offset is int(149.1) = 149, so x = lxPos - 151.
        // setRender_3 asks for more frames until the slide ends.
        if(lTime + ANIMATION_TIME >= System.currentTimeMillis())
        {
            lxPos = (hideAnimation)?
                    (lxPos - ((int)(getWidth() * ((System.currentTimeMillis() - lTime) / (float)ANIMATION_TIME)))):
                    ((-getWidth()) + ((int)(getWidth() * ((System.currentTimeMillis() - lTime) / (float)ANIMATION_TIME)) + lxPos));
            CFG.setRender_3(true);
        }
        else if(hideAnimation == true)
        {
            super.setVisible(false);
            return;
        }


        ImageManager.getImage(Images.new_game_top_edge_line).draw2(batch, (getPosX() + lxPos),
                (getPosY() - ImageManager.getImage(Images.new_game_top_edge_line).getHeight() + lyPos),
                getWidth() + 2, (getHeight() + CFG.PADDING),
                true, true);

        batch.setColor(new Color(0.09803922f, 0.05882353f, 0.37254903f, 0.250f));
        ImageManager.getImage(Images.gradient).draw(batch,
                (getPosX() + lxPos),
                (getPosY() - ImageManager.getImage(Images.gradient).getHeight() + lyPos),
                getWidth(),
                (CFG.PADDING * 4));
        batch.setColor(new Color(0, 0, 0, 0.650f));
        ImageManager.getImage(Images.gradient).draw(batch,
                (getPosX() + lxPos),
                (getPosY() - ImageManager.getImage(Images.gradient).getHeight() + lyPos),
                getWidth(),
                (CFG.PADDING * 2));
        batch.setColor(Color.WHITE);


        // Title and elements are drawn between the background gradients and the bottom edge lines,
        // all shifted by the same lxPos.
        super.draw(batch, lxPos, lyPos, bIsActive);


        batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
        ImageManager.getImage(Images.pix255_255_255).draw(batch,
                (getPosX() + lxPos),
                ((getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) + getHeight() + CFG.PADDING),
                getWidth());
        batch.setColor(new Color(
                CFG.COLOR_FLAG_FRAME.r,
                CFG.COLOR_FLAG_FRAME.g,
                CFG.COLOR_FLAG_FRAME.b, 0.4f));
        ImageManager.getImage(Images.slider_gradient).draw(batch,
                (getPosX() + lxPos),
                ((getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight()) - ImageManager.getImage(Images.slider_gradient).getHeight()) + getHeight() + CFG.PADDING,
                getWidth(),
                1);
        batch.setColor(new Color(0, 0, 0, 0.5f));
        ImageManager.getImage(Images.pix255_255_255).draw(batch,
                (getPosX() + lxPos),
                (getPosY() + getHeight() + CFG.PADDING),
                (getWidth() + 2));
        batch.setColor(Color.WHITE);
    }

    @Override
    protected void drawScrollPos(SpriteBatch batch, int lxPos, int lyPos, boolean bIsActive)
    {
        // The scroll indicator appears only while the menu is active (under the mouse).
        if(bIsActive == true)
        {
            super.drawScrollPos(batch, lxPos, lyPos, bIsActive);
        }
    }



    protected final void setHideAnimation(boolean bHideAnimation)
    {
        // Repeating the current direction leaves the timing alone, so calling setVisible again
        // does not restart a slide in progress.
        if(bHideAnimation != hideAnimation)
        {
            // When a slide is reversed part way, lTime is set so that the new elapsed time equals
            // what remained of the old slide, and the panel continues from where it is. For
            // example, after 100 ms of showing, hiding sets lTime to now minus 75. Hide progress
            // then starts at 75/175, the same x of about -0.43 width.
            if(lTime > System.currentTimeMillis() - ANIMATION_TIME)
            {
                lTime = System.currentTimeMillis() - (ANIMATION_TIME - (System.currentTimeMillis() - lTime));
            }
            else
            {
                // A finished slide starts the new one from zero.
                lTime = System.currentTimeMillis();
            }

            CFG.setRender_3(true);
        }

        hideAnimation = bHideAnimation;
    }

    @Override
    protected void setVisible(boolean bIsVisible)
    {
        // Showing makes the menu visible first so draw runs during the slide-in. Hiding only
        // starts the slide, and draw hides the menu when it ends.
        if(bIsVisible == true)
        {
            super.setVisible(bIsVisible);
            setHideAnimation(false);
        }
        else
        {
            setHideAnimation(true);
        }
    }


}
