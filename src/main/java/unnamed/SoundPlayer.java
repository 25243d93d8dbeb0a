/*
 * Call load before play: load makes a tone generator at volume 80 on the music stream, and if that
 * throws, play does nothing. Each play is a 200 ms beep.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** The short sound of a shake. */
public class SoundPlayer {
	private final Context context;
	private ToneGenerator tone;

	public SoundPlayer(Context context) {
		this.context = context;
	}

	public void load() {
		try {
			tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
		} catch (RuntimeException e) {
			tone = null;
		}
	}

	public void play() {
		if (tone != null) {
			tone.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
		}
	}
}
