package com.zalderix.zebrafart.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zalderix.zebrafart.MainGame;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The installer's package name picks the store that the review and more-apps links open.
		String installer = getPackageManager().getInstallerPackageName(getPackageName());
		initialize(new MainGame(installer, new LogNavigator()), new AndroidApplicationConfiguration());
	}
}
