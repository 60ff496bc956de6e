/*
 * The inbox of the in-game view: one row per notice in the current player's message box, showing
 * the notice's background, its icon, the sender's flag and name. A row's hover is the notice's
 * tooltip; a click hands the row's index to the notice's onAction.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Messages extends SliderMenu {
	protected static final int WIDTH = 300;
	protected static final int POS_Y = 400;
	protected static final int ROW_HEIGHT = 32;

	protected Menu_InGame_Messages() {
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		MessageBox messageBox = getMessageBox();
		int iTextPos = CFG.PADDING * 3 + ImageManager.PLACEHOLDER_SIZE + CFG.CIV_FLAG_WIDTH;
		for (int i = 0; i < messageBox.getMessagesSize(); i++) {
			final Message message = messageBox.getMessage(i);
			lMenuElements.add(new Button(CFG.game.getCiv(message.iFromCivID).getCivName(), iTextPos, 0, i * ROW_HEIGHT, WIDTH, ROW_HEIGHT, true) {
				@Override
				protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean isActive, boolean isHovered) {
					Image bg = ImageManager.getImage(message.getBGImageID());
					sb.setColor(getBGColor(message.getBGImageID(), getIsHovered()));
					bg.draw(sb, getPosX() + iTranslateX, getPosY() + iTranslateY - bg.getHeight(), getWidth(), getHeight() - 1);
					sb.setColor(Color.WHITE);
					Image icon = ImageManager.getImage(message.getImageID());
					icon.draw(sb, getPosX() + CFG.PADDING + iTranslateX, getPosY() + getHeight() / 2 - icon.getHeight() / 2 - icon.getHeight() + iTranslateY);
					Image flag = CFG.game.getCiv(message.iFromCivID).getFlag();
					flag.draw(sb, getPosX() + CFG.PADDING * 2 + icon.getWidth() + iTranslateX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - flag.getHeight() + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
					drawText(sb, iTranslateX, iTranslateY, isActive);
				}

				@Override
				protected void buildElementHover() {
					menuElementHover = message.getHover();
				}
			});
		}
		initMenu(new SliderMenuTitle("", 0, false, false), CFG.GAME_WIDTH - WIDTH, POS_Y, WIDTH, CFG.GAME_HEIGHT - 10 - POS_Y, lMenuElements, true, false);
	}

	protected static MessageBox getMessageBox() {
		return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox;
	}

	/** The blank background art tinted by its kind: neutral, good or bad news. */
	private static Color getBGColor(int iBGImageID, boolean isHovered) {
		float fAlpha = isHovered ? 0.95f : 0.75f;
		if (iBGImageID == Images.messages_g)
			return new Color(0.1f, 0.3f, 0.1f, fAlpha);
		if (iBGImageID == Images.messages_r)
			return new Color(0.35f, 0.08f, 0.08f, fAlpha);
		return new Color(CFG.COLOR_GRADIENT_DARK_BLUE.r, CFG.COLOR_GRADIENT_DARK_BLUE.g, CFG.COLOR_GRADIENT_DARK_BLUE.b, fAlpha);
	}

	@Override
	protected void actionElement(int iID) {
		getMessageBox().getMessage(iID).onAction(iID);
	}
}
