/*
 * Hosts the game on Android and answers its calls to the phone by starting other activities. share
 * only points at a file: the content URI is built from ScreenshotProvider's authority and
 * ScreenShotFactory's file name, so it sends an image only if saveScreenshot wrote one first, and
 * the receiving app reads it through the provider.
 */
package com.belsatix.dbz.saiyan.superattack;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.interfaces.AndroidInterface;
import com.jalnetor.utils.ScreenShotFactory;

public class AndroidLauncher extends AndroidApplication implements AndroidInterface {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new JalneTorGame(this), new AndroidApplicationConfiguration());
	}

	/**
	 * Sends the screenshot that ScreenShotFactory saved, through ScreenshotProvider.
	 */
	@Override
	public void share() {
		Uri screenshot = Uri.parse("content://" + ScreenshotProvider.AUTHORITY + "/" + ScreenShotFactory.FILE_NAME);
		// The read grant added here lets the chosen app open this URI without holding any
		// permission on the provider itself.
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, screenshot)
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(send, null));
	}

	@Override
	public void rate() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	@Override
	public void showCredit() {
		startActivity(new Intent(this, CreditActivity.class));
	}

	/**
	 * Ad stand-in: no ad network can be had here, so the request is only logged.
	 */
	@Override
	public void showFullAds() {
		Log.i("AndroidLauncher", "full-screen ad asked for");
	}
}
