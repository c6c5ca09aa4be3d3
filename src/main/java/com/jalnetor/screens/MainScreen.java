/*
 * Runs one round screen of a timing game on a 320x480 layout scaled to the real display. The
 * player taps while a bar moves. The result the BarGroup reports decides what happens when the
 * character actor reaches the target. A state field moves from PREPARE (waiting for the tap) to
 * ATTACKING (the character moves and collisions are checked every frame) to GAMEOVER (the
 * character has passed the right edge and the game-over panel shows). Timer tasks either start the
 * next round through play() or switch to GAMEOVER, and replay() restarts from the game-over panel.
 */
package com.jalnetor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.jalnetor.characters.FatBuu;
import com.jalnetor.characters.Gohan;
import com.jalnetor.characters.Goku;
import com.jalnetor.characters.Gotenks;
import com.jalnetor.characters.PerfectCell;
import com.jalnetor.characters.Poc;
import com.jalnetor.characters.Vegeta;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.groups.BarGroup;
import com.jalnetor.groups.GameOverGroup;
import com.jalnetor.objects.Attacker;
import com.jalnetor.objects.Score;
import com.jalnetor.objects.Target;
import com.jalnetor.utils.ControllGameInfo;
import com.jalnetor.utils.ControllSound;
import com.jalnetor.utils.ScreenShotFactory;

public class MainScreen extends AbstractGameScreen{
	
	/**
	 * Factors that map the 320x480 layout onto the real screen; for example, a 640x960 display
	 * gives 2 on both axes.
	 */
	float scaleX = Gdx.graphics.getWidth()/320f;
	float scaleY = Gdx.graphics.getHeight()/480f;

	Group mainGroup;
	Stage stage;
	/**
	 * canGetScore holds the tap result from barGroup.isTarget(): 2 adds a ball and scores, 1
	 * scores, 0 makes the target dodge.
	 */
	int canGetScore, charId;
	BitmapFont font;
	Score addBall;
	Texture background, bg1, bg2, bg3 , bg4;
	BarGroup barGroup;
	STATE state;
	Target target;
	Attacker attacker;
	/**
	 * Set on the first overlap in a round so processCollision acts only once; play() clears it.
	 */
	boolean collision;
	ControllGameInfo gameInfo;
	GameOverGroup gameOver;
	ControllSound controllSound;
	
	BitmapFont numberFont;
	Label lbScore, lbNumScore, lbNumBall;
	Image ball;
	AssetManager manager;
	
	public MainScreen(JalneTorGame game,int charId) {
		super(game);
		// Must run before BarGroup is built, since finishLoading() has already made the manager's
		// textures available to it.
		loadAsset();

		gameInfo = new ControllGameInfo();
		stage = new Stage();
		mainGroup = new Group();
		
		this.charId = charId;
		initAttacker(charId);
		
		bg1 = new Texture(Gdx.files.internal("background/background1.png"));
		bg2 = new Texture(Gdx.files.internal("background/background2.png"));
		bg3 = new Texture(Gdx.files.internal("background/background3.png"));
		bg4 = new Texture(Gdx.files.internal("background/background4.png"));
		selectBackground();
		
		barGroup = new BarGroup(manager,gameInfo);
		barGroup.setPosition(0, 380);
		
		mainGroup.addActor(barGroup);
		mainGroup.addActor(attacker);
		
		
		addListener();
		
		state = STATE.PREPARE;
		target = new Target();
		
		stage.addActor(target);
		// In scene2d, adding an actor to a group takes it off its previous parent, so the target
		// ends up drawn inside the scaled mainGroup.
		mainGroup.addActor(target);
		
		collision = false;
		mainGroup.setScale(scaleX, scaleY);
		
		stage.addActor(mainGroup);
		gameOver = new GameOverGroup();
		gameOver.setHiScore(gameInfo.getHiScore());
		gameOver.setScore(0);
		
		numberFont = new BitmapFont(Gdx.files.internal("font/numberFont.fnt"));
		
		lbScore = createLabel("Scores", numberFont, Color.WHITE);
		lbScore.setPosition(20, 440);
		
		lbNumScore = createLabel("0", numberFont, Color.WHITE);
		lbNumScore.setPosition(20, 445);
		
		mainGroup.addActor(lbNumScore);
		
		lbNumBall = createLabel(gameInfo.getBall()+"", numberFont, Color.WHITE);
		// Right-aligns the count 2 units from the 320 edge; for example, a preferred width of 30
		// gives x = 288.
		lbNumBall.setPosition(320 -lbNumBall.getPrefWidth() - 2, 445);
		mainGroup.addActor(lbNumBall);
		
		ball = new Image(new Texture (Gdx.files.internal("dragonball.png")));
		ball.setSize(35,35);
		ball.setPosition(lbNumBall.getX() - ball.getWidth() - 10,440);
		mainGroup.addActor(ball);
		
		addButtonListener();
		
		controllSound = new ControllSound();
	}

	public void selectBackground() {
		// Both bounds are inclusive, so every case from 1 to 4 can be chosen.
		int bgIndex = MathUtils.random(1, 4);
		switch(bgIndex){
		case 1 : background = bg1;break;
		case 2 : background = bg2;break;
		case 3 : background = bg3;break;
		case 4 : background = bg4;break;
		}
	}

	public void addButtonListener() {
		// touchDown returns true so that the listener also receives touchUp; each action runs on
		// release.
		gameOver.btnReplay.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				controllSound.buttonClickSound();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				replay();
				
			}
		});
		
		gameOver.btnShare.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				controllSound.buttonClickSound();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The screenshot is saved before the share call.
				ScreenShotFactory.saveScreenshot();
				game.aInterface.share();
				
			}
		});
		
		gameOver.btnRate.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				controllSound.buttonClickSound();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.aInterface.rate();
			}
		});
	}

	public void loadAsset() {
		manager = new AssetManager();
		manager.load("background/background4.png", Texture.class);
		manager.load("background/background1.png", Texture.class);
		manager.load("background/background2.png", Texture.class);
		manager.load("background/background3.png", Texture.class);
		manager.load("whitebar.png", Texture.class);
		manager.load("redbar.png", Texture.class);
		manager.load("movingbar.png", Texture.class);
		// Blocks until every queued texture has loaded.
		manager.finishLoading();
	}
	
	public void initAttacker(int id) {
		// Ids 1 to 7 each pick a character; any other id assigns nothing.
		switch (id) {
		case 1 : attacker = new Attacker(new Goku());break;
		case 2 : attacker = new Attacker(new Vegeta());break;
		case 3 : attacker = new Attacker(new Gohan());break;
		case 4 : attacker = new Attacker(new PerfectCell());break;
		case 5 : attacker = new Attacker(new Poc());break;
		case 6 : attacker = new Attacker(new FatBuu());break;
		case 7 : attacker = new Attacker(new Gotenks());break;
		}
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Repositioned every frame because the label's width changes with its text.
		lbNumBall.setPosition(320 -lbNumBall.getPrefWidth() - 2, 445);
		ball.setPosition(lbNumBall.getX() - ball.getWidth() - 10,440);
		batch.begin();
		// The background is drawn before the stage so that every actor appears on top of it.
		batch.draw(background, 0, 0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		batch.end();
		stage.act(delta);
		
		if (state == STATE.ATTACKING) {
				// At health 3 or 2, falling through into the shared check, the target guards once
				// the character's right edge plus 20 passes it; for example, x 200 and width 60
				// give 280, which is greater than a target x of 270.
				switch(target.getHealth()){
				case 2 : 
				case 3 :
					if(attacker.getBound().x + attacker.getBound().width + 20 > target.getX())
						target.setGuard(true);
					
				}
			processCollision();
			
			// The character has left the 320-wide layout, which ends the run.
			if (attacker.getBound().x > 320) {
				// The bar group keeps the score as text, so it is parsed here.
				int currentScore = Integer.parseInt(barGroup.getScore());
				if (currentScore > gameInfo.getHiScore())
					gameInfo.setHighScore(currentScore);
				
				attacker.setState(1);
				// Waits 0.3 seconds and then shows the game-over panel with the final and best
				// scores; clear() drops any pending timer tasks.
				Timer.schedule(new Timer.Task() {

					@Override
					public void run() {
						target.setState(1);
						barGroup.remove();
						gameOver.setScore(Integer.parseInt(barGroup.getScore()));
						gameOver.setHiScore(gameInfo.getHiScore());
						mainGroup.addActor(gameOver);
						state = STATE.GAMEOVER;
						Timer.instance().clear();
					}
				}, .3f);
			}
		}
		
		stage.draw();
	}
	
	public Label createLabel(String text, BitmapFont font, Color fontColor) {
		Label.LabelStyle style = new Label.LabelStyle(font, fontColor);
		Label label = new Label(text, style);
		return label;
	}
	
	public void addListener() {
		// The stage becomes the input processor, so key and touch events reach the listener below.
		Gdx.input.setInputProcessor(stage);
		
		stage.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first tap in PREPARE counts; it stops the bar, keeps the result and
				// sends the character out.
				if (state == STATE.PREPARE) {
					barGroup.setStop();
					canGetScore = barGroup.isTarget();
					if (canGetScore == 2) {
						controllSound.perfectSound();
						addScore();
					} else controllSound.attackSound();
					attacker.setState(2);
					state = STATE.ATTACKING;
				} else if (state == STATE.GAMEOVER) {
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// SPACE starts the next round, BACK and B return to the menu and dispose this
				// screen, and A adds a ball.
				switch (keycode) {
				case Keys.SPACE :play(); break;
				case Keys.BACK :
					game.setScreen(new MenuScreen(game,charId));
					dispose();
					break;
				case Keys.B :
					game.setScreen(new MenuScreen(game,charId));
					dispose();
					break;
				case Keys.A : addScore();
				}
				
				return super.keyDown(event, keycode);
			}
		});
		
	}
	
	public void play() {
		// The score label shows the bar group's score at the start of every round.
		lbNumScore.setText(barGroup.getScore());
		// A defeated target is released, rebuilt and re-added. Otherwise only its round state is reset.
		if (target.getHealth() == 0) {
			target.remove();
			target.dispose();
			target.init();
			mainGroup.addActor(target);
		} else {
			target.reset();
		}
		state = STATE.PREPARE;
		barGroup.nextLevel();
		collision = false;
		attacker.reset();
		barGroup.reset();
	}
	
	public void replay() {
		// Puts the bar back, since the game-over task removed it, and clears the panel before
		// restoring the target's health and starting the round.
		selectBackground();
		mainGroup.addActor(barGroup);
		gameOver.remove();
		barGroup.replay();
		target.resetHealth();
		play();
		lbNumScore.setText(barGroup.getScore());
	}
	
	public void processCollision() {
		// The overlap only matters once per round; after that the collision flag blocks it.
		if(attacker.getBound().overlaps(target.getBound())&& !collision){
			// A hit scores and damages the target, stops both actors, then starts the next round
			// after 1.5 seconds.
			if (canGetScore == 1 || canGetScore == 2) {
				attacker.setState(1);
				target.setState(3);
				collision = true;
				barGroup.increaseScore();
				target.decreaseHealth();
				controllSound.explosionSound();
				Timer.schedule(new Timer.Task(){
					@Override
					public void run() {
						play();
						Timer.instance().clear();
					}
				}, 1.5f);
			}
			else if (canGetScore == 0) {
				controllSound.teleportSound();
				target.setState(2);
				collision = true;
			}
		}
	}
	
	public void addScore() {
		//add dragonball pic
		addBall = new Score(barGroup.redBar.getX() + barGroup.getX(), barGroup.perfectBar.getY() + barGroup.getY());
		addBall.setSize(40, 40);
		mainGroup.addActor(addBall);
		addBall.disappear();
		barGroup.increaseBall();
		lbNumBall.setText(barGroup.getNumBall()+"");
	}

	
	@Override
	public void dispose() {
		super.dispose();
		// Releases the textures loaded through the manager; the lines below release the rest.
		manager.dispose();
		attacker.dispose();
		target.dispose();
		barGroup.dispose();
		gameOver.dispose();
		stage.dispose();
		numberFont.dispose();
		bg1.dispose(); bg2.dispose(); bg3.dispose(); bg4.dispose();
		((TextureRegionDrawable) ball.getDrawable()).getRegion().getTexture().dispose();
		controllSound.dispose();
	}
	
	/**
	 * The phase of the round; render and the tap listener branch on it.
	 */
	enum STATE {
		PREPARE, ATTACKING, GAMEOVER
	}
}
