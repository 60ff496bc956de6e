/*
 * Draws one row of a diplomacy list that pairs two civilizations at war, then shows the war's
 * hover details and opens its details menu when clicked. The constructor stores each civilization
 * ID, negated when the current player has not met that civilization. draw, buildElementHover and
 * actionElement all read that sign: a non-negative ID shows the real flag, name and colour, and a
 * negative one shows a placeholder and "Undiscovered". actionElement uses Math.abs to get the real
 * IDs back before it looks up the war. setCurrent picks between two background styles.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Text_Outliner_DiploInfo_War
    extends Text {

  protected static final float FONT_SCALE = 0.7f;

  /**
   * True only after setCurrent received 0. It gives that row a more opaque background with
   * highlighted top and bottom edges.
   */
  private boolean bFirstRow = false;

  /**
   * Turn the entry refers to. buildElementHover shows it as a calendar date and as a raw turn
   * number.
   */
  protected int iTurnID;

  /**
   * Civilization ID, negated in the constructor when the current player has not met that
   * civilization, so the sign doubles as a visibility flag.
   */
  private int iCivLeft;

  private int iCivRight;

  /**
   * Paints the background strips, then the war icon, then two overlapping flags, each followed by
   * its frame. Every background strip is shifted up by the height of line_32_off1 so the fills and
   * edge lines stay aligned.
   */
  protected void draw(SpriteBatch batch, final int offsetX, final int offsetY, final boolean isSelected, final boolean isHovered) {
    // In the first-row style, edge lines in COLOR_CREATE_NEW_GAME_BOX_PLAYERS sit on the outer
    // pixels and dark lines sit one pixel inside them. The other style draws only dark outer
    // lines.
    if (bFirstRow) {
      if (!isSelected && !getIsHovered()) {
        batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.9f));
      }
      else {
        batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.8f));
      }
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), getHeight(), true, false);
      batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.35f));
      // The black overlay covers only the right half (x starts at width minus width/2), which
      // darkens the side where the icon and flags sit.
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth() / 2, getHeight(), true, false);
      batch.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
      batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 2 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
      batch.setColor(Color.WHITE);
    }
    else {
      if (!isSelected && !getIsHovered()) {
        batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.75f));
      }
      else {
        batch.setColor(new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, 0.65f));
      }
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), getHeight(), true, false);
      batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.35f));
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + getWidth() - getWidth() / 2 + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth() / 2, getHeight(), true, false);
      batch.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
      ImageManager.getImage(Images.slider_gradient).draw(batch, getPosX() + offsetX, getPosY() + getHeight() - 1 - ImageManager.getImage(Images.line_32_off1).getHeight() + offsetY, getWidth(), 1, true, false);
      batch.setColor(Color.WHITE);
    }
    // The selected and hovered states draw the war icon slightly transparent, while the idle state
    // draws it fully opaque.
    if (isSelected) {
      batch.setColor(new Color(1.0f, 1.0f, 1.0f, 0.7f));
    }
    else if (getIsHovered()) {
      batch.setColor(new Color(1.0f, 1.0f, 1.0f, 0.775f));
    }
    else {
      batch.setColor(Color.WHITE);
    }
    // The icon is centred on the row's right edge, so half of it extends past the row width.
    ImageManager.getImage(getImage()).draw(batch, getPosX() + getWidth() - ImageManager.getImage(getImage()).getWidth() / 2 + offsetX, getPosY() + getHeight() / 2 - ImageManager.getImage(getImage()).getHeight() / 2 + offsetY);
    batch.setColor(Color.WHITE);
    // The right civilization's flag sits a further three quarters of a flag width to the left of
    // the left civilization's flag. Example: with row x 0, width 200, icon width 32, flag width 24
    // and padding 4, the left flag starts at 200-24-16-4 = 156 and the right flag at 156-18 = 138,
    // so they overlap by 6 pixels.
    if (iCivRight >= 0) {
      CFG.game.getCiv(iCivRight).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + offsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivRight).getFlag().getHeight() + offsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
    }
    else {
      ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + offsetX, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
    }
    ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING - CFG.CIV_FLAG_WIDTH * 3 / 4 + offsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY);
    // The left flag is drawn after the right flag and its frame, so it covers the overlapping
    // strip.
    if (iCivLeft >= 0) {
      CFG.game.getCiv(iCivLeft).getFlag().draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(iCivLeft).getFlag().getHeight() + offsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
    }
    else {
      ImageManager.getImage(Images.randomCivilizationFlag).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX, getPosY() - ImageManager.getImage(Images.randomCivilizationFlag).getHeight() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
    }
    ImageManager.getImage(Images.flag_rect).draw(batch, getPosX() + getWidth() - CFG.CIV_FLAG_WIDTH - ImageManager.getImage(Images.diplo_war).getWidth() / 2 - CFG.PADDING + offsetX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + offsetY);
    batch.setColor(Color.WHITE);
  }

  /**
   * Shows a toast naming both sides, then toggles the war details menu. If that war is already
   * shown and the menu is visible, the menu is hidden; otherwise WAR_ID is set and the menu is
   * rebuilt.
   */
  protected void actionElement(final int iActionData) {
    CFG.toast.setInView((iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")) + " vs " + (iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
    // Math.abs undoes the "not met" negation so the lookup always uses the real IDs. A negative
    // result means no war was found, and then nothing beyond the toast happens.
    final int iWarID = CFG.game.getWarID(Math.abs(iCivLeft), Math.abs(iCivRight));
    if (iWarID >= 0) {
      if (iWarID == Menu_InGame_WarDetails.WAR_ID && CFG.menuManager.getVisibleInGame_WarDetails()) {
        CFG.menuManager.setVisibleInGame_WarDetails(false);
      }
      else {
        Menu_InGame_WarDetails.WAR_ID = iWarID;
        CFG.menuManager.rebuildInGame_WarDetails();
      }
    }
  }

  /**
   * Builds four hover lines. The first mirrors itself around the rivals icon: colour swatch, flag,
   * name | name, flag, swatch. The second shows "War" with its icon, the third is a spacer, and
   * the fourth shows the date with the turn number.
   */
  protected void buildElementHover() {
    final List<MenuElement_Hover_v2_Element2> elements = new ArrayList<MenuElement_Hover_v2_Element2>();
    final List<MenuElement_Hover_v2_Element_Type> lineElements = new ArrayList<MenuElement_Hover_v2_Element_Type>();
    // An unmet civilization gets a black swatch, so its real map colour stays hidden.
    final Color color1 = iCivLeft >= 0 ? new Color(CFG.game.getCiv(iCivLeft).getR() / 255f, CFG.game.getCiv(iCivLeft).getG() / 255f, CFG.game.getCiv(iCivLeft).getB() / 255f, 1f) : new Color(0f, 0f, 0f, 1f);
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Color(color1, 0, 0));
    // The flag element receives the signed ID, so unmet civilizations keep their negative value
    // here too.
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivLeft, 0, CFG.PADDING));
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Text(iCivLeft >= 0 ? CFG.game.getCiv(iCivLeft).getCivName() : CFG.langManager.get("Undiscovered")));
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_rivals, CFG.PADDING, CFG.PADDING));
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Text(iCivRight >= 0 ? CFG.game.getCiv(iCivRight).getCivName() : CFG.langManager.get("Undiscovered")));
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Flag(iCivRight, CFG.PADDING, 0));
    final Color color2 = iCivRight >= 0 ? new Color(CFG.game.getCiv(iCivRight).getR() / 255f, CFG.game.getCiv(iCivRight).getG() / 255f, CFG.game.getCiv(iCivRight).getB() / 255f, 1f) : new Color(0f, 0f, 0f, 1f);
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Color(color2, 0, 0));
    elements.add(new MenuElement_Hover_v2_Element2(lineElements));
    // The list is reused for every line and cleared after each line is added, so each line starts
    // empty.
    lineElements.clear();
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("War"), CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_war, CFG.PADDING, 0));
    elements.add(new MenuElement_Hover_v2_Element2(lineElements));
    lineElements.clear();
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Space());
    elements.add(new MenuElement_Hover_v2_Element2(lineElements));
    lineElements.clear();
    final String sDate = Game_Calendar.getDate_ByTurnID(iTurnID);
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Text(sDate + " "));
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Text("[" + CFG.langManager.get("Turn") + ": " + iTurnID + "]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));
    lineElements.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
    elements.add(new MenuElement_Hover_v2_Element2(lineElements));
    lineElements.clear();
    menuElementHover = new MenuElement_Hover_v2(elements);
  }

  /**
   * The text passed to the superclass is empty; all visible content comes from draw. The last
   * super argument is the flag height plus padding on both sides.
   */
  protected Text_Outliner_DiploInfo_War(final int iCivLeft, final int iCivRight, final int iTurnID, final int posX, final int posY, final int width) {
    super("", CFG.PADDING * 2, posX, posY, width, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2);
    // The check runs against the player whose turn it currently is, so the hidden or shown state
    // is fixed when the row is built.
    this.iCivLeft = !CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivLeft) ? -iCivLeft : iCivLeft;
    this.iCivRight = !CFG.game.getPlayer(CFG.PLAYER_TURNID).getMetCivilization(iCivRight) ? -iCivRight : iCivRight;
    this.iTurnID = iTurnID;
  }

  protected final int getImage() {
    return Images.diplo_war;
  }

  /**
   * Only index 0 turns on the first-row background; any other value clears it.
   */
  protected void setCurrent(final int i) {
    bFirstRow = i == 0;
  }

  /**
   * An active state takes priority, then hover on a clickable row; a row that cannot be clicked
   * falls back to a fixed translucent grey.
   */
  protected Color getColor(final boolean isActive) {
    return isActive ? CFG.COLOR_TEXT_OPTIONS_NS_ACTIVE : getClickable() ? (getIsHovered() ? CFG.COLOR_TEXT_OPTIONS_NS_HOVER : CFG.COLOR_TEXT_OPTIONS_NS) : new Color(0.78f, 0.78f, 0.78f, 0.7f);
  }

  /**
   * Supplies the war sound for this element.
   */
  protected int getSFX() {
    return SoundsManager.SOUND_WAR;
  }

}
