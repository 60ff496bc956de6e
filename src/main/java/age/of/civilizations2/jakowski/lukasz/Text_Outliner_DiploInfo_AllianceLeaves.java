/*
 * Draws one outliner row saying that a civilization has left an alliance, and builds the hover
 * tooltip for that row. The constructor stores the civilization id, the alliance name and the
 * turn. setCurrent chooses one of two background styles for draw. draw paints a gradient
 * background, puts the alliance icon on the right edge and puts the civilization's flag just to
 * its left. buildElementHover makes a three-row tooltip from the same stored fields: the
 * civilization and the alliance it left, then a spacer, then the date and turn.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Text_Outliner_DiploInfo_AllianceLeaves
		extends Text
{
	protected static final float FONT_SCALE = 0.7f;
	/**
	 * True only after setCurrent received 0; draw then uses the brighter background with a framed
	 * border instead of the plain one.
	 */
	private boolean bFirstRow = false;
	private int iCivLeft;
	protected String sAllianceName;
	protected int iTurnID;

	protected Text_Outliner_DiploInfo_AllianceLeaves(int iCivId, String sAllianceName, int iTurnID, int posX, int posY, int width)
	{
		// The text is empty because draw paints all the visible content; the height is the flag
		// height plus padding above and below.
		super("", CFG.PADDING * 2, posX, posY, width, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);
		// Civilizations the player has not met are stored as negative ids
		this.iCivLeft = !CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivId) ? -iCivId : iCivId;

		this.sAllianceName = sAllianceName;
		this.iTurnID = iTurnID;
	}

	protected void actionElement(int i)
	{
	}

	protected final int getImage()
	{
		return Images.diplo_alliance;
	}

	protected void setCurrent(int current)
	{
		// Only index 0 gets the framed style, and any other value turns it off again.
		this.bFirstRow = current == 0;
	}

	protected int getSFX()
	{
		return SoundsManager.SOUND_CLICK2;
	}

	protected Color getColor(boolean isSelected)
	{
		// The checks run in order: selected first, then hovered, then plain clickable; a row that
		// cannot be clicked always gets a fixed translucent grey.
		return isSelected ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ? getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS : new Color(0.78F, 0.78F, 0.78F, 0.7F);
	}

	protected void buildElementHover()
	{
		List<MenuElement_Hover_v2_Element2> rows = new ArrayList<MenuElement_Hover_v2_Element2>();
		// This one list builds every tooltip row, so it is cleared after each row is added and the
		// next row starts empty.
		List<MenuElement_Hover_v2_Element_Type> elements = new ArrayList<MenuElement_Hover_v2_Element_Type>();


		// Civilization colour channels run from 0 to 255 and are divided to get libGDX's 0 to 1
		// range, so a red of 204 becomes 0.8. A civilization the player has not met gets opaque
		// black here and "Undiscovered" as its name, so the tooltip does not show who it is.
		Color color = this.iCivLeft >= 0 ? new Color(CFG.game.getCiv(this.iCivLeft).getR() / 255.0F, CFG.game.getCiv(this.iCivLeft).getG() / 255.0F, CFG.game.getCiv(this.iCivLeft).getB() / 255.0F, 1.0F) : new Color(0.0F, 0.0F, 0.0F, 1.0F);
		elements.add(new MenuElement_Hover_v2_Element_Type_Color(color, 0, 0));
		// The flag element gets the id unchanged, so it can be negative for an unmet civilization.
		elements.add(new MenuElement_Hover_v2_Element_Type_Flag(this.iCivLeft, 0, CFG.PADDING));
		String civName = this.iCivLeft >= 0 ? CFG.game.getCiv(this.iCivLeft).getCivName() : CFG.langManager.get("Undiscovered");
		elements.add(new MenuElement_Hover_v2_Element_Type_Text(civName));

		String allianceLeftText = CFG.langManager.get("CivAIsNoLongerAMemberOf");
		elements.add(new MenuElement_Hover_v2_Element_Type_Text(" " + allianceLeftText + " ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));

		elements.add(new MenuElement_Hover_v2_Element_Type_Text(this.sAllianceName));
		elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_alliance, CFG.PADDING, 0));

		rows.add(new MenuElement_Hover_v2_Element2(elements));
		elements.clear();


		// A spacer row sits between the event line and the date line.
		elements.add(new MenuElement_Hover_v2_Element_Type_Space());
		rows.add(new MenuElement_Hover_v2_Element2(elements));
		elements.clear();


		// The date comes from the stored turn id. The turn also appears after it in brackets with
		// a localized label, for example "[Turn: 12]".
		String date = Game_Calendar.getDate_ByTurnID(this.iTurnID);
		elements.add(new MenuElement_Hover_v2_Element_Type_Text(date + " "));
		String turnLabel = CFG.langManager.get("Turn");
		elements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + turnLabel + ": " + this.iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
		elements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));

		rows.add(new MenuElement_Hover_v2_Element2(elements));
		elements.clear();

		this.menuElementHover = new MenuElement_Hover_v2(rows);
	}

	protected void draw(SpriteBatch batch, int offsetX, int offsetY, boolean isSelected, boolean isHovered)
	{
		if (this.bFirstRow)
		{
			if ((!isSelected) && (!getIsHovered()))
			{
				// When the row is neither selected nor hovered, its background is more opaque (0.9
				// against 0.8). The plain style uses 0.75 and 0.65, so row 0 looks brighter.
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.9F));
			}
			else
			{
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8F));
			}
			// Every background strip moves up by the height of line_32_off1, so the fills and
			// border lines stay lined up with each other.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), getHeight(), true, false);

			batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.35F));
			// Darkens the right half. The x position is posX + width - width/2: for a width of
			// 301, width/2 is 150, so the strip starts at 151 and ends at 301.
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth() / 2, getHeight(), true, false);

			// Framed style: one-pixel lines in the players-box colour run along the top and bottom
			// edges. Darker lines are then drawn just inside them, at offsets 1 and height - 2.
			batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
			batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.65F));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);

			batch.setColor(Color.WHITE);
		}
		else
		{
			if ((!isSelected) && (!getIsHovered()))
			{
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75F));
			}
			else
			{
				batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65F));
			}
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), getHeight(), true, false);

			batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.35F));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth() / 2, getHeight(), true, false);

			// The plain style draws only dark one-pixel lines along the outer top and bottom
			// edges.
			batch.setColor(new Color(0.0F, 0.0F, 0.0F, 0.65F));
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
			ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
			batch.setColor(Color.WHITE);
		}
		// Tints the alliance icon: a selected row dims it more than a hovered row does.
		if (isSelected)
		{
			batch.setColor(new Color(1.0F, 1.0F, 1.0F, 0.7F));
		}
		else if (getIsHovered())
		{
			batch.setColor(new Color(1.0F, 1.0F, 1.0F, 0.775F));
		}
		else
		{
			batch.setColor(Color.WHITE);
		}
		// The icon's centre sits on the right edge, so half of it hangs past the row's width; it
		// is centred vertically.
		ImageManager.getImage(getImage()).draw(batch, getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + offsetX, getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + offsetY);
		batch.setColor(Color.WHITE);

		if (this.iCivLeft >= 0)
		{
			// The flag's x position uses the width of diplo_war, not of the alliance icon. The
			// flag_rect frame below uses the same x position, so it lines up with either flag.
			CFG.game.getCiv(this.iCivLeft).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(this.iCivLeft).getFlag().getHeight() + offsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		else
		{
			ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		// The frame is drawn after whichever flag was chosen, so it lies on top of it.
		ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY);
		batch.setColor(Color.WHITE);
	}
}
