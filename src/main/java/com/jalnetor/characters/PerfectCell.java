/*
 * Fills Character fields with constants, including the lowest timePerFrame here, 0.05.
 */
package com.jalnetor.characters;

public class PerfectCell extends Character{
	public PerfectCell()
	{
		name = "perfect-cell";
		chuongWidth = 50;
		numFrames = 18;
		timePerFrame = 0.05f;
		skillType = 1;
		skillStartPosition = 70;
	}
}
