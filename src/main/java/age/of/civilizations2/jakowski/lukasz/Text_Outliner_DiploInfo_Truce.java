/*
 * Shows one truce between two civilizations as a list row: two overlapping flags beside a truce
 * icon, a hover tooltip with names, colors and the turn the truce dates from, and a toast with
 * both names on click. The constructor records whether the current player has met each
 * civilization by negating that id. Every later method treats a negative id as unknown and shows a
 * placeholder flag, black color and localized "Undiscovered" text instead of reading the
 * civilization. setCurrent sets bFirstRow, which picks one of two background styles in draw.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Text_Outliner_DiploInfo_Truce extends Text {
	protected static final float FONT_SCALE = 0.70f;
	
	/**
	 * Set only by setCurrent; true selects the more opaque background with the extra colored
	 * border lines.
	 */
	private boolean bFirstRow = false;
	/**
	 * Holds a civilization id, negated if the player whose turn it was at construction had not met
	 * it; met status is not rechecked later.
	 */
	private int iCivLeft;
	private int iCivRight;
	/**
	 * Turn number the tooltip turns into a calendar date and also prints as is.
	 */
	protected int iTurnID;

	// Constructor
	protected Text_Outliner_DiploInfo_Truce(int iCivLeft, int iCivRight, int iTurnID, int posX, int posY, int width) {
		// Height is one flag plus a padding above and below; the text is empty because the row
		// draws only images.
		super("", CFG.PADDING*2, posX, posY, width, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);
		// Example: civilization 5 not yet met is stored as -5, so every later iCivLeft >= 0 test
		// fails and the row hides its name and flag.
		this.iCivLeft = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivLeft)?iCivLeft:-iCivLeft;
		this.iCivRight = CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivRight)?iCivRight:-iCivRight;
		this.iTurnID = iTurnID;
	}

	/**
	 * A click shows both names joined by " - " in a toast, using the localized "Undiscovered" for
	 * an unmet side.
	 */
	@Override
	protected void actionElement(int iElement) {
		// Show names of both civilizations
		CFG.toast.setInView(((iCivLeft>=0)?(CFG.game.getCiv(iCivLeft).getCivName()):(CFG.langManager.get("Undiscovered"))) + "  -  " + ((iCivRight>=0)?(CFG.game.getCiv(iCivRight).getCivName()):(CFG.langManager.get("Undiscovered"))), CFG.COLOR_TEXT_MODIFIER_POSITIVE);
	}
	
	@Override
	protected void buildElementHover() {
		// Each tooltip row is assembled in listTemp, wrapped in a MenuElement_Hover_v2_Element2,
		// then listTemp is cleared for the next row.
		List<MenuElement_Hover_v2_Element2> list = new ArrayList<>();
		List<MenuElement_Hover_v2_Element_Type> listTemp = new ArrayList<>();

		// Add: Header [name ind]
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Color(((iCivLeft>=0)?(new Color(CFG.game.getCiv(iCivLeft).getR()/255.0f, CFG.game.getCiv(iCivLeft).getG()/255.0f, CFG.game.getCiv(iCivLeft).getB()/255.0f, 1.0f)):(new Color(0, 0, 0, 1))), 0, 0));
	    // The header row mirrors around the truce icon: color swatch, flag, name, icon, name,
	    // flag, swatch.
	    listTemp.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
		String strLeft = (iCivLeft >= 0) ? (CFG.game.getCiv(iCivLeft).getCivName()) : (CFG.langManager.get("Undiscovered"));
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Text(strLeft));
	    listTemp.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_truce, CFG.PADDING, CFG.PADDING));
		String strRight = (iCivRight >= 0) ? (CFG.game.getCiv(iCivRight).getCivName()) : (CFG.langManager.get("Undiscovered"));
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Text(strRight));
	    listTemp.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
		// Civilization colors are stored as 0 to 255 and scaled to 0 to 1, e.g. green 128 becomes
		// about 0.502; an unmet side gets opaque black.
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Color(((iCivRight>=0)?(new Color(CFG.game.getCiv(iCivRight).getR()/255.0f, CFG.game.getCiv(iCivRight).getG()/255.0f, CFG.game.getCiv(iCivRight).getB()/255.0f, 1.0f)):(new Color(0, 0, 0, 1))), 0, 0));
		list.add(new MenuElement_Hover_v2_Element2(listTemp));
		listTemp.clear();

		// Add: Stats [Truce]
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Truce"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_truce, CFG.PADDING, 0));
		list.add(new MenuElement_Hover_v2_Element2(listTemp));
		listTemp.clear();
		
		// Add: Space
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Space());
		list.add(new MenuElement_Hover_v2_Element2(listTemp));
		listTemp.clear();
		
		// Add: Date stats
		String date = Game_Calendar.getDate_ByTurnID(iTurnID);
	    // The date is followed by the turn in neutral color, e.g. turn 37 gives "[Turn: 37]" with
	    // a localized label.
	    listTemp.add(new MenuElement_Hover_v2_Element_Type_Text(date + " "));
	    listTemp.add(new MenuElement_Hover_v2_Element_Type_Text("[" + CFG.langManager.get("Turn") + ": " + iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		listTemp.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
		list.add(new MenuElement_Hover_v2_Element2(listTemp));
		listTemp.clear();
		
		// Create Element_Hover_v2
		menuElementHover = new MenuElement_Hover_v2(list);
	}

	@Override
	protected void draw(SpriteBatch batch, int xx, int yy, boolean isActive, boolean isHovered) {
		// Draw background
		if(bFirstRow) {
			// Draw: Row background gradient
			{
				// The hovered or active row is drawn slightly more transparent (0.80 against
				// 0.90). Every background strip is shifted up by the height of the line_32_off1
				// image.
				if(isActive || getIsHovered()) batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.80f));
				else batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.90f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), getHeight(), true, false);
				batch.setColor(new Color(0, 0, 0, 0.35f));
				// Darkens the right half: for width 301 the overlay starts at offset 301 - 150 =
				// 151 and is 150 wide, because of integer division.
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth()/2 + xx, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth()/2, getHeight(), true, false);
				// One-pixel colored lines along the top and bottom edges, with dark lines drawn
				// just inside them.
				batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), 1, true, false);
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), 1, true, false);
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), 1, true, false);
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), 1, true, false);
				// Reset so the tint does not carry into the icon and flag draws.
				batch.setColor(Color.WHITE);
			}
		} else {
			// Draw: Row background gradient
			{
				// The plain style is more transparent (0.65 or 0.75) and has only dark edge lines.
				if(isActive || getIsHovered()) batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
				else batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), getHeight(), true, false);
				batch.setColor(new Color(0, 0, 0, 0.35f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth()/2 + xx, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth()/2, getHeight(), true, false);
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), 1, true, false);
				ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + xx, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + yy, getWidth(), 1, true, false);
				batch.setColor(Color.WHITE);
			}
		}

		// Draw: Truce image
		if(isActive) batch.setColor(new Color(1, 1, 1, 0.7f));
		else if(this.getIsHovered()) batch.setColor(new Color(1, 1, 1, 0.775f));
		else batch.setColor(Color.WHITE);
		// The icon is centered on the row's right edge, so half of it overhangs. It is dimmed to
		// 0.7 alpha when active or 0.775 when hovered.
		ImageManager.getImage(getImage()).draw(batch, getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + xx, getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + yy);
		batch.setColor(Color.WHITE);
		
		// Draw: Flag right
		if(iCivRight >= 0) {
			// This flag sits three quarters of a flag width further left than the other one.
			// Because it is drawn first, the flag drawn next covers its last quarter. The y
			// position subtracts the texture's own height, as the placeholder branch does.
			CFG.game.getCiv(iCivRight).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_truce).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH*3/4 + xx, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivRight).getFlag().getHeight() + yy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		} else ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_truce).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH*3/4 + xx, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + yy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		// The frame is drawn after the flag at the same position so it sits on top.
		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_truce).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH*3/4 + xx, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + yy);
	    
		// Draw: Flag left
		if(iCivLeft >= 0) {
			// Closest flag to the truce icon, drawn last so it overlaps the one drawn before it.
			CFG.game.getCiv(iCivLeft).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_truce).getWidth() / 2 - CFG.PADDING + xx, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivLeft).getFlag().getHeight() + yy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		} else ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_truce).getWidth() / 2 - CFG.PADDING + xx, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + yy, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_truce).getWidth() / 2 - CFG.PADDING + xx, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + yy);
	    
		// Leaves the batch untinted for whatever draws after this row.
		batch.setColor(Color.WHITE);
	}
	
	@Override
	protected Color getColor(boolean isActive) {
		// The active element takes the active color. Clickable rows switch between hover and
		// normal colors. A row that is not clickable always gets a fixed translucent grey.
		return isActive?(CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE):(this.getClickable()?(this.getIsHovered()?(CFG.COLOR_TEXT_OPTIONS_NS_HOVER):(CFG.COLOR_TEXT_OPTIONS_NS)):(new Color(0.78f, 0.78f, 0.78f, 0.7f)));
	}

	/**
	 * Source of the icon draw uses; the flag offsets read Images.diplo_truce directly, so changing
	 * only this return would misalign the flags.
	 */
	protected final int getImage() {
		return Images.diplo_truce;
	}

	@Override
	protected int getSFX() {
		return SoundsManager.SOUND_CLICK2;
	}
	
	@Override
	protected void setCurrent(int currentElementID) {
		// Only element id 0 gets the highlighted row style; any other id falls back to the plain
		// one.
		bFirstRow = currentElementID == 0;
	}
}
