/*
 * Declares one interface, ANIM, in package com.dorverel.app; it holds only int constants and no
 * methods, so a class reaches each name either as ANIM.NAME or, by implementing ANIM, without
 * qualification. The names fall into groups by upper-case prefix, such as EAGLE_, HUNTER_A_,
 * SWORD_GUARD_, ITEM_ and WEAPON_. Most groups number their members from 0 upward with no gaps, so
 * the same number recurs across groups and only the prefix tells them apart. A few groups share
 * one range instead: SWORD_GUARD_ holds 0 to 57, ARCHER_ 58 to 70 and THROW_GUARD_ 71 to 131. Each
 * of the SWORD_GUARD_01_ to SWORD_GUARD_04_ blocks repeats that whole 0 to 131 span. Declaration
 * order often differs from value order, so the next free number in a group comes from its highest
 * value, not from its last line.
 */
package com.dorverel.app;

/**
 * Java makes every field declared in an interface public, static and final whether or not the
 * modifiers are written. Each initializer here is a constant expression, so the compiler copies
 * the number into every class that reads it, and a changed value reaches a reader only once that
 * reader is compiled again. Because they are constants, the names can serve as switch case labels.
 * Two labels with the same number in one switch will not compile, for example EAGLE_UP with
 * HUNTER_A_STAND, which are both 0.
 */
public interface ANIM {
    /**
     * EAGLE_ values run from 0 to 20 in declaration order, one per line, so the group spans 21
     * numbers and the next free value is 21. EAGLE_FIY is used with its spelling exactly as
     * written.
     */
    public final static int EAGLE_UP = 0;
    public final static int EAGLE_FIY = 1;
    public final static int EAGLE_HINT = 2;
    public final static int EAGLE_LAND = 3;
    public final static int EAGLE_HINT2 = 4;
    public final static int EAGLE_BIRD_IDLE = 5;
    public final static int EAGLE_BIRD_FLY_AWAY = 6;
    public final static int EAGLE_FLY_AWAY = 7;
    public final static int EAGLE_EXAMINATION = 8;
    public final static int EAGLE_NORMAL_LEAF_STOP = 9;
    public final static int EAGLE_NORMAL_LEAF_PASS = 10;
    public final static int EAGLE_BIRD_LEAF_STOP = 11;
    public final static int EAGLE_BIRD_LEAF_PASS = 12;
    public final static int EAGLE_TRAILER_ENEMY_JUMP_OUT = 13;
    public final static int EAGLE_TREE_BIRD_NORMAL = 14;
    public final static int EAGLE_TREE_BIRD_ACTIVE = 15;
    public final static int EAGLE_TREE_NORMAL = 16;
    public final static int EAGLE_EXAMINATION_HINT = 17;
    public final static int EAGLE_LEAF_STOP = 18;
    public final static int EAGLE_LEAF_PASS = 19;
    /**
     * EAGLE_EAG_UNUSED holds 20, the top of this group. The same _UNUSED naming appears in
     * EFFECT_, EYE_, JARITEM_, BATTLE_EFFECT_, BACKGROUND_ and ASSISTANT_, but in the last two it
     * does not mark the top. BACKGROUND_CANE is 41, after BACKGROUND_BG_UNUSED at 40, and
     * ASSISTANT_2 through ASSISTANT_11111 take 165 to 169, after ASSISTANT_AS_UNUSED at 164.
     */
    public final static int EAGLE_EAG_UNUSED = 20;
    /**
     * HUNTER_A_ and the later plain HUNTER_ names form one range from 0 to 240: 241 constants,
     * each number used exactly once. The range is not declared in order, so reading the last line
     * gives a wrong answer; the next free number is 241. The gap that seems to open after
     * HUNTER_A_ROLL_OUT at 78 is filled by the ATTACKCOMBO1 names declared much further down.
     */
    public final static int HUNTER_A_STAND = 0;
    public final static int HUNTER_A_STANDING = 1;
    public final static int HUNTER_A_THROW_BOMB = 2;
    public final static int HUNTER_A_GUARD = 3;
    public final static int HUNTER_A_HIDE_FRUIT = 4;
    public final static int HUNTER_A_ENTER = 5;
    public final static int HUNTER_A_EXIT = 6;
    public final static int HUNTER_A_LAND = 7;
    public final static int HUNTER_A_BLOCK = 8;
    public final static int HUNTER_A_WALK = 9;
    public final static int HUNTER_A_BLOCK_FAIL = 10;
    public final static int HUNTER_A_HURT = 11;
    public final static int HUNTER_A_BACKSLIDE = 12;
    public final static int HUNTER_A_STOP = 13;
    public final static int HUNTER_A_RUN = 14;
    public final static int HUNTER_A_DASH_RUN = 15;
    public final static int HUNTER_A_DASH_STOP = 16;
    public final static int HUNTER_A_DASH_JUMP = 17;
    public final static int HUNTER_A_DASH_FALL = 18;
    public final static int HUNTER_A_CYCLE_PRE_JUMP = 19;
    public final static int HUNTER_A_CYCLE_JUMP = 20;
    public final static int HUNTER_A_POLE_CIRCLE_JUMP = 21;
    public final static int HUNTER_A_PRE_JUMP_BACK = 22;
    public final static int HUNTER_A_JUMP_BACK = 23;
    /**
     * HUNTER_A_JUMP_READY is 25, and HUNTER_A_PRE_JUMP_READY, declared after it, is 24.
     * HUNTER_A_JUMP_FLAT at 27 and HUNTER_A_JUMP_SMALL at 26 repeat the swap. In value order the
     * run reads PRE_JUMP_READY 24, JUMP_READY 25, JUMP_SMALL 26, JUMP_FLAT 27 and JUMP_AIR 28, not
     * the order written.
     */
    public final static int HUNTER_A_JUMP_READY = 25;
    public final static int HUNTER_A_PRE_JUMP_READY = 24;
    public final static int HUNTER_A_JUMP_FLAT = 27;
    public final static int HUNTER_A_JUMP_SMALL = 26;
    public final static int HUNTER_A_JUMP_AIR = 28;
    public final static int HUNTER_A_JUMP_VER = 29;
    public final static int HUNTER_A_RIDE_BEGIN = 30;
    public final static int HUNTER_A_RIDE_RUN = 31;
    public final static int HUNTER_A_BACKFLIP = 32;
    public final static int HUNTER_A_SLOWDOWN = 33;
    public final static int HUNTER_A_RIDE_STOP = 34;
    public final static int HUNTER_A_SLIDE_B = 35;
    public final static int HUNTER_A_SLIDE_SNOW = 36;
    public final static int HUNTER_A_KICK_WALL = 37;
    public final static int HUNTER_A_WALL_SLIDE = 38;
    public final static int HUNTER_A_WALL_SLIDE_DOWN = 39;
    public final static int HUNTER_A_ROLL_FRONT = 40;
    public final static int HUNTER_A_DRAG = 41;
    public final static int HUNTER_A_CROUCH_WALK = 42;
    public final static int HUNTER_A_WALL_UP = 43;
    public final static int HUNTER_A_SLOWDOWN_WALL_FALL = 44;
    public final static int HUNTER_A_PRE_LAND = 45;
    public final static int HUNTER_A_REBOUND_JUMP = 46;
    public final static int HUNTER_A_ROPE_MOVE = 47;
    public final static int HUNTER_A_ROPE_HOLDING = 48;
    public final static int HUNTER_A_ROPE_ATTACK = 49;
    public final static int HUNTER_A_ROPE_HURT = 50;
    public final static int HUNTER_A_ROPE_AIM = 51;
    public final static int HUNTER_A_ROPE_SHOOT = 52;
    public final static int HUNTER_A_FALL = 53;
    public final static int HUNTER_A_CIRCUMVOLVE_START = 54;
    public final static int HUNTER_A_CIRCUMVOLVE_MID = 55;
    public final static int HUNTER_A_CIRCUMVOLVE_STOP = 56;
    public final static int HUNTER_A_CIRCUMVOLVE_SLIDE = 57;
    public final static int HUNTER_A_CIRCUMVOLVE_OUT = 58;
    public final static int HUNTER_A_BACKKILL = 59;
    public final static int HUNTER_A_DIED = 60;
    public final static int HUNTER_A_CLIMB_UP = 61;
    public final static int HUNTER_A_CLIMB_DOWN = 62;
    /**
     * HUNTER_A_VER_LADDER_ROTATE is 64 and HUNTER_A_CLIMB_END is 65, while HUNTER_A_CLIMBING,
     * declared two lines later, takes 63. In value order the climbing names read CLIMB_UP 61,
     * CLIMB_DOWN 62, CLIMBING 63, VER_LADDER_ROTATE 64 and CLIMB_END 65.
     */
    public final static int HUNTER_A_VER_LADDER_ROTATE = 64;
    public final static int HUNTER_A_CLIMB_END = 65;
    public final static int HUNTER_A_CLIMBING = 63;
    public final static int HUNTER_A_POLE_HOLD = 66;
    public final static int HUNTER_A_POLE_REACH_HOLDING = 67;
    public final static int HUNTER_A_POLE_PRE_HOLDING = 68;
    /**
     * HUNTER_A_POLE_HOLDING takes 70 although it is declared before HUNTER_A_POLE_END_ROLLING at
     * 69. The pole names in value order are POLE_HOLD 66, POLE_REACH_HOLDING 67, POLE_PRE_HOLDING
     * 68, POLE_END_ROLLING 69 and POLE_HOLDING 70, and HUNTER_A_WALL_HOLDING picks up at 71.
     */
    public final static int HUNTER_A_POLE_HOLDING = 70;
    public final static int HUNTER_A_POLE_END_ROLLING = 69;
    public final static int HUNTER_A_WALL_HOLDING = 71;
    public final static int HUNTER_A_WALL_HOLDING_UNBALANCE = 72;
    public final static int HUNTER_A_WALL_CLIMB = 73;
    public final static int HUNTER_A_UN_WALL_CLIMB = 74;
    public final static int HUNTER_A_ROLL_UP = 75;
    public final static int HUNTER_A_ROLL = 76;
    public final static int HUNTER_A_ROLL_BRANCH = 77;
    public final static int HUNTER_A_ROLL_OUT = 78;
    /**
     * The numbering jumps here from HUNTER_A_ROLL_OUT at 78 to HUNTER_A_STAFF_UP at 82. Values 79,
     * 80 and 81 belong to HUNTER_A_ATTACKCOMBO1_1 to _3, declared after HUNTER_A_UNBALANCE_SLIDE,
     * so no number in this gap is free.
     */
    public final static int HUNTER_A_STAFF_UP = 82;
    public final static int HUNTER_A_STAFF_CHOP = 83;
    public final static int HUNTER_A_STAFF_HURT = 84;
    public final static int HUNTER_A_STAFF_CIR = 85;
    public final static int HUNTER_A_THROWED = 86;
    public final static int HUNTER_A_START_PUSH = 87;
    public final static int HUNTER_A_PUSH = 88;
    public final static int HUNTER_A_PUSH_2 = 89;
    /**
     * HUNTER_A_CROUCHING is 91 and HUNTER_A_CROUCH_DOWN is 90. By value the crouch sequence is
     * CROUCH_DOWN 90, CROUCHING 91, CROUCH_UP 92 and CROUCH_ATTACK 93, even though the first two
     * are written the other way round.
     */
    public final static int HUNTER_A_CROUCHING = 91;
    public final static int HUNTER_A_CROUCH_DOWN = 90;
    public final static int HUNTER_A_CROUCH_UP = 92;
    public final static int HUNTER_A_CROUCH_ATTACK = 93;
    public final static int HUNTER_A_SWING_LADDER = 94;
    public final static int HUNTER_A_SWING_LADDER_AGAIN = 95;
    public final static int HUNTER_A_CLIMB_LADDER = 96;
    public final static int HUNTER_A_STAY_LADDER = 97;
    public final static int HUNTER_A_CHAIN_WAIT = 98;
    public final static int HUNTER_A_CHAIN_CLIMB_UP = 99;
    public final static int HUNTER_A_CHAIN_CLIMB_DOWN = 100;
    public final static int HUNTER_A_CHAIN_BALANCE_FORWARD = 101;
    public final static int HUNTER_A_CHAIN_BALANCE_BACKWARD = 102;
    public final static int HUNTER_A_CHAIN_ATTACK = 103;
    public final static int HUNTER_A_ROLL_FLIP = 104;
    public final static int HUNTER_A_WALKING_WALL_ROPE = 105;
    public final static int HUNTER_A_WALKING_WALL_ROPE_ATTACK = 106;
    public final static int HUNTER_A_SPECIAL_MOVE_1 = 107;
    public final static int HUNTER_A_SPECIAL_MOVE_2 = 108;
    public final static int HUNTER_A_CROSSBOW_SHOOT_STAND = 109;
    public final static int HUNTER_A_CROSSBOW_STAND_AIM = 110;
    public final static int HUNTER_A_CROSSBOW_AIM_SHOOT = 111;
    public final static int HUNTER_A_TOPKILL_READY = 112;
    public final static int HUNTER_A_TOPKILL = 113;
    public final static int HUNTER_A_GET_ITEM = 114;
    public final static int HUNTER_A_REBOUND = 115;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_AIR = 116;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_HOR = 117;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_DOWN = 118;
    public final static int HUNTER_A_SHOOT_AIR_ROPE = 119;
    public final static int HUNTER_A_WAIT_ROPE = 120;
    public final static int HUNTER_A_SWING_ROPE = 121;
    public final static int HUNTER_A_STEP_UP = 122;
    public final static int HUNTER_A_STEP_UP_ATTACK = 123;
    public final static int HUNTER_A_STEP_UP_FALL = 124;
    public final static int HUNTER_A_DRAG_GUARD_CLAW_JUMP = 125;
    public final static int HUNTER_A_STEP_GUARD_CLAW_JUMP = 126;
    public final static int HUNTER_A_CART_JUMP = 127;
    public final static int HUNTER_A_RIDE_FALL = 128;
    public final static int HUNTER_A_RIDE_FALL_SLIDE = 129;
    public final static int HUNTER_A_RIDE_FALL_BACK = 130;
    public final static int HUNTER_A_RIDE_FALL_HURT = 131;
    public final static int HUNTER_A_RIDE_JUMP = 132;
    public final static int HUNTER_A_QTE_BACKKILL = 133;
    public final static int HUNTER_A_QTE_KILL_READY_HOR = 134;
    public final static int HUNTER_A_QTE_KILL_READY_VER = 135;
    public final static int HUNTER_A_KICKCART_CHARGING = 136;
    public final static int HUNTER_A_KICKCART = 137;
    public final static int HUNTER_A_JUMPOFF_CARTONFIRE = 138;
    /**
     * HUNTER_A_LION1 to HUNTER_A_LION3 take 139, 140 and 141, so within this run the value is the
     * suffix digit plus 138; LION2 is 138 + 2 = 140.
     */
    public final static int HUNTER_A_LION1 = 139;
    public final static int HUNTER_A_LION2 = 140;
    public final static int HUNTER_A_LION3 = 141;
    public final static int HUNTER_A_SHOPPING_IN = 142;
    public final static int HUNTER_A_SHOPPING_OUT = 143;
    public final static int HUNTER_A_PRAYER_WALK = 144;
    public final static int HUNTER_A_PRAYER_STAND = 145;
    public final static int HUNTER_A_RAIL_JUMP_01 = 146;
    public final static int HUNTER_A_RAIL_JUMP_02 = 147;
    public final static int HUNTER_A_JUMP_WALL = 148;
    public final static int HUNTER_A_HIDE_INDOOR = 149;
    public final static int HUNTER_A_HIDE_EXIT = 150;
    public final static int HUNTER_A_CYCLEWAIT = 151;
    public final static int HUNTER_A_CYCLEMOVE = 152;
    public final static int HUNTER_A_ROPE_QTE = 153;
    public final static int HUNTER_A_HURT_FALL = 154;
    public final static int HUNTER_A_DRAG_GUARD = 155;
    public final static int HUNTER_A_DRAG_GUARD_FAIL = 156;
    public final static int HUNTER_A_CLAW_QTE_FAIL = 157;
    public final static int HUNTER_A_DRAG_GUARD_SUCCEED = 158;
    public final static int HUNTER_A_FIRE_KICK = 159;
    public final static int HUNTER_A_JUMP_AIR_CINEMATICS = 160;
    public final static int HUNTER_A_COUNTER_ATTACK = 161;
    /**
     * HUNTER_A_UP_1TILE, _2TILES and _3TILES take 162, 163 and 164, so the tile count plus 161
     * gives the value. The relation holds only for these three names.
     */
    public final static int HUNTER_A_UP_1TILE = 162;
    public final static int HUNTER_A_UP_2TILES = 163;
    public final static int HUNTER_A_UP_3TILES = 164;
    /**
     * HUNTER_A_ATTACKCOMBO2_ and HUNTER_A_ATTACKCOMBO3_ fill 165 to 170, three to a combo, but
     * HUNTER_A_ATTACKCOMBO1_ sits at 79 to 81, so no single base fits all three combos. Stepping
     * three past ATTACKCOMBO1_1 gives 79 + 3 = 82, which is HUNTER_A_STAFF_UP, not ATTACKCOMBO2_1.
     * Only for combos 2 and 3 does ATTACKCOMBOn_m equal 165 + 3(n - 2) + (m - 1); ATTACKCOMBO3_2
     * is 165 + 3 + 1 = 169.
     */
    public final static int HUNTER_A_ATTACKCOMBO2_1 = 165;
    public final static int HUNTER_A_ATTACKCOMBO2_2 = 166;
    public final static int HUNTER_A_ATTACKCOMBO2_3 = 167;
    public final static int HUNTER_A_ATTACKCOMBO3_1 = 168;
    public final static int HUNTER_A_ATTACKCOMBO3_2 = 169;
    public final static int HUNTER_A_ATTACKCOMBO3_3 = 170;
    public final static int HUNTER_A_RIDE_ATTACK = 171;
    public final static int HUNTER_A_DEVIL_CLAW_ATTACK_NORMAL = 172;
    public final static int HUNTER_A_SLIDE_DOWNING = 173;
    public final static int HUNTER_A_SLIDE_DOWNED = 174;
    public final static int HUNTER_A_ROTATE_JUMP = 175;
    public final static int HUNTER_A_UNBALANCE_SLIDE = 176;
    /**
     * These three constants fill the 79 to 81 gap between HUNTER_A_ROLL_OUT and HUNTER_A_STAFF_UP,
     * even though they are written after HUNTER_A_UNBALANCE_SLIDE at 176.
     */
    public final static int HUNTER_A_ATTACKCOMBO1_1 = 79;
    public final static int HUNTER_A_ATTACKCOMBO1_2 = 80;
    public final static int HUNTER_A_ATTACKCOMBO1_3 = 81;
    /**
     * From HUNTER_HIT_3 on the prefix drops the A_, but the numbers continue at 177, right after
     * HUNTER_A_UNBALANCE_SLIDE at 176. HUNTER_ and HUNTER_A_ names therefore never reuse each
     * other's values, and a new member of either prefix takes the next number after the highest in
     * both.
     */
    public final static int HUNTER_HIT_3 = 177;
    public final static int HUNTER_HIT_4 = 178;
    public final static int HUNTER_JUMP = 179;
    public final static int HUNTER_JUMP_AIR = 180;
    public final static int HUNTER_JUMP_VERTICAL_AIR = 181;
    public final static int HUNTER_QUICK_MOVE = 182;
    public final static int HUNTER_HIT_UP = 183;
    public final static int HUNTER_STANDING = 184;
    public final static int HUNTER_CROUCH = 185;
    public final static int HUNTER_REST = 186;
    public final static int HUNTER_BE_HIT = 187;
    public final static int HUNTER_HIT_AWAY = 188;
    /**
     * HUNTER_HIT_AIR_1 to _3 take 189 to 191, and HUNTER_SPECIAL_1 to _3 take 192 to 194. For both
     * triples the value is a base plus the digit: 188 + n for the air hits and 191 + n for the
     * specials.
     */
    public final static int HUNTER_HIT_AIR_1 = 189;
    public final static int HUNTER_HIT_AIR_2 = 190;
    public final static int HUNTER_HIT_AIR_3 = 191;
    public final static int HUNTER_SPECIAL_1 = 192;
    public final static int HUNTER_SPECIAL_2 = 193;
    public final static int HUNTER_SPECIAL_3 = 194;
    public final static int HUNTER_POWER_ATTACK = 195;
    public final static int HUNTER_STEP = 196;
    /**
     * HUNTER_A_SHOOT_STAND_ROPE_DOWN_4 to _DOWN_1, HUNTER_A_SHOOT_STAND_ROPE_HOR_MIDDLE and the
     * AIR_1 to AIR_4 names below form nine consecutive values, 197 to 205, centred on HOR_MIDDLE
     * at 201. DOWN_k is 201 - k and AIR_k is 201 + k, so DOWN_3 is 198 and AIR_2 is 203. These are
     * separate from HUNTER_A_SHOOT_STAND_ROPE_AIR, _HOR and _DOWN at 116, 117 and 118, which carry
     * no digit.
     */
    public final static int HUNTER_A_SHOOT_STAND_ROPE_DOWN_4 = 197;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_DOWN_3 = 198;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_DOWN_2 = 199;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_DOWN_1 = 200;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_HOR_MIDDLE = 201;

    /**
     * The AIR_ half of the nine-value run continues upward from HOR_MIDDLE.
     * HUNTER_A_SHOOT_STAND_ROPE_AIR_4 at 205 is the far end opposite DOWN_4 at 197, and the two
     * ends differ by 8.
     */
    public final static int HUNTER_A_SHOOT_STAND_ROPE_AIR_1 = 202;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_AIR_2 = 203;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_AIR_3 = 204;
    public final static int HUNTER_A_SHOOT_STAND_ROPE_AIR_4 = 205;
    /**
     * HUNTER_A_SHOOT_AIR_ROPE_ repeats the same nine-value layout right after the stand run ends
     * at 205: DOWN_4 to DOWN_1 at 206 to 209, MIDDLE at 210 and UP_1 to UP_4 at 211 to 214. DOWN_k
     * is 210 - k and UP_k is 210 + k, so DOWN_2 is 208 and UP_3 is 213. Each stand value plus 9
     * gives its air counterpart; for the middles, 201 + 9 = 210.
     */
    public final static int HUNTER_A_SHOOT_AIR_ROPE_DOWN_4 = 206;
    public final static int HUNTER_A_SHOOT_AIR_ROPE_DOWN_3 = 207;
    public final static int HUNTER_A_SHOOT_AIR_ROPE_DOWN_2 = 208;
    public final static int HUNTER_A_SHOOT_AIR_ROPE_DOWN_1 = 209;
    public final static int HUNTER_A_SHOOT_AIR_ROPE_MIDDLE = 210;

    public final static int HUNTER_A_SHOOT_AIR_ROPE_UP_1 = 211;
    public final static int HUNTER_A_SHOOT_AIR_ROPE_UP_2 = 212;
    public final static int HUNTER_A_SHOOT_AIR_ROPE_UP_3 = 213;
    public final static int HUNTER_A_SHOOT_AIR_ROPE_UP_4 = 214;
    /**
     * Plain HUNTER_ names resume here at 215 and run without a gap to HUNTER_KILL_BAT_1 at 240,
     * the highest number in the hunter range. HUNTER_KILL_BAT at 216 and HUNTER_KILL_BAT_1 at 240
     * are not neighbours, so the _1 suffix gives no offset from the unsuffixed name.
     */
    public final static int HUNTER_JUMP_OVER_BOX = 215;
    public final static int HUNTER_KILL_BAT = 216;
    public final static int HUNTER_KICK_DOOR = 217;
    public final static int HUNTER_FIREBALL_SHOOT = 218;
    public final static int HUNTER_FIREBALL_SHOOT_END = 219;
    public final static int HUNTER_SKILL_EXPLOSION = 220;
    public final static int HUNTER_QTE_WAIT_LEVEL2 = 221;
    public final static int HUNTER_QTE_ATTACK_LEVEL2 = 222;
    public final static int HUNTER_WIN_POSE = 223;
    public final static int HUNTER_HURRY = 224;
    public final static int HUNTER_POWER_UP = 225;
    public final static int HUNTER_CATCH_WAIT = 226;
    public final static int HUNTER_CATCH_ATTACK = 227;
    public final static int HUNTER_CATCH_KICK = 228;
    /**
     * HUNTER_COMBO_UP_FIRST, _SECOND and _THIRD take 229 to 231, and HUNTER_COMBO_UP_1 to _3 take
     * 232 to 234. The two triples are distinct values despite their matching ordinals, with
     * COMBO_UP_1 sitting three above COMBO_UP_FIRST.
     */
    public final static int HUNTER_COMBO_UP_FIRST = 229;
    public final static int HUNTER_COMBO_UP_SECOND = 230;
    public final static int HUNTER_COMBO_UP_THIRD = 231;
    public final static int HUNTER_COMBO_UP_1 = 232;
    public final static int HUNTER_COMBO_UP_2 = 233;
    public final static int HUNTER_COMBO_UP_3 = 234;
    public final static int HUNTER_COMBO_UP_DOWN = 235;
    public final static int HUNTER_TRAILER_ATTACK_STOP = 236;
    public final static int HUNTER_RIDEDRAGON_HURT = 237;
    public final static int HUNTER_QTE_JUMPFORWARD_LEVEL2 = 238;
    public final static int HUNTER_QTE_JUMPBACK_LEVEL2 = 239;
    public final static int HUNTER_KILL_BAT_1 = 240;

    /**
     * SWORD_GUARD_ spans 0 to 57, each number once, with ARCHER_ continuing at 58 to 70 and
     * THROW_GUARD_ at 71 to 131, so the three groups cover 0 to 131 with no shared value. The
     * SWORD_GUARD_01_ to SWORD_GUARD_04_ blocks further down reuse that layout number for number;
     * SWORD_GUARD_STAND and SWORD_GUARD_03_STAND are both 2. Any new value placed inside 0 to 131
     * would collide with a member of one of the three groups.
     */
    public final static int SWORD_GUARD_CORPSE = 0;
    public final static int SWORD_GUARD_STAND = 2;
    public final static int SWORD_GUARD_WALK = 3;
    public final static int SWORD_GUARD_RUN = 4;
    public final static int SWORD_GUARD_ALERT = 5;
    public final static int SWORD_GUARD_HURT = 6;
    public final static int SWORD_GUARD_ATTACK_LIGHT = 7;
    public final static int SWORD_GUARD_ATTACK_HEAVY = 8;
    public final static int SWORD_GUARD_ATTACK_HOR_READY = 9;
    public final static int SWORD_GUARD_ATTACK_HOR_READY_CLONE = 10;
    public final static int SWORD_GUARD_ATTACK_RUN_HOR = 11;
    public final static int SWORD_GUARD_QTE_BACKKILL_HOR = 12;
    public final static int SWORD_GUARD_QTE_BACKKILL_VER = 13;
    public final static int SWORD_GUARD_ATTACK_VER_READY = 14;
    public final static int SWORD_GUARD_ATTACK_VER = 15;
    public final static int SWORD_GUARD_BLOCK = 16;
    public final static int SWORD_GUARD_ENEMY_DEFEND = 17;
    public final static int SWORD_GUARD_HOR_BLOCKED = 18;
    public final static int SWORD_GUARD_TOP_KILLED = 19;
    public final static int SWORD_GUARD_VER_BLOCKED = 20;
    public final static int SWORD_GUARD_BACK_KILLED = 21;
    public final static int SWORD_GUARD_FORWARD_SWORD = 22;
    public final static int SWORD_GUARD_BACKOFF_SWORD = 23;
    public final static int SWORD_GUARD_PRE_TOP_KILLED = 24;
    public final static int SWORD_GUARD_FALL = 25;
    public final static int SWORD_GUARD_DRAGGED_AIR = 26;
    public final static int SWORD_GUARD_SHAKE_FACE = 27;
    public final static int SWORD_GUARD_PUSH = 28;
    public final static int SWORD_GUARD_FLOUNDER = 29;
    public final static int SWORD_GUARD_RUN_FIRE = 30;
    public final static int SWORD_GUARD_RUN_FIRE_FALL = 31;
    public final static int SWORD_GUARD_ROPE_MOVE = 32;
    public final static int SWORD_GUARD_ROPE_HOLD = 33;
    public final static int SWORD_GUARD_ROPE_ATTACK = 34;
    public final static int SWORD_GUARD_ROPE_HURT = 35;
    public final static int SWORD_GUARD_ROPE_HURT_FALL = 36;
    public final static int SWORD_GUARD_RIDE_HORSE_CHASE = 37;
    public final static int SWORD_GUARD_WALK_SHIELD = 38;
    public final static int SWORD_GUARD_ALERT_SHIELD = 39;
    public final static int SWORD_GUARD_STAND_SHIELD = 40;
    public final static int SWORD_GUARD_FORWARD_SHIELD = 41;
    public final static int SWORD_GUARD_BACKOFF_SHIELD = 42;
    public final static int SWORD_GUARD_CORPSE_SHIELD = 43;
    public final static int SWORD_GUARD_BLOCK_SHIELD = 44;
    public final static int SWORD_GUARD_ATTACK_LIGHT_SHIELD = 45;
    public final static int SWORD_GUARD_PUSHED_SHIELD = 46;
    public final static int SWORD_GUARD_KICKED_SHIELD = 47;
    public final static int SWORD_GUARD_ATTACK_LIGHT_SHIELD_CLONE = 48;
    public final static int SWORD_GUARD_TOP_KILLED_SHIELD = 49;
    public final static int SWORD_GUARD_HURT_SHIELD = 50;
    public final static int SWORD_GUARD_EDGE_FALL_SHIELD = 51;
    public final static int SWORD_GUARD_FALL_SHIELD = 52;
    public final static int SWORD_GUARD_BLOCKED_SHIELD = 53;
    /**
     * SWORD_GUARD_ENEMY_OIL_BURNED is written before SWORD_GUARD_ENEMY_BURNED but holds 57, the
     * top of the group. BURNED, BURNED_DEAD and SHAKE_FACE_SHIELD take 54, 55 and 56, so the value
     * order is BURNED, BURNED_DEAD, SHAKE_FACE_SHIELD, OIL_BURNED.
     */
    public final static int SWORD_GUARD_ENEMY_OIL_BURNED = 57;
    public final static int SWORD_GUARD_ENEMY_BURNED = 54;
    public final static int SWORD_GUARD_ENEMY_BURNED_DEAD = 55;
    public final static int SWORD_GUARD_SHAKE_FACE_SHIELD = 56;
    /**
     * SWORD_GUARD_EDGE_FALL is declared last but holds 1. It fills the only gap between
     * SWORD_GUARD_CORPSE at 0 and SWORD_GUARD_STAND at 2, and the group's highest value stays 57.
     */
    public final static int SWORD_GUARD_EDGE_FALL = 1;
    /**
     * THROW_GUARD_ numbering starts at 71, not 0, continuing from ARCHER_FALL at 70, and
     * THROW_GUARD_THROW_GUARD_STAND carries the repeated prefix as part of its name. Subtracting
     * 71 gives a member's place in the group: THROW_GUARD_HURT is 74, which is 74 - 71 = 3 places
     * after the first member.
     */
    public final static int THROW_GUARD_THROW_GUARD_STAND = 71;
    public final static int THROW_GUARD_WALK = 72;
    public final static int THROW_GUARD_PRE_THROW = 73;
    public final static int THROW_GUARD_HURT = 74;
    public final static int THROW_GUARD_THROW = 75;
    public final static int THROW_GUARD_FORWARD = 76;
    public final static int THROW_GUARD_BACK_WARD = 77;
    public final static int THROW_GUARD_FALL = 78;
    public final static int THROW_GUARD_DIE = 79;
    public final static int THROW_GUARD_CORPSE = 80;
    public final static int THROW_GUARD_WINDOW_GUARD = 81;
    public final static int THROW_GUARD_WINDOW_GURAD_KILLED = 82;
    public final static int THROW_GUARD_WINDOW_GURAD_DIE = 83;
    public final static int THROW_GUARD_20ED = 84;
    public final static int THROW_GUARD_STUN_SHIELD = 85;
    public final static int THROW_GUARD_SWORD_APPEAR = 86;
    public final static int THROW_GUARD_THROW_APPEAR = 87;
    public final static int THROW_GUARD_WINDOW_GUARD_GRABED = 88;
    public final static int THROW_GUARD_SWORD_CRAP_DOWN = 89;
    public final static int THROW_GUARD_SWORD_CRAP_DOWNING = 90;
    public final static int THROW_GUARD_SWORD_CRAP_GETUP = 91;
    public final static int THROW_GUARD_SHIELD_CRAP_DOWN = 92;
    public final static int THROW_GUARD_SHIELD_CRAP_DOWNING = 93;
    public final static int THROW_GUARD_SHIELD_CRAP_GETUP = 94;
    public final static int THROW_GUARD_THROW_CRAP_DOWN = 95;
    public final static int THROW_GUARD_THROW_CRAP_DOWNING = 96;
    public final static int THROW_GUARD_THROW_CRAP_GETUP = 97;
    public final static int THROW_GUARD_JUMP_OUT_FROM_HOLE = 98;
    public final static int THROW_GUARD_SWORD_SHIELD_APPEAR = 99;
    public final static int THROW_GUARD_FALL_DOWN_SWORD_GUARD = 100;
    public final static int THROW_GUARD_STUN_SWORD_SKILL = 101;
    public final static int THROW_GUARD_STUN_THROW_SKILL = 102;
    public final static int THROW_GUARD_STUN_SHIELD_SKILL = 103;
    /**
     * THROW_GUARD_THROW_GUARD_THROW_WEAPON_FLYING, _LAND and THROW_GUARD_THROW_GUARD_WAIT_THROW
     * hold 104 to 106. Each SWORD_GUARD_0n_ block repeats these three at the same numbers under
     * SWORD_GUARD_0n_THROW_GUARD_ names.
     */
    public final static int THROW_GUARD_THROW_GUARD_THROW_WEAPON_FLYING = 104;
    public final static int THROW_GUARD_THROW_GUARD_THROW_WEAPON_LAND = 105;
    public final static int THROW_GUARD_THROW_GUARD_WAIT_THROW = 106;
    public final static int THROW_GUARD_WINDOW_GUARD_REACTIVE = 107;
    public final static int THROW_GUARD_BOMB_ALERT = 108;
    public final static int THROW_GUARD_WINDOW_GUARD_BEATTACK_FLY = 109;
    public final static int THROW_GUARD_SWORD_GUARD_BEATTACK_FLY = 110;
    public final static int THROW_GUARD_DEFENSE_HINT = 111;
    /**
     * The CATCH_ names come in three triples of HOLD, HURT and KICKED: SWORD at 112 to 114, AXE at
     * 115 to 117 and SHIELD at 118 to 120. A weapon's HOLD is 112 plus three times its place in
     * that list, and HURT and KICKED follow at +1 and +2; CATCH_KICKED_AXE is 112 + 3 + 2 = 117.
     */
    public final static int THROW_GUARD_CATCH_HOLD_SWORD = 112;
    public final static int THROW_GUARD_CATCH_HURT_SWORD = 113;
    public final static int THROW_GUARD_CATCH_KICKED_SWORD = 114;
    public final static int THROW_GUARD_CATCH_HOLD_AXE = 115;
    public final static int THROW_GUARD_CATCH_HURT_AXE = 116;
    public final static int THROW_GUARD_CATCH_KICKED_AXE = 117;
    public final static int THROW_GUARD_CATCH_HOLD_SHIELD = 118;
    public final static int THROW_GUARD_CATCH_HURT_SHIELD = 119;
    public final static int THROW_GUARD_CATCH_KICKED_SHIELD = 120;
    /**
     * The COMBO_ hurt names form two runs of five, SWORD at 121 to 125 and AXE at 126 to 130. Each
     * run is ordered UP_HURT, DOWN_HURT, UP_HURT_1, UP_HURT_2, UP_HURT_3, so an AXE member is its
     * SWORD twin plus 5; COMBO_UP_HURT_2_SWORD at 124 pairs with COMBO_UP_HURT_2_AXE at 129.
     */
    public final static int THROW_GUARD_COMBO_UP_HURT_SWORD = 121;
    public final static int THROW_GUARD_COMBO_DOWN_HURT_SWORD = 122;
    public final static int THROW_GUARD_COMBO_UP_HURT_1_SWORD = 123;
    public final static int THROW_GUARD_COMBO_UP_HURT_2_SWORD = 124;
    public final static int THROW_GUARD_COMBO_UP_HURT_3_SWORD = 125;
    public final static int THROW_GUARD_COMBO_UP_HURT_AXE = 126;
    public final static int THROW_GUARD_COMBO_DOWN_HURT_AXE = 127;
    public final static int THROW_GUARD_COMBO_UP_HURT_1_AXE = 128;
    public final static int THROW_GUARD_COMBO_UP_HURT_2_AXE = 129;
    public final static int THROW_GUARD_COMBO_UP_HURT_3_AXE = 130;
    /**
     * THROW_GUARD_RUN_CIVIL at 131 is the top of the shared SWORD_GUARD_, ARCHER_ and THROW_GUARD_
     * range. It matches SWORD_GUARD_01_RUN_CIVIL to SWORD_GUARD_04_RUN_CIVIL, so the next unused
     * number in that shared space is 132.
     */
    public final static int THROW_GUARD_RUN_CIVIL = 131;

    /**
     * WARRANT_ values cover 0 to 45 in declaration order with no gaps, 46 numbers in all.
     * WARRANT_WARRANT_UNKNOWN takes 0, ahead of the four other WARRANT_WARRANT_ names at 1 to 4.
     */
    public final static int WARRANT_WARRANT_UNKNOWN = 0;
    public final static int WARRANT_WARRANT_DEATH_CLAW = 1;
    public final static int WARRANT_WARRANT_SAVERAGE = 2;
    public final static int WARRANT_WARRANT_RED_GHOST = 3;
    public final static int WARRANT_WARRANT_DARK_KING = 4;
    public final static int WARRANT_TAP_ACCEPT = 5;
    public final static int WARRANT_TAP_CLEAR = 6;
    public final static int WARRANT_MISSION_ACCOMPLISHED = 7;
    public final static int WARRANT_NPC_GIRL = 8;
    /**
     * The WARRANT_LVn_ names do not share one stride. LV1 has only _1_S, _2_S, _1_N and _2_N, at 9
     * to 12, while LV2 to LV4 each add a _0_N and take five numbers. From LV2 on, a level's first
     * entry is 13 + 5(n - 2), so LV4_1_S is 13 + 10 = 23. The same formula for LV1 gives 8, which
     * is WARRANT_NPC_GIRL.
     */
    public final static int WARRANT_LV1_1_S = 9;
    public final static int WARRANT_LV1_2_S = 10;
    public final static int WARRANT_LV1_1_N = 11;
    public final static int WARRANT_LV1_2_N = 12;
    public final static int WARRANT_LV2_1_S = 13;
    public final static int WARRANT_LV2_2_S = 14;
    public final static int WARRANT_LV2_0_N = 15;
    public final static int WARRANT_LV2_1_N = 16;
    public final static int WARRANT_LV2_2_N = 17;
    public final static int WARRANT_LV3_1_S = 18;
    public final static int WARRANT_LV3_2_S = 19;
    public final static int WARRANT_LV3_0_N = 20;
    public final static int WARRANT_LV3_1_N = 21;
    public final static int WARRANT_LV3_2_N = 22;
    public final static int WARRANT_LV4_1_S = 23;
    public final static int WARRANT_LV4_2_S = 24;
    public final static int WARRANT_LV4_0_N = 25;
    public final static int WARRANT_LV4_1_N = 26;
    public final static int WARRANT_LV4_2_N = 27;
    /**
     * The MENU_ITEM_BG and ITEM_GETTASK pairs put _N first with _S one above it, at 28/29 and
     * 30/31. This is the reverse of the level entries, where each level lists its _S names before
     * its _N names.
     */
    public final static int WARRANT_MENU_ITEM_BG_N = 28;
    public final static int WARRANT_MENU_ITEM_BG_S = 29;
    public final static int WARRANT_ITEM_GETTASK_N = 30;
    public final static int WARRANT_ITEM_GETTASK_S = 31;
    /**
     * WARRANT_1 to WARRANT_8 take 32 to 39, so for these the value is 31 plus the digit.
     * WARRANT_11 breaks that pattern with 40; 31 + 11 = 42 is WARRANT_AIM_BOSS2 instead.
     */
    public final static int WARRANT_1 = 32;
    public final static int WARRANT_2 = 33;
    public final static int WARRANT_3 = 34;
    public final static int WARRANT_4 = 35;
    public final static int WARRANT_5 = 36;
    public final static int WARRANT_6 = 37;
    public final static int WARRANT_7 = 38;
    public final static int WARRANT_8 = 39;
    public final static int WARRANT_11 = 40;
    /**
     * WARRANT_AIM_BOSS1 to _4 take 41 to 44, which is the digit plus 40. WARRANT_ITEM_SL_ICON at
     * 45 is the group's highest value.
     */
    public final static int WARRANT_AIM_BOSS1 = 41;
    public final static int WARRANT_AIM_BOSS2 = 42;
    public final static int WARRANT_AIM_BOSS3 = 43;
    public final static int WARRANT_AIM_BOSS4 = 44;
    public final static int WARRANT_ITEM_SL_ICON = 45;


    /**
     * ITEM_ values span 0 to 59, each used once, and the next free ITEM_ number is 60. Up to
     * ITEM_BARRIER_CHAIN_ONFIRE at 37 they follow declaration order; after that a few pairs are
     * written the other way round.
     */
    public final static int ITEM_BOX = 0;
    public final static int ITEM_BREAKBOX = 1;
    public final static int ITEM_LADDER = 2;
    public final static int ITEM_LADDER_SWING = 3;
    public final static int ITEM_BEDNORMAL = 4;
    public final static int ITEM_BEDUP = 5;
    public final static int ITEM_STAFF_STOP = 6;
    public final static int ITEM_STAFF_CIR = 7;
    public final static int ITEM_HOOK = 8;
    public final static int ITEM_BIG_BOX = 9;
    public final static int ITEM_BOXFALL = 10;
    /**
     * ITEM_FLAG_01 to ITEM_FLAG_03 take 11 to 13, while ITEM_FLAG_4, with a single-digit suffix,
     * sits apart at 29.
     */
    public final static int ITEM_FLAG_01 = 11;
    public final static int ITEM_FLAG_02 = 12;
    public final static int ITEM_FLAG_03 = 13;
    public final static int ITEM_VER_LADDER = 14;
    /**
     * The barrier names are spread across the group: ITEM_BARRIER 15, ITEM_BARRIER_BREAK 20,
     * ITEM_BARRIER_BROKEN 28, ITEM_BARRIER_CHAIN 30, ITEM_BARRIER_CHAIN_BREAK 31 and
     * ITEM_BARRIER_CHAIN_ONFIRE 37. No fixed offset links a name to its _BREAK or _BROKEN form.
     */
    public final static int ITEM_BARRIER = 15;
    public final static int ITEM_SPECIAL_MOVE_POLE = 16;
    public final static int ITEM_MOVE_POLE = 17;
    public final static int ITEM_JAR = 18;
    public final static int ITEM_JAR_BREAK = 19;
    public final static int ITEM_BARRIER_BREAK = 20;
    public final static int ITEM_LADDER_SWING_AGAIN = 21;
    public final static int ITEM_VER_LADDER_ROTATE = 22;
    public final static int ITEM_MOVE_BOX = 23;
    /**
     * ITEM_BUTTON and ITEM_BUTTON_PRESS are 24 and 25, separate from ITEM_BUTTON_NORMAL_UP and
     * ITEM_BUTTON_NORMAL_PRESSED at 46 and 47.
     */
    public final static int ITEM_BUTTON = 24;
    public final static int ITEM_BUTTON_PRESS = 25;
    public final static int ITEM_RAIL = 26;
    public final static int ITEM_STONE = 27;
    public final static int ITEM_BARRIER_BROKEN = 28;
    public final static int ITEM_FLAG_4 = 29;
    public final static int ITEM_BARRIER_CHAIN = 30;
    public final static int ITEM_BARRIER_CHAIN_BREAK = 31;
    public final static int ITEM_ENDLEVEL = 32;
    public final static int ITEM_WOODEN_HOOK = 33;
    public final static int ITEM_WOODEN_HOOK_DESTROYED = 34;
    public final static int ITEM_WOODEN_HOOK_FALLGROUND = 35;
    public final static int ITEM_FAKE_HOOK = 36;
    public final static int ITEM_BARRIER_CHAIN_ONFIRE = 37;
	/**
	 * The bomb box trio takes 38 to 40. The ITEM_GREEN_ and ITEM_NET_ pairs follow at 41/42 and
	 * 43/44, with each _1 name one below its _2 partner.
	 */
	public final static int ITEM_BOMB_BOX = 38;
	public final static int ITEM_BOMB_BOX_FALL = 39;
	public final static int ITEM_BOMB_BOX_MOVE = 40;
	public final static int ITEM_GREEN_1 = 41;
	public final static int ITEM_GREEN_2 = 42;
	public final static int ITEM_NET_1 = 43;
	public final static int ITEM_NET_2 = 44;
	public final static int ITEM_LEAF = 45;
	public final static int ITEM_BUTTON_NORMAL_UP = 46;
	public final static int ITEM_BUTTON_NORMAL_PRESSED = 47;
	/**
	 * ITEM_BEDDOWN_1 is 49 and ITEM_BED_NORMAL_1 is 48, and ITEM_BEDDOWN_BREAK at 51 is written
	 * before ITEM_NEW_BOX_FOUND at 50. Between 48 and 51 the value order is therefore
	 * BED_NORMAL_1, BEDDOWN_1, NEW_BOX_FOUND, BEDDOWN_BREAK.
	 */
	public final static int ITEM_BEDDOWN_1 = 49;
	public final static int ITEM_BED_NORMAL_1 = 48;
	public final static int ITEM_BEDDOWN_BREAK = 51;
    public final static int ITEM_NEW_BOX_FOUND = 50;
	/**
	 * ITEM_LEAF2 to ITEM_LEAF5 take 52 to 55, the digit plus 50, while the plain ITEM_LEAF sits
	 * apart at 45.
	 */
	public final static int ITEM_LEAF2 = 52;
	public final static int ITEM_LEAF3 = 53;
	public final static int ITEM_LEAF4 = 54;
	public final static int ITEM_LEAF5 = 55;
	/**
	 * Each jar constant has its break partner one above it: ITEM_JAR 18 with ITEM_JAR_BREAK 19,
	 * ITEM_JAR02 56 with 57, and ITEM_JAR03 58 with 59. ITEM_JAR_BREAK03 at 59 is the highest
	 * ITEM_ value.
	 */
	public final static int ITEM_JAR02 = 56;
	public final static int ITEM_JAR_BREAK02 = 57;
	public final static int ITEM_JAR03 = 58;
	public final static int ITEM_JAR_BREAK03 = 59;

    /**
     * EFFECT_ runs from 0 to 29 in declaration order, 30 values. EFFECT_CLAW_SWORD_BURST01 at 1
     * and EFFECT_CLAW_SWORD_BURST at 4 are separate numbers, with two other members between them.
     */
    public final static int EFFECT_AIM = 0;
    public final static int EFFECT_CLAW_SWORD_BURST01 = 1;
    public final static int EFFECT_CLAW_WALL_WAIT_HEAVY = 2;
    public final static int EFFECT_CLAW_HIGHKILL_HEAVY = 3;
    public final static int EFFECT_CLAW_SWORD_BURST = 4;
    public final static int EFFECT_SLIDE_SNOW = 5;
    public final static int EFFECT_SNOW_GROUND = 6;
    public final static int EFFECT_VAPOR = 7;
    public final static int EFFECT_A_KICKCART_CHARGING = 8;
    public final static int EFFECT_ARCHER_AIM = 9;
    public final static int EFFECT_ARCHER_AIM_SQUAT = 10;
    public final static int EFFECT_BOW_SHOOT_CHARGING = 11;
    public final static int EFFECT_BOW_AIM_STAND = 12;
    public final static int EFFECT_BOW_AIM_CROUCH = 13;
    public final static int EFFECT_ATTACK_EFFECT = 14;
    public final static int EFFECT_ATTACK_EFFECT_KICK_FIRE = 15;
    public final static int EFFECT_NEEDLE_EFFECT = 16;
    public final static int EFFECT_REBOUND_EFFECT = 17;
    public final static int EFFECT_FINALBOSS_ATTACK_EFFECT = 18;
    public final static int EFFECT_ENEMY_APPEAR = 19;
    public final static int EFFECT_FIREBALL_START = 20;
    public final static int EFFECT_FIREBALL_RUN = 21;
    public final static int EFFECT_FIREBALL_END = 22;
    public final static int EFFECT_EXPLODE_FIREBALL = 23;
    public final static int EFFECT_SKILL_EXPLOSION = 24;
    public final static int EFFECT_EXPLOSION_BOMBMAN = 25;
    public final static int EFFECT_BOMB_MAN_MARK = 26;
    public final static int EFFECT_EFFECT_SHIELD = 27;
    public final static int EFFECT_CLAW_POINT = 28;
    public final static int EFFECT_EF_UNUSED = 29;
    /**
     * ARCHER_ starts at 58 and ends at 70 because its numbers continue the SWORD_GUARD_ range
     * instead of starting at 0. The names are written out of order: ARCHER_ARCHER_STAND 58, then
     * 62 to 64 and 66 to 70, and only later ARCHER_ENEMY_BURNED 65, ARCHER_HURT 59, ARCHER_DIE 60
     * and ARCHER_CORPSE 61. Each has an equal-valued twin in every SWORD_GUARD_0n_ block, such as
     * SWORD_GUARD_01_ARCHER_STAND at 58.
     */
    public final static int ARCHER_ARCHER_STAND = 58;
    public final static int ARCHER_RUN = 62;
    public final static int ARCHER_SHOOT2 = 63;
    public final static int ARCHER_AIM2 = 64;
    public final static int ARCHER_BACK_OFF = 66;
    public final static int ARCHER_SHOOT_SQUAT = 67;
    public final static int ARCHER_AIM_SQUAT = 68;
    public final static int ARCHER_SQUAT = 69;
    public final static int ARCHER_FALL = 70;
    public final static int ARCHER_ENEMY_BURNED = 65;
    public final static int ARCHER_HURT = 59;
    public final static int ARCHER_DIE = 60;
    public final static int ARCHER_CORPSE = 61;
    /**
     * EVENT_ numbers 0 to 28 in order, 29 values. EVENT_DRAGON_BOSS_LVLUP and _LVLUP2 sit together
     * at 17 and 18, and so do EVENT_DIALOG and EVENT_DIALOG_CHARACTER at 20 and 21.
     * EVENT_SOUND_SWITCH at 19 and EVENT_SOUND_SWITCH_BOSS at 22 are three apart.
     */
    public final static int EVENT_JUMP_DRAGON = 0;
    public final static int EVENT_JUMP_ALL = 1;
    public final static int EVENT_SWITCH = 2;
    public final static int EVENT_CROWD = 3;
    public final static int EVENT_HINT_TEXT = 4;
    public final static int EVENT_JUMP_ROPE = 5;
    public final static int EVENT_HIDE_RANGE_START = 6;
    public final static int EVENT_HIDE_RANGE_END = 7;
    public final static int EVENT_RIDE_DRAGON_END = 8;
    public final static int EVENT_RIDE_DRAGON_DEAD = 9;
    public final static int EVENT_ENEMY_PUSHBOX = 10;
    public final static int EVENT_QUAKE = 11;
    public final static int EVENT_SHAKE_SCREEN = 12;
    public final static int EVENT_ICE_BLADE_FALL = 13;
    public final static int EVENT_ICE_BLADE_FALL_BIG = 14;
    public final static int EVENT_TORCH_RANGE = 15;
    public final static int EVENT_DRAGON_BOSS_TRACE = 16;
    public final static int EVENT_DRAGON_BOSS_LVLUP = 17;
    public final static int EVENT_DRAGON_BOSS_LVLUP2 = 18;
    public final static int EVENT_SOUND_SWITCH = 19;
    public final static int EVENT_DIALOG = 20;
    public final static int EVENT_DIALOG_CHARACTER = 21;
    public final static int EVENT_SOUND_SWITCH_BOSS = 22;
    public final static int EVENT_SWORD_GUARD_BLIND = 23;
    public final static int EVENT_DRAGON_STOP = 24;
    public final static int EVENT_CAMERA_REMOVE = 25;
    public final static int EVENT_SUPER_JUMP = 26;
    public final static int EVENT_ACTIVE = 27;
    public final static int EVENT_DISABLE_CRASH_DRAGON = 28;
    /**
     * DRAGON_ holds eight values, 0 to 7, from DRAGON_STANDING through DRAGON_CRASH in declaration
     * order. The six DRAGON_RIDE_ names take 1 to 6.
     */
    public final static int DRAGON_STANDING = 0;
    public final static int DRAGON_RIDE_RUN = 1;
    public final static int DRAGON_RIDE_TURN = 2;
    public final static int DRAGON_RIDE_STOP = 3;
    public final static int DRAGON_RIDE_JUMP = 4;
    public final static int DRAGON_RIDE_UP = 5;
    public final static int DRAGON_RIDE_DOWN = 6;
    public final static int DRAGON_CRASH = 7;
    /**
     * BOSS_CLAW_ runs 0 to 25 in order. Its QTE-named members are scattered rather than grouped:
     * BOSS_CLAW_QTE_HURT at 3, BOSS_CLAW_QTE_WAIT at 13, BOSS_CLAW_QTE_HURT_STRIKE at 14 and
     * BOSS_CLAW_DAZZY_QTE_HURT at 15.
     */
    public final static int BOSS_CLAW_HEAD_WAIT = 0;
    public final static int BOSS_CLAW_CLAW_WAIT = 1;
    public final static int BOSS_CLAW_CLAW_ATTACK = 2;
    public final static int BOSS_CLAW_QTE_HURT = 3;
    public final static int BOSS_CLAW_DAZZY = 4;
    public final static int BOSS_CLAW_GETBACK_NORMAL = 5;
    public final static int BOSS_CLAW_GETBACK_CRAZY = 6;
    /**
     * BOSS_CLAW_EYE_START, _WAIT, _READY and _SHOOT sit together at 7 to 10, but
     * BOSS_CLAW_EYE_BACK is 22, away from them. A range test of 7 to 10 therefore leaves it out.
     */
    public final static int BOSS_CLAW_EYE_START = 7;
    public final static int BOSS_CLAW_EYE_WAIT = 8;
    public final static int BOSS_CLAW_EYE_READY = 9;
    public final static int BOSS_CLAW_EYE_SHOOT = 10;
    public final static int BOSS_CLAW_CLAW_ATTACK_HEAD_LEVEL1 = 11;
    public final static int BOSS_CLAW_EXPLODE = 12;
    public final static int BOSS_CLAW_QTE_WAIT = 13;
    public final static int BOSS_CLAW_QTE_HURT_STRIKE = 14;
    public final static int BOSS_CLAW_DAZZY_QTE_HURT = 15;
    public final static int BOSS_CLAW_HEAD_WAIT_AI = 16;
    public final static int BOSS_CLAW_ATTACK_READY_LEVEL1 = 17;
    public final static int BOSS_CLAW_CLAW_ATTACK_LEVEL1 = 18;
    public final static int BOSS_CLAW_BACK_WAIT_LEVEL1 = 19;
    public final static int BOSS_CLAW_HURT_LEVEL1 = 20;
    public final static int BOSS_CLAW_HINT_ATTACK = 21;
    public final static int BOSS_CLAW_EYE_BACK = 22;
    public final static int BOSS_CLAW_INJURED = 23;
    public final static int BOSS_CLAW_LV1_HURT = 24;
    public final static int BOSS_CLAW_CINEMATIC = 25;
    /**
     * BOSS_LEVEL3_ covers 0 to 22 in declaration order, 23 values, restarting at 0 like the other
     * boss groups. BOSS_LEVEL3_STAND shares 0 with BOSS_CLAW_HEAD_WAIT, BOSS_LEVEL5_WAIT and
     * FINAL_BOSS_STAND.
     */
    public final static int BOSS_LEVEL3_STAND = 0;
    public final static int BOSS_LEVEL3_WALK_FORWARDS = 1;
    public final static int BOSS_LEVEL3_WALK_BACKWARDS = 2;
    public final static int BOSS_LEVEL3_ABOUT_TO_ATTACK = 3;
    public final static int BOSS_LEVEL3_FALL_STONE = 4;
    public final static int BOSS_LEVEL3_ATTACK = 5;
    public final static int BOSS_LEVEL3_REST = 6;
    /**
     * The BOSS_LEVEL3_EYE_ names occupy 7 to 10, the same numbers as BOSS_CLAW_EYE_START to
     * _SHOOT, and BOSS_LEVEL3_EYE_WAIT and BOSS_CLAW_EYE_WAIT are both 8. Only the prefix
     * separates them.
     */
    public final static int BOSS_LEVEL3_EYE_COMEOUT = 7;
    public final static int BOSS_LEVEL3_EYE_WAIT = 8;
    public final static int BOSS_LEVEL3_EYE_BE_HIT = 9;
    public final static int BOSS_LEVEL3_EYE_BACK = 10;
    public final static int BOSS_LEVEL3_HURT_BREAK_STONE = 11;
    public final static int BOSS_LEVEL3_DYING = 12;
    public final static int BOSS_LEVEL3_DEAD = 13;
    public final static int BOSS_LEVEL3_FIRE_READY = 14;
    public final static int BOSS_LEVEL3_FIRE_RUN = 15;
    public final static int BOSS_LEVEL3_STEP_EFFECT = 16;
    public final static int BOSS_LEVEL3_STONE_REST = 17;
    public final static int BOSS_LEVEL3_ARMER = 18;
    public final static int BOSS_LEVEL3_CRAZY_START = 19;
    public final static int BOSS_LEVEL3_GET_ON = 20;
    public final static int BOSS_LEVEL3_USE_STONE = 21;
    public final static int BOSS_LEVEL3_HINT_FIRE = 22;
    /**
     * BOSS_LEVEL5_ runs 0 to 28 in order, and its JUMP_ stages START, UP, THROW, DOWN and END take
     * 2 to 6 in a row.
     */
    public final static int BOSS_LEVEL5_WAIT = 0;
    public final static int BOSS_LEVEL5_RUN = 1;
    public final static int BOSS_LEVEL5_JUMP_START = 2;
    public final static int BOSS_LEVEL5_JUMP_UP = 3;
    public final static int BOSS_LEVEL5_JUMP_THROW = 4;
    public final static int BOSS_LEVEL5_JUMP_DOWN = 5;
    public final static int BOSS_LEVEL5_JUMP_END = 6;
    public final static int BOSS_LEVEL5_HURT = 7;
    public final static int BOSS_LEVEL5_TIRED = 8;
    public final static int BOSS_LEVEL5_STUN = 9;
    public final static int BOSS_LEVEL5_DOWN = 10;
    public final static int BOSS_LEVEL5_UP = 11;
    public final static int BOSS_LEVEL5_DIE = 12;
    public final static int BOSS_LEVEL5_PULL_STRUGGLE = 13;
    public final static int BOSS_LEVEL5_PULLING = 14;
    public final static int BOSS_LEVEL5_GETOFF = 15;
    public final static int BOSS_LEVEL5_WAVE = 16;
    public final static int BOSS_LEVEL5_WAVE_FORWARD = 17;
    /**
     * BOSS_LEVEL5_KNIFE1 to _KNIFE9 take 18 to 26, so each value is 17 plus the digit, and KNIFE5
     * is 22. BOSS_LEVEL5_BIG_START and BOSS_LEVEL5_KNIFE_BIG_START follow at 27 and 28, ending the
     * group.
     */
    public final static int BOSS_LEVEL5_KNIFE1 = 18;
    public final static int BOSS_LEVEL5_KNIFE2 = 19;
    public final static int BOSS_LEVEL5_KNIFE3 = 20;
    public final static int BOSS_LEVEL5_KNIFE4 = 21;
    public final static int BOSS_LEVEL5_KNIFE5 = 22;
    public final static int BOSS_LEVEL5_KNIFE6 = 23;
    public final static int BOSS_LEVEL5_KNIFE7 = 24;
    public final static int BOSS_LEVEL5_KNIFE8 = 25;
    public final static int BOSS_LEVEL5_KNIFE9 = 26;
    public final static int BOSS_LEVEL5_BIG_START = 27;
    public final static int BOSS_LEVEL5_KNIFE_BIG_START = 28;
    /**
     * FINAL_BOSS_ holds 0 to 41 in declaration order, 42 values, the longest of the boss groups.
     * Its SPECIAL_1 to SPECIAL_3 pairs take 1 and 2, 3 and 4, and 5 and 6; the second SPECIAL_2
     * member is named _SECOND where the others use _WORKING.
     */
    public final static int FINAL_BOSS_STAND = 0;
    public final static int FINAL_BOSS_SPECIAL_1_START = 1;
    public final static int FINAL_BOSS_SPECIAL_1_WORKING = 2;
    public final static int FINAL_BOSS_SPECIAL_2_START = 3;
    public final static int FINAL_BOSS_SPECIAL_2_SECOND = 4;
    public final static int FINAL_BOSS_SPECIAL_3_START = 5;
    public final static int FINAL_BOSS_SPECIAL_3_WORKING = 6;
    public final static int FINAL_BOSS_START_TO_FLY = 7;
    public final static int FINAL_BOSS_DISAPPEAR_START_FLY = 8;
    public final static int FINAL_BOSS_APPEAR_START_FLY = 9;
    public final static int FINAL_BOSS_FLYING = 10;
    public final static int FINAL_BOSS_SPECIAL_AIR_START = 11;
    public final static int FINAL_BOSS_SPECIAL_AIR_WORKING = 12;
    public final static int FINAL_BOSS_DROPING = 13;
    public final static int FINAL_BOSS_DROP_LAND = 14;
    public final static int FINAL_BOSS_DROP_TRAP_HURT = 15;
    public final static int FINAL_BOSS_DROP_HURT_PLAYER = 16;
    public final static int FINAL_BOSS_RETURN_NORMAL = 17;
    public final static int FINAL_BOSS_DIZZY = 18;
    public final static int FINAL_BOSS_HURT_DIZZY = 19;
    public final static int FINAL_BOSS_DOWNING = 20;
    public final static int FINAL_BOSS_DOWNI = 21;
    public final static int FINAL_BOSS_GETUP = 22;
    public final static int FINAL_BOSS_DIE = 23;
    public final static int FINAL_BOSS_COMPACT_WAVE = 24;
    /**
     * The SCAN_LASER and VER_SCAN_LASER triples each run START, WORKING, END, at 25 to 27 and 28
     * to 30. A VER_ member is therefore its plain twin plus 3; FINAL_BOSS_SCAN_LASER_END at 27
     * pairs with FINAL_BOSS_VER_SCAN_LASER_END at 30.
     */
    public final static int FINAL_BOSS_SCAN_LASER_START = 25;
    public final static int FINAL_BOSS_SCAN_LASER_WORKING = 26;
    public final static int FINAL_BOSS_SCAN_LASER_END = 27;
    public final static int FINAL_BOSS_VER_SCAN_LASER_START = 28;
    public final static int FINAL_BOSS_VER_SCAN_LASER_WORKING = 29;
    public final static int FINAL_BOSS_VER_SCAN_LASER_END = 30;
    public final static int FINAL_BOSS_FIRE = 31;
    public final static int FINAL_BOSS_FIRE_EXPLOSION = 32;
    public final static int FINAL_BOSS_EXAMINATION = 33;
    public final static int FINAL_BOSS_BREAK = 34;
    public final static int FINAL_BOSS_STUN = 35;
    /**
     * FINAL_BOSS_SKILL_1 through FINAL_BOSS_SKILL_END fill 36 to 41, and FINAL_BOSS_SKILL_END at
     * 41 is the top of the group.
     */
    public final static int FINAL_BOSS_SKILL_1 = 36;
    public final static int FINAL_BOSS_BIG_SKILL = 37;
    public final static int FINAL_BOSS_HUGE_SKILL = 38;
    public final static int FINAL_BOSS_SMOLL_SKILL = 39;
    public final static int FINAL_BOSS_FINAL_SKILL = 40;
    public final static int FINAL_BOSS_SKILL_END = 41;
    /**
     * EYE_ has seven values, 0 to 6, with EYE_EYE_UNUSED at the top. EYE_BACK at 5 shares its
     * number with BOSS_CLAW_GETBACK_NORMAL and BOSS_LEVEL3_ATTACK; only the prefix differs.
     */
    public final static int EYE_WALL_OK = 0;
    public final static int EYE_WALL_BROKEN = 1;
    public final static int EYE_BREAK_EYE = 2;
    public final static int EYE_BREAK_CLAW = 3;
    public final static int EYE_BREAK_CLAW_STOP = 4;
    public final static int EYE_BACK = 5;
    public final static int EYE_EYE_UNUSED = 6;
    /**
     * SWORD_GUARD_01_ repeats the combined 0 to 131 layout of SWORD_GUARD_, ARCHER_ and
     * THROW_GUARD_, taking each value exactly once, 132 names in all. Where two source groups
     * share a name, a digit tells them apart. SWORD_GUARD_01_CORPSE1 is 0, matching
     * SWORD_GUARD_CORPSE; SWORD_GUARD_01_CORPSE2 is 61, matching ARCHER_CORPSE; and
     * SWORD_GUARD_01_CORPSE, with no digit, is 80, matching THROW_GUARD_CORPSE. HURT1, HURT2 and
     * HURT give 6, 59 and 74 in the same way.
     */
    public final static int SWORD_GUARD_01_CORPSE1 = 0;
    public final static int SWORD_GUARD_01_EDGE_FALL = 1;
    public final static int SWORD_GUARD_01_STAND = 2;
    /**
     * SWORD_GUARD_01_WALK1 and SWORD_GUARD_01_RUN1 take 3 and 4, like SWORD_GUARD_WALK and
     * SWORD_GUARD_RUN. SWORD_GUARD_01_WALK at 72 and SWORD_GUARD_01_RUN2 at 62 carry the
     * THROW_GUARD_ and ARCHER_ numbers.
     */
    public final static int SWORD_GUARD_01_WALK1 = 3;
    public final static int SWORD_GUARD_01_RUN1 = 4;
    public final static int SWORD_GUARD_01_ALERT = 5;
    public final static int SWORD_GUARD_01_HURT1 = 6;
    public final static int SWORD_GUARD_01_ATTACK_LIGHT = 7;
    public final static int SWORD_GUARD_01_ATTACK_HEAVY = 8;
    public final static int SWORD_GUARD_01_ATTACK_HOR_READY = 9;
    public final static int SWORD_GUARD_01_ATTACK_HOR_READY_CLONE = 10;
    public final static int SWORD_GUARD_01_ATTACK_RUN_HOR = 11;
    public final static int SWORD_GUARD_01_QTE_BACKKILL_HOR = 12;
    public final static int SWORD_GUARD_01_QTE_BACKKILL_VER = 13;
    public final static int SWORD_GUARD_01_ATTACK_VER_READY = 14;
    public final static int SWORD_GUARD_01_ATTACK_VER = 15;
    public final static int SWORD_GUARD_01_BLOCK = 16;
    public final static int SWORD_GUARD_01_ENEMY_DEFEND = 17;
    public final static int SWORD_GUARD_01_HOR_BLOCKED = 18;
    public final static int SWORD_GUARD_01_TOP_KILLED = 19;
    public final static int SWORD_GUARD_01_VER_BLOCKED = 20;
    public final static int SWORD_GUARD_01_BACK_KILLED = 21;
    public final static int SWORD_GUARD_01_FORWARD_SWORD = 22;
    public final static int SWORD_GUARD_01_BACKOFF_SWORD = 23;
    public final static int SWORD_GUARD_01_PRE_TOP_KILLED = 24;
    /**
     * This block has three fall names: FALL1 at 25, FALL2 at 70 and FALL at 78. They match
     * SWORD_GUARD_FALL, ARCHER_FALL and THROW_GUARD_FALL, in that order.
     */
    public final static int SWORD_GUARD_01_FALL1 = 25;
    public final static int SWORD_GUARD_01_DRAGGED_AIR = 26;
    public final static int SWORD_GUARD_01_SHAKE_FACE = 27;
    public final static int SWORD_GUARD_01_PUSH = 28;
    public final static int SWORD_GUARD_01_FLOUNDER = 29;
    public final static int SWORD_GUARD_01_RUN_FIRE = 30;
    public final static int SWORD_GUARD_01_RUN_FIRE_FALL = 31;
    public final static int SWORD_GUARD_01_ROPE_MOVE = 32;
    public final static int SWORD_GUARD_01_ROPE_HOLD = 33;
    public final static int SWORD_GUARD_01_ROPE_ATTACK = 34;
    public final static int SWORD_GUARD_01_ROPE_HURT = 35;
    public final static int SWORD_GUARD_01_ROPE_HURT_FALL = 36;
    public final static int SWORD_GUARD_01_RIDE_HORSE_CHASE = 37;
    public final static int SWORD_GUARD_01_WALK_SHIELD = 38;
    public final static int SWORD_GUARD_01_ALERT_SHIELD = 39;
    public final static int SWORD_GUARD_01_STAND_SHIELD = 40;
    public final static int SWORD_GUARD_01_FORWARD_SHIELD = 41;
    public final static int SWORD_GUARD_01_BACKOFF_SHIELD = 42;
    public final static int SWORD_GUARD_01_CORPSE_SHIELD = 43;
    public final static int SWORD_GUARD_01_BLOCK_SHIELD = 44;
    public final static int SWORD_GUARD_01_ATTACK_LIGHT_SHIELD = 45;
    public final static int SWORD_GUARD_01_PUSHED_SHIELD = 46;
    public final static int SWORD_GUARD_01_KICKED_SHIELD = 47;
    public final static int SWORD_GUARD_01_ATTACK_LIGHT_SHIELD_CLONE = 48;
    public final static int SWORD_GUARD_01_TOP_KILLED_SHIELD = 49;
    public final static int SWORD_GUARD_01_HURT_SHIELD = 50;
    public final static int SWORD_GUARD_01_EDGE_FALL_SHIELD = 51;
    public final static int SWORD_GUARD_01_FALL_SHIELD = 52;
    public final static int SWORD_GUARD_01_BLOCKED_SHIELD = 53;
    /**
     * SWORD_GUARD_01_ENEMY_BURNED1 at 54 and SWORD_GUARD_01_ENEMY_BURNED at 65 are eleven apart.
     * The digit marks the value equal to SWORD_GUARD_ENEMY_BURNED, and the bare name the one equal
     * to ARCHER_ENEMY_BURNED.
     */
    public final static int SWORD_GUARD_01_ENEMY_BURNED1 = 54;
    public final static int SWORD_GUARD_01_ENEMY_BURNED_DEAD = 55;
    public final static int SWORD_GUARD_01_SHAKE_FACE_SHIELD = 56;
    public final static int SWORD_GUARD_01_ENEMY_OIL_BURNED = 57;
    /**
     * From here to SWORD_GUARD_01_FALL2 the block mirrors ARCHER_, 58 to 70, in a different order
     * from the ARCHER_ declarations. SWORD_GUARD_01_RUN_CIVIL at 131 and SWORD_GUARD_01_FALL at 78
     * sit among these lines although their values belong to the THROW_GUARD_ part.
     */
    public final static int SWORD_GUARD_01_ARCHER_STAND = 58;
    public final static int SWORD_GUARD_01_HURT2 = 59;
    public final static int SWORD_GUARD_01_DIE1 = 60;
    public final static int SWORD_GUARD_01_CORPSE2 = 61;
    public final static int SWORD_GUARD_01_RUN2 = 62;
    public final static int SWORD_GUARD_01_RUN_CIVIL = 131;
    public final static int SWORD_GUARD_01_SHOOT2 = 63;
    public final static int SWORD_GUARD_01_AIM2 = 64;
    public final static int SWORD_GUARD_01_ENEMY_BURNED = 65;
    public final static int SWORD_GUARD_01_BACK_OFF = 66;
    public final static int SWORD_GUARD_01_SHOOT_SQUAT = 67;
    public final static int SWORD_GUARD_01_AIM_SQUAT = 68;
    public final static int SWORD_GUARD_01_SQUAT = 69;
    public final static int SWORD_GUARD_01_FALL = 78;
    public final static int SWORD_GUARD_01_FALL2 = 70;
    /**
     * The rest of the block, from SWORD_GUARD_01_THROW_GUARD_STAND at 71 to
     * SWORD_GUARD_01_COMBO_UP_HURT_3_AXE at 130, repeats THROW_GUARD_ value for value.
     * SWORD_GUARD_01_FALL at 78, written earlier, fills the one slot skipped between
     * SWORD_GUARD_01_BACK_WARD at 77 and SWORD_GUARD_01_DIE at 79.
     */
    public final static int SWORD_GUARD_01_THROW_GUARD_STAND = 71;
    public final static int SWORD_GUARD_01_WALK = 72;
    public final static int SWORD_GUARD_01_PRE_THROW = 73;
    public final static int SWORD_GUARD_01_HURT = 74;
    public final static int SWORD_GUARD_01_THROW = 75;
    public final static int SWORD_GUARD_01_FORWARD = 76;
    public final static int SWORD_GUARD_01_BACK_WARD = 77;
    public final static int SWORD_GUARD_01_DIE = 79;
    public final static int SWORD_GUARD_01_CORPSE = 80;
    public final static int SWORD_GUARD_01_WINDOW_GUARD = 81;
    public final static int SWORD_GUARD_01_WINDOW_GURAD_KILLED = 82;
    public final static int SWORD_GUARD_01_WINDOW_GURAD_DIE = 83;
    public final static int SWORD_GUARD_01_20ED = 84;
    public final static int SWORD_GUARD_01_STUN_SHIELD = 85;
    public final static int SWORD_GUARD_01_SWORD_APPEAR = 86;
    public final static int SWORD_GUARD_01_THROW_APPEAR = 87;
    public final static int SWORD_GUARD_01_WINDOW_GUARD_GRABED = 88;
    public final static int SWORD_GUARD_01_SWORD_CRAP_DOWN = 89;
    public final static int SWORD_GUARD_01_SWORD_CRAP_DOWNING = 90;
    public final static int SWORD_GUARD_01_SWORD_CRAP_GETUP = 91;
    public final static int SWORD_GUARD_01_SHIELD_CRAP_DOWN = 92;
    public final static int SWORD_GUARD_01_SHIELD_CRAP_DOWNING = 93;
    public final static int SWORD_GUARD_01_SHIELD_CRAP_GETUP = 94;
    public final static int SWORD_GUARD_01_THROW_CRAP_DOWN = 95;
    public final static int SWORD_GUARD_01_THROW_CRAP_DOWNING = 96;
    public final static int SWORD_GUARD_01_THROW_CRAP_GETUP = 97;
    public final static int SWORD_GUARD_01_JUMP_OUT_FROM_HOLE = 98;
    public final static int SWORD_GUARD_01_SWORD_SHIELD_APPEAR = 99;
    public final static int SWORD_GUARD_01_FALL_DOWN_SWORD_GUARD = 100;
    public final static int SWORD_GUARD_01_STUN_SWORD_SKILL = 101;
    public final static int SWORD_GUARD_01_STUN_THROW_SKILL = 102;
    public final static int SWORD_GUARD_01_STUN_SHIELD_SKILL = 103;
    public final static int SWORD_GUARD_01_THROW_GUARD_THROW_WEAPON_FLYING = 104;
    public final static int SWORD_GUARD_01_THROW_GUARD_THROW_WEAPON_LAND = 105;
    public final static int SWORD_GUARD_01_THROW_GUARD_WAIT_THROW = 106;
    public final static int SWORD_GUARD_01_WINDOW_GUARD_REACTIVE = 107;
    public final static int SWORD_GUARD_01_BOMB_ALERT = 108;
    public final static int SWORD_GUARD_01_WINDOW_GUARD_BEATTACK_FLY = 109;
    public final static int SWORD_GUARD_01_SWORD_GUARD_BEATTACK_FLY = 110;
    public final static int SWORD_GUARD_01_DEFENSE_HINT = 111;
    public final static int SWORD_GUARD_01_CATCH_HOLD_SWORD = 112;
    public final static int SWORD_GUARD_01_CATCH_HURT_SWORD = 113;
    public final static int SWORD_GUARD_01_CATCH_KICKED_SWORD = 114;
    public final static int SWORD_GUARD_01_CATCH_HOLD_AXE = 115;
    public final static int SWORD_GUARD_01_CATCH_HURT_AXE = 116;
    public final static int SWORD_GUARD_01_CATCH_KICKED_AXE = 117;
    public final static int SWORD_GUARD_01_CATCH_HOLD_SHIELD = 118;
    public final static int SWORD_GUARD_01_CATCH_HURT_SHIELD = 119;
    public final static int SWORD_GUARD_01_CATCH_KICKED_SHIELD = 120;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_SWORD = 121;
    public final static int SWORD_GUARD_01_COMBO_DOWN_HURT_SWORD = 122;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_1_SWORD = 123;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_2_SWORD = 124;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_3_SWORD = 125;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_AXE = 126;
    public final static int SWORD_GUARD_01_COMBO_DOWN_HURT_AXE = 127;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_1_AXE = 128;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_2_AXE = 129;
    public final static int SWORD_GUARD_01_COMBO_UP_HURT_3_AXE = 130;
    /**
     * SWORD_GUARD_02_ covers 0 to 131 once each, like the 01 block, but its digit suffixes differ:
     * here CORPSE2 is 0 and CORPSE4 is 61, while SWORD_GUARD_01_CORPSE2 is 61. A suffix digit has
     * meaning only within its own block. Copying a name from one block to another and changing
     * only the block number can pick a different value.
     */
    public final static int SWORD_GUARD_02_CORPSE2 = 0;
    public final static int SWORD_GUARD_02_CORPSE4 = 61;
    public final static int SWORD_GUARD_02_EDGE_FALL = 1;
    public final static int SWORD_GUARD_02_STAND = 2;
    /**
     * SWORD_GUARD_02_RUN is 62 and SWORD_GUARD_02_RUN2 is 4, the opposite of the 01 block, where
     * RUN1 is 4 and RUN2 is 62.
     */
    public final static int SWORD_GUARD_02_RUN = 62;
    public final static int SWORD_GUARD_02_RUN2 = 4;
    public final static int SWORD_GUARD_02_RUN_CIVIL = 131;
    public final static int SWORD_GUARD_02_WALK2 = 3;
    public final static int SWORD_GUARD_02_ALERT = 5;
    public final static int SWORD_GUARD_02_HURT2 = 6;
    public final static int SWORD_GUARD_02_ATTACK_LIGHT = 7;
    public final static int SWORD_GUARD_02_ATTACK_HEAVY = 8;
    public final static int SWORD_GUARD_02_ATTACK_HOR_READY = 9;
    public final static int SWORD_GUARD_02_ATTACK_HOR_READY_CLONE = 10;
    public final static int SWORD_GUARD_02_ATTACK_RUN_HOR = 11;
    public final static int SWORD_GUARD_02_QTE_BACKKILL_HOR = 12;
    public final static int SWORD_GUARD_02_QTE_BACKKILL_VER = 13;
    public final static int SWORD_GUARD_02_ATTACK_VER_READY = 14;
    public final static int SWORD_GUARD_02_ATTACK_VER = 15;
    public final static int SWORD_GUARD_02_BLOCK = 16;
    public final static int SWORD_GUARD_02_ENEMY_DEFEND = 17;
    public final static int SWORD_GUARD_02_HOR_BLOCKED = 18;
    public final static int SWORD_GUARD_02_TOP_KILLED = 19;
    public final static int SWORD_GUARD_02_VER_BLOCKED = 20;
    public final static int SWORD_GUARD_02_BACK_KILLED = 21;
    public final static int SWORD_GUARD_02_FORWARD_SWORD = 22;
    public final static int SWORD_GUARD_02_BACKOFF_SWORD = 23;
    public final static int SWORD_GUARD_02_PRE_TOP_KILLED = 24;
    public final static int SWORD_GUARD_02_FALL2 = 25;
    public final static int SWORD_GUARD_02_DRAGGED_AIR = 26;
    public final static int SWORD_GUARD_02_SHAKE_FACE = 27;
    public final static int SWORD_GUARD_02_PUSH = 28;
    public final static int SWORD_GUARD_02_FLOUNDER = 29;
    public final static int SWORD_GUARD_02_RUN_FIRE = 30;
    public final static int SWORD_GUARD_02_RUN_FIRE_FALL = 31;
    public final static int SWORD_GUARD_02_ROPE_MOVE = 32;
    public final static int SWORD_GUARD_02_ROPE_HOLD = 33;
    public final static int SWORD_GUARD_02_ROPE_ATTACK = 34;
    public final static int SWORD_GUARD_02_ROPE_HURT = 35;
    public final static int SWORD_GUARD_02_ROPE_HURT_FALL = 36;
    public final static int SWORD_GUARD_02_RIDE_HORSE_CHASE = 37;
    public final static int SWORD_GUARD_02_WALK_SHIELD = 38;
    public final static int SWORD_GUARD_02_ALERT_SHIELD = 39;
    public final static int SWORD_GUARD_02_STAND_SHIELD = 40;
    public final static int SWORD_GUARD_02_FORWARD_SHIELD = 41;
    public final static int SWORD_GUARD_02_BACKOFF_SHIELD = 42;
    public final static int SWORD_GUARD_02_CORPSE_SHIELD = 43;
    public final static int SWORD_GUARD_02_BLOCK_SHIELD = 44;
    public final static int SWORD_GUARD_02_ATTACK_LIGHT_SHIELD = 45;
    public final static int SWORD_GUARD_02_PUSHED_SHIELD = 46;
    public final static int SWORD_GUARD_02_KICKED_SHIELD = 47;
    public final static int SWORD_GUARD_02_ATTACK_LIGHT_SHIELD_CLONE = 48;
    public final static int SWORD_GUARD_02_TOP_KILLED_SHIELD = 49;
    public final static int SWORD_GUARD_02_HURT_SHIELD = 50;
    public final static int SWORD_GUARD_02_EDGE_FALL_SHIELD = 51;
    public final static int SWORD_GUARD_02_FALL_SHIELD = 52;
    public final static int SWORD_GUARD_02_BLOCKED_SHIELD = 53;
    public final static int SWORD_GUARD_02_ENEMY_BURNED2 = 54;
    public final static int SWORD_GUARD_02_ENEMY_BURNED_DEAD = 55;
    public final static int SWORD_GUARD_02_SHAKE_FACE_SHIELD = 56;
    public final static int SWORD_GUARD_02_ENEMY_OIL_BURNED = 57;
    public final static int SWORD_GUARD_02_ARCHER_STAND = 58;
    /**
     * SWORD_GUARD_02_HURT4 takes 59 while SWORD_GUARD_02_HURT2 takes 6. Likewise FALL2 is 25 and
     * FALL4 is 70, so in this block the digit 2 mostly marks the SWORD_GUARD_ value and 4 the
     * ARCHER_ value. DIE2 is the exception: it holds 60, the ARCHER_DIE value.
     */
    public final static int SWORD_GUARD_02_HURT4 = 59;
    public final static int SWORD_GUARD_02_DIE2 = 60;
    public final static int SWORD_GUARD_02_SHOOT2 = 63;
    public final static int SWORD_GUARD_02_AIM2 = 64;
    public final static int SWORD_GUARD_02_ENEMY_BURNED = 65;
    public final static int SWORD_GUARD_02_BACK_OFF = 66;
    public final static int SWORD_GUARD_02_SHOOT_SQUAT = 67;
    public final static int SWORD_GUARD_02_AIM_SQUAT = 68;
    public final static int SWORD_GUARD_02_SQUAT = 69;
    public final static int SWORD_GUARD_02_FALL = 78;
    public final static int SWORD_GUARD_02_FALL4 = 70;
    public final static int SWORD_GUARD_02_THROW_GUARD_STAND = 71;
    public final static int SWORD_GUARD_02_WALK = 72;
    public final static int SWORD_GUARD_02_PRE_THROW = 73;
    public final static int SWORD_GUARD_02_HURT = 74;
    public final static int SWORD_GUARD_02_THROW = 75;
    public final static int SWORD_GUARD_02_FORWARD = 76;
    public final static int SWORD_GUARD_02_BACK_WARD = 77;
    public final static int SWORD_GUARD_02_DIE = 79;
    public final static int SWORD_GUARD_02_CORPSE = 80;
    public final static int SWORD_GUARD_02_WINDOW_GUARD = 81;
    public final static int SWORD_GUARD_02_WINDOW_GURAD_KILLED = 82;
    public final static int SWORD_GUARD_02_WINDOW_GURAD_DIE = 83;
    public final static int SWORD_GUARD_02_20ED = 84;
    public final static int SWORD_GUARD_02_STUN_SHIELD = 85;
    public final static int SWORD_GUARD_02_SWORD_APPEAR = 86;
    public final static int SWORD_GUARD_02_THROW_APPEAR = 87;
    public final static int SWORD_GUARD_02_WINDOW_GUARD_GRABED = 88;
    public final static int SWORD_GUARD_02_SWORD_CRAP_DOWN = 89;
    public final static int SWORD_GUARD_02_SWORD_CRAP_DOWNING = 90;
    public final static int SWORD_GUARD_02_SWORD_CRAP_GETUP = 91;
    public final static int SWORD_GUARD_02_SHIELD_CRAP_DOWN = 92;
    public final static int SWORD_GUARD_02_SHIELD_CRAP_DOWNING = 93;
    public final static int SWORD_GUARD_02_SHIELD_CRAP_GETUP = 94;
    public final static int SWORD_GUARD_02_THROW_CRAP_DOWN = 95;
    public final static int SWORD_GUARD_02_THROW_CRAP_DOWNING = 96;
    public final static int SWORD_GUARD_02_THROW_CRAP_GETUP = 97;
    public final static int SWORD_GUARD_02_JUMP_OUT_FROM_HOLE = 98;
    public final static int SWORD_GUARD_02_SWORD_SHIELD_APPEAR = 99;
    public final static int SWORD_GUARD_02_FALL_DOWN_SWORD_GUARD = 100;
    public final static int SWORD_GUARD_02_STUN_SWORD_SKILL = 101;
    public final static int SWORD_GUARD_02_STUN_THROW_SKILL = 102;
    public final static int SWORD_GUARD_02_STUN_SHIELD_SKILL = 103;
    public final static int SWORD_GUARD_02_THROW_GUARD_THROW_WEAPON_FLYING = 104;
    public final static int SWORD_GUARD_02_THROW_GUARD_THROW_WEAPON_LAND = 105;
    public final static int SWORD_GUARD_02_THROW_GUARD_WAIT_THROW = 106;
    public final static int SWORD_GUARD_02_WINDOW_GUARD_REACTIVE = 107;
    public final static int SWORD_GUARD_02_BOMB_ALERT = 108;
    public final static int SWORD_GUARD_02_WINDOW_GUARD_BEATTACK_FLY = 109;
    public final static int SWORD_GUARD_02_SWORD_GUARD_BEATTACK_FLY = 110;
    public final static int SWORD_GUARD_02_DEFENSE_HINT = 111;
    public final static int SWORD_GUARD_02_CATCH_HOLD_SWORD = 112;
    public final static int SWORD_GUARD_02_CATCH_HURT_SWORD = 113;
    public final static int SWORD_GUARD_02_CATCH_KICKED_SWORD = 114;
    public final static int SWORD_GUARD_02_CATCH_HOLD_AXE = 115;
    public final static int SWORD_GUARD_02_CATCH_HURT_AXE = 116;
    public final static int SWORD_GUARD_02_CATCH_KICKED_AXE = 117;
    public final static int SWORD_GUARD_02_CATCH_HOLD_SHIELD = 118;
    public final static int SWORD_GUARD_02_CATCH_HURT_SHIELD = 119;
    public final static int SWORD_GUARD_02_CATCH_KICKED_SHIELD = 120;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_SWORD = 121;
    public final static int SWORD_GUARD_02_COMBO_DOWN_HURT_SWORD = 122;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_1_SWORD = 123;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_2_SWORD = 124;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_3_SWORD = 125;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_AXE = 126;
    public final static int SWORD_GUARD_02_COMBO_DOWN_HURT_AXE = 127;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_1_AXE = 128;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_2_AXE = 129;
    public final static int SWORD_GUARD_02_COMBO_UP_HURT_3_AXE = 130;
    /**
     * SWORD_GUARD_03_ again covers 0 to 131 once each. It names the SWORD_GUARD_ values with 3
     * (CORPSE3 0, WALK3 3, RUN3 4, HURT3 6, FALL3 25, ENEMY_BURNED3 54) and the ARCHER_ corpse,
     * hurt and fall with 4 (CORPSE4 61, HURT4 59, FALL4 70). DIE3 holds 60, the ARCHER_DIE value,
     * despite its 3.
     */
    public final static int SWORD_GUARD_03_CORPSE3 = 0;
    public final static int SWORD_GUARD_03_CORPSE4 = 61;
    public final static int SWORD_GUARD_03_EDGE_FALL = 1;
    public final static int SWORD_GUARD_03_STAND = 2;
    public final static int SWORD_GUARD_03_WALK3 = 3;
    public final static int SWORD_GUARD_03_RUN3 = 4;
    /**
     * SWORD_GUARD_03_RUN at 62 and SWORD_GUARD_03_RUN3 at 4 follow the 02 pattern, where the bare
     * name holds the ARCHER_RUN value.
     */
    public final static int SWORD_GUARD_03_RUN = 62;
    public final static int SWORD_GUARD_03_RUN_CIVIL = 131;
    public final static int SWORD_GUARD_03_ALERT = 5;
    public final static int SWORD_GUARD_03_HURT3 = 6;
    public final static int SWORD_GUARD_03_ATTACK_LIGHT = 7;
    public final static int SWORD_GUARD_03_ATTACK_HEAVY = 8;
    public final static int SWORD_GUARD_03_ATTACK_HOR_READY = 9;
    public final static int SWORD_GUARD_03_ATTACK_HOR_READY_CLONE = 10;
    public final static int SWORD_GUARD_03_ATTACK_RUN_HOR = 11;
    public final static int SWORD_GUARD_03_QTE_BACKKILL_HOR = 12;
    public final static int SWORD_GUARD_03_QTE_BACKKILL_VER = 13;
    public final static int SWORD_GUARD_03_ATTACK_VER_READY = 14;
    public final static int SWORD_GUARD_03_ATTACK_VER = 15;
    public final static int SWORD_GUARD_03_BLOCK = 16;
    public final static int SWORD_GUARD_03_ENEMY_DEFEND = 17;
    public final static int SWORD_GUARD_03_HOR_BLOCKED = 18;
    public final static int SWORD_GUARD_03_TOP_KILLED = 19;
    public final static int SWORD_GUARD_03_VER_BLOCKED = 20;
    public final static int SWORD_GUARD_03_BACK_KILLED = 21;
    public final static int SWORD_GUARD_03_FORWARD_SWORD = 22;
    public final static int SWORD_GUARD_03_BACKOFF_SWORD = 23;
    public final static int SWORD_GUARD_03_PRE_TOP_KILLED = 24;
    public final static int SWORD_GUARD_03_FALL3 = 25;
    public final static int SWORD_GUARD_03_DRAGGED_AIR = 26;
    public final static int SWORD_GUARD_03_SHAKE_FACE = 27;
    public final static int SWORD_GUARD_03_PUSH = 28;
    public final static int SWORD_GUARD_03_FLOUNDER = 29;
    public final static int SWORD_GUARD_03_RUN_FIRE = 30;
    public final static int SWORD_GUARD_03_RUN_FIRE_FALL = 31;
    public final static int SWORD_GUARD_03_ROPE_MOVE = 32;
    public final static int SWORD_GUARD_03_ROPE_HOLD = 33;
    public final static int SWORD_GUARD_03_ROPE_ATTACK = 34;
    public final static int SWORD_GUARD_03_ROPE_HURT = 35;
    public final static int SWORD_GUARD_03_ROPE_HURT_FALL = 36;
    public final static int SWORD_GUARD_03_RIDE_HORSE_CHASE = 37;
    public final static int SWORD_GUARD_03_WALK_SHIELD = 38;
    public final static int SWORD_GUARD_03_ALERT_SHIELD = 39;
    public final static int SWORD_GUARD_03_STAND_SHIELD = 40;
    public final static int SWORD_GUARD_03_FORWARD_SHIELD = 41;
    public final static int SWORD_GUARD_03_BACKOFF_SHIELD = 42;
    public final static int SWORD_GUARD_03_CORPSE_SHIELD = 43;
    public final static int SWORD_GUARD_03_BLOCK_SHIELD = 44;
    public final static int SWORD_GUARD_03_ATTACK_LIGHT_SHIELD = 45;
    public final static int SWORD_GUARD_03_PUSHED_SHIELD = 46;
    public final static int SWORD_GUARD_03_KICKED_SHIELD = 47;
    public final static int SWORD_GUARD_03_ATTACK_LIGHT_SHIELD_CLONE = 48;
    public final static int SWORD_GUARD_03_TOP_KILLED_SHIELD = 49;
    public final static int SWORD_GUARD_03_HURT_SHIELD = 50;
    public final static int SWORD_GUARD_03_EDGE_FALL_SHIELD = 51;
    public final static int SWORD_GUARD_03_FALL_SHIELD = 52;
    public final static int SWORD_GUARD_03_BLOCKED_SHIELD = 53;
    public final static int SWORD_GUARD_03_ENEMY_BURNED3 = 54;
    public final static int SWORD_GUARD_03_ENEMY_BURNED_DEAD = 55;
    public final static int SWORD_GUARD_03_SHAKE_FACE_SHIELD = 56;
    public final static int SWORD_GUARD_03_ENEMY_OIL_BURNED = 57;
    public final static int SWORD_GUARD_03_ARCHER_STAND = 58;
    public final static int SWORD_GUARD_03_HURT4 = 59;
    public final static int SWORD_GUARD_03_DIE3 = 60;
    public final static int SWORD_GUARD_03_SHOOT2 = 63;
    public final static int SWORD_GUARD_03_AIM2 = 64;
    public final static int SWORD_GUARD_03_ENEMY_BURNED = 65;
    public final static int SWORD_GUARD_03_BACK_OFF = 66;
    public final static int SWORD_GUARD_03_SHOOT_SQUAT = 67;
    public final static int SWORD_GUARD_03_AIM_SQUAT = 68;
    public final static int SWORD_GUARD_03_SQUAT = 69;
    public final static int SWORD_GUARD_03_FALL = 78;
    public final static int SWORD_GUARD_03_FALL4 = 70;
    public final static int SWORD_GUARD_03_THROW_GUARD_STAND = 71;
    public final static int SWORD_GUARD_03_WALK = 72;
    public final static int SWORD_GUARD_03_PRE_THROW = 73;
    public final static int SWORD_GUARD_03_HURT = 74;
    public final static int SWORD_GUARD_03_THROW = 75;
    public final static int SWORD_GUARD_03_FORWARD = 76;
    public final static int SWORD_GUARD_03_BACK_WARD = 77;
    public final static int SWORD_GUARD_03_DIE = 79;
    public final static int SWORD_GUARD_03_CORPSE = 80;
    public final static int SWORD_GUARD_03_WINDOW_GUARD = 81;
    public final static int SWORD_GUARD_03_WINDOW_GURAD_KILLED = 82;
    public final static int SWORD_GUARD_03_WINDOW_GURAD_DIE = 83;
    public final static int SWORD_GUARD_03_20ED = 84;
    public final static int SWORD_GUARD_03_STUN_SHIELD = 85;
    public final static int SWORD_GUARD_03_SWORD_APPEAR = 86;
    public final static int SWORD_GUARD_03_THROW_APPEAR = 87;
    public final static int SWORD_GUARD_03_WINDOW_GUARD_GRABED = 88;
    public final static int SWORD_GUARD_03_SWORD_CRAP_DOWN = 89;
    public final static int SWORD_GUARD_03_SWORD_CRAP_DOWNING = 90;
    public final static int SWORD_GUARD_03_SWORD_CRAP_GETUP = 91;
    public final static int SWORD_GUARD_03_SHIELD_CRAP_DOWN = 92;
    public final static int SWORD_GUARD_03_SHIELD_CRAP_DOWNING = 93;
    public final static int SWORD_GUARD_03_SHIELD_CRAP_GETUP = 94;
    public final static int SWORD_GUARD_03_THROW_CRAP_DOWN = 95;
    public final static int SWORD_GUARD_03_THROW_CRAP_DOWNING = 96;
    public final static int SWORD_GUARD_03_THROW_CRAP_GETUP = 97;
    public final static int SWORD_GUARD_03_JUMP_OUT_FROM_HOLE = 98;
    public final static int SWORD_GUARD_03_SWORD_SHIELD_APPEAR = 99;
    public final static int SWORD_GUARD_03_FALL_DOWN_SWORD_GUARD = 100;
    public final static int SWORD_GUARD_03_STUN_SWORD_SKILL = 101;
    public final static int SWORD_GUARD_03_STUN_THROW_SKILL = 102;
    public final static int SWORD_GUARD_03_STUN_SHIELD_SKILL = 103;
    public final static int SWORD_GUARD_03_THROW_GUARD_THROW_WEAPON_FLYING = 104;
    public final static int SWORD_GUARD_03_THROW_GUARD_THROW_WEAPON_LAND = 105;
    public final static int SWORD_GUARD_03_THROW_GUARD_WAIT_THROW = 106;
    public final static int SWORD_GUARD_03_WINDOW_GUARD_REACTIVE = 107;
    public final static int SWORD_GUARD_03_BOMB_ALERT = 108;
    public final static int SWORD_GUARD_03_WINDOW_GUARD_BEATTACK_FLY = 109;
    public final static int SWORD_GUARD_03_SWORD_GUARD_BEATTACK_FLY = 110;
    public final static int SWORD_GUARD_03_DEFENSE_HINT = 111;
    public final static int SWORD_GUARD_03_CATCH_HOLD_SWORD = 112;
    public final static int SWORD_GUARD_03_CATCH_HURT_SWORD = 113;
    public final static int SWORD_GUARD_03_CATCH_KICKED_SWORD = 114;
    public final static int SWORD_GUARD_03_CATCH_HOLD_AXE = 115;
    public final static int SWORD_GUARD_03_CATCH_HURT_AXE = 116;
    public final static int SWORD_GUARD_03_CATCH_KICKED_AXE = 117;
    public final static int SWORD_GUARD_03_CATCH_HOLD_SHIELD = 118;
    public final static int SWORD_GUARD_03_CATCH_HURT_SHIELD = 119;
    public final static int SWORD_GUARD_03_CATCH_KICKED_SHIELD = 120;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_SWORD = 121;
    public final static int SWORD_GUARD_03_COMBO_DOWN_HURT_SWORD = 122;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_1_SWORD = 123;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_2_SWORD = 124;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_3_SWORD = 125;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_AXE = 126;
    public final static int SWORD_GUARD_03_COMBO_DOWN_HURT_AXE = 127;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_1_AXE = 128;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_2_AXE = 129;
    public final static int SWORD_GUARD_03_COMBO_UP_HURT_3_AXE = 130;
    /**
     * SWORD_GUARD_04_ completes the set of four blocks, each covering 0 to 131. Here the digit 4
     * marks SWORD_GUARD_ values and 5 marks ARCHER_ ones, except DIE4, which holds 60. So
     * SWORD_GUARD_04_CORPSE4 is 0 and SWORD_GUARD_04_HURT4 is 6, while SWORD_GUARD_03_CORPSE4 and
     * SWORD_GUARD_03_HURT4 are 61 and 59.
     */
    public final static int SWORD_GUARD_04_CORPSE4 = 0;
    public final static int SWORD_GUARD_04_CORPSE5 = 61;
    public final static int SWORD_GUARD_04_EDGE_FALL = 1;
    public final static int SWORD_GUARD_04_STAND = 2;
    public final static int SWORD_GUARD_04_WALK4 = 3;
    public final static int SWORD_GUARD_04_RUN4 = 4;
    public final static int SWORD_GUARD_04_RUN = 62;
    public final static int SWORD_GUARD_04_ALERT = 5;
    public final static int SWORD_GUARD_04_HURT4 = 6;
    public final static int SWORD_GUARD_04_ATTACK_LIGHT = 7;
    public final static int SWORD_GUARD_04_ATTACK_HEAVY = 8;
    public final static int SWORD_GUARD_04_ATTACK_HOR_READY = 9;
    public final static int SWORD_GUARD_04_ATTACK_HOR_READY_CLONE = 10;
    public final static int SWORD_GUARD_04_ATTACK_RUN_HOR = 11;
    public final static int SWORD_GUARD_04_QTE_BACKKILL_HOR = 12;
    public final static int SWORD_GUARD_04_QTE_BACKKILL_VER = 13;
    public final static int SWORD_GUARD_04_ATTACK_VER_READY = 14;
    public final static int SWORD_GUARD_04_ATTACK_VER = 15;
    public final static int SWORD_GUARD_04_BLOCK = 16;
    public final static int SWORD_GUARD_04_ENEMY_DEFEND = 17;
    public final static int SWORD_GUARD_04_HOR_BLOCKED = 18;
    public final static int SWORD_GUARD_04_TOP_KILLED = 19;
    public final static int SWORD_GUARD_04_VER_BLOCKED = 20;
    public final static int SWORD_GUARD_04_BACK_KILLED = 21;
    public final static int SWORD_GUARD_04_FORWARD_SWORD = 22;
    public final static int SWORD_GUARD_04_BACKOFF_SWORD = 23;
    public final static int SWORD_GUARD_04_PRE_TOP_KILLED = 24;
    public final static int SWORD_GUARD_04_FALL4 = 25;
    public final static int SWORD_GUARD_04_DRAGGED_AIR = 26;
    public final static int SWORD_GUARD_04_SHAKE_FACE = 27;
    public final static int SWORD_GUARD_04_PUSH = 28;
    public final static int SWORD_GUARD_04_FLOUNDER = 29;
    public final static int SWORD_GUARD_04_RUN_FIRE = 30;
    public final static int SWORD_GUARD_04_RUN_FIRE_FALL = 31;
    public final static int SWORD_GUARD_04_ROPE_MOVE = 32;
    public final static int SWORD_GUARD_04_ROPE_HOLD = 33;
    public final static int SWORD_GUARD_04_ROPE_ATTACK = 34;
    public final static int SWORD_GUARD_04_ROPE_HURT = 35;
    public final static int SWORD_GUARD_04_ROPE_HURT_FALL = 36;
    public final static int SWORD_GUARD_04_RIDE_HORSE_CHASE = 37;
    public final static int SWORD_GUARD_04_WALK_SHIELD = 38;
    public final static int SWORD_GUARD_04_ALERT_SHIELD = 39;
    public final static int SWORD_GUARD_04_STAND_SHIELD = 40;
    public final static int SWORD_GUARD_04_FORWARD_SHIELD = 41;
    public final static int SWORD_GUARD_04_BACKOFF_SHIELD = 42;
    public final static int SWORD_GUARD_04_CORPSE_SHIELD = 43;
    public final static int SWORD_GUARD_04_BLOCK_SHIELD = 44;
    public final static int SWORD_GUARD_04_ATTACK_LIGHT_SHIELD = 45;
    public final static int SWORD_GUARD_04_PUSHED_SHIELD = 46;
    public final static int SWORD_GUARD_04_KICKED_SHIELD = 47;
    public final static int SWORD_GUARD_04_ATTACK_LIGHT_SHIELD_CLONE = 48;
    public final static int SWORD_GUARD_04_TOP_KILLED_SHIELD = 49;
    public final static int SWORD_GUARD_04_HURT_SHIELD = 50;
    public final static int SWORD_GUARD_04_EDGE_FALL_SHIELD = 51;
    public final static int SWORD_GUARD_04_FALL_SHIELD = 52;
    public final static int SWORD_GUARD_04_BLOCKED_SHIELD = 53;
    public final static int SWORD_GUARD_04_ENEMY_BURNED4 = 54;
    public final static int SWORD_GUARD_04_ENEMY_BURNED_DEAD = 55;
    public final static int SWORD_GUARD_04_SHAKE_FACE_SHIELD = 56;
    public final static int SWORD_GUARD_04_ENEMY_OIL_BURNED = 57;
    public final static int SWORD_GUARD_04_ARCHER_STAND = 58;
    public final static int SWORD_GUARD_04_HURT5 = 59;
    public final static int SWORD_GUARD_04_DIE4 = 60;
    public final static int SWORD_GUARD_04_SHOOT2 = 63;
    public final static int SWORD_GUARD_04_AIM2 = 64;
    public final static int SWORD_GUARD_04_ENEMY_BURNED = 65;
    public final static int SWORD_GUARD_04_BACK_OFF = 66;
    public final static int SWORD_GUARD_04_SHOOT_SQUAT = 67;
    public final static int SWORD_GUARD_04_AIM_SQUAT = 68;
    public final static int SWORD_GUARD_04_SQUAT = 69;
    public final static int SWORD_GUARD_04_FALL = 78;
    public final static int SWORD_GUARD_04_FALL5 = 70;
    public final static int SWORD_GUARD_04_THROW_GUARD_STAND = 71;
    public final static int SWORD_GUARD_04_WALK = 72;
    public final static int SWORD_GUARD_04_PRE_THROW = 73;
    public final static int SWORD_GUARD_04_HURT = 74;
    public final static int SWORD_GUARD_04_THROW = 75;
    public final static int SWORD_GUARD_04_FORWARD = 76;
    public final static int SWORD_GUARD_04_BACK_WARD = 77;
    public final static int SWORD_GUARD_04_DIE = 79;
    public final static int SWORD_GUARD_04_CORPSE = 80;
    public final static int SWORD_GUARD_04_WINDOW_GUARD = 81;
    public final static int SWORD_GUARD_04_WINDOW_GURAD_KILLED = 82;
    public final static int SWORD_GUARD_04_WINDOW_GURAD_DIE = 83;
    public final static int SWORD_GUARD_04_20ED = 84;
    public final static int SWORD_GUARD_04_STUN_SHIELD = 85;
    public final static int SWORD_GUARD_04_SWORD_APPEAR = 86;
    public final static int SWORD_GUARD_04_THROW_APPEAR = 87;
    public final static int SWORD_GUARD_04_WINDOW_GUARD_GRABED = 88;
    public final static int SWORD_GUARD_04_SWORD_CRAP_DOWN = 89;
    public final static int SWORD_GUARD_04_SWORD_CRAP_DOWNING = 90;
    public final static int SWORD_GUARD_04_SWORD_CRAP_GETUP = 91;
    public final static int SWORD_GUARD_04_SHIELD_CRAP_DOWN = 92;
    public final static int SWORD_GUARD_04_SHIELD_CRAP_DOWNING = 93;
    public final static int SWORD_GUARD_04_SHIELD_CRAP_GETUP = 94;
    public final static int SWORD_GUARD_04_THROW_CRAP_DOWN = 95;
    public final static int SWORD_GUARD_04_THROW_CRAP_DOWNING = 96;
    public final static int SWORD_GUARD_04_THROW_CRAP_GETUP = 97;
    public final static int SWORD_GUARD_04_JUMP_OUT_FROM_HOLE = 98;
    public final static int SWORD_GUARD_04_SWORD_SHIELD_APPEAR = 99;
    public final static int SWORD_GUARD_04_FALL_DOWN_SWORD_GUARD = 100;
    public final static int SWORD_GUARD_04_STUN_SWORD_SKILL = 101;
    public final static int SWORD_GUARD_04_STUN_THROW_SKILL = 102;
    public final static int SWORD_GUARD_04_STUN_SHIELD_SKILL = 103;
    public final static int SWORD_GUARD_04_THROW_GUARD_THROW_WEAPON_FLYING = 104;
    public final static int SWORD_GUARD_04_THROW_GUARD_THROW_WEAPON_LAND = 105;
    public final static int SWORD_GUARD_04_THROW_GUARD_WAIT_THROW = 106;
    public final static int SWORD_GUARD_04_WINDOW_GUARD_REACTIVE = 107;
    public final static int SWORD_GUARD_04_BOMB_ALERT = 108;
    public final static int SWORD_GUARD_04_WINDOW_GUARD_BEATTACK_FLY = 109;
    public final static int SWORD_GUARD_04_SWORD_GUARD_BEATTACK_FLY = 110;
    public final static int SWORD_GUARD_04_DEFENSE_HINT = 111;
    public final static int SWORD_GUARD_04_CATCH_HOLD_SWORD = 112;
    public final static int SWORD_GUARD_04_CATCH_HURT_SWORD = 113;
    public final static int SWORD_GUARD_04_CATCH_KICKED_SWORD = 114;
    public final static int SWORD_GUARD_04_CATCH_HOLD_AXE = 115;
    public final static int SWORD_GUARD_04_CATCH_HURT_AXE = 116;
    public final static int SWORD_GUARD_04_CATCH_KICKED_AXE = 117;
    public final static int SWORD_GUARD_04_CATCH_HOLD_SHIELD = 118;
    public final static int SWORD_GUARD_04_CATCH_HURT_SHIELD = 119;
    public final static int SWORD_GUARD_04_CATCH_KICKED_SHIELD = 120;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_SWORD = 121;
    public final static int SWORD_GUARD_04_COMBO_DOWN_HURT_SWORD = 122;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_1_SWORD = 123;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_2_SWORD = 124;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_3_SWORD = 125;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_AXE = 126;
    public final static int SWORD_GUARD_04_COMBO_DOWN_HURT_AXE = 127;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_1_AXE = 128;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_2_AXE = 129;
    public final static int SWORD_GUARD_04_COMBO_UP_HURT_3_AXE = 130;
    /**
     * SWORD_GUARD_04_RUN_CIVIL, holding 131, closes this block, whereas the 01 to 03 blocks
     * declare their RUN_CIVIL beside the run names. The value is the same in all four.
     */
    public final static int SWORD_GUARD_04_RUN_CIVIL = 131;
    /**
     * ASSISTANT_ numbers 0 to 169, each value used once. Up to ASSISTANT_SWITCH_GEAR_OPEN01 at 86
     * the values follow the lines; beyond that they are declared in scattered order. The next free
     * ASSISTANT_ value, 170, comes from the highest number, not the last line.
     */
    public final static int ASSISTANT_DOOR = 0;
    public final static int ASSISTANT_DOOR_CLOSED = 1;
    public final static int ASSISTANT_IRON_DOOR_CLOSED = 2;
    public final static int ASSISTANT_IRON_DOOR_OPEN = 3;
    public final static int ASSISTANT_IRON_DOOR_OPENING = 4;
    public final static int ASSISTANT_STALL = 5;
    public final static int ASSISTANT_GALLOWS = 6;
    public final static int ASSISTANT_GALLOWS1 = 7;
    public final static int ASSISTANT_GALLOWS3 = 8;
    public final static int ASSISTANT_GALLOWS4 = 9;
    public final static int ASSISTANT_WINDOW_GUARD = 10;
    public final static int ASSISTANT_WINDOW_GUARD_ATTACKED = 11;
    public final static int ASSISTANT_ROPE = 12;
    public final static int ASSISTANT_CART = 13;
    public final static int ASSISTANT_DOOR_2 = 14;
    public final static int ASSISTANT_DOOR_2_FALL = 15;
    public final static int ASSISTANT_BOARD = 16;
    public final static int ASSISTANT_BOARD_FALL = 17;
    public final static int ASSISTANT_ROPE_MOVE = 18;
    public final static int ASSISTANT_WINDOW_GUARD_DIE = 19;
    public final static int ASSISTANT_STALL1 = 20;
    public final static int ASSISTANT_MECHANISM1 = 21;
    public final static int ASSISTANT_MECHANISM2 = 22;
    public final static int ASSISTANT_MECHANISM3 = 23;
    public final static int ASSISTANT_MECHANISM4 = 24;
    public final static int ASSISTANT_ROPE_OVER = 25;
    public final static int ASSISTANT_DEADMAN1 = 26;
    public final static int ASSISTANT_DEADMAN2 = 27;
    public final static int ASSISTANT_PLATFORM_LEFT = 28;
    public final static int ASSISTANT_PLATFORM_MIDDLE = 29;
    public final static int ASSISTANT_PLATFORM_RIGHT = 30;
    public final static int ASSISTANT_PLATFORM_STABLE = 31;
    public final static int ASSISTANT_PLATFORM_SHAKE = 32;
    public final static int ASSISTANT_PLATFORM_BREAK = 33;
    /**
     * ASSISTANT_CART_1 to _3 take 34 to 36, separate from ASSISTANT_CART at 13. The ONFIRE names
     * follow at 38 to 41, after ASSISTANT_CART_DESTROYED at 37.
     */
    public final static int ASSISTANT_CART_1 = 34;
    public final static int ASSISTANT_CART_2 = 35;
    public final static int ASSISTANT_CART_3 = 36;
    public final static int ASSISTANT_CART_DESTROYED = 37;
    public final static int ASSISTANT_CART_ONFIRE = 38;
    public final static int ASSISTANT_CART_ONFIRE_MOVE = 39;
    public final static int ASSISTANT_CART_ONFIRE_DESTROYED = 40;
    public final static int ASSISTANT_CART_ONFIRE_OVER = 41;
    public final static int ASSISTANT_IRON_DOOR_CLOSING = 42;
    /**
     * ASSISTANT_LION_TURN_ON1 to _ON4 take 44 to 47, the digit plus 43. They sit between
     * ASSISTANT_LION_OFF at 43 and ASSISTANT_LION_ON at 48.
     */
    public final static int ASSISTANT_LION_OFF = 43;
    public final static int ASSISTANT_LION_TURN_ON1 = 44;
    public final static int ASSISTANT_LION_TURN_ON2 = 45;
    public final static int ASSISTANT_LION_TURN_ON3 = 46;
    public final static int ASSISTANT_LION_TURN_ON4 = 47;
    public final static int ASSISTANT_LION_ON = 48;
    public final static int ASSISTANT_LION_TURN_OFF = 49;
    public final static int ASSISTANT_OIL = 50;
    public final static int ASSISTANT_OIL_2 = 51;
    public final static int ASSISTANT_FLOWINGFLAG = 52;
    public final static int ASSISTANT_PRAYER_DOOR = 53;
    public final static int ASSISTANT_OIL_CATCH_FIRE = 54;
    public final static int ASSISTANT_OIL_ON_FIRE = 55;
    public final static int ASSISTANT_ROCK_BLOCK = 56;
    public final static int ASSISTANT_ROCK_BLOCK_EXPLODE = 57;
    public final static int ASSISTANT_ROCK_BLOCK_EXPLODED = 58;
    public final static int ASSISTANT_PLATFORM_HIGH = 59;
    public final static int ASSISTANT_PLATFORM_HIGH_MIDFIRE = 60;
    public final static int ASSISTANT_PLATFORM_HIGH_BIGFIRE = 61;
    public final static int ASSISTANT_PLATFORM_HIGH_FALL = 62;
    public final static int ASSISTANT_PLATFORM_HIGH_FALLEN = 63;
    public final static int ASSISTANT_TIGER_PRE_FIRE = 64;
    public final static int ASSISTANT_TIGER_FIRE = 65;
    public final static int ASSISTANT_TIGER_FIRING = 66;
    public final static int ASSISTANT_TIGER_END_FIRE = 67;
    public final static int ASSISTANT_TIGER_EXPLODE = 68;
    public final static int ASSISTANT_ROLLING_PLATFORM_STABLE = 69;
    public final static int ASSISTANT_ROLLING_PLATFORM_SHAKE = 70;
    public final static int ASSISTANT_ROLLING_PLATFORM_ROLL = 71;
    public final static int ASSISTANT_SWITCH_GEAR_STOP = 72;
    public final static int ASSISTANT_SWITCH_GEAR_HITED = 73;
    public final static int ASSISTANT_SWITCH_GEAR_OPEN = 74;
    public final static int ASSISTANT_SWITCH_GEAR_OPEN_STOP = 75;
    public final static int ASSISTANT_SWITCH_GEAR_CLOSE = 76;
    public final static int ASSISTANT_SWITCH_GEAR_CLOSE_CEASE = 77;
    public final static int ASSISTANT_SWITCH_GEAR_CEASE_CLOSE = 78;
    public final static int ASSISTANT_SWITCH_GEAR_RAIL = 79;
    public final static int ASSISTANT_NEEDLE_PLATFORM01_STABLE = 80;
    public final static int ASSISTANT_NEEDLE_PLATFORM01_ROLL = 81;
    public final static int ASSISTANT_NEEDLE_PLATFORM02_STABLE = 82;
    public final static int ASSISTANT_NEEDLE_PLATFORM02_SHAKE = 83;
    public final static int ASSISTANT_NEEDLE_PLATFORM02_ROLL = 84;
    public final static int ASSISTANT_SWITCH_GEAR_CLOSE_CEASE01 = 85;
    public final static int ASSISTANT_SWITCH_GEAR_OPEN01 = 86;
    /**
     * ASSISTANT_WOOD_BLOCK_DESTROYED is 88 and ASSISTANT_WOOD_BLOCK is 87. The four
     * ASSISTANT_GEAR_PLATFORM_ names after them count down from RAIL01 at 92 to STABLE at 89, so
     * their values run opposite to the lines.
     */
    public final static int ASSISTANT_WOOD_BLOCK_DESTROYED = 88;
    public final static int ASSISTANT_WOOD_BLOCK = 87;
    public final static int ASSISTANT_GEAR_PLATFORM_RAIL01 = 92;
    public final static int ASSISTANT_GEAR_PLATFORM_RAIL = 91;
    public final static int ASSISTANT_GEAR_PLATFORM_MOVE = 90;
    public final static int ASSISTANT_GEAR_PLATFORM_STABLE = 89;
    public final static int ASSISTANT_BIGNEEDLE_UP = 93;
    public final static int ASSISTANT_BIGNEEDLE_PRE_FALL = 94;
    public final static int ASSISTANT_BIGNEEDLE_FALL = 95;
    public final static int ASSISTANT_BIGNEEDLE_FALL_CEASE = 96;
    public final static int ASSISTANT_BIGNEEDLE_CEASE_FALL = 97;
    public final static int ASSISTANT_BIGNEEDLE_DOWN = 98;
    public final static int ASSISTANT_BIGNEEDLE_LIFT = 99;
    public final static int ASSISTANT_BIGNEEDLE_DOWN01 = 100;
    /**
     * ASSISTANT_PLATFORM_HIGH_FALL_01 is 102, and ASSISTANT_PLATFORM_HIGH_01, written after it, is
     * 101. Both lie far from ASSISTANT_PLATFORM_HIGH at 59 and ASSISTANT_PLATFORM_HIGH_FALL at 62,
     * so the _01 suffix adds no fixed offset.
     */
    public final static int ASSISTANT_PLATFORM_HIGH_FALL_01 = 102;
	public final static int ASSISTANT_PLATFORM_HIGH_01 = 101;
	public final static int ASSISTANT_DEATH_NEEDLE = 103;
	public final static int ASSISTANT_GEAR_PLATFORM_RAIL02 = 104;
	public final static int ASSISTANT_1 = 105;
	public final static int ASSISTANT_SPIKE_LAND = 106;
	public final static int ASSISTANT_SPIKE_LAND_DOWN = 107;
	/**
	 * The numbering jumps here from ASSISTANT_SPIKE_LAND_DOWN at 107 to ASSISTANT_HORWOOD_12TILES
	 * at 127, then returns to 108 with ASSISTANT_STONE_WATER, and values 111 to 126 are spread
	 * over later lines. The HORWOOD_nTILES names run from 8TILES at 123 to 13TILES at 128, so each
	 * value is the tile count plus 115; for 12 tiles, 12 + 115 = 127.
	 */
	public final static int ASSISTANT_HORWOOD_12TILES = 127;
	public final static int ASSISTANT_HORWOOD_13TILES = 128;
	public final static int ASSISTANT_CHASE_NAIL_WOOD_BIG = 129;
	public final static int ASSISTANT_DOWN_NAIL_HEAD = 130;
	public final static int ASSISTANT_CHASE_DOWN_NAIL_BIG = 131;
	public final static int ASSISTANT_STONE_WATER = 108;
	public final static int ASSISTANT_STONE_LION = 109;
	public final static int ASSISTANT_STONE_LION_WATER = 110;
	/**
	 * ASSISTANT_SPIKE1_HOR_ and ASSISTANT_SPIKE1_VER_ take four values each, in the order CLOSE,
	 * OPEN, CLOSING, OPENNING, at 132 to 135 and 136 to 139. A VER_ member is its HOR_ twin plus
	 * 4; SPIKE1_HOR_CLOSING at 134 pairs with SPIKE1_VER_CLOSING at 138.
	 */
	public final static int ASSISTANT_SPIKE1_HOR_CLOSE = 132;
	public final static int ASSISTANT_SPIKE1_HOR_OPEN = 133;
	public final static int ASSISTANT_SPIKE1_HOR_CLOSING = 134;
	public final static int ASSISTANT_SPIKE1_HOR_OPENNING = 135;
	public final static int ASSISTANT_SPIKE1_VER_CLOSE = 136;
	public final static int ASSISTANT_SPIKE1_VER_OPEN = 137;
	public final static int ASSISTANT_SPIKE1_VER_CLOSING = 138;
	public final static int ASSISTANT_SPIKE1_VER_OPENNING = 139;
	public final static int ASSISTANT_PLAT_STOP_LEVEL1 = 140;
	/**
	 * ASSISTANT_WAVE_PILLAR_WATER at 114 and ASSISTANT_WATER_PILLAR_DOWN at 115 are written before
	 * ASSISTANT_PILLAR_STOP_1 to _3. Those take 111 to 113, the digit plus 110.
	 */
	public final static int ASSISTANT_WAVE_PILLAR_WATER = 114;
	public final static int ASSISTANT_WATER_PILLAR_DOWN = 115;
	public final static int ASSISTANT_PILLAR_STOP_1 = 111;
	public final static int ASSISTANT_PILLAR_STOP_2 = 112;
	public final static int ASSISTANT_PILLAR_STOP_3 = 113;
	/**
	 * ASSISTANT_WATER_FRAME takes 141. The LONGER pillar trio is written DOWN 144, VER 142, KICKED
	 * 143, and the LONG trio below is written DOWN 150, KICKED 149, VER 148. In both trios VER is
	 * lowest and DOWN highest, and each LONG value is its LONGER twin plus 6.
	 */
	public final static int ASSISTANT_WATER_FRAME = 141;
	public final static int ASSISTANT_PILLAR_DOWN_LONGER = 144;
	public final static int ASSISTANT_PILLAR_VER_LONGER = 142;
	public final static int ASSISTANT_PILLAR_KICKED_LONGER = 143;
	/**
	 * ASSISTANT_SLIDE_DOWN_WOOD at 116 sits just below 117, held by
	 * ASSISTANT_STONE_LION_WATER_LONG, and the 118 to 121 door names declared further down. The
	 * wood platform trio that follows is written BROKEN 147, BREAK 146, WAIT 145, counting down.
	 */
	public final static int ASSISTANT_SLIDE_DOWN_WOOD = 116;
	public final static int ASSISTANT_PLATFORM_WOOD_BROKEN = 147;
	public final static int ASSISTANT_PLATFORM_WOOD_BREAK = 146;
	public final static int ASSISTANT_PLATFORM_WOOD_WAIT = 145;
	public final static int ASSISTANT_PILLAR_DOWN_LONG = 150;
	public final static int ASSISTANT_PILLAR_KICKED_LONG = 149;
	public final static int ASSISTANT_PILLAR_VER_LONG = 148;
	/**
	 * ASSISTANT_PILLAR_1_SHORT is 151 and ASSISTANT_PLIIAR_2_LONG, spelled as written, is 152.
	 * ASSISTANT_PLATFORM_WOOD_WAIT_1, which sits between them on the page, holds 153, which is 8
	 * above ASSISTANT_PLATFORM_WOOD_WAIT at 145.
	 */
	public final static int ASSISTANT_PILLAR_1_SHORT = 151;
	public final static int ASSISTANT_PLATFORM_WOOD_WAIT_1 = 153;
	public final static int ASSISTANT_PLIIAR_2_LONG = 152;
	public final static int ASSISTANT_BLOCK = 154;
	public final static int ASSISTANT_DOWN_NAIL_HEAD_1 = 155;
	public final static int ASSISTANT_ORNAMENT_01 = 156;
	public final static int ASSISTANT_BONE_01 = 157;
	public final static int ASSISTANT_BONE_02 = 158;
	public final static int ASSISTANT_BONE_03 = 159;
	public final static int ASSISTANT_BONE_04 = 160;
	public final static int ASSISTANT_WATER02 = 161;
	public final static int ASSISTANT_SPIKE_LEVEL6 = 162;
	public final static int ASSISTANT_TREE_LEVEL6 = 163;
	public final static int ASSISTANT_AS_UNUSED = 164;
	/**
	 * ASSISTANT_HORWOOD_8TILES at 123 and ASSISTANT_SPIKE_HOR at 122 are written after
	 * ASSISTANT_AS_UNUSED at 164. So are HORWOOD_9 to _11TILES at 124 to 126, which complete the
	 * 123 to 128 tile run that the 12 and 13 tile names began above.
	 */
	public final static int ASSISTANT_HORWOOD_8TILES = 123;
	public final static int ASSISTANT_SPIKE_HOR = 122;
	public final static int ASSISTANT_HORWOOD_9TILES = 124;
	public final static int ASSISTANT_HORWOOD_10TILES = 125;
	public final static int ASSISTANT_HORWOOD_11TILES = 126;
	public final static int ASSISTANT_2 = 165;

	/**
	 * ASSISTANT_NEW_DOOR_CLOSED, _OPEN and _OPENED take 118 to 120, and ASSISTANT_NEW_DOOR_CLOSE,
	 * declared at the very end, takes 121. CLOSED and CLOSE are separate values, three apart.
	 */
	public final static int ASSISTANT_NEW_DOOR_CLOSED = 118;
	public final static int ASSISTANT_NEW_DOOR_OPEN = 119;
	public final static int ASSISTANT_NEW_DOOR_OPENED = 120;

	/**
	 * ASSISTANT_STONE_LION_WATER_LONG is 117, between ASSISTANT_SLIDE_DOWN_WOOD at 116 and the
	 * new-door names, not next to ASSISTANT_STONE_LION_WATER at 110.
	 */
	public final static int ASSISTANT_STONE_LION_WATER_LONG = 117;
	/**
	 * ASSISTANT_11, _111, _1111 and _11111 take 166 to 169, after ASSISTANT_2 at 165, and
	 * ASSISTANT_1 is 105. The digit strings in these names have no arithmetic link to their
	 * values, and ASSISTANT_11111 at 169 is the highest ASSISTANT_ number.
	 */
	public final static int ASSISTANT_11 = 166;
	public final static int ASSISTANT_111 = 167;
	public final static int ASSISTANT_1111 = 168;
	public final static int ASSISTANT_11111 = 169;

    public final static int ASSISTANT_NEW_DOOR_CLOSE = 121;



    /**
     * STONE_ holds 13 values, 0 to 12, in declaration order. The STONE_STONE_ names fill 0 to 9,
     * and STONE_HANG_STONE_STATIC, STONE_HANG_STONE_FALLING and STONE_ROPE_CUT take 10 to 12.
     */
    public final static int STONE_STONE_PRE_FALLING = 0;
    public final static int STONE_STONE_FALLING = 1;
    public final static int STONE_STONE_LAND = 2;
    public final static int STONE_STONE_BREAK = 3;
    public final static int STONE_STONE_BREAK_LAND = 4;
    public final static int STONE_STONE_OK = 5;
    public final static int STONE_STONE_ABOUT_TO_BREAK = 6;
    public final static int STONE_STONE_STATIC = 7;
    public final static int STONE_STONE_HURT_NORMAL = 8;
    public final static int STONE_STONE_HURT_BREAK = 9;
    public final static int STONE_HANG_STONE_STATIC = 10;
    public final static int STONE_HANG_STONE_FALLING = 11;
    public final static int STONE_ROPE_CUT = 12;
    /**
     * JARITEM_ has seven values, 0 to 6. The _RED names are not a fixed distance from their plain
     * twins: WAIT at 1 and GET at 2 become WAIT_RED 3 and GET_RED 4, two higher, but FLY at 0
     * becomes FLY_RED at 5, five higher. A red value therefore cannot be found by adding one
     * constant.
     */
    public final static int JARITEM_SOUL_FLY = 0;
    public final static int JARITEM_SOUL_WAIT = 1;
    public final static int JARITEM_SOUL_GET = 2;
    public final static int JARITEM_SOUL_WAIT_RED = 3;
    public final static int JARITEM_SOUL_GET_RED = 4;
    public final static int JARITEM_SOUL_FLY_RED = 5;
    public final static int JARITEM_SOUL_UNUSED = 6;
    /**
     * BATTLE_EFFECT_ spans 0 to 6 in order. A FIREPOLE triple of GO, LAST and END takes 0 to 2, a
     * FINALBOSS_STONE triple of SHAKE, FALL and BREAK takes 3 to 5, and BATTLE_EFFECT_BE_UNUSED
     * takes 6.
     */
    public final static int BATTLE_EFFECT_FIREPOLE_GO_1 = 0;
    public final static int BATTLE_EFFECT_FIREPOLE_LAST_1 = 1;
    public final static int BATTLE_EFFECT_FIREPOLE_END_1 = 2;
    public final static int BATTLE_EFFECT_FINALBOSS_STONE_SHAKE = 3;
    public final static int BATTLE_EFFECT_FINALBOSS_STONE_FALL = 4;
    public final static int BATTLE_EFFECT_FINALBOSS_STONE_BREAK = 5;
    public final static int BATTLE_EFFECT_BE_UNUSED = 6;
    /**
     * STAR_n equals n - 1, so STAR_1 is 0 and STAR_2 is 1. HELP_ICON_ICONn, FOG_FOGn and
     * LEAF_LEAF_n below follow the same rule, unlike HINT_0 to HINT_8, whose digit is the value.
     */
    public final static int STAR_1 = 0;
    public final static int STAR_2 = 1;
    /**
     * CONTROL_ has twelve values, from CONTROL_KNIGHT at 0 to CONTROL_DIALOG at 11, in declaration
     * order.
     */
    public final static int CONTROL_KNIGHT = 0;
    public final static int CONTROL_CAMERA = 1;
    public final static int CONTROL_ENEMY = 2;
    public final static int CONTROL_SLOW = 3;
    public final static int CONTROL_MISSION = 4;
    public final static int CONTROL_CHECKPOINT = 5;
    public final static int CONTROL_FLYENEMY = 6;
    public final static int CONTROL_ENEMYOUT = 7;
    public final static int CONTROL_TRAILER = 8;
    public final static int CONTROL_TASK = 9;
    public final static int CONTROL_GAMEOVER = 10;
    public final static int CONTROL_DIALOG = 11;
    /**
     * RESULT_ lays out two parallel triples, YOUWIN_START, _STOP, _END at 0 to 2 and
     * YOULOSE_START, _STOP, _END at 3 to 5. Each YOULOSE value is its YOUWIN twin plus 3, and
     * RESULT_PRESS_ANY_KEY at 6 belongs to neither triple.
     */
    public final static int RESULT_YOUWIN_START = 0;
    public final static int RESULT_YOUWIN_STOP = 1;
    public final static int RESULT_YOUWIN_END = 2;
    public final static int RESULT_YOULOSE_START = 3;
    public final static int RESULT_YOULOSE_STOP = 4;
    public final static int RESULT_YOULOSE_END = 5;
    public final static int RESULT_PRESS_ANY_KEY = 6;
    public final static int LOGO_F = 0;
    public final static int LOGO_A = 1;
    /**
     * HELP_ICON_ICON1 to HELP_ICON_ICON8 take 0 to 7, so each value is the name's digit minus 1;
     * HELP_ICON_ICON5 is 5 - 1 = 4.
     */
    public final static int HELP_ICON_ICON1 = 0;
    public final static int HELP_ICON_ICON2 = 1;
    public final static int HELP_ICON_ICON3 = 2;
    public final static int HELP_ICON_ICON4 = 3;
    public final static int HELP_ICON_ICON5 = 4;
    public final static int HELP_ICON_ICON6 = 5;
    public final static int HELP_ICON_ICON7 = 6;
    public final static int HELP_ICON_ICON8 = 7;
    /**
     * HINT_0 to HINT_8 take values equal to their digits, 0 to 8, and the group goes on to 68 in
     * declaration order. The next four names, HINT_PRESS_QUICK_2, _5, _6 and _4 at 9 to 12, list
     * their digits in the order 2, 5, 6, 4, so the digit gives no position.
     */
    public final static int HINT_0 = 0;
    public final static int HINT_1 = 1;
    public final static int HINT_2 = 2;
    public final static int HINT_3 = 3;
    public final static int HINT_4 = 4;
    public final static int HINT_5 = 5;
    public final static int HINT_6 = 6;
    public final static int HINT_7 = 7;
    public final static int HINT_8 = 8;
    public final static int HINT_PRESS_QUICK_2 = 9;
    public final static int HINT_PRESS_QUICK_5 = 10;
    public final static int HINT_PRESS_QUICK_6 = 11;
    public final static int HINT_PRESS_QUICK_4 = 12;
    public final static int HINT_4_6 = 13;
    public final static int HINT_ARROW_DOWN = 14;
    /**
     * HINT_QTE_PRESS_8 has _SUCCEED and _FAILED partners right after it, at 16 and 17.
     * HINT_QTE_PRESS_5 has its partners at 21 and 22, after the PRESS_4, _5, _6 run at 18 to 20.
     * HINT_QTE_PRESS_4, _6 and _2 have no such partners.
     */
    public final static int HINT_QTE_PRESS_8 = 15;
    public final static int HINT_QTE_PRESS_8_SUCCEED = 16;
    public final static int HINT_QTE_PRESS_8_FAILED = 17;
    public final static int HINT_QTE_PRESS_4 = 18;
    public final static int HINT_QTE_PRESS_5 = 19;
    public final static int HINT_QTE_PRESS_6 = 20;
    public final static int HINT_QTE_PRESS_5_SUCCEED = 21;
    public final static int HINT_QTE_PRESS_5_FAILED = 22;
    public final static int HINT_QTE_PRESS_2 = 23;
    public final static int HINT_DOWN_ARROW = 24;
    /**
     * HINT_662, HINT_5_5 and HINT_44 hold 25, 32 and 39; the digits in these names are not their
     * values.
     */
    public final static int HINT_662 = 25;
    public final static int HINT_LEFT_ARROW = 26;
    public final static int HINT_LITTLE1 = 27;
    public final static int HINT_BLINKING1 = 28;
    public final static int HINT_ARROW1 = 29;
    public final static int HINT_ARROW2 = 30;
    public final static int HINT_ARRPW3 = 31;
    public final static int HINT_5_5 = 32;
    public final static int HINT_H_JUMP = 33;
    public final static int HINT_H_ATTENTION = 34;
    public final static int HINT_H_EVENT = 35;
    public final static int HINT_H_STONE = 36;
    public final static int HINT_ARROW_UP = 37;
    public final static int HINT_WALLRIDE = 38;
    public final static int HINT_44 = 39;
    public final static int HINT_RUN_SIGN = 40;
    public final static int HINT_EXAMINATION = 41;
    /**
     * From HINT_QTE_0 at 42 to HINT_QTE_8_F at 68 the names come in triples of plain, _S and _F.
     * HINT_QTE_k is 42 + 3k, with its _S partner one higher and its _F partner two higher. For k =
     * 5 that gives 42 + 15 = 57, with HINT_QTE_5_S at 58 and HINT_QTE_5_F at 59, and HINT_QTE_8_F
     * at 68 ends the group.
     */
    public final static int HINT_QTE_0 = 42;
    public final static int HINT_QTE_0_S = 43;
    public final static int HINT_QTE_0_F = 44;
    public final static int HINT_QTE_1 = 45;
    public final static int HINT_QTE_1_S = 46;
    public final static int HINT_QTE_1_F = 47;
    public final static int HINT_QTE_2 = 48;
    public final static int HINT_QTE_2_S = 49;
    public final static int HINT_QTE_2_F = 50;
    public final static int HINT_QTE_3 = 51;
    public final static int HINT_QTE_3_S = 52;
    public final static int HINT_QTE_3_F = 53;
    public final static int HINT_QTE_4 = 54;
    public final static int HINT_QTE_4_S = 55;
    public final static int HINT_QTE_4_F = 56;
    public final static int HINT_QTE_5 = 57;
    public final static int HINT_QTE_5_S = 58;
    public final static int HINT_QTE_5_F = 59;
    public final static int HINT_QTE_6 = 60;
    public final static int HINT_QTE_6_S = 61;
    public final static int HINT_QTE_6_F = 62;
    public final static int HINT_QTE_7 = 63;
    public final static int HINT_QTE_7_S = 64;
    public final static int HINT_QTE_7_F = 65;
    public final static int HINT_QTE_8 = 66;
    public final static int HINT_QTE_8_S = 67;
    public final static int HINT_QTE_8_F = 68;
    /**
     * MENU_ELEMENTS_ runs 0 to 20 in order. The HP and ENERGY pairs each put _OUTSIDE one below
     * _INSIDE, at 0/1 and 2/3, and the BLUE_ARROW_ names take DOWN 9, LEFT 10 and RIGHT 11.
     */
    public final static int MENU_ELEMENTS_HP_OUTSIDE = 0;
    public final static int MENU_ELEMENTS_HP_INSIDE = 1;
    public final static int MENU_ELEMENTS_ENERGY_OUTSIDE = 2;
    public final static int MENU_ELEMENTS_ENERGY_INSIDE = 3;
    public final static int MENU_ELEMENTS_GAME_TITLE = 4;
    public final static int MENU_ELEMENTS_SKIP_DIALOGUE = 5;
    public final static int MENU_ELEMENTS_BACK = 6;
    public final static int MENU_ELEMENTS_OK = 7;
    public final static int MENU_ELEMENTS_MENU = 8;
    public final static int MENU_ELEMENTS_BLUE_ARROW_DOWN = 9;
    public final static int MENU_ELEMENTS_BLUE_ARROW_LEFT = 10;
    public final static int MENU_ELEMENTS_BLUE_ARROW_RIGHT = 11;
    public final static int MENU_ELEMENTS_SELECTION_POINT = 12;
    public final static int MENU_ELEMENTS_VS = 13;
    public final static int MENU_ELEMENTS_S_GREEN_DOWN = 14;
    public final static int MENU_ELEMENTS_S_RED_UP = 15;
    public final static int MENU_ELEMENTS_GROW_DOWN = 16;
    public final static int MENU_ELEMENTS_GROW_UP = 17;
    public final static int MENU_ELEMENTS_LOW_ENERGY = 18;
    public final static int MENU_ELEMENTS_ACTIVATING = 19;
    public final static int MENU_ELEMENTS_LINE_WIDE = 20;
    /**
     * HEADS_ has five values, 0 to 4. The level numbers inside the names are not the values:
     * HEADS_HEAD_LEVEL2_BOSS is 1, LEVEL3 is 2, LEVEL5 is 3 and LEVEL8 is 4.
     */
    public final static int HEADS_HEAD_MC = 0;
    public final static int HEADS_HEAD_LEVEL2_BOSS = 1;
    public final static int HEADS_HEAD_LEVEL3_BOSS = 2;
    public final static int HEADS_HEAD_LEVEL5_BOSS = 3;
    public final static int HEADS_HEAD_LEVEL8_BOSS = 4;
    /**
     * MCFACE_ holds three values in declaration order: FACE_N 0, FACE_IN 1 and FACE_OUT 2.
     */
    public final static int MCFACE_FACE_N = 0;
    public final static int MCFACE_FACE_IN = 1;
    public final static int MCFACE_FACE_OUT = 2;
    /**
     * CAMERA_ and CHAIN_CHAIN each form a group of one, both 0. CAMERA_ ends in the underscore
     * with nothing after it, and it must be written that way, trailing underscore included.
     */
    public final static int CAMERA_ = 0;
    public final static int CHAIN_CHAIN = 0;
    /**
     * FOG_FOG1 to FOG_FOG3 take 0 to 2, one below their digits, and LEAF_LEAF_1 and LEAF_LEAF_2
     * below follow the same rule with 0 and 1.
     */
    public final static int FOG_FOG1 = 0;
    public final static int FOG_FOG2 = 1;
    public final static int FOG_FOG3 = 2;
    public final static int LEAF_LEAF_1 = 0;
    public final static int LEAF_LEAF_2 = 1;
    /**
     * BACKGROUND_ runs 0 to 41 in order, 42 values. BACKGROUND_BIRD_1 to _3 at 2 to 4 are the
     * digit plus 1, and BACKGROUND_GRASS_NEW_1 to _5 at 28 to 32 are the digit plus 27.
     * BACKGROUND_CANE_HEAD, _BODY and _TAIL at 37 to 39 are separate from BACKGROUND_CANE at 41.
     */
    public final static int BACKGROUND_FLAG1 = 0;
    public final static int BACKGROUND_FLAG2 = 1;
    public final static int BACKGROUND_BIRD_1 = 2;
    public final static int BACKGROUND_BIRD_2 = 3;
    public final static int BACKGROUND_BIRD_3 = 4;
    public final static int BACKGROUND_BOAT_1 = 5;
    public final static int BACKGROUND_BOAT_2 = 6;
    public final static int BACKGROUND_BELL = 7;
    public final static int BACKGROUND_TOWER = 8;
    public final static int BACKGROUND_BOARD = 9;
    public final static int BACKGROUND_LION = 10;
    public final static int BACKGROUND_ZNDN = 11;
    public final static int BACKGROUND_EAVE = 12;
    public final static int BACKGROUND_POLE = 13;
    public final static int BACKGROUND_POLE_EADGE = 14;
    public final static int BACKGROUND_EAVE_01 = 15;
    public final static int BACKGROUND_TILE = 16;
    public final static int BACKGROUND_TILE_02 = 17;
    public final static int BACKGROUND_TILE_03 = 18;
    public final static int BACKGROUND_STATURE_HEAD = 19;
    public final static int BACKGROUND_BRIDGE_WOOD = 20;
    public final static int BACKGROUND_TREE_HOLE = 21;
    public final static int BACKGROUND_GRASSES = 22;
    public final static int BACKGROUND_TREE_FRONT = 23;
    public final static int BACKGROUND_WOOD_BOARD_1 = 24;
    public final static int BACKGROUND_WOOD_BOARD_2 = 25;
    public final static int BACKGROUND_ROPE_1 = 26;
    public final static int BACKGROUND_ROPE_2 = 27;
    public final static int BACKGROUND_GRASS_NEW_1 = 28;
    public final static int BACKGROUND_GRASS_NEW_2 = 29;
    public final static int BACKGROUND_GRASS_NEW_3 = 30;
    public final static int BACKGROUND_GRASS_NEW_4 = 31;
    public final static int BACKGROUND_GRASS_NEW_5 = 32;
    public final static int BACKGROUND_WOOD_WINDOW = 33;
    public final static int BACKGROUND_WOOD_PILE_MIDDLE = 34;
    public final static int BACKGROUND_WOOD_PILE_HEAD = 35;
    public final static int BACKGROUND_WOOD_FRAME = 36;
    public final static int BACKGROUND_CANE_HEAD = 37;
    public final static int BACKGROUND_CANE_BODY = 38;
    public final static int BACKGROUND_CANE_TAIL = 39;
    public final static int BACKGROUND_BG_UNUSED = 40;
    public final static int BACKGROUND_CANE = 41;
    /**
     * WEAPON_ runs 0 to 30 in order, 31 values. The arrow names are not grouped: WEAPON_ARROW at
     * 3, WEAPON_ARROW2 at 5, WEAPON_ARROW_3 at 6 and WEAPON_ARROW_FIRE at 10. Only WEAPON_ARROW_3
     * puts an underscore before its digit.
     */
    public final static int WEAPON_CROSSBOW = 0;
    public final static int WEAPON_CROSSBOW_ARROW = 1;
    public final static int WEAPON_CROSSBOW_AIM = 2;
    public final static int WEAPON_ARROW = 3;
    public final static int WEAPON_CROSSBOW_ARROW_PATH = 4;
    public final static int WEAPON_ARROW2 = 5;
    public final static int WEAPON_ARROW_3 = 6;
    public final static int WEAPON_CROSSBOW_CLAW = 7;
    public final static int WEAPON_CROSSBOW_AIM_CLAW = 8;
    public final static int WEAPON_SWORD = 9;
    public final static int WEAPON_ARROW_FIRE = 10;
    public final static int WEAPON_ROPE_CLAW = 11;
    public final static int WEAPON_CROSSBOW_ARROW_FIRE = 12;
    /**
     * WEAPON_BOMB, WEAPON_PRE_EXPLODE_BOMB and WEAPON_EXPLODE_BOMB take 13 to 15 in that order,
     * followed by WEAPON_THROWED_BOMB at 16. WEAPON_ITEM_BOMB at 26 and WEAPON_BOMB_GET at 30 are
     * separate values.
     */
    public final static int WEAPON_BOMB = 13;
    public final static int WEAPON_PRE_EXPLODE_BOMB = 14;
    public final static int WEAPON_EXPLODE_BOMB = 15;
    public final static int WEAPON_THROWED_BOMB = 16;
    public final static int WEAPON_THROWED_FIRE = 17;
    public final static int WEAPON_THROWED_FIRE_FALL = 18;
    public final static int WEAPON_FIRE_EXTINGUISHED = 19;
    public final static int WEAPON_BIG_ARROW_VER = 20;
    public final static int WEAPON_BIG_ARROW_HOR = 21;
    public final static int WEAPON_BIG_ARROW_CHARGING = 22;
    public final static int WEAPON_BIG_ARROW_VER_FALL = 23;
    public final static int WEAPON_ENEMY_BOSS_EFFACT = 24;
    public final static int WEAPON_ITEM_ARROW = 25;
    public final static int WEAPON_ITEM_BOMB = 26;
    /**
     * The four _GET names, WEAPON_FIREBALL_GET, WEAPON_CLAW_GET, WEAPON_COMBO_GET and
     * WEAPON_BOMB_GET, close the group at 27 to 30. WEAPON_BOMB_GET at 30 is the highest WEAPON_
     * value and the last constant in the interface.
     */
    public final static int WEAPON_FIREBALL_GET = 27;
    public final static int WEAPON_CLAW_GET = 28;
    public final static int WEAPON_COMBO_GET = 29;
    public final static int WEAPON_BOMB_GET = 30;
}
