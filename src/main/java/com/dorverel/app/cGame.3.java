package com.dorverel.app;

import javax.microedition.lcdui.Canvas;

public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList,
		MIMESProvider, STATE, TEXT, Runnable {

	/**
	 * One entry per sound index; these entries go with the rows of s_sounds_queues at the same
	 * index.
	 */
	static final byte[] s_sounds_mimes = { 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	static final byte[][] s_sounds_queues = { { 1, 0, 100, 0 },
			{ 1, 0, 100, 0 }, { 1, 0, 100, 0 }, { 1, 0, 100, 0 },
			{ 1, 0, 100, 0 }, { 1, 1, 100, 0 }, { 1, 1, 100, 0 },
			{ 0, 1, 100, 7 }, { 0, 1, 100, 7 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 2 }, { 0, 1, 100, 15 }, { 0, 1, 100, 15 },
			{ 0, 1, 100, 2 }, { 0, 1, 100, 7 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 7 }, { 0, 1, 100, 2 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 15 }, { 0, 1, 100, 15 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 2 }, { 0, 1, 100, 2 }, { 0, 1, 100, 2 } };

	/**
	 * SCROE_INIT, SCROE2_FRAG and the three SCROE_TIME tables each hold three values read with the
	 * same index; within each table the values rise with that index.
	 */
	static final int SCROE_INIT[] = { 200, 300, 500 };

	static final int SCROE2_FRAG[] = { 50, 100, 150 };

	static final int SCROE_TIME1[] = { 150, 200, 300 };

	static final int SCROE_TIME2[] = { 100, 150, 200 };

	static final int SCROE_TIME3[] = { 50, 100, 150 };

	static final int SK_ANIMS[] = { 7, 6, 8, 6 };

	static final int missionBossAnims[] = { 1, 2, 3, 4 };

	/**
	 * Ascending level numbers; neighbouring entries bound each mission's range, so the order must
	 * be kept.
	 */
	static final int missionLevels[] = { 0, 2, 3, 5, 8 };

	/**
	 * One type per level, eight levels: the first four are type 0 and the last four type 1.
	 */
	static final int LEVEL_TYPE[] = { 0, 0, 0, 0, 1, 1, 1, 1 };

	static final int FOG_ANIM[] = { 0, 1, 2 };

	/**
	 * These key codes are the same ones in the second column of btnVirtActionList, so changing a
	 * virtual button's code also changes how it matches here.
	 */
	static final int CHEAT_CHECK[] = { 16388, 16388, 33024, 33024, 4112,
			4112, 8256 };

	/**
	 * Parameter byte count for each custom command, indexed by the command number; command 3 takes
	 * no parameters.
	 */
	static final int m_CustomCommandNumBytesParams[] = { 6, 2, 2, 0, 2, 2, 4 };

	public static int m_FPSLimiter = 55;

	public static boolean s_cheat = false;

	public static boolean s_cheatUnlockLevel = false;

	/**
	 * One flag per name in s_imgNormal, which has 39 entries; the two must stay the same length.
	 */
	static int SpriteUesdFlag[] = new int[39];

	static int s_attributes[] = new int[10];

	/**
	 * rainX, rainY, rainSpeedX, rainSpeedY and rainActor describe the same 30 drops by index and
	 * must stay the same length.
	 */
	static int rainX[] = new int[30];

	static int rainY[] = new int[30];

	static byte rainSpeedY[] = new byte[30];

	static byte rainSpeedX[] = new byte[30];

	static cActor rainActor[] = new cActor[30];

	static byte s_recordData[] = new byte[180];

	static byte s_rs_foundJarSave[] = new byte[8];

	static int s_rs_g_associationPoint[] = new int[3];

	static int s_rs_g_killedEvilCount[] = new int[3];

	static int s_rs_g_killedMonsterCount[] = new int[3];

	static int s_rs_g_totalMoney[] = new int[3];

	static int s_rs_g_totalTime[] = new int[3];

	public static int s_cameraRect[] = new int[4];

	static int s_stack_phy_changed[] = new int[512];

	static int s_statistic[] = new int[5];

	static int m_menuTexts[] = new int[20];

	static int m_menuTexts2[] = new int[20];

	static int m_menuLastIndex = -1;

	static int[] m_menuParams = new int[6];

	public static boolean s_isPressedLeft = false;

	public static boolean s_isPressedRight = false;

	static int[] s_sprTilesetFRect = new int[2];

	static int[] s_sprTilesetF2Rect = new int[2];

	/**
	 * s_actors, s_actors_new, s_paintActors, s_free_actors_index and s_actorRemoved all have 600
	 * entries; change their sizes together or a slot index valid in one will overflow another.
	 */
	public static cActor s_actors[] = new cActor[600];

	public static cActor s_actors_new[] = new cActor[600];

	public static cActor s_paintActors[] = new cActor[600];

	public static int s_free_actors_index[] = new int[600];

	public static cActor[] s_cineActors = new cActor[10];

	/**
	 * Sixteen bytes of per-actor info for each of the 600 actor slots, so actor i's data starts at
	 * offset i * 16 (actor 3 starts at byte 48).
	 */
	public static byte s_actorInfo[] = new byte[600 * 16];

	public static byte s_actorRemoved[] = new byte[600];

	/**
	 * The six step-load arrays are parallel, one slot per load step, 110 steps in all.
	 */
	static byte s_stepLoadCMD[] = new byte[110];

	static byte s_stepLoadInfo1[] = new byte[110];

	static byte s_stepLoadInfo2[] = new byte[110];

	static byte s_stepLoadInfo3[] = new byte[110];

	static byte s_stepLoadInfo4[] = new byte[110];

	static byte s_stepLoadInfo5[] = new byte[110];

	static boolean s_sizeChange = false;

	public static long s_upT1 = 0;

	public static long s_upT2 = 0;

	public static long s_upT3 = 0;

	public static long s_upT4 = 0;

	public static long s_upT5 = 0;

	public static boolean s_isShowFPS = false;

	public static long s_Tick_Run_DT = 1;

	public static cSprite s_testSp = null;

	/**
	 * Each row pairs an id with a key code and two position values; rows with code 0 send no key.
	 */
	static int btnVirtActionList[][] = { { -1, 16388, 0, 0 },
			{ -1, 33024, 0, 2 }, { -1, 8256, 2, 0 }, { -1, 4112, 2, 1 },
			{ 1001, 8, 4, 0 }, { 1001, 2, 4, 1 }, { -1, 65568, 6, 0 },
			{ -1, 0, 8, 0 }, { -1, 0, 10, 0 }, { 2, 0, 12, 0 }

	};

	public static final int MM_SOUND_RECT[] = { 0, 10, 110, 110 };

	public static final int LEVEL_SOUND_RECT[] = { 0, 90, 100, 180 };

	public static boolean s_isTouchHead = false;

	public static final int SHOW_IGM_RECT[] = { 0, 0, 100, 80 };

	/**
	 * The skill rectangles are corner pairs (left, top, right, bottom); the attack area spans 680
	 * to 800 across and 360 to 480 down.
	 */
	public static final int SKILL_ATK_RECT[] = { 680, 360, 800, 480 };

	public static final int SKILL_JUMP_RECT[] = { 580, 380, 670, 480 };

	public static final int SKILL_NORAML_RECT[] = { 615, 320, 690, 380 };

	public static final int SKILL_HAND_RECT[] = { 675, 285, 750, 345 };

	public static final int SKILL_FIREBALL_RECT[] = { 735, 275, 810, 335 };

	private static int s_curDir = -1;

	private static boolean s_pressedDir = false;

	public static int s_dirCenterPointX = 0;

	public static int s_dirCenterPointY = 0;

	public static int s_dirOuterRect[] = new int[4];

	public static int s_dirInnerRect[] = new int[4];

	public static boolean s_flashVB = false;

	public static boolean s_flashAtk = false;

	public static boolean s_flashJump = false;

	public static boolean s_flashSkillNormal = false;

	public static boolean s_flahsSkillHand = false;

	public static boolean s_flashSkillFireBall = false;

	public static int s_msgShowTime = 0;

	public static int s_tipChangTime = 0;

	static boolean s_isShowRect = false;

	/**
	 * Each row is x, y, width, height, unlike the corner-pair rectangles above: the first button
	 * covers 20 to 160, leaving a gap before the next one at 175.
	 */
	public static int[][] s_menumainButtonRect = { { 20, 410, 140, 60 },
			{ 175, 410, 140, 60 }, { 330, 410, 140, 60 },
			{ 485, 410, 140, 60 }, { 640, 410, 140, 60 } };

	public static int s_logoFrameCount = 0;

	public static int s_logoAnimFrames = -1;

	public static int s_curBossHead = -1;

	public static String[] s_imgSplashAndLogo = { "1", "2", "splash", "logo" };

	public static String[] s_imgNormal = { "hunter", "item", "assistant",
			"eagle", "boss_level3", "stone", "boss_level5", "final_boss",
			"battle_effect", "effect", "dragon", "sword_guard",
			"sword_guard_01", "sword_guard_02", "sword_guard_03",
			"sword_guard_04", "chain", "hint", "weapon", "background",
			"jaritem", "heads", "result", "warrant", "menu_elements",
			"eye", "boss_claw", "leaf", "fog", "help_icon", "mcface",
			"menu", "HUD", "loading", "button_virtual", "tx_boss1",
			"tx_boss2", "tx_boss3", "tx_boss4" };

	public static String[] s_imgTileset = { "tmp_1b", "tmp_2b", "tmp_5b",
			"tile1f", "tile2f", "tile5f", "tile1f2", "tile2f2", "tile5f2",
			"tmp_1c", "tmp_2c", "tmp_5c" };

	public static boolean s_isPlayHurt1 = false;

	static boolean s_sound_check_restart = false;

	public static cSprite s_sprMCHalfFace = null;

	public static final int LEVEL_SELECT[][] = { { 300, 10, 450, 160 },
			{ 570, 10, 720, 160 }, { 300, 190, 450, 340 },
			{ 570, 190, 720, 340 } };

	/**
	 * One row per entry of LEVEL_SELECT, so both tables must keep four rows.
	 */
	static final int LEVEL_MAP_ANIM[][] = { { 11, 11, 9, 12, 10 },
			{ 15, 16, 13, 17, 14 }, { 20, 21, 18, 22, 19 },
			{ 25, 26, 23, 27, 24 } };

	static int lv_anim_index[] = new int[4];

	public static int s_curPointX = 0;

	public static int s_curPointY = 0;

	public static int s_curType = -1;

	/**
	 * Large values are written as multiples of 10000, e.g. 5 * 10000 = 50000; each row sets a
	 * higher value in every scaled column than the row before.
	 */
	static int DESIGN_MC[][] = {
			{ 400, 5 * 10000, 200, 5 * 10000, 44, 6 * 10000, 1, 5000, 0, 0, 1 },
			{ 450, 7 * 10000, 220, 7 * 10000, 50, 10 * 10000, 2, 10000, 0, 0, 1 },
			{ 500, 12 * 10000, 235, 12 * 10000, 57, 20 * 10000, 3, 15000, 0, 0, 1 },
			{ 550, 18 * 10000, 255, 18 * 10000, 67, 50 * 10000, 4, 20000, 0, 0, 1 },
			{ 600, 25 * 10000, 270, 25 * 10000, 80, 80 * 10000, 5, 25000, 0, 0, 1 },
			{ 700, 50 * 10000, 300, 50 * 10000, 100, 100 * 10000, 6, 30000, 0, 0,
					1 } };

	static int DESIGN_ENEMY_NORMAL[][] = {
			{ 400, 60, 0, 0, 3, 6 }, { 460, 151, 0, 0, 3, 6 },
			{ 640, 340, 0, 0, 3, 6 } };

	static int DESIGN_ENEMY_THROW[][] = {
			{ 400, 95, 0, 0, 3, 6 }, { 460, 181, 0, 0, 3, 6 },
			{ 640, 390, 0, 0, 3, 6 } };

	static int DESIGN_ENEMY_SHIELD[][] = {
			{ 400, 60, 0, 3, 3, 6 }, { 460, 151, 0, 3, 3, 6 },
			{ 640, 340, 0, 3, 3, 6 } };

	static int DESIGN_MISSION[][] = { { 0, 8 * 10000, 20 },
			{ 0, 10 * 10000, 200 }, { 0, 20 * 10000, 2000 },
			{ 0, 50 * 10000, 20000 }

	};

	static int DESIGN_ITEMS_SKILLS[][] = { { 10, 0, 300 },
			{ 0, 20, 0 } };

	static int DESIGN_ITEMS[][] = { { 0, 1, 0 } };

	static int DESIGN_HA_UPGRADE[][] = { { 0, 0 }, { 20, 0 },
			{ 200, 0 }, { 2000, 0 }, { 20000, 0 } };

	/**
	 * Prices in the first column go up in steps of 5000 from 5000 onward, after the first three
	 * rows.
	 */
	static int DESIGN_SHOP_ITEM[][] = {
			{ 2 * 10000, 50 }, { 3 * 10000, 100 },
			{ 2 * 10000, 100 }, { 5000, 0 },
			{ 10000, 0 }, { 15000, 0 },
			{ 20000, 0 }, { 25000, 0 },
			{ 30000, 0 }, { 35000, 0 },
			{ 40000, 0 }, { 45000, 0 },
			{ 50000, 0 }, { 55000, 0 },
			{ 60000, 0 }, { 65000, 0 },
			{ 70000, 0 }, { 80000, 0 },
			{ 90000, 0 } };

	public static boolean s_isMusicEnabled = false;

	public static boolean s_isSoundEnabled = false;

	// Font palette: colour pairs, -1 marks an entry without a second colour
	public static int[] FONTS_PAL = { 0xFFFFFF, 0, 0xFF0000, 0, 0x00FF00, 0,
			0x00FFFF, 0, 0xFFFF00, 0, 0xF0008E, 0xFFFFFF, 0xF26521, 0,
			0xEC008C, -1, 0xFF0000, -1, 0x00FF00, -1, 0x0000FF, -1,
			0xFFFF00, -1, 0x800080, -1, 0xF26521, -1, 0x7F7F7F, 0, 0,
			0xFFFFFF, 0xEC008C, 0xFFFFFF, 0xF7941C, 0, 0xF7941C, -1 };

}
