package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

class ReviewListener extends ChangeListener {
	final StageScreen screen;

	ReviewListener(StageScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// The store id is this package name plus ".android", giving
		// "com.zalderix.zebrafart.android".
		String id = getClass().getPackage().getName() + ".android";
		System.out.println("https://play.google.com/store/apps/details?id=" + id);
		// Same store branching as the more-apps button; an unknown or null installer opens the website.
		if ("com.amazon.venezia".equals(screen.game.installer)) {
			Gdx.net.openURI("http://www.amazon.com/gp/mas/dl/android?p=" + id);
		} else if ("com.android.vending".equals(screen.game.installer)) {
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + id);
		} else {
			Gdx.net.openURI("http://studio.example/?utm_source=zebra-fart-review");
		}
	}
}
