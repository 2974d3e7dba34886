/*
 * Keeps in-memory copies of four settings read from a Preferences store at construction, each with
 * a default when the key is absent. Changes stay in the fields until save writes all four back
 * under the same keys and flushes them.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Preferences;
import java.util.Locale;

public class GamePreferences {
	private Preferences prefs;
	private int gamesPlayed;
	private int highScore;
	private boolean soundOn;
	private String language;

	public GamePreferences(Preferences prefs) {
		this.prefs = prefs;
		this.gamesPlayed = this.prefs.getInteger("pref_games_played", 0);
		this.highScore = this.prefs.getInteger("pref_highscore", 0);
		this.soundOn = this.prefs.getBoolean("pref_is_sound_on", true);
		// default to the system language code without region
		this.language = this.prefs.getString("pref_lang", Locale.getDefault().toString().replaceAll("_.*", ""));
	}

	/**
	 * Writes every field, not only changed ones, and flush makes them persist; a language set
	 * through setLanguage is lost on restart unless save is called.
	 */
	public void save() {
		this.prefs.putInteger("pref_games_played", gamesPlayed);
		this.prefs.putInteger("pref_highscore", highScore);
		this.prefs.putBoolean("pref_is_sound_on", soundOn);
		this.prefs.putString("pref_lang", language);
		this.prefs.flush();
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
