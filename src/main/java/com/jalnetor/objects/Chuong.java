/*
 * Projectile actor that stays hidden until setAppear(true). While it is shown it plays a ten-frame
 * animation and, once setMove(true) is called, moves by vx and vy on each act call. When it passes
 * the screen's right edge it hides and stops itself. replay puts it back at its start, hidden and
 * still.
 */
package com.jalnetor.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Chuong extends Actor {



    float vx, vy;
    Animation<TextureRegion> animation;
    TextureRegion currentFrame;

    TextureRegion[] frames;
    float stateTime ;

    private boolean isAnimation;
    float scaleX = Gdx.graphics.getWidth() / 320f;
    float scaleY = Gdx.graphics.getHeight() / 480f;

    private boolean isAppear;
    private boolean move;
    boolean left;
    Rectangle bound;



    public Chuong() {

        setPosition(40, 100);
        setSize(75,15);
        initAnimation();

        isAppear=false;
        move=false;
        left = false;
        bound = new Rectangle();
        vx=5;
        vy=0;


    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if(isAppear)
        batch.draw(currentFrame,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());
    }


    public void act(float delta) {
        super.act(delta);
        // Updated even while hidden, and before the move below, so the bound trails the drawn
        // position by one step.
        bound.set(getX(),getY(),getWidth(),getHeight());
        if(isAppear){
            stateTime += delta;
            // Without the looping flag the ten 0.07 s frames play once, and the last frame is held
            // after 0.7 s.
            currentFrame = animation.getKeyFrame(stateTime);
            if(move) {
                // Steps are per act call and are not scaled by delta: with vx 5, a throw from x 40
                // needs 57 calls to pass a 320 px wide screen.
                setX(getX() +vx);
                setY(getY() +vy);
            }

            if (getX()>Gdx.graphics.getWidth()){
                move = false;
                isAppear= false;
                stateTime = 0;
            }
        }
    }



    public void initAnimation() {

        frames = new TextureRegion[10];

        for (int i = 1; i < 11; ++i) {
            frames[i - 1] = new TextureRegion(new Texture(Gdx.files.internal("chuong/" + i + ".png")));
        }

        animation = new Animation(0.07f, frames);
        stateTime = 0;

    }
    public void setVy(float vy){
        this.vy=vy;
    }
    public Rectangle getBound(){
        return bound;
    }
    public void setAppear(boolean appear){
        isAppear = appear;
    }

    public void setMove(boolean move){
        this.move=move;
    }

    public boolean isAppear(){
        return isAppear;
    }
    public void replay(){
        setPosition(40,100);
        isAppear= false;
        move = false;
        left = false;
        // vy is kept, so the next throw reuses the last vertical speed unless setVy is called.
        stateTime = 0;
    }

    public void dispose(){
        // Each frame was built on its own Texture, so each one is disposed separately.
        for (TextureRegion frame : frames)
            frame.getTexture().dispose();
    }

}
