/*
 * Runs a character picker for ids 1 to 7. left() and right() wrap the id around, and act() chooses
 * each frame between the normal and locked portrait using a boolean pref keyed by the id as a
 * string. The wide button shows the character name when unlocked, or the ball cost from
 * ballToUnlock when locked. unlock() passes that cost and the id to ControllGameInfo. The textures
 * and button atlas come from the AssetManager, which must already have loaded them, while the font
 * is loaded here.
 */
package com.jalnetor.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.jalnetor.utils.ControllGameInfo;

import java.util.HashMap;

public class SelectCharacterGroup extends Group {
	AssetManager manager;
	Texture goku;
	Texture vegeta;
	Texture gotenks;
	Texture cell;
	Texture fatbuu;
	Texture vegetalocked;
	Texture gotenkslocked;
	Texture celllocked;
	Texture fatbuulocked;
	Texture gohan;
	Texture gohanlocked;
	Texture poc;
	Texture poclocked;
	
	/**
	 * Maps each character id to the balls it costs to unlock. It is filled by createHashMap() at
	 * the end of the constructor.
	 */
	HashMap<Integer,Integer> ballToUnlock;
	
	Texture gokulocked;
	Texture currentTexture;
	
	/**
	 * Both scales stay 1, so draw() places the portrait at 100,80 with a size of 120x120.
	 */
	float scaleX = 1;
	float scaleY = 1;
	
	ControllGameInfo gameInfo;
	int currentCharId;
	int maxCharId;
	
	Image imgBtnUnlock;
	
	Skin skin;
	BitmapFont font;
	TextureAtlas buttonAtlas;
	public TextButton btnUnlock;
	public Button btnLeft;
	public Button btnRight;
	public SelectCharacterGroup(int charId,AssetManager m, ControllGameInfo g)
	{
		manager = m;
		goku = manager.get("MainMenu/goku.png",Texture.class);
		vegeta = manager.get("MainMenu/vegeta.png",Texture.class);
		gotenks = manager.get("MainMenu/gotenks.png",Texture.class);
		cell = manager.get("MainMenu/cell.png",Texture.class);
		fatbuu = manager.get("MainMenu/fatbuu.png",Texture.class);
		
		vegetalocked = manager.get("MainMenu/vegeta-locked.png",Texture.class);
		gotenkslocked = manager.get("MainMenu/gotenks-locked.png",Texture.class);
		celllocked = manager.get("MainMenu/cell-locked.png",Texture.class);
		fatbuulocked = manager.get("MainMenu/fatbuu-locked.png",Texture.class);
		
		gohan = manager.get("MainMenu/gohan.png",Texture.class);
		gohanlocked = manager.get("MainMenu/gohanlocked.png",Texture.class);
		
		poc = manager.get("MainMenu/poc.png",Texture.class);
		poclocked = manager.get("MainMenu/poclocked.png",Texture.class);
		
		// Gives draw() a texture to use before the first act call chooses one by id.
		currentTexture = goku;
		
		gameInfo = g;
		currentCharId = charId;
		// Matches the ids 1..7 used in ballToUnlock and in the switch in act().
		maxCharId = 7;
		
		skin = new Skin();
		font = new BitmapFont(Gdx.files.internal("font/numberFont.fnt"));
		buttonAtlas = manager.get("MainMenu/buttons.pack",TextureAtlas.class);
		// The filter is set on the manager's shared atlas textures, so every other user of that
		// atlas sees linear filtering too.
		for(Texture t: buttonAtlas.getTextures())
		{
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		skin.addRegions(buttonAtlas);
		
		// The text "Unlocked" lasts until act() or an arrow call replaces it.
		btnUnlock = createTextButton("unlock-button", "unlock-button", "Unlocked");
		btnUnlock.setSize(120, 20);
		btnUnlock.setPosition(30, 10);
		this.addActor(btnUnlock);
		
		// Child positions below are relative to this 70,50 offset.
		this.setPosition(70, 50);
		
		btnLeft = createButton("left-button","left-button");
		btnLeft.setSize(30, 120);
		btnLeft.setPosition(0, 30);
		
		btnRight = createButton("right-button","right-button");
		btnRight.setSize(30, 120);
		btnRight.setPosition(150, 30);
		
		this.addActor(btnLeft);
		this.addActor(btnRight);
		
		createHashMap();
	}
	
	// balls needed to unlock each character id
	public void createHashMap()
	{
		ballToUnlock = new HashMap<Integer,Integer>();
		ballToUnlock.put(1, 0);
		ballToUnlock.put(2, 15);
		ballToUnlock.put(3, 30);
		ballToUnlock.put(4, 50);
		ballToUnlock.put(5, 80);
		ballToUnlock.put(6, 120);
		ballToUnlock.put(7, 150);
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		// Id order is: 1 goku, 2 vegeta, 3 gohan, 4 cell, 5 poc, 6 fatbuu, 7 gotenks. Id 1 is
		// shown unlocked without any pref check. Preferences.getBoolean returns false for a
		// missing key, so an unsaved id counts as locked.
		switch(currentCharId)
		{
		
		case 1:
			currentTexture = goku;
			btnUnlock.setText("Goku");
			break;
		case 2:
			if(gameInfo.prefs.getBoolean("2")==true)
			{
				currentTexture = vegeta;
				btnUnlock.setText("Vegeta");
			}
			else
			{
			
				// For a locked id the text is left alone, so the ball cost set by
				// setTextToBtnUnlock stays visible.
				currentTexture = vegetalocked;
			}
			break;
		case 3:
			if(gameInfo.prefs.getBoolean("3")==true)
			{
				currentTexture = gohan;
				btnUnlock.setText("Gohan");
			}
			else
			{
				currentTexture = gohanlocked;
			}
			break;
		case 4:
			if(gameInfo.prefs.getBoolean("4")==true)
			{
				currentTexture = cell;
				btnUnlock.setText("Perfect Cell");
			}
			else
			{
				currentTexture = celllocked;
			}
			break;
		case 5:
			if(gameInfo.prefs.getBoolean("5")==true)
			{
				currentTexture = poc;
				// Id 5 uses the poc textures but shows this name.
				btnUnlock.setText("Android 18");
			}
			else
			{
				currentTexture = poclocked;
			}
			break;
		case 6:
			if(gameInfo.prefs.getBoolean("6")==true)
			{
				currentTexture = fatbuu;
				btnUnlock.setText("Fat Buu");
			}
			else
			{
				currentTexture = fatbuulocked;
			}
			break;
		case 7:
			if(gameInfo.prefs.getBoolean("7")==true)
			{
				currentTexture = gotenks;
				btnUnlock.setText("Gotenks");
			}
			else
			{
				currentTexture = gotenkslocked;
			}
			break;
	
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// The portrait is drawn before the children so the arrows and button sit on top of it.
		batch.draw(currentTexture, scaleX*100, scaleY*80, scaleX*120, scaleY*120);
		super.draw(batch, parentAlpha);
	}		
	public Button createButton(String up, String down)
	{
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = skin.getDrawable(up);
		style.down = skin.getDrawable(down);
		
		Button btn = new Button(style);
		return btn;
	}
	
	public TextButton createTextButton(String up, String down,String text)
	{
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = skin.getDrawable(up);
		style.down = skin.getDrawable(down);
		style.font = font;
		style.fontColor = Color.BLACK;
		
		TextButton btn = new TextButton(text,style);
		return btn;
	}
	
	public void left()
	{
		// Going down from 1 reaches 0, which wraps to 7. Wrapping only happens at these exact
		// boundaries, so currentCharId must start within 1..7.
		currentCharId--;
		if(currentCharId == 0)
		{
			currentCharId = maxCharId;
		}
		setTextToBtnUnlock();
	}
	
	public void right()
	{
		// Going up from 7 reaches 8, which wraps to 1.
		currentCharId++;
		if(currentCharId == maxCharId+1)
		{
			currentCharId = 1;
		}
		setTextToBtnUnlock();
	}
	
	public void setTextToBtnUnlock()
	{	
		// For id 4, when locked this gives "50 Ball". For id 1 with no pref saved it gives "0
		// Ball", but act() overwrites that with "Goku" on the next frame.
		if(gameInfo.prefs.getBoolean(Integer.toString(currentCharId))==false)
		{
			btnUnlock.setText(String.valueOf(ballToUnlock.get(currentCharId))+ " Ball");
		}
		else
		{
			btnUnlock.setText("Unlocked");
		}	
	}
	
	public void unlock()
	{
		// Already unlocked ids are skipped, so the cost is never charged twice from here.
		if(gameInfo.prefs.getBoolean(Integer.toString(currentCharId))==false)
		{
			// Only the button text changes here. The portrait switches only once act() reads the
			// pref for this id as true.
			if(gameInfo.unlock(ballToUnlock.get(currentCharId), currentCharId) == true)
			{
				
				btnUnlock.setText("Unlocked");
			}	
		}
		

	}
	
	public int getCharId()
	{
		return currentCharId;
	}
	
	public void dispose() {
		goku.dispose();
		vegeta.dispose();
		buttonAtlas.dispose();
		font.dispose();
	}
}
