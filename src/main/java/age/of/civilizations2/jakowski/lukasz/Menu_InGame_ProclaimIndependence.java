/*
 * A dialog lets the player whose turn it is send a proposal to the civilization held in iOnCivID,
 * with a number of turns picked on a slider. The targeted constructor adds four elements in a
 * fixed order: an opinion button, the turns slider, Cancel and Send. actionElement depends on that
 * order. It treats the last element as Send and the second-to-last as Cancel, and it reads the
 * slider as element 1. Opening the dialog stamps the shared timestamp
 * Menu_InGame_OfferAlliance.lTime. draw uses that stamp to reveal the dialog through a growing
 * scissor rectangle for 200 ms, then switches to the normal clipped drawing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_ProclaimIndependence extends SliderMenu {
	/**
	 * Target civilization for the proposal and the hover flag. It stays -1 when the no-argument
	 * constructor is used.
	 */
	private int iOnCivID = -1;
	
	/**
	 * Builds a one-element layout with just a flag frame. It leaves iOnCivID at -1 and does not
	 * stamp the reveal timestamp, so draw's animation depends on whatever lTime already holds.
	 */
	protected Menu_InGame_ProclaimIndependence() {
		List<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		int width = CFG.CIV_INFO_MENU_WIDTH*2;
		
		menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
		
		// Top edge of the menu: the top-left bar image height, plus two paddings, plus the title
		// height, which is three fifths of a button height.
		int Y = ImageManager.getImage(Images.top_left2).getHeight() + (CFG.PADDING * 2) + ((CFG.BUTTON_HEIGHT*3)/5);
		
		SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("ProclaimIndependence"), (CFG.BUTTON_HEIGHT*3)/5, true, true);
	
		int height = 0;
		// When the content would run past the space above the bottom button row, height is clamped
		// to that space but kept to at least six text rows. For example, with GAME_HEIGHT 720,
		// BUTTON_HEIGHT 40, PADDING 5, Y 100 and content bottom 700: 700+5+100=805 exceeds 670, so
		// height is max(570, six rows). Otherwise height just fits the content.
		if (menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING+Y > CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2))
			height = Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2)-Y, ((CFG.TEXT_HEIGHT+(CFG.PADDING*2))*6));
		else
			height = menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING;
		
		initMenu(menuTitle, (CFG.GAME_WIDTH/2)-(width/2), Y, width, height, menuElements, false, true);
	
		updateLanguage();
	}
	
	protected Menu_InGame_ProclaimIndependence(int iOnCivID) {
		List<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		this.iOnCivID = iOnCivID;
		
		int width = CFG.CIV_INFO_MENU_WIDTH*2;
		
		// Opinion button built from the current player's civ and the active civ info. Its width is
		// overridden to two element widths, which is the full inner width.
		menuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_guarantee_gives, 0, 5, 2, 0, (CFG.BUTTON_WIDTH*2)) {
			@Override
			protected int getWidth() {
				return getElementW()*2;
			}
		});

		int buttonHeight = menuElements.get(menuElements.size()-1).getHeight();
		// Places the slider one padding below the opinion button.
		int y = menuElements.get(menuElements.size()-1).getPosY() + buttonHeight + CFG.PADDING;
		
		// Turns slider. The constructor later forces its current value to 40, and actionElement
		// reads that value as the proposal length.
		menuElements.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING*2, y, width-(CFG.PADDING*3)-CFG.BUTTON_WIDTH, (CFG.TEXT_HEIGHT+(CFG.PADDING*2))+(CFG.PADDING * 4), 1, 40, 100, 0.65f) {
			@Override
			protected Color getColorLEFT() {
				return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(), 0.65f);
			};

			@Override
			protected int getSliderHeight() {
				return CFG.PADDING * 2;
			}
			
			@Override
			protected int getWidth() {
				return getElementW()*2 - CFG.PADDING*4;
			}
		});
		
		// Both buttons sit below the slider. This sum assumes the opinion button starts at the
		// top, so that the slider's position equals buttonHeight plus one padding.
		y = menuElements.get(menuElements.size()-1).getHeight() + CFG.PADDING + buttonHeight + CFG.PADDING;
		
		// Cancel fills the left half, one element width minus one and a half paddings.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2, y, (CFG.BUTTON_WIDTH), true) {
			@Override
			protected int getWidth() {
				return getElementW()-CFG.PADDING-(CFG.PADDING/2);
			}
		});

		// Send fills the right half. Its getPosX override places it instead of the x passed here.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, y, (CFG.BUTTON_WIDTH), true) {
			@Override
			protected void buildElementHover() {
				// Hover tooltip with two rows: the target's flag and name, then the
				// diplomacy-point cost with its icon. elements2 is cleared after each row before
				// being reused.
				List<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
				
				List<MenuElement_Hover_v2_Element_Type> elements2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();
				
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal")+":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				
				elements.add(new MenuElement_Hover_v2_Element2(elements2));
				elements2.clear();

				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints")+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text("-0.5", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				
				elements.add(new MenuElement_Hover_v2_Element2(elements2));

				elements2.clear();

				menuElementHover = new MenuElement_Hover_v2(elements);
			}
			
			@Override
			protected void drawText(SpriteBatch batch, int x, int y, boolean isActive) {
				// The icon and the 0.8-scaled text are centred as one group. Group width is text
				// width × 0.8 + icon width + padding. The icon starts at the centre minus half the
				// group, and the text follows the icon unless getTextPos() is non-negative.
				ImageManager.getImage(Images.diplo_guarantee_gives).draw(batch, getPosX()+(getWidth()/2)-((int)(((getTextWidth()*0.8f)+(ImageManager.getImage(Images.diplo_guarantee_gives).getWidth()+CFG.PADDING))/2.0f))+x,
						getPosY()+(getHeight()/2)-ImageManager.getImage(Images.diplo_guarantee_gives).getHeight()/2+y);
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX()+(getTextPos() < 0 ? ((getWidth()/2)-((int)(((getTextWidth()*0.8f)+(ImageManager.getImage(Images.diplo_guarantee_gives).getWidth()+CFG.PADDING))/2.0f))+
						ImageManager.getImage(Images.diplo_guarantee_gives).getWidth()+CFG.PADDING) : getTextPos())+x,
							getPosY()+(getHeight()/2)-((int)(getTextHeight()*0.8f/2.0f))+y, getColor(isActive));
				// The font scale is shared through CFG.fontMain, so it must go back to 1.0 or
				// later text would draw shrunken.
				CFG.fontMain.getData().setScale(1.0f);
			}

			@Override
			protected boolean getClickable() {
				// Re-evaluated on each call, so Send enables only while the player's civ holds at
				// least 5 diplomacy points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 5;
			}
			
			@Override
			protected int getPosX() {
				// Fixed at half the inner width plus half a padding, which puts Send right of
				// Cancel whatever the menu's width.
				return getElementW() + (CFG.PADDING/2);
			}
			
			@Override
			protected int getSFX() {
				return SoundsManager.getSend();
			}
			
			@Override
			protected int getWidth() {
				return getElementW()-CFG.PADDING-(CFG.PADDING/2);
			}
		});

		int Y = ImageManager.getImage(Images.top_left2).getHeight() + (CFG.PADDING * 2) + ((CFG.BUTTON_HEIGHT*3)/5);
		
		// Custom title bar drawing. The dialog_title image is stretched on the left and mirrored
		// as a right-hand cap. It is layered with independence-tinted line and gradient fills, a
		// dark shadow band and edge lines. The title text is centred at 0.8 scale.
		SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("ProclaimIndependence"), (CFG.BUTTON_HEIGHT*3)/5, true, true) {
			@Override
			protected void draw(SpriteBatch batch, int iTranslateX, int iDrawX, int iDrawY, int iWidth, boolean bMouseOnTop) {
				ImageManager.getImage(Images.dialog_title).draw2(batch, iDrawX-2+iTranslateX, iDrawY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), (iWidth+4)-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, iDrawX+iWidth+2-ImageManager.getImage(Images.dialog_title).getWidth()+iTranslateX, 
						iDrawY-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(), 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iDrawX+iTranslateX, iDrawY-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight()-2, false, true);
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_INDEPENDENCE.getB(), 0.375f));	
				ImageManager.getImage(Images.gradient).draw(batch, iDrawX+iTranslateX, iDrawY-((getHeight()*2)/3)-ImageManager.getImage(Images.gradient).getHeight(), iWidth, (getHeight()*2)/3, false, true);
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, iDrawX+iTranslateX, iDrawY-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, iDrawX+iTranslateX, iDrawY-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iDrawX+iTranslateX, iDrawY-2-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				batch.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, iDrawX+iTranslateX, iDrawY-1-ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, iDrawX+iTranslateX, iDrawY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), (iWidth/2), 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, iDrawX+iWidth-(iWidth/2)+iTranslateX, iDrawY-1-ImageManager.getImage(Images.slider_gradient).getHeight(), (iWidth/2), 1, true, false);
				batch.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), (int)(iWidth-(getTextWidth()*0.8f))/2+iDrawX+iTranslateX, iDrawY+2-getHeight()+((int)(getHeight()-(getTextHeight()*0.8f))/2), Color.WHITE);
				CFG.fontMain.getData().setScale(1.0f);
			}
		};
		
		int height = 0;
		if (menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING+Y > CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2))
			height = Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-(CFG.PADDING*2)-Y, ((CFG.TEXT_HEIGHT+(CFG.PADDING*2))*6));
		else
			height = menuElements.get(menuElements.size()-1).getPosY()+menuElements.get(menuElements.size()-1).getHeight()+CFG.PADDING;
		
		initMenu(menuTitle, (CFG.GAME_WIDTH/2)-(width/2), Y, width, height, menuElements, true, true);
	
		updateLanguage();
		
		// Must run after initMenu, because getMenuElement reads the list that initMenu installs.
		// Index 1 is the turns slider.
		getMenuElement(1).setCurrent(40);
		
		// Stamps the shared reveal clock that draw measures its 200 ms animation against.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	/**
	 * Empty, because every label is resolved from langManager when the elements are built.
	 */
	@Override
	protected void updateLanguage() {
	}
	
	@Override
	protected final void actionElement(int elementID) {
		// Send is the last element. The proposal goes out with the target, the current player's
		// civ and the slider's turns. Then the top bar is refreshed for that civ, a "Sent!" toast
		// shows for 4500 ms, and the dialog closes.
		if (elementID == getMenuElementsSize()-1) {
			DiplomacyManager.sendGuaranteeIndependence_AskProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
			
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			
			CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			
			setVisible(false);
		} else if (elementID == getMenuElementsSize()-2) {
			setVisible(false);
		}
	}
	
	@Override
	protected void draw(SpriteBatch batch, int X, int Y, boolean bIsActive) {
		// During the first 200 ms after lTime, the scissor height grows with the elapsed fraction.
		// Its y is flipped to bottom-up screen coordinates and its height is negative, so it
		// extends downward from the menu top. For example, with 100 ms elapsed, a height of 300
		// and a PADDING of 5, the height is -(305×0.5)=-152.
		if (Menu_InGame_OfferAlliance.lTime+200 >= System.currentTimeMillis()) {
			Rectangle scissors = new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), (getWidth()+4), -(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200.0f)));
			
			// Flushing first keeps sprites queued before this point from being cut by the new
			// scissor rectangle.
			batch.flush();
			ScissorStack.pushScissors(scissors);
			
			batch.setColor(Color.WHITE);
			
			// The frame is drawn in two calls: the edge image stretched across the left part, then
			// its mirrored copy as the right cap. Both overhang the menu by 2 pixels on each side.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+X, (getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight())+Y, (getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth())+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+X, (getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight())+Y, 
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+X, (getPosY()-ImageManager.getImage(Images.gradient).getHeight())+Y, getWidth()-4, getHeight()/4);	
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+X, (getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight())+Y, getWidth()-4, 1);
			
			batch.setColor(Color.WHITE);
			
			drawMenu(batch, X, Y, bIsActive);
			
			batch.setColor(Color.WHITE);
			
			CFG.setRender_3(true);
			endClip(batch, X, Y, bIsActive);
		} else {	
			batch.setColor(Color.WHITE);
			
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()-2+X, (getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight())+Y, (getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth())+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+X, (getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight())+Y, 
					ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX()+2+X, (getPosY()-ImageManager.getImage(Images.gradient).getHeight())+Y, getWidth()-4, getHeight()/4);	
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX()+2+X, (getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight())+Y, getWidth()-4, 1);
			
			batch.setColor(Color.WHITE);

			// After the reveal ends, clipping comes from beginClip instead of the animated scissor
			// rectangle.
			beginClip(batch, X, Y, bIsActive);
			
			drawMenu(batch, X, Y, bIsActive);
			
			batch.setColor(Color.WHITE);
			
			endClip(batch, X, Y, bIsActive);
		}
	}

	@Override
	protected void drawScrollPos(SpriteBatch batch, int X, int Y, boolean bIsActive) {
		// The scroll position indicator is drawn only when bIsActive is true.
		if (bIsActive)
			super.drawScrollPos(batch, X, Y, bIsActive);
	}

	@Override
	protected void setVisible(boolean visible) {
		super.setVisible(visible);

		// Hiding the menu also hides each element individually, so none stays visible on its own
		// after the dialog closes.
		if(!visible) {
			for(int i = 0; i < getMenuElementsSize(); i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
	
	/**
	 * Inner width, excluding the 2-pixel inset used by the background gradient on each side.
	 */
	protected final int getW() {
		return getWidth()-4;
	}
	
	/**
	 * Half the inner width. Cancel and Send each take one such half, and the full-width elements
	 * take two.
	 */
	protected final int getElementW() {
		return getW()/2;
	}
}
