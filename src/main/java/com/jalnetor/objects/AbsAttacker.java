/*
 * Base scene2d actor holding an attacker's animation state: its phase, current frame, attack
 * animation and frames, elapsed time and stand texture. Subclasses build the animation by
 * overriding initAnimation, which is empty here.
 */
package com.jalnetor.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public  class AbsAttacker extends Actor{

    enum STATE {STAND,ATTACKING,ATTACKED}

    STATE state;
    TextureRegion currentFrame;
    Animation<TextureRegion> attackingAnimation;

    TextureRegion[] attackingFrames;

    float stateTime;

    Texture stand;

    /**
     * Only rewinds the animation clock and leaves the phase as it is.
     */
    public void reset(){
        stateTime=0;
    }
    public void initAnimation(com.jalnetor.characters.Character attack){

    }
}
