/*
 * Fills the inherited Character fields with fixed values for "goku".
 */
package com.jalnetor.characters;

public class Goku extends Character {
	public Goku()
	{
		name = "goku";
		chuongWidth = 50;
		numFrames = 12;
		timePerFrame = 0.08f;
		skillType = 1;
		skillStartPosition = 70;
	}
}
