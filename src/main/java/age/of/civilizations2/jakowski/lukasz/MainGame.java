/*
 * The game's application: sets up CFG and the sample scenario, opens the start argument's screen,
 * then draws the view's menus, the tooltip under the mouse and the toast each frame.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class MainGame extends ApplicationAdapter {
	/**
	 * create passes this classpath path to CFG.setUp before openStartScreen runs, since the start
	 * screen's calls use CFG.menuManager and CFG.game.
	 */
	protected static final String SCENARIO = "game/scenario.json";
	private final String[] args;
	private SpriteBatch sb;
	private OrthographicCamera camera;

	protected MainGame(String[] args) {
		this.args = args;
	}

	@Override
	public void create() {
		// The screen size is stored before set-up; the camera spans it, and tooltips clamp
		// themselves to it.
		CFG.GAME_WIDTH = Gdx.graphics.getWidth();
		CFG.GAME_HEIGHT = Gdx.graphics.getHeight();
		CFG.setUp(SCENARIO);
		openStartScreen(args);
		sb = new SpriteBatch();
		camera = new OrthographicCamera();
		// The first argument flips the y axis so y grows downward, matching the screen coordinates
		// the input handler passes to the menus unchanged.
		camera.setToOrtho(true, CFG.GAME_WIDTH, CFG.GAME_HEIGHT);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// A press outside every menu returns false as not handled; drags, releases, moves
				// and keys always return true.
				return CFG.menuManager.onTouchDown(screenX, screenY);
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				CFG.menuManager.onTouchDragged(screenX, screenY);
				return true;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				CFG.menuManager.onTouchUp();
				return true;
			}

			@Override
			public boolean mouseMoved(int screenX, int screenY) {
				CFG.menuManager.onMouseMoved(screenX, screenY);
				return true;
			}

			@Override
			public boolean scrolled(float amountX, float amountY) {
				// Only the vertical amount is used, and the cast truncates toward zero, so a
				// smooth-scroll step of 0.5 becomes 0 and the menu scrolls by 0 pixels.
				return CFG.menuManager.onScrolled((int) amountY);
			}

			@Override
			public boolean keyDown(int keycode) {
				// Escape is the only key acted on, yet every key is reported as handled.
				if (keycode == Input.Keys.ESCAPE)
					CFG.menuManager.onBackPressed();
				return true;
			}
		});
	}

	/** A start argument opens one more screen, as the screens of the full game would. */
	protected static void openStartScreen(String[] args) {
		// With no argument, no extra screen opens.
		if (args.length == 0)
			return;
		// The second argument is the civilization or province id, -1 when absent; a non-numeric
		// value makes Integer.parseInt throw.
		int iID = args.length > 1 ? Integer.parseInt(args[1]) : -1;
		switch (args[0]) {
			case "DefensivePact":
				CFG.menuManager.rebuildInGame_DefensivePact(iID);
				break;

			case "NonAggressionPact":
				CFG.menuManager.rebuildInGame_NonAggressionPact(iID);
				break;

			case "MilitaryAccess_Give":
				CFG.menuManager.rebuildInGame_MilitaryAccess_Give(iID);
				break;

			case "ProclaimIndependence":
				CFG.menuManager.rebuildInGame_ProclaimIndependence(iID);
				break;

			case "ProvinceBuild":
				CFG.game.setActiveProvinceID(iID);
				CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
				break;

			case "View_Development":
				CFG.game.setActiveProvinceID(iID);
				CFG.menuManager.rebuildInGame_View_Development();
				break;

			case "View_GrowthRate":
				CFG.game.setActiveProvinceID(iID);
				CFG.menuManager.rebuildInGame_View_GrowthRate();
				break;

			case "Events":
				// The id is ignored here; switching view replaces the in-game menus with one
				// full-screen editor menu.
				CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
				break;

			default:
				// An unknown name throws inside create, so the application does not finish
				// starting.
				throw new IllegalArgumentException("Unknown start argument: " + args[0]);
		}
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.12f, 0.16f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		sb.setProjectionMatrix(camera.combined);
		sb.begin();
		// The menus and the hovered tooltip are drawn first, then the toast, so the toast lies on
		// top of both within the same batch.
		CFG.menuManager.draw(sb);
		CFG.toast.draw(sb);
		sb.end();
	}
}
