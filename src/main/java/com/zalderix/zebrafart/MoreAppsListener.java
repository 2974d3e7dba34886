/*
 * Opens a listing of the developer's apps in the store matching the installer package id the game
 * recorded.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class MoreAppsListener extends ChangeListener {
	final StageScreen screen;

	MoreAppsListener(StageScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// link to the store the app was installed from
		if ("com.amazon.venezia".equals(screen.game.installer)) {
			Gdx.net.openURI("http://www.amazon.com/gp/mas/dl/android?s=Example+Developer");
		} else if ("com.android.vending".equals(screen.game.installer)) {
			Gdx.net.openURI("https://play.google.com/store/search?q=pub:Example+Developer");
		} else {
			// Reached for any other installer id, including null, because equals is called on the
			// literal; the fallback is the studio web page.
			Gdx.net.openURI("http://studio.example/?utm_source=zebra-fart-more-apps");
		}
	}
}
