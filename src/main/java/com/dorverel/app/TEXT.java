/*
 * Gives every piece of game text a fixed integer id: menu, shop, help, tip, ending and level
 * dialogue strings. Menu strings take ids 0 to 168, while each level's strings start at the level
 * number times 0x200 (512) and count up from there. The blocks therefore cannot collide as long as
 * a level holds fewer than 512 strings. Only the ids live here, not the text.
 */
package com.dorverel.app;

/**
 * Fields of an interface are implicitly public, static and final, so these ids are compile-time
 * constants copied into every class that reads them. Changing a value means recompiling those
 * classes, and a class implementing TEXT can use the names unqualified.
 */
public interface TEXT {
	//Menu
	int STR_MENU_PRESS_5						= 0;
	
	/**
	 * Menu ids are numbered by hand with no gaps, so a new entry needs an unused value; nothing
	 * renumbers the ids that follow it.
	 */
	int STR_MENU_COPY_MAINMENU					= 1;
	//option menu
	int STR_MENU_MENU_OPTION_1					= 2;
	int STR_MENU_MENU_OPTION_2					= 3;
	int STR_MENU_MENU_OPTION_3					= 4;
	//help
	int STR_MENU_ABOUT_CONTENT					= 5;
	int STR_MENU_STORY_INTRODUCTION				= 6;
	
	//hero aspect
	int STR_MENU_HA_TITLE						= 7;
	/**
	 * The six aspect ids are consecutive, so aspect n (1 to 6) is 8 + n - 1; aspect 4 is 11.
	 */
	int STR_MENU_HA_ASPECT_1					= 8;
	int STR_MENU_HA_ASPECT_2					= 9;
	int STR_MENU_HA_ASPECT_3					= 10;
	int STR_MENU_HA_ASPECT_4					= 11;
	int STR_MENU_HA_ASPECT_5					= 12;
	int STR_MENU_HA_ASPECT_6					= 13;
	
	int STR_MENU_PRESTIGE_1						= 14;
	int STR_MENU_PRESTIGE_2						= 15;
	int STR_MENU_PRESTIGE_3						= 16;
	int STR_MENU_PRESTIGE_4						= 17;
	int STR_MENU_PRESTIGE_5						= 18;
	
	
	/**
	 * Thirteen consecutive ids, 19 to 31, one for each first-time welcome line.
	 */
	int STR_MENU_WELCOME_FIRST_TIME_1			= 19;
	int STR_MENU_WELCOME_FIRST_TIME_2			= 20;
	int STR_MENU_WELCOME_FIRST_TIME_3			= 21;
	int STR_MENU_WELCOME_FIRST_TIME_4			= 22;
	int STR_MENU_WELCOME_FIRST_TIME_5			= 23;
	int STR_MENU_WELCOME_FIRST_TIME_6			= 24;
	int STR_MENU_WELCOME_FIRST_TIME_7			= 25;
	int STR_MENU_WELCOME_FIRST_TIME_8			= 26;
	int STR_MENU_WELCOME_FIRST_TIME_9			= 27;
	int STR_MENU_WELCOME_FIRST_TIME_10			= 28;
	int STR_MENU_WELCOME_FIRST_TIME_11			= 29;
	int STR_MENU_WELCOME_FIRST_TIME_12			= 30;
	int STR_MENU_WELCOME_FIRST_TIME_13			= 31;
	
	int STR_MENU_WELCOME_NORMAL_1				= 32;
	int STR_MENU_WELCOME_NORMAL_2				= 33;
	int STR_MENU_WELCOME_NORMAL_3				= 34;
	int STR_MENU_WELCOME_NORMAL_4				= 35;
	
	int STR_MENU_WELCOME_LEGEND_NORMAL_1		= 36;
	int STR_MENU_WELCOME_LEGEND_NORMAL_2		= 37;
	
	int STR_MENU_NPC_COMPLETE_MISSION			= 38;
	int STR_MENU_NPC_MIDDLE_MISSION				= 39;
	int STR_MENU_NPC_SHOP_WELCOME				= 40;
	/**
	 * The NPC list entries 1 to 4 are 41 to 44, so entry n is 40 + n.
	 */
	int STR_MENU_NPC_LIST_1						= 41;
	int STR_MENU_NPC_LIST_2						= 42;
	int STR_MENU_NPC_LIST_3						= 43;
	int STR_MENU_NPC_LIST_4						= 44;
	int STR_MENU_NPC_BUY_SUCCESSFUL				= 45;
	int STR_MENU_NPC_BUY_NOT_ENOUGH_MONEY		= 46;
	int STR_MENU_NPC_GOODBYE					= 47;
	
	
	
	int STR_MENU_BUY_OK							= 48;
	int STR_MENU_BUY_FAILED						= 49;
	
	/**
	 * Shop list entries 1 to 4 map to 50 to 53, spaced like the NPC list at 41 to 44.
	 */
	int STR_MENU_SHOP_LIST_1					= 50;
	int STR_MENU_SHOP_LIST_2					= 51;
	int STR_MENU_SHOP_LIST_3					= 52;
	int STR_MENU_SHOP_LIST_4					= 53;
	int STR_MENU_SHOP_COST						= 54;
	int STR_MENU_SHOP_TOTOAL_MONEY				= 55;
	
	int STR_MENU_SHOP_MAX						= 56;
	int STR_MENU_SHOP_OWNED						= 57;
	
	int STR_MENU_SHOP_TITLE						= 58;
	
	int STR_MENU_OPTION_HA_MAIN_1				= 59;
	int STR_MENU_OPTION_HA_MAIN_2				= 60;
	
	int	STR_MENU_QUITING_SHOP_1					= 61;
	int	STR_MENU_QUITING_SHOP_2					= 62;
	
	/**
	 * Four devil names take 63 to 66, and the five intro lines after them take 67 to 71.
	 */
	int STR_MENU_DEVIL_NAME_1					= 63;
	int STR_MENU_DEVIL_NAME_2					= 64;
	int STR_MENU_DEVIL_NAME_3					= 65;
	int STR_MENU_DEVIL_NAME_4					= 66;
	
	int STR_MENU_DEVIL_INTRO_1					= 67;
	int STR_MENU_DEVIL_INTRO_2					= 68;
	int STR_MENU_DEVIL_INTRO_3					= 69;
	int STR_MENU_DEVIL_INTRO_4					= 70;
	int STR_MENU_DEVIL_INTRO_5					= 71;
	
	int STR_MENU_ASSOCIATION_POINT_NEED			= 72;
	
	int STR_MENU_SELECT_THE_STAGE				= 73;
	
	/**
	 * Stage n (1 to 8) has id 73 + n, one past the stage-selection heading, so stage 5 is 78.
	 */
	int STR_MENU_STAGE_1						= 74;
	int STR_MENU_STAGE_2						= 75;
	int STR_MENU_STAGE_3						= 76;
	int STR_MENU_STAGE_4						= 77;
	int STR_MENU_STAGE_5						= 78;
	int STR_MENU_STAGE_6						= 79;
	int STR_MENU_STAGE_7						= 80;
	int STR_MENU_STAGE_8						= 81;
	
	int STR_MENU_WARRANT_CLEAR					= 82;
	
	int STR_MENU_LOADING						= 83;
	int STR_MENU_TARGET							= 84;
	
	int STR_MENU_TIPS							= 85;
	/**
	 * Tip n (1 to 21) is 85 + n, one past the STR_MENU_TIPS heading; tip 21 is 106.
	 */
	int STR_MENU_TIPS_1							= 86;
	int STR_MENU_TIPS_2							= 87;
	int STR_MENU_TIPS_3							= 88;
	int STR_MENU_TIPS_4							= 89;
	int STR_MENU_TIPS_5							= 90;
	int STR_MENU_TIPS_6							= 91;
	int STR_MENU_TIPS_7							= 92;
	int STR_MENU_TIPS_8							= 93;
	int STR_MENU_TIPS_9							= 94;
	int STR_MENU_TIPS_10						= 95;
	int STR_MENU_TIPS_11						= 96;
	int STR_MENU_TIPS_12						= 97;
	int STR_MENU_TIPS_13						= 98;
	int STR_MENU_TIPS_14						= 99;
	int STR_MENU_TIPS_15						= 100;
	int STR_MENU_TIPS_16						= 101;
	int STR_MENU_TIPS_17						= 102;
	int STR_MENU_TIPS_18						= 103;
	int STR_MENU_TIPS_19						= 104;
	int STR_MENU_TIPS_20						= 105;
	int STR_MENU_TIPS_21						= 106;
	
	int STR_MENU_INGAMEMENU_1					= 107;
	int STR_MENU_INGAMEMENU_2					= 108;
	int STR_MENU_INGAMEMENU_3					= 109;
	int STR_MENU_INGAMEMENU_4					= 110;
	int STR_MENU_INGAMEMENU_5					= 111;
	int STR_MENU_INGAMEMENU_6					= 112;
	int STR_MENU_INGAMEMENU_7					= 113;
	
	int STR_MENU_LOSEOPTION_1					= 114;
	int STR_MENU_LOSEOPTION_2					= 115;
	int STR_MENU_LOSEOPTION_3					= 116;
	int STR_MENU_LOSEOPTION_4					= 117;
	
	int STR_MENU_LEVEL_END_DEBRIEFING_1			= 118;
	int STR_MENU_LEVEL_END_DEBRIEFING_2			= 119;
	int STR_MENU_LEVEL_END_DEBRIEFING_3			= 120;
	int STR_MENU_LEVEL_END_DEBRIEFING_4			= 121;
	int STR_MENU_LEVEL_END_DEBRIEFING_5			= 122;
	int STR_MENU_LEVEL_END_DEBRIEFING_6			= 123;
	
	int STR_MENU_LEVEL_END_OPTION_1				= 124;
	int STR_MENU_LEVEL_END_OPTION_2				= 125;
	int STR_MENU_LEVEL_END_OPTION_3				= 126;
	
	int STR_MENU_BOSS_HUNTED_DEBREFING_1		= 127;
	int STR_MENU_BOSS_HUNTED_DEBREFING_2		= 128;
	int STR_MENU_GAME_END						= 129;
	int STR_MENU_GAME_END_VERYHARD				= 130;
	int STR_MENU_GAME_END_NPC					= 131;
	
	int STR_MENU_DIFFICULTY_SELECTION			= 132;
	/**
	 * The three difficulty choices follow their heading at 132, so choice n is 132 + n; choice 3
	 * is 135.
	 */
	int STR_MENU_SELECTION_DIFFICULTY_1			= 133;
	int STR_MENU_SELECTION_DIFFICULTY_2			= 134;
	int STR_MENU_SELECTION_DIFFICULTY_3			= 135;
	int STR_MENU_NPC_DIFFICULTY_FINISHED		= 136;
	int STR_MENU_NPC_DIFFICULTY_UNPLAYED		= 137;
	int STR_MENU_NPC_HARD_DIFFICULTY			= 138;
	int STR_MENU_NPC_VERYHARD_DIFFICULTY		= 139;
	
	int STR_MENU_BACK							= 140;
	int STR_MENU_YES							= 141;
	int STR_MENU_NO								= 142;
	int STR_MENU_WANT_SOUND						= 143;
	int STR_MENU_ON								= 144;
	int STR_MENU_OFF							= 145;
	
	int STR_MENU_SOUND							= 146;
	
	int STR_MENU_ERASE_SAVE_DATA				= 147;
	int STR_MENU_EXIT_CONFIRM					= 148;
	
	/**
	 * The suffixes 1, 3, 5, 11, 13, 16 and 18 skip numbers, but the ids do not: they run 149 to
	 * 155. A suffix therefore does not give the id's offset.
	 */
	int STR_MENU_HELP_1							= 149;
	int STR_MENU_HELP_3							= 150;
	int STR_MENU_HELP_5							= 151;
	int STR_MENU_HELP_11						= 152;
	int STR_MENU_HELP_13						= 153;
	int STR_MENU_HELP_16						= 154;
	int STR_MENU_HELP_18						= 155;
	
	int STR_MENU_SIGN_MONEY						= 156;
	int STR_MENU_SIGN_COLON						= 157;
	int STR_MENU_BUY_CONFIRM					= 158;
	int STR_MENU_AP_REWARD						= 159;
	
	int STR_MENU_CLEAR_PROFILE_CONFIRM			= 160;
	int STR_MENU_CLEAR_PROFILE_SUCCESS			= 161;
	
	//msg
	int STR_MENU_MAX_BOUGHT						= 162;
	int STR_MENU_OUTFIT_EQUIPED					= 163;
	int STR_MENU_PRESS_5_TO_USE					= 164;
	int STR_MENU_NEW_DIFF_UNLOCKED				= 165;
	int STR_MENU_MENU_IGP						= 166;
	
	/**
	 * 168 is the highest menu id, well below 512, where the level blocks begin.
	 */
	int STR_MENU_LEVEL_END_WIN					= 167;
	int STR_MENU_LEVEL_END_LOSE					= 168;
	
	//Level 1 - 0x200
	int STR_LEVEL1_LEVEL1_START					= 512;
	int STR_LEVEL1_TRAINING_STATUS_BAR			= 513;
	int STR_LEVEL1_TRAINING_SOUL_RED			= 514;
	int STR_LEVEL1_TRAINING_FIRST_BATTLE		= 515;
	/**
	 * The 522 is part of the name only; this id is 516, and 522 belongs to
	 * STR_LEVEL1_TALK_BOSS_START_1.
	 */
	int STR_LEVEL1_TRAINING_522					= 516;
	int STR_LEVEL1_TRAINING_BAT					= 517;
	int STR_LEVEL1_TRAINING_IMPACT_GET			= 518;
	int STR_LEVEL1_IMPACT_USE_FIRST				= 519;
	int STR_LEVEL1_TALK_BOSS_1					= 520;
	int STR_LEVEL1_TALK_MC_BOSS_1				= 521;
	int STR_LEVEL1_TALK_BOSS_START_1			= 522;
	int STR_LEVEL1_TALK_MC_START_1				= 523;
	int STR_LEVEL1_TALK_BOSS_START_2			= 524;
	int STR_LEVEL1_TALK_MC_START_2				= 525;
	int STR_LEVEL1_TALK_MC_BATTLE_1				= 526;
	int STR_LEVEL1_TALK_BOSS_BATTLE_1			= 527;
	int STR_LEVEL1_TRAINING_ROPE				= 528;
	int STR_LEVEL1_TRAINING_DOUBLEJUMP			= 529;
	
	//Level 2 - 0x400
	int STR_LEVEL2_LEVEL_2_START				= 1024;
	int STR_LEVEL2_TALK_MC_DRAGON_1				= 1025;
	int STR_LEVEL2_TALK_BOSS_LEVEL2_1			= 1026;
	int STR_LEVEL2_TALK_MC_DRAGON_2				= 1027;
	int STR_LEVEL2_TALK_MC_DRAGON_END			= 1028;
	int STR_LEVEL2_GAIN_DEATH_CLAW				= 1029;
	
	//Level 3 - 0x600
	int STR_LEVEL3_LEVEL3_START					= 1536;
	int STR_LEVEL3_GAIN_COMBO_LEVEL3			= 1537;
	int STR_LEVEL3_TALK_BOSS_LEVEL3_1			= 1538;
	int STR_LEVEL3_TALK_MC_LEVEL3_1				= 1539;
	int STR_LEVEL3_TALK_BOSS_LEVEL3_2			= 1540;
	int STR_LEVEL3_TALK_MC_LEVEL3_2				= 1541;
	int STR_LEVEL3_TALK_BOSS_LEVEL3_3			= 1542;
	int STR_LEVEL3_TALK_END_LEVEL3				= 1543;
	int STR_LEVEL3_WOOD_TEACH					= 1544;
	
	//Level 4 - 0x800
	int STR_LEVEL4_END_LEVEL_4					= 2048;
	
	//Level 5 - 0xA00
	int STR_LEVEL5_LEVEL5_START					= 2560;
	int STR_LEVEL5_TALK_MC_LEVEL5_1				= 2561;
	int STR_LEVEL5_TALK_BOSS_LEVEL5_1			= 2562;
	int STR_LEVEL5_TALK_MC_LEVEL5_2				= 2563;
	int STR_LEVEL5_TALK_BOSS_LEVEL5_2			= 2564;
	int STR_LEVEL5_TALK_MC_LEVEL5_3				= 2565;
	int STR_LEVEL5_TALK_MC_END_LEVEL5			= 2566;
	int STR_LEVEL5_FIREBALL_LEVEL5_HINT			= 2567;
	
	//Level 6 - 0xC00
	int STR_LEVEL6_START_LEVEL6					= 3072;
	int STR_LEVEL6_BOMB_INTRO					= 3073;
	int STR_LEVEL6_HINT_FINAL_BATTLE_LEVEL6		= 3074;
	
	//Level 8 - 0x1000
	int STR_LEVEL8_LEVEL6_START					= 4096;
	int STR_LEVEL8_FIREBALL_HINT_LEVEL8_1		= 4097;
	/**
	 * Declaration order is not id order here. By value the block runs start, fireball hint,
	 * BOSS_LEVEL6_1 at 4098, MC_LEVEL6_1 at 4099, then BOSS_LEVEL6_2 at 4100.
	 */
	int STR_LEVEL8_TALK_MC_LEVEL6_1				= 4099;
	int STR_LEVEL8_TALK_BOSS_LEVEL6_1			= 4098;
	int STR_LEVEL8_TALK_BOSS_LEVEL6_2			= 4100;
	int STR_LEVEL8_TALK_MC_LEVEL6_2				= 4101;
	int STR_LEVEL8_TALK_BOSS_LEVEL6_3			= 4102;
}
