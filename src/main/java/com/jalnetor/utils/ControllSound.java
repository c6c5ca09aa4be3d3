/*
 * Loads the game's five sound effects through one AssetManager and gives each effect its own play
 * method. Loading blocks in the constructor, so every sound can be played once it returns.
 */
package com.jalnetor.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class ControllSound {

	AssetManager manager;
	Sound btnSound, attackSound, explosionSound, teleportSound,
			perfectAttackSound;

	public ControllSound() {
		super();
		manager = new AssetManager();
		manager.load("sounds/btnClickSound.mp3", Sound.class);
		manager.load("sounds/attack.mp3", Sound.class);
		manager.load("sounds/explosion.mp3", Sound.class);
		manager.load("sounds/teleport.mp3", Sound.class);
		manager.load("sounds/perfect.mp3", Sound.class);

		// Waits until every queued sound is loaded, because get fails for an asset that is still
		// loading.
		manager.finishLoading();

		btnSound = manager.get("sounds/btnClickSound.mp3", Sound.class);
		attackSound = manager.get("sounds/attack.mp3", Sound.class);
		explosionSound = manager.get("sounds/explosion.mp3", Sound.class);
		teleportSound = manager.get("sounds/teleport.mp3", Sound.class);
		perfectAttackSound = manager.get("sounds/perfect.mp3", Sound.class);

	}

	public void buttonClickSound() {
		btnSound.play();
	}

	public void attackSound() {
		attackSound.play();
	}

	public void perfectSound() {
		perfectAttackSound.play();
	}

	public void explosionSound() {
		explosionSound.play();
	}

	public void teleportSound() {
		teleportSound.play();
	}

	/**
	 * Frees all five sounds through the manager, so the play methods must not be called
	 * afterwards.
	 */
	public void dispose() {
		manager.dispose();
	}
}
