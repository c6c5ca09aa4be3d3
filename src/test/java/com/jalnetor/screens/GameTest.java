/*
 * Plays the game through taps and keys at design coordinates and reads screen state back on the
 * game's thread. Each test clears saved progress and starts a new game, so balls, unlocks and the
 * best score begin empty; only the unlock test restarts mid-test to see what was saved.
 */
package com.jalnetor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jalnetor.HeadlessGame;
import com.jalnetor.utils.ScreenShotFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** What a player does, each from the start of the game. */
public class GameTest {
	HeadlessGame g;

	@Before
	public void start() throws Exception {
		HeadlessGame.clearProgress();
		g = new HeadlessGame();
	}

	@After
	public void stop() throws InterruptedException {
		g.close();
	}

	MenuScreen menu() {
		return (MenuScreen) g.game.getScreen();
	}

	String unlockText() throws Exception {
		// One frame first, so the menu has run once after the last tap before the button text is
		// read.
		g.frame();
		return g.on(() -> menu().selectCharGroup.btnUnlock.getText().toString());
	}

	MainScreen round() throws Exception {
		g.tap(160, 240);
		// The cast throws if the tap left the menu on screen.
		return g.on(() -> (MainScreen) g.game.getScreen());
	}

	MainScreen gameOverAfterOneHit() throws Exception {
		MainScreen main = round();
		// when taps in the very frame that first finds the marker in the red zone, so it cannot
		// move out first; the second tap waits for a miss and ends the game.
		g.when(() -> main.barGroup.isTarget() == 1, () -> g.tapNow(160, 100));
		g.waitFor(() -> main.state == MainScreen.STATE.PREPARE);
		g.when(() -> main.barGroup.isTarget() == 0, () -> g.tapNow(160, 100));
		g.waitFor(() -> main.state == MainScreen.STATE.GAMEOVER);
		return main;
	}

	String label(MainScreen main, int child) throws Exception {
		return g.on(() -> ((Label) main.gameOver.getChildren().get(child)).getText().toString());
	}

	@Test
	public void startShowsGokuOnTheMenuAndCreditCallsThePhone() throws Exception {
		assertEquals(1, (int) g.on(() -> menu().selectCharGroup.getCharId()));
		assertEquals("Goku", unlockText());
		// Top right is the credit button; calls then holds only that one name.
		g.tap(285, 465);
		assertEquals("[showCredit]", g.calls.toString());
	}

	@Test
	public void arrowsWrapAndShowPriceOrName() throws Exception {
		// From fighter 1: right gives 2, left twice gives 1 then 7, and right from 7 wraps back to
		// 1.
		g.tap(235, 140);
		assertEquals("15 Ball", unlockText());
		g.tap(85, 140);
		g.tap(85, 140);
		assertEquals(7, (int) g.on(() -> menu().selectCharGroup.getCharId()));
		assertEquals("150 Ball", unlockText());
		g.tap(235, 140);
		assertEquals("Goku", unlockText());
	}

	@Test
	public void unlockSpendsBallsOnceAndRefusesTooFewAndLasts() throws Exception {
		// With 20 balls, fighter 2 at 15 leaves 5; a second tap on the button must not charge
		// again, and fighter 3 at 30 is refused without spending.
		g.on(() -> { menu().gameInfo.setBall(20); return null; });
		g.tap(235, 140);
		g.tap(160, 70);
		assertEquals("Vegeta", unlockText());
		g.tap(160, 70);
		assertEquals(5, (int) g.on(() -> menu().gameInfo.getBall()));

		g.tap(235, 140);
		g.tap(160, 70);
		assertEquals("30 Ball", unlockText());
		assertFalse(g.on(() -> menu().gameInfo.isUnlocked(3)));
		assertEquals(5, (int) g.on(() -> menu().gameInfo.getBall()));

		g.close();
		// A new game on the same preferences folder must read back the unlock and the 5 balls.
		g = new HeadlessGame();
		assertTrue(g.on(() -> menu().gameInfo.isUnlocked(2)));
		assertEquals(5, (int) g.on(() -> menu().gameInfo.getBall()));
	}

	@Test
	public void playOpensTheRoundOnlyForAnUnlockedFighter() throws Exception {
		g.tap(235, 140);
		// Fighter 2 is still locked here, so the play tap must leave the menu in place.
		g.tap(160, 240);
		assertTrue(g.on(() -> g.game.getScreen() instanceof MenuScreen));
		g.on(() -> { menu().gameInfo.setUnlock(2); return null; });
		assertEquals(2, round().charId);
	}

	@Test
	public void hitInTheRedZoneScoresAndHurtsTheTargetThenTheZoneNarrows() throws Exception {
		MainScreen main = round();
		g.when(() -> main.barGroup.isTarget() == 1, () -> g.tapNow(160, 100));
		g.waitFor(() -> main.barGroup.getScore().equals("1"));
		assertEquals(2, (int) g.on(() -> main.target.getHealth()));
		assertEquals(0, (int) g.on(() -> main.gameInfo.getBall()));
		g.waitFor(() -> main.state == MainScreen.STATE.PREPARE);
		// Expected: one point narrows the zone from 50 to 47.
		assertEquals(47f, g.on(() -> main.barGroup.redBar.getWidth()), 0);
		assertEquals("1", g.on(() -> main.lbNumScore.getText().toString()));

		// Two more hits use up the remaining health of 2, and play must reuse the textures, so the
		// managed count stays the same.
		int texturesAdded = g.on(() -> {
			int before = Texture.getNumManagedTextures();
			main.target.decreaseHealth();
			main.target.decreaseHealth();
			main.play();
			return Texture.getNumManagedTextures() - before;
		});
		assertEquals("a defeated target is rebuilt in place of the old one", 0, texturesAdded);
	}

	@Test
	public void perfectHitAddsASavedBall() throws Exception {
		MainScreen main = round();
		g.when(() -> main.barGroup.isTarget() == 2, () -> g.tapNow(160, 100));
		assertEquals(1, (int) g.on(() -> main.gameInfo.getBall()));
		assertEquals("1", g.on(() -> main.lbNumBall.getText().toString()));
	}

	@Test
	public void missEndsTheGameAndSavesTheBest() throws Exception {
		MainScreen main = gameOverAfterOneHit();
		// After one hit and a miss: best score 1, and the panel, added to mainGroup, shows 1 in
		// its first two labels.
		assertEquals(1, (int) g.on(() -> main.gameInfo.getHiScore()));
		assertSame(main.mainGroup, g.on(() -> main.gameOver.getParent()));
		assertEquals("1", label(main, 0));
		assertEquals("1", label(main, 1));
	}

	@Test
	public void panelButtonsShareRateAndReplayFromZero() throws Exception {
		MainScreen main = gameOverAfterOneHit();
		// Deleted first, so the file's presence afterwards proves the share button saved it.
		Gdx.files.local(ScreenShotFactory.FILE_NAME).delete();
		g.tap(85, 170);
		assertTrue(Gdx.files.local(ScreenShotFactory.FILE_NAME).exists());
		g.tap(235, 170);
		assertEquals("[share, rate]", g.calls.toString());
		g.tap(160, 170);
		assertEquals(MainScreen.STATE.PREPARE, g.on(() -> main.state));
		assertEquals("0", g.on(() -> main.barGroup.getScore()));
		assertEquals("0", g.on(() -> main.lbNumScore.getText().toString()));
	}

	@Test
	public void keysAddABallAndBReturnsToTheMenuReleasingWhatWasLeft() throws Exception {
		// Counted before the round, so equality after B shows the round freed every texture it
		// made.
		int textures = g.on(Texture::getNumManagedTextures);
		MainScreen main = round();
		g.key(Input.Keys.A);
		assertEquals(1, (int) g.on(() -> main.gameInfo.getBall()));
		g.waitFor(() -> main.addBall.getParent() == null);
		g.key(Input.Keys.B);
		assertEquals(1, (int) g.on(() -> menu().selectCharGroup.getCharId()));
		assertEquals(textures, (int) g.on(Texture::getNumManagedTextures));
	}
}
