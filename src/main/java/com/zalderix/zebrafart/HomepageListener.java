/*
 * Button handler that opens a fixed web page in the platform browser through Gdx.net, tagged with
 * a source parameter.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class HomepageListener extends ChangeListener {
	final StageScreen screen;

	HomepageListener(StageScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		Gdx.net.openURI("http://studio.example/?utm_source=zebra-fart");
	}
}
