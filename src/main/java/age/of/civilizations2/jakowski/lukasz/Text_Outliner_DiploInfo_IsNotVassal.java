/*
 * Builds a clickable outliner row that pairs two civilizations with a lord icon and dates the
 * entry by turn. The constructor stores each civilization id signed by whether the current player
 * has met it. Every other method checks that sign to choose between the real name, flag and colour
 * or an "Undiscovered" placeholder. Clicking shows a toast joining the two names with the fealty
 * phrase. Hovering builds a three-line tooltip: both flags, colours and names, then a spacer, then
 * the calendar date and turn number. setCurrent decides the row style that draw later reads.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Text_Outliner_DiploInfo_IsNotVassal extends Text {

	protected static final float	FONT_SCALE	= 0.7f;

	/**
	 * The text itself is empty; the height fits one flag plus padding above and below.
	 */
	protected Text_Outliner_DiploInfo_IsNotVassal(final int iCivLeft_, final int iCivRight_, final int iTurnID_, final int posX_, final int posY_, final int width_) {
		super("", CFG.PADDING * 2, posX_, posY_, width_, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);

		// An unmet civilization is stored negated, e.g. 5 becomes -5, so later checks of >= 0 mean
		// "met". The met test uses the player whose turn it is at construction, so meeting the
		// civilization later does not change this row.
		iCivLeft = (CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivLeft_)) ? iCivLeft_ : -iCivLeft_;
		iCivRight = (CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivRight_)) ? iCivRight_ : -iCivRight_;
		iTurnID = iTurnID_;
	}

	@Override
	protected void actionElement(int index_) {
		// The toast always reads left name, fealty phrase, right name, and index_ is ignored. Each
		// side falls back to the "Undiscovered" label when its id is negative.
		CFG.toast.setInView((iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")) + " " + CFG.langManager.get("CivBHasSwornFealtyToCivA") + " " + (iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")),
				CFG.COLOR_TEXT_NUM_OF_PROVINCES);
	}

	@Override
	protected void buildElementHover() {
		// The single elements list is filled for one tooltip line, wrapped, then cleared before
		// the next line is built.
		final List<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
		final List<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<MenuElement_Hover_v2_Element_Type>();
		// Civilization colour channels are divided by 255 to get libGDX's 0 to 1 range, e.g. 255
		// becomes 1.0; an unmet civilization gets opaque black instead.
		elements.add(new MenuElement_Hover_v2_Element_Type_Color(iCivLeft >= 0 ? new Color(((float) CFG.game.getCiv(iCivLeft).getR() / 255), ((float) CFG.game.getCiv(iCivLeft).getG() / 255), ((float) CFG.game.getCiv(iCivLeft).getB() / 255), 1f)
				: new Color(0, 0, 0, 1), 0, 0));
		elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
		elements.add(new MenuElement_Hover_v2_Element_Type_Text((iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered"))));
		elements.add(new MenuElement_Hover_v2_Element_Type_Text(" " + CFG.langManager.get("CivBHasSwornFealtyToCivA") + " ", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
		elements.add(new MenuElement_Hover_v2_Element_Type_Text((iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered"))));
		elements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element_Type_Color(iCivRight >= 0 ? new Color(((float) CFG.game.getCiv(iCivRight).getR() / 255), ((float) CFG.game.getCiv(iCivRight).getG() / 255), ((float) CFG.game.getCiv(iCivRight).getB() / 255), 1f)
				: new Color(0, 0, 0, 1), 0, 0));
		hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
		elements.clear();

		// An empty spacer line separates the names line from the date line.
		elements.add(new MenuElement_Hover_v2_Element_Type_Space());
		hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
		elements.clear();

		// The date comes from the stored turn, which is also shown raw in brackets after it.
		final String date = Game_Calendar.getDate_ByTurnID(iTurnID);
		elements.add(new MenuElement_Hover_v2_Element_Type_Text(date + " "));
		elements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + CFG.langManager.get("Turn") + ": " + iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
		hoverElements.add(new MenuElement_Hover_v2_Element2(elements));
		elements.clear();

		menuElementHover = new MenuElement_Hover_v2(hoverElements);
	}

	@Override
	protected void draw(SpriteBatch batch_, int offsetX_, int offsetY_, boolean selected_, boolean focused_) {
		// The first-row style, set by setCurrent for index 0, uses a more opaque gradient (0.8 or
		// 0.9 against 0.65 or 0.75) and adds coloured one-pixel top and bottom borders. Every
		// background draw is shifted up by the line_32_off1 image height, so all pieces stay
		// aligned.
		if (bFirstRow) {
			if (selected_ || getIsHovered()) {
				batch_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8f));
			} else {
				batch_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.9f));
			}
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), getHeight(), true, false);
			batch_.setColor(new Color(0, 0, 0, 0.35f));
			// The darker overlay covers the right half: it starts at width minus width/2, so with
			// width 101 it starts at 51 and spans 50 pixels.
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + getWidth() - getWidth() / 2 + offsetX_, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth() / 2, getHeight(), true, false);
			batch_.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), 1, true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), 1, true, false);
			batch_.setColor(new Color(0, 0, 0, 0.65f));
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), 1, true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), 1, true, false);
			batch_.setColor(Color.WHITE);
		} else {
			if (selected_ || getIsHovered()) {
				batch_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
			} else {
				batch_.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
			}
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), getHeight(), true, false);
			batch_.setColor(new Color(0, 0, 0, 0.35f));
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + getWidth() - getWidth() / 2 + offsetX_, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth() / 2, getHeight(), true, false);
			batch_.setColor(new Color(0, 0, 0, 0.65f));
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), 1, true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch_, getPosX() + offsetX_, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY_, getWidth(), 1, true, false);

			batch_.setColor(Color.WHITE);
		}

		// Selected or hovered rows draw the lord icon slightly translucent; the colour is reset to
		// white right after.
		if (selected_) {
			batch_.setColor(new Color(1f, 1f, 1f, 0.7f));
		} else if (getIsHovered()) {
			batch_.setColor(new Color(1f, 1f, 1f, 0.775f));
		} else {
			batch_.setColor(Color.WHITE);
		}
		// The icon is centred vertically and placed so its centre sits on the element's right
		// edge, with half of it overhanging.
		ImageManager.getImage(getImage()).draw(batch_, getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + offsetX_, getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + offsetY_);
		batch_.setColor(Color.WHITE);

		// The right civilization's flag sits three quarters of a flag width left of the left
		// civilization's flag, so the two overlap. For example, with a flag width of 40 it starts
		// 30 pixels further left. The spacing uses half the diplo_war image width, not the lord
		// icon.
		if (iCivRight >= 0) {
			CFG.game.getCiv(iCivRight).getFlag().draw(batch_, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + offsetX_, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2
					- CFG.game.getCiv(iCivRight).getFlag().getHeight() + offsetY_, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		} else {
			ImageManager.getImage(Images.randomCivilizationFlag).draw(batch_,
					getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + offsetX_, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY_,
					CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		// The frame is drawn after each flag so it sits on top. The right pair is drawn first, so
		// the left flag and frame overlap it.
		ImageManager.getImage(Images.flag_rect).draw(batch_, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + offsetX_, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2
				+ offsetY_);

		// Same x as the frame below; the placeholder flag is used when this civilization is unmet.
		if (iCivLeft >= 0) {
			CFG.game.getCiv(iCivLeft).getFlag().draw(batch_, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX_, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2
					- CFG.game.getCiv(iCivLeft).getFlag().getHeight() + offsetY_, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		} else {
			ImageManager.getImage(Images.randomCivilizationFlag).draw(batch_, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX_,
					getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY_, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		ImageManager.getImage(Images.flag_rect).draw(batch_, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX_, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY_);

		batch_.setColor(Color.WHITE);
	}

	/**
	 * Selected wins over hover, and only clickable rows get the hover colour. A non-clickable row
	 * always gets a fixed translucent grey.
	 */
	@Override
	protected Color getColor(boolean selected_) {
		if (selected_) {
			return CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE;
		} else if (getClickable()) {
			if (getIsHovered()) {
				return CFG.COLOR_TEXT_OPTIONS_NS_HOVER;
			} else {
				return CFG.COLOR_TEXT_OPTIONS_NS;
			}
		} else {
			return new Color(0.78f, 0.78f, 0.78f, 0.7f);
		}
	}

	protected final int getImage() {
		return Images.diplo_lord;
	}

	@Override
	protected int getSFX() {
		return SoundsManager.SOUND_CLICK2;
	}

	/**
	 * Only index 0 turns the first-row style on; any other index turns it off.
	 */
	@Override
	protected void setCurrent(int index_) {
		bFirstRow = (index_ == 0);
	}

	private boolean	bFirstRow	= false;

	/**
	 * Signed ids: negative means not met by the current player when this row was built.
	 */
	private int		iCivLeft, iCivRight;
	/**
	 * Used only for the tooltip's date and turn label.
	 */
	protected int	iTurnID;

}
