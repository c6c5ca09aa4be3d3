/*
 * Shows the character selection menu and hands the chosen character id to a new round screen. The
 * constructor loads all menu textures and the button atlas at once, then builds the selection
 * group, the play and credit buttons and a stage scaled from the 320x480 layout. show() attaches
 * the button listeners; the play button opens a round only when the chosen character is unlocked.
 * render draws the background under the stage each frame.
 */
package com.jalnetor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.groups.SelectCharacterGroup;
import com.jalnetor.utils.ControllGameInfo;
import com.jalnetor.utils.ControllSound;

public class MenuScreen extends AbstractGameScreen{
	
	Stage stage;
	Group mainGroup;
	Texture background;
	ControllGameInfo gameInfo;
	SelectCharacterGroup selectCharGroup;
	Button btnPlay, btnCredit;
	AssetManager manager;
	ControllSound controllSound;
	/**
	 * characterId is passed on to the selection group; the round screen supplies it when it
	 * returns here.
	 */
	public MenuScreen(JalneTorGame game, int characterId) {
		super(game);
		loadAsset();
		stage = new Stage();
		mainGroup = new Group();
		gameInfo = new ControllGameInfo();
		
		selectCharGroup = new SelectCharacterGroup(characterId,manager,gameInfo);
		// Available right away because loadAsset() ends with finishLoading().
		background = manager.get("background/menubackground.png",Texture.class);
		
		
		btnPlay = selectCharGroup.createButton("play-button","play-button");
		btnPlay.setSize(80, 80);
		btnPlay.setPosition(120, 200);
		
		btnCredit = selectCharGroup.createButton("btnCredit", "btnCredit");
		btnCredit.setSize(50, 30);
		btnCredit.setPosition(260, 450);
		
		mainGroup.addActor(btnCredit);
		mainGroup.addActor(selectCharGroup);
		mainGroup.addActor(btnPlay);
		// Scaling the whole group keeps the fixed positions above in layout units.
		mainGroup.setScale(scaleX, scaleY);
		
		stage.addActor(mainGroup);
		
		Gdx.input.setInputProcessor(stage);
		
		//load sound
		controllSound = new ControllSound();
	}

	public void loadAsset() {
		manager = new AssetManager();
		manager.load("background/menubackground.png", Texture.class);
		manager.load("MainMenu/goku.png", Texture.class);
		manager.load("MainMenu/vegeta.png", Texture.class);
		manager.load("MainMenu/gotenks.png", Texture.class);
		manager.load("MainMenu/cell.png", Texture.class);
		manager.load("MainMenu/fatbuu.png", Texture.class);
		manager.load("MainMenu/vegeta-locked.png", Texture.class);
		manager.load("MainMenu/gotenks-locked.png", Texture.class);
		manager.load("MainMenu/cell-locked.png", Texture.class);
		manager.load("MainMenu/fatbuu-locked.png", Texture.class);
		manager.load("MainMenu/gohan.png", Texture.class);
		manager.load("MainMenu/gohanlocked.png", Texture.class);
		manager.load("MainMenu/poc.png", Texture.class);
		manager.load("MainMenu/poclocked.png", Texture.class);
		manager.load("MainMenu/buttons.pack", TextureAtlas.class);
		// Blocks until all textures and the button atlas have loaded, so the selection group can
		// read them in the constructor.
		manager.finishLoading();
	}
	
	@Override
	public void show() {
		// Listeners are added when the screen is shown, not in the constructor; each touchDown
		// returns true so that the action runs on touchUp.
		btnPlay.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				controllSound.buttonClickSound();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A locked character leaves the menu in place, and the unlock button handles that
				// case.
				if (gameInfo.isUnlocked(selectCharGroup.getCharId())) {
				game.setScreen(new MainScreen(game,selectCharGroup.getCharId()));
				// Disposed after switching, as the round does when it returns here.
				dispose();
				}
			}
		});
		
		selectCharGroup.btnLeft.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				controllSound.buttonClickSound();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				selectCharGroup.left();
			}
		});
		selectCharGroup.btnRight.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				controllSound.buttonClickSound();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				selectCharGroup.right();
			}
		});
		
		selectCharGroup.btnUnlock.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				controllSound.buttonClickSound();
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				selectCharGroup.unlock();				
			}
		});
		
		stage.addListener(new InputListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// BACK on the menu closes the whole application, not just the screen.
				if (keycode == Input.Keys.BACK)
					Gdx.app.exit();
				return super.keyDown(event, keycode);
			}
		});
		
		// Unlike the other buttons, this one plays no click sound.
		btnCredit.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.aInterface.showCredit();
			}
			
		});
	}

	
	@Override
	public void render(float delta) {
		super.render(delta);
		batch.begin();
		batch.draw(background, 0, 0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		batch.end();
		// Without an argument, act() uses the frame delta from Gdx.graphics.
		stage.act();
		stage.draw();
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Disposing the manager releases the background texture and the atlas that the buttons
		// draw from.
		manager.dispose();
		stage.dispose();
		selectCharGroup.dispose();
		controllSound.dispose();
	}
	
}
