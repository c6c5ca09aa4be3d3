/*
 * Fills the inherited Character fields with fixed values for "gotenks".
 */
package com.jalnetor.characters;

public class Gotenks extends Character{
	public Gotenks()
	{
		name = "gotenks";
		chuongWidth = 50;
		numFrames = 13;
		timePerFrame = 0.08f;
		skillType = 1;
		skillStartPosition = 55;
	}
}
