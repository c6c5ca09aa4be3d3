/*
 * Saves the current frame under one fixed local name, which Android's share and ScreenshotProvider
 * read back.
 */
package com.jalnetor.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.util.zip.Deflater;

public class ScreenShotFactory {

	/**
	 * Local file the screenshot is written to; on Android that is the app's files folder.
	 */
	public static final String FILE_NAME = "screenshot.png";

	/**
	 * Reads the frame buffer and writes it, upright, as a PNG, replacing the last one.
	 */
	public static void saveScreenshot() {
		Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getBackBufferWidth(),
				Gdx.graphics.getBackBufferHeight());
		// The true flips the rows, since the frame buffer is read from the bottom row up.
		PixmapIO.writePNG(Gdx.files.local(FILE_NAME), pixmap, Deflater.DEFAULT_COMPRESSION, true);
		pixmap.dispose();
	}
}
