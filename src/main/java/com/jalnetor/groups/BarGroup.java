/*
 * Builds a timing bar from four actors: a white background, a red target zone, a thin perfect
 * marker centred in the red zone, and a moving bar that bounces across them. isTarget() grades the
 * moving bar's position by rectangle overlap. nextLevel() narrows and relocates the target and
 * speeds up the moving bar based on score, while replay() restores width, speed and score. The
 * ball count starts from ControllGameInfo and is written back to it on each increase.
 */
package com.jalnetor.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.jalnetor.utils.ControllGameInfo;

public class BarGroup extends Group{
	public StaticBar whiteBar;
	public StaticBar redBar;
	public StaticBar perfectBar;
	MovingBar movingBar;
	AssetManager manager;
	ControllGameInfo gameInfo;
	float origionalWidth = 50;
	float delta = 3;
	float origionalV = 5;
	float barHeight = 55;
	int score;
	int numBalls;
	public BarGroup(AssetManager manager, ControllGameInfo g)
	{
		this.manager = manager;
		gameInfo =g;
		whiteBar = new StaticBar(manager.get("whitebar.png",Texture.class),320,barHeight);
		whiteBar.texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		redBar = new StaticBar(manager.get("redbar.png",Texture.class),60,barHeight);
		// This texture is created here rather than taken from the manager, and dispose() frees
		// only this one.
		perfectBar = new StaticBar(new Texture(Gdx.files.internal("perfectbar.png")),5,barHeight);
		movingBar = new MovingBar(manager.get("movingbar.png", Texture.class), 5, barHeight, origionalV);
		
		this.addActor(whiteBar);
		this.addActor(redBar);
		this.addActor(perfectBar);
		this.addActor(movingBar);
		
		redBar.setX(200);
		// Centres the 5-wide marker on the red zone: 200 + 60/2 - 5/2 = 227.5.
		perfectBar.setX(redBar.getX() + redBar.getWidth()/2 - perfectBar.getWidth()/2);
		
		score = 0;
		numBalls = g.getBall();
		this.setWidth(whiteBar.getWidth());
	}
	
	public void reset()
	{
		movingBar.setMoving(true);
		movingBar.setX(0);
	}
	
	public void setStop()
	{
		movingBar.setMoving(false);
	}
	
	public int isTarget()
	{
		if(movingBar.getBound().overlaps(redBar.getBound()))
		{
			if(movingBar.getBound().overlaps(perfectBar.getBound()))
				return 2;
			else
				return 1;
		}
			
		return 0;
	}
	
	public void increaseScore()
	{
		this.score++;
	}
	
	public void resetScore()
	{
		this.score = 0;
	}
	
	public void increaseBall()
	{
		numBalls++;
		// Each increase is pushed to gameInfo at once, while resetBall() only clears the local
		// count.
		gameInfo.setBall(numBalls);
	}
	
	public void resetBall()
	{
		numBalls=0;
	}
	
	public int getNumBall()
	{
		return numBalls;
	}
	
	public void nextLevel()
	{
		// The width shrinks by 3 per point with a floor of 28. For example, score 4 gives 50 - 12
		// = 38, and score 8 gives 26, which is raised to 28.
		redBar.setWidth(origionalWidth-delta*score);
		
		if(redBar.getWidth()<28)
			redBar.setWidth(28);
		// MathUtils.random(int, int) includes both ends, so x falls in 30..250.
		redBar.setX(MathUtils.random(30, 250));
		
		// The checks run in sequence, so the last one that matches sets the speed: score 6 gives
		// 9. A positive value also makes the bar's next move go right.
		if(score>3)
		{
			movingBar.setV(7);
		}
		if(score>5)
		{
			movingBar.setV(9);
		}
		if(score>10)
		{
			movingBar.setV(10);
		}
		
		// Every tenth point overrides the floor with 35. Score 10 gives 50 - 30 = 20, which
		// becomes 28 and then 35.
		if(score%10 == 0 && score>0)
		{
			this.redBar.setWidth(35);
		}
		// Recentres the marker because both the width and x of the red zone may have changed
		// above.
		perfectBar.setX(redBar.getX() + redBar.getWidth()/2 - perfectBar.getWidth()/2);
	}
	
	public void replay()
	{
		// The red zone keeps its current x; only score, width and speed go back to their starting
		// values.
		this.resetScore();
		redBar.setWidth(origionalWidth);
		movingBar.setV(origionalV);
	}
	
	public String getScore()
	{
		return Integer.toString(score);
	}
	
	public void dispose()
	{
		perfectBar.texture.dispose();
	}
}
