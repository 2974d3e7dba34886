/*
 * Button handler that passes a change event on to the owning screen's onBackPressed, so each
 * screen decides what back does.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class BackListener extends ChangeListener {
	final StageScreen screen;

	BackListener(StageScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.onBackPressed();
	}
}
