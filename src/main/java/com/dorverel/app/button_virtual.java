/*
 * Numbers the frames of the on-screen virtual controls from 0 through 23, together with module and
 * animation counts.
 */
package com.dorverel.app;

interface button_virtual {
	int NUM_MODULES              =   19;

	/**
	 * NUM_ANIMS is 0, so no animation ids come with these frames.
	 */
	int NUM_ANIMS                =    0;


	int FRAME_VB_BG_N            =    0;
	int FRAME_VB_BG_S            =    1;
	int FRAME_VB_UP_N            =    2;
	int FRAME_VB_UP_S            =    3;
	int FRAME_VB_RIGHT_N         =    4;
	int FRAME_VB_RIGHT_S         =    5;
	int FRAME_VB_DOWN_N          =    6;
	int FRAME_VB_DOWN_S          =    7;
	int FRAME_VB_LEFT_N          =    8;
	int FRAME_VB_LEFT_S          =    9;
	int FRAME_VB_ATK             =   10;
	int FRAME_VB_ATK_RING_S      =   11;
	int FRAME_VB_JUMP            =   12;
	int FRAME_VB_JUMP_RING_S     =   13;
	int FRAME_VB_SKILL_RING_N    =   14;
	int FRAME_VB_SKILL_1         =   15;
	int FRAME_VB_SKILL_1_INVALID =   16;
	int FRAME_VB_SKILL_2         =   17;
	int FRAME_VB_SKILL_2_INVALID =   18;
	int FRAME_VB_SKILL_3         =   19;
	int FRAME_VB_SKILL_3_INVALID =   20;
	int FRAME_VB_SKILL_RING_S    =   21;
	int FRAME_VB_SKILL_BG        =   22;
	int FRAME_23                 =   23;

	/**
	 * 24 equals the count of ids 0 to 23, so an array of this length has a slot for every frame
	 * id. A new frame needs id 24 and this count raised to 25.
	 */
	int NUM_FRAMES               =   24;


}
