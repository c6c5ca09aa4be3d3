/*
 * Enemy actor that shows one of fourteen characters, picked at random when it is built, with
 * stand, tired, guard, teleport, explosion and die graphics. Callers drive it through setState,
 * setGuard and decreaseHealth. act loops the stand or tired animation, or plays the explosion
 * once; afterwards it returns to STAND while health is at least 1, and otherwise moves to DIE.
 * TELEPORT and DIE are static and are left only through setState or reset.
 */
package com.jalnetor.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashMap;

public class Target extends Actor{

    enum STATE {STAND,TELEPORT,EXPLOSION,DIE}
    STATE state;
    TextureRegion currentFrame;

    public Animation<TextureRegion> explosionAnimation,damagedAnimation;
    TextureRegion[] explosionFrames;
    TextureRegion[] standFrames,damagedFrames;

    Texture explosionSheet, stand,teleport,die,guard;
    public Animation<TextureRegion> standAnimation;
    private static final int FRAME_COLS = 8;
    private static final int FRAME_ROWS = 1;

    Rectangle bound;
    float stateTime;

    boolean isGuard;

    /**
     * Maps the random index to the character's asset folder name.
     */
    HashMap<Integer,String> index_name;

    int health;

    public Target(){
        initIndexName();
        init();

    }
    public void initIndexName(){
        index_name=new HashMap<Integer, String>();
        index_name.put(1,"ginyu");
        index_name.put(2,"dabura");
        index_name.put(3,"fatbuu");
        index_name.put(4,"frizea");
        index_name.put(5,"gohankid-ssj2");
        index_name.put(6,"gohanssj2");
        index_name.put(7,"majin-vegeta");
        index_name.put(8,"napa");
        index_name.put(9,"tien");
        index_name.put(10,"picollo");
        index_name.put(11,"goku");
        index_name.put(12,"puipui");
        index_name.put(13,"trunk");
        index_name.put(14,"vegeta");


    }

    public void init(){
         // Both bounds are inclusive, so every key from 1 to 14 in index_name can be picked.
         int index=MathUtils.random(1,14);
        String name=index_name.get(index);
        die=new Texture(Gdx.files.internal("target/"+name+"/die/1.png"));
        teleport=new Texture(Gdx.files.internal("teleport.png"));
        setSize(70,80);
        // The origin is the centre of the 70 by 80 box, so rotation turns the actor around its
        // middle.
        setOrigin(35,40);
        setPosition(250,50);
        initAnimation(name);
        bound=new Rectangle();
        state=STATE.STAND;
        guard=new Texture(Gdx.files.internal("target/"+name+"/guard/1.png"));
        isGuard=false;
        health=3;
    }


    public void act(float delta) {
        super.act(delta);
        bound.set(getX(),getY(),getWidth(),getHeight());
        if(state==STATE.STAND){
            stateTime+=delta;
            // The tired loop takes over once health is 1 or lower, which happens after two hits
            // from the starting 3.
            if(health>1)
                currentFrame=standAnimation.getKeyFrame(stateTime,true);
            else
                currentFrame=damagedAnimation.getKeyFrame(stateTime,true);
        }
        else if(state==STATE.EXPLOSION){
            stateTime+=delta;
            currentFrame=explosionAnimation.getKeyFrame(stateTime);
            if(explosionAnimation.isAnimationFinished(stateTime)){
                // Eight 0.1 s frames finish after 0.8 s; with health 1 the target stands again,
                // while a third hit that leaves 0 ends in DIE.
                if(health>=1){
                    state=STATE.STAND;
                }
               else state=STATE.DIE;
            }

        }
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        switch (state){
            case STAND:
                if(isGuard)
                    batch.draw(guard,getX(),getY(),getWidth(),getHeight());
                else batch.draw(currentFrame,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),1,1,getRotation());

                break;
            case TELEPORT:

                batch.draw(teleport,getX(),getY(),getWidth(),getHeight());
                break;
            case EXPLOSION:

                if(isGuard)
                    batch.draw(guard,getX(),getY(),getWidth(),getHeight());
                else
                    if(stateTime>0.5f)batch.draw(die,getX(),getY(),getWidth(),getHeight());

                // setState zeroes stateTime, so this skips the first draw before act has picked a
                // frame for the new explosion.
                if(stateTime>0)
                    batch.draw(currentFrame,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),1.5f,1.5f,getRotation());

                break;
            case DIE:
                batch.draw(die,getX(),getY(),getWidth(),getHeight());
                break;
        }

    }
    public void decreaseHealth(){
        health=health-1;
    }
    public int getHealth(){
        return health;
    }
    public void resetHealth(){
        health =3;
    }

    public void reset(){
       state=STATE.STAND;
       setGuard(false);
        // Health is not restored here; resetHealth does that separately.
        stateTime=0;

    }
    public Rectangle getBound(){
        return bound;
    }

    public void initAnimation(String name) {

        explosionSheet=new Texture(Gdx.files.internal("explosionSheet.png"));
        // Splits the sheet into 8 equal columns in one row, so an 800 px wide sheet would give 100
        // px frames.
        TextureRegion[][] tmp = TextureRegion.split(explosionSheet, explosionSheet.getWidth() / FRAME_COLS,
                explosionSheet.getHeight() / FRAME_ROWS);
        this.explosionFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                explosionFrames[index++] = tmp[i][j];
            }
        }


        explosionAnimation = new Animation(0.1f, explosionFrames);
        stateTime = 0;

        //init stand
        standFrames=new TextureRegion[2];

        for(int i=1;i<3;++i){
            standFrames[i-1]=new TextureRegion(new Texture(Gdx.files.internal("target/"+name+"/stand/"+i+".png")));
        }

        // Two frames at 0.5 s each make a one-second stand loop, and the tired loop below has the
        // same timing.
        standAnimation=new Animation(0.5f,standFrames);

        //init damage frames
        damagedFrames=new TextureRegion[2];

        for(int i=1;i<3;++i){
            damagedFrames[i-1]=new TextureRegion(new Texture(Gdx.files.internal("target/"+name+"/tired/"+i+".png")));
        }
        damagedAnimation=new Animation(0.5f,damagedFrames);
    }
    public void setState(int num){
        // The clock is zeroed even for an unknown number, which leaves the state as it was.
        stateTime=0;
        switch (num){
            case 1:
                state=STATE.STAND;
                break;
            case 2:
                state=STATE.TELEPORT;
                break;
            case 3:
                state=STATE.EXPLOSION;
                break;
            case 4:
                state=STATE.DIE;
                break;

            default:
                break;
        }
    }
    public void setGuard(boolean isGuard){
        this.isGuard=isGuard;
    }


    public void dispose(){
        die.dispose();
        guard.dispose();
        teleport.dispose();
        // The explosion frames are regions of this single sheet, so disposing it frees them all;
        // the stand and tired frames each own a texture.
        explosionSheet.dispose();
        for (TextureRegion frame : standFrames)
            frame.getTexture().dispose();
        for (TextureRegion frame : damagedFrames)
            frame.getTexture().dispose();
    }
}
