/*
 * Scene2d actor that draws one texture stretched over its own position and size.
 */
package com.jalnetor.groups;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A bar that stays where it is put, drawn at its size.
 */
public class StaticBar extends Actor {
	Texture texture;
	Rectangle bound;

	public StaticBar(Texture t, float width, float height) {
		texture = t;
		this.setSize(width, height);
		bound = new Rectangle();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(texture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
	}

	/**
	 * The bar's current position and size, in its group's units.
	 */
	public Rectangle getBound()
	{
		// Fills and returns the same Rectangle on every call, so a reference kept by a caller
		// changes at the next call.
		return bound.set(getX(), getY(), getWidth(), getHeight());
	}
}
