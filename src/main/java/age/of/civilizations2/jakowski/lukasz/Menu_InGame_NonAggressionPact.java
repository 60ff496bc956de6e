/*
 * Builds the in-game dialog where the current player proposes a non-aggression pact to another
 * civilization and picks how many turns it lasts. The main constructor lays out four elements in a
 * fixed order: an opinion row, a turns slider, Cancel, and Send Proposal. It also gives the dialog
 * a custom title and stamps the shared open time in Menu_InGame_OfferAlliance.lTime. draw reads
 * that time to play a 200 ms reveal before the normal clipped drawing. actionElement finds the
 * buttons by their position from the end of the list, so the order in which elements are added is
 * part of the contract.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_NonAggressionPact extends SliderMenu {

	/**
	 * Index of the civilization that receives the proposal. It is -1 when the no-argument
	 * constructor is used, and is read by the Send button's hover and by actionElement.
	 */
	private int iOnCivID;
	
	/**
	 * Builds a variant that holds only a flag frame and a plain title, with no target
	 * civilization.
	 */
	protected Menu_InGame_NonAggressionPact() {
		super();
		iOnCivID = -1;
		
		final List<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		final int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH*2;
		
		menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
		
		final int iMaxBottomY = CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2;
		// menu starts below the top bar and the title
		final int menuPosY = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
		
		final SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("NonAggressionPact"), CFG.BUTTON_HEIGHT*3/5, true, true);
		
		// The panel is centred horizontally. Its height is the bottom of the last element plus
		// PADDING when that fits above iMaxBottomY; otherwise it is the larger of the room left and six
		// text rows. For example, with menuPosY=100, iMaxBottomY=600, last bottom 200 and PADDING 5,
		// the test is 600 >= 305, so the height is 205.
		initMenu(title, CFG.GAME_WIDTH/2-iMenuWidth/2, menuPosY, iMenuWidth, iMaxBottomY >= menuPosY+menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING ? (menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING) : Math.max(iMaxBottomY-menuPosY, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6), menuElements, false, true);
		
		updateLanguage();
	}

	/**
	 * Builds the full proposal dialog for iOnCivID, with the player whose turn it is as the
	 * sender.
	 */
	protected Menu_InGame_NonAggressionPact(final int iOnCivID) {
		super();
		this.iOnCivID = iOnCivID;
		
		final List<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		final int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH*2;
		
		int posY = 0;
		
		// Element 0 spans both half-columns by overriding getWidth with twice getElementW.
		menuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_non_aggression, 0, 8, 2, posY, CFG.BUTTON_WIDTH*2) {
			@Override
			protected int getWidth() {
				return getElementW()*2;
			}
		});
		// posY tracks the running bottom of the layout: each element's height plus PADDING.
		posY += menuElements.get(menuElements.size()-1).getHeight();
		posY += CFG.PADDING;

		// Element 1 is the number-of-turns slider that actionElement reads. Its y is taken from
		// the previous element's posY+height+PADDING, which equals posY here because element 0
		// sits at 0. Its width is two half-columns minus four paddings.
		menuElements.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING*2, menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING, iMenuWidth-CFG.PADDING*3-CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT+CFG.PADDING*2+CFG.PADDING*4, 1, 40, 40, 0.65f) {
			@Override
			protected Color getColorLEFT() {
				return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getB(), 0.65f);
			}
			@Override
			protected int getSliderHeight() {
				return CFG.PADDING*2;
			}
			@Override
			protected int getWidth() {
				return getElementW()*2-CFG.PADDING*4;
			}
		});

		posY += menuElements.get(menuElements.size()-1).getHeight();
		posY += CFG.PADDING;
		// Element 2, second from last, is Cancel in the left half-column. With getWidth()=400 and
		// PADDING=8, getW is 396 and getElementW is 198, so Cancel starts at x 10 and is 186 wide.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2, posY, CFG.BUTTON_WIDTH, true){
			@Override
			protected int getWidth() {
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
		});
		// Element 3, the last one, is Send Proposal in the right half-column. With the same
		// numbers it starts at x 198+4=202 and is 186 wide.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, posY, CFG.BUTTON_WIDTH, true){

			@Override
			protected void buildElementHover() {
				final List<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
				final List<MenuElement_Hover_v2_Element_Type> elements2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();

				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal")+":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				
				elements2.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements2));
				elements2.clear();
				
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints")+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text("-0.8", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				
				hoverElements.add(new MenuElement_Hover_v2_Element2(elements2));
				elements2.clear();
				
				menuElementHover = new MenuElement_Hover_v2(hoverElements);
			}

			@Override
			protected void drawText(SpriteBatch batch, int x, int y, boolean active) {
				// Centres the icon and the scaled text as one group. The group is textWidth*0.8 +
				// icon width + PADDING wide; the icon goes at the group's left edge and the text
				// after it, unless getTextPos gives a fixed offset.
				ImageManager.getImage(Images.diplo_non_aggression).draw(batch, getPosX()+getWidth()/2-(int)((getTextWidth()*0.8f+ImageManager.getImage(Images.diplo_non_aggression).getWidth()+CFG.PADDING)/2f)+x, getPosY()+getHeight()/2-ImageManager.getImage(Images.diplo_non_aggression).getHeight()/2+y);
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX()+(getTextPos() >= 0 ? getTextPos() : (getWidth()/2-(int)((getTextWidth()*0.8f+ImageManager.getImage(Images.diplo_non_aggression).getWidth()+CFG.PADDING)/2f))+ImageManager.getImage(Images.diplo_non_aggression).getWidth()+CFG.PADDING)+x, getPosY()+getHeight()/2-(int)(getTextHeight()*0.8f/2f)+y, getColor(active));
				// The shared font scale must go back to 1 or every later text draw would stay
				// shrunk.
				CFG.fontMain.getData().setScale(1f);
				
			}

			@Override
			protected int getSFX() {
				return SoundsManager.getSend();
			}
			
			@Override
			protected boolean getClickable() {
				// The button only accepts clicks while the sending civ holds at least 8 diplomacy
				// points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 8;
			}
			
			@Override
			protected int getWidth() {
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
			
			@Override
			protected int getPosX() {
				return getElementW()+CFG.PADDING/2;
			}
		});
		
		final int iMaxBottomY = CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2;
		// menu starts below the top bar and the title
		final int menuPosY = ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;

		final SliderMenuTitle title = new SliderMenuTitle(CFG.langManager.get("NonAggressionPact"), CFG.BUTTON_HEIGHT*3/5, true, true) {
			@Override
			protected void draw(SpriteBatch batch, int xOffset, int x, int y, int width, boolean active) {
				
				ImageManager.getImage(Images.dialog_title).draw2(batch, x-2+xOffset, y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), width+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, x+width+2-ImageManager.getImage(Images.dialog_title).getWidth()+xOffset, y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getB(), 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x+xOffset, y-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight()-2, false, true);
		
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_PACT_MAX.getB(), 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, x+xOffset, y-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), width, getHeight()*2/3, false, true);
				batch.setColor(new Color(0f, 0f, 0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, x+xOffset, y-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
				
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, x+xOffset, y-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x+xOffset, y-2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x+xOffset, y-1-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+xOffset, y-1-ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x+xOffset+width-width/2, y-1-ImageManager.getImage(Images.slider_gradient).getHeight(), width/2, 1, true, false);

				batch.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), x+xOffset + (int)(width-getTextWidth()*0.8f)/2, y+2-getHeight()+(int)(getHeight()-getTextHeight()*0.8f)/2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		};
		
		initMenu(title, CFG.GAME_WIDTH/2-iMenuWidth/2, menuPosY, iMenuWidth, iMaxBottomY >= menuPosY+menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING ? (menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING) : Math.max(iMaxBottomY-menuPosY, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6), menuElements, true, true);

		updateLanguage();

		// The slider's current value is set after initMenu has registered the elements, so index 1
		// resolves to the slider.
		getMenuElement(1).setCurrent(40);
		
		// Stamps the open time that draw uses for the 200 ms reveal. The field is static on
		// another menu class, so opening any menu that writes it restarts this animation too.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	@Override
	protected final void actionElement(int id) {
		if (id == getMenuElementsSize()-1) {
			// Sends the proposal with the target first, the sender second, and the slider's turn
			// count third. The top bar for the sender is then refreshed, a toast is shown for 4500
			// ms, and the dialog closes.
			DiplomacyManager.sendNonAggressionProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			setVisible(false);
		} else if (id == getMenuElementsSize()-2) {
			setVisible(false);
		}
	}

	@Override
	protected void updateLanguage() {
	}

	@Override
	protected void draw(SpriteBatch batch, int xOffset, int yOffset, boolean active) {
		// opening animation: the menu is revealed from the top during the first 200 ms
		if (Menu_InGame_OfferAlliance.lTime+200 >= System.currentTimeMillis()) {
			// The scissor rectangle has a negative height, so it grows downward from the panel's
			// top. The top is flipped into bottom-up coordinates with GAME_HEIGHT-getPosY(). At
			// 100 ms the visible part is half of getHeight()+PADDING.
			Rectangle scissors = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, -(int) ((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200f)));
			
			// Pending sprites are flushed before the scissor is pushed so that earlier draws are
			// not clipped by it.
			batch.flush();
			ScissorStack.pushScissors(scissors);
	
			batch.setColor(Color.WHITE);
			// The frame is drawn twice: once as a body stretched to the width minus one cap, then
			// as a mirrored cap on the right edge. A dark gradient and a one-pixel line go along
			// the top inside.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+xOffset, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+yOffset, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+xOffset, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+yOffset, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+xOffset, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+yOffset, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+xOffset, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+yOffset, getWidth()-4, 1);
			batch.setColor(Color.WHITE);
			
			drawMenu(batch, xOffset, yOffset, active);
			batch.setColor(Color.WHITE);
			
			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			// In this branch the pushed scissor takes the place of beginClip, and endClip closes
			// the clipping.
			endClip(batch, xOffset, yOffset, active);
		} else {
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+xOffset, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+yOffset, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+xOffset, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+yOffset, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+xOffset, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+yOffset, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+xOffset, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+yOffset, getWidth()-4, 1);
			batch.setColor(Color.WHITE);
			
			// Once the reveal is over, the same frame is drawn without a scissor and the content
			// is clipped through beginClip/endClip.
			beginClip(batch, xOffset, yOffset, active);

			drawMenu(batch, xOffset, yOffset, active);
			
			batch.setColor(Color.WHITE);
			endClip(batch, xOffset, yOffset, active);
		}
		
	}
	
	@Override
	protected void drawScrollPos(SpriteBatch batch, int xOffset, int yOffset, boolean active) {
		
		// The scroll position indicator is hidden while the menu is inactive.
		if (active) {
			super.drawScrollPos(batch, xOffset, yOffset, active);
		}
	}

	/**
	 * Half of the usable width; the two bottom buttons and the double-width elements are sized
	 * from it.
	 */
	protected final int getElementW() {
		return getW()/2;
	}

	/**
	 * Usable width is the panel width minus 4, which matches the 2-pixel frame margin drawn on
	 * each side.
	 */
	protected final int getW() {
		return getWidth()-4;
	}

	@Override
	protected void setVisible(boolean visible) {
		super.setVisible(visible);
		// Hiding the dialog also hides every child element, so none stays visible on its own;
		// showing the dialog does not re-show them here.
		if (!visible) {
			for (int a = 0; a < getMenuElementsSize(); a++) {
				getMenuElement(a).setVisible(false);
			}
		}
	}
}
