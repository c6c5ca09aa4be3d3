/*
 * Runs the game in a window; share only prints the screenshot's path, whether or not the file
 * exists.
 */
package com.jalnetor.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.interfaces.AndroidInterface;
import com.jalnetor.utils.ScreenShotFactory;

/**
 * Stand-in for the phone: opens the real game in a 320x480 desktop window and answers each
 * AndroidInterface call by printing it.
 */
public class DesktopLauncher implements AndroidInterface {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Beam Attack");
		config.setWindowedMode(320, 480);
		new Lwjgl3Application(new JalneTorGame(new DesktopLauncher()), config);
	}

	@Override
	public void share() {
		System.out.println("share: " + Gdx.files.local(ScreenShotFactory.FILE_NAME).file().getAbsolutePath());
	}

	@Override
	public void rate() {
		System.out.println("rate");
	}

	@Override
	public void showCredit() {
		System.out.println("showCredit");
	}

	@Override
	public void showFullAds() {
		System.out.println("showFullAds");
	}
}
