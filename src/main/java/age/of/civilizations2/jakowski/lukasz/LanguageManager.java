/*
 * The game's strings, from the language bundle in the resources; get(key, value) puts the value
 * into the string's {0}.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.MissingResourceException;

class LanguageManager {
	private final I18NBundle bundle;

	protected LanguageManager() {
		bundle = I18NBundle.createBundle(Gdx.files.classpath("game/Bundle"));
	}

	protected String get(String key) {
		try {
			return bundle.get(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	protected String get(String key, Object value) {
		try {
			return bundle.format(key, value);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
