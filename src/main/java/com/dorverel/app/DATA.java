/*
 * Holds integer ids for fonts, sprites, level data, text, tilesets, math and sound, grouped into
 * fourteen packs, plus three tables that tie them to storage. Each pack's ids run from zero to its
 * _MAX count minus one. CST_OLD_PACK_MAP gives where each pack starts in one flat run of 172
 * positions, and CST_NEW_PACK_MAP turns a flat position into a pair whose first value indexes
 * CST_NEW_PACK_EXT_MAP. The constants are declared in name order, not number order, so read the
 * values rather than the layout.
 */
package com.dorverel.app;

/**
 * Package-private, so only code in com.dorverel.app can name these constants; every interface
 * field is implicitly public static final, which makes the written modifiers redundant.
 */
interface DATA {
    /**
     * Font ids run 0 to 3 and FONT_MAX is their count; as in every group below, declaration is
     * alphabetical, so FONT_LOGO (3) sits above FONT_SPLASH (2).
     */
    static final int FONT_FONT_NORMAL = 0;
    static final int FONT_FONT_NUMBER = 1;
    static final int FONT_LOGO = 3;
    static final int FONT_MAX = 4;
    static final int FONT_SPLASH = 2;
    static final int MATH_COS = 0;
    static final int MATH_MAX = 1;
    /**
     * Pack numbers 0 to 13 index CST_OLD_PACK_MAP in this order: font, sprite, the eight level
     * packs (2 to 9), text, tileset, math, sound.
     */
    static final int PACK_FONT = 0;
    static final int PACK_MATH = 12;
    static final int PACK_RESLEVEL1 = 2;
    static final int PACK_RESLEVEL2 = 3;
    static final int PACK_RESLEVEL3 = 4;
    static final int PACK_RESLEVEL4 = 5;
    static final int PACK_RESLEVEL5 = 6;
    static final int PACK_RESLEVEL6 = 7;
    static final int PACK_RESLEVEL7 = 8;
    static final int PACK_RESLEVEL8 = 9;
    static final int PACK_SOUND = 13;
    static final int PACK_SPRITE = 1;
    static final int PACK_TEXT = 10;
    static final int PACK_TILESET = 11;
    /**
     * Each map is a trio of consecutive ids, map then _H then _FLAG, e.g. B at 4, 5, 6, with LAYER
     * at 0 and CINEMATICS at 7. Levels 1, 3 and 6 add F (11 to 13) and F2 (14 to 16) trios and so
     * have 17 ids; the others stop at C (8 to 10) and have 11.
     */
    static final int RESLEVEL1_LEVEL1_B_MAP = 4;
    static final int RESLEVEL1_LEVEL1_B_MAP_FLAG = 6;
    static final int RESLEVEL1_LEVEL1_B_MAP_H = 5;
    static final int RESLEVEL1_LEVEL1_CINEMATICS = 7;
    static final int RESLEVEL1_LEVEL1_C_MAP = 8;
    static final int RESLEVEL1_LEVEL1_C_MAP_FLAG = 10;
    static final int RESLEVEL1_LEVEL1_C_MAP_H = 9;
    static final int RESLEVEL1_LEVEL1_F2_MAP = 14;
    static final int RESLEVEL1_LEVEL1_F2_MAP_FLAG = 16;
    static final int RESLEVEL1_LEVEL1_F2_MAP_H = 15;
    static final int RESLEVEL1_LEVEL1_F_MAP = 11;
    static final int RESLEVEL1_LEVEL1_F_MAP_FLAG = 13;
    static final int RESLEVEL1_LEVEL1_F_MAP_H = 12;
    static final int RESLEVEL1_LEVEL1_LAYER = 0;
    static final int RESLEVEL1_LEVEL1_P_MAP = 1;
    static final int RESLEVEL1_LEVEL1_P_MAP_FLAG = 3;
    static final int RESLEVEL1_LEVEL1_P_MAP_H = 2;
    /**
     * Equals 60 minus 43 in CST_OLD_PACK_MAP, the gap before the next pack starts.
     */
    static final int RESLEVEL1_MAX = 17;
    static final int RESLEVEL2_LEVEL2_B_MAP = 4;
    static final int RESLEVEL2_LEVEL2_B_MAP_FLAG = 6;
    static final int RESLEVEL2_LEVEL2_B_MAP_H = 5;
    static final int RESLEVEL2_LEVEL2_CINEMATICS = 7;
    static final int RESLEVEL2_LEVEL2_C_MAP = 8;
    static final int RESLEVEL2_LEVEL2_C_MAP_FLAG = 10;
    static final int RESLEVEL2_LEVEL2_C_MAP_H = 9;
    static final int RESLEVEL2_LEVEL2_LAYER = 0;
    static final int RESLEVEL2_LEVEL2_P_MAP = 1;
    static final int RESLEVEL2_LEVEL2_P_MAP_FLAG = 3;
    static final int RESLEVEL2_LEVEL2_P_MAP_H = 2;
    static final int RESLEVEL2_MAX = 11;
    static final int RESLEVEL3_LEVEL3_B_MAP = 4;
    static final int RESLEVEL3_LEVEL3_B_MAP_FLAG = 6;
    static final int RESLEVEL3_LEVEL3_B_MAP_H = 5;
    static final int RESLEVEL3_LEVEL3_CINEMATICS = 7;
    static final int RESLEVEL3_LEVEL3_C_MAP = 8;
    static final int RESLEVEL3_LEVEL3_C_MAP_FLAG = 10;
    static final int RESLEVEL3_LEVEL3_C_MAP_H = 9;
    static final int RESLEVEL3_LEVEL3_F2_MAP = 14;
    static final int RESLEVEL3_LEVEL3_F2_MAP_FLAG = 16;
    static final int RESLEVEL3_LEVEL3_F2_MAP_H = 15;
    static final int RESLEVEL3_LEVEL3_F_MAP = 11;
    static final int RESLEVEL3_LEVEL3_F_MAP_FLAG = 13;
    static final int RESLEVEL3_LEVEL3_F_MAP_H = 12;
    static final int RESLEVEL3_LEVEL3_LAYER = 0;
    static final int RESLEVEL3_LEVEL3_P_MAP = 1;
    static final int RESLEVEL3_LEVEL3_P_MAP_FLAG = 3;
    static final int RESLEVEL3_LEVEL3_P_MAP_H = 2;
    static final int RESLEVEL3_MAX = 17;
    static final int RESLEVEL4_LEVEL4_B_MAP = 4;
    static final int RESLEVEL4_LEVEL4_B_MAP_FLAG = 6;
    static final int RESLEVEL4_LEVEL4_B_MAP_H = 5;
    static final int RESLEVEL4_LEVEL4_CINEMATICS = 7;
    static final int RESLEVEL4_LEVEL4_C_MAP = 8;
    static final int RESLEVEL4_LEVEL4_C_MAP_FLAG = 10;
    static final int RESLEVEL4_LEVEL4_C_MAP_H = 9;
    static final int RESLEVEL4_LEVEL4_LAYER = 0;
    static final int RESLEVEL4_LEVEL4_P_MAP = 1;
    static final int RESLEVEL4_LEVEL4_P_MAP_FLAG = 3;
    static final int RESLEVEL4_LEVEL4_P_MAP_H = 2;
    static final int RESLEVEL4_MAX = 11;
    static final int RESLEVEL5_LEVEL5_B_MAP = 4;
    static final int RESLEVEL5_LEVEL5_B_MAP_FLAG = 6;
    static final int RESLEVEL5_LEVEL5_B_MAP_H = 5;
    static final int RESLEVEL5_LEVEL5_CINEMATICS = 7;
    static final int RESLEVEL5_LEVEL5_C_MAP = 8;
    static final int RESLEVEL5_LEVEL5_C_MAP_FLAG = 10;
    static final int RESLEVEL5_LEVEL5_C_MAP_H = 9;
    static final int RESLEVEL5_LEVEL5_LAYER = 0;
    static final int RESLEVEL5_LEVEL5_P_MAP = 1;
    static final int RESLEVEL5_LEVEL5_P_MAP_FLAG = 3;
    static final int RESLEVEL5_LEVEL5_P_MAP_H = 2;
    static final int RESLEVEL5_MAX = 11;
    static final int RESLEVEL6_LEVEL6_B_MAP = 4;
    static final int RESLEVEL6_LEVEL6_B_MAP_FLAG = 6;
    static final int RESLEVEL6_LEVEL6_B_MAP_H = 5;
    static final int RESLEVEL6_LEVEL6_CINEMATICS = 7;
    static final int RESLEVEL6_LEVEL6_C_MAP = 8;
    static final int RESLEVEL6_LEVEL6_C_MAP_FLAG = 10;
    static final int RESLEVEL6_LEVEL6_C_MAP_H = 9;
    static final int RESLEVEL6_LEVEL6_F2_MAP = 14;
    static final int RESLEVEL6_LEVEL6_F2_MAP_FLAG = 16;
    static final int RESLEVEL6_LEVEL6_F2_MAP_H = 15;
    static final int RESLEVEL6_LEVEL6_F_MAP = 11;
    static final int RESLEVEL6_LEVEL6_F_MAP_FLAG = 13;
    static final int RESLEVEL6_LEVEL6_F_MAP_H = 12;
    static final int RESLEVEL6_LEVEL6_LAYER = 0;
    static final int RESLEVEL6_LEVEL6_P_MAP = 1;
    static final int RESLEVEL6_LEVEL6_P_MAP_FLAG = 3;
    static final int RESLEVEL6_LEVEL6_P_MAP_H = 2;
    static final int RESLEVEL6_MAX = 17;
    static final int RESLEVEL7_LEVEL7_B_MAP = 4;
    static final int RESLEVEL7_LEVEL7_B_MAP_FLAG = 6;
    static final int RESLEVEL7_LEVEL7_B_MAP_H = 5;
    static final int RESLEVEL7_LEVEL7_CINEMATICS = 7;
    static final int RESLEVEL7_LEVEL7_C_MAP = 8;
    static final int RESLEVEL7_LEVEL7_C_MAP_FLAG = 10;
    static final int RESLEVEL7_LEVEL7_C_MAP_H = 9;
    static final int RESLEVEL7_LEVEL7_LAYER = 0;
    static final int RESLEVEL7_LEVEL7_P_MAP = 1;
    static final int RESLEVEL7_LEVEL7_P_MAP_FLAG = 3;
    static final int RESLEVEL7_LEVEL7_P_MAP_H = 2;
    static final int RESLEVEL7_MAX = 11;
    static final int RESLEVEL8_LEVEL8_B_MAP = 4;
    static final int RESLEVEL8_LEVEL8_B_MAP_FLAG = 6;
    static final int RESLEVEL8_LEVEL8_B_MAP_H = 5;
    static final int RESLEVEL8_LEVEL8_CINEMATICS = 7;
    static final int RESLEVEL8_LEVEL8_C_MAP = 8;
    static final int RESLEVEL8_LEVEL8_C_MAP_FLAG = 10;
    static final int RESLEVEL8_LEVEL8_C_MAP_H = 9;
    static final int RESLEVEL8_LEVEL8_LAYER = 0;
    static final int RESLEVEL8_LEVEL8_P_MAP = 1;
    static final int RESLEVEL8_LEVEL8_P_MAP_FLAG = 3;
    static final int RESLEVEL8_LEVEL8_P_MAP_H = 2;
    static final int RESLEVEL8_MAX = 11;
    /**
     * Sound is the last pack with one id; its start, 171, is the final CST_OLD_PACK_MAP entry, and
     * 171 plus SOUND_MAX gives the 172 pairs in CST_NEW_PACK_MAP.
     */
    static final int SOUND_DUMMY = 0;
    static final int SOUND_MAX = 1;
    /**
     * Sprite ids 0 to 38, 39 in all as SPRITE_MAX states; the four numbered sword guard ids 12 to
     * 15 follow SPRITE_SWORD_GUARD (11) directly.
     */
    static final int SPRITE_ASSISTANT = 2;
    static final int SPRITE_BACKGROUND = 19;
    static final int SPRITE_BATTLE_EFFECT = 8;
    static final int SPRITE_BOSS_CLAW = 26;
    static final int SPRITE_BOSS_LEVEL3 = 4;
    static final int SPRITE_BOSS_LEVEL3_STONE = 5;
    static final int SPRITE_BOSS_LEVEL5 = 6;
    static final int SPRITE_BUTTON_VIRTUAL = 34;
    static final int SPRITE_CHAIN = 16;
    static final int SPRITE_DRAGON = 10;
    static final int SPRITE_EAGLE = 3;
    static final int SPRITE_EFFECT = 9;
    static final int SPRITE_EYE = 25;
    static final int SPRITE_FINAL_BOSS = 7;
    static final int SPRITE_FOG = 28;
    static final int SPRITE_HEADS = 21;
    static final int SPRITE_HELP = 29;
    static final int SPRITE_HINT = 17;
    static final int SPRITE_HUD = 32;
    static final int SPRITE_HUNTER = 0;
    static final int SPRITE_ITEM = 1;
    static final int SPRITE_JARITEM = 20;
    static final int SPRITE_LEAF = 27;
    static final int SPRITE_LOADING = 33;
    static final int SPRITE_MAX = 39;
    static final int SPRITE_MCFACE = 30;
    static final int SPRITE_MENU = 31;
    static final int SPRITE_MENU_ELEMENTS = 24;
    static final int SPRITE_RESULT = 22;
    static final int SPRITE_SWORD_GUARD = 11;
    static final int SPRITE_SWORD_GUARD_01 = 12;
    static final int SPRITE_SWORD_GUARD_02 = 13;
    static final int SPRITE_SWORD_GUARD_03 = 14;
    static final int SPRITE_SWORD_GUARD_04 = 15;
    static final int SPRITE_TX_BOSS_1 = 35;
    static final int SPRITE_TX_BOSS_2 = 36;
    static final int SPRITE_TX_BOSS_3 = 37;
    static final int SPRITE_TX_BOSS_4 = 38;
    static final int SPRITE_WARRANT = 23;
    static final int SPRITE_WEAPON = 18;
    /**
     * TEXT_MENU is 0 and each TEXT_LEVELn equals n, so a level number from 1 to 8 is also its text
     * id.
     */
    static final int TEXT_LEVEL1 = 1;
    static final int TEXT_LEVEL2 = 2;
    static final int TEXT_LEVEL3 = 3;
    static final int TEXT_LEVEL4 = 4;
    static final int TEXT_LEVEL5 = 5;
    static final int TEXT_LEVEL6 = 6;
    static final int TEXT_LEVEL7 = 7;
    static final int TEXT_LEVEL8 = 8;
    static final int TEXT_MAX = 9;
    static final int TEXT_MENU = 0;
    /**
     * Tileset ids are grouped by layer letter, B 0 to 2, F 3 to 5, F2 6 to 8, C 9 to 11, and
     * within each group ordered tile 1, 2, 5; e.g. TILE2_F is 3 + 1 = 4.
     */
    static final int TILESET_MAX = 12;
    static final int TILESET_TILE1_B = 0;
    static final int TILESET_TILE1_C = 9;
    static final int TILESET_TILE1_F = 3;
    static final int TILESET_TILE1_F2 = 6;
    static final int TILESET_TILE2_B = 1;
    static final int TILESET_TILE2_C = 10;
    static final int TILESET_TILE2_F = 4;
    static final int TILESET_TILE2_F2 = 7;
    static final int TILESET_TILE5_B = 2;
    static final int TILESET_TILE5_C = 11;
    static final int TILESET_TILE5_F = 5;
    static final int TILESET_TILE5_F2 = 8;
    /**
     * Pairs of shorts at elements 2i and 2i+1 for flat position i, where i is a pack's
     * CST_OLD_PACK_MAP start plus an id. The 172 pairs cover every flat position; the first value
     * runs 0 to 7 and the second counts up from 0 within each first value. Example:
     * RESLEVEL1_LEVEL1_CINEMATICS is 43 + 7 = 50, so elements 100 and 101 hold (1, 6). Six pairs
     * are -1, -1, at flat positions 85 to 87 and 124 to 126, the F2 map, _H and _FLAG ids of level
     * packs 3 and 6, and their groups skip those slots.
     */
    final short[] CST_NEW_PACK_MAP = {0, 0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 8, 0, 9, 0, 10, 0, 11, 0, 12, 0, 13, 0, 14, 0, 15, 0, 16, 0, 17, 0, 18, 0, 19, 0, 20, 0, 21, 0, 22, 0, 23, 0, 24, 0, 25, 0, 26, 0, 27, 0, 28, 0, 29, 0, 30, 0, 31, 0, 32, 0, 33, 0, 34, 0, 35, 0, 36, 0, 37, 0, 38, 0, 39, 0, 40, 0, 41, 0, 42, 0, 43, 1, 0, 1, 1, 1, 2, 1, 3, 1, 4, 1, 5, 1, 6, 1, 7, 1, 8, 1, 9, 1, 10, 1, 11, 1, 12, 1, 13, 1, 14, 1, 15, 1, 16, 1, 17, 1, 18, 1, 19, 2, 0, 2, 1, 2, 2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 7, 2, 8, 2, 9, 2, 10, 2, 11, 2, 12, 2, 13, 2, 14, 3, 0, 3, 1, 3, 2, 3, 3, 3, 4, 3, 5, -1, -1, -1, -1, -1, -1, 3, 9, 3, 10, 3, 11, 3, 12, 3, 13, 3, 14, 3, 15, 3, 16, 4, 0, 4, 1, 4, 2, 4, 3, 4, 4, 4, 5, 4, 6, 4, 7, 4, 8, 4, 9, 4, 10, 5, 0, 5, 1, 5, 2, 5, 3, 5, 4, 5, 5, 5, 6, 5, 7, 5, 8, 5, 9, 5, 10, 5, 11, 5, 12, 5, 13, 5, 14, 5, 15, 5, 16, -1, -1, -1, -1, -1, -1, 5, 20, 5, 21, 5, 22, 5, 23, 6, 0, 6, 1, 6, 2, 6, 3, 6, 4, 6, 5, 6, 6, 6, 7, 6, 8, 6, 9, 6, 10, 6, 11, 6, 12, 6, 13, 6, 14, 7, 0, 7, 1, 7, 2, 7, 3, 7, 4, 7, 5, 7, 6, 7, 7, 7, 8, 7, 9, 7, 10, 7, 11, 7, 12, 7, 13, 7, 14, 7, 15, 7, 16, 7, 17, 7, 18, 7, 19, 7, 20, 7, 21, 7, 22, 7, 23, 7, 24, 7, 25};
    /**
     * Eight entries, one for each first value 0 to 7 found in CST_NEW_PACK_MAP pairs.
     */
    final String[] CST_NEW_PACK_EXT_MAP = {"4254.dat", "6713.5556", "9893.bin", "111.au", "6121.mp3", "7257.uk", "7637.lvl", "315.z"};
    /**
     * Start of each pack in the flat run, indexed by PACK_ number: each entry is the previous plus
     * that pack's _MAX, e.g. 4 = FONT_MAX, 43 = 4 + SPRITE_MAX, 158 = 149 + TEXT_MAX.
     */
    final short[] CST_OLD_PACK_MAP = {0, 4, 43, 60, 71, 88, 99, 110, 127, 138, 149, 158, 170, 171};
}
