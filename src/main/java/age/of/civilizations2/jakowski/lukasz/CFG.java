/*
 * The game's shared settings and services: sizes, colours, the font, and the managers and game
 * state that every menu and element reaches through these statics. setUp fills them at start.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

/**
 * All state is static; fontMain, glyphLayout and the managers stay null until setUp runs, while
 * map, oR and diplomacyColors_GameData exist from class loading.
 */
class CFG {
	protected static int GAME_WIDTH = 1280;
	protected static int GAME_HEIGHT = 720;
	protected static float GUI_SCALE = 1.0f;
	protected static int PADDING = 8;
	protected static int BUTTON_HEIGHT = 48;
	protected static int BUTTON_WIDTH = 180;
	protected static int TEXT_HEIGHT = 14;
	protected static int CIV_FLAG_WIDTH = 27;
	protected static int CIV_FLAG_HEIGHT = 18;
	protected static int CIV_INFO_MENU_WIDTH = 260;

	/**
	 * Gates exceptionStack: with false, exceptions are not printed.
	 */
	protected static boolean LOGS = true;
	protected static boolean SPECTATOR_MODE = false;
	protected static boolean LANDSCAPE = true;
	// 2: the player sees only the provinces he has met.
	protected static int FOG_OF_WAR = 2;
	protected static int PLAYER_TURNID = 0;

	protected static final Color COLOR_BUTTON_GAME_TEXT_ACTIVE = new Color(0.96f, 0.82f, 0.45f, 1f);
	protected static final Color COLOR_CREATE_NEW_GAME_BOX_PLAYERS = new Color(0.55f, 0.45f, 0.25f, 1f);
	protected static final Color COLOR_FLAG_FRAME = new Color(0.82f, 0.7f, 0.4f, 1f);
	protected static final Color COLOR_GRADIENT_DARK_BLUE = new Color(0.05f, 0.07f, 0.2f, 1f);
	protected static final Color COLOR_INGAME_GOLD = new Color(0.95f, 0.8f, 0.2f, 1f);
	protected static final Color COLOR_NEW_GAME_EDGE_LINE = new Color(0.45f, 0.35f, 0.2f, 1f);
	protected static final Color COLOR_SLIDER_BORDER = new Color(0.3f, 0.3f, 0.3f, 1f);
	protected static final Color COLOR_TEXT_CIV_NAME_ACTIVE = new Color(1f, 0.9f, 0.6f, 1f);
	protected static final Color COLOR_TEXT_CIV_NAME_HOVERED = new Color(0.9f, 0.9f, 0.9f, 1f);
	protected static final Color COLOR_TEXT_MODIFIER_NEGATIVE2 = new Color(0.9f, 0.3f, 0.3f, 1f);
	protected static final Color COLOR_TEXT_MODIFIER_NEUTRAL = new Color(0.75f, 0.75f, 0.75f, 1f);
	protected static final Color COLOR_TEXT_MODIFIER_NEUTRAL2 = new Color(0.9f, 0.85f, 0.6f, 1f);
	protected static final Color COLOR_TEXT_MODIFIER_POSITIVE = new Color(0.4f, 0.85f, 0.4f, 1f);
	protected static final Color COLOR_TEXT_NUM_OF_PROVINCES = new Color(0.85f, 0.85f, 0.95f, 1f);
	protected static final Color COLOR_TEXT_OPTIONS_NS = new Color(0.85f, 0.85f, 0.85f, 1f);
	protected static final Color COLOR_TEXT_OPTIONS_NS_ACTIVE = new Color(1f, 0.95f, 0.7f, 1f);
	protected static final Color COLOR_TEXT_OPTIONS_NS_HOVER = new Color(1f, 1f, 1f, 1f);

	/**
	 * glyphLayout is shared, and every setText overwrites its width, so callers read the width
	 * right after measuring.
	 */
	protected static BitmapFont fontMain;
	protected static GlyphLayout glyphLayout;
	/**
	 * One Random for the whole game; an AI_Build constructor reseeds it, so every later draw from
	 * anywhere follows that seed.
	 */
	protected static Random oR = new Random();
	protected static DiplomacyColors_GameData diplomacyColors_GameData = new DiplomacyColors_GameData();

	protected static LanguageManager langManager;
	protected static Toast toast;
	protected static Game game;
	protected static Game_Action gameAction;
	protected static MenuManager menuManager;
	protected static EventsManager eventsManager;
	protected static Map map = new Map();

	/** Loads the font, images, language and sounds, then the sample scenario and the menus. */
	protected static void setUp(String sScenario) {
		// The true argument flips the font for a y-down screen, matching the y-minus-height
		// offsets the buttons use when drawing.
		fontMain = new BitmapFont(true);
		glyphLayout = new GlyphLayout();
		// The 14 set above holds only until setUp; from here TEXT_HEIGHT is the font's cap height.
		TEXT_HEIGHT = (int) fontMain.getCapHeight();
		ImageManager.loadImages();
		langManager = new LanguageManager();
		SoundsManager.loadSounds();
		toast = new Toast();
		eventsManager = new EventsManager();
		gameAction = new Game_Action();
		// Game.load runs after the language, images, sounds and other managers exist, and the menu
		// manager is created last, when game is already set.
		game = Game.load(sScenario);
		menuManager = new MenuManager();
	}

	/** The civilization that the open diplomacy dialog is about. */
	protected static int iActiveCivInfo = 1;

	protected static int getActiveCivInfo() {
		return iActiveCivInfo;
	}

	protected static int getActiveCivInfo_BasedOnActiveProvinceID(int iProvinceID) {
		// A negative ID, such as -1, means no province is selected and falls back to the open
		// diplomacy dialog's civilization; otherwise it is the province's owner.
		return iProvinceID >= 0 ? game.getProvince(iProvinceID).getCivID() : getActiveCivInfo();
	}

	protected static void setRender_3(boolean bRender) {
		map.setRender(bRender);
	}

	protected static boolean isAndroid() {
		// Always false in this build.
		return false;
	}

	protected static void exceptionStack(Throwable ex) {
		if (LOGS)
			ex.printStackTrace();
	}

	protected static void drawText(SpriteBatch sb, String sText, int nPosX, int nPosY, Color color) {
		// The font colour is set for this one draw and restored to white, so the next draw is not
		// tinted.
		fontMain.setColor(color);
		fontMain.draw(sb, sText, nPosX, nPosY);
		fontMain.setColor(Color.WHITE);
	}

	protected static void drawTextWithShadow(SpriteBatch sb, String sText, int nPosX, int nPosY, Color color) {
		// The shadow is the same text in 80% black, one pixel right and down, drawn first so the
		// coloured text covers it.
		drawText(sb, sText, nPosX + 1, nPosY + 1, new Color(0, 0, 0, 0.8f));
		drawText(sb, sText, nPosX, nPosY, color);
	}
}
