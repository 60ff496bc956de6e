/*
 * Base class for these tests. bootGdx starts a single headless libGDX application for the JVM,
 * with GL mocked. loadScenario resets the static player and view settings and then rebuilds the
 * scenario, so every test starts from the same state.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.Mockito;

/** Boots libGDX headless with a mocked GL and loads the sample scenario afresh for each test. */
public abstract class GameTestBase {

	@BeforeClass
	public static void bootGdx() {
		// Skipped once Gdx.app exists, so several test classes in one JVM share one application.
		if (Gdx.app == null) {
			new HeadlessApplication(new ApplicationAdapter() {
			}, new HeadlessApplicationConfiguration());
			// GL calls go to a Mockito mock, so drawing code runs without a graphics context.
			Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class);
		}
	}

	@Before
	public void loadScenario() {
		// These statics outlive a test, so they are reset before setUp reads them.
		CFG.PLAYER_TURNID = 0;
		CFG.FOG_OF_WAR = 2;
		CFG.SPECTATOR_MODE = false;
		CFG.setUp(MainGame.SCENARIO);
	}

	protected static Civilization player() {
		return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
	}
}
