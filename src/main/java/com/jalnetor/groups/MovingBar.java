/*
 * A thin bar actor that slides horizontally by v pixels on each act call and reverses at x 30 and
 * at 305 minus its width. The STOP state freezes it in place. After every act it copies its
 * position and size into a Rectangle, which BarGroup uses for overlap tests.
 */
package com.jalnetor.groups;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MovingBar extends Actor {
	Texture texture;
	float v;
	Rectangle bound;

	STATE state;
	
	enum STATE
	{
		MOVING,STOP
	}

	public MovingBar(Texture t, float width, float height,float v) {
		texture = t;
		this.setSize(width, height);
		this.v = v;
		state = STATE.MOVING;
		bound = new Rectangle();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(texture, this.getX(),this. getY(), this.getWidth(), this.getHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// bounce between the left and right edges of the bar area
		switch (state) {
			case MOVING:
				// The move is per act call and is not scaled by delta, so the actual speed depends
				// on frame rate.
				setX(getX()+v);
				// With a width of 5, the right limit is x 300. Clamping before flipping v keeps
				// the bar from drifting past either edge.
				if(getX()>305-this.getWidth())
				{
					setX(305-this.getWidth());
					v = -v;
				}	
				if(getX()<30)
				{
					setX(30);
					v = -v;
				}		
				break;
			case STOP:
				break;
			}
		// This runs even when the bar is stopped, so a setX from reset() is reflected in the bound
		// only after the next act.
		bound.set(getX(),getY(),getWidth(),getHeight());
	}

	public void setV(float v)
	{
		this.v = v;
	}
	
	public Rectangle getBound()
	{
		return bound;
	}

	public void setMoving(boolean moving)
	{
		if(moving)
		{
			state = STATE.MOVING;
		}
		else
		{
			state = STATE.STOP;
		}
	}
	
	public void dispose() {
		texture.dispose();
	
	}
}
