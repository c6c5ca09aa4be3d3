/*
 * Builds BarGroups on the game's thread from three bar textures and checks level and hit rules
 * through their fields; one game serves every test.
 */
package com.jalnetor.groups;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.HeadlessGame;
import com.jalnetor.utils.ControllGameInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The timing bar's rules that a round rests on. */
public class BarGroupTest {
	static HeadlessGame g;

	@BeforeClass
	public static void start() throws Exception {
		g = new HeadlessGame();
	}

	@AfterClass
	public static void stop() throws InterruptedException {
		g.close();
	}

	BarGroup newBar() throws Exception {
		return g.on(() -> {
			AssetManager manager = new AssetManager();
			manager.load("whitebar.png", Texture.class);
			manager.load("redbar.png", Texture.class);
			manager.load("movingbar.png", Texture.class);
			manager.finishLoading();
			return new BarGroup(manager, new ControllGameInfo());
		});
	}

	/** Red zone width and marker speed after nextLevel at the given score. */
	String level(BarGroup bar, int score) throws Exception {
		return g.on(() -> {
			// Rebuilding the score from zero on each call makes nextLevel see exactly the given
			// score, whatever the last call left.
			bar.resetScore();
			for (int i = 0; i < score; i++)
				bar.increaseScore();
			bar.nextLevel();
			return bar.redBar.getWidth() + " " + bar.movingBar.v;
		});
	}

	@Test
	public void nextLevelNarrowsTheZoneAndSpeedsTheMarker() throws Exception {
		BarGroup bar = newBar();
		assertEquals("50.0 5.0", level(bar, 0));
		assertEquals("35.0 7.0", level(bar, 5));
		assertEquals("28.0 9.0", level(bar, 8));
		// Expected: at 10 the zone widens back to 35 while the speed keeps 9, and at 11 the speed
		// reaches 10.
		assertEquals("35.0 9.0", level(bar, 10));
		assertEquals("28.0 10.0", level(bar, 11));
		g.on(() -> { bar.replay(); return null; });
		assertEquals("50.0 5.0", level(bar, 0));
	}

	int markerAt(BarGroup bar, float x) throws Exception {
		return g.on(() -> {
			// The marker is stopped before it is placed, then act runs once with no time passed
			// before isTarget is read.
			bar.setStop();
			bar.movingBar.setX(x);
			bar.act(0);
			return bar.isTarget();
		});
	}

	@Test
	public void isTargetTellsMissRedZoneAndPerfectStrip() throws Exception {
		BarGroup bar = newBar();
		// With a fresh bar, x 150 is a miss, 205 lies in the red zone and 226 on the perfect
		// strip.
		assertEquals(0, markerAt(bar, 150));
		assertEquals(1, markerAt(bar, 205));
		assertEquals(2, markerAt(bar, 226));
	}
}
