/*
 * Builds a confirmation dialog for demolishing the farm in one province, and carries out the
 * demolition when confirmed. The constructor adds three elements in a fixed order: a wide info
 * button for the province and farm, then a Cancel button and a Destroy button sharing one row. It
 * also builds a custom-drawn title bar and sizes the menu to fit its content. actionElement picks
 * an action from the clicked element's index counted from the end, so Destroy must remain the last
 * element and Cancel the one before it. For 200 ms after construction, draw reveals the menu
 * through a growing scissor rectangle, timed from the shared timestamp
 * Menu_InGame_OfferAlliance.lTime.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Destroy_Farm extends SliderMenu {
	/**
	 * Target province; set once in the constructor, then read by the hover builders and by
	 * actionElement.
	 */
	private int iProvinceID = -1;
	
	protected Menu_InGame_Destroy_Farm(final int iProvinceID) {
		List<MenuElement> menuElements = new ArrayList<MenuElement>();
		this.iProvinceID = iProvinceID;
		
		// Used as the whole menu width, so centering later subtracts half of it from half the
		// screen width.
		int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
		
		// An empty province name falls back to the localized word "Province".
		String sProvinceName = CFG.game.getProvince(this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province");
		// Element index 0. Its hover is rebuilt from live province state, and its width of two
		// element widths spans the full inner width.
		menuElements.add(new Button_Build_Building_Destroy(sProvinceName, CFG.langManager.get("Destroy") + ": " + CFG.langManager.get(BuildingsManager.getFarm_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfFarm())), Images.b_farm, 0, 0, CFG.BUTTON_WIDTH * 2, true) {
			protected void buildElementHover() {
				List<MenuElement_Hover_v2_Element2> lRows = new ArrayList<MenuElement_Hover_v2_Element2>();
				List<MenuElement_Hover_v2_Element_Type> lCells = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				// The farm level is read when the hover is built, so the tooltip reflects the
				// level at that moment rather than at construction.
				lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(BuildingsManager.getFarm_Name(CFG.game.getProvince(iProvinceID).getLevelOfFarm())) + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
				lCells.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
				lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_check_true, CFG.PADDING, 0));
				lRows.add(new MenuElement_Hover_v2_Element2(lCells));
				lCells.clear();
				
				lCells.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("GrowthRate") + ": "));
				// Converts the fractional bonus to a whole percent, truncated by the int cast; for
				// example a bonus of 0.25 becomes 25 and shows as "+25%".
				int iBonusPercent = (int) (BuildingsManager.getFarm_GrowthRateBonus(CFG.game.getProvince(iProvinceID).getLevelOfFarm()) * 100f);
				lCells.add(new MenuElement_Hover_v2_Element_Type_Text("+" + iBonusPercent + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				lCells.add(new MenuElement_Hover_v2_Element_Type_Image(Images.population_growth, CFG.PADDING, 0));
				lRows.add(new MenuElement_Hover_v2_Element2(lCells));
				lCells.clear();
				
				menuElementHover = new MenuElement_Hover_v2(lRows);
			}
			protected int getWidth() {return getElementW() * 2;}
		});
		
		//Cancel & Destroy
		int elementYPadding = menuElements.get(menuElements.size() - 1).getHeight() + 0 + CFG.PADDING;
		// Element index 1, the second-last, which actionElement treats as Cancel; it sits on the
		// row just below the info button.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, elementYPadding,  CFG.BUTTON_WIDTH, true) {
			// One element width minus one and a half paddings, which leaves a gap between Cancel
			// and Destroy on the shared row.
			protected int getWidth() {return getElementW() - CFG.PADDING - CFG.PADDING / 2;}
		});
		
		// Element index 2, always last; actionElement maps the last index to destruction, so any
		// element added after this would take over that role.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Destroy"), -1,  2, elementYPadding, CFG.BUTTON_WIDTH, true) {
			protected void buildElementHover() {
				List<MenuElement_Hover_v2_Element2> lRows = new ArrayList<MenuElement_Hover_v2_Element2>();
				List<MenuElement_Hover_v2_Element_Type> lCells = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				lCells.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Destroy") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				lRows.add(new MenuElement_Hover_v2_Element2(lCells));
				lCells.clear();
				
				menuElementHover = new MenuElement_Hover_v2(lRows);
			}
			// Draws the label at 0.8 scale, centering it with the unscaled text size multiplied by
			// 0.8; the shared font scale is put back to 1.0 afterward so later text is unaffected.
			protected void drawText(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean bIsActive) {
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.8f / 2.0f) + iTranslateX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2.0f) + iTranslateY, getColor(bIsActive));
				CFG.fontMain.getData().setScale(1.0f);
			}
			// The button is clickable only while the current player's civilization has at least 4
			// move points.
			protected boolean getClickable() {return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.MOVE_POINTS_COST;}
			// Pins the button to the right half of the row, regardless of the x value passed to
			// the constructor.
			protected int getPosX() {return getElementW() + CFG.PADDING / 2;}
			protected int getSFX() {return SoundsManager.SOUND_CLICK3;}
			protected int getWidth() {return getElementW() - CFG.PADDING - CFG.PADDING / 2;}
		});
		
		//Menu title
		int iMenuPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		// The title bar is three fifths of a standard button height.
		int _buttonHeight = CFG.BUTTON_HEIGHT * 3 / 5;
		// The title text is the farm name for the level at construction time and is not refreshed
		// afterward.
		SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get(BuildingsManager.getFarm_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfFarm())), _buttonHeight, true, true) {
			// Draws the title bar in layers: a two-piece background, tinted gradients, edge lines,
			// the player's flag, then the centered text, restoring the batch color to white before
			// the flag.
			protected void draw(SpriteBatch batch, int iTranslateX, int posX, int posY, int width, boolean bMouseOnTop) {
				//background
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				// Right cap of the background: the same image flipped horizontally and placed so
				// it ends two pixels past the right edge.
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iTranslateX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
				//title
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX,  posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
				batch.setColor(new Color(CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.r, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.g, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2.b, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + iTranslateX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				
				//flag line
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				// The flag line is drawn as two half-width gradients, the second flipped
				// horizontally, to make a symmetric line.
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + iTranslateX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width / 2 + iTranslateX,  posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
				batch.setColor(Color.WHITE);
				// Positioned from the menu's own position rather than the posX argument, so the
				// flag follows the menu.
				CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Destroy_Farm.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Destroy_Farm.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Destroy_Farm.this.getPosX() + CFG.PADDING * 2 + iTranslateX, Menu_InGame_Destroy_Farm.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
				
				CFG.fontMain.getData().setScale(0.8f);
				// Centers the 0.8-scaled text in the bar, then the scale is reset for other users
				// of the font.
				CFG.drawText(batch, getText(), posX + (int)(width - getTextWidth() * 0.8f) / 2 + iTranslateX, posY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
		};
		
		// If the content bottom plus the menu's y position fits under GAME_HEIGHT minus one button
		// height and two paddings, the height fits the content exactly. Otherwise it is capped to
		// that space, but never below six text rows. For example, content too tall for a short
		// screen gets the remaining space, or six rows if that space is smaller.
		initMenu(menuTitle, CFG.GAME_WIDTH / 2 - iMenuWidth / 2, iMenuPosY, iMenuWidth, menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + iMenuPosY <= CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING : Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iMenuPosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6), menuElements, true, true);
		// Has no effect in this class, because updateLanguage below is empty.
		updateLanguage();
		
		// Resets the shared timestamp, which starts the 200 ms reveal in draw.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	/**
	 * Index 0 centers the map on the province, the second-last index closes the menu, and the last
	 * index destroys the farm.
	 */
	protected final void actionElement(int iElementID) {
		if(iElementID == getMenuElementsSize() - 1) {
			// The success branch runs only when destroyFarm returns true; on false, no toast is
			// shown and the province and build views are not updated.
			if(BuildingsManager.destroyFarm(this.iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
				CFG.toast.setInView(CFG.langManager.get("Done") + "!", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
				CFG.toast.setTimeInView(4500);
				CFG.game.getProvince(this.iProvinceID).updateDrawArmy();
				
				CFG.gameAction.updateInGame_ProvinceInfo();
				// Rebuilds the province build menu only if it is already open, so a closed one is
				// not opened.
				if(CFG.menuManager.getInGame_ProvinceBuild_Visible()) CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
			}
			// Refreshes the top bar and closes this menu whether or not the destruction succeeded.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			setVisible(false);
		}
		else if(iElementID == getMenuElementsSize() - 2) setVisible(false);
		else {
			// Any other index, the info button here, selects the province and moves the map to it.
			CFG.game.setActiveProvinceID(this.iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
		}
	}
	
	protected void updateLanguage() {}
	
	protected void draw(SpriteBatch batch, final int iTranslateX, final int iTranslateY, final boolean bIsActive) {
		// True for the first 200 ms after the constructor stored the timestamp.
		if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
			// The scissor origin uses a y-up axis, hence GAME_HEIGHT minus posY. The negative
			// height grows downward with the elapsed fraction; at 100 ms it covers half of the
			// height plus padding.
			Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f)));
			// Flushes before pushing scissors so sprites already batched are not clipped by the
			// reveal rectangle.
			batch.flush();
			ScissorStack.pushScissors(scissors);
			
			//frame
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, CFG.PADDING + getHeight(), false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + getHeight(), true, true);
			
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
			drawMenu(batch, iTranslateX, iTranslateY, bIsActive);
			
			batch.setColor(Color.WHITE);
			
			CFG.setRender_3(true);
			// The animated branch clips with its own scissor rectangle instead of calling
			// beginClip, yet still ends with endClip like the static branch.
			endClip(batch, iTranslateX, iTranslateY, bIsActive);
		}
		else {
			//frame
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, CFG.PADDING + getHeight(), false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), CFG.PADDING + getHeight(), true, true);
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + iTranslateX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY, getWidth() - 4, 1);
			batch.setColor(Color.WHITE);

			// The static branch draws the same frame as the animated one, then clips the contents
			// through beginClip and endClip.
			beginClip(batch, iTranslateX, iTranslateY, bIsActive);
			drawMenu(batch, iTranslateX, iTranslateY, bIsActive);
			
			batch.setColor(Color.WHITE);
			
			endClip(batch, iTranslateX, iTranslateY, bIsActive);
		}
	}
	
	protected void drawScrollPos(SpriteBatch batch, int iTranslateX, int iTranslateY, boolean bIsActive) {
		// Draws the scroll position indicator only while the menu is active (under the mouse).
		if(bIsActive) super.drawScrollPos(batch, iTranslateX, iTranslateY, bIsActive);
	}
	
	protected void setVisible(boolean bVisible) {
		super.setVisible(bVisible);
		// Hiding the menu also hides every element, so nothing owned by the elements stays visible
		// after the dialog closes.
		if(!bVisible) for(int a = 0; a < getMenuElementsSize(); a++) getMenuElement(a).setVisible(false);
	}
	
	/**
	 * Half the inner width; the info button uses two of these and each row button uses one minus
	 * paddings.
	 */
	protected final int getElementW() {return getW() / 2;}
	/**
	 * Inner width, 4 pixels narrower than the menu; the frame is drawn 2 pixels beyond each side
	 * of the menu.
	 */
	protected final int getW() {return getWidth() - 4;}
}
