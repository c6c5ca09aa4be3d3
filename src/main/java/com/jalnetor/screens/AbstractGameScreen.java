/*
 * Base screen that owns one SpriteBatch, clears the frame to black in render and frees the batch
 * in dispose; its other lifecycle methods do nothing.
 */
package com.jalnetor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.game.JalneTorGame;

/**
 * Base of the game's screens: the game, a batch, and the factors that scale the 320x480 design
 * space to the screen.
 */
public abstract class AbstractGameScreen implements Screen {
	
	JalneTorGame game;
	SpriteBatch batch;
	/**
	 * Read once when the screen is built and not updated on resize; a 640x960 screen gives 2 and
	 * 2.
	 */
	float scaleX = Gdx.graphics.getWidth()/320f;
	float scaleY = Gdx.graphics.getHeight()/480f;
	
	public AbstractGameScreen(JalneTorGame game) {
		this.game = game;
		batch = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
}
