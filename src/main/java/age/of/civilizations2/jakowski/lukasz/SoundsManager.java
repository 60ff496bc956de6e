/*
 * The game's sounds by id. The sound files are missing, so playing one is left to libGDX's audio,
 * which stays silent where no file or no device is there.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

class SoundsManager {
	protected static final int SOUND_CLICK = 0;
	protected static final int SOUND_CLICK2 = 1;
	protected static final int SOUND_CLICK3 = 2;
	protected static final int SOUND_WAR = 3;
	protected static final int SOUND_SEND = 4;
	private static final String[] FILES = {"click.ogg", "click2.ogg", "click3.ogg", "war.ogg", "send.ogg"};
	private static final Sound[] lSounds = new Sound[FILES.length];

	protected static void loadSounds() {
		for (int i = 0; i < FILES.length; i++) {
			if (Gdx.audio != null && Gdx.files.internal("sounds/" + FILES[i]).exists())
				lSounds[i] = Gdx.audio.newSound(Gdx.files.internal("sounds/" + FILES[i]));
		}
	}

	protected static int getSend() {
		return SOUND_SEND;
	}

	protected static void playSound(int iID) {
		if (iID >= 0 && iID < lSounds.length && lSounds[iID] != null)
			lSounds[iID].play();
	}
}
