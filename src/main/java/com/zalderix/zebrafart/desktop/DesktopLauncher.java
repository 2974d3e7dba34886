package com.zalderix.zebrafart.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.zalderix.zebrafart.MainGame;

import java.util.ResourceBundle;

public class DesktopLauncher {
	public static void main(String[] args) {
		// Translator decodes the bundle text again as UTF-8 on the desktop, so the bundles are read
		// as ISO-8859-1; this must be set before the first bundle loads.
		System.setProperty("java.util.PropertyResourceBundle.encoding", "ISO-8859-1");

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(ResourceBundle.getBundle("dict").getString("app_name"));
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new MainGame(), config);
	}
}
