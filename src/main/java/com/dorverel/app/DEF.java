/*
 * Gathers the program's fixed settings into one interface of constants, with no methods and no
 * state of its own beyond the arrays. A class implementing DEF reads the values unqualified; other
 * code reads them as DEF.NAME. The values cover debug switches, screen and view sizes, menu and
 * level lookup tables, on-screen coordinates, and motion values for enemies, bosses and the player
 * character. Primitive constants are inlined into every class that reads them, so changing one
 * means recompiling those classes. Some values are computed from others (the VIEW_* edges, RSK_X,
 * BG_TXT_PAGE_W, GO_S3_RC_*), so editing a base value moves them too.
 */
package com.dorverel.app;

/**
 * Interface fields are implicitly public static final, so the written modifiers change nothing.
 * Implementers also inherit INumberDesign's members. A field declared here with the same name as
 * one there hides it for code that reaches it through DEF.
 */
public interface DEF extends INumberDesign
{
	/**
	 * This and every switch below it are compile-time constant booleans. The compiler decides an
	 * if test on one of them, and javac may leave out a branch guarded by a false constant, so
	 * such code costs nothing at run time while the switch stays false.
	 */
	public static final boolean	bASSERT	= false;

	public static final boolean	DbgDrawMem		= false;
	public static final boolean	DbgDrawFrameNr	= false;
	public static final boolean	DbgDrawFPS		= false;

	/**
	 * All of these are false. Turning one on only matters where other code tests it, and because
	 * the value is inlined, each class that reads it has to be recompiled to see the change.
	 */
	public static final boolean	bDbgS			= false;
	public static final boolean	bDbgInfo		= false;
	public static final boolean	bDbgM			= false;
	public static final boolean	bDbgMp			= false;
	public static final boolean	bDbgT			= false;

	public static final boolean	bClippingBug	= false;
	public static final boolean	bStreamReadBug	= false;
	public static final boolean	bDbgI			= false;
	public static final boolean	bDbgO			= false;

	public static final boolean	DbgDrawProfile	= false;
	public static final boolean	bErr			= false;

	public static final boolean	bEmu			= false;
	public static final boolean	bOnline			= false;
	public static final boolean	bSlowMode		= false;

	public static final boolean	bSnd			= false;
	public static final boolean	bSnd_test		= false;

	public static final boolean	SHOW_COL_BOX	= false;
	public static final boolean	SHOW_PHY_MAP	= false;

	/**
	 * DEBUG feeds bRelease and TEMPERATURE_DECREASE. Setting it to true makes bRelease false but
	 * leaves TEMPERATURE_DECREASE true.
	 */
	public static final boolean	DEBUG			= false;




	public static final boolean	LIMIT_FPS	= true;
	public static final int		LIMIT_FRAMETIME	= 80; //min. time per frame
	public static final int		MAX_FPS		= 18;
	/**
	 * The single bar is the non-short-circuit OR, and its right operand is the literal true, so
	 * the result is true whatever DEBUG holds. With DEBUG false it evaluates as true|true.
	 */
	public static final boolean	TEMPERATURE_DECREASE = !DEBUG|true;


	public static final boolean	bMotorolaV300	= true;

	/**
	 * Always the inverse of DEBUG: true now, and false only once DEBUG is set to true.
	 */
	public static final	boolean bRelease	=	!DEBUG;

	public static final int KEY_DOUBLE_PRESSED_FRAME = 5;

	public static final boolean	CHINESE_VERSION =	false;
	public static final int CINEMATIC_BLACK_EDGE_HEIGHT = 0;

	/**
	 * With all four at 1, any value multiplied by ZOOM_X and divided by ZOOM_X_DIV (or the Y pair)
	 * comes out unchanged, and no rounding occurs.
	 */
	public static final int ZOOM_X = 1;
	public static final int ZOOM_Y = 1;
	public static final int ZOOM_X_DIV = 1;
	public static final int ZOOM_Y_DIV = 1;

    /**
     * SV_*, SCREEN_*, GV_* and the VIEW_* sizes below all hold 800 by 480, each written as its own
     * literal. Changing the resolution means editing every group. Only RSK_X, BTNVIRT_FRM_15_X and
     * BG_TXT_PAGE_W follow GV_W on their own.
     */
    public static final	int	SV_W = 800;	// Game ScreenView
    public static final	int	SV_H = 480; 	// Game ScreenView
    public static final	int	SV_X = 0;
    public static final	int	SV_Y = 0;
	public static final	int	SCREEN_WIDTH = 800;
	public static final	int	SCREEN_HEIGHT = 480;
	public static final	int	GV_W = 800;
	public static final	int	GV_H = 480;

	/**
	 * Eight rows of four bytes, one row for each numbered entry 1..8. Entry n's k-th value (k from
	 * 0) sits at index (n-1)*4+k. For example, entry 3 with k=1 is index 9, which holds 5. The
	 * total length is 32. The byte type limits each value to -128..127. The array reference is
	 * final, but its elements can still be written, and all readers share the one array.
	 */
	public static final byte[] s_levelData =
		{
				/*1*/0,3,6,9,
				/*2*/0,3,6,9,
				/*3*/2,5,8,10,
				/*4*/2,5,8,10,
				/*5*/0,3,6,9,
				/*6*/1,4,7,11,
				/*7*/1,4,7,11,
				/*8*/1,4,7,11,
		};
	//for arenaBoss level
	public static final int[] s_levelPack = {2, 3, 4, 5, 6, 7, 8, 9};
	/**
	 * Written by hand as 8, matching the lengths of s_levelPack and LEVEL_F_MAP and the eight rows
	 * of s_levelData. Nothing in the code ties them together, so if an array is resized without
	 * updating this value, a loop bounded by LEVEL_NUM would either run past the array's end or
	 * skip entries.
	 */
	public static final int LEVEL_NUM = 8;// length of s_levelPack
	/**
	 * Holds one value per level index 0..7, in step with s_levelPack. The value 2 appears at
	 * indices 0, 1 and 4; 4 at indices 2 and 3; and 7 at indices 5 through 7.
	 */
	public static final int[] LEVEL_F_MAP = {2, 2, 4, 4, 2, 7, 7, 7};

	/**
	 * Thirteen rows of six ints, the same row count as MENU_ITEM_FRAME_N and MENU_ITEM_FRAME_S, so
	 * one menu index selects a row in all three. The first column holds only 6 or 3.
	 */
	public static final int[][] MENU_PAINT_PARAMS = {
			{6, 350, 301, 150, 46, 33}, {6, 65, 195, 200, 46, 33}, {6, 340, 125, 200, 60, 33},
			{6, 500, 100, 200, 60, 33}, {6, 140, 95, 100, 46, 33}, {3, 360, 370, 220, 60, 33},
			{3, 360, 358, 240, 46, 33}, {6, 500, 100, 200, 60, 33}, {6, 500, 100, 200, 60, 33},
			{6, 300, 120, 120, 46, 3}, {6, 105, 192, 120, 46, 33}, {3, 300, 160, 200, 70, 33},
			{6, 100, 100, 100, 46, 33}};
	/**
	 * The rows are ragged. Row i here and row i of MENU_ITEM_FRAME_S always have the same length,
	 * so parallel lookups by the same item and position stay in bounds in both arrays. The {-1,
	 * -1} rows sit at indices 0, 4, 6, 10 and 12 in both arrays. The other rows have lengths 5, 2,
	 * 6, 2, 4, 4, 3 and 1.
	 */
	public static final int[][] MENU_ITEM_FRAME_N = {{-1, -1}, {14, 15, 16, 17, 18}, {46, 47}, {27, 29, 28, 30, 32, 31}, {-1, -1}, {25, 27},
			{-1, -1}, {29, 28, 30, 31}, {43, 28, 30, 31}, {47, 48, 49}, {-1, -1}, {7}, {-1, -1}};
	/**
	 * Rows 9 and 11 are identical to the matching MENU_ITEM_FRAME_N rows. Row 8 differs only in
	 * its first value, 44 here against 43 there.
	 */
	public static final int[][] MENU_ITEM_FRAME_S = {{-1, -1}, {19, 20, 21, 22, 23}, {48, 49}, {35, 37, 36, 38, 33, 39}, {-1, -1}, {26, 28},
			{-1, -1}, {37, 36, 38, 39}, {44, 28, 30, 31}, {47, 48, 49}, {-1, -1}, {7}, {-1, -1}};
	/**
	 * Four ragged rows with lengths 2, 1, 2 and 3, mirrored by MENU_SL_LEVEL_S. Each value there
	 * is the matching value here plus one. For example, row 3 holds 39, 41, 43 here and 40, 42, 44
	 * there.
	 */
	public static final int[][] MENU_SL_LEVEL_N = {{29, 31}, {37}, {35, 33}, {39, 41, 43}};
	public static final int[][] MENU_SL_LEVEL_S = {{30, 32}, {38}, {36, 34}, {40, 42, 44}};
	/**
	 * SPECCHR_animID, SPECCHR_animX and SPECCHR_animY are parallel arrays of eight, read with the
	 * same index. animID holds each of 0..7 exactly once. animX is 400 throughout, equal in value
	 * to VIEW_WIDTH_HALF but written as a literal. animY alternates 140 and 250, with even indices
	 * taking 140.
	 */
	public static final int[] SPECCHR_animID = {7, 5, 6, 0, 4, 3, 1, 2};
	public static final int[] SPECCHR_animX = {400, 400, 400, 400, 400, 400, 400, 400};
	public static final int[] SPECCHR_animY = {140, 250, 140, 250, 140, 250, 140, 250};
	public static final int[] SHOP_OUTFIT_RC = {231, 156, 50, 70};
	/**
	 * Six entries. The first, 700, equals RSK_X in value, and the other five are all 485.
	 */
	public static final int[] MC_INCUP_AR_X = {700, 485, 485, 485, 485, 485};
	public static final int[] STORY_SCROLL_RC = {100, 30, 600, 420};
	/**
	 * Six rows of eight ints. Rows 2 through 5 are identical, so only rows 0, 1 and 2 carry
	 * distinct data, and editing one of rows 2-5 changes only that row.
	 */
	public static final int[][] const_posParams = {
			{10, 370, 20, 750, 444, 0, 0, 740},
			{250, 370, 20, 750, 444, 0, 480, 445},
			{10, 370, 20, 500, 444, 800, 480, 480},
			{10, 370, 20, 500, 444, 800, 480, 480},
			{10, 370, 20, 500, 444, 800, 480, 480},
			{10, 370, 20, 500, 444, 800, 480, 480}};
	public static final int[] ARRAY_START_X = {20, 60};
	/**
	 * Ten pairs of signed values ranging from -62 to 57. An index into this array must stay within
	 * 0..9.
	 */
	public static final int[][] BTNVIRT_FRM_POS = {
			{-2, -39}, {-2, 41}, {49, -1}, {-48, -1}, {57, -60},
			{-56, -60}, {0, -62}, {-50, -2}, {0, 48}, {50, -2}};

	/**
	 * The block below computes halves and edges from these two values: VIEW_WIDTH_HALF = 400,
	 * VIEW_HEIGHT_HALF = 240, VIEW_RIGHT = 0+800 = 800 and VIEW_BOTTOM = 0+480 = 480. Counting
	 * pixels from VIEW_LEFT at 0, the right and bottom edges lie one past the last column and row.
	 */
	public static final int	VIEW_WIDTH = 800; 	// game actual screenview
	public static final int	VIEW_HEIGHT = 480;
	public static final int	VIEW_WIDTH_HALF = VIEW_WIDTH/2;
	public static final int	VIEW_HEIGHT_HALF = VIEW_HEIGHT/2;
	public static final int	VIEW_LEFT = 0;
	public static final int	VIEW_RIGHT = VIEW_LEFT+VIEW_WIDTH;
	public static final int	VIEW_TOP = 0;
	public static final int	VIEW_BOTTOM = VIEW_TOP+VIEW_HEIGHT;
	/**
	 * BLACKOUT_HEIGHT_PER_FRAME = 240/12 = 20, so stepping by it reaches BLACKOUT_FULLSCREEN in
	 * exactly 12 steps. A divisor that does not divide 240 evenly would truncate the step and
	 * leave a remainder short of the full value.
	 */
	public static final int BLACKOUT_FULLSCREEN = 240;
	public static final int BLACKOUT_HEIGHT_PER_FRAME = BLACKOUT_FULLSCREEN/12;

	public static final int LSK_X = 1;
	public static final int LSK_Y = 390;
	/**
	 * Follows GV_W: 800-100 = 700.
	 */
	public static final int RSK_X = GV_W-100;
	public static final int RSK_Y = 390;
	public static final int EFFECT_SKILL_EXPLOSION_X_OFF = 30;

	public static final int CAMERA_MAX_SPEED = 28;
	public static final int	TILE_WIDTH = 24;
	public static final int	TILE_HEIGHT = 24;
	/**
	 * Both halves come to 12. Integer division would round down an odd tile size, for example 25/2
	 * = 12.
	 */
	public static final int	TILE_WIDTH_HALF = TILE_WIDTH/2;
	public static final int	TILE_HEIGHT_HALF = TILE_HEIGHT/2;

	public static final boolean MOVE_ASSASSIN = false;
	public static final int EYE_NUMBER = 8;//eye
	public static final int EYE_STEP_NNN = 90;//eye
	public static final int EYE_ATTACKING_NUMBER = 3;

	public static final int RUN_TIME_MAX = 8;

	public static final int	ARROW_FLYING_SPEED = 5120;
	/**
	 * FIXED_PRECISION is used below as a multiplier, not as a shift count. ENEMY_WALK_SPEED = 64*8
	 * = 512 and DRAGON_SPEED_MAX = 320*8 = 2560. Many other speeds are raw literals, for example
	 * ARROW_FLYING_SPEED 5120, which equals 640*8. Changing FIXED_PRECISION rescales only the
	 * values built from it, so the two kinds would then drift apart.
	 */
	public static final int FIXED_PRECISION = 8;

	/**
	 * The multiplication happens before the division: 800*3 = 2400, and 2400/4 = 600. The result
	 * matches the literal FIRST_INTRO_SCROLL_TXT_PAGE_W.
	 */
	public static final int BG_TXT_PAGE_W = GV_W*3/4;
	public static final int	BG_TITLE_Y = 25;
	public static final int FONT_LINE_SPACING = 4;
	public static final int	BG_TITLE_Y2 = 25;
	public static final int	MM_BLACK_X	=	405;
	public static final int	MM_BLACK_Y	=	63;

	/**
	 * Follows GV_W: 800-105 = 695. Its partner BTNVIRT_FRM_14_X is the literal 117 and does not
	 * follow GV_W.
	 */
	public static final int	BTNVIRT_FRM_15_X	=	GV_W-105;
	public static final int	BTNVIRT_FRM_15_Y	=	400;
	public static final int	BTNVIRT_FRM_14_X	=	117;
	public static final int	BTNVIRT_FRM_14_Y	=	370;
	public static final int	HL_AR_PAGE_Y	=	460;
	/**
	 * HL_AR_L_X 350 and HL_AR_R_X 450 sit 50 either side of 400, the value of VIEW_WIDTH_HALF.
	 * LOAD_AR_L_X and LOAD_AR_R_X (330 and 470) sit 70 either side of it. Both pairs are literals,
	 * so moving that middle means editing each value.
	 */
	public static final int	HL_AR_L_X	=	350;
	public static final int	HL_AR_R_X	=	450;
	public static final int	HL_AR_L_Y	=	452;
	public static final int	HL_AR_R_Y	=	452;
	public static final int	HL_TXT_W	=	780;

	public static final int	ACT_BAR_QTE_X = 400;
	public static final int	ACT_BAR_QTE_Y	=	462;
	public static final int	ACT_BAR_QTE_W = 160;
	public static final int	ACT_BAR_QTE_H = 8;
	public static final int	ACT_BAR_HP_W = 40;
	public static final int	ACT_BAR_HP_H = 5;
	public static final int	ACT_BAR_HP_Y_OFF = 10;
	public static final int	ACT_BAR_COUNTDOWN_Y_OFF = 117;

	public static final int	MC_ITEM_TXT1_X	=	310;
	public static final int	MC_ITEM_TXT2_X	=	430;
	public static final int	MC_ITEMS_UPGRADE_Y	=	78;
	public static final int	MC_ITEMS_Y	=	100;
	public static final int	MC_ITEMS_RC_Y	=	88;

	public static final int	DIST_BLOCKED_JUMP_X = 166;
	public static final int	DIST_MIN_WHEN_HOLD = 133;
	public static final int	CAMERA_Y_OFF_ONGROUND = 345;
	public static final int	ENEMY_EDGE_FALL_SPEEDX = 2048;

// Common Object/AI
	public static final int ENEMY_SWORD_DEFEND_MOVE_DISTANCEX = 140;   // enemy defend move distanceX
	public static final int THROW_GURAD_INSIGHT_Y1 = 0;   // throw guard insight Y up
	public static final int THROW_GURAD_INSIGHT_Y2 = 50;   // throw guard insight Y down
	public static final int THROW_GURAD_INSIGHT_DISTANCEX = 180;
	public static final int ENEMY_SWORD_INSIGHT_Y1 = -50;   // enemy sword insight Y up
	public static final int ENEMY_SWORD_INSIGHT_Y2 = 144;  // enemy sword insight Y down
	public static final int ENEMY_SWORD_INSIGHT_DISTANCEX = 180;  // enemy sword insight  distance
	public static final int ENEMY_SWORD_AWARE_X1 = 0;
	public static final int ENEMY_SWORD_AWARE_X2 = 40;// enemy awareness distanceX
	public static final int ENEMY_SWORD_AWARE_Y1 = 20;// enemy awareness distanceY :up
	public static final int ENEMY_SWORD_AWARE_Y2 = 20;// enemy awareness distanceY :down
	public static final int ENEMY_SWORD_AIR_X1 = 0;
	public static final int ENEMY_SWORD_AIR_Y1 = -30;// enemy air attack up
	public static final int ENEMY_SWORD_AIR_X2 = 20;// enemy air attack X distance
	public static final int ENEMY_SWORD_AIR_Y2 = -60;// enemy air attack down
	public static final int ENEMY_SWORD_LIGHT_ATTACK_DISTANCEX = 90;// enemy light attack distance
	public static final int ENEMY_SWORD_ATTACK_DISTANCEY = 15;// enemy attack distance compare player
	public static final int ENEMY_SWORD_ATTACK_LIGHT_SPEEDX = 0;
	public static final int ENEMY_SWORD_ATTACK_WAIT_FRAMES = 20;
	public static final int ENEMY_SWORD_BACK_WAIT_FRAMES = 3;
	public static final int ENEMY_ALERT_TIME = 60;// enemy alert status time(frames)
	public static final int ENEMY_FIND_PLAYER_TIME = 5; // frames
	/**
	 * 2048 here equals ENEMY_RUN_SPEED (256*FIXED_PRECISION) and ENEMY_EDGE_FALL_SPEEDX, but it is
	 * written separately from both.
	 */
	public static final int ENEMY_DRAGGED_SPEEDX = 2048;
	public static final int ENEMY_FALL_SPEEDY = 5120;
	public static final int ENEMY_KILLED_DISTANCE_X = 50;
	public static final int ENEMY_KILLED_DISTANCE_Y = 20;
	public static final int ENEMY_UNBALANCE_SPEEDX = 768;
	public static final int HUNTER_KITE_FLY_SPEEDX	= 3072;//dragon spd
	public static final int HUNTER_BOSS_THROW_SPEEDX = -4096;
	public static final int HUNTER_BOSS_THROW_SPEEDY = -4096;
	public static final int HUNTER_CAN_BACKSLIDE_DISTANCEX = 50;
	public static final int HUNTER_STEP_FAIL_SPEEDX = 2304;
	public static final int HUNTER_CAM_OFFSET_Y = -22;
	public static final int HUNTER_ATTACK_FREEZE_COMBO1_1 = 2;//frames
	public static final int HUNTER_ATTACK_FREEZE_COMBO1_2 = 3;//frames
	public static final int HUNTER_ATTACK_FREEZE_COMBO1_3 = 3;//frames
	public static final int HUNTER_ATTACK_FREEZE_GEAR = 2;//frames
	public static final int HUNTER_ROTATE_SLIDE_DOWN = 30;

	public static final int ATT_522_DIST_X_MAX = 120;
	public static final int ATT_522_DIST_Y_MAX = 10;
	public static final int ATT_HOLD_DIST_X_MAX = 60;
	public static final int ATT_HOLD_DIST_Y_MAX = 10;
	public static final int ATT_HOLD_ENEMY_X_OFF = 30;

	public static final int BOSS_MOVE_X_OFFSET = 70;
	public static final int BOSS_LEVEL3_STONE_SPEED_Y = 768;
	/**
	 * If BOSS_LEVEL5_JUMP_GRAVITY is added to this speed once per step, the speed first becomes
	 * non-negative after 7 steps: -10496 + 6*1536 = -1280, and -10496 + 7*1536 = 256.
	 */
	public static final int BOSS_LEVEL5_JUMP_SPEED_Y = -10496;
	public static final int BOSS_LEVEL5_JUMP_SPEED_X = 2304;
	public static final int BOSS_LEVEL5_JUMP_OFF_X = 9;
	public static final int BOSS_LEVEL5_JUMP_OFF_Y = -41;
	public static final int BOSS_LEVEL5_JUMP_GRAVITY = 1536;
	public static final int BOSS_LEVEL5_KNIVES_VY_1 = 70;
	public static final int BOSS_LEVEL5_KNIVES_VY_2 = 40;
	public static final int BOSS_LEVEL5_KNIVES_X_DIFF = 40;
	public static final int BOSS_LEVEL5_KNIVES_X_OFF_TTT = 3;
	public static final int BOSS_LEVEL5_KNIVES_X_PAUSE_FRAMES = 15;

	public static final int HUNTER_RED_PAL = 16;
	public static final int FIRST_INTRO_SCROLL_TXT_PAGE_W = 600;

// FBoss
	public static final int FBOSS_INFRARE_V_Y1 = 1138;
	/**
	 * The V and H groups each pair a start value with a step (_OFF) and a count. Stepped from the
	 * start, the V set runs from 1138 to 1138+8*53 = 1562 in Y and from 13433 to 13433+10*100 =
	 * 14433 in X. The H set runs from 13459 to 13459+10*53 = 13989 in X and from 1298 to 1298+2*60
	 * = 1418 in Y.
	 */
	public static final int FBOSS_INFRARE_V_Y_OFF = 53;
	public static final int FBOSS_INFRARE_V_Y_COUNT = 9;
	public static final int FBOSS_INFRARE_V_X1 = 13433;
	public static final int FBOSS_INFRARE_V_X_OFF = 100;
	public static final int FBOSS_INFRARE_V_X_COUNT = 11;
	public static final int FBOSS_INFRARE_H_X1 = 13459;
	public static final int FBOSS_INFRARE_H_X_OFF = 53;
	public static final int FBOSS_INFRARE_H_X_COUNT = 11;
	public static final int FBOSS_INFRARE_H_Y1 = 1298;
	public static final int FBOSS_INFRARE_H_Y_OFF = 60;
	public static final int FBOSS_INFRARE_H_Y_COUNT = 3;
	public static final int FBOSS_APPEAR_START_FLY_X = 13772;
	public static final int FBOSS_APPEAR_START_FLY_Y = 1218;
	public static final int FBOSS_DROPING_HINT_Y_OFF = 50;
	public static final int FBOSS_DROP_LAST_X = 13599;
	public static final int FBOSS_FALL_VY = 11520;
	public static final int FBOSS_FireBallShrink_Progressbar_Y_OFF = 65;
	public static final int FBOSS_GETUP_X_OFF = 115;
	public static final int FBOSS_POS_Y1 = 1295;
	public static final int FBOSS_WAVE_X_OFF = 40;


	public static final int ENEMY_ON_FIRE_RUN_FRAMES = 20;

	public static final int CHAIN_LINK_LENGTH =	1536;
	public static final int ENEMY_WALK_SPEED = 64*FIXED_PRECISION;
	public static final int ENEMY_RUN_SPEED = 256*FIXED_PRECISION;
	public static final int ENEMY_RUSH_SPEED = 1792;
	/**
	 * Built from FIXED_PRECISION: DRAGON_SPEED_MAX 2560, DRAGON_SPEED_MIN 1536, DRAGON_SPEED_Y
	 * 1536, DRAGON_ACCEL_X and DRAGON_ACCEL_Y 256, and DRAGON_JUMP_SPEEDX 4608. The gap between
	 * MAX and MIN is 1024, which is four ACCEL_X steps. DRAGON_DEACC_X, written raw as 512, equals
	 * two of them.
	 */
	public static final int DRAGON_SPEED_MAX = 320*FIXED_PRECISION;
	public static final int DRAGON_SPEED_MIN = 192*FIXED_PRECISION;
	public static final int DRAGON_DEACC_X = 512;
	public static final int DRAGON_SPEED_Y = 192*FIXED_PRECISION;
	public static final int DRAGON_ACCEL_X = 32*FIXED_PRECISION;
	public static final int DRAGON_ACCEL_Y = 32*FIXED_PRECISION;
	public static final int	DRAGON_JUMP_SPEEDX = 576*FIXED_PRECISION;

	/**
	 * 288*8 = 2304, the same as the raw literals HUNTER_STEP_FAIL_SPEEDX and
	 * BOSS_LEVEL5_JUMP_SPEED_X.
	 */
	public static final int BOSS_BOW_SHOOT_RUN_SPEED =	288*FIXED_PRECISION;


	// camera setting
	public static final int CAMERA_BOX_Y = 48;

	public static final int	SHOWHPBAR_H = 10;
	public static final int	SHOWHPBAR_W = 800;
	public static final int	SHOWHPBAR_Y_OFF = 10;
	// Signal bar
	public static final int	PROGRESSBAR_H = 5;
	public static final int	PROGRESSBAR_W = 50;
	/**
	 * Each colour literal here fits in 24 bits, so its top byte is zero.
	 */
	public static final int	PROGRESSBAR_COLOR_BG = 0xeeeeee;
	public static final int	PROGRESSBAR_COLOR_FG1 = 0xff0000;
	public static final int	PROGRESSBAR_COLOR_FG2 = 0x0080ff;

	/**
	 * Same values as MM_BLACK_X and MM_BLACK_Y (405 and 63), but written separately.
	 */
	public static final int	MIGM_GAMETITLE_X	=	405;
	public static final int	MIGM_GAMETITLE_Y	=	63;

	public static final int BOSS_STATIC_X = 13759;
	public static final int BOSS_STATIC_Y = 1395;

	//for boss 5 compent, 8 knives
	public static final int BOSS5_KNIVES_COUNT1 = 8;
	public static final int BOSS5_KNIVES_COUNT2 = 3;
	//5 waves knives
	public static final int BOSS5_WAVE_COUNT = 5;
	public static final int BOSS5_KNIVES_RIGHT = 70;
	public static final int BOSS5_KNIVES_LEFT = -47;
	public static final int BOSS5_KNIVES_LINE_X_OFF = 25;
	public static final int BOSS5_KNIVES_SPEC_Y_OFF = 20;
	public static final int BOSS5_KNIVES_SPEED_SCALE = 3;
	public static final int BOSS5_AIM_CLAW_Y_OFF = 20;
	public static final int BOSS5_WAVE_NEXT_X_OFF = 40;
	public static final int BOSS5_WAVE_X_OFF = 30;

	public static final int HINT_QTE_KEY_OFF_Y = 375;
	/**
	 * Rows of height MC_ITEM_H stacked inside MC_ITEMS_H give six full rows (6*27 = 162) with 10
	 * to spare.
	 */
	public static final int MC_ITEMS_H = 172;
	public static final int MC_ITEM_H = 27;
	////////////////////////////////////////////////////////////////////////
// graphic
	public static final int	BTNVIRT_RC_H = 125;
	public static final int	BTNVIRT_RC_W = 103;
	public static final int	BTNVIRT_RC_X = 66;
	public static final int	BTNVIRT_RC_Y = 108;


	public static final int	TAP_ACCEPT_X	=	142;
	public static final int	TAP_ACCEPT_Y	=	130;

	public static final int BOSS3_STONE_Y_OFF = 400;
	public static final int BOSS3_ARMER_Y_OFF = 115;
	public static final int BOSS3_FIRE_X_OFF = 45;
	public static final int BOSS3_HURT_EFFECT_Y_OFF = 55;

// Common Enums & Constants
    public static final int DLG_TEXT_Y_BOTTOM_Y_OFF = 10;
    public static final int DLG_RC_H = 120;
    public static final int BOSS5_STRUGGLE_BAR_Y_OFF = 105;
    public static final int BOSS3_SHIELD_BAR_Y_OFF = 105;

	public static final int HUNTER_TOPKILLED_QTE_OFF_Y = 40;
	public static final int HUNTER_HOLD_ATT_QTE_OFF_Y = 40;
	public static final int HUNTER_HINT_QTE_OFF_Y = 40;

	public static final int HUNTER_DRAG_GUARD_JUMP_FRAMES = 8;

	/**
	 * The vertical speeds here follow the form -n*32*FIXED_PRECISION. HUNTER_JUMP_SPEEDY2 =
	 * -27*32*8 = -6912. HUNTER_JUMP_SPEEDY3 = -30*32*8 = -7680, the same as the raw
	 * HUNTER_JUMP_SPEEDY_DASH. HUNTER_JUMP_SPEEDY_AIR = -10*32*8 = -2560. The horizontal values
	 * HUNTER_JUMP_SPEEDX2 and HUNTER_JUMP_SPEEDX3 are 160*8 = 1280, equal to HUNTER_WALK_SPEEDX.
	 * HUNTER_JUMP_SPEEDX4 is 384*8 = 3072.
	 */
	public static final int HUNTER_JUMP_SPEEDX2 = 160*FIXED_PRECISION;
	public static final int HUNTER_JUMP_SPEEDY2 = -27*32*FIXED_PRECISION;
	public static final int HUNTER_JUMP_SPEEDX3 = 160*FIXED_PRECISION;
	public static final int HUNTER_JUMP_SPEEDY3 = -30*32*FIXED_PRECISION;
	public static final int HUNTER_JUMP_SPEEDX4 = 384*FIXED_PRECISION;
	public static final int HUNTER_WALL_SLIDE_SPEEDY = 1536;
	public static final int HUNTER_WALL_UP_SPEEDY = -3072;
	/**
	 * 416*8 = 3328, the same as the raw HUNTER_DASH_RUN_SPEEDX and HUNTER_ROLL_JUMP_SPD_3_X.
	 */
	public static final int HUNTER_JUMP_SPEEDX = 416*FIXED_PRECISION;
	public static final int HUNTER_FACE_WALL_SPEEDX = 64*FIXED_PRECISION;
	/**
	 * Written raw. If HUNTER_FALL_ACCY (1536) is added once per step, the speed passes zero after
	 * 6 steps: -8192 + 6*1536 = 1024.
	 */
	public static final int HUNTER_JUMP_SPEEDY = -8192;
	public static final int HUNTER_JUMP_SPEEDY_AIR = -10*32*FIXED_PRECISION;
	public static final int HUNTER_FALL_SPEEDY_MAX = 5120;
	public static final int HUNTER_FALL_ACCY = 1536;
	public static final int HUNTER_LAND_SPEEDY = 1;


	/**
	 * -24*32*8 = -6144. The rebound value two lines below is -22*32*8 = -5632.
	 * HUNTER_JUMP_SPEEDX_BACK is 320*8 = 2560, equal to the raw HUNTER_RUN_SPEEDX.
	 */
	public static final int HUNTER_JUMP_SPEEDY_BACK = -24*32*FIXED_PRECISION;
	public static final int HUNTER_JUMP_SPEEDX_BACK = 320*FIXED_PRECISION;
	public static final int HUNTER_JUMP_SPEEDY_REBOUND = -22*32*FIXED_PRECISION;
	public static final int HUNTER_JUMP_SPEEDX_REBOUND = 4608;
	public static final int HUNTER_SLIDE_B_SPEEDY = 1536;
	public static final int HUNTER_SLIDE_B_SPEEDX = 3072;

	public static final int HUNTER_SPECIAL_MOVE_2_ADJUST_X = 45;
	public static final int HUNTER_SPECIAL_MOVE_2_ADJUST_Y = 72;
	public static final int HUNTER_SPECIAL_MOVE_3_ADJUST_Y = 45;
	public static final int HUNTER_RUN_SPEEDX = 2560;
	public static final int HUNTER_FALL_DIE_LIMIT = 8;
	public static final int HUNTER_WALK_SPEEDX = 1280;
	public static final int HUNTER_WALL_JUMP_TIME = 2;
	public static final int HUNTER_ROLL_SPEEDX = 4608;
	public static final int HUNTER_SLIDE_DOWN_SPEEDY =	2048;
	public static final int HUNTER_SLIDE_OUT_SPEEDX	  =	2048;
	public static final int HUNTER_SLIDE_OUT_SPEEDY   =	-512;
	public static final int HUNTER_JUMP_SPEEDY_DASH   =	-7680;
	public static final int HUNTER_JUMP_SPEEDX_DASH   =	4864;
	public static final int HUNTER_DASH_RUN_SPEEDX	= 3328;
	/**
	 * If added once per step to HUNTER_DASH_RUN_SPEEDX (3328), this brings the speed to exactly 0
	 * after 16 steps, since 16*208 = 3328.
	 */
	public static final int HUNTER_DASH_STOP_ACCX   = -208;
	public static final int HUNTER_SPECIAL_MOVE2_SPEEDX	  =	1280;
	public static final int HUNTER_PUSHPULL_CITIZEN_SPEEDX	  =	1792;
	public static final int HUNTER_JUMP_SPEEDY_CHAIN = -3840;
	public static final int HUNTER_JUMP_SPEEDX_CHAIN = 3072;
	public static final int HUNTER_CYCLE_MOVE_SPEED_X = 2560;
	public static final int HUNTER_CYCLE_WAIT_TICKS	= 18;
	public static final int HUNTER_FALL_SPEEDY = 2560;
	public static final int HUNTER_STAFF_UP_SPEEDY = -1536;

	public static final int HUNTER_CLIMB_SPEEDX = 1024;
	public static final int HUNTER_CLIMB_SPEEDY = 2048;

	public static final int HUNTER_CLIMBJUMP_SPEEDX = 1536;
	public static final int HUNTER_CLIMBJUMP_SPEEDY = -512;

	/**
	 * There are three roll-jump stages, each with an offset pair and a speed pair. Only stages 1
	 * and 2 have a _FRAME value (3 and 8).
	 */
	public static final int HUNTER_ROLL_JUMP_FRAME_1 = 3;
	public static final int HUNTER_ROLL_JUMP_SPD_1_X = 2304;
	public static final int HUNTER_ROLL_JUMP_SPD_1_Y = -3840;
	public static final int HUNTER_ROLL_JUMP_OFF_1_X = 20;
	public static final int HUNTER_ROLL_JUMP_OFF_1_Y = -20;

	public static final int HUNTER_ROLL_JUMP_FRAME_2 = 8;
	public static final int HUNTER_ROLL_JUMP_SPD_2_X = 1792;
	public static final int HUNTER_ROLL_JUMP_SPD_2_Y = -2560;
	public static final int HUNTER_ROLL_JUMP_OFF_2_X = 20;
	public static final int HUNTER_ROLL_JUMP_OFF_2_Y = -10;

	public static final int HUNTER_ROLL_JUMP_OFF_3_X = 30;
	public static final int HUNTER_ROLL_JUMP_OFF_3_Y = 0;
	public static final int HUNTER_ROLL_JUMP_SPD_3_X = 3328;
	public static final int HUNTER_ROLL_JUMP_SPD_3_Y = -3840;
	public static final int HUNTER_WINDOW_ROPE_SPEEDX = 3072;
	public static final int HUNTER_PAINT_ROPE_FRAME_ID = 178;


// Common Enums & Constants

	public static final int MENU_ITEM_ANIM_LINE_WIDE_X_OFF = 15;
	/**
	 * The negative of MENU_ITEM_ANIM_LINE_WIDE_X_OFF (15), written as its own literal.
	 */
	public static final int MENU_ITEM_ANIM_X_OFF = (-15);
	public static final int MENU_ITEM_ANIM_X_HCENTER_OFF = (80);
	public static final int MENU_ITEM_ANIM_Y_OFF = 10;
	public static final int MENU_ITEM_SELBAR_H = 18;
	public static final int TS_MENU_LEFT_OFF = 15;
	public static final int MN_MNIDX_X = 795;
	public static final int MN_MNIDX_Y = 286;
	public static final int MN_CLEAR_TXT_X = 130;
	public static final int MN_CLEAR_TXT_Y = 310;
	public static final int MN_DEVIL_INTRO_X = 300;
	public static final int MN_DEVIL_INTRO_Y = 370;
	public static final int MN_HA_POINT_Y = 320;
	public static final int MN_LV_STAGE_Y = 315;

	public static final int MYESNO_Y = 130;	// from (packed)MessageBoxYES/NO
	public static final int MYESNO_X_SPACE = 20;	// from (packed)MessageBoxYES/NO
	public static final int MYESNO_H1 = 89;
	public static final int MYESNO_H2 = 209;
	public static final int MYESNO_TXT_Y = 166;
	public static final int	NPC_PRESS5_X = 660;
	public static final int	NPC_PRESS5_Y = 452;
	public static final int	NPC_GIRL_X = 800;
	public static final int	NPC_GIRL_Y = 354;
	public static final int	PRESS5_Y = 443;

	/**
	 * Twice PHY_EDGE_X_OFF in value (2*40 = 80), but not derived from it.
	 */
	public final static int  PHY_EDGE_MAX_DIST = 80;
	public final static int  PHY_EDGE_X_OFF = 40;
	public static final int PILLAR_DOWN_CLIP_Y = 20;

	public final static int  BATTLE_BOX_COLOR = 0;
	public static final int BBX_SK_W = 100;
	public static final int BBX_SK_H = 100;

	public static final int ABOUT_TEXT_H    = 374;
	public static final int ABOUT_TEXT_Y    = 53;

	public static final int MM_BLACK_RECT_H = 208;

	public static final int BCLAW_QTE_5_X_OFF = 126;
	public static final int BOSS3_QTE_5_X_OFF = 10;
	public static final int BOSS5_QTE_5_Y_OFF = 70;

	public static final int BOSS3_QTE_5_MC_X_OFF = 15;
	public static final int BOSS3_QTE_5_MC_Y_OFF = 25;

	public static final int BCLAW_QTE_5_Y_OFF = 90;
	public static final int BOSS3_QTE_5_Y_OFF = 140;
	public static final int BCLAW_EYE_Y_OFF = 20;
	public static final int FBOSS_QTE_8_Y_OFF = 95;
	public static final int BOSS3_FIRE_STEP_X_OFF = 100;

	public static final int RC_BOSS_CLAW_X = 0;
	public static final int RC_BOSS_CLAW_Y = 0;
	public static final int RC_BOSS_CLAW_W = 0;
	public static final int RC_BOSS_CLAW_H = 0;
	public static final int RC_BOSS_FINAL_X = 0;
	public static final int RC_BOSS_FINAL_Y = 0;
	public static final int RC_BOSS_FINAL_W = 0;
	public static final int RC_BOSS_FINAL_H = 0;
	public static final int RC_BOSS_LEVEL3_X = 0;
	public static final int RC_BOSS_LEVEL3_Y = 0;
	public static final int RC_BOSS_LEVEL3_W = 0;
	public static final int RC_BOSS_LEVEL3_H = 0;
	public static final int RC_BOSS_LEVEL5_X = 0;
	public static final int RC_BOSS_LEVEL5_Y = 0;
	public static final int RC_BOSS_LEVEL5_W = 0;
	public static final int RC_BOSS_LEVEL5_H = 0;

	public static final int CIRCLEFIRE_COUNT = 5;
	public static final int CIRCLEFIRE_RADIUS = 100;
	public static final int CIRCLE_RADIUS_MIN = 10;
	public static final int CIRCLE_ROTATE_SPEED = 8;
	public static final int CIRCLE_SHRINK_MAX = 128;
	public static final int CIRCLE_SHRINK_RADIUS = 80;
	public static final int CIRCLE_SHRINK_SPEED = 40;
	public static final int CIRCLE_SHRINK_SPEED2 = 1536;
	public static final int SPEED_FIREBALL_X = 40;

	public static final int BOMB_MIN_REJUMP_SPEED = 1024;
	public static final int BOMB_MIN_REJUMP_SPEED_Y = 2048;
	public static final int BOMB_SPEED_ACCX = 85;
	public static final int BOMB_SPEED_X = 3840;
	public static final int BOMB_SPEED_Y = -1024;
	/**
	 * If added once per step to BOMB_SPEED_Y (-1024), this brings it to 0 after two steps.
	 */
	public static final int BOMB_SPPED_ACCY = 512;

	public static final int THROW_ITEM_DISTANCE = 80;
	public static final int THROW_ITEM_SPEED_ACC_Y = 640;
	public static final int THROW_ITEM_SPEED_ACC_Y_FALL = 2560;
	public static final int THROW_ITEM_SPEED_X = 3840;
	public static final int THROW_ITEM_SPEED_X_MIN = 2560;
	public static final int THROW_ITEM_SPEED_Y = 2048;
	public static final int THROW_ITEM_WAIT_FRAME = 30;

	public static final int SWORD_GOURD_SHIELD_HURT_SPEED = 3072;
	public static final int SWORD_GOURD_WALKING_FRAME = 20;
	public static final int SWORD_GUARD_ATT_OTE_START_FRAME = 6;
	public static final int SWORD_GUARD_ATT_OTE_START_FRAME_2 = 6;

	public static final int TGUARD_EFFECT_Y_OFF = 30;
	public static final int TGUARD_THROW_KNIFE_Y_OFF = 80;
	public static final int TGUARD_THROW_MC_DIST_Y = 50;
	public static final int WINGUARD_BAR_OFF_Y = 70;

	public static final int LOAD_AR_L_X = 330;
	public static final int LOAD_AR_R_X = 470;
	public static final int LOAD_HEAD_BOSS_X = 445;
	public static final int LOAD_HEAD_BOSS_Y = 209;
	public static final int LOAD_HEAD_MC_X = 215;
	public static final int LOAD_HEAD_MC_Y = 209;
	public static final int LOAD_LEVEL_NAME_Y = 45;
	public static final int LOAD_LOADING_Y = 443;
	public static final int LOAD_TIP_TITLE_X = 10;
	public static final int LOAD_TIP_TITLE_Y = 320;
	public static final int LOAD_TIP_X = 10;
	public static final int LOAD_TIP_Y = 335;
	public static final int LOAD_TITLE_Y = 20;
	public static final int LOAD_TRANS_RC_H = 300;
	public static final int LOAD_VS_X = 322;
	public static final int LOAD_VS_Y = 176;

	public static final int SHOP_IV_TXT_X_OFF = 80;
	public static final int SHOP_IV_TXT_Y_OFF = 12;
	public static final int SHOP_IV_OUTFIT_SEL_Y = 192;
	public static final int SHOP_IV_OUTFIT_ANIM_X = 52;
	public static final int SHOP_IV_OUTFIT_ANIM_Y = 192;
	/**
	 * 90*2 = 180, computed at compile time like a literal.
	 */
	public static final int SHOP_IV_X_OFF1 = 90*2;
	public static final int SHOP_IV_X_OFF2 = 150;
	public static final int SHOP_IV_Y_OFF1 = 12;
	public static final int SHOP_IV_Y_OFF2 = 22;
	public static final int SHOP_IV_ITEM_X0 = 350;
	public static final int SHOP_OUTFIT_AR_L_X = 223;
	public static final int SHOP_OUTFIT_AR_R_X = 288;
	public static final int SHOP_OUTFIT_AR_L_Y = 192;
	public static final int SHOP_OUTFIT_AR_R_Y = 192;
	public static final int SHOP_OUTFIT_COUNT_TXT_X_OFF = 55;
	public static final int SHOP_OUTFIT_COUNT_TXT_Y = 183;
	public static final int SHOP_OUTFIT_NAME_Y = 183;
	public static final int SHOP_OUTFIT_MC_ANIM_X = 261;
	public static final int SHOP_OUTFIT_MC_ANIM_Y = 219;
	public static final int SHOP_OUTFIT_ANIM_LOCKED_X = 255;
	public static final int SHOP_OUTFIT_ANIM_LOCKED_Y = 195;
	public static final int SHOP_TOP_H = 195;
	public static final int SHOP_TOP_Y = 90;
	public static final int SHOP_MAX_BOUGHT_X = 300;
	public static final int SHOP_MAX_BOUGHT_Y = 320;
	public static final int SHOP_BUY_RET_PRESS5_Y = 450;
	public static final int SHOP_BUY_RET_RC_H = 160;
	public static final int SHOP_BUY_RET_RC_Y = 160;
	public static final int SHOP_BUY_RET_TXT_Y = 166;

	/**
	 * Laid out from WT_ITEM_X0 by WT_ITEM_X_OFF, item i sits at X 120+190*i, so item 2 is at 500.
	 * WT_ITEM_Y_OFF of 0 keeps every item on Y 279.
	 */
	public static final int WT_ITEM_X0 = 120;
	public static final int WT_ITEM_Y0 = 279;
	public static final int WT_ITEM_X_OFF = 190;
	public static final int WT_ITEM_Y_OFF = 0;
	public static final int WT_ITEM_AR_L_X = 115;
	public static final int WT_ITEM_AR_L_Y = 209;
	public static final int WT_ITEM_AR_R_X = 122;
	public static final int WT_ITEM_AR_R_Y = 209;
	public static final int WT_RC_H = 173;

	public static final int IBOX_CROSSBOW_AIM_CLAW_X_OFF = 5;
	public static final int IBOX_CROSSBOW_AIM_CLAW_Y_OFF = -24;

	public static final int	GO_S4_BOSS_X	=	319;
	public static final int	GO_S4_BOSS_Y	=	245;
	public static final int	GO_S4_ACCOMPLISHED_X	=	323;
	public static final int	GO_S4_ACCOMPLISHED_Y	=	40;
	public static final int	GO_S4_TXT1_X	=	195;
	public static final int	GO_S4_TXT2_X	=	345;
	public static final int	GO_S4_TXT_Y1	=	273;
	public static final int	GO_S4_TXT_Y2	=	291;
	public static final int	GO_S4_TAP_CLEAR_X	=	319;
	public static final int	GO_S4_TAP_CLEAR_Y	=	183;

	public static final int	UP_TIME_DEF	=	-8;
	public static final int	GO_S3_ITEM_X0	=	75;
	public static final int	GO_S3_ITEM_H	=	20;
	public static final int	GO_S3_ITEM_Y0	=	113;
	public static final int	GO_S3_ITEM_TEXT2_X_OFF	=	260;
	public static final int	GO_S3_YOUWIN_END_Y	=	-80;

	/**
	 * Derived from the item origin: 75-66 = 9 and 113-16 = 97. Moving GO_S3_ITEM_X0 or
	 * GO_S3_ITEM_Y0 shifts this box with it, while GO_S3_RC_H (181) stays fixed.
	 */
	public static final int	GO_S3_RC_X	=	GO_S3_ITEM_X0-66;
	public static final int	GO_S3_RC_Y	=	GO_S3_ITEM_Y0-16;
	public static final int	GO_S3_RC_H	=	181;

	public static final int NPC_TXT_W = 350;
	public static final int NPC_TXT_H = 40;
	public static final int	NPC_TXT_RC_Y	=	370;
	public static final int NPC_TXT_CLIP_Y_OFF = 10;
	public static final int	NPC_TXT_CLIP_X	=	300;

	/**
	 * The price and money rows share X 300 for their labels and X 400 for their amounts. They sit
	 * at Y 309 and 334, 25 apart, so moving one row leaves the other in place.
	 */
	public static final int	SHOP_PRICE_X	=	300;
    public static final int	SHOP_PRICE_Y	=	309;
	public static final int	SHOP_MONEY_X	=	300;
	public static final int	SHOP_MONEY_Y	=	334;
	public static final int	SHOP_MONEY_PRICE_X	=	400;
	public static final int	SHOP_MONEY_PRICE_Y	=	309;
	public static final int	SHOP_MONEY_TOTAL_X	=	400;
	public static final int	SHOP_MONEY_TOTAL_Y	=	334;
	public static final int	SHOP_OUTFIT_USED_TXT_Y	=	320;
	public static final int	SHOP_OUTFIT_USED_TXT_X	=	300;
	public static final int	SHOP_OUTFIT_ANIM_BOUGHT_X	=	274;
	public static final int	SHOP_OUTFIT_ANIM_BOUGHT_Y	=	162;

	public static final int	INT_JAR_ANIM_X	=	48;
	public static final int	INT_JAR_ANIM_Y	=	48;
	public static final int	INT_JAR_TXT_Y	=	43;
	/**
	 * 93-35 = 58, computed at compile time.
	 */
	public static final int	INT_JAR_TXT_X	=	93-35;

	public static final int	INT_MCSTAT_X = 88;
	public static final int	INT_MCSTAT_Y = 26;
}
