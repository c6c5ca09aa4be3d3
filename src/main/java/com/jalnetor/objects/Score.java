/*
 * Dragon-ball icon actor: a 50 by 50 image drawn with its position, scale and rotation around its
 * centre, which floats up and removes itself when disappear is called. Each instance loads and
 * owns its own texture.
 */
package com.jalnetor.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Score extends Actor {
    float width;
    float alpha;
    TextureRegion region;
    Texture texture;
  public  Score(float x, float y) {
        super();
      width = Gdx.graphics.getWidth();
        alpha = 1;
      texture = new Texture(Gdx.files.internal("dragonball.png"));
      region = new TextureRegion(texture);
      setSize(50, 50);
      setOrigin(getWidth()/2, getHeight()/2);
      setPosition(x, y);
    }

    public void act(float delta) {
      super.act(delta);
      // Recentres the origin on every tick, so actions that resize the actor still scale and
      // rotate it around its middle.
      setOrigin(getWidth()/2, getHeight()/2);
    }

    public void draw(Batch batch, float parentAlpha) {
      batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
    public void disappear(){
      // The actor rises 60 px over 0.5 s, then the second action takes it off the stage, so it is
      // no longer acted or drawn, and frees its texture.
      this.addAction(Actions.sequence(Actions.moveBy(0, 60, 0.5f), new Action() {
          @Override
          public boolean act(float delta) {
            remove();
            texture.dispose();
            return false;
          }
      }));
    }
}
