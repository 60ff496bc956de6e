/*
 * Displays one diplomatic history entry: a row stating that one civilization became a puppet state
 * of another on a given turn. The constructor stores both civilization IDs and the turn, and every
 * later method checks an ID's sign before looking up that civilization. draw paints a shaded
 * background, the vassal icon and two overlapping flags. buildElementHover builds a three-line
 * tooltip, and actionElement shows the same sentence as a toast. setCurrent only switches the
 * background style that draw uses.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Text_Outliner_DiploInfo_IsVassal extends Text {

	/**
	 * Set by setCurrent(0). It selects the style with light border lines and stronger shading in
	 * draw.
	 */
	private boolean bFirstRow;
	protected static final float FONT_SCALE = 0.7f;
	/**
	 * Non-negative when met, negated otherwise. Every method falls back to the "Undiscovered"
	 * text, a black colour or the random flag image when an ID is negative.
	 */
	private int iCivLeft, iCivRight;
	/**
	 * Turn of the event. The tooltip shows it as a calendar date and as a raw turn number.
	 */
	protected int iTurnID;
	
	protected Text_Outliner_DiploInfo_IsVassal (int iCivLeft, int iCivRight, int iTurnID, int posX, int posY, int width) {
		// Row height is the flag height plus PADDING above and below.
		super("", CFG.PADDING * 2, posX, posY, width, CFG.CIV_FLAG_HEIGHT + (CFG.PADDING * 2));
		// civilizations not yet met by the current player are stored as negative IDs
	    this.iCivLeft = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivLeft) ? iCivLeft : -iCivLeft;
	    // Met status is taken from the player whose turn it is at construction, so it does not
	    // change if that player meets the civilization later.
	    this.iCivRight = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivRight) ? iCivRight : -iCivRight;
	    this.iTurnID = iTurnID;
	}
	/**
	 * Shows on click the same sentence as the tooltip's first line: left name, phrase, right name.
	 */
	protected void actionElement(int iID) {
		CFG.toast.setInView((((this.iCivLeft >= 0) ? CFG.game.getCiv(this.iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")) + " " + CFG.langManager.get("CivBIsNowAPuppetStateOfCivA") + " " + ((this.iCivRight >= 0) ? CFG.game.getCiv(this.iCivRight).getCivName() : CFG.langManager.get("Undiscovered"))), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
	}
	protected void buildElementHover() {
		List<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
		List<MenuElement_Hover_v2_Element_Type> elements2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();
		// Civilization colour channels are 0–255 and libGDX wants 0–1, so each is divided by 255f;
		// for example, 255 becomes 1.0 and 51 becomes 0.2.
		Color leftColor = iCivLeft >= 0 ? new Color(CFG.game.getCiv(iCivLeft).getR() / 255f, CFG.game.getCiv(iCivLeft).getG() / 255f, CFG.game.getCiv(iCivLeft).getB() / 255f, 1) : new Color(0, 0, 0, 1);
		// First tooltip line is symmetric: colour, flag, name, phrase, name, flag, colour, with
		// padding on the flag sides that face the text.
		elements2.add(new MenuElement_Hover_v2_Element_Type_Color(leftColor, 0, 0));
		elements2.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
		elements2.add(new MenuElement_Hover_v2_Element_Type_Text(iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")));
		// Phrase gets spaces on both sides so it does not run into the two names.
		elements2.add(new MenuElement_Hover_v2_Element_Type_Text(" " + CFG.langManager.get("CivBIsNowAPuppetStateOfCivA") + " ", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
		elements2.add(new MenuElement_Hover_v2_Element_Type_Text(iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")));
		elements2.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
		Color rightColor = iCivRight >= 0 ? new Color(CFG.game.getCiv(iCivRight).getR() / 255f, CFG.game.getCiv(iCivRight).getG() / 255f, CFG.game.getCiv(iCivRight).getB() / 255f, 1) : new Color(0, 0, 0, 1);
		elements2.add(new MenuElement_Hover_v2_Element_Type_Color(rightColor, 0, 0));
		elements.add(new MenuElement_Hover_v2_Element2(elements2));
		// The same list is cleared and refilled for each tooltip line.
		elements2.clear();
		// Second line holds only a spacer, separating the names from the date line.
		elements2.add(new MenuElement_Hover_v2_Element_Type_Space());
		elements.add(new MenuElement_Hover_v2_Element2(elements2));
		elements2.clear();
		// Third line shows the date for iTurnID, the turn number in the neutral colour and a clock
		// image.
		String date_ByTurnID = Game_Calendar.getDate_ByTurnID(iTurnID);
		elements2.add(new MenuElement_Hover_v2_Element_Type_Text(date_ByTurnID + " "));
		elements2.add(new MenuElement_Hover_v2_Element_Type_Text("[" + CFG.langManager.get("Turn") + ": " + iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
		elements.add(new MenuElement_Hover_v2_Element2(elements2));
		elements2.clear();
		// Replaces any tooltip built earlier for this element.
		menuElementHover = new MenuElement_Hover_v2(elements);
	}
	@Override
	protected void draw(SpriteBatch batch, int shiftX, int shiftY, boolean isActive, boolean isHovered) {
		// First-row style uses alpha 0.9 (0.8 when selected or hovered) plus two light edge lines;
		// the other style uses 0.75/0.65 and only dark edges. Hovering or selecting lowers the
		// alpha in both.
		if (bFirstRow) {
			if (!isActive && !getIsHovered()) {
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b , 0.9f));
			}
			else {
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8f));
			}
			// Every background strip is shifted up by the height of line_32_off1, so new strips
			// must use the same offset to line up.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , getHeight(), true, false);
			batch.setColor(new Color(0, 0, 0, 0.35f));
			// Darkens the right half. For width 301, width/2 is 150, so the strip starts 151
			// pixels in and is 150 wide.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + shiftX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() / 2 , getHeight(), true, false);
			batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
			// One-pixel light lines on the top and bottom edges; the dark lines drawn below sit
			// one pixel inside them.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , 1 , true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , 1 , true, false);
			batch.setColor(new Color(0, 0, 0, 0.65f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , 1, true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , 1 , true, false);
			batch.setColor(Color.WHITE);
		}
		else {
			if (!isActive && !getIsHovered()) {
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b , 0.75f));
			}
			else {
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
			}
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , getHeight(), true, false);
			batch.setColor(new Color(0, 0, 0, 0.35f));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + shiftX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() / 2 , getHeight(), true, false);
			batch.setColor(new Color(0, 0, 0, 0.65f));
			// This style has only dark one-pixel lines on the top and bottom edges.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , 1 , true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + shiftX , getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + shiftY, getWidth() , 1 , true, false);
			batch.setColor(Color.WHITE);
		}
		// Icon tint: selected gives alpha 0.7, hovered gives 0.775, otherwise opaque.
		if (isActive) {
			batch.setColor(new Color(1, 1, 1, 0.7f));
		}
		else if (getIsHovered()) {
			batch.setColor(new Color(1, 1, 1, 0.775f));
		}
		else {
			batch.setColor(Color.WHITE);
		}
		// Icon is centred on the right edge, so half of it extends past the row's width.
		ImageManager.getImage(getImage()).draw(batch, getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + shiftX, getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + shiftY);
		batch.setColor(Color.WHITE);
		// Flag x positions are measured from the right edge using the diplo_war image width. The
		// right civilization's flag sits a further three quarters of a flag width to the left.
		if (this.iCivRight >= 0) {
			CFG.game.getCiv(iCivRight).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + shiftX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivRight).getFlag().getHeight() + shiftY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		else {
			ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + shiftX, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + shiftY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		// Frame is drawn at the same x as the flag it borders.
		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + shiftX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + shiftY);
		// Left civilization's flag and frame are drawn after the right one, so they cover the
		// overlapping part.
		if (this.iCivLeft >= 0) {
			CFG.game.getCiv(iCivLeft).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + shiftX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2  - CFG.game.getCiv(iCivLeft).getFlag().getHeight() + shiftY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		else {
			ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + shiftX, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + shiftY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + shiftX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + shiftY);
		batch.setColor(Color.WHITE);
	}
	protected Color getColor(boolean isActive) {
		// Text colour: active when selected; hover or normal colour when clickable; a fixed
		// translucent grey when not clickable.
		return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS) : new Color(0.78f, 0.78f, 0.78f, 0.7f);
	}
	protected final int getImage() {
		// Final, so subclasses cannot change the icon that draw places on the right edge.
		return Images.diplo_vassal;
	}
	protected int getSFX() {
		return SoundsManager.SOUND_CLICK2;
	}
	protected void setCurrent(int i) {
		// Index 0 selects the first-row style; any other index selects the plain style.
		this.bFirstRow = i == 0;
	}
}
