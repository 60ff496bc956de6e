/*
 * A centred in-game dialog that offers military access to another civilisation for a number of
 * turns chosen on a slider. The int constructor builds four elements in a fixed order: an opinion
 * row at index 0, the turn slider at 1, Cancel and Confirm. actionElement and the slider read rely
 * on those indexes. The panel reveals itself downward over 200 ms from a timestamp kept in
 * Menu_InGame_OfferAlliance.lTime, which the constructor sets. Confirm reads the slider and hands
 * the proposal to DiplomacyManager for the current player's civilisation.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

public class Menu_InGame_MilitaryAccess_Give extends SliderMenu
{
	/**
	 * Target civilisation of the proposal, read by the Confirm hover and by actionElement; it
	 * stays -1 unless the int constructor sets it.
	 */
	private int iOnCivID = -1;
	
	/**
	 * Builds a panel holding only a flag frame, centred horizontally below the title; iOnCivID
	 * keeps its default here.
	 */
	protected Menu_InGame_MilitaryAccess_Give()
	{
		List<MenuElement> menuElements = new ArrayList<>();
		int w = CFG.CIV_INFO_MENU_WIDTH * 2;
		int posX = CFG.PADDING;
		int posY = CFG.PADDING;
		
		menuElements.add(new Button_Flag_JustFrame(posX, posY, true));
		
		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("OfferMilitaryAccess"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);
		int titleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		int h = 0;
		posX = CFG.GAME_WIDTH / 2 - w / 2;
		posY = titleHeight;
		
		// Caps the panel height when the content plus the title would pass the space above the
		// bottom button strip; otherwise the panel fits its content.
		if(menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + titleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2)
		{
			// Takes the free height, but never less than six text rows, so the panel can exceed
			// the screen on very short displays.
			h = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		}else
		{
			h = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
		}
		
		initMenu(sliderMenuTitle, posX, posY, w, h, menuElements, false, true);
		
		updateLanguage();
	}
	
	/**
	 * Builds the full offer dialog for the given target civilisation, laying elements out top to
	 * bottom, then sizing and centring the panel.
	 */
	protected Menu_InGame_MilitaryAccess_Give(int iOnCivID)
	{
		List<MenuElement> menuElements = new ArrayList<>();
		this.iOnCivID = iOnCivID;
		int w = CFG.CIV_INFO_MENU_WIDTH * 2;
		
		// The opinion row compares the current player's civilisation with the active civ info and
		// spans both column widths.
		Button_NS_Opinion button_NS_Opinion = new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(), Images.diplo_access_gives, 0, 4, 2, 0, CFG.BUTTON_WIDTH * 2) {
			
			@Override
			protected int getWidth()
			{
				return getElementW() * 2;
			}
		};
		menuElements.add(button_NS_Opinion);
		int opinionHeight = menuElements.get(menuElements.size() - 1).getHeight();
		// The slider starts one padding below the bottom of the opinion row.
		int posY = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
		
		menuElements.add(new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING * 2, posY, w - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4, 1, 40, 5, 0.65f) {
			
			@Override
			protected Color getColorLEFT()
			{
				return new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.65f);
			}
			
			@Override
			protected int getSliderHeight()
			{
				return CFG.PADDING * 2;
			}
			
			@Override
			protected int getWidth()
			{
				return getElementW() * 2 - CFG.PADDING * 4;
			}
		});
		// The buttons sit below the opinion row and the slider
		posY = menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + opinionHeight + CFG.PADDING;
		
		// Cancel sits at the left column; its width is half the inner width less one and a half
		// paddings. With a 400 px panel and PADDING 8, getW is 396, getElementW is 198 and the
		// width is 186.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, posY, CFG.BUTTON_WIDTH, true) {
			
			@Override
			protected int getWidth()
			{
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		
		// Confirm is the last element, which actionElement uses to tell it from Cancel.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, posY, CFG.BUTTON_WIDTH, true) {
			
			// Builds a two-row tooltip: the target's flag and name, then a negative diplomacy
			// point cost drawn in the negative modifier colour.
			@Override
			protected void buildElementHover()
			{
				List<MenuElement_Hover_v2_Element2> elements = new ArrayList<>();
				List<MenuElement_Hover_v2_Element_Type> elements2 = new ArrayList<>();
				
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				elements.add(new MenuElement_Hover_v2_Element2(elements2));
				elements2.clear();
				
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Text("-0.4", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				elements2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				elements.add(new MenuElement_Hover_v2_Element2(elements2));
				elements2.clear();
				
				menuElementHover = new MenuElement_Hover_v2(elements);
			}
			
			// Centres the icon and the 0.8-scaled label as one group of width textWidth*0.8 + icon
			// width + PADDING. The label follows the icon unless getTextPos() is non-negative, in
			// which case that offset is used.
			@Override
			protected void drawText(SpriteBatch batch, int offsetX, int offsetY, boolean isActive)
			{
				ImageManager.getImage(Images.diplo_access_gives).draw(batch, getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING) / 2f) + offsetX, getPosY() + getHeight() / 2 - ImageManager.getImage(Images.diplo_access_gives).getHeight() / 2 + offsetY);
				
				// fontMain is shared, so the scale is reset to 1 right after drawing; skipping the
				// reset would shrink every later text.
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(batch, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING) / 2f) + ImageManager.getImage(Images.diplo_access_gives).getWidth() + CFG.PADDING : getTextPos()) + offsetX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2f) + offsetY, getColor(isActive));
				CFG.fontMain.getData().setScale(1.f);
			}
			
			@Override
			protected boolean getClickable()
			{
				// Confirm can only be clicked while the current player's civilisation has at least
				// 4 diplomacy points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 4;
			}
			
			@Override
			protected int getPosX()
			{
				// Places Confirm in the right column. Continuing the 400 px example, x is 198 + 4
				// = 202 and the button ends at 388, six pixels after Cancel ends at 196.
				return getElementW() + CFG.PADDING / 2;
			}

			@Override
			protected int getSFX()
			{
				return SoundsManager.getSend();
			}
			
			@Override
			protected int getWidth()
			{
				return getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		
		int titleHeight = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("OfferMilitaryAccess"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
			
			// Draws the title bar in layers: a stretched frame plus a mirrored right cap, two
			// military-access-tinted overlays, a dark shadow band, edge lines, and mirrored
			// flag-frame gradients meeting at the centre. The text goes on top at 0.8 scale.
			@Override
			protected void draw(SpriteBatch batch, int offsetX, int posX, int posY, int width, boolean bMouseOnTop)
			{
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
				
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getR(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getG(), CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_MILITARY_ACCESS.getB(), 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
				
				batch.setColor(new Color(0f, 0f, 0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
				
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
				
				batch.setColor(new Color(0f, 0f, 0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				
				batch.setColor(new Color(0f, 0f, 0f, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width / 2 + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);
				
				batch.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(0.8f);
				// Centres the label using its scaled width, so it must be measured with the same
				// 0.8 factor set just above.
				CFG.drawText(batch, getText(), posX + (int) (width - getTextWidth() * 0.8f) / 2 + offsetX, posY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
				CFG.fontMain.getData().setScale(1.f);
			}
		};
		
		int h = 0;
		int posX = CFG.GAME_WIDTH / 2 - w / 2;
		posY = titleHeight;
		
		// Same height rule as the plain constructor, but measured from the bottom of Confirm.
		if(menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + titleHeight > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2)
		{
			h = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - titleHeight, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6);
		}else
		{
			h = menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
		}
		
		initMenu(sliderMenuTitle, posX, posY, w, h, menuElements, true, true);
		
		updateLanguage();
		
		// Sets the slider at index 1 to 10 turns before the dialog is first shown.
		getMenuElement(1).setCurrent(10);
		
		// Restarts the shared 200 ms reveal animation that draw reads.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	/**
	 * Indexes are counted from the end: the last element sends the proposal and the one before it
	 * only closes the dialog. Clicks on the opinion row or the slider do nothing here.
	 */
	@Override
	protected final void actionElement(int iID)
	{
		if(iID == getMenuElementsSize() - 1)
		{
			// Sends the proposal to iOnCivID from the current player's civilisation, with the
			// slider's value as the turn count.
			DiplomacyManager.sendMilitaryAccess_GiveProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());
			
			// Refreshes the top bar so the player's changed values show at once.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			
			CFG.toast.setInView(CFG.langManager.get("Sent") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			
			setVisible(false);
		}else if(iID == getMenuElementsSize() - 2)
		{
			setVisible(false);
		}
	}
	
	@Override
	protected void draw(SpriteBatch batch, int offsetX, int offsetY, boolean bIsActive)
	{
		// For 200 ms after lTime, a scissor rectangle grows to reveal the panel. At 100 ms it
		// covers half of height + PADDING.
		if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis())
		{
			// The scissor uses bottom-up screen coordinates, so y is flipped with GAME_HEIGHT -
			// getPosY(). The negative height makes the clip extend downward from the panel's top
			// edge.
			Rectangle clipBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
			
			// Flushing first keeps sprites already batched from being cut by the new scissor.
			batch.flush();
			ScissorStack.pushScissors(clipBounds);
			
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + 	getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
			
			batch.setColor(Color.WHITE);
			drawMenu(batch, offsetX, offsetY, bIsActive);
			
			batch.setColor(Color.WHITE);
			
			batch.setColor(Color.WHITE);
			
			CFG.setRender_3(true);
			
			endClip(batch, offsetX, offsetY, bIsActive);
		}else
		{
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + 	getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + offsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + offsetY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + offsetY, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + offsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + offsetY, getWidth() - 4, 1);
			
			batch.setColor(Color.WHITE);
			beginClip(batch, offsetX, offsetY, bIsActive);
			
			drawMenu(batch, offsetX, offsetY, bIsActive);
			
			batch.setColor(Color.WHITE);
			
			endClip(batch, offsetX, offsetY, bIsActive);
		}
	}
	
	@Override
	protected void drawScrollPos(SpriteBatch batch, int offsetX, int offsetY, boolean bIsActive)
	{
		// The scroll indicator is drawn only when bIsActive is true.
		if(bIsActive)
		{
			super.drawScrollPos(batch, offsetX, offsetY, bIsActive);
		}
	}
	
	/**
	 * Half of the inner width, the basis for the two button columns and the wider rows that use
	 * twice this value.
	 */
	protected final int getElementW()
	{
		return getW() / 2;
	}
	
	/**
	 * Inner width, excluding two pixels on each side where the frame is drawn.
	 */
	protected final int getW()
	{
		return getWidth() - 4;
	}
	
	@Override
	protected void setVisible(boolean v)
	{
		super.setVisible(v);
		
		// Hiding the dialog also hides every element, so none stays visible after Cancel or
		// Confirm closes the panel.
		if(!v)
		{
			for(int t = 0; t < getMenuElementsSize(); t++)
			{
				getMenuElement(t).setVisible(false);
			}
		}
	}
	
	@Override
	protected void updateLanguage()
	{
		
	}
}
