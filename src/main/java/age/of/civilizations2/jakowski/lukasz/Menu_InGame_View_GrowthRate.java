/*
 * Builds a slide-in panel that lists the provinces of the civilization owning the active province,
 * sorted from highest to lowest growth rate, under a header row with that civilization's average
 * growth. The constructor gathers the provinces the current player may see, orders them, stacks
 * one button per province and passes the total height to initMenu. draw slides the panel sideways
 * for ANIMATION_TIME milliseconds using the static lTime and hideAnimation. setVisible and
 * setHideAnimation set those two fields, and a hide only becomes a real hide once draw sees the
 * slide has ended.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_View_GrowthRate extends SliderMenu {
	/**
	 * Length of one slide in milliseconds.
	 */
	protected static final int ANIMATION_TIME = 175;
	private int iCivID = 0;
	/**
	 * Static, so every instance shares one animation direction. Its starting value of true means a
	 * draw before any setVisible(true) hides the panel.
	 */
	protected static boolean hideAnimation = true;
	/**
	 * Start time of the current slide in milliseconds. It is shared across instances and is moved
	 * back by setHideAnimation when a slide is reversed partway through.
	 */
	protected static long lTime;

	protected Menu_InGame_View_GrowthRate() {
		super();
		int width = CFG.CIV_INFO_MENU_WIDTH;
		int y = 0;
		
		List<MenuElement> elements = new ArrayList<>();
		
		iCivID = CFG.getActiveCivInfo_BasedOnActiveProvinceID(CFG.game.getActiveProvinceID());
		
		List<Integer> provinces = new ArrayList<>();
		List<Integer> provinces2 = new ArrayList<>();
		
		for (int i = 0; i < CFG.game.getCiv(iCivID).getNumOfProvinces(); i++) {
			// With FOG_OF_WAR set to 2, provinces the turn's player has not met are left out of
			// both the list and the sort.
			if (CFG.FOG_OF_WAR == 2 && !CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetProvince(CFG.game.getCiv(iCivID).getProvinceID(i)))
				continue;
			
			provinces2.add(CFG.game.getCiv(iCivID).getProvinceID(i));
		}
		
		// Sort provinces by growth rate, highest first
		while (provinces2.size() > 0) {
			// Selection sort: each pass finds the index of the highest rate still in provinces2
			// and moves it to provinces. Because the comparison is strict, ties keep their
			// original order; rates [2, 5, 5] give index 1, then index 1 of [2, 5], then 2.
			int iMaxIndex = 0;
			
			for (int i = 1; i < provinces2.size(); i++) {
				if (CFG.game.getProvince(provinces2.get(iMaxIndex)).getGrowthRate_Population_WithFarm_WithTerrain() < CFG.game.getProvince(provinces2.get(i)).getGrowthRate_Population_WithFarm_WithTerrain()) {
					iMaxIndex = i;
				}
			}
			
			provinces.add(provinces2.get(iMaxIndex));
			
			// iMaxIndex is a primitive int, so this calls remove by index, not remove by value;
			// an Integer argument would remove a matching province ID instead.
			provinces2.remove(iMaxIndex);
		}
		
		// A civilization with no visible provinces gets a single NoData line instead of the header
		// and rows.
		if (provinces.size() > 0) {
			elements.add(new Button_NS_Population(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 1), CFG.game.getCiv(iCivID).getCivName(), iCivID, CFG.langManager.get("AverageGrowthRate") + ": ", CFG.game.countAvarageGrowthRate(iCivID) + "%", Images.population_growth, CFG.COLOR_TEXT_MODIFIER_NEUTRAL, 0, y, width) {
	
			});
		
			// y sums the heights of the stacked elements and ends as the content height used for
			// the menu height below.
			y += elements.get(elements.size() - 1).getHeight();
			
			for (int i = 0; i < provinces.size(); i++) {
				// Rows are labelled with the civilization name when the province has no name. The
				// last argument is true only for a province with a farm under construction, and
				// only when spectating or when the civilization is allied with the turn's player.
				elements.add(new Button_View_GrowthRate(i, (CFG.game.getProvince(provinces.get(i)).getName().length() > 0 ? CFG.game.getProvince(provinces.get(i)).getName() : CFG.game.getCiv(iCivID).getCivName()) + ": ", provinces.get(i), 0, y, CFG.CIV_INFO_MENU_WIDTH, (CFG.SPECTATOR_MODE || CFG.game.isAlly(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iCivID)) && CFG.game.getCiv(iCivID).isInConstruction(provinces.get(i), ConstructionType.FARM) > 0) {
					
					@Override
					protected void actionElement(int iMenuAction) {
						// A click opens the farm-building menu only during order input, outside
						// spectator mode, when the clicked province is already active, its terrain
						// allows a farm, the player owns it and no farm is under construction
						// there. Otherwise it selects the province, so a first click selects and a
						// second click builds.
						if (CFG.gameAction.getActiveTurnState() == Game_Action.TurnStates.INPUT_ORDERS && !CFG.SPECTATOR_MODE && getCurrent() == CFG.game.getActiveProvinceID() && BuildingsManager.canBuildFarm_Terrain(getCurrent()) && CFG.game.getProvince(getCurrent()).getCivID() == CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID() && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).isInConstruction(getCurrent(), ConstructionType.FARM) <= 0) {
							if (getCurrent() >= 0)
								CFG.menuManager.rebuildInGame_BuildFarm(getCurrent());
						} 
							
						else {
							CFG.game.setActiveProvinceID(getCurrent());
							CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
							
							// The toast is skipped for unnamed provinces.
							if (CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName().length() > 0) {
								CFG.toast.setInView(CFG.game.getProvince(CFG.game.getActiveProvinceID()).getName(), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
							}
						}
					}
		
				});
			
				y += elements.get(elements.size() - 1).getHeight();
			}
		}
		
		else {
			elements.add(new Text_Scale(CFG.langManager.get("NoData"), -1, 0, 0, CFG.CIV_INFO_MENU_WIDTH, CFG.BUTTON_HEIGHT *3/4, 0.75f));
			
			y += elements.get(elements.size() - 1).getHeight();
		}
		
		// The panel sits below the top_left image and a title that is 3/5 of a button tall. Its
		// height is capped by the free screen height after two button rows are reserved, and that
		// cap is halved on Android in portrait.
		initMenu(new SliderMenuTitle(CFG.game.getCiv(iCivID).getCivName(), CFG.BUTTON_HEIGHT *3/5, false, false) {
			
			@Override
			protected void draw(SpriteBatch batch, int xD, int iDrawX, int y, int width, boolean bMouseOnTop) {
				ImageManager.getImage(Images.new_game_top_edge_title).draw2(batch, Menu_InGame_View_GrowthRate.this.getPosX() + xD, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.new_game_top_edge_title).getHeight() - getHeight(), Menu_InGame_View_GrowthRate.this.getWidth() + 2, getHeight(), true, false);
				
				// The title band is tinted with the civilization's colour at low alpha, then
				// overlaid with a stronger gradient.
				batch.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.165f));
				
				ImageManager.getImage(Images.line_32_off1).draw(batch, xD + iDrawX, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
				
				batch.setColor(new Color(CFG.game.getCiv(iCivID).getR() / 255f, CFG.game.getCiv(iCivID).getG() / 255f, CFG.game.getCiv(iCivID).getB() / 255f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, xD + iDrawX, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
				
				batch.setColor(new Color(0.451f, 0.329f, 0.110f, 1));
				ImageManager.getImage(Images.pix255_255_255).draw(batch, Menu_InGame_View_GrowthRate.this.getPosX() + xD, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth());
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, Menu_InGame_View_GrowthRate.this.getPosX() + xD, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth(), 1);
				
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.6f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, Menu_InGame_View_GrowthRate.this.getPosX() + xD, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.line_32_off1).getHeight() - 1, Menu_InGame_View_GrowthRate.this.getWidth(), 1);
				
				batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, Menu_InGame_View_GrowthRate.this.getPosX() + xD, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth() / 4, 1);
				
				ImageManager.getImage(Images.slider_gradient).draw(batch, Menu_InGame_View_GrowthRate.this.getPosX() + Menu_InGame_View_GrowthRate.this.getWidth() - Menu_InGame_View_GrowthRate.this.getWidth() / 4 + xD, Menu_InGame_View_GrowthRate.this.getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight(), Menu_InGame_View_GrowthRate.this.getWidth() / 4, 1, true, false);
				
				batch.setColor(Color.WHITE);
				ImageManager.getImage(Images.population_growth).draw(batch, iDrawX + 2 * CFG.PADDING + xD, Menu_InGame_View_GrowthRate.this.getPosY() - getHeight() / 2 - ImageManager.getImage(Images.population_growth).getHeight() / 2);
				
				// The font scale is shared, so it is set to 0.8 only for the title text and put
				// back to 1 right after drawing it.
				CFG.fontMain.getData().setScale(0.8f);
				
				// Text width and height are scaled by 0.8 to match the font scale, which centres
				// the text within the band.
				CFG.drawText(batch, getText(), iDrawX + width / 2 - (int) (getTextWidth() * 0.8f / 2f) + xD, y  - getHeight() + getHeight() / 2 + 1 - (int) (getTextHeight() * 0.8f / 2f), Color.WHITE);
				
				CFG.fontMain.getData().setScale(1f);
			}
		
		}, 0, ImageManager.getImage(Images.top_left).getHeight() +  CFG.PADDING * 3 + CFG.BUTTON_HEIGHT*3/5, width, Math.min(y + 1, CFG.isAndroid() && !CFG.LANDSCAPE ? (CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() +  CFG.PADDING * 3 + CFG.BUTTON_HEIGHT*3/4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * (1 + 1))) / 2 :  (CFG.GAME_HEIGHT - (ImageManager.getImage(Images.top_left).getHeight() +  CFG.PADDING * 3 + CFG.BUTTON_HEIGHT*3/4 + (CFG.PADDING * 2 + CFG.BUTTON_HEIGHT) * (1 + 1)))), elements, false, true);
	
		updateLanguage();
	}

	@Override
	protected void updateLanguage() {
		
	}

	@Override
	protected void actionElement(int iMenuAction) {
		// Each click is passed to the element at the clicked index, which for province rows runs
		// the actionElement above.
		getMenuElement(iMenuAction).actionElement(iMenuAction);
	}
	
	@Override
	protected void draw(SpriteBatch batch, int xD, int yD, boolean bIsActive) {
		// For example, with width 300 and 100 ms elapsed the fraction is 100/175 ≈ 0.571, giving
		// 171. Hiding moves xD 171 left, while showing moves it to −300 + 171 = −129, so the panel
		// enters from its own width to the left.
		if (lTime + ANIMATION_TIME >= System.currentTimeMillis()) {
			xD = hideAnimation ? xD - (int)(getWidth() * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME)) : xD - getWidth() + (int)(getWidth() * ((System.currentTimeMillis() - lTime) / (float) ANIMATION_TIME));
			
			CFG.setRender_3(true);
		}
		
		else if (hideAnimation) {
			super.setVisible(false);
			
			return;
		}
		
		// The frame and shadows are drawn before super.draw so the elements appear over them. The
		// bottom edge lines are drawn afterwards.
		ImageManager.getImage(Images.new_game_top_edge_line).draw2(batch, getPosX() + xD, getPosY() - ImageManager.getImage(Images.new_game_top_edge_line).getHeight() + yD, getWidth() + 2, getHeight() + CFG.PADDING, true, true);
		
		batch.setColor(new Color(0.09803922f, 0.05882353f, 0.37254903f, 0.25f));
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + xD, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + yD, getWidth(), CFG.PADDING * 4);
		
		batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
		ImageManager.getImage(Images.gradient).draw(batch, getPosX() + xD, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + yD, getWidth(), CFG.PADDING * 2);
		
		batch.setColor(Color.WHITE);
		super.draw(batch, xD, yD, bIsActive);
		
		batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
		ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + xD, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + getHeight() + CFG.PADDING, getWidth());
		
		batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.4f));
		ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xD, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() - ImageManager.getImage(Images.slider_gradient).getHeight() + getHeight() + CFG.PADDING, getWidth(), 1);
		
		batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.5f));
		ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + xD, getPosY() + getHeight() + CFG.PADDING, getWidth() + 2);
		
		batch.setColor(Color.WHITE);
	}
	
	@Override
	protected void drawScrollPos(SpriteBatch batch, int xD, int yD, boolean bIsActive) {
		// The scroll position is drawn only while the menu is active (under the mouse).
		if (bIsActive)
			super.drawScrollPos(batch, xD, yD, bIsActive);
	}
	
	protected final void setHideAnimation(boolean newValue) {
		if (newValue != hideAnimation) {
			// If the last slide is still running, lTime is moved back so the new slide starts
			// where the old one stopped. For example, 50 ms into a hide, lTime becomes now − 125,
			// and the show offset at 125 ms equals the hide offset at 50 ms.
			if (lTime > System.currentTimeMillis() - ANIMATION_TIME)
				lTime = System.currentTimeMillis() - (ANIMATION_TIME - (System.currentTimeMillis() - lTime));
			
			else
				lTime = System.currentTimeMillis();
		
			CFG.setRender_3(true);
		}
		
		// Setting the same value again leaves lTime alone, so a running slide is not restarted.
		hideAnimation = newValue;
	}
	
	@Override
	protected void setVisible(boolean enabled) {
		// Showing makes the panel visible at once so that it can slide in. Hiding only starts the
		// slide and leaves the real hide to draw.
		if (enabled) {
			super.setVisible(enabled);
			
			setHideAnimation(false);
		}
		
		else 
			setHideAnimation(true);
	}
}
