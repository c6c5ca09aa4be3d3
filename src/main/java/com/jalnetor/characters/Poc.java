package com.jalnetor.characters;

/**
 * Fills Character fields; skillStartPosition is left at its default 0.
 */
public class Poc extends Character{
	public Poc()
	{
		name = "poc";
		chuongWidth = 80;
		numFrames = 9;
		timePerFrame = 0.08f;
		skillType = 2;
	}
}
