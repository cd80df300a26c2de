package com.xhrj.meowminner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.util.Locale;

import xmc.ui.ApplicationGame;

/**
 * Desktop start of the game: one activity, handed to the game singleton, and a portrait window in
 * the 2:3 ratio of the virtual 640x960.
 */
public class MainActivity {

	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "meow_mine";
		config.width = 480;
		config.height = 720;
		config.forceExit = false;
		new LwjglApplication(Start(Locale.getDefault()), config);
	}

	/**
	 * Sets the activity and the language of the locale on the game and returns it.
	 */
	public static ApplicationGame Start(Locale locale) {
		ApplicationGame game = ApplicationGame.getInitialize();
		game.setActivity(new MainActivity());
		game.setLanguageID(getLanguageID(locale));
		return game;
	}

	/**
	 * Chinese of Taiwan or Hong Kong: 3; other Chinese: 0; Japanese: 2; anything else: 1.
	 */
	public static int getLanguageID(Locale locale) {
		if ("zh".equals(locale.getLanguage())) {
			String country = locale.getCountry();
			return "TW".equals(country) || "HK".equals(country) ? 3 : 0;
		}
		return "ja".equals(locale.getLanguage()) ? 2 : 1;
	}

	/**
	 * Whether external storage, where the saves go, can be used.
	 */
	public boolean getSDCardBool() {
		return Gdx.files.isExternalStorageAvailable();
	}
}
