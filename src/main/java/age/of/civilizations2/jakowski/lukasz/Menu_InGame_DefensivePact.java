/*
 * A dialog for proposing a defensive pact with another civilization. The one-argument constructor
 * builds its elements in a fixed order: a header opinion button, a turns slider, then the Cancel
 * and Send buttons. actionElement and the initial slider value depend on that order by index. Send
 * passes the target civ, the current player's civ and the slider value to
 * DiplomacyManager.sendDefensivePactProposal, refreshes the top bar, shows a toast and hides the
 * menu. The open time is stored in the shared Menu_InGame_OfferAlliance.lTime, which draw reads to
 * play a 200 ms reveal. Element widths are halves of getW(), so both button columns follow the
 * menu width.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_DefensivePact extends SliderMenu {

	/**
	 * Target civilization of the proposal; only the one-argument constructor sets it, so the
	 * no-argument constructor leaves it at -1.
	 */
	private int iOnCivID = -1;

	/**
	 * Element order here fixes the indices used elsewhere: 0 is the header, 1 is the slider, 2 is
	 * Cancel and 3 is Send, the last element.
	 */
	protected Menu_InGame_DefensivePact(int iOnCivID) {
		super();

		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();

		this.iOnCivID = iOnCivID;

		// The same width is used to centre the menu horizontally at GAME_WIDTH/2 - width/2.
		int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

		lMenuElements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.getActiveCivInfo(),
				Images.diplo_defensive_pact, 0, 10, 2, 0, CFG.BUTTON_WIDTH * 2) {

			@Override
			protected int getWidth() {
				// The header spans both half-columns. With a menu width of 404, getW() is 400 and
				// getElementW() is 200, so this returns 400; an odd getW() loses one pixel to
				// integer division.
				return getElementW() * 2;
			}
		});
		// iY starts below the header and only accumulates heights and padding, while the slider's
		// position is taken from the previous element's posY + height + PADDING.
		int iY = lMenuElements.get(lMenuElements.size() - 1).getHeight();

		// ******************************************************

		int iButtonSliderStyleH = CFG.TEXT_HEIGHT + CFG.PADDING * 2 + CFG.PADDING * 4;

		// The value of this slider is read with getCurrent() when the proposal is sent, so it is
		// the number of turns sent in the proposal.
		lMenuElements.add(
				new Slider_FlagAction_Date(CFG.langManager.get("NumberOfTurns"), CFG.PADDING * 2,
						lMenuElements.get(lMenuElements.size() - 1).getPosY()
								+ lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING,
						iMenuWidth - CFG.PADDING * 3 - CFG.BUTTON_WIDTH, iButtonSliderStyleH, 1, 40, 40,
						0.65f) {
					@Override
					protected Color getColorLEFT() {
						// A new Color is built on every call, from the defensive-pact diplomacy
						// colour at 0.65 alpha.
						return new Color(
								CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(),
								CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(),
								CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(),
								0.65f);
					}

					@Override
					protected int getSliderHeight() {
						return CFG.PADDING * 2;
					}

					@Override
					protected int getWidth() {
						// Full inner width less four paddings; with getElementW() 200 and PADDING
						// 8 this gives 400 - 32 = 368.
						return getElementW() * 2 - CFG.PADDING * 4;
					}
				});
		// Moves iY past the slider plus two paddings, giving the single row where Cancel and Send
		// sit side by side.
		iY += lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING + CFG.PADDING;

		// ******************************************************

		lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iY,
				CFG.BUTTON_WIDTH, true) {
			@Override
			protected int getWidth() {
				// Half-column less one and a half paddings leaves a gap between the two buttons;
				// with 200 and PADDING 8 this is 188.
				return getElementW() - CFG.PADDING - (CFG.PADDING / 2);
			}
		});

		// Send must remain the last element, because actionElement treats index
		// getMenuElementsSize() - 1 as the send action.
		lMenuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("SendProposal"), -1, 2, iY,
				CFG.BUTTON_WIDTH, true) {

			@Override
			protected void buildElementHover() {
				List<MenuElement_Hover_v2_Element2> lE = new ArrayList<MenuElement_Hover_v2_Element2>();
				List<MenuElement_Hover_v2_Element_Type> lT = new ArrayList<MenuElement_Hover_v2_Element_Type>();

				lT.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal") + ":",
						CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

				lT.add(new MenuElement_Hover_v2_Element_Type_Flag(iOnCivID, CFG.PADDING, CFG.PADDING));

				lT.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(iOnCivID).getCivName()));
				lE.add(new MenuElement_Hover_v2_Element2(lT));

				lT.clear();

				lT.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DiplomacyPoints") + ": ",
						CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				// The cost is a fixed text literal and is not computed from game state.
				lT.add(new MenuElement_Hover_v2_Element_Type_Text("-1.0", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				lT.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				lE.add(new MenuElement_Hover_v2_Element2(lT));

				lT.clear();

				menuElementHover = new MenuElement_Hover_v2(lE);
			}

			@Override
			protected void drawText(final SpriteBatch sb, final int iX, final int iY, final boolean isActive) {
				ImageManager.getImage(Images.diplo_defensive_pact).draw(sb,
						getPosX() + getWidth() / 2
								- (int) ((getTextWidth() * 0.8f + ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING) / 2f)
								+ iX,
						getPosY() + (getHeight() / 2 - ImageManager.getImage(Images.diplo_defensive_pact).getHeight() / 2) + iY);

				// ********************************************************************
				CFG.fontMain.getData().setScale(0.8f);

				CFG.drawText(sb, getText(),
						(getPosX() + (getTextPos() < 0 ? (getWidth() / 2 - (int) ((getTextWidth() * 0.8f
								+ ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING) / 2f))
										+ ImageManager.getImage(Images.diplo_defensive_pact).getWidth() + CFG.PADDING : getTextPos()))
								+ iX,
						getPosY() + (getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2f)) + iY,
						getColor(isActive));

				// The font scale is shared, so it must be restored to 1.0 or every later text draw
				// would stay shrunk.
				CFG.fontMain.getData().setScale(1.0f);

			}

			@Override
			protected int getSFX() {
				return SoundsManager.getSend();
			}

			@Override
			protected boolean getClickable() {
				// Evaluated on each call: the button is enabled only while the current player's
				// civ has at least 10 diplomacy points.
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())
						.getDiplomacyPoints() >= 10;
			}

			@Override
			protected int getWidth() {
				return getElementW() - CFG.PADDING - (CFG.PADDING / 2);
			}

			@Override
			protected int getPosX() {
				return getElementW() + (CFG.PADDING / 2);
			}
		});

		// ******************************************************
		// TITLE

		int iStartY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2
				+ CFG.BUTTON_HEIGHT * 3 / 5;

		// The custom title paints in layers: a stretched frame with a mirrored right cap, a faint
		// pact-coloured line, a stronger pact-coloured gradient over the upper two thirds, dark
		// bottom shading, edge lines, centre-fading flag-frame gradients, then centred 0.8-scaled
		// text.
		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("DefensivePact"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
			@Override
			protected void draw(final SpriteBatch sb, final int iX, final int iDrawX, final int iDrawY, final int width,
					final boolean bMouseOnTop) {
				// The left piece is stretched to width + 4 minus the cap width, starting at iDrawX
				// - 2. The cap is then drawn flipped at the right edge, so together they cover
				// width + 4 pixels.
				ImageManager.getImage(Images.dialog_title).draw2(sb, iDrawX - 2 + iX,
						iDrawY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						(width + 4 - ImageManager.getImage(Images.dialog_title).getWidth()), getHeight());

				ImageManager.getImage(Images.dialog_title).draw2(sb,
						iDrawX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iX,
						iDrawY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

				sb.setColor(new Color(
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(),
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(),
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(),
						0.165f));

				ImageManager.getImage(Images.line_32_off1).draw(sb, iDrawX + iX,
						iDrawY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, getHeight() - 2, false, true);

				// *****************************************************

				sb.setColor(new Color(
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getR(),
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getG(),
						CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_DEFENSIVE_PACT.getB(),
						0.375f));

				ImageManager.getImage(Images.gradient).draw(sb, iDrawX + iX,
						iDrawY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(),
						width, getHeight() * 2 / 3, false, true);

				// **************************************************************************

				sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));

				ImageManager.getImage(Images.gradient).draw(sb, iDrawX + iX,
						iDrawY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(),
						width, CFG.PADDING, false, true);

				// **************************************************************************

				sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);

				ImageManager.getImage(Images.pix255_255_255).draw(sb, iDrawX + iX,
						iDrawY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(),
						width, 1);

				sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.55f));

				ImageManager.getImage(Images.line_32_off1).draw(sb, iDrawX + iX,
						iDrawY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, 1);

				sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.8f));

				ImageManager.getImage(Images.line_32_off1).draw(sb, iDrawX + iX,
						iDrawY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(),
						width, 1);

				// ********************************************************************

				sb.setColor(new Color(
						CFG.COLOR_FLAG_FRAME.r,
						CFG.COLOR_FLAG_FRAME.g,
						CFG.COLOR_FLAG_FRAME.b,
						0.45f));

				ImageManager.getImage(Images.slider_gradient).draw(sb, iDrawX + iX,
						iDrawY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
						width / 2, 1);

				// The second half is flipped horizontally so both gradients meet at the middle.
				// Starting at width - width/2 covers odd widths: for width 401 the halves are 200
				// wide and start at 0 and 201.
				ImageManager.getImage(Images.slider_gradient).draw(sb,
						iDrawX + width - width / 2 + iX,
						iDrawY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
						width / 2, 1, true, false);

				// ********************************************************************

				sb.setColor(Color.WHITE);

				// DRAW TEXT

				CFG.fontMain.getData().setScale(0.8f);

				// The text is centred using its 0.8-scaled size: x = (width - textWidth*0.8)/2,
				// and y is centred within the title strip's height.
				CFG.drawText(sb, getText(),
						(int) (width - getTextWidth() * 0.8f) / 2 + iDrawX + iX,
						iDrawY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2,
						Color.WHITE);

				CFG.fontMain.getData().setScale(1.0f);
			}
		};

		// The height is the content bottom (last element's posY + height + PADDING) unless that
		// plus iStartY exceeds GAME_HEIGHT - BUTTON_HEIGHT - 2*PADDING. In that case it shrinks to
		// the remaining screen space, but never below six text rows.
		initMenu(sliderMenuTitle, CFG.GAME_WIDTH / 2 - iMenuWidth / 2, iStartY,
				iMenuWidth,
				lMenuElements.get(lMenuElements.size() - 1).getPosY()
						+ lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING
						+ iStartY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
								? Math.max(
										(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT) - CFG.PADDING * 2 - iStartY,
										(CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
								: lMenuElements.get(lMenuElements.size() - 1).getPosY()
										+ lMenuElements.get(lMenuElements.size() - 1).getHeight()
										+ CFG.PADDING,
				lMenuElements, true, true);
		

		updateLanguage();
		
		// Index 1 is the turns slider; it opens at 40.
		getMenuElement(1).setCurrent(40);

		// Stamps the open time in the field shared with the alliance menu; draw compares against
		// it to run the reveal animation.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}

	/**
	 * Builds a minimal menu holding only a flag frame and a plain title; iOnCivID stays -1 and the
	 * open time is not stamped.
	 */
	protected Menu_InGame_DefensivePact() {
		super();

		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();

		// ******************************************************

		int iMenuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

		// ******************************************************

		lMenuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));

		// ******************************************************

		int iStartY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2
				+ CFG.BUTTON_HEIGHT * 3 / 5;

		SliderMenuTitle sliderMenuTitle = new SliderMenuTitle(CFG.langManager.get("DefensivePact"), CFG.BUTTON_HEIGHT * 3 / 5, true, true);

		initMenu(sliderMenuTitle, CFG.GAME_WIDTH / 2 - iMenuWidth / 2, iStartY,
				iMenuWidth,
				lMenuElements.get(lMenuElements.size() - 1).getPosY()
						+ lMenuElements.get(lMenuElements.size() - 1).getHeight() + CFG.PADDING
						+ iStartY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2
								? Math.max(
										(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT) - CFG.PADDING * 2 - iStartY,
										(CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
								: lMenuElements.get(lMenuElements.size() - 1).getPosY()
										+ lMenuElements.get(lMenuElements.size() - 1).getHeight()
										+ CFG.PADDING,
				lMenuElements, false, true);

		// updateLanguage is empty in this class, so this call does nothing here.
		updateLanguage();

	}

	@Override
	protected void updateLanguage() {
	}

	/**
	 * Indices are counted from the end, so adding elements before the buttons keeps these checks
	 * valid. The header and slider indices fall through and do nothing.
	 */
	@Override
	protected final void actionElement(int iNumber) {
		// SEND PROPOSAL
		if (iNumber == getMenuElementsSize() - 1) {

			DiplomacyManager.sendDefensivePactProposal(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), getMenuElement(1).getCurrent());

			// Refreshes the top bar for the player's civ after the proposal, so diplomacy-point
			// displays update before the menu closes.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());

			
			CFG.toast.setInView(CFG.langManager.get("Sent")+"!",
					CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			
			// The toast stays on screen for 4500 ms.
			CFG.toast.setTimeInView(4500);
			
			setVisible(false);

			// CANCEL
		} else if (iNumber == getMenuElementsSize() - 2) {

			setVisible(false);

		}

	}

	@Override
	protected void setVisible(boolean bView) {
		// Hiding also hides every element individually; showing does not make the elements visible
		// again here.
		super.setVisible(bView);

		if (!bView)
			for (int i = 0; i < getMenuElementsSize(); i++)
				getMenuElement(i).setVisible(false);

	}

	@Override
	protected void draw(final SpriteBatch sb, final int iTranslateX, final int iTranslateY, final boolean bIsActive) {
		// opening animation: reveal the menu from the top during the first 200 ms
		if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {
			// The rectangle starts at GAME_HEIGHT - getPosY() because y is flipped to the
			// bottom-left origin used by the scissor. Its negative height makes it extend downward
			// from the menu top. It grows linearly with time: at 100 ms it covers half of height +
			// PADDING.
			Rectangle scissors = new Rectangle(
					getPosX() - 2,
					CFG.GAME_HEIGHT - getPosY(),
					getWidth() + 4,
					-(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis()
							- Menu_InGame_OfferAlliance.lTime) / 200.0f)));

			// ************************************************************************

			sb.flush();
			// The batch is flushed first so sprites already queued are not clipped by the new
			// scissor.
			ScissorStack.pushScissors(scissors);

			// ************************************************************************************************

			sb.setColor(Color.WHITE);

			// *****************************************************

			// TOP_EDGE

			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					(getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4),
					getHeight() + CFG.PADDING, false, true);
			// The right cap is drawn flipped at the right edge, matching the stretched left piece
			// that starts 2 px left of the menu.
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(),
					getHeight() + CFG.PADDING, true, true);

			// *****************************************************

			sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));

			// A dark gradient over the top quarter of the menu plus a one-pixel line sits just
			// under the top edge.
			ImageManager.getImage(Images.gradient).draw(sb,
					getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY,
					getWidth() - 4,
					getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb,
					getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY,
					getWidth() - 4,
					1);

			sb.setColor(Color.WHITE);

			// ********************************************************************

			drawMenu(sb, iTranslateX, iTranslateY, bIsActive);

			sb.setColor(Color.WHITE);

			// *****************************************************

			CFG.setRender_3(true);

			// ***********************************************************************************

			endClip(sb, iTranslateX, iTranslateY, bIsActive);
		} else {

			sb.setColor(Color.WHITE);

			// *****************************************************

			// TOP_EDGE

			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() - 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					(getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4),
					getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(sb,
					getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iTranslateX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iTranslateY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(),
					getHeight() + CFG.PADDING, true, true);

			// *****************************************************

			sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.45f));

			ImageManager.getImage(Images.gradient).draw(sb,
					getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iTranslateY,
					getWidth() - 4,
					getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(sb,
					getPosX() + 2 + iTranslateX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iTranslateY,
					getWidth() - 4,
					1);

			sb.setColor(Color.WHITE);

			// ********************************************************************

			beginClip(sb, iTranslateX, iTranslateY, bIsActive);

			drawMenu(sb, iTranslateX, iTranslateY, bIsActive);

			sb.setColor(Color.WHITE);

			// *****************************************************

			endClip(sb, iTranslateX, iTranslateY, bIsActive);
		}

	}

	@Override
	protected void drawScrollPos(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bIsActive) {
		// The scroll position is drawn only when bIsActive is true.
		if (bIsActive)
			super.drawScrollPos(sb, iTranslateX, iTranslateY, bIsActive);
	}

	protected final int getW() {
		// Inner width, 4 px narrower than the menu; both half-columns and the full-width elements
		// derive from it.
		return getWidth() - 4;
	}

	protected final int getElementW() {
		// Integer half of getW(), so odd inner widths drop one pixel: getW() 401 gives 200.
		return getW() / 2;
	}
}
