/*
 * Sets up the game object: create() stores the screen size in static fields, then opens the menu
 * screen. The optional AndroidInterface is held in a public field.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.jalnetor.interfaces.AndroidInterface;
import com.jalnetor.screens.MenuScreen;

public class JalneTorGame extends Game {
	/**
	 * Static, so it reads 0 until create() has run.
	 */
	public static int GAME_WIDTH;
	public static int GAME_HEIGHT;
	public AndroidInterface aInterface;
	public JalneTorGame()
	{
	}
	public JalneTorGame(AndroidInterface aInterface)
	{
		this.aInterface = aInterface;
	}
	
	@Override
	public void create() {	
		GAME_WIDTH= Gdx.graphics.getWidth();
		GAME_HEIGHT = Gdx.graphics.getHeight();
		// Back goes to the screens' listeners instead of closing the app.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		this.setScreen(new MenuScreen(this,1));
	}
}
