package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT
{
    static final int ADJUST_BEFORE_SET = 1;
    static final int ADJUST_TILEX = 8;
    static final int ADJUST_TILEY = 16;
    static final int ADJUST_CENTERX = 4;
    static final int ADJUST_CENTERY = 32;
    static final int ADJUST_CENTERXY = 36;
    static final int ADJUST_CENTERY_TILEX = 40;
    static final int ADJUST_TOP_2_POS = 64;
    static final int ADJUST_BTM_2_POS = 128;
    static final int ADJUST_POS_ON_TILE = 256;
    static final int ADJUST_POS_ON_2TILE = 512;
    static final int ADJUST_CLIMB_ON_TILE = 257;
    static final int ADJUST_HANG_2_TILE = 9;
    static final int ADJUST_BTM_2_TILE = 8192;
    static final int ADJUST_BTM_2_2TILE = 16384;
    static final int ADJUST_HANG_2_LAND = 8193;
    static final int ADJUST_LAND_2_TILE = 137;
    static final int ADJUST_FALL_2_HANG = 65;
    static final int ADJUST_POS_2_POS = 1024;
    static final int ADJUST_CLIMB_DOWN_LADDER = 1032;
    static final int ADJUST_L_2_POS = 2048;
    static final int ADJUST_R_2_POS = 4096;
    static final int ADJUST_HANG_ON_RAIL = 89;
    static final int RUNNING_FRAME_LIMIT = 8;
    static final int SCAN_ACTORS = 32;
    static final int SCAN_STEP = 2;
    static final int CHECKHOLDWALLEDGE_DISTANCE = 6;
    static final int CHECKHOLDFAREDGE_DISTANCE = 6;
    static final int SHOOT_ACTION_FRAMES = 2;
    static final int ARROW_FLYING_SPEED = 5120;
    static final int AIM_LINE_DIS = 2560;
    static final int ANGLE_MIN = 30;
    static final int ANGLE_DIFF = 20;
    static final int CHAIN_MAX_ANGLE = 80;
    static final int DIALOG_TYPE_SHOW = 0;
    static final int DIALOG_TYPE_SHOWINTERACTION = 1;
    static final int DIALOG_TYPE_SHOW_TIMES = 2;
    static final int DIALOG_TYPE_SHOWINTERACTION_TIMES = 3;
    static final int DIALOG_ICON_DEFAULT = -1;
    static final int DIALOG_ICON_MC = 0;
    static final int DIALOG_ICON_BOSS_L2 = 1;
    static final int DIALOG_ICON_BOSS_L3 = 2;
    static final int DIALOG_ICON_BOSS_L5 = 3;
    static final int DIALOG_ICON_BOSS_L8 = 4;
    static final int ENEMY_BLOCK_FIREPILLAR_COUNT = 2;
    static final int GOODS_TYPE_BOSS_CLAW_BOSS = 0;
    static final int GOODS_TYPE_BOSS_CLAW_NORMAL = 1;
    static final int SHILED_GUARD_TIMER_SPEC_DEFENSE_ATT = 20336;
    public static final int PLAYER_NO_INSIGHT = 0;
    public static final int PLAYER_IN_SIGHT = 1;
    public static final int PLAYER_IN_BATTLE = 2;
    public static final int PLAYER_IN_AWARE = 3;
    public static final int PLAYER_IN_HEAVY_ATTACK = 4;
    public static final int PLAYER_IN_LIGHT_ATTACK = 5;
    public static final int PLAYER_IN_TOUCH = 6;
    public static final int PLAYER_IN_AIR = 7;
    static boolean s_can_break_action;
    public static boolean s_isUseSkill;
    public static boolean s_isRider;
    public static boolean s_canUseSkill;
    public static int s_faceEnemy;
    public static int[][] s_EnemyGeneratorRect;
    public static int s_boss3AtkDelayTime;
    public static boolean BossLevelUp;
    public static boolean IsInCrowd;
    public static boolean IsInHideRange;
    public static String s_battleEnemyName;
    public static int s_battleEnemyNameFrame;
    public static int s_battleEnemyHead;
    public static int s_curEnemyHPValue;
    public static int s_curEnemyHPMaxValue;
    public static int s_battleExistTime;
    public static long s_battleStartTime;
    public static int s_battleDeadSplashCount;
    public static boolean s_firstAttackEnemy;
    public static int s_curBattleEnemyType;
    public static int s_battleEnemyValue;
    public static int s_curBattleEnemyID;
    public static boolean s_isShowHintLine;
    public static int s_hintType;
    public static int s_hintOffsetX;
    public static final int ENEMY_HP_BAR_X = 319;
    public static final int ENEMY_HP_BAR_Y = 3;
    public static final int ENEMY_HP_BAR_W = 162;
    public static final int ENEMY_HP_BAR_H = 50;
    public static final int[] SWORD_GOURD_QTE_PERCENT;
    public static final int[] SWORD_GOURD_NORMAL_PERCENT;
    static final int[] DELETE_HP;
    static final int HUNTER_INVINCIBILITY_FRAMES = 3;
    static final int HUNTER_SKILL_EXP_COUNTER = 6;
    public static final int HINT_TYPE_VB = 1;
    public static final int HINT_TYPE_ATK = 2;
    public static final int HINT_TYPE_JUMP = 3;
    public static final int HINT_TYPE_SKILL_NORMAL = 4;
    public static final int HINT_TYPE_SKILL_HAND = 5;
    public static final int HINT_TYPE_SKILL_FIREBALL = 6;
    static final int[] HUNTER_COMBO_1;
    static final int[] HUNTER_COMBO_2;
    static final int[] HUNTER_COMBO_522;
    public static final byte[] ACTOR_SPRITE_ID;
    public static cActor currentActor;
    public static int m_Trace_Timer;
    static cActor[] s_scanActorList;
    public static cActor s_scanActor;
    public static cActor s_tempActor;
    public static cActor s_Target;
    public static boolean s_TargetIsDead;
    public static cActor s_AttackEnemy;
    static cActor s_actorShowHPBar;
    public static Graphics s_g;
    static int[] s_tmpRect;
    public static int s_scanX1;
    public static int s_scanX2;
    public static int s_scanY1;
    public static int s_scanY2;
    static int s_targetJumpTimer;
    static int s_targetJumpX;
    static int s_targetJumpY;
    public static int s_invincibilityFrames;
    public static boolean s_slowMotion;
    public static int s_SlowFactor;
    public static boolean s_moveMC;
    public static boolean s_onGround;
    public static cSprite st;
    public static int s_ropeState;
    public static int s_ropeEndX;
    public static int s_ropeEndY;
    public int _flags;
    public int _nCrtAnim;
    public int _nCrtAFrame;
    public int _nCrtTime;
    public int _nTotTime;
    public int _nCrtPrevAnim;
    public int _nCrtNextAnim;
    public int _posX;
    public int _posY;
    public int m_aX;
    public int m_aY;
    public int m_vX;
    public int m_vY;
    public int m_pX;
    public int m_pY;
    public int m_Default_pX;
    public int m_Default_pY;
    public int m_dest_pX;
    public int m_dest_pY;
    public int[] _rectVis;
    public int[] _rectAtt;
    public int[] _rectExt;
    public int[] _rect;
    public cSprite _sprite;
    cActor _attached;
    public boolean _rectNeedUpdate;
    public cActor _link;
    public cActor _son;
    public cActor _ride;
    public int m_logicId;
    public short[] m_linkActsUID;
    public cActor[] m_linkActs;
    public int m_actorType;
    public int m_uniID;
    public int m_visRange;
    public int m_paintRange;
    public int m_z_order;
    public int m_GoodsType;
    public boolean m_flipX;
    boolean m_IsActive;
    public static boolean s_playerIsGod;
    public int m_paramTime;
    public int m_paramTime2;
    public int m_state;
    public int m_subState;
    public int m_paramX1;
    public int m_paramX2;
    public int m_paramY;
    public int m_Timer;
    public int m_blood;
    public boolean m_isQTE;
    boolean isWalk;
    short[] m_firePillars;
    int m_freezeCount;
    boolean m_attacking;
    int m_flagAttack;
    int m_Att_action;
    public int m_entityIndex;
    int m_BlinkTimer;
    public cActor m_actorNotify;
    public cActor m_wife;
    int m_omega;
    int m_theta;
    int m_link_UID;
    static int s_assPhyLeft;
    static int s_assPhyRight;
    static int s_assPhyTop;
    static int s_assPhyBottom;
    static int s_assPhyTopDown;
    static int s_assPhyBottomUp;
    static int s_assPhyBottomDown;
    static int s_assPhyTopRight;
    static int s_assPhyBottomLeft;
    static int s_assPhyTopLeft;
    static int s_assPhyBottomRight;
    static int s_assPhyLeft_OFFSET_ONE;
    static int s_assPhyRight_OFFSET_ONE;
    static int s_assCenterX;
    static int s_assCenterY;
    static boolean s_assCanJumpLeft;
    static boolean s_assCanJumpRight;
    static boolean s_assCanJumpUp;
    static boolean s_assCanJumpWall;
    static boolean s_assCanHoldWall;
    static boolean s_assCanHoldRail;
    static boolean s_assCanFall;
    static boolean s_assCanAttack;
    public static int s_assAimAngle;
    static int s_assFallCounter;
    static int s_assFallStartY;
    static int s_assRunCounter;
    public static int s_assWeapon;
    public static cActor s_assStandOnItem;
    static boolean s_faceWallLeft;
    static boolean s_faceWallTop;
    static boolean s_faceWallRight;
    static int s_faceWallLH;
    static int s_faceWallRH;
    static int s_jumpKey;
    static int s_jumpBlocked;
    static boolean s_checkX;
    static boolean s_checkY;
    public static boolean s_isCensored;
    int waitFrames;
    static final int ROPE_MAX_ANGLE = 60;
    static final int ROPE_LENGTH = 33280;
    static final int ROPE_DECREASE = 1;
    int m_chn_l1;
    int m_chn_len;
    short m_enemyCount;
    short m_genEnemiesType;
    short m_genEnemiesMax;
    cActor[] m_genEnemies;
    boolean m_genratedActor;
    static cActor s_dialogActor;
    static String s_dialogText;
    static int s_dialogTextPageIndex;
    static int s_dialogTextPageCount;
    static int s_dialogIconIndex;
    static int s_dialogIconFlag;
    static boolean s_dialogPauseLevel;
    static int s_boss_blood_qte;
    cActor _link2;
    public static int QuickPress_key;
    static boolean s_isUseDodge;
    static cActor s_crash_dragon;
    static cActor s_boss_claw_hand;
    static cActor[] s_boss_claw_eyes;
    static int s_boss_claw_eye_startX;
    static boolean s_boss_claw_hand_Attacking_start;
    static boolean s_boss_claw_eye_attacking_starting;
    static int s_boss_claw_eye_attacking_number;
    static final int BOSSLEVEL3_ATTACK_DEFAULT = 0;
    static final int BOSSLEVEL3_ATTACK_STAGE_2 = 1;
    static final int BOSSLEVEL3_SHIELD_VALUES_MAX = 100;
    static final int BOSS_LEVEL3_ATTACK_COUNTER_FIRE = 3;
    static final int BOSS_LEVEL3_ATTACK_COUNTER_FALL_STONE = 5;
    static final int BOSS_LEVEL3_ATTACK_COUNTER_FALL_STONE_MAX = 14;
    static final int BOSS_LEVEL3_BOSS = 0;
    static final int BOSS_LEVEL3_JUMPFIRE = 1;
    static final int BOSS_LEVEL3_STONE_HOLDING5ATT = 2;
    static final int BOSS_LEVEL3_STONE_BREAK_HURT = 0;
    static final int BOSS_LEVEL3_STONE_BREAK_LAND = 1;
    static final int BOSS_LEVEL3_STONE_BREAK_LINE = 2;
    static final int BOSS_LEVEL3_STONE_BREAK_SKILL = 3;
    static final int PAL_BOSS_LEVEL3_NORMAL = 0;
    static final int PAL_BOSS_LEVEL3_WHITE = 1;
    static final int PAL_BOSS_LEVEL3_RED = 2;
    static final int PAL_BOSS_LEVEL3LIGHTRED = 3;
    public static int s_hintLineX1;
    public static int s_hintLineX2;
    public static int s_hintLineY1;
    public static int s_hintLineY2;
    static final int BOSS_LEVEl5_KNIFE_NORMAL_MAX = 6;
    static final int BOSS_LEVEl5_KNIFE_DOWN_MAX = 9;
    static final int BOSS_LEVEL5_PULL_STRUGGLE_MAX_STAY = 25;
    static final int BOSS_LEVEL5_PULL_STRUGGLE_MAX = 50;
    static final int BOSS_LEVEL5_BOSS = 0;
    static final int BOSS_LEVEL5_KNIFE = 1;
    static final int BOSS_LEVEL5_TYPEWAVE = 2;
    static final int FINALBOSS_BOSS = 0;
    static final int FINALBOSS_INFRARED = 1;
    static final int FINALBOSS_WAVE = 2;
    static final int FINALBOSS_FIRE = 3;
    static final int FINALBOSS_FALL_MAX = 5;
    static final int FINALBOSS_HIDDEN_FLAG = 192;
    static final int FINALBOSS_INFRARED_VERT = 0;
    static final int FINALBOSS_INFRARED_HORZ = 1;
    static final int FINALBOSS_FIRE_CLOCKWISE = 0;
    static final int FINALBOSS_FIRE_NOT_CLOCKWISE = 1;
    static final int KNIFE_V_INVALID = 0;
    static final int CLAW_LINE_FRAME = 11;
    static final int NAIL_LOOP_UPDOWN = 0;
    static final int NAIL_ONE_UPDOWN = 1;
    static final int NAIL_FALL_ONLY = 2;
    static final int NAIL_BUTTON_CTRL = 3;
    static final int STANDING_FRAME_INTERVAL = 100;
    static final int POSPARAMIDX_TEXTX = 0;
    static final int POSPARAMIDX_TEXTY = 1;
    static final int POSPARAMIDX_TEXTFLAG = 2;
    static final int POSPARAMIDX_ICONX = 3;
    static final int POSPARAMIDX_ICONY = 4;
    static final int POSPARAMIDX_ACTORICONX = 5;
    static final int POSPARAMIDX_ACTORICONY = 6;
    static final int POSPARAMIDX_PAGEW = 7;
    
    static void CheckBlockActor(final cActor a, final cActor b) {
        CheckBlockActor(a, b, null);
    }
    
    // Pushes actor a out of actor b's rectangle; for anims in disableAnims only the visual overlap in the facing direction is resolved
    static void CheckBlockActor(final cActor a, final cActor b, final int[] disableAnims) {
        int pen = 0;
        final int[] rb = b._rect;
        // Only the visual rectangles decide contact here, so an actor in one of these anims is
        // nudged back only on its facing side, and only when its box straddles b's near edge.
        if (disableAnims != null && checkValueInArray(a._nCrtAnim, disableAnims)) {
            if (IsRectCrossing(a._rectVis, b._rectVis)) {
                // Facing right with its right edge inside b but its left edge still before b: pen
                // is negative and pulls a back to b's left edge.
                if (!a.m_flipX && a._rect[2] > rb[0] && a._rect[0] < rb[0]) {
                    pen = rb[0] - a._rect[2];
                }
                else if (a.m_flipX && a._rect[0] < rb[2] && a._rect[2] > rb[2]) {
                    pen = rb[2] - a._rect[0];
                }
                // For the main character the push is clipped by the level's physics, so the
                // correction can never carry it into a wall; pen ends up as the distance actually
                // free.
                if (pen != 0 && a == cGame.s_mc) {
                    // Start from the edge that moves first in the push direction, a's right edge
                    // for a positive pen.
                    final int x = (pen > 0) ? a._rect[2] : a._rect[0];
                    // Tested one step above the bottom of a's rectangle so the floor under its
                    // feet does not count as a blocker.
                    pen = cGame.CheckPhyValidPathHorz(x, x + pen, a._rect[3] - 5) - x;
                }
            }
        }
        else if (IsRectCrossing(a._rect, rb)) {
            // A bottom within 5 units of b's top means a is standing on b, not pressing its side,
            // so nothing is pushed.
            if (Math.abs(rb[1] - a._rect[3]) < 5) {
                return;
            }
            // Push only when a moves toward b; type 0 in anim 11 is pushed whatever its speed. The
            // target centre is b.m_pX minus both half widths. With widths 20 and 30 and b at 100,
            // a goes to 75.
            if (a.m_pX <= b.m_pX && (a.m_vX > 0 || (a.m_actorType == 0 && a._nCrtAnim == 11 && a.m_vX <= 0))) {
                pen = b.m_pX - (a._rect[2] - a._rect[0]) / 2 - (rb[2] - rb[0]) / 2 - a.m_pX;
            }
            else if (a.m_pX > b.m_pX && (a.m_vX < 0 || (a.m_actorType == 0 && a._nCrtAnim == 11 && a.m_vX >= 0))) {
                pen = b.m_pX + (a._rect[2] - a._rect[0]) / 2 + (rb[2] - rb[0]) / 2 - a.m_pX;
            }
        }
        // Zeroing speed and acceleration keeps a from pressing back into b on the next update.
        if (pen != 0) {
            a.m_pX += pen;
            a.m_aX = 0;
            a.m_vX = 0;
        }
    }
    
    static void CleanBossClawStatic() {
        cActor.s_boss_blood_qte = 0;
        // The eye array is assumed to hold at least 8 entries; the null check inside only skips
        // clearing when no array exists.
        for (int i = 0; i < 8; i++) {
            if (cActor.s_boss_claw_eyes != null) {
                cActor.s_boss_claw_eyes[i] = null;
            }
        }
        // Dropping the claw boss references lets them be collected and keeps the next level from
        // seeing stale boss state.
        cActor.s_boss_claw_eyes = null;
        cActor.s_boss_claw_hand = null;
        cActor.s_boss_claw_hand_Attacking_start = false;
        cActor.s_boss_claw_eye_attacking_starting = false;
        // The stand-on item may belong to the boss, so it is cleared here as well as in
        // ClearStatic.
        cActor.s_assStandOnItem = null;
    }
    
    /**
     * Resets every per-level static, including the main character and boss references in cGame, so
     * nothing carries over into the next level.
     */
    public static void ClearStatic() {
        cActor.s_slowMotion = false;
        // 1 is the normal speed factor; it must not be 0 where it divides.
        cActor.s_SlowFactor = 1;
        cActor.s_AttackEnemy = null;
        cActor.s_assStandOnItem = null;
        cActor.s_tempActor = null;
        cActor.s_Target = null;
        cActor.s_scanActor = null;
        cActor.s_ropeEndX = 0;
        cActor.s_ropeEndY = 0;
        cActor.s_invincibilityFrames = 0;
        cActor.s_faceEnemy = 0;
        cActor.IsInCrowd = false;
        cActor.IsInHideRange = false;
        cActor.s_dialogPauseLevel = false;
        cActor.s_dialogActor = null;
        cActor.s_dialogText = null;
        cActor.s_dialogTextPageIndex = 0;
        cActor.s_dialogTextPageCount = 0;
        // -1 means no dialog icon, matching DIALOG_ICON_DEFAULT.
        cActor.s_dialogIconIndex = -1;
        cActor.s_dialogIconFlag = 0;
        cActor.s_actorShowHPBar = null;
        cGame.s_mc = null;
        cGame.s_l_mc = null;
        cGame.s_l_mc = null;
        cGame.s_enemyboss = null;
        cGame.s_arrow = null;
        cActor.s_TargetIsDead = false;
        // The loop clears all 32 SCAN_ACTORS slots but keeps the array itself for reuse.
        for (int i = 0; i < 32; i++) {
            cActor.s_scanActorList[i] = null;
        }
        cActor.QuickPress_key = 0;
        cActor.s_isUseDodge = false;
        cActor.s_crash_dragon = null;
        CleanBossClawStatic();
    }
    
    /**
     * The type is ignored; every actor has the same class and is set up after creation.
     */
    static cActor CreateActor(final int type) {
        return new cActor();
    }
    
    /**
     * _rect is always given here, so rectangle code never meets a null _rect.
     */
    public cActor() {
        this._rect = new int[4];
        this._link2 = null;
        this.VarInit();
    }
    
    public cActor(final short[] data) {
        this._rect = new int[4];
        this._link2 = null;
        this.init(data);
    }
    
    public static boolean DeleteHeart() {
        return DeleteHeart(null);
    }
    
    /**
     * Returns true on every path. Damage is by difficulty and attacker type, and each hit grants 3
     * frames of invincibility, during which later hits do nothing.
     */
    public static boolean DeleteHeart(final cActor killer) {
        // Indexed by cGame.s_difficulty, which must be 0 to 2; at 1 the default is 30.
        int deleteHp = DELETE_HP[cGame.s_difficulty];
        // Checked before the invincibility timer is reset, so hits taken in the window do not
        // extend it.
        if (cActor.s_invincibilityFrames != 0 || cActor.s_playerIsGod) {
            return true;
        }
        cActor.s_invincibilityFrames = 3;
        // Life is only taken while above zero. It can fall below zero, as nothing here clamps it.
        if (cGame.s_attributes[8] > 0) {
            if (killer != null) {
                final int at = killer.m_actorType;
                switch (at) {
                    case 16: {
                        // Type 16 uses the thrown-weapon damage table.
                        deleteHp = cGame.DESIGN_ENEMY_THROW[cGame.s_difficulty][1];
                        break;
                    }
                    case 11:
                    case 25:
                    case 26:
                    case 27:
                    case 28: {
                        // Goods type 6 takes three quarters of the maximum life, for example 75 of
                        // 100.
                        if (6 == killer.m_GoodsType) {
                            deleteHp = cGame.GetMcLifeMax() * 3 / 4;
                        }
                        else {
                            deleteHp = (killer.IsEnemyShield() ? cGame.DESIGN_ENEMY_SHIELD[cGame.s_difficulty][1] : cGame.DESIGN_ENEMY_NORMAL[cGame.s_difficulty][1]);
                        }
                        // A hit wakes an idle attacker of these types, moving it from state 0 to
                        // state 1.
                        if (killer.m_state == 0) {
                            killer.m_state = 1;
                        }
                        break;
                    }
                    case 21:
                    case 33:
                    case 38:
                    case 41:
                    case 42:
                    case 47: {
                        // These types deal 120% of normal enemy damage; a base of 25 becomes 30.
                        deleteHp = cGame.DESIGN_ENEMY_NORMAL[cGame.s_difficulty][1] * 120 / 100;
                        break;
                    }
                    default: {
                        deleteHp = cGame.DESIGN_ENEMY_NORMAL[cGame.s_difficulty][1];
                        break;
                    }
                }
            }
            // With no killer given, the DELETE_HP value by difficulty is used.
            cGame.s_attributes[8] -= deleteHp;
            cGame.AddStatistic(3);
        }
        return true;
    }
    
    static boolean DlgIsAvailable() {
        // The dialog counts as available only with a speaker, text, and bit 0x80 clear on the
        // speaker.
        return cActor.s_dialogActor != null && (cActor.s_dialogActor._flags & 0x80) == 0x0 && cActor.s_dialogText != null;
    }
    
    static {
        // Per difficulty, indexed like DELETE_HP.
        SWORD_GOURD_QTE_PERCENT = new int[] { 20, 30, 30 };
        SWORD_GOURD_NORMAL_PERCENT = new int[] { 10, 20, 30 };
        cActor.s_assAimAngle = 90;
        DELETE_HP = new int[] { 20, 30, 50 };
        HUNTER_COMBO_1 = new int[] { 79, 80, 81, 65568, 65568 };
        HUNTER_COMBO_2 = new int[] { 79, 166, 167, 33024, 33024 };
        HUNTER_COMBO_522 = new int[] { 79, 230, 231, 16388, 16388 };
        // Indexed by actor type. -1 marks types with no sprite of their own.
        ACTOR_SPRITE_ID = new byte[] { 0, -1, -1, 1, 2, -1, 3, -1, 9, 10, -1, 11, -1, 16, 17, -1, 18, -1, 19, 20, -1, -1, -1, 14, -1, 12, 13, 14, 15, -1, -1, -1, -1, 7, -1, -1, -1, 25, 26, -1, -1, 4, 6, 8, -1, -1, -1, 5, -1 };
        // Sized to SCAN_ACTORS; ClearStatic relies on 32 slots.
        cActor.s_scanActorList = new cActor[32];
        cActor.s_tmpRect = new int[4];
        cActor.st = new cSprite();
        cActor.s_can_break_action = false;
        cActor.s_isUseSkill = false;
        cActor.s_isRider = false;
        cActor.s_canUseSkill = true;
        cActor.s_EnemyGeneratorRect = new int[2][];
        cActor.s_boss3AtkDelayTime = 200;
        cActor.s_battleEnemyName = null;
        cActor.s_battleEnemyNameFrame = -1;
        cActor.s_battleEnemyHead = -1;
        cActor.s_curEnemyHPValue = 0;
        cActor.s_curEnemyHPMaxValue = 0;
        cActor.s_battleExistTime = 0;
        cActor.s_battleStartTime = 0L;
        cActor.s_battleDeadSplashCount = 0;
        cActor.s_firstAttackEnemy = false;
        cActor.s_curBattleEnemyType = -1;
        cActor.s_battleEnemyValue = 100;
        cActor.s_curBattleEnemyID = -1;
        cActor.s_isShowHintLine = false;
        cActor.s_hintType = -1;
        cActor.s_hintOffsetX = 0;
    }
}
