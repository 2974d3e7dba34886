/*
 * Handles the language buttons on the settings screen. The checked button's label, lowercased,
 * becomes the stored language, which is saved, applied to the strings, and then shown by
 * rebuilding the whole screen.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class LanguageListener extends ChangeListener {
	final SettingsScreen screen;

	LanguageListener(SettingsScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		TextButton checked = (TextButton) screen.languageGroup.getChecked();
		TextButton button = (TextButton) actor;
		// only react to the button that became checked
		if (checked == null || !button.equals(checked)) return;
		// For example the "ES" button stores "es", one of the codes SettingsScreen checks when
		// marking the current language.
		screen.game.getPrefs().setLanguage(checked.getLabel().getText().toString().toLowerCase());
		screen.game.getPrefs().save();
		screen.game.getStrings().setLanguage(screen.game.getPrefs().getLanguage());
		screen.buildUi();
	}
}
