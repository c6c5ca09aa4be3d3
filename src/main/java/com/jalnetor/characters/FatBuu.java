/*
 * Fills the inherited Character fields with fixed values for "fatbuu".
 */
package com.jalnetor.characters;

public class FatBuu extends Character{
	public FatBuu()
	{
		name = "fatbuu";
		chuongWidth = 50;
		numFrames = 10;
		timePerFrame = 0.08f;
		skillType = 1;
		skillStartPosition = 70;
	}
}
