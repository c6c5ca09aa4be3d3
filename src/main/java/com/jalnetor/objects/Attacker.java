/*
 * Attacker actor for one character. It loads the attack frames through its own AssetManager and
 * loads skill textures according to the character's skillType. Callers switch phases with
 * setState. act plays the attack once and moves to ATTACKED when it ends, then grows the skill
 * each tick and keeps a hit rectangle at its tip. draw shows the stand texture, the current attack
 * frame, or the skill under the last frame, depending on the phase.
 */
package com.jalnetor.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Attacker extends AbsAttacker{

    float chuongWidth;
    com.jalnetor.characters.Character attack;
    AssetManager manager;
    Texture chuong_head, chuong_body;
    Rectangle bound;

    public Attacker(com.jalnetor.characters.Character attack) {
        super();
       this.attack=attack;
       // Must run before initAnimation, which reads the frame textures back from the manager by
       // the same paths; finishLoading there blocks until all of them are loaded.
       loadAsset();
        // skillType 1 draws a beam made of a stretched body with a head on its end, and skillType
        // 2 uses only the head; any other type loads neither, so both stay null.
        if(attack.skillType==1){
            chuong_head=new Texture(Gdx.files.internal("attacker/"+attack.name+"/skill/top.png"));
            chuong_body=new Texture(Gdx.files.internal("attacker/"+attack.name+"/skill/body.png"));
        }
        else if(attack.skillType==2){
            chuong_head=new Texture(Gdx.files.internal("attacker/"+attack.name+"/skill/top.png"));
        }
        chuongWidth=attack.chuongWidth;
        stand=new Texture(Gdx.files.internal("attacker/"+attack.name+"/stand/1.png"));
        initAnimation(attack);
        setPosition(10,50);
        setSize(148,80);

        state=STATE.STAND;
        bound=new Rectangle();
    }

    public void loadAsset(){
        this.manager = new AssetManager();
        for (int i = 1; i < attack.numFrames+1; i++) {
            String url="attacker/"+attack.name+"/attack/"+i+".png";
            manager.load(url, Texture.class);
        }
        manager.finishLoading();
    }

    public void act(float delta) {
        super.act(delta);
        if(attack.skillType==1){
            // Keeps the bound on the beam head: x 10, skillStartPosition 60 and chuongWidth 30 put
            // it at x 100, with the character's fixed chuongWidth as its width.
            bound.set(getX()+attack.skillStartPosition+chuongWidth,getY(),attack.chuongWidth,80);

        }
        else if(attack.skillType==2){
            // For a skillType 2 head, x 10 and chuongWidth 40 give a bound at x 80, 80 by 80, the
            // same x at which draw places the head.
            bound.set(getX()+50+chuongWidth/2,getY(),80,80);
        }
        switch (state) {
            case STAND:

                break;
            case ATTACKING:
                stateTime += delta;
                // The animation uses its default non-looping mode, so past the end it keeps
                // returning the last frame, which ATTACKED goes on drawing.
                currentFrame = attackingAnimation.getKeyFrame(stateTime);

                if (attackingAnimation.isAnimationFinished(stateTime)) {
                    state = STATE.ATTACKED;

                }
                break;
            case ATTACKED:

                // Growth happens per act call and is not scaled by delta: 5 px a tick for type 1
                // and 10 px for type 2.
                if(attack.skillType==1)
                    chuongWidth+=5;
                else if(attack.skillType==2)
                    chuongWidth+=10;

                break;
            default:
                break;
        }


    }

    public void draw(Batch batch, float parentAlpha) {

        switch (state) {
            case STAND:
                batch.draw(stand, getX(), getY(), getWidth(), getHeight());
                break;
            case ATTACKED:



                if(attack.skillType==1){
                    // The body starts at skillStartPosition and runs 20 px past chuongWidth, under
                    // the 40 px head drawn at its end, so the two pieces join with no gap.
                    batch.draw(chuong_body,getX() + attack.skillStartPosition,getY(),chuongWidth+20,80);
                    batch.draw(chuong_head,getX()+attack.skillStartPosition+chuongWidth,getY(),40,80);
                }
                else if(attack.skillType==2){
                    batch.draw(chuong_head,getX()+50+chuongWidth/2,getY()+10,80,80);
                }

                // The last attack frame is drawn after the skill so the character sits on top of
                // the beam's start.
                batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

                break;
            default:
                batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                break;

        }

    }
    public void initAnimation(com.jalnetor.characters.Character attack){

        attackingFrames=new TextureRegion[attack.numFrames];

        for(int i=1;i<attack.numFrames+1;++i)
        {

            attackingFrames[i-1]=new TextureRegion(manager.get("attacker/"+attack.name+"/attack/"+i+".png", Texture.class));


        }

        // With 4 frames at 0.1 s each, act sees the animation finish once stateTime passes 0.4 s.
        attackingAnimation=new Animation(attack.timePerFrame,attackingFrames);

        stateTime=0;
    }
    public Rectangle getBound(){
        return bound;
    }
    public void reset(){
        super.reset();
        chuongWidth=0;
        // Starts the skill at zero length; for skill types 1 and 2 the next act replaces this
        // placeholder bound. The phase is unchanged, so callers set it separately.
        bound.set(getX()+100+chuongWidth,getY()+20,40,40);
    }
    public void setState(int num) {
        switch (num){
            case 1:
                state=STATE.STAND;
                break;
            case 2:
                state=STATE.ATTACKING;
                break;
            case 3:
                state=STATE.ATTACKED;
                break;

        }
    }


    public void dispose(){
        // Null checks are needed because skillType decides which skill textures were loaded.
        if(chuong_head!=null){
        chuong_head.dispose();}
        if(chuong_body!=null)
        chuong_body.dispose();

        // Disposing the manager also frees the attack-frame textures behind attackingFrames.
        manager.dispose();
        stand.dispose();

    }
}
