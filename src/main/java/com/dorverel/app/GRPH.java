/*
 * Bit flags for anchoring a drawn item: HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16 and BOTTOM
 * 32, plus named sums of one horizontal and one vertical flag.
 */
package com.dorverel.app;

public interface GRPH {
	public static final int VCENTER = 2;
	public static final int HCENTER = 1;
	/**
	 * 1 | 2; likewise LEFT_TOP is 4 | 16 = 20 and RIGHT_BOTTOM is 8 | 32 = 40.
	 */
	public static final int HCENTER_VCENTER = 3;
	public static final int TOP = 16;
	public static final int HCENTER_TOP = 17;
	public static final int LEFT = 4;
	public static final int LEFT_TOP = 20;
	public static final int LEFT_VCENTER = 6;
	public static final int BOTTOM = 32;
	public static final int HCENTER_BOTTOM = 33;
	public static final int LEFT_BOTTOM = 36;
	public static final int RIGHT = 8;
	public static final int RIGHT_TOP = 24;
	public static final int RIGHT_VCENTER = 10;
	public static final int RIGHT_BOTTOM = 40;
}
