package com.zalderix.zebrafart.android;

import com.badlogic.gdx.Gdx;
import com.zalderix.zebrafart.Navigator;

/**
 * Stand-in for the analytics service that received the screen views: it writes each path to the
 * application's log.
 */
class LogNavigator implements Navigator {
	@Override
	public void navigate(String path) {
		Gdx.app.log("Navigator", path);
	}
}
