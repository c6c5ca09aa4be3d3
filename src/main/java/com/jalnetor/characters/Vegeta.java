package com.jalnetor.characters;

/**
 * Fills Character fields; skillStartPosition is left at its default 0.
 */
public class Vegeta extends Character {
	public Vegeta()
	{
		name = "vegeta";
		chuongWidth = 80;
		numFrames = 10;
		timePerFrame = 0.08f;
		skillType = 2;
	}	
}
