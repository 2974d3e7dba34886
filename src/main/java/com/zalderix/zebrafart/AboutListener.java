/*
 * Button handler that switches the game to a newly built AboutScreen, passing on the game object
 * held by the screen that owns the button.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class AboutListener extends ChangeListener {
	final StageScreen screen;

	AboutListener(StageScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.game.setScreen(new AboutScreen(screen.game));
	}
}
