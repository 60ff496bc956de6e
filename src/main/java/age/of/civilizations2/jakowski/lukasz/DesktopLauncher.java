/*
 * Starts the game in a desktop window; the program arguments name a screen to open at start.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Strategy");
		config.setWindowedMode(CFG.GAME_WIDTH, CFG.GAME_HEIGHT);
		config.setResizable(false);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainGame(args), config);
	}
}
