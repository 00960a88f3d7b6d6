/*
 * Names integer frame indices and three counts as compile-time constants. Code uses them by name
 * or by implementing this method-less interface. The frame values cover 0 through 67, each named
 * once.
 */
package com.dorverel.app;

/**
 * Interface fields are implicitly public, static and final, so the written modifiers change
 * nothing and no constant can be reassigned.
 */
interface warrant {
    static final int FRAME_0 = 0;
    static final int FRAME_10 = 10;
    static final int FRAME_11 = 11;
    static final int FRAME_12 = 12;
    static final int FRAME_13 = 13;
    static final int FRAME_14 = 14;
    static final int FRAME_15 = 15;
    static final int FRAME_16 = 16;
    static final int FRAME_17 = 17;
    static final int FRAME_18 = 18;
    static final int FRAME_19 = 19;
    static final int FRAME_20 = 20;
    static final int FRAME_21 = 21;
    static final int FRAME_22 = 22;
    static final int FRAME_3 = 3;
    static final int FRAME_4 = 4;
    static final int FRAME_5 = 5;
    static final int FRAME_52 = 52;
    static final int FRAME_53 = 53;
    static final int FRAME_54 = 54;
    static final int FRAME_55 = 55;
    static final int FRAME_56 = 56;
    static final int FRAME_57 = 57;
    static final int FRAME_58 = 58;
    static final int FRAME_59 = 59;
    static final int FRAME_6 = 6;
    static final int FRAME_60 = 60;
    static final int FRAME_61 = 61;
    static final int FRAME_62 = 62;
    static final int FRAME_63 = 63;
    static final int FRAME_64 = 64;
    static final int FRAME_65 = 65;
    static final int FRAME_66 = 66;
    static final int FRAME_7 = 7;
    static final int FRAME_8 = 8;
    static final int FRAME_9 = 9;
    /**
     * The named frames fill the numbered series' gaps: 1 and 2 come before FRAME_3, and 23 through
     * 51 come before FRAME_52.
     */
    static final int FRAME_BG = 1;
    static final int FRAME_BOTTOM = 2;
    static final int FRAME_HUNTERS = 45;
    static final int FRAME_HUNTER_SHOP = 46;
    /**
     * Each _N value is followed directly by its _S partner, such as 25 and 26, so the partner is
     * always the _N value plus one.
     */
    static final int FRAME_ITEM_GET_TASK_N = 25;
    static final int FRAME_ITEM_GET_TASK_S = 26;
    static final int FRAME_ITEM_LV1_1_N = 29;
    static final int FRAME_ITEM_LV1_1_S = 30;
    static final int FRAME_ITEM_LV1_2_N = 31;
    static final int FRAME_ITEM_LV1_2_S = 32;
    /**
     * Values do not follow level order: the LV3 pairs take 33 to 36, ahead of the LV2 pair at 37
     * and 38. An index therefore cannot be computed from the level.
     */
    static final int FRAME_ITEM_LV2_1_N = 37;
    static final int FRAME_ITEM_LV2_1_S = 38;
    static final int FRAME_ITEM_LV3_1_N = 35;
    static final int FRAME_ITEM_LV3_1_S = 36;
    static final int FRAME_ITEM_LV3_2_N = 33;
    static final int FRAME_ITEM_LV3_2_S = 34;
    static final int FRAME_ITEM_LV4_1_N = 39;
    static final int FRAME_ITEM_LV4_1_S = 40;
    static final int FRAME_ITEM_LV4_2_N = 41;
    static final int FRAME_ITEM_LV4_2_S = 42;
    static final int FRAME_ITEM_LV4_3_N = 43;
    static final int FRAME_ITEM_LV4_3_S = 44;
    static final int FRAME_ITEM_SHOP_N = 27;
    static final int FRAME_ITEM_SHOP_S = 28;
    static final int FRAME_LV_UP_ATK = 47;
    static final int FRAME_LV_UP_HP = 48;
    static final int FRAME_LV_UP_MP = 49;
    static final int FRAME_MENU_ITEM_BG_N = 23;
    static final int FRAME_MENU_ITEM_BG_S = 24;
    static final int FRAME_PRICE = 51;
    static final int FRAME_SL_DIFF = 67;
    static final int FRAME_TOTAL_MOENY = 50;
    static final int NUM_ANIMS = 46;
    /**
     * One more than the highest frame value, 67, so a valid frame index x satisfies 0 <= x <
     * NUM_FRAMES.
     */
    static final int NUM_FRAMES = 68;
    static final int NUM_MODULES = 102;
}
