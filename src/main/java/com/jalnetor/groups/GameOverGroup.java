/*
 * Shows the game-over panel with yellow score and best labels and three image buttons: replay,
 * share and rate. The panel texture, font and button atlas are loaded by this group itself and
 * released together in dispose(). The buttons are public so that other code can attach behaviour
 * to them.
 */
package com.jalnetor.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameOverGroup extends Group {
	/**
	 * These initialisers use Gdx.files, so the group can only be built once the libGDX application
	 * is running.
	 */
	Texture gameOver = new Texture(Gdx.files.internal("GameOverGroup/gameOverPanel.png"));
	BitmapFont font = new BitmapFont(Gdx.files.internal("font/scoreFont.fnt"));
	
	Label lbScore;
	Label lbBest;
	
	public Button btnReplay;
	public Button btnShare;
	public Button btnRate;
	
	Skin skin;
	TextureAtlas buttonAtlas;
	
	public GameOverGroup()
	{
		lbScore = createLabel("0");
		lbBest = createLabel("0");
		
		lbScore.setPosition(200, 264);
		lbBest.setPosition(200, 212);
		
		addActor(lbScore);
		addActor(lbBest);
		
		skin = new Skin();
		// This atlas is a separate instance from any loaded elsewhere from the same pack file,
		// which is why dispose() frees it here.
		buttonAtlas = new TextureAtlas("MainMenu/buttons.pack");
		for(Texture t: buttonAtlas.getTextures())
		{
			// Linear filtering keeps the button regions smooth when they are resized to 50 or 60
			// pixels below.
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		skin.addRegions(buttonAtlas);
		
		// Up and down use the same region, so a pressed button looks the same as a released one.
		btnReplay = createButton("btnReplay","btnReplay");
		btnReplay.setSize(60, 60);
		btnReplay.setPosition(130, 140);
		addActor(btnReplay);
		
		btnShare = createButton("btnShare","btnShare");
		btnShare.setSize(50, 50);
		btnShare.setPosition(60, 145);
		addActor(btnShare);
		
		btnRate = createButton("btnRate","btnRate");
		btnRate.setSize(50, 50);
		btnRate.setPosition(210, 145);
		addActor(btnRate);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// The panel is drawn at a fixed 0,0 at 320x480, before the children, so the labels and
		// buttons appear on top of it.
		batch.draw(gameOver, 0, 0, 320, 480);
		super.draw(batch, parentAlpha);
	}
	
	public void setScore(int score)
	{
		lbScore.setText(Integer.toString(score));
	}
	
	public void setHiScore(int bestScore)
	{
		lbBest.setText(Integer.toString(bestScore));
	}
	
	public Button createButton(String up, String down)
	{
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = skin.getDrawable(up);
		style.down = skin.getDrawable(down);
		
		Button btn = new Button(style);
		return btn;
	}
	
	public Label createLabel(String label)
	{
		// Each label gets its own style, but all of them share the one font that dispose() frees.
		Label.LabelStyle style = new Label.LabelStyle(font, Color.YELLOW);
		Label lb = new Label(label,style);
		return lb;
	}
	
	public void dispose()
	{
		gameOver.dispose();
		font.dispose();
		buttonAtlas.dispose();
	}

}
