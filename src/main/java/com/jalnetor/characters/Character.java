/*
 * Holds per-character tuning values; each subclass constructor fills them with constants.
 */
package com.jalnetor.characters;

public class Character {
	public String name;
	public int chuongWidth;
	public int numFrames;
	public float timePerFrame;
	public int skillType;
	public float skillStartPosition;
}
