/*
 * Starts play by disposing the current menu stage and then switching the game to a new FartScreen.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class PlayListener extends ChangeListener {
	final StageScreen screen;

	PlayListener(StageScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.stage.dispose();
		screen.game.setScreen(new FartScreen(screen.game));
	}
}
