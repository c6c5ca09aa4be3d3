/*
 * Hands out one fixed file, screenshot.png in the app's files folder, for any URI under its
 * authority: openFile ignores the path and the mode and always opens the file read-only, and
 * getType always answers PNG. query, insert, delete and update return null or 0.
 */
package com.belsatix.dbz.saiyan.superattack;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.jalnetor.utils.ScreenShotFactory;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the screenshot in the app's files folder, read-only, to the app that a share goes to.
 */
public class ScreenshotProvider extends ContentProvider {
	/**
	 * share builds its URIs from this constant, so they reach this provider only if it equals the
	 * authority the provider is declared with.
	 */
	public static final String AUTHORITY = "com.belsatix.dbz.saiyan.superattack.screenshot";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File screenshot = new File(getContext().getFilesDir(), ScreenShotFactory.FILE_NAME);
		return ParcelFileDescriptor.open(screenshot, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
