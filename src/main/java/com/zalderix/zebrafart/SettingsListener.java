/*
 * Button handler that switches the game to a newly built SettingsScreen; the current stage is not
 * disposed here.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class SettingsListener extends ChangeListener {
	final StageScreen screen;

	SettingsListener(StageScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.game.setScreen(new SettingsScreen(screen.game));
	}
}
