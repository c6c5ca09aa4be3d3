/*
 * Keeps the game's saved progress in a libGDX Preferences store: a high score, a ball count, and
 * an unlocked flag per character, keyed by its id as a string. The constructor seeds any missing
 * key with a default, and each setter flushes so changes are written at once.
 */
package com.jalnetor.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class ControllGameInfo {

	public Preferences prefs;

	public ControllGameInfo() {
		super();
		prefs = Gdx.app.getPreferences("SupperAttack"); // mo file Preferences "SupperAttack" luu thong tin game
		if (!prefs.contains("highScore")) { // neu chua co gia tri highScore
			prefs.putInteger("highScore", 0); // them 1 gia tri interger vao file
		}
		if (!prefs.contains("ball")) {
			prefs.putInteger("ball", 0);
			prefs.flush();
		}
		// Character ids 1 to 7 are stored under keys "1" to "7". Only character 1 starts unlocked,
		// and values already saved are left untouched.
		if (!prefs.contains("" + 1)) {
			prefs.putBoolean("" + 1, true);
			prefs.flush();
		}
		if (!prefs.contains("" + 2)) {
			prefs.putBoolean("" + 2, false);
			prefs.flush();
		}
		if (!prefs.contains("" + 3)) {
			prefs.putBoolean("" + 3, false);
			prefs.flush();
		}
		if (!prefs.contains("" + 4)) {
			prefs.putBoolean("" + 4, false);
			prefs.flush();
		}
		if (!prefs.contains("" + 5)) {
			prefs.putBoolean("" + 5, false);
			prefs.flush();
		}
		if (!prefs.contains("" + 6)) {
			prefs.putBoolean("" + 6, false);
			prefs.flush();
		}
		if (!prefs.contains("" + 7)) {
			prefs.putBoolean("" + 7, false);
			prefs.flush();
		}

	}

	public int getHiScore() {
		return prefs.getInteger("highScore");
	}

	public void setHighScore(int hiScore) {
		prefs.putInteger("highScore", hiScore);
		prefs.flush();

	}

	public int getBall() {
		return prefs.getInteger("ball");
	}

	public void setBall(int ball) {
		prefs.putInteger("ball", ball);
		prefs.flush();

	}

	public void addBall(int numBall) {
		int currBall = getBall();
		setBall(currBall + numBall);
	}

	public void setUnlock(int charId) {
		prefs.putBoolean("" + charId, true);
		prefs.flush();

	}

	/**
	 * Spends balls to unlock a character. With 5 balls and a cost of 3, the count drops to 2 and
	 * it returns true. With a cost of 6, nothing changes and it returns false.
	 */
	public boolean unlock(int numBallToUnlock, int charId) {
		if (numBallToUnlock <= getBall()) {
			addBall(-numBallToUnlock);
			setUnlock(charId);
			return true;
		}
		return false;
	}

	public boolean isUnlocked(int charId) {
		return prefs.getBoolean("" + charId);
	}
}
