/*
 * Each test calls one launcher method and takes the intent Robolectric recorded as started, then
 * follows it: the credit activity is built to read its text, the store URI is compared, and the
 * shared URI is opened to read the bytes back.
 */
package com.belsatix.dbz.saiyan.superattack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetor.utils.ScreenShotFactory;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone's side of the game's calls. onCreate needs a GL surface, so the launcher is built
 * without being created, and its methods are called as the game calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	/**
	 * A field initialiser, so each test gets its own launcher, and onCreate never runs.
	 */
	AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).get();

	Intent started() {
		// Takes the oldest started intent not yet taken, or null if nothing was started.
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void creditOpensTheCreditsScreen() {
		launcher.showCredit();
		Intent intent = started();
		assertEquals(CreditActivity.class.getName(), intent.getComponent().getClassName());
		CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, intent).setup().get();
		ViewGroup content = credit.findViewById(android.R.id.content);
		assertEquals(credit.getString(R.string.credits), ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		launcher.rate();
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.belsatix.dbz.saiyan.superattack", intent.getDataString());
	}

	@Test
	public void shareSendsTheSavedScreenshotAsAnImage() throws Exception {
		byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
		// Any bytes serve, since only their round trip is compared; writing the file directly
		// skips the GL frame buffer that saveScreenshot reads.
		Files.write(new File(launcher.getFilesDir(), ScreenShotFactory.FILE_NAME).toPath(), png);
		launcher.share();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// Opening through the content resolver makes the bytes come back through
		// ScreenshotProvider, as they would for the receiving app.
		try (InputStream in = launcher.getContentResolver().openInputStream(stream)) {
			assertArrayEquals(png, in.readAllBytes());
		}
	}
}
