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
	static boolean s_can_break_action=false;
    public static boolean s_isUseSkill;
    public static boolean s_isRider;
    public static boolean s_canUseSkill;
    public static int s_faceEnemy;
    public static int[][] s_EnemyGeneratorRect;
    public static int s_boss3AtkDelayTime;
    public static boolean BossLevelUp;
   public static boolean IsInCrowd = false;
   public static boolean IsInHideRange = false;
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
    public static cActor s_scanActor = null;
    public static cActor s_tempActor = null;
    public static cActor s_Target = null;
	public static boolean s_TargetIsDead=false;
    public static cActor s_AttackEnemy = null;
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

	public static boolean s_slowMotion = false;
	public static int s_SlowFactor = 0;
    public static boolean s_moveMC;
   public static boolean s_onGround = false;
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
	public int[] _rect = new int[4];
	/**
	 * 贴图
	 */
	public cSprite _sprite = null;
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
    public static int s_assAimAngle = 90;
    static int s_assFallCounter;
    static int s_assFallStartY;
    static int s_assRunCounter;
    public static int s_assWeapon;
	public static cActor s_assStandOnItem = null;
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
   static cActor s_dialogActor = null;
   static String s_dialogText = null;
   static int s_dialogTextPageIndex = 0;
   static int s_dialogTextPageCount = 0;
   static int s_dialogIconIndex = 0;
   static int s_dialogIconFlag = 0;
   static boolean s_dialogPauseLevel = false;
	static int   s_boss_blood_qte=0;
   cActor _link2 = null;
    public static int QuickPress_key;
    static boolean s_isUseDodge;
    static cActor s_crash_dragon;
	static cActor s_boss_claw_hand=null;
	static cActor[] s_boss_claw_eyes=null;
	static int s_boss_claw_eye_startX=0;
	static boolean s_boss_claw_hand_Attacking_start=false;
	static boolean s_boss_claw_eye_attacking_starting=false;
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
	static void DlgStart(int index, int cur, int next) {
		s_dialogActor = cActor.CreateActor(46);
		s_dialogActor.m_uniID = -1;
		s_dialogActor.m_GoodsType = 1;
		s_dialogActor.m_paramTime2 = index;
		if (s_dialogActor.m_linkActsUID == null) {
			s_dialogActor.m_linkActsUID = new short[2];
		}
		s_dialogActor.m_linkActsUID[0] = (short) cur;
		s_dialogActor.m_linkActsUID[1] = (short) next;
		s_dialogActor._flags |= 0x80;
		s_dialogActor.m_pX = cGame.s_mc.m_pX;
		s_dialogActor.m_pY = cGame.s_mc.m_pY;
		s_dialogActor.GetRect();
		System.arraycopy(cGame.s_mc._rect, 0, s_dialogActor._rect, 0, 4);
		s_dialogActor.DlgUpdate();
	}

	public static void DrawAimLine(Graphics g, cSprite spt, int frmCursor, int x1, int y1, int x2, int y2) {
		int[] rc=new int[4];
		// Positions are in 1/256 pixel fixed point, while the camera is in whole pixels, so the
		// camera is shifted left by 8 before subtracting. The dot step is likewise scaled by 256,
		// and every paint position is shifted right by 8 back to pixels.
		x1 = x1 - (cGame.s_cameraX << 8);
		x2 = x2 - (cGame.s_cameraX << 8);
		y1 = y1 - (cGame.s_cameraY << 8);
		y2 = y2 - (cGame.s_cameraY << 8);
		
		spt.GetFrameRect(rc, frmCursor, -1, 0);
		int w = rc[2]-rc[0];
		w=w<<8;
		// The number of cursor frames is the distance divided by the frame width. For example,
		// with a 20 px wide frame (5120 fixed) and a distance of 100 px (25600), five cursor
		// frames are drawn.
		int len = cGame.fastDistance(x1-x2, y1-y2);
		int count=len/w;
		// If the line is shorter than one frame, count is 0. Only the end point is drawn, which
		// also keeps the following divisions from dividing by zero.
		if(count==0) {			
			spt.PaintFrame(g, frmCursor, x2>>8, y2>>8, 0, 0, 0);
			return;
		}
		// Integer division drops the remainder, so the last dot can fall short of x2/y2. The loop
		// starts at i=0 and stops before count, so x1 is drawn and x2 is not.
		int dx=(x2-x1)/count;
		int dy=(y2-y1)/count;
		for (int i = 0; i < count ; i++) {			
			int nx=x1+i*dx;			
			int ny=y1+i*dy;
			spt.PaintFrame(g, frmCursor, nx>>8, ny>>8, 0, 0, 0);
		}
	}
	public static void DrawBattleInfo(Graphics g) {
		if (s_curBattleEnemyType < 0)
			return;
		if (s_battleEnemyName == null || s_battleEnemyName.equals(""))
			return;
		if (s_curBattleEnemyID < 0)
			return;
		// The panel is drawn only for enemy types that set both a head frame and a name frame. For
		// type 11 both are -1, so nothing is drawn.
		if (s_battleEnemyNameFrame >= 0 && s_battleEnemyHead >= 0) {
			// The first call after SetBattleInfo shows the panel for 4000 time units. If the enemy
			// is already dead, it also starts an 8-frame blink.
			if (s_firstAttackEnemy) {
				s_firstAttackEnemy = false;
				s_battleExistTime = 4000;
				if (s_battleEnemyValue <= 0) {
					if (s_battleDeadSplashCount == 0) {
						s_battleDeadSplashCount = 8;
					}
				}
			} else {
				// The timer counts down by the frame tick and is clamped at 0. When it runs out,
				// the name is cleared, and the name checks at the top and bottom of this method
				// then stop drawing.
				s_battleExistTime -= cGame.s_Tick_Run_DT;
				if (s_battleExistTime < 0) {
					s_battleExistTime = 0;
				}
				if (s_battleExistTime <= 0 && s_battleEnemyName != null
						&& !s_battleEnemyName.equals("")) {
					s_battleEnemyName = "";
					s_battleDeadSplashCount = 0;
					s_battleExistTime = 0;
				}
			}
			if (s_battleEnemyName == null || s_battleEnemyName.equals(""))
				return;
			// a dead enemy's bar only blinks on every third frame
			if (s_battleEnemyValue > 0) {

			} else if (cGame.s_frameCounter % 3 == 0) {

			} else {
				return;
			}
			// The blink counter only falls on frames that pass the modulo-3 test above. So 8
			// blinks last about 24 frames before the timer is forced to 0.
			if (s_battleEnemyValue <= 0) {
				s_battleDeadSplashCount--;
				if (s_battleDeadSplashCount <= 0) {
					s_battleDeadSplashCount = 0;
					s_battleExistTime = 0;
				}
			}
			cGame.SetClipScreen(0, 0, 800, 480);
			cGame.s_sprites[32].PaintFrame(g, 17, 528, 0,
					0);
			cGame.s_sprites[32].PaintFrame(g, s_battleEnemyHead, 736,
					12, 0);
			cGame.s_sprites[32].PaintFrame(g, s_battleEnemyNameFrame,
					723, 5, 0);
			// The fill frame is clipped to s_battleEnemyValue pixels wide, which is at most 162
			// and is set in SetBattleInfo. That width is what shows the remaining health.
			cGame.SetClipScreen(562, 49, s_battleEnemyValue, 18);
			cGame.s_sprites[32].PaintFrame(g, 19, 562,
					49, 0);
		}
	}
	/**
	 * Draws a three-pixel-thick hint line in one colour: a horizontal run of bg pixels from
	 * (x1,y1), then a slant to (x2,y2). The sign of bg decides which way the side strokes are
	 * offset, so the slant keeps its thickness.
	 */
	public static void DrawLine(int x1, int y1, int x2, int y2, int bg) {
		s_g.setColor(0xfff000);
		s_g.drawLine(x1, y1, x1 + bg, y1);
		s_g.drawLine(x1, y1 + 1, x1 + bg, y1 + 1);
		s_g.drawLine(x1, y1 - 1, x1 + bg, y1 - 1);
		if (bg > 0) {
			s_g.setColor(0xfff000);
			s_g.drawLine(x1 + bg, y1, x2, y2);
			s_g.drawLine(x1 + bg, y1 - 1, x2 + 1, y2);
			s_g.drawLine(x1 + bg, y1 + 1, x2 - 1, y2);
		} else {
			s_g.setColor(0xfff000);
			s_g.drawLine(x1 + bg, y1, x2, y2);
			s_g.drawLine(x1 + bg, y1 - 1, x2 - 1, y2);
			s_g.drawLine(x1 + bg, y1 + 1, x2 + 1, y2);
		}
	}

	static boolean IsFaceToEachOther(cActor ra, cActor rb) {
		if (ra.m_flipX == rb.m_flipX) {
			return false;
		}
		// The actors face each other only if their flips differ and ra's flip matches the side it
		// stands on relative to rb.
		if ((ra.m_pX > rb.m_pX) == ra.m_flipX) {
			return true;
		}
		return false;
	}

	static boolean IsMCJumpAction(int action) {
		switch (action) {
		case 20:
		case 21:
		case 23:
		case 25:
		case 26:
		case 28:
		case 29:
		case 32:
		case 45:
		case 46:
		case 53:
		case 125:
		case 126:
		case 176:
		case 216:
			return true;
		default:
			return false;
		}
	}

	static boolean IsMCStandRunAction(int action) {
		switch (action) {
		case 0:
		case 1:
		case 3:
		case 9:
		case 13:
		case 14:
			return true;
		default:
			return false;
		}
	}
	static boolean IsPointInRect(int x, int y, int[] rc) {
		// The bounds are inclusive on all four sides, with rc laid out as left, top, right,
		// bottom.
		if (x >= rc[0] && x <= rc[2] && y >= rc[1] && y <= rc[3]) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Overlap counts as inclusive on the edges, with both arrays laid out as left, top, right,
	 * bottom. Any exception, such as a short or null array, is caught and reported as no crossing.
	 */
	static boolean IsRectCrossing(int[] rca, int[] rcb) {
		boolean r = false;
		try {
			if (rca[0] <= rcb[2] && rca[2] >= rcb[0]) {
				if (rca[1] <= rcb[3] && rca[3] >= rcb[1]) {
					// a rectangle collapsed to a single point never crosses
					if (rca[0] == rca[2] && rca[1] == rca[3]) {
						r = false;
					} else {
						if (rcb[0] == rcb[2] && rcb[1] == rcb[3]) {
							r = false;
						} else {
							r = true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			r=false;
		}
		return r;		
	}
	static boolean IsSwingSword() {
		switch (cGame.s_mc._nCrtAnim) {
		case 49:
		case 79:
		case 80:
		case 81:
		case 103:
		case 165:
		case 166:
		case 167:
		case 168:
		case 169:
		case 170:
		case 171:
		case 226:
		case 229:
		case 230:
		case 231:
		case 232:
		case 233:
		case 234:
			return true;
		default:
			// no op
		}
		return false;
	}

	/**
	 * Clears both the passed actor's motion and cGame.s_mc's vertical motion, then sets
	 * cGame.s_mc's animation. So the death animation always goes to s_mc, whatever actor is passed
	 * in.
	 */
	static void MakeMCDie(cActor mc) {
		mc.m_aY = 0;
		mc.m_vY = 0;
		mc.m_aX = 0;
		mc.m_vX = 0;
		cGame.s_mc.m_vY = 0;
		cGame.s_mc.m_aY = 0;
		cGame.s_mc.SetAnim(60);
	}

	public static void PaintHintLine() {
		// Hint lines are only drawn on levels below 3, and only while a hint type is set.
		if (s_hintType >= 0 && cGame.s_level < 3) {
			DrawLine(s_hintLineX1, s_hintLineY1, s_hintLineX2, s_hintLineY2,
					s_hintOffsetX);
		}
	}

	static void RemoveFireBall() {
		// Removes s_mc's child actor and clears the reference, so later code does not reach a
		// removed actor.
		cActor son = cGame.s_mc._son;
		cGame.RemoveActor(son);
		cGame.s_mc._son = null;
		cGame.s_mc.SetAnim(0);		
	}

	static int SKILL_EXP_COST_ENERMY() {
		return 180;
	}

	public static void SetBattleInfo(int type, int id, int curBlood,
			int maxBlood) {
		s_curBattleEnemyType = type;
		s_curBattleEnemyID = id;
		// This assignment overwrites the id passed in, so s_curBattleEnemyID is always 100 after
		// this call.
		s_curBattleEnemyID = 100;
		s_battleEnemyHead = -1;
		s_battleEnemyNameFrame = -1;

		switch (s_curBattleEnemyType) {
		case 11:
			s_battleEnemyName = "敌人Old";
			break;
		case 23:
			s_battleEnemyName = "敌人TG";
			s_battleEnemyHead = 22;
			s_battleEnemyNameFrame = 26;
			break;
		case 25:
			s_battleEnemyName = "敌人-1";
			s_battleEnemyHead = 20;
			s_battleEnemyNameFrame = 24;
			break;
		case 26:
			s_battleEnemyName = "敌人-2";
			s_battleEnemyHead = 21;
			s_battleEnemyNameFrame = 25;
			break;
		case 27:
			s_battleEnemyName = "敌人-3";
			s_battleEnemyHead = 22;
			s_battleEnemyNameFrame = 26;
			break;
		case 28:
			s_battleEnemyName = "敌人-4";
			s_battleEnemyHead = 23;
			s_battleEnemyNameFrame = 27;
			break;
		case 38:
			s_battleEnemyName = "BOSS-1";
			s_battleEnemyHead = 28;
			s_battleEnemyNameFrame = 32;
			break;
		case 41:
			s_battleEnemyName = "BOSS-2";
			s_battleEnemyHead = 29;
			s_battleEnemyNameFrame = 33;
			break;
		case 42:
			s_battleEnemyName = "BOSS-3";
			s_battleEnemyHead = 30;
			s_battleEnemyNameFrame = 34;
			break;
		case 33:
			s_battleEnemyName = "BOSS-4";
			s_battleEnemyHead = 31;
			s_battleEnemyNameFrame = 35;
			break;
		default:
			// no op
			break;
		}
		if (s_battleEnemyName != null && !s_battleEnemyName.equals("")
				&& maxBlood > 0) {
			if (s_battleEnemyNameFrame >= 0 && s_battleEnemyHead >= 0) {
				s_firstAttackEnemy = true;
				int maxValue = 162;
				// The bar width in pixels is the health scaled to 162. For example, 50 out of 200
				// health gives 40. The multiplication comes first so the integer division keeps
				// precision, and maxBlood > 0 is checked above, so it never divides by zero.
				s_battleEnemyValue = (curBlood * maxValue / maxBlood);
			} else {
				s_firstAttackEnemy = false;
			}
		} else {
			s_firstAttackEnemy = false;
		}
	}

	public static void SetHintLine(int hinttype, int x, int y) {
		// Every flash flag and the hint state are reset first, so a negative hinttype simply hides
		// the hint. Each case below then turns on the one flash that matches its button.
		cGame.ResetVBFlash();
		s_isShowHintLine = false;
		s_hintType = -1;
		if (hinttype >= 0) {
			// By default the line starts 25 px right of x and bends 100 px to the right. Cases
			// that point at the direction pad flip both to the left.
			s_hintLineX1 = x + 25;
			s_hintLineY1 = y;
			s_isShowHintLine = true;
			s_hintOffsetX = 100;

			switch (hinttype) {
			case 2:
			case 48: {
				s_hintType = 3;
				s_hintLineX2 = cGame.SKILL_JUMP_RECT[0] + 45;
				s_hintLineY2 = cGame.SKILL_JUMP_RECT[1] + 45;
				cGame.s_flashJump = true;
			}
				break;
			case 0:
			case 1:
			case 4:
			case 6:
			case 7:
			case 8:
			case 9:
			case 42:
			case 45:
			case 54:
			case 60:
			case 66:
			case 63: {
				s_hintType = 1;
				cGame.s_flashVB = true;
				s_hintOffsetX = -100;
				s_hintLineX1 = x - 25;
				s_hintLineX2 = cGame.s_dirCenterPointX;
				s_hintLineY2 = cGame.s_dirCenterPointY;
			}
				break;
			case 13: {
				s_hintType = 1;
				s_hintOffsetX = -40;
				s_hintLineX1 = x - 60;
				s_hintLineX2 = cGame.s_dirCenterPointX;
				s_hintLineY2 = cGame.s_dirCenterPointY;
				cGame.s_flashVB = true;
			}
				break;
			case 12: {
				s_hintType = 2;
				s_hintLineX1 += 50;
				s_hintLineY1 -= 20;
				s_hintLineX2 = cGame.SKILL_ATK_RECT[0] + 60;
				s_hintLineY2 = cGame.SKILL_ATK_RECT[1] + 60;
				cGame.s_flashAtk = true;
			}
				break;
			case 5:
			case 10:
			case 57: {
				s_hintType = 2;
				s_hintLineX1 += 15;
				s_hintLineX2 = cGame.SKILL_ATK_RECT[0] + 60;
				s_hintLineY2 = cGame.SKILL_ATK_RECT[1] + 60;
				cGame.s_flashAtk = true;
			}
				break;
			case 15: {
				s_hintType = 5;
				s_hintLineX2 = cGame.SKILL_HAND_RECT[0] + 30;
				s_hintLineY2 = cGame.SKILL_HAND_RECT[1] + 30;
				cGame.s_flahsSkillHand = true;
			}
				break;
			case 16: {
				s_hintType = 4;
				s_hintLineX2 = cGame.SKILL_NORAML_RECT[0] + 30;
				s_hintLineY2 = cGame.SKILL_NORAML_RECT[1] + 30;
				cGame.s_flashSkillNormal = true;
			}
				break;
			case 17: {
				s_hintType = 6;
				s_hintLineX2 = cGame.SKILL_FIREBALL_RECT[0] + 30;
				s_hintLineY2 = cGame.SKILL_FIREBALL_RECT[1] + 30;
				cGame.s_flashSkillFireBall = true;
			}
				break;
			default:
				break;
			}
		}
	}

	static void StartSlowMotion(int factor) {
		s_slowMotion = true;
		s_SlowFactor = factor;
		cGame.s_drawBlackEdge = 0;
	}

	static void StaticVarFree() {
		if (s_boss_claw_eyes != null) {
			for (int i = 0; i < s_boss_claw_eyes.length; i++) {
				s_boss_claw_eyes[i] = null;
			}
			s_boss_claw_eyes = null;
		}
	}
	static void StaticVarInit() {
		currentActor = null;
		IsInCrowd=false;
		IsInHideRange=false;
		m_Trace_Timer=0;
		BossLevelUp=false; 		//boss是否可以升級
		s_crash_dragon=null;
		s_jumpKey=0;
		s_jumpBlocked=0;
		s_isUseDodge=false;
		s_invincibilityFrames=0;
		s_assFallStartY=0;
		s_assFallCounter=0;
		s_assRunCounter=0;		
		s_assCanJumpUp=false;
		s_assCanJumpLeft=false;
		s_assCanJumpRight=false;
		s_assCanAttack=false;
		s_assCanHoldWall=false;
		s_assCanFall=false;
		s_assCanJumpWall=false;
		s_assCanHoldRail=false;
		s_moveMC=false;
		s_ropeState=0;
		s_ropeEndX=0;
		s_ropeEndY=0;
		s_targetJumpTimer=0;
		s_targetJumpX=0;
		s_targetJumpY=0;
		s_scanX1=0;
		s_scanY1=0;
		s_scanX2=0;
		s_scanY2=0;
		s_scanActor=null;
		// s_scanActorList and s_tmpRect are only cleared here, not created. Both must already be
		// allocated before this runs, or it fails with a null array.
		for(int i=0;i<s_scanActorList.length;i++){
			s_scanActorList[i]=null;
		}
		s_assWeapon=0;
		s_playerIsGod=false;		
		s_slowMotion=false;
		s_SlowFactor=0;		
		s_TargetIsDead=false;
		s_faceEnemy=0;
		for(int i=0;i<s_tmpRect.length;i++){
			s_tmpRect[i]=0;
		}
		s_assStandOnItem=null;
		s_AttackEnemy=null;
		s_tempActor=null;
		s_Target=null;
		s_assCenterX=0;
		s_assCenterY=0;
		s_assPhyTop=0;
		s_assPhyTopDown=0;
		s_assPhyBottomUp=0;
		s_assPhyBottom=0;
		s_assPhyBottomDown=0;
		s_assPhyLeft=0;
		s_assPhyRight=0;
		s_assPhyLeft_OFFSET_ONE=0;
		s_assPhyRight_OFFSET_ONE=0;		
		s_assPhyBottomLeft=0;
		s_assPhyBottomRight=0;
		s_assPhyTopLeft=0;
		s_assPhyTopRight=0;
		s_faceWallLH=0;
		s_faceWallRH=0;
		s_onGround=false;
		s_faceWallTop=false;
		s_faceWallLeft=false;
		s_faceWallRight=false;		
		s_checkX=false;
		s_checkY=false;		
		s_dialogPauseLevel=false;
		s_dialogActor=null;
		s_dialogText=null;
		s_dialogTextPageIndex=0;
		s_dialogTextPageCount=0;
		s_dialogIconIndex=-1;
		s_dialogIconFlag=0;
		s_actorShowHPBar=null;
		s_isCensored=false;
		QuickPress_key=0;
		//龙爪手的资源
		s_boss_claw_eye_startX=0; //开始打开眼睛的位置
		// The claw-eye count resets to 3 here, not to 0 like the other counters.
		s_boss_claw_eye_attacking_number=3;//屏幕出现eye的个数
		s_boss_claw_eye_attacking_starting=false;
		s_boss_claw_eyes=null;
		s_boss_claw_hand=null;
		s_boss_claw_hand_Attacking_start=false;
		s_boss_blood_qte=0;		
		s_can_break_action=false;		
	}


	static void StopSlowMotion() {
		s_slowMotion = false;
		cGame.s_drawBlackEdge = 0;
	}

	static boolean checkValueInArray(int value, int[] arr) {
		for (int i = 0; i < arr.length; i++) {
			if (value == arr[i]) {
				return true;
			}
		}
		return false;
	}

	static void clipView(Graphics g, int x, int y, int w, int h) {
		// A clip area that lies entirely above the screen gets zero height, and a partly visible
		// one is trimmed so it starts at y = 0. Note that h itself is not reduced when y is
		// clamped.
		if (y + h <= 0) {
			h = 0;
		}

		if (y < 0) {
			y = 0;
		}

		cGame.SetClipScreen(g, x, y, w, h);
	}

	/**
	 * Returns the nearest living painted actor whose type is in actortype, whose rect crosses rc,
	 * and which lies on the side of mc_pX chosen by dir (false means right or equal, true means
	 * left or equal). Only actors closer than 800 count. Returns null if none match.
	 */
	static cActor getClosestEnemy(int[] actortype, int[] rc, int mc_pX,
			boolean dir) {
		int minDistance = 800;
		int index = -1;
		int ex;
		int i = 0;
		while (i < cGame.s_paint_actors_num) {
			if (cGame.s_paintActors[i] != null
					&& checkValueInArray(cGame.s_paintActors[i].m_actorType,
							actortype)) {

				if (!cGame.s_paintActors[i].IsDead()
						&& IsRectCrossing(rc,
								cGame.s_paintActors[i]._rect)) {
					if ((!dir && cGame.s_paintActors[i].m_pX >= mc_pX)
							|| (dir && cGame.s_paintActors[i].m_pX <= mc_pX)) {
						ex = Math.abs(cGame.s_paintActors[i].m_pX - mc_pX);
						if (ex < minDistance) {
							minDistance = ex;
							index = i;
						}
					}
				}
			}
			i++;
		}
		if (index >= 0) {
			return cGame.s_paintActors[index];
		}
		return null;
	}

	static boolean isBox(cActor player) {
		switch (player._nCrtAnim) {
		case 0:
		case 23:
		case 38:
		case 39:
			return true;
		}
		return false;
	}

	static void showHPBar(Graphics g) {
		if (s_actorShowHPBar != null) {
			showProgressBar(g, s_actorShowHPBar.m_blood,
					s_actorShowHPBar.GetBloodValue(), 400, 460,
					800, 10, 0xeeeeee, 0xff0000);
		}
	}
    
    static void showProgressBar(Graphics g, int curt, int total, int x, int y, int w, int h, int color, int curColor)
    {
        // Zero or negative totals draw nothing, which also avoids a division by zero.
        if( total > 0 )
        {
            // x and y are the centre of the bar, not its corner.
            int ox = x - ( w >> 1 );
            int oy = y - ( h >> 1 );
            // Fill width is scaled to the inner width w-2 because a one-pixel border is kept on
            // each side; e.g. w 102, curt 1, total 3 gives 33.
            int offset = (w-2)*curt/total;
            // Any progress above zero shows at least one pixel, and the result is clamped to
            // 0..w-2 for out-of-range curt.
            if( offset == 0 )
            {
                if( curt > 0 )
                {
                    offset = 1;
                }
            }
            else
            if( offset < 0 )
            {
                offset = 0;
            }
            else
            if( offset > w-2 )
            {
                offset = w-2;
            }
            g.setColor(color);
            g.fillRect(ox, oy, w, h);
            g.setColor(curColor);
            g.fillRect(ox+1, oy+1, offset, h-2);
        }
    }
    
    // 解鎖技能
    public static void unlockWeapon( int weapon ){
        cGame.s_rs_weaponUnlocked |= weapon;
    }

    // 啟用actor
    void ActivateAct(int act_uid)
    {
        if (act_uid > 0) {
            cActor act = cGame.GetActorByUID(act_uid);
            // 啟用物件
            if (act != null && (act._flags & 0x20) != 0) {
                act._flags &= ~0x20;
                act.Update();
            }
        }
    }

    // 啟動鐵釘
    void ActiveNail()
    {
        // Negative parameters are folded to positive; the ones digit picks the direction type and
        // the tens digit the mode, so 12 means type 2, mode 1.
        m_paramX1 = Math.abs(m_paramX1);
        int type = m_paramX1 % 10;
        int mode = m_paramX1 / 10;
        _flags |= 0x10;
        _flags &= ~0x20;
        _flags &= ~0x80;
        m_paramX2 = Math.abs(m_paramX2);
        m_Att_action = Math.abs(m_Att_action);
                
        m_Timer = 0;
        // Speed 0 is raised to 1 so an activated nail always moves.
        if( m_paramX2 == 0 )
        {
            m_paramX2 = 1;
        }
        switch (m_paramY) {
            case 129:
            {
                // 橫向發射
                m_vX = ((m_flipX)?-1:1) * (m_paramX2<<8);
            } break;
            
            case 130:
            case 155:
            {
                switch( type )
                {
                case 1:
                    m_vY = -m_paramX2;
                    break;
                case 3:
                case 0:
                    m_vY = m_paramX2;
                    break;
                case 2:
                    m_vY = m_paramX2;
                    break;
                }
                // Speeds are stored in fixed point with 8 fractional bits.
                m_vY <<= 8;
                // Only downward speeds are divided, and only by values above 1, so m_Att_action 0
                // or 1 never divides.
                if( m_vY > 0 && m_Att_action > 1 )
                {
                    m_vY /= m_Att_action;
                }
                // Mode 0 chains activation to the nail whose UID is in m_paramTime, and each
                // activated nail does the same in turn.
                if( mode == 0 )
                {
                    // 後續陸續發射
                    ActiveNextNail();
                }
            } break;
            
            case 131:
            {
                // 落下的鐵釘
                m_vY = m_paramX2 << 8;
                if( m_vY > 0 && m_Att_action > 1 )
                {
                    m_vY /= m_Att_action;
                }
                m_aY = 0;
            } break;
        }
    }
    
    // 開始處理下一個鐵釘
    void ActiveNextNail()
    {
        if( m_paramTime > 0 )
        {
            cActor act = cGame.GetActorByUID(m_paramTime);
            // Only actors still flagged 0x20 are started, so a nail already running is not
            // restarted and a chain stops there.
            if( act != null && ( act._flags &  0x20 ) != 0 )
            {
                act.ActiveNail();
            }
        }
    }
    
    // 添加特效
    void AddBossEffect( int anim )
    {
        AddBossEffect( 9, anim );
    }
    void AddBossEffect( int spr_id, int anim )
    {
        AddBossEffect( spr_id, anim, m_flipX );
    }
    void AddBossEffect( int spr_id, int anim, boolean flipX )
    {
        // Default X is the mean of the left and right edges of the hero's attack rect and this
        // actor's rect, i.e. midway between the two.
        AddBossEffect( spr_id, anim, flipX,( cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + _rect[0] + _rect[2] ) >> 2,
                       ( m_pY ) );
    }
    void AddBossEffect( int spr_id, int anim, boolean flipX, int effectX, int effectY )
    {
        // The effect is placed on the first of this actor and the hero that has no son; if either
        // already shows the same sprite and anim nothing is added, so one effect is never doubled.
        cActor[] find_array =
        {
            this,
            cGame.s_mc,
        };
        cActor empty_actor = null;
        for( int i = 0; i < find_array.length; i++ )
        {
            cActor act = find_array[i];
            if( act._son != null )
            {
                if( cGame.s_sprites[spr_id] == act._son._sprite &&
                    anim == act._son._nCrtAnim )
                {
                    return;
                }
            }
            else
            if (empty_actor == null) {
                empty_actor = act;
            }
        }
        if (empty_actor != null) {
            empty_actor.AddEffect(spr_id, anim, flipX, effectX, effectY, m_z_order - 1);
        }
    }
    
    void AddEffect( int spr_id, int anim, boolean flipX, int effectX, int effectY, int z_order )
    {
        // An existing son is reused and only repositioned; its sprite and anim are set only when
        // it is first created.
        if( _son == null )
        {
            CreateSonActor( 8, spr_id, anim, z_order );
        }
        _son.m_flipX = flipX;
        _son.m_pX = effectX;
        _son.m_pY = effectY;
    }
    
    void AddEffect( int anim, boolean flipX, int effectX, int effectY )
    {
        AddEffect( 9, anim, flipX, effectX, effectY, m_z_order - 1 );
    }
    
    public void AddHintKey(int type, int x, int y) {
        // Only one hint is created while a son exists; later calls with new coordinates are
        // ignored.
        if( _son == null )
        {
            CreateSonActor( 14, 17, type, 302 );
            _son.m_pX = x;
            _son.m_pY = y;
            _son.m_flipX = false;
        }
    }

    // 騎乘時同步主角的位置
    void AdjustDragonRidingPosistion()
    {
        cGame.s_mc.m_aX = m_aX;
        cGame.s_mc.m_aY = m_aY;
        cGame.s_mc.m_vX = m_vX;
        cGame.s_mc.m_vY = m_vY;
        cGame.s_mc.m_pX = m_pX;
        // The hero stands on the mount's top edge rather than its Y position.
        cGame.s_mc.m_pY = _rect[1];
        cGame.s_mc.m_flipX = m_flipX;
    }
    void AdjustRidingPosistion()
    {
        _link.m_aX = m_aX;
        _link.m_aY = m_aY;
        _link.m_vX = m_vX;
        _link.m_vY = m_vY;
        _link.m_pX = m_pX;
        _link.m_pY = m_pY;
        _link.m_flipX = m_flipX;
    }

    // 對齊基礎圖塊的上方位置
    void AlignBaseTilesetY( int tileY )
    {
        // Snaps to the nearest 24-pixel tile boundary, rounding half up: tileY 30 gives 42-18=24,
        // tileY 35 gives 47-23=24, tileY 36 gives 48.
        int new_pos = tileY+12;
        new_pos -= new_pos%24;
        m_pY = m_Default_pY = new_pos;
        // _posY keeps the same position in 8-bit fixed point.
        _posY = (m_pY)<<8;
    }

    void ApplyAnimOff( boolean bApply )
    {
        if( _sprite != null )
        {
            int ox = _sprite.GetAFramesOX(_nCrtAnim,_nCrtAFrame);
            int oy = _sprite.GetAFramesOY(_nCrtAnim,_nCrtAFrame);
            if( ( _flags & 1 ) != 0 )
            {
                ox = -ox;
            }
            if( ( _flags & 2 ) != 0 )
            {
                oy = -oy;
            }
            if( bApply )
            {
                m_pX += ox;
                m_pY += oy;
            }
            else
            {
                m_pX -= ox;
                m_pY -= oy;
            }
        }
    }

    void ApplyChainPos( cActor link_act )
    {
        // Each chain link counts as 1536 in fixed point, i.e. 6 pixels; theta also carries 8
        // fractional bits, so only its integer part is passed to Sin and Cos.
        int chn_len = 1536 * m_chn_l1;
        int len_x = (chn_len*(cGame.Sin(m_theta>>8)))>>8;
        int len_y = (chn_len*(cGame.Cos(m_theta>>8)))>>8;
        link_act._posX = _posX + len_x;
        // The linked actor hangs below the chain end by its own rect height, and its motion is
        // zeroed so the chain alone places it.
        link_act._posY = _posY + len_y + (((link_act._rect[3]-link_act._rect[1]))<<8);
        link_act.m_pX = (link_act._posX)>>8;
        link_act.m_pY = (link_act._posY)>>8;
        link_act.m_aY = 0;
        link_act.m_aX = 0;
        link_act.m_vY = 0;
        link_act.m_vX = 0;
    }

    void AttackAct( int anim_id, int x, int y )
    {
        SetAnim( 9 );
    }

    void BlockedJumpXMove()
    {
        BlockedJumpXMove( true );
    }
    void BlockedJumpXMove( boolean bJumpMode )
    {
        // 防止跳躍卡牆移動
        if( bJumpMode )
        {
            // Jump nudging only happens after 12 blocked frames, while rising slowly and not into
            // a wall.
            if( CheckWall() || s_jumpBlocked < 12 || m_vY > 0 ||
                    m_vY+m_aY < -3 )
            {
                return;
            }
        }
        else
        {
            if( m_vX != 0 )
            {
                return;
            }
        }
        int key_opt = 0;
        switch( s_jumpKey )
        {
        case 2:
            key_opt = -1;
            break;
        case 8:
            key_opt = 1;
            break;
        case 16388:
            key_opt = m_flipX?-1:1;
            break;
        }
        if( key_opt == 0 )
        {
            return;
        }
        // 非跳躍時, 需與主角足夠接近
        if( bJumpMode ||
                ( ( cGame.s_mc.m_flipX &&
                Math.abs(cGame.s_mc._rect[0]-_rect[2])<=166 )
                ||
                ( !cGame.s_mc.m_flipX &&
                Math.abs(cGame.s_mc._rect[2]-_rect[0])<=166 ) ) )
        {
            // The push is 10 pixels per frame in fixed point; the counter restarts so the next
            // nudge needs another 12 blocked frames.
            m_vX = key_opt*(10<<8);
            s_jumpBlocked = 0;
        }
    }
    
    boolean BossClaw_CheckBeAttacked()
    {
        boolean bRet = false;
        int oldBlood = GetBloodValue();
        
        // The claw hand (type 38, goods 0) can only be hit while the claw attack is not running,
        // unless its UID is -1; hits also need no active effect son and a changed anim, so one
        // swing hits once.
        if((m_actorType != 38 || m_GoodsType != 0 || !s_boss_claw_hand_Attacking_start || m_uniID == -1)
        && IsRectCrossing(cGame.s_mc._rectAtt, _rect) && _son == null
        && _nCrtPrevAnim != _nCrtAnim)
        {
            m_flagAttack = 1;

            if(m_GoodsType == 1)
            {
            	// Damage is a share of the blood before the hit: 25/900 of it, about 2.8 percent.
            	m_blood -= oldBlood * (25) / 900;
                
                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());

                // Once blood falls to a tenth of the pre-hit value or less, the hurt anim 20 is
                // started.
                if (m_blood <= oldBlood - oldBlood * 9 / 10) {
                    SetAnim(19 + 1);
                }
            }
            else if(m_GoodsType == 0)
            {
            	 // Type 0 loses 10/900 of its blood plus a flat 4 per hit.
            	 m_blood -= oldBlood * (10) / 900;

                m_blood -= 4;
                
                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
            }
            
            // SE
            cGame.play_sound_SFX(35);
            AddBossEffect( 14 );
            bRet = true;
        }
        return bRet;
    }
    
    boolean BossQTENotify(int anim_id, int x, int y, int[] role_anims)
    {
       return BossQTENotify( 17, anim_id, x, y, role_anims, false);
    }

    boolean BossQTENotify(int anim_id, int x, int y, int[] role_anims, boolean animFixedFront)
    {
       return BossQTENotify( 17, anim_id, x, y, role_anims, animFixedFront);
    }
    
    boolean BossQTENotify(int sprite_id, int anim_id, int x, int y, int[] role_anims, boolean animFixedFront)
    {
        boolean bRet = false;
        // The notify actor is made lazily and dropped when blood reaches zero; with animFixedFront
        // set it is never created, so the later flag write relies on one made earlier.
        if( m_blood > 0 )
        {
            if( m_actorNotify == null && !animFixedFront)
            {
                m_actorNotify = CreateActor( 8 );
                m_actorNotify.m_uniID = -1;
                m_actorNotify.m_visRange = 0;
                m_actorNotify.m_actorType = 8;
                m_actorNotify._sprite = cGame.GetSprite( sprite_id );
                m_actorNotify.SetAnim(anim_id);
                m_actorNotify.m_z_order = m_z_order+1;
                m_actorNotify.m_pX = x;
                m_actorNotify.m_pY = y;
                m_actorNotify.m_flipX = false;
                m_actorNotify.GetRect();
                cGame.AddActor(m_actorNotify);
            }
            
            if (!animFixedFront)
			{
                // While the boss plays one of role_anims the notify actor is shown at x,y with its
                // anim reset if the sprite changed; otherwise it is hidden with flags 192.
                for( int i = 0; i < role_anims.length; i++ ){
                    if( role_anims[i] == _nCrtAnim )
                    {
                        if( m_actorNotify._sprite != cGame.s_sprites[sprite_id] )
                        {
                            m_actorNotify._sprite = cGame.s_sprites[sprite_id];
                            m_actorNotify._nCrtAnim = -1;
                        }
                        if( m_actorNotify._nCrtAnim != anim_id )
                        {
                            m_actorNotify.SetAnim(anim_id);
                        }
                        m_actorNotify.m_pX = x;
                        m_actorNotify.m_pY = y;
                        m_actorNotify._flags = 16;
                        // Returns true only when a role anim matched; every other path returns
                        // false.
                        return true;
                    }
                }
			}
            
            m_actorNotify._flags = 192;
        }
        else
        if( m_blood <= 0 )
        {
            if( m_actorNotify != null )
            {
                cGame.RemoveActor(m_actorNotify);
                m_actorNotify = null;
            }
        }
        return bRet;
    }
    
    void BoxCheckEnemiesCollision( cActor act )
    {
        for( int i = 0; i < cGame.s_paint_actors_num;i++ )
        {
            cActor pact = cGame.s_paintActors[i];
            if( pact != null )
            {
                switch( pact.m_actorType )
                {
                case 11:
                case 23:
                case 25:
                case 26:
                case 27:
                case 28:
                    if( !pact._IsRectVisNull() &&
                        IsRectCrossing( pact._rectVis, act._rectVis ) )
                    {
                        CheckBlockActor( pact, act );
                    }
                    break;
                }
            }
        }
    }
    
    void CalcScanLine(int pX, int pY)
    {
        int nCount = 0;
        int i;
        // Only the first 32 slots are cleared and filled; more than 32 matching on-screen actors
        // would run past that range.
        for (i = 0; i < 128 / 4; ++i) {
            s_scanActorList[i] = null;
        }
        for (i = 0; i < cGame.s_paint_actors_num; ++i)
        {
            cActor actor = cGame.s_paintActors[i];
            if (actor != null && cGame.s_mc.m_state <= 2)
            {
                if ((s_assWeapon == 1 && (
                         actor.m_actorType == 11
                       || actor.m_actorType == 25
                       || actor.m_actorType == 26
                       || actor.m_actorType == 27
                       || actor.m_actorType == 28
                       || actor.m_actorType == 33
                       || (
                              actor.m_actorType == 3
                           && actor._nCrtAnim == 18
                          )
                   ))
                   || (s_assWeapon == 8
                       && actor.m_actorType == 3
                       && actor._nCrtAnim == 8
                       && (
                           (actor.m_paramX1 < 0 && cGame.s_mc.m_flipX)
                           || (actor.m_paramX1 > 0 && !cGame.s_mc.m_flipX)
                          )
                      )
                  )
                {
                    if (actor.OnScreenTest()) {
                        s_scanActorList[nCount] = actor;
                        ++nCount;
                    }
                }
            }
        }

        s_scanX1 = pX;
        s_scanY1 = pY;
        s_scanX2 = s_scanX1;
        s_scanY2 = s_scanY1;

        // The step is twice the trig value per iteration in fixed point; the aim angle is measured
        // from vertical, so 90 gives a flat horizontal ray and the Y step is negated because
        // screen Y grows downward.
        int scanStepX = cGame.Cos(90 - s_assAimAngle) * 2 * (m_flipX ? -1 : 1);
        int scanStepY = cGame.Sin(90 - s_assAimAngle) * -2;

        // Block indices use 24-pixel tiles; scan coordinates are fixed point with 8 fractional
        // bits, hence the >>8 before dividing.
        int nLastBlockX = ((s_scanX1) >> 8) / 24;
        int nLastBlockY = ((s_scanY1) >> 8) / 24;
        
        // The ray walks until it leaves the 800x480 camera window, hits a tile whose value is 12
        // or more, or lands inside a candidate actor, which then becomes s_Target.
        while (true) {
            int nCurrBlockX = ((s_scanX2) >> 8) / 24;
            int nCurrBlockY = ((s_scanY2) >> 8) / 24;
            if (s_scanX2 < (cGame.s_cameraX << 8) || s_scanX2 > ((cGame.s_cameraX + 800) << 8)) {
                break;
            }
            if (s_scanY2 < (cGame.s_cameraY << 8) || s_scanY2 > ((cGame.s_cameraY + 480) << 8)) {
                break;
            }
            // On the first step the start tile is always tested; after that a tile is only tested
            // when the ray crosses into a new one, so each tile is looked up once.
            if (s_scanX1 == s_scanX2 && s_scanY1 == s_scanY2) {
                if (cGame.GetTilesetP(nCurrBlockX, nCurrBlockY) >= 12) {
                    break;
                }
            } else {
                if (nLastBlockX != nCurrBlockX || nLastBlockY != nCurrBlockY) {
                    nLastBlockX = nCurrBlockX;
                    nLastBlockY = nCurrBlockY;
                    if (cGame.GetTilesetP(nCurrBlockX, nCurrBlockY) >= 12) {
                        break;
                    }
                }
            }

            // The list is packed from index 0, so the first null ends the search.
            for (int j = 0; j < 128/4 && s_scanActorList[j] != null; ++j) {
                cActor actor = s_scanActorList[j];
                actor.GetRect();
                if (IsPointInRect(s_scanX2 >> 8, s_scanY2 >> 8, actor._rect)) {
                    s_Target = actor;
                    s_scanActor = actor;
                    return;
                }
            }

            s_scanX2 += scanStepX;
            s_scanY2 += scanStepY;
        }
    }
    
    // 在不移動的距離內可進行攻擊
    boolean CanHoldAttackInDisatance()
    {
        return ( Math.abs(m_pX-cGame.s_mc.m_pX) <= 60 )&&( Math.abs(m_pY-cGame.s_mc.m_pY) <= 10 );
    }
    
    boolean CanSkillExplosion(){
        if (m_vX + m_aX == 0 && m_vY + m_aY == 0 && !IsSwingSword())
        {
	        // Anims 197 to 214 block the skill explosion even while standing still.
	        switch(_nCrtAnim)
	        {
	        case 197:
	        case 198:
	        case 199:
	        case 200:
	        case 201:
	        case 202:
	        case 203:
	        case 204:
	        case 205:
	        case 206:
	        case 207:
	        case 208:
	        case 209:
	        case 210:
	        case 211:
	        case 212:
	        case 213:
	        case 214:
	            break;
	        default:
	            return true;
	        }
        }
        return false;
    }
    
    // 捕捉鎖鏈
    int CatchChain( cActor other )
    {
        int nDmg = -1;
        // Only targets at or below the chain origin can be caught; the reach is m_chn_len links
        // wide and 64 pixels further down.
        if( other._posY >= _posY )
        {
            int nMaxLen = 1536 *m_chn_len;
            if( (other._posX <= _posX + nMaxLen &&
                other._posX >= _posX - nMaxLen &&
                other._posY <= _posY + nMaxLen+16384) )
            {
                int [] ChkRect = other.GetRect();
                // The target's test rect is cut to a 24-pixel strip on the side the chain faces.
                if( m_flipX )
                {
                    ChkRect[0] = (other._posX>>8)-24;
                    ChkRect[2] = ((other._posX)>>8);
                }
                else
                {
                    ChkRect[0] = (other._posX>>8);
                    ChkRect[2] = ((other._posX>>8)+24);
                }
                int chn_len = 1536 * m_chn_l1;
                int len_x = (chn_len*(cGame.Sin(m_theta>>8)))>>8;
                int len_y = (chn_len*(cGame.Cos(m_theta>>8)))>>8;
                // 取鎖鏈實際座標
                if( len_x > 0 )
                {
                    _rect[0] = ((_posX)>>8)-4;
                    _rect[2] = ((_posX+len_x)>>8)+4;
                }
                else
                {
                    _rect[0] = ((_posX+len_x)>>8)-4;
                    _rect[2] = ((_posX)>>8)+4;
                }
                _rect[1] = ((_posY)>>8);
                _rect[3] = ((_posY+len_y+ (nMaxLen-chn_len))>>8);
                if( IsRectCrossing( ChkRect, _rect ) )
                {
                    int attTh = ((other._posY-_posY-6144))/1536;
                    if( attTh < 0 )
                    {
                        attTh = 0;
                    }
                    // Damage is chain length minus 2 rounded down to even, e.g. 7 gives 4; -1
                    // means no hit.
                    nDmg = m_chn_len-2;
                    nDmg &= 0xFFFE;
                }
            }
        }
        return nDmg;
    }

    // 檢測是否可進行攻擊
    boolean Check522AttackInDisatance()
    {
        // Requires facing the hero, being on the side it faces, within 120 pixels across and 10 up
        // or down.
        return ((m_flipX != cGame.s_mc.m_flipX) &&
               (!m_flipX&&_rect[2]<=cGame.s_mc._rect[2]||
                 m_flipX&&_rect[0]>=cGame.s_mc._rect[0]))
                && ( Math.abs(m_pX-cGame.s_mc.m_pX) <= 120 )&&
                   ( Math.abs(m_pY-cGame.s_mc.m_pY) <= 10 );
    }
    
    // 目前的矩形範圍內, 是否與指定物件的攻擊範圍重疊
    boolean CheckActorCrossed( int actor_type, int anim_id ){
        for( int i = 0; i < cGame.s_paint_actors_num; i++ ){
            if( cGame.s_paintActors[i] != null && cGame.s_paintActors[i].m_actorType == actor_type && cGame.s_paintActors[i]._nCrtAnim == anim_id &&
                !cGame.s_paintActors[i]._IsRectAttNull() && !_IsRectNull() &&
                IsRectCrossing( _rect, cGame.s_paintActors[i]._rectAtt ) ){
                return true;
            }
        }
        return false;
    }
    
    // 檢測所有類型的攻擊
    void CheckAllCombos()
    {
        // The queued anim is cleared when the hero cannot attack so a stale combo step is not
        // played later.
        if( !cGame.IsMcCanDoAttack() )
        {
            // 無法攻擊時, 清除下個動作
            _nCrtNextAnim = -1;
            return;
        }
        if( _nCrtNextAnim == -1 )
        {
            // The 522 combo is only tried when the others fail, no item is stood on, and the actor
            // is still.
            if (CheckCombo( HUNTER_COMBO_1)
                || ((cGame.s_rs_weaponUnlocked&0x10) != 0) && CheckCombo( HUNTER_COMBO_2 )
                || s_assStandOnItem != null)
            {
                return;
            }
            if( m_vX+m_aX == 0 && m_vY+m_aY == 0  && CheckCombo( HUNTER_COMBO_522 ) )
            {
                // 下個動作已由CheckCombo設定
            }
        }
    }

    // 到了邊緣時停止或轉向
    boolean CheckAtFallingEdge()
    {
        if( m_vX+m_aX == 0 )
        {
            return false;
        }
        int vx = m_vX+m_aX;
        // Speeds below one pixel per frame are treated as one pixel so the look-ahead always
        // moves.
        if( vx != 0 && Math.abs( vx ) < (1<<8) )
        {
            vx = (vx > 0)?(1<<8):-(1<<8);
        }
        int pX = 0;
        if( m_flipX )
        {
            pX = _rect[0];
        }
        else
        {
            pX = _rect[2];
        }
        int pXEnd = pX + (vx>>8);
        int pX2 = cGame.CheckPhyValidPathHorz( (pX), pXEnd, _rect[3]-5 );
        if( pX2 == pXEnd )
        {
            // A tile below 12 found 40 pixels ahead at foot height counts as an edge; the actor
            // stops if the hero is within 80 pixels, otherwise it turns back.
            if( cGame.GetTilesetP( ( pXEnd+(m_flipX?-1:1)*40 )/24,(_rect[3]-5)/24 ) <
                    12 )
            {
                if( Math.abs(cGame.s_mc.m_pX-m_pX) < 80 )
                {
                    // 人物接近時, 要原地踏步
                    m_aX = m_vX = 0;
                }
                else
                {
                    // 向反方向走
                    m_vX = -vx;
                    m_aX = 0;
                }
                return true;
            }
        }
        return false;
    }

    // 主角的碰撞阻擋
    void CheckBlockMC()
    {
        int[] check_mc = new int[]
        {
            80,
            81,
            166,
        };
        CheckBlockActor( cGame.s_mc, this, check_mc );
    }

    boolean CheckCombo( int[] keyTable )
    {   // 檢查所有指定按鍵(相同動作分兩段時)
        // Each combo table holds (length+1)/2 anim ids followed by the key masks; a 5-entry table
        // gives nLen 3: ids at 0..2, keys at 3..4, so anim i chains to anim i+1 when key i+nLen is
        // held.
        int nLen = (keyTable.length+1)/2;
        // Only nLen-1 steps are tested because the last anim id has no successor; for a 5-entry
        // table i runs 0 and 1.
        for( int i = 0; i < nLen-1;i++ )
        {
            if( IsAnimEnded() &&
                    _nCrtAnim == keyTable[i] &&
                    cGame.IsKeyPressed( keyTable[i+nLen] ) )
            {
                // The key bit is cleared once consumed so the same press cannot trigger a second
                // step on the next frame.
                cGame.s_keyPressed &= ~keyTable[i+nLen];
                // 成功設定下個動作
                _nCrtNextAnim = keyTable[i+1];
                return true;
            }
        }
        return false;
    }

    /**
     * Probes the tiles on both sides of the bounding box and fills the shared s_faceWall* and
     * s_assPhy* statics; they hold only the result for the last actor checked, so read them before
     * checking another actor.
     */
    public void CheckEnvironment(boolean groundCheck) {
        s_checkX = true;
        // CheckTopBottom also refreshes _rect and sets s_checkX/s_checkY, so it must run before
        // the rectangle is read below.
        int checkYOffsetY = CheckTopBottom();
        int checkYOffestX1 = this._rect[0] - 1;
        int checkYOffestX2 = this._rect[2] + 1;
        int checkWallTop = this._rect[1];
        // The lowest 12 pixels are left out so that floor and slope tiles under the feet are not
        // taken for walls.
        int checkWallBottom = this._rect[3] - 12;

        // Anims 14 and 9 leave out another 12 pixels at the bottom.
        if (this._nCrtAnim == 14 || this._nCrtAnim == 9) {
            checkWallBottom -= 12;
        }

        s_faceWallRight = false;
        s_faceWallLeft = false;
        s_faceWallTop = false;
        s_assPhyLeft = 0;
        s_assPhyLeft_OFFSET_ONE = 0;
        s_assPhyRight = 0;
        s_assPhyRight_OFFSET_ONE = 0;

        if (groundCheck) {
            // Snap vertically onto the ground or below a ceiling, then re-read the rectangle
            if (s_checkY) {
                if (s_assPhyBottom >= 10) {
                    this.m_pY -= checkYOffsetY;
                } else if (s_assPhyTop >= 12 && s_assPhyTop != 23) {
                    s_faceWallTop = true;
                    // Push the actor down just past the tile row that holds its top edge, e.g. top
                    // at 50 gives 24 - 2 + 1 = 23, moving it to 73.
                    this.m_pY += 24 - checkWallTop % 24 + 1;
                }
            }

            // The position may have moved, so every probe coordinate is worked out again from a
            // fresh rectangle.
            this.GetRect();
            checkYOffestX1 = this._rect[0] - 1;
            checkYOffestX2 = this._rect[2] + 1;
            checkWallTop = this._rect[1];
            checkWallBottom = this._rect[3] - 12;
        }

        int tileTopLY;
        int tileBottomLY;
        // Row just above the box; when that row is also a wall on a side, the wall height counts
        // it.
        int x = checkWallTop / 24 - 1;
        int y0 = cGame.GetTilesetP(checkYOffestX1 / 24, x);
        int y1 = cGame.GetTilesetP(checkYOffestX2 / 24, x);
        int y;
        for (y = checkWallTop / 24; y <= checkWallBottom / 24; ++y) {
            // The OFFSET_ONE values record the tallest tile one and two tiles further out on each
            // side, for look-ahead; they never set a facing-wall flag.
            tileTopLY = cGame.GetTilesetP((checkYOffestX1 - 12 - 24) / 24, y);
            if (tileTopLY > s_assPhyLeft_OFFSET_ONE) {
                s_assPhyLeft_OFFSET_ONE = tileTopLY;
            }

            tileBottomLY = cGame.GetTilesetP((checkYOffestX1 - 12 - 48) / 24, y);
            if (tileBottomLY > s_assPhyLeft_OFFSET_ONE) {
                s_assPhyLeft_OFFSET_ONE = tileBottomLY;
            }

            tileTopLY = cGame.GetTilesetP(checkYOffestX1 / 24, y);
            if (tileTopLY > s_assPhyLeft) {
                s_assPhyLeft = tileTopLY;
                // Tile ids 18 and above on the side count as walls.
                if (s_assPhyLeft >= 18) {
                    if (y0 >= 18) {
                        s_faceWallLH = checkWallBottom / 24 - (checkWallTop / 24 - 1) + 1;
                    } else {
                        s_faceWallLH = checkWallBottom / 24 - y + 1;
                    }

                    s_faceWallLeft = true;
                }
            }

            tileBottomLY = cGame.GetTilesetP((checkYOffestX2 + 12 + 24) / 24, y);
            if (tileBottomLY > s_assPhyRight_OFFSET_ONE) {
                s_assPhyRight_OFFSET_ONE = tileBottomLY;
            }

            tileTopLY = cGame.GetTilesetP((checkYOffestX2 + 12 + 48) / 24, y);
            if (tileTopLY > s_assPhyRight_OFFSET_ONE) {
                s_assPhyRight_OFFSET_ONE = tileTopLY;
            }

            tileBottomLY = cGame.GetTilesetP(checkYOffestX2 / 24, y);
            if (tileBottomLY > s_assPhyRight) {
                s_assPhyRight = tileBottomLY;
                if (s_assPhyRight >= 18) {
                    if (y1 >= 18) {
                        s_faceWallRH = checkWallBottom / 24 - (checkWallTop / 24 - 1) + 1;
                    } else {
                        s_faceWallRH = checkWallBottom / 24 - y + 1;
                    }

                    s_faceWallRight = true;
                }
            }

            // Stop at the first wall row, so the wall height is measured from the highest blocking
            // row down to the bottom of the box.
            if (s_faceWallLeft || s_faceWallRight) {
                break;
            }
        }

        if (groundCheck && s_checkX) {
            // Walls on both sides, or on none, cause no horizontal push and clear both flags.
            if (s_faceWallLeft == s_faceWallRight) {
                s_faceWallRight = false;
                s_faceWallLeft = false;
            } else if (this.m_vX <= 0) {
                if (s_faceWallLeft) {
                    // Moves x so the left edge sits at the start of the next tile column, clear of
                    // the wall.
                    this.m_pX += 24 - (checkYOffestX1 + 24) % 24 - 1;
                    CheckTopBottom();
                } else {
                    // Moves back by the right edge's offset inside its tile, so the right edge
                    // lands on the tile boundary.
                    this.m_pX -= checkYOffestX2 % 24;
                    CheckTopBottom();
                }
            } else if (s_faceWallRight) {
                this.m_pX -= checkYOffestX2 % 24;
                CheckTopBottom();
            } else {
                this.m_pX += 24 - (checkYOffestX1 + 24) % 24 - 1;
                CheckTopBottom();
            }
        }

        this.GetRect();
        // The centre is cached for other code, always from the final position.
        s_assCenterX = this._rect[0] + this._rect[2] >> 1;
        s_assCenterY = this._rect[1] + this._rect[3] >> 1;
    }

    boolean CheckHoldFarEdge() {
        boolean edge = false;
        int y = (this._rect[1] - 12) / 24;
        int x;
        if (this.m_flipX) {
            x = (this._rect[0] - 6) / 24;
        } else {
            x = (this._rect[2] + 6) / 24;
        }

        // A ledge counts as grabbable only when tile 19 is below the probe cell and the cell and
        // the one above are empty (0 or less); on success the actor snaps to the ledge row and
        // enters anim 73.
        if (cGame.GetTilesetP(x, y + 1) == 19 && cGame.GetTilesetP(x, y) <= 0 && cGame.GetTilesetP(x, y) <= 0 && cGame.GetTilesetP(x, y - 1) <= 0) {
            edge = true;
            this.m_pY = y * 24 + 24;
            cGame.ClearKey();
            this.SetAnim(73);
        }

        return edge;
    }

    boolean CheckHoldWallEdge() {
        return false;
    }

    boolean CheckItemExplode() {
        return this.CheckItemExplode(true);
    }

    boolean CheckItemExplode(boolean blockReaction) {
        boolean bomb = false;

        for (int i = 0; i < cGame.s_paint_actors_num; ++i) {
            cActor actor = cGame.s_paintActors[i];
            if (actor != null && !actor._IsRectNull() && !this._IsRectAttNull() && IsRectCrossing(actor._rect, this._rectAtt)) {
                if (actor.m_actorType == 4) {
                    bomb = true;
                    if (actor._nCrtAnim == 56) {
                        actor.SetAnim(57);
                    } else {
                        bomb = false;
                    }
                }

                if (actor.m_actorType == 19) {
                }

                if (actor.m_actorType == 3) {
                    if (actor._nCrtAnim == 30) {
                        actor.GetRect();
                        actor.UpdateTilesetP(actor._rect, true);
                        actor.SetAnim(31);
                        bomb = true;
                    }

                    if (actor._nCrtAnim == 18) {
                        ++cGame.s_foundJar;
                        actor.SetAnim(19);
                        bomb = true;
                    }
                }

                // Every enemy type hit here, other than in the listed anims, has its blood set to
                // 0 and is reported to the battle info, even when it only changes anim.
                if (blockReaction && (actor.m_actorType == 11 || actor.m_actorType == 25 || actor.m_actorType == 26 || actor.m_actorType == 27 || actor.m_actorType == 28) && actor._nCrtAnim != 0 && actor._nCrtAnim != 43 && actor._nCrtAnim != 54 && actor._nCrtAnim != 55 && actor._nCrtAnim != 30 && actor._nCrtAnim != 57) {
                    if (actor.m_paramTime2 == 1) {
                        actor.SetAnim(30);
                        actor.m_paramTime = 20;
                    } else if (actor._nCrtAnim != 32 && actor._nCrtAnim != 33 && actor._nCrtAnim != 34 && actor._nCrtAnim != 36 && actor._nCrtAnim != 25) {
                        actor.SetAnim(57);
                    } else {
                        actor.SetAnim(36);
                        actor.addLink(null);
                    }

                    bomb = true;
                    actor.m_blood = 0;
                    SetBattleInfo(actor.m_actorType, actor.m_uniID, actor.m_blood, actor.GetBloodValue());
                }

                // This branch hurts the target only when the attacker is type 23 in anim 16; it
                // applies to any overlapping actor, whatever its type.
                if (this._nCrtAnim == 16 && blockReaction && this.m_actorType == 23 && actor._nCrtAnim != 80) {
                    actor.m_blood -= cGame.GetMcDamage();
                    SetBattleInfo(actor.m_actorType, actor.m_uniID, actor.m_blood, actor.GetBloodValue());
                    if (actor.m_blood > 0) {
                        if (actor.m_actorType == 23) {
                            actor.SetAnim(74);
                        }
                    } else if (actor.m_actorType == 23) {
                        actor.SetAnim(79);
                    }

                    bomb = true;
                }
            }
        }

        return bomb;
    }

    void CheckLand(boolean hurt) {
        // Put the feet on the last pixel of the tile row above the ground, e.g. rect bottom 250
        // gives 251/24*24 - 1 = 239.
        this.m_pY = (this._rect[3] + 1) / 24 * 24;
        --this.m_pY;
        if (hurt) {
            // If the tile under the feet gives no floor but the one below does, land one row
            // lower.
            if (s_assPhyBottom != 3 && s_assPhyBottomDown == 3) {
                this.m_pY += 24;
            }
        } else if (s_assPhyBottom < 12 && s_assPhyBottomDown >= 12) {
            this.m_pY += 24;
        }

        this.m_vY = 1;
        boolean nextLevel = false;
        if (hurt) {
            this.m_aY = this.m_aX = this.m_vY = this.m_vX = 0;
            this.m_Timer = 18;
            this.SetAnim(151);
        } else {
            this.SetAnim(7);
            this.m_vX = 0;
            nextLevel = true;
        }

        // A normal landing after a fall of 8 or more tiles (192 px) sends message 21, except in
        // god mode.
        if (!hurt && nextLevel && (this.m_pY - s_assFallStartY) / 24 >= 8 && !s_playerIsGod) {
            this.SendMessage(21, 0, 0, this);
        }

    }

    boolean CheckObjectInArea(cActor go, int offestX1, int y1, int offestX2, int y2) {
        int goCenterX = go._rect[0] + go._rect[2] >> 1;
        int goCenterY = go._rect[1] + go._rect[3] >> 1;
        int thisCenterX = this._rect[0] + this._rect[2] >> 1;
        int thisCenterY = this._rect[1] + this._rect[3] >> 1;
        int x1;
        int x2;
        if (!this.m_flipX) {
            x1 = offestX1;
            x2 = offestX2;
        } else {
            // When the actor is flipped, the area is mirrored about the centre, swapping the ends
            // so x1 stays at or left of x2.
            x1 = -offestX2;
            x2 = -offestX1;
        }

        s_tmpRect[0] = thisCenterX + x1;
        s_tmpRect[1] = thisCenterY + y1;
        s_tmpRect[2] = thisCenterX + x2;
        s_tmpRect[3] = thisCenterY + y2;
        return IsPointInRect(goCenterX, goCenterY, s_tmpRect);
    }

    boolean CheckObjectInAware(cActor go) {
        int offestY = 0;
        int height = 0;
        int width = 0;
        switch(this.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                width = 40;
                offestY = 20;
                height = 20;
        }

        return this.CheckObjectInArea(go, 0, offestY, width, height);
    }

    boolean CheckObjectInSight(cActor go) {
        int offestX = 0;
        int offestY = 0;
        int width = 0;
        int height = 0;
        switch(this.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                if (Math.abs(this.m_pY - go.m_pY) / 24 > 1) {
                    return false;
                }

                offestX = 0;
                height = 180;
                width = 144;
                offestY = -50;
                break;
            case 23:
                offestX = -180;
                height = 180;
                width = 50;
                offestY = 0;
        }

        // Arguments are passed as (x1, y1, x2, y2): here height fills the x2 slot and width the y2
        // slot.
        return this.CheckObjectInArea(go, offestX, offestY, height, width);
    }

    // Walks the tile line between both centres and reports whether a solid tile blocks it
    boolean CheckPhysicalToObject(cActor go) {
        int srcX = this._rect[0] + this._rect[2] >> 1;
        int srcY = this._rect[1] + this._rect[3] >> 1;
        int destX = go._rect[0] + go._rect[2] >> 1;
        int destY = go._rect[1] + go._rect[3] >> 1;
        int mapX1 = srcX / 24;
        int mapX2 = destX / 24;
        int mapY1 = srcY / 24;
        int mapY2 = destY / 24;
        int distanceX = mapX2 - mapX1;
        int distanceY = mapY2 - mapY1;
        int stepX;
        int stepY;
        if (distanceX < 0) {
            distanceX = -distanceX;
            stepX = -1;
        } else {
            stepX = 1;
        }

        if (distanceY < 0) {
            distanceY = -distanceY;
            stepY = -1;
        } else {
            stepY = 1;
        }

        int offset;
        if (distanceX > distanceY) {
            // This is an integer Bresenham walk over tile cells. The goal cell itself is never
            // tested, and the walk stops once the main axis reaches its goal.
            offset = distanceX >> 1;

            while (mapX1 != mapX2) {
                if (cGame.GetTilesetP(mapX1, mapY1) >= 12) {
                    return true;
                }

                mapX1 += stepX;
                offset += distanceY;
                if (offset > distanceX) {
                    mapY1 += stepY;
                    offset -= distanceX;
                }
            }
        } else {
            offset = distanceY >> 1;

            while (mapY1 != mapY2) {
                if (cGame.GetTilesetP(mapX1, mapY1) >= 12) {
                    return true;
                }

                mapY1 += stepY;
                offset += distanceX;
                if (offset > distanceY) {
                    mapX1 += stepX;
                    offset -= distanceY;
                }
            }
        }

        return false;
    }

    boolean CheckPlayerInDistance(int aware) {
        int deltaX = cGame.s_mc.m_pX - this.m_pX;
        int deltaY = cGame.s_mc.m_pY - this.m_pY;
        if (deltaX < 0) {
            deltaX = -deltaX;
        }

        if (deltaY < 0) {
            deltaY = -deltaY;
        }

        // The vertical limit is always 15 pixels, whatever aware is.
        return deltaX <= aware && deltaY <= 15;
    }

    boolean CheckPlayerInsight() {
        return this.CheckObjectInSight(cGame.s_mc) && !this.CheckPhysicalToObject(cGame.s_mc);
    }

    int CheckPlayerPos() {
        int retValue = 0;
        int deltaX = cGame.s_mc.m_pX - this.m_pX;
        int deltaY = cGame.s_mc.m_pY - this.m_pY;
        if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
            retValue = 6;
        } else {
            byte detectXLeft;
            byte detectXRight;
            if (deltaY <= -30 && deltaY >= -60) {
                if (this.m_flipX) {
                    detectXLeft = -20;
                } else {
                    detectXLeft = 0;
                }

                if (this.m_flipX) {
                    detectXRight = 0;
                } else {
                    detectXRight = 20;
                }

                if (deltaX >= detectXLeft && deltaX <= detectXRight) {
                    return 7;
                }
            }

            // No detection if the player is in anim 5, is behind the actor, is outside -50..144
            // pixels vertically, or, while m_subState is not 0, is hidden by tiles.
            if (cGame.s_mc._nCrtAnim == 5 || this.m_subState != 0 && this.CheckPhysicalToObject(cGame.s_mc) || deltaY < -50 || deltaY > 144 || !(this.m_flipX == deltaX <= 0)) {
                return retValue;
            }

            if (deltaX < 0) {
                deltaX = -deltaX;
            }

            if (deltaY < 0) {
                deltaY = -deltaY;
            }

            if (deltaY <= 15) {
                if (deltaX <= 90) {
                    return 5;
                }

                // Same row but too far for 5: return 4 only in state 3, otherwise fall through to
                // the range checks.
                if (this.m_state == 3) {
                    return 4;
                }
            }

            if (deltaX <= 140) {
                retValue = 2;
            } else if (deltaX <= 180) {
                retValue = 1;
            }
        }

        return retValue;
    }

    boolean CheckRotateLadder(boolean right) {
        boolean flag = false;
        int x = right ? -1 : 1;
        int y1;
        if (right) {
            y1 = this._rect[0] / 24;
        } else {
            y1 = this._rect[2] / 24;
        }

        int y2 = this._rect[3] / 24 - 1;
        int y3 = this._rect[1] / 24 + 1;

        // Checks three tile columns outward from the chosen edge at two heights; any tile id above
        // 12 blocks the turn.
        for (int i = 0; i < 3; ++i) {
            if (cGame.GetTilesetP(y1, y2) > 12 || cGame.GetTilesetP(y1, y3) > 12) {
                return flag;
            }

            y1 += x;
        }

        flag = true;
        return flag;
    }

    boolean CheckSlideWall() {
        boolean retValue = false;
        if (!s_onGround) {
            int mapX1 = this._rect[0] / 24;
            int mapX2 = this._rect[2] / 24;
            int mapY1 = this._rect[1] / 24;
            int mapY2 = this._rect[3] / 24;

            for (int i = mapY1; i <= mapY2; ++i) {
                // Sliding requires tile 20 on both sides, in every row the box covers, while
                // airborne.
                if (cGame.GetTilesetP(mapX1 - 1, i) != 20 || cGame.GetTilesetP(mapX2 + 1, i) != 20) {
                    return retValue;
                }
            }

            retValue = true;
        }

        return retValue;
    }

    boolean CheckStandOnActor() {
        boolean retucValue = true;
        // Only the upper half of this actor can be landed on, and only when the player stands on
        // nothing else.
        if (s_assStandOnItem == null && cGame.s_mc.m_pY < this._rect[1] + this._rect[3] >> 1 && IsRectCrossing(cGame.s_mc._rect, this._rect)) {
            if (IsMCJumpAction(cGame.s_mc._nCrtAnim) || cGame.s_mc._nCrtAnim == 44) {
                // Rising, or past either edge, means the player cannot land on top; a ledge grab
                // (73) turns into a fall and anim 74 flips the player away.
                if (cGame.s_mc.m_vY <= 0 || cGame.s_mc.m_pX <= this._rect[0] || cGame.s_mc.m_pX >= this._rect[2]) {
                    if (cGame.s_mc._nCrtAnim == 73) {
                        cGame.s_mc.SetAnimFallDown(2560);
                    } else if (cGame.s_mc._nCrtAnim == 74) {
                        cActor mc = cGame.s_mc;
                        mc.m_pX += cGame.s_mc.m_flipX ? -12 : 12;
                        cGame.s_mc.m_flipX = !cGame.s_mc.m_flipX;
                        cGame.s_mc.SetAnim(0);
                    }
                } else {
                    s_assStandOnItem = this;
                    cGame.s_mc.SetAnim(7);
                    cGame.s_mc.m_pY = this._rect[1] + 1;
                    cGame.s_mc.m_vX = 0;
                    cGame.s_mc.m_vY = 0;
                    cGame.s_mc.m_aY = 0;
                    // Action or forward direction keys turn the landing straight into anim 25;
                    // without them the player is placed flush beside this actor in the direction
                    // it was moving.
                    if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388) || cGame.s_mc.m_flipX && cGame.IsKeyHold(2) || cGame.IsKeyPressed(2) || !cGame.s_mc.m_flipX && cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)) {
                        cGame.s_mc.SetAnim(25);
                    } else if (cGame.s_mc.m_pX <= this.m_pX && cGame.s_mc.m_vX > 0) {
                        cGame.s_mc.m_pX = this.m_pX - (cGame.s_mc._rect[2] - cGame.s_mc._rect[0]) / 2 - (this._rect[2] - this._rect[0]) / 2;
                    } else if (cGame.s_mc.m_pX > this.m_pX && cGame.s_mc.m_vX < 0) {
                        cGame.s_mc.m_pX = this.m_pX + (cGame.s_mc._rect[2] - cGame.s_mc._rect[0]) / 2 + (this._rect[2] - this._rect[0]) / 2;
                    }
                }
            }
        } else if (s_assStandOnItem == this && (cGame.s_mc._nCrtAnim < 162 || cGame.s_mc._nCrtAnim > 164) && !IsRectCrossing(cGame.s_mc._rect, this._rect)) {
            s_assStandOnItem = null;
        } else {
            this.CheckBlockMC();
            retucValue = false;
        }

        // Returns false only when neither landing nor release applied and CheckBlockMC ran.
        return retucValue;
    }

    // Samples the tiles around the actor and returns how far it sinks into the ground (slopes included)
    int CheckTopBottom() {
        this.GetRect();
        int extendY = 0;
        int detectYTop = this._rect[1];
        int detectYBottom = this._rect[3] + 1;
        s_onGround = false;
        // Vertical snapping is only wanted while the actor moves vertically; CheckEnvironment
        // reads this flag after the call.
        s_checkY = this.m_vY != 0;
        int mapX = this.m_pX / 24;
        s_assPhyTop = cGame.GetTilesetP(mapX, detectYTop / 24);
        s_assPhyTopDown = cGame.GetTilesetP(mapX, detectYTop / 24 + 1);
        s_assPhyBottom = cGame.GetTilesetP(mapX, detectYBottom / 24);
        s_assPhyBottomUp = cGame.GetTilesetP(mapX, detectYBottom / 24 - 1);
        s_assPhyBottomDown = cGame.GetTilesetP(mapX, detectYBottom / 24 + 1);
        s_assPhyBottomLeft = cGame.GetTilesetP(mapX - 1, detectYBottom / 24);
        s_assPhyBottomRight = cGame.GetTilesetP(mapX + 1, detectYBottom / 24);
        s_assPhyTopLeft = cGame.GetTilesetP(mapX - 1, detectYTop / 24);
        s_assPhyTopRight = cGame.GetTilesetP(mapX + 1, detectYTop / 24);
        if (s_assPhyBottom >= 10) {
            // Tile ids 10 and above count as ground under the feet; extendY starts as how far the
            // box bottom has sunk into that tile, e.g. bottom+1 at y 250 gives 250 % 24 = 10
            // pixels.
            extendY = detectYBottom % 24;
            if (s_assPhyTop >= 12 && s_assPhyTopDown >= 12) {
                s_checkY = false;
            } else if (s_assPhyBottomUp >= 10) {
                extendY += 24;
                s_assPhyBottomDown = s_assPhyBottom;
                s_assPhyBottom = s_assPhyBottomUp;
                s_checkX = false;
            }

            // Tile 18 still yields a push-out depth but does not count as standing on ground.
            if (s_assPhyBottom != 18) {
                s_onGround = true;
            }

            int lastPos;
            if ((s_assPhyBottom < 14 || s_assPhyBottom > 17) && (s_assPhyBottom < 24 || s_assPhyBottom > 27)) {
                // Tiles 12 and 13 are full-tile ramps rising in opposite directions; the surface
                // height follows the x offset inside the tile, e.g. m_pX % 24 = 6 lowers the
                // push-out by 6 on tile 12 and by 18 on tile 13.
                if (s_assPhyBottom == 12) {
                    extendY -= this.m_pX % 24;
                    s_checkX = false;
                } else if (s_assPhyBottom == 13) {
                    extendY -= 24 - this.m_pX % 24;
                    s_checkX = false;
                }
            } else {
                // Tiles 14-17 and 24-27 are half-slope pairs: lastPos is half the x offset
                // (0..11), so each tile covers 12 pixels of rise and two adjacent tiles make one
                // 24-pixel slope.
                lastPos = this.m_pX % 24 >> 1;
                if (s_assPhyBottom != 14 && s_assPhyBottom != 24) {
                    if (s_assPhyBottom != 15 && s_assPhyBottom != 25) {
                        if (s_assPhyBottom == 16 || s_assPhyBottom == 26) {
                            extendY -= 12 - lastPos + 12;
                        } else if (s_assPhyBottom == 17 || s_assPhyBottom == 27) {
                            extendY -= 12 - lastPos;
                        }
                    } else {
                        extendY -= 12 + lastPos;
                        if (this.m_actorType == 11 || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) {
                            --extendY;
                        }
                    }
                } else {
                    extendY -= lastPos;
                }

                // Tiles 24-27, and tiles 14-17 while the player shows anim 35, sit 5 pixels lower
                // than the plain slope.
                if (s_assPhyBottom >= 24 && s_assPhyBottom <= 27 || s_assPhyBottom >= 14 && s_assPhyBottom <= 17 && cGame.s_mc._nCrtAnim == 35) {
                    extendY -= 5;
                }

                // On a slope, vertical snapping is always applied and the horizontal wall snap is
                // skipped.
                s_checkX = false;
                s_checkY = true;
            }
        }

        return extendY;
    }

    int CheckValidHoldAttackAnim() {
        return 23 == this.m_actorType ? 115 : (this.IsEnemyShield() ? 118 : 112);
    }

    boolean CheckWall() {
        return this.m_vX < 0 ? s_faceWallLeft : (this.m_vX > 0 ? s_faceWallRight : (this.m_flipX ? s_faceWallLeft : s_faceWallRight));
    }

    boolean CheckWallUp() {
        return false;
    }

    void CreateBossClawHand() {
        s_tempActor = CreateActor(38);
        s_tempActor.m_uniID = -1;
        s_tempActor.m_actorType = 38;
        s_tempActor._sprite = cGame.GetSprite(26);
        s_tempActor.SetAnim(1);
        // The claw hand draws just above its owner and starts at the owner's position.
        s_tempActor.m_z_order = this.m_z_order + 1;
        s_tempActor.m_pX = this.m_pX;
        s_tempActor.m_pY = this.m_pY;
        s_tempActor.m_Timer = 0;
        s_tempActor.m_paramTime = 3;
        s_tempActor._flags = 0;
        s_tempActor._flags |= 16;
        s_tempActor.GetRect();
        cGame.AddActor(s_tempActor);
    }

   public void DestroySonActor() {
      if (this._son != null) {
         this._son.Free();
         this._son = null;
      }

   }

   public void CreateNewActor(int actor_type, int spr_id, int anim_id, int z_order) {
      this.CreateTempActor(actor_type, spr_id, anim_id, z_order);
      cGame.AddActor(s_tempActor);
   }

   /**
    * Drops any current son reference without freeing it; use DestroySonActor first if the old son
    * must be released.
    */
   public void CreateSonActor(int actor_type, int spr_id, int anim_id, int z_order) {
      if (this._son != null) {
         this._son = null;
      }

      // The son is not added to the game's actor list here, unlike CreateNewActor; the caller owns
      // it.
      this.CreateTempActor(actor_type, spr_id, anim_id, z_order);
      this._son = s_tempActor;
      // Clearing the shared temp slot keeps a later CreateTempActor from being mistaken for this
      // son.
      s_tempActor = null;
   }

   /**
    * Builds a new actor in the shared static s_tempActor slot, placed and facing like this actor.
    * Callers must take the result out of s_tempActor before the next Create call overwrites it.
    */
   public void CreateTempActor(int actor_type, int spr_id, int anim_id, int z_order) {
      s_tempActor = CreateActor(actor_type);
      // A unique id of -1 marks the actor as spawned at runtime.
      s_tempActor.m_uniID = -1;
      s_tempActor.m_visRange = 0;
      s_tempActor.m_actorType = actor_type;
      s_tempActor._sprite = cGame.GetSprite(spr_id);
      s_tempActor.SetAnim(anim_id);
      s_tempActor.m_z_order = z_order;
      s_tempActor.m_pX = this.m_pX;
      s_tempActor.m_pY = this.m_pY;
      s_tempActor.m_flipX = this.m_flipX;
      s_tempActor.GetRect();
   }

   /**
    * Like CreateSonActor, any previous wife is dropped without Free and the new one is not added
    * to the actor list.
    */
   void CreateWifeActor(int actor_type, int spr_id, int anim_id, int z_order) {
      if (this.m_wife != null) {
         this.m_wife = null;
      }

      this.CreateTempActor(actor_type, spr_id, anim_id, z_order);
      this.m_wife = s_tempActor;
      s_tempActor = null;
   }

   void DestroyWifeActor() {
      if (this.m_wife != null) {
         this.m_wife.Free();
         this.m_wife = null;
      }

   }

   /**
    * Dialog trigger and dialog page flow. m_paramTime2 is the string id, and a negative id
    * disables the trigger. m_GoodsType picks the mode: 0 and 2 advance on a timer or on leaving
    * the area, 1 and 3 advance on a key press and pause animation. Types 0 and 1 fire at most
    * once; types 2 and 3 fire up to m_paramY times, where m_paramY <= 0 means no limit.
    * m_Att_action counts how many times it has fired.
    */
   public void DlgUpdate() {
      int[] rcTouch = new int[4];
      if (this.m_paramTime2 < 0) {
         ;
      } else {
         // Flag 128 means the trigger is still armed and waiting for the player to overlap it. It
         // is cleared once the dialog opens, so the else branch runs the open dialog.
         if ((this._flags & 128) != 0) {
            // A jumping player does not start a dialog. Overlap must happen while on the ground or
            // walking.
            if (!IsRectCrossing(this._rect, cGame.s_mc._rect) || IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
               return;
            }

            switch(this.m_GoodsType) {
            case 0:
            case 1:
               if (this.m_Att_action > 0) {
                  return;
               }

               if (this.m_GoodsType == 0) {
                  s_dialogPauseLevel = false;
               } else {
                  s_dialogPauseLevel = true;
               }

               this.m_Timer = 0;
               break;
            case 2:
            case 3:
               // Stops once the count reaches m_paramY, e.g. m_paramY = 3 allows three showings.
               if (this.m_Att_action > 0 && this.m_paramY > 0 && this.m_Att_action >= this.m_paramY) {
                  return;
               }

               if (this.m_GoodsType == 2) {
                  s_dialogPauseLevel = false;
               } else {
                  s_dialogPauseLevel = true;
               }
            }

            cGame.s_pauseAnim = s_dialogPauseLevel;
            s_dialogText = cGame.GetString(this.m_paramTime2);
            // An unknown string id leaves the trigger armed, so it can fire again on the next
            // frame.
            if (s_dialogText == null) {
               return;
            }

            s_dialogActor = this;
            // m_linkActsUID is reused here as dialog data: [0] is the icon index, where -1 hides
            // the icon, and [1] is the icon flag.
            s_dialogIconIndex = this.m_linkActsUID[0];
            s_dialogIconFlag = this.m_linkActsUID[1];
            s_dialogTextPageIndex = 0;
            this._flags &= -129;
            ++this.m_Att_action;
         } else {
            boolean isOver;
            switch(this.m_GoodsType) {
            case 0:
            case 2:
               // A zero duration means the dialog stays open until the player walks off the
               // trigger, then closes at once.
               if (this.m_paramTime == 0) {
                  if (!IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                     this.DlgUpdateEnd(true);
                  }
                  break;
               }

               ++this.m_Timer;
               // With m_paramTime = 60, the page turns on the 61st frame.
               isOver = this.m_Timer > this.m_paramTime;
               if (isOver) {
                  isOver = this.DlgUpdateEnd(false);
                  if (!isOver) {
                     this.m_Timer = 0;
                  }
               }
               break;
            case 1:
            case 3:
               // In touch mode, a tap anywhere on the 800x480 screen counts as the confirm key.
               if (2 == cGame.s_touchType) {
                  rcTouch[0] = 0;
                  rcTouch[1] = 0;
                  rcTouch[2] = 800;
                  rcTouch[3] = 480;
                  cGame.checkPressTouched(rcTouch, 65568);
               }

               if (cGame.IsKeyPressed(65568)) {
                  // Clears the key so the same press does not also reach other game handlers this
                  // frame.
                  cGame.ClearKey();
                  isOver = this.DlgUpdateEnd(false);
                  if (!isOver) {
                     this.m_Timer = 0;
                  }
               }
            }
         }

      }
   }

   /**
    * Advances a page, or closes when isOver is true. At the last page, types 2 and 3 stay alive
    * while uses remain. Returns whether the dialog closed, in which case this actor is removed and
    * all static dialog state is reset.
    */
   boolean DlgUpdateEnd(boolean isOver) {
      if (!isOver) {
         ++s_dialogTextPageIndex;
         if (s_dialogTextPageIndex >= s_dialogTextPageCount) {
            isOver = true;
            switch(this.m_GoodsType) {
            case 2:
            case 3:
               // Keeping the trigger alive means it is not removed. The dialog state stays set,
               // and the caller only resets m_Timer.
               if (this.m_Att_action <= 0 || this.m_paramY <= 0 || this.m_Att_action < this.m_paramY) {
                  isOver = false;
               }
            }
         }
      }

      if (isOver) {
         cGame.RemoveActor(this);
         cGame.s_pauseAnim = false;
         s_dialogPauseLevel = false;
         s_dialogActor = null;
         s_dialogText = null;
         s_dialogTextPageIndex = 0;
         s_dialogTextPageCount = 0;
      }

      return isOver;
   }

   int DlgGetTextH() {
      // Text height is the area from the icon layout's top y down to y = 470. Index +1 lets icon
      // index -1 map to row 0.
      return 470 - const_posParams[s_dialogIconIndex + 1][1];
   }

   public void DlgUpdatePaint(Graphics g) {
      int[] clip = new int[4];
      int index = s_dialogIconIndex + 1;
      // The translucent panel is drawn twice, so the overlap makes it darker.
      cGame.DrawAlphaRect(s_g, 0, 360, 800, 120, -1895825408);
      cGame.DrawAlphaRect(s_g, 0, 360, 800, 120, -1895825408);
      g.setColor(7500402);
      g.fillRect(0, 360, 800, 2);
      if (-1 != s_dialogIconIndex) {
         if (s_dialogIconIndex > 0) {
            cGame.s_sprBossHead.PaintFrame(s_g, 0, const_posParams[index][5], const_posParams[index][6], 0);
         } else {
            cGame.s_sprites[32].PaintFrame(s_g, s_dialogIconIndex + 36, const_posParams[index][5], const_posParams[index][6], 0);
         }
      }

      cGame.saveClip(g, clip);
      int x = const_posParams[index][0];
      // Flag 8 in the layout's alignment field shifts the clip box left by its width, so
      // right-aligned text stays inside it.
      if ((const_posParams[index][2] & 8) != 0) {
         x = const_posParams[index][0] - const_posParams[index][7];
      }

      // h is one page height in pixels. Scrolling the text up by pageIndex * h shows each page
      // through the clip window.
      int h = cGame.s_sprFont.getStringLineCount(DlgGetTextH()) * cGame.s_sprFont.GetFontLineH();
      cGame.SetClipScreen(g, x, const_posParams[index][1], const_posParams[index][7], h);
      cGame.s_sprFont.SetCurrentPalette(3);
      cGame.MainFont.SetCurrentPalette(3);
      cGame.s_sprFont.DrawPage(g, s_dialogText, const_posParams[index][0], const_posParams[index][1] - s_dialogTextPageIndex * h, const_posParams[index][2], const_posParams[index][7]);
      cGame.restoreClip(g, clip);
      // The prompt animation is shown only for modes that wait for a key press.
      if (s_dialogPauseLevel) {
         cGame.PaintCounterAnim(24, 5, const_posParams[index][3], const_posParams[index][4], 0, 0, 0);
      }

   }

   /**
    * Returns true while this actor still plays the given sprite and animation. After it ends
    * loopTimes + 1 times, it detaches from eff_son and removes itself. A loopTimes of -1 means it
    * loops forever.
    */
   boolean EffectLoopTimes(cActor eff_son, int spr_id, int anim_id, int loopTimes) {
      if (cGame.s_sprites[spr_id] == this._sprite && anim_id == this._nCrtAnim) {
         if (this.IsAnimEnded() && -1 != loopTimes) {
            if (this.m_Timer >= loopTimes) {
               // The actor is removed only if it is still the owner's son, so an effect that was
               // replaced is not removed twice.
               if (eff_son._son == this) {
                  eff_son._son = null;
                  cGame.RemoveActor(this);
               }
            } else {
               ++this.m_Timer;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   void CreateBossEye(int offetX) {
      s_tempActor = CreateActor(38);
      s_tempActor.m_uniID = -1;
      s_tempActor.m_actorType = 38;
      s_tempActor._sprite = cGame.GetSprite(26);
      s_tempActor.SetAnim(7);
      s_tempActor.m_z_order = this.m_z_order + 1;
      s_tempActor.m_pX = cGame.s_cameraX + offetX;
      s_tempActor.m_pY = cGame.s_cameraY;
      s_tempActor.m_Timer = 20;
      s_tempActor.m_paramTime = 3;
      s_tempActor._flags = 0;
      s_tempActor._flags |= 16;
      s_tempActor.GetRect();
      cGame.AddActor(s_tempActor);
   }

   /**
    * Runs five drops, then starts a new attack round. Drops 1 to 4 target the player's x, and drop
    * 5 lands at a fixed x.
    */
   void FinalBossStartFall() {
      if (this.m_logicId >= 5) {
         this.m_logicId = 0;
         this.UpdateStartNewRoundAttack(true);
      } else {
         ++this.m_logicId;
         if (5 == this.m_logicId) {
            this.m_pX = 13599;
         } else {
            this.m_pX = cGame.s_mc.m_pX;
         }

         this.m_pY = cGame.s_cameraY;
         this.m_aY = 0;
         this.m_vY = 0;
         this.m_paramY = 0;
         // -193 clears flags 64 and 128 together.
         this._flags &= -193;
         this.SetAnim(13);
         this.m_Timer = 15;
      }

   }

   /**
    * Parks all 8 eyes 90 units apart and far above the camera, so they are off screen but ready to
    * reuse.
    */
   void EndEyeAttacking() {
      if (s_boss_claw_eye_attacking_starting) {
         this.m_dest_pX = this.m_pX - 70;
      }

      int i;
      if (s_boss_claw_eyes != null) {
         for(i = 0; i < 8; ++i) {
            // The loop assumes s_boss_claw_eyes holds at least 8 entries.
            s_boss_claw_eyes[i].m_pX = cGame.s_cameraX + s_boss_claw_eye_startX + i * 90;
            s_boss_claw_eyes[i].m_pY = cGame.s_cameraY - 6666;
            s_boss_claw_eyes[i].SetAnim(7);
            s_boss_claw_eyes[i].m_Timer = 20;
            s_boss_claw_eyes[i].m_paramTime = 0;
            s_boss_claw_eyes[i].m_paramTime2 = 0;
            s_boss_claw_eyes[i]._flags = 0;
            s_boss_claw_eyes[i]._flags &= -17;
         }
      }

      s_boss_claw_eye_attacking_starting = false;
   }

   void EndHandAttacking() {
      s_boss_claw_hand_Attacking_start = false;
      // Moves the hand far off screen instead of removing it.
      s_boss_claw_hand.m_pY = -99999;
      this.m_paramTime = 3;
   }

   public void CreateSoulActor(cActor enemy, int v_id, int z_order, int offset_x, int offset_y, int mim_vx, int max_vx, int min_vy, int max_vy) {
      s_tempActor = CreateActor(19);
      s_tempActor.m_uniID = -1;
      s_tempActor.m_actorType = 19;
      s_tempActor._sprite = cGame.GetSprite(20);
      s_tempActor.SetAnim(v_id);
      s_tempActor.m_z_order = z_order;
      s_tempActor.m_pX = this.m_pX + offset_x;
      s_tempActor.m_pY = this.m_pY + offset_y;
      s_tempActor.m_Timer = -8;
      s_tempActor._flags = 0;
      s_tempActor._flags |= 16;
      // Velocities are shifted left 8 bits into fixed point, e.g. 3 becomes 768.
      s_tempActor.m_vX = cGame.rand(mim_vx, max_vx) << 8;
      s_tempActor.m_vY = cGame.rand(min_vy, max_vy) << 8;
      // _link2 is the actor the soul belongs to or heads toward.
      s_tempActor._link2 = enemy;
      s_tempActor.GetRect();
   }

   public void CreateSouls(int n_value, int n_flashValue) {
      this.CreateSouls(cGame.s_mc, n_value, n_flashValue);
   }

   public void CreateSouls(cActor enemy, int n_value, int n_flashValue) {
      for(int i = 0; i < n_value; ++i) {
         this.CreateSoulActor(enemy, 0, 200, 0, -10, -5, 5, -4, -10);
         cGame.AddActor(s_tempActor);
      }

      for(int j = 0; j < n_flashValue; ++j) {
         this.CreateSoulActor(enemy, 5, 200, 0, -10, -5, 5, -4, -10);
         cGame.AddActor(s_tempActor);
      }

   }

   boolean EnemyCheckAlert(cActor enemy) {
      boolean bAlert = false;
      // An actor touching or blocked by the player is not alerted. A player who is both in a crowd
      // and in a hide range is unseen.
      if (!this.CheckPhysicalToObject(enemy) && (!IsInCrowd || !IsInHideRange)) {
         if (5 == cGame.s_mc._nCrtAnim) {
            return false;
         } else if (!this.OnScreenTest()) {
            return false;
         } else {
            int dx = Math.abs(this.m_pX - enemy.m_pX);
            // The player is noticed if in sight within 180 units, or if the rectangles overlap,
            // even when out of sight.
            if ((!this.CheckObjectInSight(enemy) || dx >= 180) && !IsRectCrossing(enemy._rect, this._rect)) {
               return false;
            } else if (this.m_state != 0) {
               return false;
            } else {
               if (!this.IsFaceTo(cGame.s_mc)) {
                  this.m_flipX = !this.m_flipX;
               }

               // Being spotted while hiding ends crowd cover and switches the game state.
               if (IsInHideRange) {
                  IsInCrowd = false;
                  cGame.setGameState(14);
               }

               this.m_state = 1;
               switch(this.m_actorType) {
               case 11:
               case 25:
               case 26:
               case 27:
               case 28:
                  // Falls through to default on purpose, so all these types return true after the
                  // anim is set.
                  if (this.m_GoodsType == 6) {
                     this.SetAnim(108);
                  } else if (this.IsEnemyShield()) {
                     this.SetAnim(39);
                  } else {
                     this.SetAnim(5);
                  }
               default:
                  return true;
               }
            }
         }
      } else {
         return false;
      }
   }

   boolean EnemyCheckBeKilled() {
      int killType = -1;
      int dx = cGame.s_mc.m_pX - this.m_pX;
      int distx = dx;
      if (distx < 0) {
         distx = -distx;
      }

      int disty = cGame.s_mc.m_pY - this.m_pY;
      if (disty < 0) {
         disty = -disty;
      }

      if (11 == this.m_actorType || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) {
         if (6 == this.m_GoodsType) {
            return false;
         }
      }

      if (IsInCrowd && IsInHideRange) {
         return false;
      } else if (cGame.s_mc._nCrtAnim == 5) {
         return false;
      } else {
         // A stealth kill needs attack input within 50 horizontal and 20 vertical units, and no
         // shield. Coming from behind also sends the player a move to the enemy's side.
         if (cGame.IsMcCanDoAttack() && cGame.IsKeyPressed(65568) && distx < 50 && disty < 20) {
            if (IsFaceToEachOther(cGame.s_mc, this) && !this.IsEnemyShield()) {
               this._son = null;
               killType = 21;
            } else if (cGame.s_mc.IsFaceTo(this) && !this.IsEnemyShield()) {
               this._son = null;
               killType = 21;
               // The player is placed 20 units past the enemy, toward the player's side.
               cGame.s_mc.SendMessage(6, 59, this.m_pX + (dx < 0 ? -20 : 20), this);
            }
         } else if (6 == this.m_subState && cGame.s_mc._nCrtAnim == 112 && !this.IsEnemyShield()) {
            this.m_state = 2;
            this.m_blood = 0;
            SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
            killType = 19;
            cGame.s_mc.SendMessage(6, 113, this.m_pX, this);
         }

         if (killType == -1) {
            return false;
         } else {
            this.m_vX = 0;
            switch(this.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
               this.SetAnim(killType);
            default:
               return true;
            }
         }
      }
   }

   boolean EnemyCheckBeAttacked() {
      boolean hitted = false;
      if (11 == this.m_actorType || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) {
         if (6 == this.m_GoodsType) {
            return false;
         }
      }

      if (!IsSwingSword()) {
         return false;
      } else if (this.IsDead()) {
         return false;
      } else {
         if (this.CanHoldAttackInDisatance()) {
            switch(cGame.s_mc._nCrtAnim) {
            case 226:
               if (cGame.IsKeyPressed(65568) || cGame.IsKeyHold(65568)) {
                  int holdAnim = this.CheckValidHoldAttackAnim();
                  if (this._nCrtAnim > holdAnim && this._nCrtAnim <= holdAnim + 2) {
                     break;
                  }

                  cGame.s_mc.SetAnim(227);
               }
               break;
            case 227:
            case 228:
               return true;
            default:
               int maxvalue = this.GetBloodValue();
               // Below 40% health, e.g. below 40 of 100, a sword hit starts a hold attack instead
               // of normal damage.
               if (this.m_blood > 0 && this.m_blood < maxvalue * 2 / 5) {
                  int holdAnim = this.CheckValidHoldAttackAnim();
                  if (this._nCrtAnim < holdAnim || this._nCrtAnim > holdAnim + 2) {
                     this.m_aY = 0;
                     this.m_vY = 0;
                     this.m_aX = 0;
                     this.m_vX = 0;
                     cGame.s_mc.SetAnim(226);
                     this.SetAnim(holdAnim);
                     // Places the enemy 30 units beside the player, facing the player, and makes
                     // the player face the same way.
                     this.m_pX = cGame.s_mc.m_pX + (cGame.s_mc.m_pX > this.m_pX ? -30 : 30);
                     this.m_flipX = cGame.s_mc.m_pX > this.m_pX;
                     this.m_Timer = 3;
                     this.m_paramTime2 = 0;
                     cGame.s_mc.m_flipX = this.m_flipX;
                  }

                  return true;
               }
            }
         }

         // An attack rect whose left equals its right is empty, so it means no active hit box.
         if (cGame.s_mc._rectAtt[0] != cGame.s_mc._rectAtt[2] && IsRectCrossing(this._rect, cGame.s_mc._rectAtt)) {
            hitted = true;
            if ((cGame.s_mc._nCrtAnim != 81 || this.IsEnemyShield()) && cGame.s_mc._nCrtAnim != 167) {
               if ((this.m_actorType == 11 || this.m_actorType == 25 || this.m_actorType == 26 || this.m_actorType == 27 || this.m_actorType == 28) && this.IsEnemyShield()) {
                  this.m_blood += 0;
                  cGame.play_sound_SFX(8);
               } else {
                  this.m_blood -= cGame.GetMcDamage();
                  SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
               }
            } else {
               int anim;
               int time;
               int curAnimNum;
               if (cGame.s_mc._nCrtAnim == 167) {
                  if (this.IsThrowGuard()) {
                     if (this.IsWindowGuard()) {
                        return false;
                     }

                     anim = 102;
                     time = 40;
                     curAnimNum = 14;
                  } else if (this.IsEnemyShield()) {
                     anim = 47;
                     time = this.m_Timer;
                     curAnimNum = 27;
                  } else {
                     anim = 101;
                     time = 60;
                     curAnimNum = 14;
                  }

                  this.SetAnim(anim);
                  this.m_Timer = time;
                  this.AddEffect(curAnimNum, this.m_flipX, this.m_pX, this.m_pY);
                  return true;
               }

               // This anim deals 1.5x damage, e.g. 10 becomes 15 with integer division.
               this.m_blood -= cGame.GetMcDamage() * 3 / 2;
               SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
            }

            boolean dead = false;
            // State bit 16 with anim 171 kills the enemy at once, whatever its blood.
            if ((cGame.s_mc.m_state & 16) != 0 && cGame.s_mc._nCrtAnim == 171) {
               dead = true;
               this.m_blood = 0;
               SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, this.GetBloodValue());
            }

            if (this.m_blood > 0) {
               if (this.m_GoodsType == 6) {
                  this.MakeBombGuardDie();
                  return true;
               }

               switch(this.m_actorType) {
               case 11:
               case 25:
               case 26:
               case 27:
               case 28:
                  this._son = null;
                  if (this.IsEnemyShield()) {
                     if (103 != this._nCrtAnim) {
                        this.SetAnimStart(46);
                        if (!this.IsFaceTo(cGame.s_mc)) {
                           this.m_flipX = !this.m_flipX;
                        }
                     }

                     this.AddEffect(27, this.m_flipX, this.m_pX, this.m_pY);
                  } else if (this.m_blood <= this.GetBloodValue() >> 1) {
                     if (101 != this._nCrtAnim) {
                        this.m_isQTE = true;
                        this.SetAnimStart(6);
                     }

                     this.AddEffect(14, this.m_flipX, this.m_pX, this.m_pY);
                  } else {
                     if (101 != this._nCrtAnim) {
                        this.SetAnimStart(6);
                     }

                     this.AddEffect(14, this.m_flipX, this.m_pX, this.m_pY);
                  }
                  break;
               case 23:
                  if (cGame.s_mc._nCrtAnim != 81 && cGame.s_mc._nCrtAnim != 167 && cGame.s_mc._nCrtAnim == 170) {
                  }

                  if (102 != this._nCrtAnim) {
                     this.SetAnimStart(74);
                  }
                  break;
               default:
                  break;
               }

               if (this.m_state == 0) {
                  this.m_state = 1;
               }
            } else {
               switch(this.m_actorType) {
               case 11:
               case 25:
               case 26:
               case 27:
               case 28:
                  this._son = null;
                  this.SetAnim(21);
                  if (dead) {
                     cGame.s_mc.SetAnim(171);
                  }
                  break;
               case 23:
                  this.SetAnim(79);
                  break;
               default:
                  break;
               }
            }

            int deltaTimer;
            int curAnimNum;
            if (cGame.s_mc._nCrtAnim != 81 && cGame.s_mc._nCrtAnim != 167 && cGame.s_mc._nCrtAnim != 170) {
               if (cGame.s_mc._nCrtAnim != 80 && cGame.s_mc._nCrtAnim != 166 && cGame.s_mc._nCrtAnim != 169) {
                  deltaTimer = 2;
                  curAnimNum = 0;
               } else {
                  deltaTimer = 3;
                  curAnimNum = 0;
               }
            } else {
               deltaTimer = 3;
               curAnimNum = 5;
            }

            // Only the first tick of the hit reaction freezes the player. A freeze already running
            // is not extended.
            if (this._nCrtAFrame == 0 && this._nCrtTime == 0 && cGame.s_mc.m_freezeCount <= 0) {
               cGame.s_mc.SetFreezeCount(deltaTimer);
               if (curAnimNum > 0) {
                  cGame.ShakeCamera(curAnimNum);
               }
            }
         }

         return hitted;
      }
   }

   // Moves the actor down in 24-unit steps until it stands on the ground.
   void EnsureOnGround() {
      // There is no bound on this loop. It never ends if no ground lies below.
      while(true) {
         this.m_vY = 1;
         this.CheckEnvironment(true);
         this.m_vY = 0;
         if (s_onGround) {
            return;
         }

         this.m_pY += 24;
      }
   }

	/**
	 * Hurt the first painted actor touched by the explosion.
	 * 
	 * @param explodeRect
	 *            The explosion rectangle.
	 * @return true: an actor was hit; false: nothing was hit.
	 */
	boolean FireBallExplode(int[] explodeRect) {
		int[] hurtAnims = new int[2];
		for (int i = 0; i < cGame.s_paint_actors_num; i++) {
			cActor act = cGame.s_paintActors[i];
			if (act == null)
				continue;
			switch (act.m_actorType) {
			case 3:
				// A box reacts only in anim 0 or 9; any other box is passed over and the scan goes
				// on.
				if ((act._nCrtAnim != 0 && 9 != act._nCrtAnim)
						|| !IsRectCrossing(explodeRect, act._rect)) {
					break;
				}
				// Boxes with m_paramY of zero still end the scan and return true, but they are
				// neither unlinked nor animated.
				if (act.m_paramY != 0) {
					// Relink the boxes stacked around this one.
					cActor prevBox = cGame.GetActorByUID(act.m_linkActsUID[0]);
					// Unlinking from a doubly linked stack: the previous box takes over this box's
					// next link, and the next box's back link is redirected past this one.
					if (prevBox != null && 3 == prevBox.m_actorType && isBox(prevBox)) {
						prevBox.m_linkActsUID[1] = act.m_linkActsUID[1];
						cActor nextBox = cGame.GetActorByUID(act.m_linkActsUID[1]);
						if (nextBox != null && 3 == nextBox.m_actorType && isBox(nextBox)) {
							nextBox.m_linkActsUID[0] = act.m_linkActsUID[0];
						} else {
							// If there is no next box, the previous box becomes the end of the
							// chain and takes this box's y.
							prevBox.m_pY = act.m_pY;
						}
					}
					// Goods type 1 keeps its links after exploding; every other type is fully
					// detached.
					if (1 != act.m_GoodsType) {
						act.m_linkActsUID[0] = -1;
						act.m_linkActsUID[1] = -1;
					}
					act.SetAnim(1);
					cGame.ShakeCamera(5);
				}
				return true;
			case 11:
			case 25:
			case 26:
			case 27:
			case 28:
				// Flag 0x80 marks actors made by GenerateEnemy, so generated enemies are immune to
				// the blast.
				if (IsRectCrossing(explodeRect, act._rect) && (act._flags & 0x80) == 0) {
					int animIndex = 0;
					if (6 == act.m_GoodsType) {
						act.MakeBombGuardDie();
						return true;
					}
					// Goods type -1 is ignored by the blast, and the scan goes on to the next
					// actor.
					if (-1 != act.m_GoodsType) {
						if (act.IsEnemyShield()) {
							hurtAnims[0] = 50;
							hurtAnims[1] = 49;
						} else {
							// Unshielded enemies already in anim 126 or later are passed over, so
							// no second hit lands.
							if (act._nCrtAnim >= 126) {
								break;
							}
							// The blast removes one third of a normal enemy's full blood for the
							// current difficulty; shielded enemies only play a hurt anim.
							act.m_blood -= cGame.DESIGN_ENEMY_NORMAL[cGame.s_difficulty][0] / 3;
							SetBattleInfo(act.m_actorType, act.m_uniID, act.m_blood,
									act.GetBloodValue());
							// Index 0 picks the hurt anim while blood stays positive; index 1
							// picks the death anim.
							animIndex = act.m_blood > 0 ? 0 : 1;
							hurtAnims[0] = 6;
							hurtAnims[1] = 21;
						}
						act.SetAnim(hurtAnims[animIndex]);
						return true;
					}
				}
				break;
			case 23:
				if (!act.IsWindowGuard() && IsRectCrossing(explodeRect, act._rect)
						&& (act._flags & 0x80) == 0) {
					// Throwing guards lose one third of their own blood value, so three blasts
					// kill one.
					act.m_blood -= act.GetBloodValue() / 3;
					SetBattleInfo(act.m_actorType, act.m_uniID, act.m_blood, act.GetBloodValue());
					int animIndex = act.m_blood > 0 ? 0 : 1;
					hurtAnims[0] = 74;
					hurtAnims[1] = 79;
					act.SetAnim(hurtAnims[animIndex]);
					return true;
				}
				break;
			case 33:
				if (3 == act.m_GoodsType && 31 == act._nCrtAnim
						&& IsRectCrossing(explodeRect, act._rect)) {
					act.SetAnim(32);
					return true;
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	int FixReboundVolecityX(int vx, int nDir) {
		int nFix = vx;
		cActor mc = cGame.s_mc;
		if (m_linkActsUID != null) {
			for (int i = 0; i < m_linkActsUID.length; i++) {
				if (m_linkActsUID[i] > 0) {
					cActor act = cGame.GetActorByUID(m_linkActsUID[i]);
					if (act != null) {
						switch (act.m_actorType) {
						case 11:
						case 23:
						case 25:
						case 26:
						case 27:
						case 28:
							// Only a living, on-screen enemy whose top lies below the mc's bottom
							// is aimed at, which also keeps the divisor positive.
							if (act.m_blood > 0 && act._rect[1] > mc._rect[3]
									&& act.OnScreenTest()) {
								// Rebound x speed scales the horizontal gap between the right
								// edges (plus 5) by the vertical drop from mc bottom to enemy top.
								// Example: a horizontal gap of 15 (20 with the +5) and a drop of
								// 40 give nDir * (20 << 7) / (40 << 8) = nDir * 2560 / 10240,
								// which is 0 in integer division.
								nFix = nDir
										* (((act._rect[0] + act._rect[2])
												- (mc._rect[0] + mc._rect[2]) + 5) << 7)
										/ ((act._rect[1] - mc._rect[3]) << 8);
								return nFix;
							}
							break;
						default:
							break;
						}
					}
				}
			}
		}
		return nFix;
	}

	void Free() {
		VarFree();
		DestroySonActor();
		DestroyWifeActor();
		if (_ride != null) {
			_ride.Free();
		}
		_ride = null;
		m_dest_pX = 0;
		m_actorNotify = null;
	}

	cActor GenerateEnemy(cActor caller, short enemyType, short nDir) {
		short thisdata[] = new short[12];
		thisdata[0] = enemyType;
		thisdata[1] = -1;
		thisdata[2] = -1;
		thisdata[3] = -1;
		thisdata[4] = nDir;
		thisdata[5] = ((short) ((nDir != 1) ? 0x28 : 3));
		thisdata[6] = 1;
		thisdata[9] = -1;
		cActor newActor = CreateActor(enemyType);
		newActor.init(thisdata);
		newActor._flags |= 0x80;
		cGame.AddActor(newActor);
		return newActor;
	}

	cActor GenerateEnemyGet() {
		for (int i = 0; i < m_enemyCount; i++)
			if ((m_genEnemies[i] != null)
					&& ((m_genEnemies[i]._flags & 0x80) != 0)
					&& ((m_genEnemies[i]._nCrtAnim != 86) && (m_genEnemies[i]._nCrtAnim != 99)))
				return m_genEnemies[i];
		return null;
	}

	boolean GenerateEnemyGetPos(int[] outpos) {
		int actnum = m_genEnemiesMax + 3;
		cActor[] acts = new cActor[actnum];
		int r[] = new int[actnum * 2];
		int p1, p2;
		acts[0] = cGame.s_mc;
		acts[1] = cGame.GetActorByUID(m_firePillars[0]);
		acts[2] = cGame.GetActorByUID(m_firePillars[1]);
		actnum = 3;
		for (int i = 0; i < m_enemyCount; i++) {
			cActor ae = m_genEnemies[i];
			if (ae == null)
				continue;
			// A generated enemy (flag 0x80) is left out of the occupied list unless it still has a
			// son actor.
			if ((((ae._flags & 0x80) != 0) && (ae._son == null))) {
				continue;
			}
			acts[actnum++] = ae;
			// Stops filling once acts is full, so the array sized m_genEnemiesMax + 3 is never
			// overrun.
			if (actnum >= acts.length)
				break;
		}
		p1 = 0;
		for (int i = 0; i < actnum; i++) {
			acts[i].GetRect();
			r[p1++] = acts[i]._rectVis[0];
			r[p1++] = acts[i]._rectVis[2];
		}
		outpos[1] = cGame.s_mc.m_pY;
		// Selection-style sort of the spans by left edge; each span's right edge moves with its
		// left edge, so pairs stay intact.
		for (int i = 0; i < actnum; i++) {
			p1 = i << 1;
			for (int j = i + 1; j < actnum; j++) {
				p2 = j << 1;
				if (r[p1] > r[p2]) {
					int tmp = r[p1];
					r[p1] = r[p2];
					r[p2] = tmp;
					tmp = r[p1 + 1];
					r[p1 + 1] = r[p2 + 1];
					r[p2 + 1] = tmp;
				}
			}
		}
		// After the decrement actnum counts gaps, not spans; with only the mc and two pillars
		// there are two gaps to test.
		actnum--;
		if (actnum > 0) {
			for (int gapno = 0; gapno < actnum; gapno++) {
				p1 = gapno << 1;
				// Gaps are scanned between sorted spans: a gap is the next span's left edge minus
				// this span's right edge, and only gaps wider than 30 qualify. Example: spans
				// [0,40] and [90,120] leave a gap of 50, so x is drawn from rand(40, 90).
				if ((r[p1 + 2] - r[p1 + 1]) > 30) {
					outpos[0] = cGame.rand(r[p1 + 1], r[p1 + 2]);
					return true;
				}
			}
		}
		// With no gap wide enough, x falls back to the space between the two fire pillars, and
		// false tells the caller no free gap was found.
		outpos[0] = cGame.rand(acts[1]._rectVis[2], acts[2]._rectVis[0]);
		return false;
	}

	int GetAnimTimes(int anim) {
		if (_sprite == null)
			return -1;
		int af = _sprite.GetAFrames(anim);
		int t = 0;
		for (int i = 0; i < af; i++) {
			t += _sprite.GetAFrameTime(anim, i);
		}
		return t;
	}

	/**
	 * Get the blood value. This shall be done through the actor's total life
	 * and the difficulty mode.
	 * 
	 * @return The blood value.
	 */
	int GetBloodValue() {
		// Boss blood is indexed by cGame.s_difficulty, so that value must stay within 0..2.
		int BossBloodTabel[] = new int[] { 900, 1000, 2000 };
		int iReturn = 0;
		switch (m_actorType) {
		case 0:
			iReturn = cGame.GetMcLifeMax();
			break;
		case 11:
		case 25:
		case 26:
		case 27:
		case 28:
			if (IsEnemyShield()) {
				iReturn = cGame.DESIGN_ENEMY_SHIELD[cGame.s_difficulty][0];
			} else {
				iReturn = cGame.DESIGN_ENEMY_NORMAL[cGame.s_difficulty][0];
			}
			break;
		case 23:
			iReturn = cGame.DESIGN_ENEMY_THROW[cGame.s_difficulty][0];
			break;
		case 33:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		case 38:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		case 41:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		case 42:
			iReturn = BossBloodTabel[cGame.s_difficulty];
			break;
		}
		return iReturn;
	}

	// following two methods are for camera.
	/**
	 * This method is to get absolute x of the camera center.
	 * 
	 * @return Relative value.
	 */
	public int GetCameraCenterX() {
		int iReturn = 0;
		iReturn = m_pX - 400;
		return iReturn;
	}

	/**
	 * This method is to get absolute y of the camera center.
	 * 
	 * @return Relative value.
	 */
	public int GetCameraCenterY() {
		int iReturn = 0;
		iReturn = m_pY - 22 - 240;
		return iReturn;
	}

	int GetComboUpHurtAnim() {
		if (23 == m_actorType)
			return 126;
		else if ((11 == m_actorType
				|| 25 == m_actorType
				|| 26 == m_actorType
				|| 27 == m_actorType
				|| 28 == m_actorType) && !IsEnemyShield())
			return 121;
		return -1;
	}

	int GetDoorCount() {
		int iReturn = 0, iLinkID, nRet;
		cActor act;
		for (int i = 0; i < 2; i++) {
			if (-1 != m_linkActsUID[i]) {
				act = cGame.GetActorByUID(m_linkActsUID[i]);
			} else {
				continue;
			}
			// Follows a chain of doors through m_paramTime UIDs, counting doors in anims 118 to
			// 121; the chain stops at the first door in any other anim or at a non-positive link.
			while (act != null && 4 == act.m_actorType) {
				nRet = -1;
				switch (act._nCrtAnim) {
				case 118:
				case 119:
				case 120:
				case 121:
					nRet = act._nCrtAnim;
					break;
				}
				if (nRet == -1) {
					break;
				}
				iReturn++;
				iLinkID = act.m_paramTime;
				if (iLinkID > 0)
					act = cGame.GetActorByUID(iLinkID);
				else
					break;
			}
		}
		return iReturn;
	}

	cActor GetEffectActor(int cSpriteID, int iAnim) {
		if (_son != null && cGame.s_sprites[cSpriteID] == _son._sprite
				&& iAnim == _son._nCrtAnim)
			return _son;
		if (cGame.s_mc._son != null
				&& cGame.s_sprites[cSpriteID] == cGame.s_mc._son._sprite
				&& iAnim == cGame.s_mc._son._nCrtAnim)
			return cGame.s_mc._son;
		return null;
	}

	/**
	 * Determine through the x and y, is best of using which type of knife.
	 * 
	 * @param nPx
	 *            The attacker's x.
	 * @param nPy
	 *            The attacker's y.
	 * @return The best knife.
	 */
	int GetKnifeAnimID(int nPx, int nPy) {
		int iReturn = 22;

		int iDeltaX, iDeltaY, iSubX, iSubY;
		iDeltaX = cGame.s_mc._rect[0] - nPx;
		iDeltaY = cGame.s_mc._rect[1] - nPy;

		iSubX = Math.abs(iDeltaX);
		iSubY = Math.abs(iDeltaY);

		// The angle is picked from the ratio of |dx| to |dy|: a 2:1 ratio either way gives the
		// near-vertical or near-horizontal anims, and an exact tie gives the diagonal anim. When
		// dx is 0 the default 22 is used.
		if (iDeltaX < 0) { // 目标在左
			if (iSubX < iSubY) {
				if (iSubX * 2 < iSubY) {
					iReturn = 22;
				} else {
					iReturn = 23;
				}
			} else if (iSubX > iSubY) {
				if (iSubX > iSubY * 2) {
					iReturn = 26;
				} else {
					iReturn = 25;
				}
			} else {
				iReturn = 24;
			}
		} else if (iDeltaX > 0) // 目标在右
		{
			if (iSubX < iSubY) {
				if (iSubX * 2 < iSubY) {
					iReturn = 22;
				} else {
					iReturn = 21;
				}
			} else if (iSubX > iSubY) {
				if (iSubX > iSubY * 2) {
					iReturn = 18;
				} else {
					iReturn = 19;
				}
			} else {
				iReturn = 20;
			}
		}
		return iReturn;
	}

	/**
	 * Get actor's rectangle. 0 - absolute x left, 1 - absolute y top, 2 -
	 * absolute x right, 3 - absolute y bottom
	 * 
	 * @return The rectangle.
	 */
	public int[] GetRect() {
		int[] _return = null;
		// Types 40, 10, 5 and 2, and type 14 below, keep _rect as stored and are never recomputed
		// from the sprite.
		if (m_actorType != 40 && m_actorType != 10
				&& m_actorType != 5
				&& m_actorType != 2) {
			if (14 == m_actorType) {
				_return = _rect;
			} else {
				_rectNeedUpdate = false;
				if (_sprite == null) {
					_return = _rect;
				} else {
					if (_rectAtt == null) {
						_rectAtt = new int[4];
						// _rectVis is created together with _rectAtt, so a non-null _rectAtt
						// implies a non-null _rectVis.
						_rectVis = new int[4];
					}
					try {
						if (_sprite != null) {
							if (_nCrtTime >= 0)
								_sprite.GetAFrameRect(_rect, _nCrtAnim,
										_nCrtAFrame, 0, _flags);
							else if (_nCrtAnim >= 0)
								_sprite.GetModuleRect(_rect, _nCrtAnim, 0, 0,
										_flags);
							else if (_nCrtAFrame >= 0)
								_sprite.GetFrameRect(_rect, _nCrtAFrame, 0,
										_flags);

							if (_nCrtTime >= 0)
								_sprite.GetAFrameRect(_rectAtt, _nCrtAnim,
										_nCrtAFrame, 1, _flags);
							else
								_sprite.GetFrameRect(_rectAtt, _nCrtAnim, 1,
										_flags);

							if (13 == m_actorType) {
								// Type 13 has a visual box sized from m_chn_len instead of the
								// sprite: six units per chain length on each side.
								_rectVis[0] = -m_chn_len * 6;
								_rectVis[1] = 0;
								_rectVis[2] = m_chn_len * 6;
								_rectVis[3] = m_chn_len * 6;
							} else if (_nCrtTime >= 0) {
								_sprite.GetAFrameRect(_rectVis, _nCrtAnim,
										_nCrtAFrame, -1, _flags);
							} else {
								_sprite.GetFrameRect(_rectVis, _nCrtAnim, -1,
										_flags);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					_rectVis[0] += m_pX;
					_rectVis[1] += m_pY;
					_rectVis[2] += m_pX;
					_rectVis[3] += m_pY;
					// Type 43 at anim 2 or below uses the visual box as its collision box and
					// leaves _rectAtt relative, not offset.
					if (43 == m_actorType && _nCrtAnim <= 2) {
						System.arraycopy(_rectVis, 0, _rect, 0, 4);
					} else {
						if (4 == m_actorType
								&& (130 == _nCrtAnim || 155 == _nCrtAnim)) {
							System.arraycopy(_rectVis, 0, _rect, 0, 4);
						} else {
							_rect[0] += m_pX;
							_rect[1] += m_pY;
							_rect[2] += m_pX;
							_rect[3] += m_pY;
						}
						_rectAtt[0] += m_pX;
						_rectAtt[1] += m_pY;
						_rectAtt[2] += m_pX;
						_rectAtt[3] += m_pY;
					}

					_return = _rect;
				}
			}
		} else {
			_return = _rect;
		}
		return _return;
	}

	/**
	 * Hand attack kick -> move box activity.
	 * 
	 * @return true: in activity; false: not
	 */
	boolean HandAttackKickMoveBox() {
		boolean bReturn = false;
		int[] killRect = new int[4];
		if (217 != cGame.s_mc._nCrtAnim) {

			// m_paramTime2 is the kick countdown: 0 means idle, and a positive value means the box
			// is moving toward the door.
			if (0 == m_paramTime2) {
				if (0 != m_flagAttack) {
					return bReturn;
				}

				if (cGame.IsKeyPressed(327712) || cGame.IsKeyHold(327712)) {
					if (null == _link2) {
						cActor act;
						for (int i = 0; i < m_linkActsUID.length; i++) {
							if (m_linkActsUID[i] <= 0) {
								continue;
							} else {
								act = cGame.GetActorByUID(m_linkActsUID[i]);
								if (act == null || 4 != act.m_actorType) {
									continue;
								}
							}

							switch (act._nCrtAnim) {
							case 118:
							case 121:
								_link2 = act;
								break;
							default:
								continue;
							}
							break;
						}
					}

					// Start the kick only when the box is clear of the door and the mc touches it from the left.
					if (_link2 != null && !IsRectCrossing(_rect, _link2._rect)
							&& IsRectCrossing(cGame.s_mc._rectVis, _rectVis)) {
						if (cGame.s_mc._rectVis[0] < _rectVis[0]) {
							// The 27 frames of travel divide the distance to the door evenly, one
							// step per frame.
							m_paramTime2 = 27;
							cGame.s_mc.SetAnim(217);
							m_flagAttack = 1;
						}
					}
				}
			} else {
				m_paramTime2--;
				if (_link2 == null) {
					return bReturn;
				}
				if (4 != _link2.m_actorType) {
					bReturn = true;
					return bReturn;
				}

				// Move the actor.
				int nSpeedX = 0;
				cActor act;
				act = _link2;
				int iTimesDelta = m_paramTime2;
				if (_link2._nCrtAnim == 118
						|| _link2._nCrtAnim == 121) {
					if (iTimesDelta > 0) {
						// Each frame covers the remaining distance divided by the remaining
						// frames, so the box lands on the door x when the count reaches 0.
						nSpeedX = (act.m_pX - m_pX) / iTimesDelta;
					} else {
						// Pass it through.
						int nMoveDistance;
						// On the last frame the box is set onto the far side of the door, and door
						// flag 0x10 is cleared.
						if (_rectVis[0] < act._rectVis[0]) {
							nMoveDistance = m_pX - _rectVis[2]
									+ act._rectVis[0];
						} else {
							nMoveDistance = m_pX - _rectVis[0]
									+ act._rectVis[2];
						}
						nSpeedX = nMoveDistance - m_pX;
						act._flags&=~0x10;
					}
				}

				if (nSpeedX != 0) {
					int nNewX = m_pX + nSpeedX;
					if (nSpeedX > 0) {
						// The swept strip covers only the new ground crossed this frame, and
						// enemies inside it are killed.
						killRect[0] = _rectVis[2];
						killRect[2] = _rectVis[2] + nSpeedX;
					} else {
						killRect[0] = _rectVis[0] + nSpeedX;
						killRect[2] = _rectVis[0];
					}
					killRect[1] = _rectVis[1];
					killRect[3] = _rectVis[3];
					// Kill the enemy if run through it.
					cGame.KillEnemyInRect(killRect);
					m_pX += nSpeedX;
				}
			}
			bReturn = true;
		}
		return bReturn;
	}

	/**
	 * The sub method for the HandAttackMoveBox.
	 * 
	 * @return Indicate the operation is successful or not.
	 */
	boolean HandAttackMoveBox() {

		boolean bReturn = false;

		cActor boxActor = null;
		if (null == _link) {
			// 判断这个按上键并且也在碰撞范围内的情况
			if (PressUpToTrigger()) {
				for (int i = 0; i < m_linkActsUID.length; i++) {
					if (m_linkActsUID[i] <= 0) {
						continue;
					} else {
						cActor actor = cGame
								.GetActorByUID(m_linkActsUID[i]);

						// 检测这个箱子
						if (actor == null || 3 != actor.m_actorType) {
							continue;
						}
						switch (actor._nCrtAnim) {

						case 0:
						case 9:
							if (actor.OnScreenTest()) {
								boxActor = actor;
							}
							break;
						default:
							continue;
						}
						break;
					}
				}

				// Only take a box that this actor does not touch.
				if (null != boxActor && !IsRectCrossing(_rect, boxActor._rect)
						&& s_scanActor != boxActor) {
					_link = boxActor;
					s_scanActor = _link;
					// 把角色移动到这个位置，
					cGame
							.HandAttack0MCPrepare(
									(s_scanActor._rect[0] + s_scanActor._rect[2]) >> 1,
									(s_scanActor._rect[1] + s_scanActor._rect[3]) >> 1,
									false, true);
					return true;
				}
				return bReturn;
			}
		} else {
			// 判断它是不是已经碰触到了主角
			if (IsRectCrossing(_rect, cGame.s_mc._rect)) {
				_link = null;
			}
		}
		return true;
	}

	boolean IsAnimEnded() {
		boolean bReturn = false;
		// _sprite must be non-null here. A last frame with time 0 counts as ended at once;
		// otherwise it ends on the frame's last tick.
		if (_nCrtAFrame != _sprite.GetAFrames(_nCrtAnim) - 1) {
			bReturn = false;
		} else {
			int _aFrameTime = _sprite.GetAFrameTime(_nCrtAnim, _nCrtAFrame);
			if (_aFrameTime != 0) {
				if (_nCrtTime == _aFrameTime - 1)
					bReturn = true;
			} else {
				bReturn = true;
			}
		}
		return bReturn;
	}

	boolean IsAtEdge(int nXFlag) {
		int prange = m_flipX ? _rect[2] : _rect[0];
		prange += nXFlag;
		prange /= 24;
		// Tile values of 12 or more count as solid; here a non-solid tile ahead at foot level
		// means an edge. Tiles are 24 units wide.
		return cGame.GetTilesetP(prange, (_rect[3] - 5) / 24) < 12;
	}

	/**
	 * 主角的攻击框碰到本对象且双方都未冻结时，攻击才能再次生效
	 * 
	 * @return 攻击是否能使用
	 */
	boolean IsAttackCouldBeUsedAgain() {
		return ((IsRectCrossing(cGame.s_mc._rectAtt, _rect))
				&& 0 >= cGame.s_mc.m_freezeCount && m_freezeCount <= 0
				&& _son == null && _nCrtPrevAnim != _nCrtAnim);
	}

	boolean IsBackWall() {
		int px = (m_pX / 24 + ((m_flipX ? 1 : -1)));
		for (int iHeight = 1; iHeight <= 3; iHeight++) {
			if (cGame.GetTilesetP(px, (m_pY / 24) - iHeight) >= 12)
				return true;
		}
		return false;
	}

	boolean IsBadlyHurt() {
		boolean bReturn = false;
		switch (_nCrtAnim) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			bReturn = true;
			break;
		default:
			bReturn = false;
			break;
		}
		return bReturn;
	}

	boolean IsBlinkOver() {
		return m_BlinkTimer <= 0;
	}

	/**
	 * Test if the actor is dead.
	 * 
	 * @return true: dead; false: alive
	 */
	boolean IsDead() {
		// The listed anims count as dead; anim 1 counts as dead unless the goods type is 6.
		boolean bReturn = true;
		switch (_nCrtAnim) {
		case 0:
		case 19:
		case 21:
		case 25:
		case 26:
		case 43:
		case 49:
		case 51:
		case 52:
		case 79:
		case 80:
		case 110:
		case 114:
		case 117:
		case 120:
		case 130:
			break;
		case 1:
			if (6 == m_GoodsType) {
				bReturn = false;
			}
			break;
		default:
			bReturn = false;
			break;
		}
		return bReturn;
	}

	boolean IsEnemyInAttacking() {
		return (11 == m_actorType
				|| 25 == m_actorType
				|| 26 == m_actorType
				|| 27 == m_actorType
				|| 28 == m_actorType)
				&& (_nCrtAnim == 9 || _nCrtAnim == 45);
	}

	boolean IsEnemyShield() {
		boolean bReturn = false;
		switch (_nCrtAnim) {
		case 85:
		case 92:
		case 93:
		case 94:
		case 99:
		case 103:
		case 118:
		case 119:
		case 120:
			bReturn = true;
			break;
		default:
			if (_nCrtAnim >= 38
					&& _nCrtAnim < 71) {
				bReturn = true;
			} else
				bReturn = false;
			break;
		}
		return bReturn;
	}

	/**
	 * Test test if the parameter is in front of this one.
	 * 
	 * @param act
	 *            Other actor to test.
	 * @return true: is; false: is not.
	 */
	boolean IsFaceTo(cActor act) {
		return ((act.m_pX < m_pX) == m_flipX);
	}

	boolean IsFaceWall() {
		int px = (m_pX / 24 + ((m_flipX ? -1 : 1)));
		for (int iHeight = 1; iHeight <= 3; iHeight++) {
			if (cGame.GetTilesetP(px, (m_pY / 24) - iHeight) >= 12)
				return true;
		}
		return false;
	}

	/**
	 * This method is to find out whether a wall is in front of the object.
	 * 
	 * @return Result. True if a collision tile is in front, otherwise false.
	 */
	boolean IsFaceWall2() {
		boolean bReturn = false;
		if (false == _IsRectNull()) {
			int iFaceX = (m_flipX ? _rect[0] : _rect[2]) / 24;
			int iTempX = iFaceX + ((m_flipX ? -1 : 1));
			int iFootMin = (_rect[1] / 24);
			int iFootMax = (_rect[3] / 24);
			for (int iTempY = iFootMin; iTempY <= iFootMax; iTempY++) {
				if (cGame.GetTilesetP(iTempX, iTempY) >= 12) {
					bReturn = true;
					break;
				}
			}

		} else {
			bReturn = false;

		}
		return bReturn;
	}

	/**
	 * Doors in anims 129 to 131 or 155, and the boss types 33, 38, 41 and 42, are not saved.
	 */
	boolean IsNeedToSaveState() {
		boolean bReturn = true;
		if (4 == m_actorType) {
			switch (_nCrtAnim) {
			case 129:
			case 130:
			case 131:
			case 155:
				bReturn = false;
				break;
			default:
				break;
			}
		} else if (38 == m_actorType
				|| 41 == m_actorType
				|| 42 == m_actorType
				|| 33 == m_actorType) {
			bReturn = false;
		}
		return bReturn;
	}

	boolean IsThrowGuard() {
		return 23 == m_actorType;
	}


    boolean IsWeaponAlreadyLearned() {
        switch (_nCrtAnim) {
            case 0:
                if ((cGame.s_rs_weaponUnlocked & 1) != 0) {
                    return true;
                }
                break;
            case 9:
                if ((cGame.s_rs_weaponUnlocked & 0x10) != 0) {
                    return true;
                }
                break;
            case 11:
                if ((cGame.s_rs_weaponUnlocked & 2) != 0) {
                    return true;
                }
                break;
            case 13:
                if ((cGame.s_rs_weaponUnlocked & 4) != 0) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    boolean IsWindowGuard() {
        switch (_nCrtAnim) {
            case 81:
            case 82:
            case 83:
            case 88:
            case 107:
            case 109:
                return true;
        }
        return false;
    }

    boolean ItemIsOnGround() {
        GetRect();

        // Tiles are 24 pixels. The row sampled is one pixel below the bottom edge, at the left and
        // right corners.
        int s_TilesetP = cGame.GetTilesetP(_rect[0]/24, (_rect[3]+1)/24);
        int s2_TilesetP = cGame.GetTilesetP(_rect[2]/24, (_rect[3]+1)/24);

        // Tile values of 12 and above count as ground.
        if (s_TilesetP >= 12 || s2_TilesetP >= 12) {
            return true;
        } else {
            return false;
        }
    }

    void MCJumpsFromChain() {
        // GoodsType 1 uses a flatter jump than the other chain kinds. For the other kinds,
        // horizontal speed is dropped if a wall is in the way.
        if (_attached.m_GoodsType == 1) {
            SetAnim(28);
            m_vX = m_flipX ? -3328 : 3328;
            m_vY = -2560;
        } else {
            SetAnim(53);
            m_vX = m_flipX ? -3072 : 3072;
            m_vY = -3840;
            if (CheckWall()) {
                m_vX = 0;
            }
        }

        if (_attached.m_GoodsType == 2) {
            cGame.s_mc.DestroySonActor();
        }

        // The link is broken on both sides before bit 0x40 of m_state is cleared.
        _attached.m_state = 0;
        _attached._attached = null;
        m_state = m_state & 0xFFFFFFBF;
    }

    void MCStartSlide() {
        m_flipX = (s_assPhyBottom == 26 || s_assPhyBottom == 27 || s_assPhyBottom == 13 ||
                s_assPhyBottom == 16 || s_assPhyBottom == 17);

        SetAnim(35);
        _son = null;
        m_vX = m_flipX ? -3072 : 3072;

        // Bottom values of 13 and below slide down twice as fast vertically.
        if (s_assPhyBottom <= 13) {
            m_vY = 1536;
        } else {
            m_vY = 768;
        }

        m_aY = 0;
    }

    void MakeBombGuardDie() {
        MakeBombGuardDie(false);
    }

    void MakeBombGuardDie(boolean doSendMsg) {
        cGame.s_FoundCounter = 0;

        // The check on anim 25 keeps the sound and message from repeating once the son is already
        // in that animation.
        if (_son != null && 25 != _son._nCrtAnim) {
            if (doSendMsg) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
            }

            cGame.play_sound_SFX(10);
            _son.SetAnim(25);
        }
    }

    void ModifyAttribute(int ntype, int nval) {
        switch (ntype) {
            case 0:
                if (nval != 0) {
                    m_z_order += nval;
                    return;
                }
                return;
            case 1:
                if (nval == 1) {
                    // -33 clears only bit 32. Value 0 sets it, and value 2 sets flag 16 instead.
                    _flags = _flags & -33;
                    return;
                } else if (nval == 0) {
                    _flags = _flags | 32;
                    return;
                } else if (nval == 2) {
                    _flags = _flags | 16;
                    return;
                } else {
                    return;
                }
            case 2:
                cGame.RemoveActor(this);
                return;
            default:
                return;
        }
    }

    int NewCircleFires(boolean high) {
        int act = high ? 0 : 1;
        int cx = cGame.s_mc.m_pX;
        int cy = cGame.s_mc.m_pY;
        int count = 5;

        for (int i = 0; i < count; i++) {
            // Five fires are spaced evenly at 0, 72, 144, 216 and 288 degrees. Their position
            // comes from the angle and radius set below, not from m_pX and m_pY.
            int alpha = (i * 360) / count;
            cActor alert = CreateActor(33);
            alert.m_uniID = -1;
            alert.m_visRange = 0;
            alert.m_actorType = 33;
            alert._sprite = cGame.GetSprite(7);
            alert.SetAnim(31);
            alert.m_GoodsType = 3;
            alert.m_z_order = m_z_order + 1;
            alert.m_pX = -1;
            alert.m_pY = -1;
            alert.m_flipX = false;
            alert._flags = alert._flags | 16;
            alert.GetRect();
            alert._link = this;
            alert.m_Att_action = act;
            alert.m_paramX1 = 25600;
            alert.m_paramX2 = alpha;
            alert.m_Timer = 0;
            cGame.AddActor(alert);
        }

        return count;
    }

    int NewInfrareds(boolean high) {
        int offsetx, offsety;
        int vnum;
        int curAnim;
        int px;
        int py;

        if (high) {
            offsetx = 100;
            offsety = 53;
            vnum = 9;
            curAnim = 25;
            px = 13033;
            py = 1088;
        } else {
            offsetx = 53;
            offsety = 60;
            vnum = 3;
            curAnim = 28;
            px = 13259;
            py = 1268;
        }
        int pcx = px;

        for (int x = 0; x < 11; x++) {
            int pcy = py;
            for (int y = 0; y < vnum; y++) {
                cActor alert = CreateActor(33);
                alert.m_uniID = -1;
                alert.m_visRange = 0;
                alert.m_actorType = 33;
                alert._sprite = cGame.GetSprite(7);
                alert.SetAnim(curAnim);
                alert.m_GoodsType = 1;
                alert.m_z_order = m_z_order + 1;
                alert.m_pX = pcx;
                alert.m_pY = pcy;
                alert.m_flipX = false;
                alert._flags = alert._flags | 16;
                alert.GetRect();
                alert._link = this;
                alert.m_Timer = 0;
                cGame.AddActor(alert);
                pcy += offsety;
            }
            pcx += offsetx;
        }
        // The grid is always 11 columns, so the result is 99 when high and 33 otherwise.
        return vnum * 11;
    }

    cActor NewStone(int startX, int startY, int anim, int param1, int param2) {
        cActor alert = CreateActor(47);
        alert.m_uniID = -1;
        alert.m_visRange = 0;
        alert.m_actorType = 47;
        alert._sprite = cGame.GetSprite(5);
        alert.SetAnim(anim);
        alert.m_GoodsType = 0;
        alert.m_z_order = 100;
        alert.m_pX = startX;
        alert.m_pY = startY;
        alert.m_flipX = false;
        alert._flags = 16;
        alert.GetRect();
        alert._link = this;
        alert.m_paramY = param1;
        alert.m_paramX2 = param2;
        cGame.AddActor(alert);
        return alert;
    }

    void NewWave(int posX, int posY, int lifeLen, cActor hero) {
        short[] data = new short[7];
        data[0] = 42;
        data[1] = -1;
        data[2] = -1;
        data[3] = -1;
        data[4] = 2;
        data[5] = 17;

        cActor alert = CreateActor(42);
        alert.init(data);
        alert.m_pX = posX;
        alert.m_pY = posY;
        // Clears flag 128 so the wave's sprite is painted, and sets 16 so it is culled off screen.
        alert._flags &= 0xffffff7F;
        alert._flags |= 16;
        alert.m_flipX = m_flipX;
        alert.m_Timer = lifeLen;
        alert.SetAnim(17);
        alert._link = hero;

        cGame.AddActor(alert);
    }

    void NewWave(cActor hero) {
        NewWave(hero, -1);
    }


    //hero : owner actor
    void NewWave(cActor hero, int offsetx) {
        cActor alert = CreateActor(33);
        alert.m_uniID = -1;
        alert.m_visRange = 0;
        alert.m_actorType = 33;
        alert._sprite = cGame.GetSprite(7);
        alert.SetAnim(24);
        alert.m_GoodsType = 2;
        alert.m_z_order = m_z_order + 1;
        // The wave appears 40 units on the side given by m_flipX.
        alert.m_pX = m_pX + (m_flipX ? 40 : -40);
        alert.m_pY = m_pY;
        alert.m_flipX = m_flipX;
        alert._flags = alert._flags | 16;
        alert.GetRect();
        alert._link = hero;
        // With the default offset of -1 this stores 0. The owner's m_paramY counts waves spawned.
        alert.m_paramY = offsetx + 1;
        cGame.AddActor(alert);

        hero.m_paramY++;
        hero.m_Att_action = 2;

    }

    public boolean OnScreenTest() {
        boolean value;

        switch (m_actorType) {
            default:
                if (_sprite == null) {
                    value = false;
                    break;
                }
                // actors with a sprite fall through to the range test
            case 2:
            case 5:
            case 10:
            case 38:
            case 40: {
                // Distance is measured from the camera centre (cameraX + 400, cameraY + 240). For
                // example, an actor 900 right of and 100 below the centre gets m_visRange 900/400
                // + 100/240 = 2.
                int tx = m_pX - (cGame.s_cameraX + 400);
                int ty = m_pY - (cGame.s_cameraY + 240);

                if (ty < 0) ty = -ty;
                if (tx < 0) tx = -tx;

                m_visRange = (tx / 400) + (ty / 240);

                if (m_visRange <= m_paintRange) {
                    GetRect();

                    // Type 14 can only get here through the default branch. It is tested against
                    // the player's rect instead of the camera, and an empty rect counts as
                    // visible.
                    if (m_actorType == 14) {

                        if (_IsRectNull()) return true;

                        value = IsRectCrossing(cGame.s_mc._rect, _rect);

                    } else {

                        value = IsRectCrossing(cGame.s_cameraRect, (_rectVis != null) ? _rectVis : _rect);

                    }
                    return value;
                } else {
                    value = false;
                    break;
                }
            }
            // For types 45 and 46, m_paramX1 is the width and m_paramX2 the height of the area.
            // m_visRange is forced to 1 when visible and 10 when not.
            case 45:
            case 46:
                _rect[0] = m_pX;
                _rect[1] = m_pY;
                _rect[2] = _rect[0] + m_paramX1;
                _rect[3] = _rect[1] + m_paramX2;
                value = IsRectCrossing(cGame.s_cameraRect, _rect);
                if (!value) {
                    m_visRange = 10;
                    return false;
                } else {
                    m_visRange = 1;
                    return true;
                }
        }
        return value;
    }

    public boolean Paint() {
        // An off-screen actor with flag 16 is not drawn, but it still reaches the animation update
        // further down.
        if ((_flags & 16) != 0 && !OnScreenTest()) {
        } else {
            // Type 14 actors showing anim 16, 15 or 17 are not drawn while the matching bit (4, 2
            // or 1) of s_rs_weaponUnlocked is clear. The early return also skips the animation
            // update below.
            if (14 == m_actorType && (((cGame.s_rs_weaponUnlocked & 4) == 0 && 16 == _nCrtAnim) || (((cGame.s_rs_weaponUnlocked & 2) == 0 && 15 == _nCrtAnim) || ((cGame.s_rs_weaponUnlocked & 1) == 0 && 17 == _nCrtAnim)))) {
                System.out.println("true!!!");
                return true;
            } else if (m_BlinkTimer <= 0 || (m_BlinkTimer & 1) != 0) {

                if (m_actorType == 0) {
                    cGame.HandAttack0Paint(cGame.s_cameraX, cGame.s_cameraY);
                }

                if (m_actorType == 13) { //绘制链子
                    PaintChain(s_g);
                } else {
                    if (11 == m_actorType || 25 == m_actorType || 26 == m_actorType || 27 == m_actorType || 28 == m_actorType) {
                        _sprite.SetCurrentPalette(0);
                    } else if (23 == m_actorType) {
                        _sprite.SetCurrentPalette(0);
                    } else if (8 == m_actorType) {
                        _sprite.SetCurrentPalette(0);
                    }

                    if (19 == m_actorType) {
                        if (s_isCensored) {
                            _sprite.SetCurrentPalette(1);
                        } else {
                            _sprite.SetCurrentPalette(0);
                        }
                    }

                    if (4 == m_actorType) {
                        if (s_isCensored) {
                            _sprite.SetCurrentPalette(1);
                        } else {
                            _sprite.SetCurrentPalette(0);
                        }
                    }

                    // Flag 128 suppresses sprite painting, but the aim lines below can still be
                    // drawn.
                    if ((_flags & 128) == 0) {
                        if ((38 == m_actorType && m_GoodsType == 0) && (s_boss_claw_hand_Attacking_start && m_uniID != -1)) {
                        } else {
                            PaintSprite(cGame.s_cameraX, cGame.s_cameraY);
                        }
                    }
                }

                if (0 == m_actorType && _link != null && (125 == _nCrtAnim || 155 == _nCrtAnim)) {

                    GetRect();

                    // Adding left and right gives twice the centre. The shift by 7 then yields the
                    // centre times 256; for example, a rect spanning 100..140 gives 240 << 7 =
                    // 30720 = 120 * 256.
                    int _posX1 = _rectVis[0] + _rectVis[2];
                    int _posY1 = _rectVis[1] + _rectVis[3];
                    _posX1 <<= 7;
                    _posY1 <<= 7;

                    int _posX2 = _link._rect[0] + _link._rect[2];
                    int _posY2 = _link._rect[1] + _link._rect[3];
                    _posX2 <<= 7;
                    _posY2 <<= 7;

                    int alen = cGame.GetAngle(_posX1, _posY1, _posX2, _posY2);
                    // This folds the 16-step angle onto 0..8. For example, 13 becomes 17 % 16 = 1,
                    // and 10 becomes 14, which folds to 16 - 14 = 2.
                    alen = (alen + 4) % 16;
                    if (alen > 8) alen = 16 - alen;
                    DrawAimLine(s_g, cGame.s_sprites[16], alen, _posX1, _posY1, _posX2, _posY2);

                } else if (16 == m_actorType && 7 == _nCrtAnim) { //绘制瞄准线

                    int lens = 0;
                    // Angles at or below 90 and above 90 both map onto -90..90, and the result is
                    // mirrored when the player faces left.
                    if (s_assAimAngle <= 90) {
                        lens = -s_assAimAngle;
                    } else {
                        lens = 180 - s_assAimAngle;
                    }

                    if (cGame.s_mc.m_flipX) lens = -lens;

                    // This rounds to a 22-degree step. For example, aim angle 90 gives lens -90,
                    // so i = 11 / 22 = 0 and frame 11 is drawn.
                    int i = (lens + 90 + 11) / 22;
                    DrawAimLine(s_g, cGame.s_sprites[16], i + 11, s_scanX1, s_scanY1, m_pX << 8, m_pY << 8);
                }
            }
        }
        if (0 == m_actorType && 110 == _nCrtAnim) {
            // The frame is chosen from the aim angle instead of advancing by time. For example,
            // angle 90 gives (90 - 20) / 20 = 3.
            _nCrtAFrame = (s_assAimAngle - 30 + 10) / 20;
        } else if (s_slowMotion && cGame.s_frameCounter % s_SlowFactor != 0) {
        } else if (!cGame.s_qte_started || 14 == m_actorType) {
            if (!cGame.s_pauseAnim) {
                // When the count reaches 0 it is pushed to -1. This spends one more frame without
                // an update, and the animation resumes on the frame after.
                if (m_freezeCount > 0) {
                    m_freezeCount--;
                    if (m_freezeCount == 0) {
                        m_freezeCount--;
                    }
                } else {
                    UpdateSpriteAnim();
                }
            }
        }
        return true;
    }

    void PaintChain(Graphics g) {
        int px, py;

        px = (_posX >> 8) + 0;
        py = (_posY >> 8) + 0;
        px -= cGame.s_cameraX;
        py -= cGame.s_cameraY;

        int theta, tx, ty;
        theta = m_theta;
        // Per-segment step in 1/256 pixel units, taken from the chain angle.
        tx = (cGame.Sin(theta >> 8) * 1536) >> 8;
        ty = (cGame.Cos(theta >> 8) * 1536) >> 8;
        theta += 90 << 8;
        // Adds 90 degrees and rounds to the nearest 22.5-degree step (5760 = 22.5 * 256). For
        // example, m_theta 0 gives (23040 + 2880) / 5760 = 4, so frame 13 is used, the same frame
        // as the straight part.
        theta = (theta + 2880) / 5760;

        int count = m_chn_l1;

        _sprite.PaintFrame(g, 18, px, py, this._flags, 0, 0);

        int len = m_chn_len;
        int x = px << 8;
        int y = py << 8;

        int i;

        // a vertical chain draws a single angled segment
        if (tx == 0) count = 1;

        // paint the angled segments
        y += 1536;
        for (i = 1; i <= count; i++) {
            //paint segment
            _sprite.PaintFrame(g, theta + 9, x >> 8, y >> 8, 0, 0, 0);

            x += tx;
            y += ty;
        }

        // paint remaining part of the chain
        x >>= 8;
        y >>= 8;
        // The segments after the angled ones hang straight down, 6 pixels apart.
        for (i = count + 1; i <= len; i++) {
            _sprite.PaintFrame(g, 13, x, y, 0, 0, 0);
            y += 6;
        }
    }

    void PaintSprite(int sx, int sy) {
        if (_sprite != null) {
            // Palette and clip are saved here and restored after painting, because the branches
            // below change both.
            int palet = _sprite.GetCurrentPalette();
            int oldxx = s_g.getClipX();
            int oldyy = s_g.getClipY();
            int oldww = s_g.getClipWidth();
            int oldhh = s_g.getClipHeight();

            if (m_actorType == 0) {
                // From m_paramY 6 on, odd values switch to the second-last palette, which
                // alternates it with the outfit palette.
                if (m_paramY < 6 || (m_paramY & 1) == 0) {
                    // Math.abs and % 16 keep the palette index within 0..15 for any stored outfit
                    // value.
                    _sprite.SetCurrentPalette(Math.abs(cGame.s_rs_outfit) % 16);
                } else if (_sprite.m_nPalettes > 2) {
                    _sprite.SetCurrentPalette(_sprite.m_nPalettes - 2);
                }
            } else if (16 == m_actorType) {
                if (IsWeaponAlreadyLearned()) {
                    // A weapon pickup whose weapon is already unlocked removes itself instead of
                    // painting. This happens before the palette or clip have changed.
                    cGame.RemoveActor(this);
                    return;
                }
            } else if (3 == m_actorType) {
                switch (_nCrtAnim) {
                    case 0:
                    case 1:
                    case 9:
                        if (m_paramY == 0) {
                            _sprite.SetCurrentPalette(1);
                        }
                        break;
                }
            } else if (4 == m_actorType) {
                switch (_nCrtAnim) {
                    case 111:
                    case 112:
                    case 113:
                        if (_link != null) {
                            GetRect();
                            if (_link._nCrtAnim == 115) {
                                clipView(s_g, _link._rectVis[0] - sx, _rectVis[1] - sy, _link._rectVis[2] - _link._rectVis[0] + 20, _link._rectVis[3] - _rectVis[1] - 20);
                            } else {
                                clipView(s_g, _link._rectVis[0] - sx, _rectVis[1] - sy, _link._rectVis[2] - _link._rectVis[0] + 20, _link._rectVis[3] - _rectVis[1]);
                            }
                        }
                        break;
                    case 114:
                    case 115:
                        if (5 == cGame.s_level) {
                            _sprite.SetCurrentPalette(2);
                        }
                        break;
                    case 123:
                    case 124:
                    case 125:
                    case 126:
                    case 127:
                    case 128:
                    case 129:
                        // The linked actor is resolved lazily from the UID in m_paramTime2. A
                        // negative value means there is no link.
                        if (m_paramTime2 >= 0 && _link == null) {
                            _link = cGame.GetActorByUID(m_paramTime2);
                        }
                        if (_link != null) {
                            if (45 == _link.m_actorType) {
                                clipView(s_g, _link.m_pX - sx, _link.m_pY - sy, _link.m_paramX1, _link.m_paramX2);
                            }
                        }
                        break;
                    case 130:
                    case 155:
                        if (m_paramTime2 >= 0 && _link == null) {
                            _link = cGame.GetActorByUID(m_paramTime2);
                        }
                        if (_link != null) {
                            if (45 == _link.m_actorType) {
                                clipView(s_g, _link.m_pX - sx, _link.m_pY - sy, _link.m_paramX1, _link.m_paramX2);
                            }
                        }
                        break;
                    case 131:
                        // The palette alternates with the timer's parity and rests on 0 once the
                        // timer runs out.
                        int t = (m_Timer > 0) ? (m_Timer % 2) : 0;
                        _sprite.SetCurrentPalette(t);
                        break;
                }
            } else {
                if (41 == m_actorType) {
                    if (m_GoodsType != 0) {
                        _sprite.SetCurrentPalette(0);
                    }
                } else {
                    if (33 == m_actorType && (m_GoodsType != 0)) {
                        _sprite.SetCurrentPalette(0);
                    }
                }
            }

            // A negative _nCrtTime means a static module or frame is painted. In that case
            // _nCrtAnim or _nCrtAFrame holds the index.
            if (_nCrtTime >= 0) {
                _sprite.PaintAFrame(s_g, _nCrtAnim, _nCrtAFrame, m_pX, m_pY, _flags, sx, sy);
            } else if (_nCrtAnim >= 0) {
                _sprite.PaintModule(s_g, _nCrtAnim, m_pX, m_pY, _flags);
            } else if (_nCrtAFrame >= 0) {
                _sprite.PaintFrame(s_g, _nCrtAFrame, m_pX, m_pY, _flags, sx, sy);
            }

            switch (m_actorType) {
                case 33:
                    if (3 == m_GoodsType) {
                        if (_link != null && 33 == _link.m_actorType && _link.m_GoodsType == 0) {
                            _link.UpdateFinalBossFireBallShrink(s_g);
                        }
                    }
                    break;
                case 41:
                    UpdateBossLevel3PaintBar(s_g);
                    break;
                case 42:
                    UpdateBossLevel5PaintStruggle(s_g);
                    break;
                case 23:
                    UpdateThrowGuardPaintMore(s_g);
                    break;
            }
            _sprite.SetCurrentPalette(palet);
            cGame.SetClipScreen(oldxx, oldyy, oldww, oldhh);
        }
    }

    boolean PlayHurtSound(int oldAnim) {
        switch (oldAnim) {
            case 19:
            case 21:
            case 49:
            case 78:
            case 79:
            case 109:
            case 110:
            case 114:
            case 117:
            case 120:
            case 125:
            case 130:
                // This group falls through: it sets flag 16, then runs the anim-82 check, and then
                // plays the sound.
                _flags |= 16;
            case 82:
                // Going from anim 82 to 109 is silent and does not count as a hurt.
                if (109 == _nCrtAnim && 82 == oldAnim) {
                    return false;
                }
            case 6:
            case 74:
            case 85:
            case 101:
            case 102:
            case 103:
            case 113:
            case 116:
            case 119:
            case 123:
            case 124:
            case 128:
            case 129:
                // The sound is skipped during cinematics, but the method still returns true.
                if (!is_used_in_cinematic()) {
                    cGame.play_sound_SFX(14);
                }
                return true;
        }
        return false;
    }

    public void PostConstruct(short[] actInitData) {

        if (4 == m_actorType && 145 == _nCrtAnim) {
            GetRect();
            UpdateTilesetP(_rect, false);
        } else if (m_actorType == 3 && 30 == _nCrtAnim) {
            UpdateTilesetP(_rect, false);
        }

        if (4 == m_actorType && 31 == _nCrtAnim && (_flags & 128) != 0) {
            UpdateTilesetP(_rect, true);
        }
    }

    boolean PressUpToTrigger() {
        if (!cGame.s_bTouchUseHand) {
            // Without touch hand input, the up key must be held. Only the player's anims 0 and 24
            // allow the trigger.
            if (!cGame.IsKeyPressed(16388)) return false;
        }
        if (24 != cGame.s_mc._nCrtAnim && cGame.s_mc._nCrtAnim != 0) return false;

        s_jumpKey = 0;

        return true;
    }


    void RemoveBossClaw(cActor hand) {
        for (int i = 0; i < 8; i++) {
            // The array is assumed to hold 8 entries whenever it is non-null.
            if (s_boss_claw_eyes != null) {
                cGame.RemoveActor(s_boss_claw_eyes[i]);
                s_boss_claw_eyes[i] = null;
            }
        }
        s_boss_claw_eyes = null;
        cGame.RemoveActor(s_boss_claw_hand);
        CleanBossClawStatic();
        cGame.RemoveActor(hand);
        if (s_actorShowHPBar == hand) {
            s_actorShowHPBar = null;
        }
        m_dest_pX = 0;

        // Reactivates the actor stored in the hand's m_link_UID after the claw is gone.
        ActivateAct(hand.m_link_UID);
    }

    void RemoveEffectActor(int chainID, int i) {
        if (_son != null) {
            // A son reference is cleared only when both the sprite and the anim match. The
            // player's son is checked as well.
            if (cGame.s_sprites[chainID] != _son._sprite || i != _son._nCrtAnim) {
            } else {
                _son = null;
                return;
            }
        }
        if (cGame.s_mc._son != null && cGame.s_sprites[chainID] == cGame.s_mc._son._sprite && i == cGame.s_mc._son._nCrtAnim) {
            cGame.s_mc._son = null;
        }
    }

    void ScanRopeTarget(int nKeyCode, int nCurKey) {
        int i, n, nDistanct;
        cActor pActor;

        // The list is cleared first so the second loop can stop at the first null; at most 32
        // entries fit, and more candidates would overrun the array.
        for (i = 0; i < 32; i++) s_scanActorList[i] = null;

        // Only player states 0 to 2 allow a scan; otherwise the list stays empty and the current
        // target is kept.
        if (cGame.s_mc.m_state > 2) {
            return;
        }
        // Collect the candidate targets in front of the player
        for (n = 0, i = 0; i < cGame.s_paint_actors_num; i++) {
            if ((pActor = cGame.s_paintActors[i]) == null) {
                continue;
            }

            if (!cGame.s_mc.IsFaceTo(pActor)) {
                continue;
            }
            switch (pActor.m_actorType) {
            case 3:
                if (pActor._nCrtAnim != 8) {
                    continue;
                }
                // A type 3 actor qualifies only when the sign of its m_paramX1 matches the
                // player's facing (negative with flip, positive without) and it is closer than
                // 260.
                if (!((pActor.m_paramX1 < 0 && cGame.s_mc.m_flipX) || (pActor.m_paramX1 > 0 && !cGame.s_mc.m_flipX))
                        || cGame.fastDistance(pActor.m_pX - cGame.s_mc.m_pX, pActor.m_pY - cGame.s_mc.m_pY) >= 260) {
                    continue;
                }
                break;
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                // These enemies must be in anim 2 or 3, fewer than 3 rows of 24 apart in Y (under
                // 72 pixels), and closer than 260.
                if ((pActor._nCrtAnim != 3 && pActor._nCrtAnim != 2)
                        || Math.abs(pActor.m_pY-cGame.s_mc.m_pY)/24 >= 3 || cGame.fastDistance(pActor.m_pX - cGame.s_mc.m_pX, pActor.m_pY - cGame.s_mc.m_pY) >= 260) {
                    continue;
                }
                if (pActor.m_paramTime2 != 2) {
                    continue;
                }
                break;
            default:
                continue;
            }

            s_scanActorList[n++] = pActor;
        }

        // The starting best distance is the scaled span 204800 by 122880; only candidates nearer
        // than this can be picked by distance.
        nDistanct = cGame.fastDistance(204800, 122880);
        for (i = 0; i < 32; i++) {
            if (s_scanActorList[i] == null) {
                break;
            }
            s_scanActorList[i].GetRect();
            pActor = s_scanActorList[i];
            int nTemp;
            // Each center is the rect's x-sum and y-sum shifted left by 7 (a midpoint times 256),
            // so it compares with the key arguments in the same scaled units.
            if ((nTemp = cGame.fastDistance((pActor._rect[0] + pActor._rect[2] << 7) - nKeyCode, (pActor._rect[1] + pActor._rect[3] << 7)
                    - nCurKey)) >= nDistanct) {
                // A candidate that is no nearer still wins if it is not of type 3 while the
                // current pick is type 3, so any other target type is preferred over type 3.
                if ((s_scanActorList[i].m_actorType == 3) || (s_scanActor == null || s_scanActor.m_actorType != 3)) {
                    continue;
                }
            }
            // Once a non-3 target is picked, a later type 3 candidate never replaces it, whatever
            // its distance.
            if (s_scanActorList[i].m_actorType == 3 && s_scanActor != null && s_scanActor.m_actorType != 3) {
                continue;
            }
            // s_Target and s_scanActor are both set to the winner; because the scan never clears
            // them, the previous pick carries over when nothing qualifies.
            nDistanct = nTemp;
            s_Target = s_scanActor = s_scanActorList[i];
        }
    }

    /**
     * Applies a message from pActor2 to this actor. pActor2 is read unchecked in messages 4, 6,
     * 11, 18, 20, 28 and 32 and in the jump rewrite, so it must not be null there.
     */
    public void SendMessage(int message, int parameterType, int parameter3, cActor pActor2) {
        //a hit taken during a jump is handled as a jump hit, with no movement in X
        if (message == 4 && cActor.IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
            // Hits from type 33 actors stay as message 4 even mid-jump.
            if (33 != pActor2.m_actorType) {
                message = 18;
                m_vX = 0;
            }
        }
        switch (message) {
        case 6:
            if (this == cGame.s_mc) {
                cGame.CalculateMcDoAttack();
            }
            SetAnim(parameterType);
            m_pX = parameter3;
            if (parameterType != 113) {
                m_pY = pActor2.m_pY;
            }
            m_vY = m_aY = m_vX = 0;

            break;
        case 11:
            // This message puts the actor at the horizontal center of pActor2's rect and, for
            // upward or zero speed, rests it on pActor2's top edge. For downward speed it places
            // it at pActor2's bottom edge instead.
            m_pX = pActor2._rect[0] + pActor2._rect[2] >> 1;
            m_vY = parameter3 << 8;
            if (m_vY <= 0) {
                m_pY += pActor2._rect[1] - _rect[3];
                SetAnim(28);
            } else {
                m_pY += pActor2._rect[3] - _rect[1];
                SetAnim(175);
            }
            if (parameterType != 0) {
                m_flipX = parameterType < 0;
            }
            // A horizontal parameter of plus or minus 1 sets only the facing; the speed becomes
            // zero and pActor2's m_paramX1 is also cleared.
            if (Math.abs(parameterType) == 1) {
                parameterType = pActor2.m_paramX1 = 0;
            }
            m_vX = parameterType << 8;
            if (m_vY > 0) {
                m_vX = pActor2.FixReboundVolecityX(m_vX, m_vY);
            }
            m_aX = 0;
            m_aY = 0;
            break;
        case 32: {
            // States above 1 get bit 4 added. Otherwise the state resets to 0 only when pActor2 is
            // within 49 pixels in X.
            if (m_state > 1) {
                m_state |= 4;
            } else {
                int dis = (m_pX - pActor2.m_pX);
                if (dis > -50 && dis < 50) {
                    m_state = 0;
                }
            }
        }
            break;
        case 20: {
            s_AttackEnemy = null;
            SetAnim(53);
            DeleteHeart(pActor2);
        }

            break;
        case 4: {
            // Blinking, anims 5, 6 and 60, and the cheat flag each make the hit return early,
            // skipping the sound and the rect update.
            if (cGame.s_mc.m_BlinkTimer <= 0 && cGame.s_mc._nCrtAnim != 5 && cGame.s_mc._nCrtAnim != 6 && cGame.s_mc._nCrtAnim != 60 && !cGame.s_cheat) {
                // While already in anim 11, only a sender with goods type 6 can take another
                // heart.
                if ((11 != _nCrtAnim || pActor2.m_GoodsType == 6) && DeleteHeart(pActor2)) {
                    s_AttackEnemy = null;

                    SetAnim(11);
                    if (33 != pActor2.m_actorType || 3 != pActor2.m_GoodsType) {
                        pActor2.AddBossEffect(9, 14, m_flipX, m_pX, m_pY);
                    }
                    switch (pActor2.m_actorType) {
                    case 11:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        break;
                    }
                }
                cGame.play_sound_SFX(17);
            } else {
                return;
            }
        }
            break;
        case 28: {
            s_AttackEnemy = null;
            SetAnim(53);

            DeleteHeart(pActor2);
        }
            break;
        case 18:

            DeleteHeart(pActor2);
            SetAnim(53);
            break;
        case 21: {
            // Fall damage: each 24-pixel row fallen beyond 8 rows since anim 53 began costs one
            // point. A 240-pixel fall is 10 rows and costs 2; falls under 8 rows subtract a
            // negative amount and so add points.
            cGame.s_attributes[8] -= ((m_pY - s_assFallStartY) / 24 - 8);
            if (cGame.s_attributes[8] < 0) {
                cGame.s_attributes[8] = 0;
            }
        }
            break;
        case 34: {
            cActor p = this;
            p.m_vX = 0;
            p.m_aY = 0;
            p.m_vY = 0;
            switch (cGame.s_mc._nCrtAnim) {
                case 80:
                case 81:
                case 166:
                case 167:
                case 169:
                case 170:
                break;
                default:
                    SetAnim(8);
                    break;
            }
        }
            break;
        }
        if (_rectNeedUpdate) {
            GetRect();
        }

    }

    void SetActorAdjustX(cActor actor) {
        // Pushes this actor out of an overlap to the side it is already on, so the two centers end
        // half of each rect's width apart.
        if (m_pX > actor.m_pX && _rect[0] < actor._rect[2]) {
            m_pX = actor.m_pX + (actor._rect[2] - actor._rect[0]) / 2 + (_rect[2] - _rect[0]) / 2;
        } else if (m_pX < actor.m_pX && _rect[2] > actor._rect[0]) {
            m_pX = actor.m_pX - (actor._rect[2] - actor._rect[0]) / 2 - (_rect[2] - _rect[0]) / 2;
        }
    }

    void SetAnim(int anim) {
        // Setting the current anim again does nothing; SetAnimStart forces a restart.
        if (anim != _nCrtAnim) {

            if (this == cGame.s_mc) {
                s_can_break_action = false;
            }
            if (23 == m_actorType) {
                if (74 == anim) {
                    AddBossEffect(9, 14, m_flipX, ((_rectVis[0] + _rectVis[2] + _rect[0] + _rect[2]) >> 2), m_pY);
                }
                PlayHurtSound(anim);
            } else if (11 == m_actorType || 25 == m_actorType || 26 == m_actorType || 27 == m_actorType
                || 28 == m_actorType) {
                if (!PlayHurtSound(anim) && 53 == anim) {
                    switch (cGame.s_mc._nCrtAnim) {
                    case 167:
                        if (44 != _nCrtAnim) {
                            if (103 != _nCrtAnim) {
                                // Under the player's anim 167, a first hit switches the enemy to
                                // anim 103 with a timer of 100. Repeat hits keep the anim
                                // unchanged.
                                anim = 103;
                                m_Timer = 100;
                                _son = null;
                            } else {
                                anim = _nCrtAnim;
                            }
                            break;
                        }
                        AddEffect(27, m_flipX, m_pX, m_pY);
                        cGame.s_mc.SetAnim(8);
                        break;
                    default:
                        AddEffect(27, m_flipX, m_pX, m_pY);
                        cGame.s_mc.SetAnim(8);
                        break;
                    }
                }
            } else if (m_actorType == 0) {
                // Nothing can replace player anim 60: the call returns before any state changes.
                if (_nCrtAnim == 60) {
                    return;
                }
                if (anim == 25) {
                    cGame.play_sound_SFX(45);
                }
                if (anim == 5) {
                    cGame.play_sound_SFX(49);
                }
                if (anim == 7) {
                    cGame.play_sound_SFX(46);
                }
                if (anim == 35) {
                    cGame.play_sound_SFX(52);
                }
                if (anim == 7) {
                    cGame.play_sound_SFX(46);
                }
                if (anim == 7) {
                    cGame.play_sound_SFX(46);
                }
                if (anim == 148) {
                    cGame.play_sound_SFX(25);
                }
                if (anim == 79) {
                    cGame.play_sound_SFX(29);
                }
                if (anim == 80) {
                    cGame.play_sound_SFX(30);
                }
                if (anim == 81) {
                    cGame.play_sound_SFX(31);
                }
                if (anim == 165) {
                    cGame.play_sound_SFX(29);
                }
                if (anim == 166 || anim == 230) {
                    cGame.play_sound_SFX(33);
                }
                if (anim == 167) {
                    cGame.play_sound_SFX(32);
                }
                if (anim == 168) {
                    cGame.play_sound_SFX(29);
                }
                if (anim == 169) {
                    cGame.play_sound_SFX(30);
                }
                if (anim == 231) {
                    cGame.play_sound_SFX(34);
                }
                if (anim == 218) {
                    cGame.play_sound_SFX(27);
                    s_isUseSkill = true;
                }
                if (anim == 220) {
                    cGame.play_sound_SFX(26);
                    s_isUseSkill = true;
                }
                if (237 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(17);
                    }

                } else if (217 == anim || 228 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(24);
                    }

                } else if (8 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(9);
                    }

                } else if (60 == anim) {
                    // Entering anim 60 clears attribute 8, the same value the fall damage reduces.
                    cGame.s_attributes[8] = 0;
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(18);
                    }

                } else if (231 == anim) {
                    int nTargetAnim;
                    cActor fTarget;
                    fTarget = getClosestEnemy(new int[] { 11, 25, 26, 27, 28, 23 }, //
                        new int[] { m_pX - 200, m_pY - 120, m_pX + 400, m_pY + 240 }, m_pX, m_flipX);
                    if (fTarget != null) {
                        nTargetAnim = fTarget.GetComboUpHurtAnim();
                        // The target is pulled into its combo-hurt anim only if it is not already
                        // within that anim or the 4 that follow. It is also moved to at most 133
                        // pixels in front of the player.
                        if (nTargetAnim > 0 && (fTarget._nCrtAnim < nTargetAnim || fTarget._nCrtAnim > nTargetAnim + 4)) {
                            if (fTarget.Check522AttackInDisatance()) {
                                fTarget.m_flipX = !m_flipX;
                                if (Math.abs(fTarget.m_pX - m_pX) > 133) {
                                    fTarget.m_pX = m_pX + 133 * (m_flipX ? -1 : 1);
                                }
                                fTarget.SetAnim(nTargetAnim);
                            }
                        }
                    }
                } else if (114 == _nCrtAnim && 114 != anim) {
                    _son = null;
                } else if (114 == anim) {
                    if (!is_used_in_cinematic()) {
                        cGame.play_sound_SFX(16);
                    }
                    AddBossEffect(0, 225, false);
                } else if (176 == _nCrtAnim && 176 != anim) {
                    _son = null;
                } else if (176 == anim) {
                    if (!cGame.CinematicIsRunning()) {
                        AddBossEffect(0, 224, false);
                    }
                }
                if (53 == anim) {
                    // Records where the fall starts; message 21 measures fall damage from this Y.
                    s_assFallStartY = m_pY;
                }
                // From player anim 5 only anims 6 and 149 may follow; other requests return before
                // the anim changes.
                if (_nCrtAnim == 5) {

                    if (anim != 6 && anim != 149) {
                        return;
                    }
                }
            } else if (m_actorType == 41) {
                if (anim == 5) {
                    Exception ex = new Exception("BOSS_LEVEL3_ATTACK");
                    ex.printStackTrace();
                }
            } else if (m_actorType == 11 || m_actorType == 25 || m_actorType == 26 || m_actorType == 27 || m_actorType == 28) {
                if (44 == _nCrtAnim && 44 != anim) {
                    _son = null;

                } else if (44 == anim) {
                    AddBossEffect(11, 111, false);
                }
            }

            if (cGame.s_gameState == 11) {
                if ((m_actorType == 11 || m_actorType == 25 || m_actorType == 26 || m_actorType == 27 || m_actorType == 28) && (anim == 0 || anim == 43)
                    || m_actorType == 23 && anim == 80) {
                    cGame.AddStatistic(0);
                }
            }
            if (anim != _nCrtAnim) {
                // For the player, the previous anim is not overwritten while leaving anim 45, so
                // the anim held before 45 stays recorded.
                if (m_actorType != 0 || _nCrtAnim != 45) {
                    _nCrtPrevAnim = _nCrtAnim;
                }

                _nCrtAnim = anim;
                // Changing anim clears flag 0x40, resets frame and timers, and marks the rect for
                // recomputing.
                _flags &= ~0x40;
                _nCrtAFrame = _nCrtTime = _nTotTime = 0;
                _rectNeedUpdate = true;
            }

        }

    }

    /**
     * Bit 0 of opt sets the anim after the position adjustment instead of before, so the rect used
     * is the old anim's. The X bits (11, 12, 2, 3) and Y bits (6, 7, 13, 14, 8, 9, 5, 10) are each
     * checked in priority order, and only the first X bit and first Y bit apply.
     */
    void SetAnimAdjust(int anim, int opt) {
        BlockedJumpXMove();
        if (m_vY + m_aY > 0) {
            s_jumpBlocked = 0;
            s_jumpKey = 0;
        }
        if ((opt & 1) == 0) {
            SetAnim(anim);
            GetRect();
        }
        //x
        if ((opt & (1 << 11)) != 0) {
            m_pX = _rect[0];
        } else if ((opt & (1 << 12)) != 0) {
            m_pX = _rect[2];
        } else if ((opt & (1 << 2)) != 0) {
            int center = (_rect[0] + _rect[2]) >> 1;
            m_pX += s_assCenterX - center;
        } else if ((opt & (1 << 3)) != 0) {
            // Snaps X to the middle of its 24-pixel cell: 50 becomes 50 minus (2 minus 12), which
            // is 60.
            m_pX -= m_pX % 24 - 12;
        }
        //y
        if ((opt & (1 << 6)) != 0) {
            m_pY = _rect[1];
        } else if ((opt & (1 << 7)) != 0) {
            m_pY = _rect[3];
        } else if ((opt & (1 << 13)) != 0) {
            // Puts Y on the last pixel of the row above the rect bottom's cell: a bottom of 50
            // gives 47.
            m_pY = _rect[3] / 24 * 24 - 1;
        } else if ((opt & (1 << 14)) != 0) {
            // Rounds the bottom to the nearest row edge, minus 1: a bottom of 50 gives 47 and 60
            // gives 71.
            m_pY = (_rect[3] + 12) / 24 * 24 - 1;
        } else if ((opt & (1 << 8)) != 0) {
            m_pY = _rect[1] / 24 * 24 - 1;
        } else if ((opt & (1 << 9)) != 0) {
            m_pY = (_rect[1] / 24 + 1) * 24 - 1;
        } else if ((opt & (1 << 5)) != 0) {
            int center = (_rect[1] + _rect[3]) >> 1;
            m_pY += s_assCenterY - center;
        } else if ((opt & (1 << 10)) != 0) {
            m_pY += m_pY - _rect[1];
        }
        if ((opt & (1 << 4)) != 0) {
            m_pY -= m_pY % 24 - 12;
        }
        if ((opt & 1) != 0) {
            SetAnim(anim);
        }
    }

    void SetAnimFallDown(int anim_fire) {
        // Value 32 is bit 5, which keeps the vertical center at s_assCenterY; the fall then starts
        // 12 pixels lower with gravity 1536.
        SetAnimAdjust(53, 32);
        m_pY += 12;
        m_vY = anim_fire;
        m_aY = 1536;
    }

    void SetAnimStart(int anim) {
        if (anim == _nCrtAnim) {
            _nCrtAnim = -1;
        }
        SetAnim(anim);
    }

    public void SetFreezeCount(int freezeCount) {
        // A negative freeze count is never overwritten.
        if (this.m_freezeCount >= 0) {
            this.m_freezeCount = freezeCount;
        }
    }

    void SkillExplosion(int[] rect) {
        cActor pActor;
        int[] pTargetRect = new int[2];
        for (int i = 0; i < cGame.s_paint_actors_num; i++) {
            pActor = cGame.s_paintActors[i];
            if (pActor == null) {
                continue;
            }
            switch (pActor.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                break;
            case 23:
                if (pActor.IsWindowGuard()) {
                    continue;
                }
                break;
            case 47:
                if (2 == pActor.m_GoodsType && cActor.IsRectCrossing(rect, pActor._rect) && 7 == pActor._nCrtAnim) {
                    pActor.m_Att_action = 3;
                    pActor.SetAnim(8);
                }
                continue;
            default:
                continue;
            }

            if (!pActor.IsDead() && IsRectCrossing(rect, pActor._rect)) {
                if ((pActor._flags & 0x80) == 0) {
                    if (pActor.IsThrowGuard()) {
                        pTargetRect[0] = 102;
                    } else if (pActor.IsEnemyShield()) {
                        pTargetRect[0] = 103;
                    } else {
                        // A plain enemy already in anim 126 or above, or with goods type 6, is
                        // left as it is.
                        if (pActor._nCrtAnim >= 126 || 6 == pActor.m_GoodsType) {
                            continue;
                        }
                        pTargetRect[0] = 101;
                    }

                    if (pActor._nCrtAnim != pTargetRect[0]) {
                        pActor.SetAnim(pTargetRect[0]);
                        // The stun lasts 15 ticks for each step of this actor's timer plus one: a
                        // timer of 3 gives 60.
                        pActor.m_Timer = (m_Timer + 1) * 15;
                    }
                }
            }
        }
    }

    void StartBlink(int nTime) {
        m_BlinkTimer = nTime;
        SetFreezeCount(nTime);
    }

    void StartEyeAttacking() {
        // Each call switches the row start between the two ARRAY_START_X values. The eight eyes
        // are made once, then reused 90 pixels apart and relative to the camera.
        s_boss_claw_eye_startX = (s_boss_claw_eye_startX == ARRAY_START_X[0]) ? ARRAY_START_X[1] : ARRAY_START_X[0];
        int i;
        if (s_boss_claw_eyes == null) {
            s_boss_claw_eyes = new cActor[8];
            for (i = 0; i < 8; i++) {
                CreateBossEye(s_boss_claw_eye_startX + i * 90);
                s_boss_claw_eyes[i] = s_tempActor;
            }
        }

        for (i = 0; i < 8; i++) {
            s_boss_claw_eyes[i].m_pX = cGame.s_cameraX + s_boss_claw_eye_startX + i * 90;
            s_boss_claw_eyes[i].m_pY = cGame.s_cameraY;

            s_boss_claw_eyes[i].m_Timer = 20;
            s_boss_claw_eyes[i].m_paramTime = 3;
            s_boss_claw_eyes[i].m_paramTime2 = 3;

            s_boss_claw_eyes[i]._flags = 0;
            s_boss_claw_eyes[i]._flags |= 0x10;
        }

        // The boss target X is set only when the attack begins, not on later restarts while it is
        // running.
        if (!s_boss_claw_eye_attacking_starting) {
            m_dest_pX = m_pX + 70;
        }
        s_boss_claw_eye_attacking_starting = true;
    }

    void StartHandAttacking() {
        if (s_boss_claw_hand == null) {
            CreateBossClawHand();
            s_boss_claw_hand = s_tempActor;
        }

        switch (m_GoodsType) {
        case 0:
            // SetAnimStart restarts the hand's anim even when it is already current; other goods
            // types keep the hand's anim.
            s_boss_claw_hand.SetAnimStart(1);
            s_boss_claw_hand.m_paramTime = 3;
            break;
        case 1:
            s_boss_claw_hand.SetAnimStart(18);
            s_boss_claw_hand.m_paramTime = 1;
            break;
        }
        s_boss_claw_hand.m_Timer = 0;
        s_boss_claw_hand_Attacking_start = true;
        s_boss_claw_hand.m_pY = m_pY;
    }

    void SwordmanDoAttackAI() {
        // The box where left and right are equal counts as no attack.
        if (IsEnemyInAttacking() && m_freezeCount == 0 && _rectAtt[0] != _rectAtt[2]) {
            if (IsRectCrossing(cGame.s_mc._rect, _rectAtt)) {
                // A player in anim 53 or 25 gets message 20, which never does the blink or cheat
                // checks that message 4 does.
                if (cGame.s_mc._nCrtAnim == 53 || cGame.s_mc._nCrtAnim == 25) {
                    cGame.s_mc.SendMessage(20, m_flagAttack, 0, this);
                } else {
                    cGame.s_mc.SendMessage(4, m_flagAttack, 0, this);
                }
            }
        }
    }

    void SwordmanDoBattleAI() {


        // Actors with goods type 6 never run this battle logic, so the later type-6 branch under
        // subState 6 is not reached from here.
        if ((m_GoodsType == 6)) {
            return;
        }

        // Mark the actor as engaged and keep the global found counter at 60 while in battle; both
        // are cleared when the target is lost or reached.
        _flags |= 0x10;

        cGame.s_FoundCounter = 60;

        m_flipX = cGame.s_mc.m_pX < m_pX;

        int xDist, yDist;
        // A nonzero destination takes priority over chasing the main character, and the distance
        // is measured to it instead. Getting within 12 pixels horizontally clears the destination
        // and returns the actor to state 0.
        if (m_dest_pX != 0) {
            xDist = Math.abs(m_dest_pX - m_pX);
            yDist = Math.abs(m_dest_pY - m_pY);
            if (xDist < 12) {
                m_dest_pY = 0;
                m_dest_pX = 0;
                cGame.s_FoundCounter = 0;
                m_state = 0;
                SetAnim(2);

            }
        } else {
            xDist = Math.abs(cGame.s_mc.m_pX - m_pX);
            yDist = Math.abs(cGame.s_mc.m_pY - m_pY);
        }

        // Out of range means more than 360 pixels horizontally or 50 vertically. The first
        // out-of-range frame starts a 5-frame wait; the chase is dropped when the wait ends or the
        // actor leaves the screen.
        if (m_subState == 0
                && ((xDist > 360) || yDist > 50)) {
            if (m_Timer == 0) {
                m_Timer = 5;
                if (IsEnemyShield()) {
                    SetAnim(42);
                } else {
                    SetAnim(23);
                }
            } else {
                m_Timer--;
                if ((m_Timer <= 0) || !OnScreenTest()) {
                    _flags &= ~0x10;
                    cGame.s_FoundCounter = 0;
                    m_state = 0;
                    if (isWalk) {
                        SetAnim(IsEnemyShield() ? 38 : 3);
                    } else {
                        SetAnim(IsEnemyShield() ? 40 : 2);
                    }

                    isWalk = false;

                }
            }
        } else if (m_subState == 6) {
            if (m_GoodsType == 6) {
                MakeBombGuardDie(true);
            } else {
                SetAnim(IsEnemyShield() ? 42 : 23);

                // The post-decrement compares the old value, so the attack fires one frame after
                // m_Timer reaches zero, or at once if m_attacking is set.
                if (m_Timer-- < 0 || m_attacking) {
                    if (IsEnemyShield()) {
                        SetAnim(45);
                    } else {
                        AttackAct(14, 9, m_Att_action);
                    }
                }
            }
        } else if (m_subState == 5 && m_GoodsType != 6) {
            // Keeps m_flagAttack at least 1 once this sub-state is entered.
            if (m_flagAttack++ <= 0) {
                m_flagAttack = 1;
            }

            if (IsEnemyShield()) {

                if (m_Timer-- < 0 || m_attacking) {
                    SetAnim(45);
                } else {

                    SetAnim(42);
                }
            } else {
                if (m_Timer-- < 0 || m_attacking) {
                    AttackAct(14, 9, m_Att_action);
                } else {

                    SetAnim(23);
                }
            }

        } else if (m_subState == 2) {
            if (IsEnemyShield()) {
                if (m_Timer-- <= 0) {
                    SetAnim(41);
                }
            } else {
                if (m_Timer-- <= 0) {
                    SetAnim(22);
                }
            }
        } else if (m_subState == 1) {
            if (IsEnemyShield()) {
                SetAnim(41);
            } else {
                SetAnim(4);
            }
        }
    }

    // Advances physics, routes updates based on type

    public void Update() {
        // The && binds tighter than ||, so a set 0x400 flag skips the update for every actor, and
        // a running QTE skips every actor except type 14.
        if (cGame.s_qte_started == true && m_actorType != 14 || (this._flags & 0x400) != 0) {
            return;
        }

        // A blinking actor neither moves nor runs its type update, and its flip flag is not
        // refreshed until the timer reaches zero.
        if (m_BlinkTimer > 0) {
            m_BlinkTimer--;
        } else if (is_used_in_cinematic()) {
            //Don't update temp characters that used in cinematics
            if (this == cGame.s_mc) {
                GetRect();
            }
        } else {
            if (s_slowMotion) {
                // Pull the fixed-point position onto the pixel position first, so a direct write
                // to m_pX/m_pY since the last frame takes effect. The fractional low 8 bits are
                // kept, e.g. m_pX=10 with _posX=0x0A80 leaves _posX unchanged, while m_pX=12 gives
                // 0x0C80.
                int xDist = m_pX - (_posX >> 8);

                _posX += xDist << 8;

                int yDist = m_pY - (_posY >> 8);

                _posY += yDist << 8;

                // In slow motion the velocity and acceleration are divided by s_SlowFactor with
                // integer division, so s_SlowFactor must be nonzero and values smaller than it add
                // nothing, e.g. m_vX=300 with factor 4 adds 75.
                _posX += m_vX / s_SlowFactor;
                _posY += m_vY / s_SlowFactor;

                m_vX += m_aX / s_SlowFactor;
                m_vY += m_aY / s_SlowFactor;

                // zero out the accel. forces, in preparation for next frame
                m_aX = 0;
                m_aY = 0;

                // Update Screen Position
                m_pX = _posX >> 8;
                m_pY = _posY >> 8;
            } else {
                int xDist = m_pX - (_posX >> 8);

                _posX += xDist << 8;

                int yDist = m_pY - (_posY >> 8);

                _posY += yDist << 8;

                // update position with velocity
                _posX += m_vX;
                _posY += m_vY;

                // Update Velocity
                m_vX += m_aX;
                m_vY += m_aY;

                // zero out the accel. forces, in preparation for next frame
                m_aX = 0;
                m_aY = 0;

                // Update Screen Position
                m_pX = _posX >> 8;
                m_pY = _posY >> 8;
            }

            switch (m_actorType) {
                case 0:
                    UpdateMC();
                    break;
                case 2:
                    UpdateRecordPoint();
                    break;
                case 3:
                    UpdateItem();
                    break;
                case 4:
                    UpdateAssistant();
                    break;
                case 5:
                    UpdateControl();
                    break;
                case 6:
                    UpdateEagle();
                    break;
                case 8:
                    UpdateEffect();
                    break;
                case 9:
                    UpdateDragon();
                    break;
                case 10:
                    UpdateEvent();
                    break;
                case 11:
                case 23:
                case 25:
                case 26:
                case 27:
                case 28:
                    UpdateEnemy();
                    break;
                case 13:
                    UpdateChain();
                    break;
                case 14:
                    UpdateHint();
                    break;

                case 16:
                    UpdateWeapon();
                    break;

                case 19:
                    UpdateJARItem();
                    break;
                case 33:
                    UpdateFinalBoss();
                    break;
                case 37:
                    UpdateEye();
                    break;

                case 38:
                    UpdateBossClaw();
                    break;
                case 40:
                    UpdateCameraCtrl();
                    break;

                case 41:
                    UpdateBossLevel3();
                    break;

                case 42:
                    UpdateBossLevel5();
                    break;

                case 43:
                    UpdateFirePillar();
                    break;
                case 44:
                    UpdateEnemyGenerator();
                    break;
                case 45:
                    UpdateGroupCtrl();
                    break;
                case 46:
                    DlgUpdate();
                    break;
                case 47:
                    UpdateBossLevel3Stone();
                    break;
                default:
                    break;
            }
            // This runs after the type update so the rectangle reflects this frame's position and
            // animation.
            if (_rectNeedUpdate) {
                GetRect();
            }

            // Bit 0 of _flags mirrors m_flipX and is rewritten every updated frame, so setting the
            // bit directly lasts one frame at most.
            if (m_flipX) {
                _flags |= 1;
            } else {
                _flags &= ~1;
            }
        }
    }

  /**
   * Only anim params 129, 130, 131 and 155 reset motion and set bit 0x20. Any other value leaves
   * _flags unchanged.
   */
  void UpdateAssistantInit() {
    int rVal = 0;
    switch (m_paramY) {
      case 130:
      case 155:
        m_vY = 0;
        m_Timer = 0;
        rVal = 0x20;
        break;

      case 129:
        m_vX = 0;
        rVal = 0x20;
        break;

      case 131:
        m_vY = m_aY = 0;
        m_Timer = 0;
        rVal = 0x20;
        break;

      default:
        return;
    }
    _flags |= rVal;
  }

  void UpdateAssistant()
    {
    switch (_nCrtAnim) {
      case 0:
        if ((s_onGround || s_assStandOnItem != null)
          && IsRectCrossing(cGame.s_mc._rect, _rect)
          && cGame.s_mc.m_state == 2) {
          if (cGame.IsKeyHold(16388)) {
            // m_paramTime == -1 marks no linked target.
            if (m_paramTime != -1) {
              if (0 == m_paramX2) {
                cActor actor = null;
                if (null != (actor = cGame.GetActorByUID(m_paramTime))) {
                  cGame.s_mc.addLink(actor);
                }
              }
              else {
                // A non-zero m_paramX2 makes the link wait until the mc's anim 5 runs, below, and
                // starts the black edge effect.
                cGame.s_drawBlackEdge = 240;
              }

              if (cGame.s_mc._nCrtAnim != 5) {
                cGame.s_mc.m_vX = cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0;
                cGame.s_mc.m_pX = m_pX;
                cGame.s_mc.SetAnim(5);
              }
            }
            // Consume the key so the same press is not handled again this frame.
            cGame.ClearKey();
          }

          if (m_paramTime != -1 && 1 == m_paramX2) {
            if (5 == cGame.s_mc._nCrtAnim) {
              if (cGame.s_mc.IsAnimEnded()) {
                // Bit 0x40 is set on the mc only after its anim 5 ends. The link itself is
                // attempted every frame while anim 5 runs.
                cGame.s_mc._flags |= 0x40;
              }

              cActor actor = cGame.GetActorByUID(m_paramTime);
              if (null != actor) {
                cGame.s_mc.addLink(actor);
              }
            }
          }
        }
        return;

      case 31:
        if (0 == (_flags & 0x80)) {
          if (0 == _nCrtAFrame && 0 == _nCrtTime && 0 == (_flags & 0x80)) {
            GetRect();
            UpdateTilesetP(_rect, false);
          }

          // Raise the trigger rect by one 24-pixel tile when the tile under its top is above 12.
          if (cGame.GetTilesetP(m_pX / 24, _rect[1] / 24) > 12) {
            _rect[1] -= 24;
          }

          // Trigger only when the mc comes down from above, with its top and bottom both above
          // ours and no upward speed. Anims 125 and 126 are excluded.
          if (IsRectCrossing(cGame.s_mc._rect, _rect)
            && cGame.s_mc._rect[3] < _rect[3]
            && cGame.s_mc._rect[1] < _rect[1]
            && cGame.s_mc.m_vY >= 0) {
            switch (cGame.s_mc._nCrtAnim) {
              case 125:
              case 126:
                return;
            }

            SetAnim(32);
            m_Timer = m_paramX2;  //  time limit
          }
        }
        return;

      case 32:
        --m_Timer;
        // Wait out the time limit from m_paramX2, then let the anim finish before switching to 33.
        if (!(m_Timer < 0)) {
          return;
        }

        if (IsAnimEnded()) {
          SetAnim(33);
        }
        return;

      case 33:
        // Write the tiles once, on the first tick of frame 1. Bit 0x80 marks that the cycle has
        // run, and case 31 then skips the trigger.
        if (1 == _nCrtAFrame && 0 == _nCrtTime) {
          if (0 == (_flags & 0x80)) {
            UpdateTilesetP(_rect, true);
          }
        }

        if (IsAnimEnded()) {
          _flags |= 0x80;
          SetAnim(31);
        }
        return;

      case 56:
        if (0 == _nCrtAFrame && 0 == _nCrtTime) {
          GetRect();
          UpdateTilesetP(_rect, false);
        }

        if ((s_onGround || s_assStandOnItem != null) && IsRectCrossing(cGame.s_mc._rectAtt, _rect)) {
          cGame.s_mc.SetAnim(10);
        }

        if (cGame.s_rider != null && IsRectCrossing(cGame.s_rider._rectVis, _rect)) {
          if (7 == cGame.s_rider._nCrtAnim) {
            GetRect();
            UpdateTilesetP(_rect, true);
            SetAnim(57);
            cGame.play_sound_SFX(19);
            return;
          }

          GetRect();
          UpdateTilesetP(_rect, true);
          SetAnim(57);
          // Capture the anim before SendMessage, which may change it.
          int prevAnim = cGame.s_mc._nCrtAnim;
          cGame.s_mc.SendMessage(4, 0, 0, this);
          // In speed levels, force anim 237 unless the mc was already in it before the message.
          if (cGame.isSpeedLeve() && prevAnim != 237) {
            cGame.s_mc.SetAnim(237);
          }
        }
        return;

      case 57:
        if (1 == _nCrtAFrame && 0 == _nCrtTime) {
          GetRect();
          UpdateTilesetP(_rect, true);
        }

        if (IsAnimEnded()) {
          cGame.RemoveActor(this);
        }
        return;

      case 89:
        // m_state holds the stored return speed. Zero keeps the platform still.
        if (m_state != 0) {
          if (IsAnimEnded()) {
            SetAnim(90);
            m_vY = m_state;
          }
        }
        else {
          m_vY = 0;
        }
        // Cases 89 and 90 break out of the switch into the shared linked-platform code below.
        break;

      case 90:
        break;

      case 106:
      case 107:
      case 122:
        GetRect();
        if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
          m_aY = 0;
          m_vY = 0;
          cGame.s_mc.SetAnim(60);
        }
        return;

      case 111:
      case 112:
      case 113:
        if (null == _link && -1 != m_paramTime) {
          cActor actor = cGame.GetActorByUID(m_paramTime);
          if (null != actor) {
            addLink(actor);
            actor.SetAnim(114);
            actor.m_z_order = m_z_order + 1;
            // Set to -1 so the UID lookup and linking run only once.
            m_paramTime = -1;

            m_pX = _link.m_pX;
            m_vX = m_vY = m_aX = m_aY = 0;
          }
        }

        GetRect();
        //  sunk below the linked actor: remove both
        if (null != _link && _rect[1] > _link._rect[1]) {
          s_assStandOnItem = null;
          cGame.RemoveActor(this);
          cGame.RemoveActor(_link);
          return;
        }

        if (s_assStandOnItem == null) {
          if (cGame.s_mc.m_vY >= 0
            && cGame.s_mc.m_pX > _rect[0] && cGame.s_mc.m_pX < _rect[2]
            && IsRectCrossing(cGame.s_mc._rect, _rect)) {
            s_assStandOnItem = this;
            if (m_paramX2 != 0) {
              m_vY = m_paramX2 << 8;
              if (null != _link) {
                _link.SetAnim(115);
              }
            }

            cGame.s_mc.SetAnim(7);

            // Place the mc one pixel below the platform top so the rects keep crossing and the
            // standing test still holds next frame.
            cGame.s_mc.m_pY = _rect[1] + 1;
            cGame.s_mc.m_vX = this.m_vX;
            cGame.s_mc.m_vY = this.m_vY;
            cGame.s_mc.m_aX = this.m_aX;
            cGame.s_mc.m_aY = this.m_aY;

            // Jump, or forward on the facing side, switches the mc to anim 25 straight from the
            // platform.
            if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
              || (cGame.s_mc.m_flipX && (cGame.IsKeyHold(2) || cGame.IsKeyPressed(2)))
              || (!cGame.s_mc.m_flipX && (cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)))) {
              cGame.s_mc.SetAnim(25);
            }
          }
          return;
        }

        if (s_assStandOnItem == this) {
          // An empty rect means the platform has gone under, so the mc standing on it drowns.
          if (_IsRectNull()) {
            cGame.s_mc.UpdateDrownDie(7, 5);
            return;
          }

          if (!IsRectCrossing(cGame.s_mc._rect, _rect)) {
            s_assStandOnItem = null;
            m_vY = 0;
            if (null != _link) {
              _link.SetAnim(114);
            }
            return;
          }

          // During a jump anim the mc is not pinned to the platform, so it can leave it.
          if (!IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
            cGame.s_mc.m_pY = _rect[1] + 1;
            cGame.s_mc.m_vY = this.m_vY;
            cGame.s_mc.m_aY = this.m_aY;
          }
        }
        return;

      case 118:
        if ((_flags & 0x040) == 0) {
          GetRect();
          UpdateTilesetP(_rect, false);
          // Bit 0x40 limits the tile write to once per cycle. Other code has to clear it for the
          // write to repeat.
          _flags |= 0x040;   //  mark just animation one time in a cycle
        }
        return;

      case 119:
        if (IsAnimEnded()) {
          SetAnim(120);
          // Stop the looping sound as the anim ends. Until then it is replayed every frame.
          zSound.Stop(51);
        }
        else {
          cGame.play_sound_SFX(51);
        }
        return;

      case 120:
        if ((_flags & 0x040) == 0) {
          GetRect();
          UpdateTilesetP(_rect, true);
          _flags |= 0x040;   //  mark just animation one time in a cycle
        }
        return;

      case 121:
        if (IsAnimEnded()) {
          SetAnim(118);
        }
        else {
          GetRect();
          UpdateTilesetP(_rect, false);  //  clear
        }
        return;

      case 123:
      case 124:
      case 125:
      case 126:
      case 127:
      case 128:
        GetRect();
        if (m_paramTime2 >= 0 && null == _link) {
          _link = cGame.GetActorByUID(m_paramTime2);
        }

        //  clip our rect to the linked area actor
        if (null != _link && 45 == _link.m_actorType) {
          // Take the intersection of our rect and the area actor's box (m_pX, m_pY, m_paramX1
          // wide, m_paramX2 high). The mc can then only stand where both overlap.
          _rect[0] = _link.m_pX > _rect[0] ? _link.m_pX : _rect[0];
          _rect[1] = _link.m_pY > _rect[1] ? _link.m_pY : _rect[1];
          _rect[2] = _link.m_pX + _link.m_paramX1 < _rect[2] ? _link.m_pX + _link.m_paramX1 : _rect[2];
          _rect[3] = _link.m_pY + _link.m_paramX2 < _rect[3] ? _link.m_pY + _link.m_paramX2 : _rect[3];
        }

        if (s_assStandOnItem == null) {
          // Allow 10 pixels on each side and 12 below the platform bottom, so a falling mc is
          // caught even when it lands near an edge.
          if (cGame.s_mc.m_vY >= 0
            && cGame.s_mc.m_pX >= _rect[0] - 10 && cGame.s_mc.m_pX <= _rect[2] + 10
            && cGame.s_mc._rect[3] <= _rect[3] + 12
            && IsRectCrossing(cGame.s_mc._rect, _rect)) {
            _flags |= 0x10;
            s_assStandOnItem = this;
            if (m_paramX2 != 0 && m_paramX1 == 0 && m_vX == 0) {
              m_vX = Math.abs(m_paramX2 << 8);
              if (!m_flipX) {
                m_vX = -m_vX;
              }
            }

            if (cGame.s_mc._nCrtAnim != 60) {
              cGame.s_mc.SetAnim(7);
            }

            cGame.s_mc.m_pY = _rect[1] + 1;
            // Add to the mc speed instead of replacing it, so the mc keeps its own walking input
            // on top of the platform drift.
            cGame.s_mc.m_vX += this.m_vX;
            cGame.s_mc.m_vY = this.m_vY;
            cGame.s_mc.m_aX += this.m_aX;
            cGame.s_mc.m_aY = this.m_aY;

            if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
              || (cGame.s_mc.m_flipX && (cGame.IsKeyHold(2) || cGame.IsKeyPressed(2)))
              || (!cGame.s_mc.m_flipX && (cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)))) {
              cGame.s_mc.SetAnim(25);
            }
          }
          else if (cGame.s_mc.m_vY < 0
            && cGame.s_mc._rect[0] > _rect[0] && cGame.s_mc._rect[2] < _rect[2]
            && IsRectCrossing(cGame.s_mc._rect, _rect)) {
            cGame.s_mc.SetAnimFallDown(-cGame.s_mc.m_vY);
          }
        }
        else if (s_assStandOnItem == this) {
          if (!IsRectCrossing(cGame.s_mc._rect, _rect)) {
            s_assStandOnItem = null;
            m_vY = 0;
          }
          else if (!IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
            cGame.s_mc.m_pY = _rect[1] + 1;
            if (cGame.s_mc.m_pX > _rect[0] && cGame.s_mc.m_pX < _rect[2]) {
              cGame.s_mc.m_vX += m_vX;
              // Replace the boosted speed with the distance the path check allows, shifted back to
              // 8.8 fixed point. With m_pX 100, m_vX 768 and a wall at 101, m_vX becomes 256.
              cGame.s_mc.m_vX = (cGame.CheckPhyValidPathHorz(cGame.s_mc.m_pX,
                cGame.s_mc.m_pX + (cGame.s_mc.m_vX >> 8), cGame.s_mc.m_pY - 6) - cGame.s_mc.m_pX) << 8;
              cGame.s_mc.m_aX += m_aX;
            }
          }
        }

        // Only move types 0 (with speed set) and 1 go on, and only once m_pX lies outside the
        // Default_pX..dest_pX range for the current facing.
        if ((m_paramX1 != 1 && (m_paramX1 != 0 || m_vX == 0))
          || ((!m_flipX || (m_pX < m_Default_pX && m_pX > m_dest_pX))
            && (m_flipX || (m_pX > m_Default_pX && m_pX < m_dest_pX)))) {
          return;
        }

        {
          // The speed is in 8.8 fixed point: m_paramX2 = 2 gives 512, or 2 pixels per frame. The
          // sign follows the end point the platform has reached.
          int dest = Math.abs(m_paramX2) << 8;
          if ((m_flipX && m_pX >= m_Default_pX) || (!m_flipX && m_pX >= m_dest_pX)) {
            dest = -dest;
          }

          if (m_paramX1 == 0) {
            m_vX = dest;
          } else {  //  wait at the end point before turning back
            if (m_Timer > 0) {
              --m_Timer;
              if (m_Timer <= 0) {
                m_vX = dest;
              }
            } else {
              if (m_vX != 0) {
                // Hold for 15 frames at the end point and snap m_pX onto it, so an overshoot never
                // carries into the next leg.
                m_Timer = 15;
                if (m_vX > 0) {
                  m_pX = Math.max(m_Default_pX, m_dest_pX);
                } else if (m_vX < 0) {
                  m_pX = Math.min(m_Default_pX, m_dest_pX);
                }
                m_vX = 0;
              }
            }
          }
        }
        return;

      case 129:
        Update_CHASE_NAIL_WOOD_BIG();
        return;

      case 130:
      case 155:
        Update_DOWN_NAIL_HEAD();
        return;

      case 131:
        Update_CHASE_DOWN_NAIL_BIG();
        return;

      case 132:
      case 133:
      case 134:
      case 135:
        Update_SPIKE1(132);
        return;

      case 136:
      case 137:
      case 138:
      case 139:
        Update_SPIKE1(136);
        return;

      case 142:
      case 148:
        CheckBlockMC();
        return;

      case 143:
      case 149:
        if (IsAnimEnded()) {
          // Relies on the anim table placing the follow-up anim at the next index (143 to 144, 149
          // to 150).
          SetAnim(_nCrtAnim + 1);
        }
        return;

      case 144:
      case 150:
        if ((_flags & 0x040) == 0) {
          if (IsAnimEnded()) {
            _flags |= 0x040;   //  mark just animation one time in a cycle
          }
        }
        return;

      case 145:
        if ((_flags & 0x040) == 0) {
          if (IsAnimEnded()) {
            _flags |= 0x040;   //  mark just animation one time in a cycle
            GetRect();
            UpdateTilesetP(_rect, false);  //  clear
          }
        }
        return;

      case 146:
        if (IsAnimEnded()) {
          SetAnim(147);
        }
        return;

      case 147:
        if ((_flags & 0x040) == 0) {
          if (IsAnimEnded()) {
            _flags |= 0x040;   //  mark just animation one time in a cycle
          }
        }
        return;

      default:
        return;
    }

    //  anims 89 and 90: ride along the linked actor and carry the mc
    if (null == _link && -1 != m_paramTime2) {
      cActor actor = cGame.GetActorByUID(m_paramTime2);
      if (null != actor) {
        addLink(actor);
        m_paramTime2 = -1;

        m_pX = _link.m_pX;
        m_vX = m_vY = m_aX = m_aY = 0;

        if (_nCrtAnim == 90) {
          // The stored speed starts only when m_Att_action is non-zero. A zero product falls back
          // to the idle anim 89.
          m_vY = m_paramX2 << 8;
          m_vY *= m_Att_action;

          if (0 == m_vY) {
            SetAnim(89);
          }

          _link.GetRect();
          // Clamp m_pY into the linked actor's visible vertical span.
          if (m_pY < _link._rectVis[1]) {
            m_pY = _link._rectVis[1];
          }
          else if (m_pY > _link._rectVis[3]) {
            m_pY = _link._rectVis[3];
          }
        }
      }
    }

    //  reached the end of the linked range: stop and remember the reversed speed
    if (_nCrtAnim == 90 && null != _link
      && ((m_pY + (m_vY >> 8) > _link._rect[3] && m_vY > 0)
        || (m_pY + (m_vY >> 8) < _link._rect[1] && m_vY < 0))) {
      SetAnim(89);
      // Store the reversed speed so that case 89, once its anim ends, restarts in the opposite
      // direction with m_vY = m_state.
      m_state = -m_vY;
      m_vY = 0;
    }

    GetRect();
    if (s_assStandOnItem == null) {
      if (cGame.s_mc.m_vY >= 0
        && cGame.s_mc.m_pX > _rect[0] && cGame.s_mc.m_pX < _rect[2]
        && cGame.s_mc._rect[3] <= _rect[3] + 22  //  foot of mc over 22 pixel from platform _rect top
        && IsRectCrossing(cGame.s_mc._rect, _rect)) {
        s_assStandOnItem = this;

        // Standing on an idle 89 platform with a non-zero speed parameter starts it moving as anim
        // 90.
        if (m_paramX2 * m_Att_action != 0
          && 89 == _nCrtAnim)  //  add speed
        {
          m_vY = m_paramX2 << 8;
          m_vY *= m_Att_action;
          SetAnim(90);
        }

        cGame.s_mc.SetAnim(7);

        cGame.s_mc.m_pY = _rect[1] + 1;
        cGame.s_mc.m_vX = this.m_vX;
        cGame.s_mc.m_vY = this.m_vY;
        cGame.s_mc.m_aX = this.m_aX;
        cGame.s_mc.m_aY = this.m_aY;

        if (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
          || (cGame.s_mc.m_flipX && (cGame.IsKeyHold(2) || cGame.IsKeyPressed(2)))
          || (!cGame.s_mc.m_flipX && (cGame.IsKeyHold(8) || cGame.IsKeyPressed(8)))) {
          cGame.s_mc.SetAnim(25);
        }
      }
    }
    else if (s_assStandOnItem == this) {
      if (!IsRectCrossing(cGame.s_mc._rect, _rect)) {
        s_assStandOnItem = null;
      }
      else if (!IsMCJumpAction(cGame.s_mc._nCrtAnim)) {
        cGame.s_mc.m_pY = _rect[1] + 1;
        cGame.s_mc.m_vY = this.m_vY;
        cGame.s_mc.m_aY = this.m_aY;
      }
    }
    }

    void UpdateBossClaw() {
        int[] qte_subid = {4, 15};
        if(this.waitFrames == 0) {
            // Wakes only when on screen. It then also needs either normal play (state 11, no
            // cinematic, not the claw itself) or the mc close enough on the left, 266 units
            // between rect edges.
            if(OnScreenTest() && (11 == cGame.s_gameState && !cGame.CinematicIsRunning() && !isBossClaw() || this._rectVis[0] - cGame.s_mc._rectVis[2] < 266)) {
                // This assigns _flags rather than OR-ing into it, so any earlier flag bits are
                // cleared on wake-up.
                this._flags = 16;
                this.waitFrames = 1;
            }
        } else {
            GetRect();
            // Effect children are cleared each frame before the state logic can add new ones.
            clearEffectSonActor();
            if(isBossClaw()) {
                if(s_actorShowHPBar != this) {
                    s_actorShowHPBar = this;
                }
                // The QTE prompt is re-sent every frame so it follows the claw's current position.
                BossQTENotify(57, this.m_pX - 126, this.m_pY - 90, qte_subid);
                UpdateEyeActtacking();
                UpdateHandAttacking();
                // Death is checked before the animation switch, so no state below runs on the
                // frame HP reaches 0.
                if(this.m_blood <= 0) {
                    EndHandAttacking();
                    EndEyeAttacking();
                    // If the mc was riding this claw, release it before the claw plays its death
                    // animation.
                    if(s_assStandOnItem == this) {
                        cGame.s_mc.SetAnim(240);
                        s_assStandOnItem = null;
                    }
                    cGame.play_sound_SFX(39);
                    SetAnim(12);
                    return;
                }
                // Palette 1 flashes for exactly one frame per hit because m_flagAttack is cleared
                // right after. During cinematics palette 0 is always used.
                this._sprite.SetCurrentPalette(cGame.CinematicIsRunning() ? 0 : this.m_flagAttack > 0 ? 1 : 0);
                if(this.m_flagAttack > 0) {
                    this.m_flagAttack = 0;
                }
            }
            switch(this._nCrtAnim) {
                case 0:
                    BossClaw_CheckBeAttacked();
                    switch(this.m_GoodsType) {
                        case 0:
                            // Drop into the QTE phase (anim 3) after each loss of a quarter of max
                            // HP. Before the first QTE s_boss_blood_qte is 0 and the check is
                            // against 3/4 of max HP. After that, the loss since the last QTE must
                            // reach max minus 3/4 of max. With max 900 that step is 900 - 675 =
                            // 225.
                            if((s_boss_blood_qte != 0 && s_boss_blood_qte - this.m_blood >= GetBloodValue() - ((GetBloodValue() * 3) / 4)) || s_boss_blood_qte == 0 && this.m_blood <= (GetBloodValue() * 3) / 4) {
                                SetAnim(3);
                                // Remember the HP at QTE entry so the next quarter-loss is
                                // measured from here.
                                s_boss_blood_qte = this.m_blood;
                                EndHandAttacking();
                                EndEyeAttacking();
                                this.m_paramTime = 0;
                            }
                            this.m_Timer++;
                            // m_paramTime counts 5-frame ticks while neither attack is running.
                            // Tick 3 starts the hand attack and tick 6 starts the eye attack, then
                            // the count wraps to 0.
                            if(this.m_Timer > 5 && !s_boss_claw_eye_attacking_starting && !s_boss_claw_hand_Attacking_start) {
                                this.m_paramTime++;
                                if(this.m_paramTime == 3) {
                                    StartHandAttacking();
                                } else if(this.m_paramTime >= 6) {
                                    StartEyeAttacking();
                                    this.m_paramTime = 0;
                                }
                                this.m_Timer = 0;
                            }
                            return;
                        case 1:
                            this.m_Timer++;
                            // In this mode m_paramTime counts 61-frame periods, and the third one
                            // switches to anim 17.
                            if(this.m_Timer > 60) {
                                this.m_Timer = 0;
                                this.m_paramTime++;
                                if(this.m_paramTime >= 3) {
                                    this.m_paramTime = 0;
                                    SetAnim(17);
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                case 1:
                    if(s_boss_claw_hand_Attacking_start) {
                        // While the hand attack runs, the claw tracks the mc's Y each frame.
                        this.m_pY = cGame.s_mc.m_pY;
                    }
                    this.m_vX = 0;
                    this.m_vY = 0;
                    this.m_Timer++;
                    // The hold needs at least 20 frames and the end of the animation before the
                    // swipe (anim 2) starts.
                    if(this.m_Timer >= 20 && IsAnimEnded()) {
                        SetAnim(2);
                        return;
                    }
                    return;
                case 2:
                    if(IsAnimEnded()) {
                        SetAnim(1);
                        this.m_Timer = 0;
                        if(s_boss_claw_hand_Attacking_start) {
                            // Each finished swipe during a hand attack uses up one m_paramTime
                            // count.
                            this.m_paramTime--;
                            return;
                        }
                        return;
                    } else if(IsRectCrossing(cGame.s_mc._rect, this._rectAtt)) {
                        int tempAnim = cGame.s_mc._nCrtAnim;
                        // Damage only lands when the mc is not already blinking, which gives it
                        // invulnerability frames.
                        if(cGame.s_mc.m_BlinkTimer <= 0) {
                            cGame.s_mc.SendMessage(4, 0, 0, this);
                            if(cGame.isSpeedLeve()) {
                                cGame.s_mc.m_BlinkTimer = 10;
                                // Avoid restarting the hurt anim 237 if it is already playing.
                                if(tempAnim != 237) {
                                    cGame.s_mc.SetAnim(237);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 3:
                    if(IsAnimEnded()) {
                        SetAnim(4);
                        // The QTE window in anim 4 lasts 150 frames.
                        this.m_Timer = 150;
                        return;
                    }
                    return;
                case 4:
                    this.m_Timer--;
                    if(this.m_Timer <= 0) {
                        SetAnim(5);
                        s_assStandOnItem = null;
                        // On timeout, eject the mc only if it is still in one of the riding anims
                        // 221/222.
                        if(cGame.s_mc._nCrtAnim == 221 || cGame.s_mc._nCrtAnim == 222) {
                            cGame.s_mc.SetAnim(240);
                            return;
                        }
                        return;
                    } else if(cGame.IsKeyPressed(65568) && s_assStandOnItem == null && this.m_Timer > 0) {
                        cGame.s_mc.SetAnim(240);
                        s_assStandOnItem = this;
                        return;
                    } else {
                        return;
                    }
                case 5:
                    if(IsAnimEnded()) {
                        SetAnim(0);
                        cGame.s_mc.SetAnim(31);
                        BossQTENotify(57, 0, 0, qte_subid);
                        // Leaving the QTE resets the HP baseline so the next quarter-loss is
                        // measured from here.
                        s_boss_blood_qte = this.m_blood;
                        this.m_Timer = 0;
                        this.m_paramTime = 0;
                        return;
                    }
                    return;
                case 7:
                    if(IsAnimEnded()) {
                        SetAnim(8);
                        return;
                    }
                    return;
                case 8:
                    if(IsAnimEnded()) {
                        SetAnim(9);
                        return;
                    }
                    return;
                case 9:
                    if(IsAnimEnded()) {
                        SetAnim(10);
                        return;
                    }
                    return;
                case 10:
                    if(IsAnimEnded()) {
                        SetAnim(22);
                        return;
                    } else if(IsRectCrossing(cGame.s_mc._rect, this._rect) && cGame.s_mc.m_BlinkTimer <= 0) {
                        int tempAnim2 = cGame.s_mc._nCrtAnim;
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                        if(cGame.isSpeedLeve()) {
                            cGame.s_mc.m_BlinkTimer = 15;
                            if(tempAnim2 != 237) {
                                cGame.s_mc.SetAnim(237);
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 11:
                    if(IsAnimEnded() && !s_boss_claw_hand_Attacking_start) {
                        SetAnim(19);
                    }
                    BossClaw_CheckBeAttacked();
                    return;
                case 12:
                    if(IsAnimEnded()) {
                        RemoveBossClaw(this);
                        return;
                    }
                    return;
                default:
                    return;
                case 15:
                    this.m_Timer--;
                    if(this.m_Timer <= 0) {
                        SetAnim(5);
                        s_assStandOnItem = null;
                        if(cGame.s_mc._nCrtAnim == 221 || cGame.s_mc._nCrtAnim == 222) {
                            cGame.s_mc.SetAnim(240);
                            return;
                        }
                        return;
                    } else if(IsAnimEnded()) {
                        SetAnim(4);
                        // Each completed hit during the QTE takes 20/900 of max HP, for example 20
                        // out of 900.
                        this.m_blood -= (GetBloodValue() * 20) / 900;
                        SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, GetBloodValue());
                        return;
                    } else {
                        return;
                    }
                case 17:
                    if(IsAnimEnded()) {
                        SetAnim(11);
                        StartHandAttacking();
                    }
                    BossClaw_CheckBeAttacked();
                    return;
                case 18:
                    if(IsAnimEnded()) {
                        this.m_Timer = 0;
                        if(s_boss_claw_hand_Attacking_start) {
                            this.m_paramTime--;
                            return;
                        }
                        return;
                    } else if(IsRectCrossing(cGame.s_mc._rect, this._rectAtt)) {
                        int tempAnim3 = cGame.s_mc._nCrtAnim;
                        if(cGame.s_mc.m_BlinkTimer <= 0) {
                            cGame.s_mc.SendMessage(4, 0, 0, this);
                            // This branch grants blink frames even when isSpeedLeve() is false,
                            // unlike anim 2.
                            cGame.s_mc.m_BlinkTimer = 10;
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                case 19:
                    if(IsAnimEnded()) {
                        SetAnim(0);
                    }
                    BossClaw_CheckBeAttacked();
                    return;
                case 20:
                    if(IsAnimEnded()) {
                        RemoveBossClaw(this);
                        return;
                    }
                    return;
                case 22:
                    if(IsAnimEnded()) {
                        if(s_boss_claw_eye_attacking_starting) {
                            // Each eye-attack cycle decrements m_paramTime before the sequence
                            // loops back to anim 7.
                            this.m_paramTime--;
                        }
                        SetAnim(7);
                        return;
                    }
                    return;
            }
        }
    }

    void UpdateBossLevel3() {
        // Flag bit 32 freezes all level-3 boss actors. Anim 13 sets _flags = 96, which includes
        // that bit.
        if ((this._flags & 32) == 0) {
            GetRect();
            switch (this.m_GoodsType) {
                case 0:
                    UpdateBossLevel3Boss();
                    return;
                case 1:
                    UpdateBossLevel3JumpFire();
                    return;
                default:
                    return;
            }
        }
    }

    void UpdateBossLevel3Boss() {
        int[] qte_subid = {8, 9};
        if (this.waitFrames == 0) {
            // This wakes only in normal play with both actors on screen and less than 266 units
            // apart horizontally.
            if (11 == cGame.s_gameState && !cGame.CinematicIsRunning() && OnScreenTest() && cGame.s_mc.OnScreenTest() && Math.abs(cGame.s_mc.m_pX - this.m_pX) < 266) {
                this._flags = 16;
                this.waitFrames = 1;
            }
        } else {
            // During cinematics palette 0 is used. When m_flagAttack is nonzero the palette
            // alternates 2 and 3 each frame. Otherwise it is 1 while frozen and 0 when not.
            this._sprite.SetCurrentPalette(cGame.CinematicIsRunning() ? 0 : this.m_flagAttack == 0 ? this.m_freezeCount > 0 ? 1 : 0 : 2 == this._sprite.GetCurrentPalette() ? 3 : 2);
            clearEffectSonActor();
            // A m_paramTime of -1 means the patrol bounds are not yet read. They come from the
            // left and right rect edges of the actor with UID m_paramX2, and both become 0 if that
            // actor is absent.
            if (this.m_paramX2 > 0 && -1 == this.m_paramTime) {
                cActor so = cGame.GetActorByUID(this.m_paramX2);
                if (so != null) {
                    this.m_paramTime = so._rect[0];
                    this.m_paramTime2 = so._rect[2];
                } else {
                    this.m_paramTime = 0;
                    this.m_paramTime2 = 0;
                }
            }
            if (this.m_blood > 0) {
                s_Target = this;
                int forceFireAttack = 0;
                boolean MCKick = false;
                // In the stunned anims 7/8 the mc can mount the boss and kick it instead of taking
                // hits.
                if (8 == this._nCrtAnim || 7 == this._nCrtAnim) {
                    switch (cGame.s_mc._nCrtAnim) {
                        case 221:
                            if (cGame.IsKeyPressed(327712) || cGame.IsKeyHold(327712)) {
                                // Each held press spends one m_Timer kick. When none are left, the
                                // stun ends through anim 10.
                                if (this.m_Timer > 0) {
                                    cGame.s_mc.SetAnim(222);
                                    this.m_Timer--;
                                    break;
                                } else {
                                    RemoveEffectActor(4, 20);
                                    SetAnim(10);
                                    break;
                                }
                            }
                            break;
                        case 222:
                            // Damage applies once per kick, on the first tick of frame 2. It is
                            // 25/900 of max HP normally and 32/900 when enraged, for example -25
                            // and -32 out of 900.
                            if (!cGame.s_mc.IsAnimEnded() && 2 == cGame.s_mc._nCrtAFrame && cGame.s_mc._nCrtTime == 0) {
                                forceFireAttack = ((this.m_flagAttack == 0 ? -25 : -32) * GetBloodValue()) / 900;
                                if (9 != this._nCrtAnim) {
                                    SetAnim(9);
                                    break;
                                }
                            }
                            break;
                        default:
                            if (IsMCJumpAction(cGame.s_mc._nCrtAnim) && cGame.s_mc.m_vY > 0) {
                                cGame.s_mc.BlockedJumpXMove(false);
                                // A mount needs a downward jump landing inside the boss's
                                // horizontal span and above its vertical middle.
                                if (cGame.s_mc._rect[0] >= this._rect[0] && cGame.s_mc._rect[2] <= this._rect[2] && cGame.s_mc._rect[1] < (this._rect[1] + this._rect[3]) >> 1) {
                                    RemoveEffectActor(4, 20);
                                    cGame.s_mc.SetAnim(221);
                                    break;
                                }
                            }
                            break;
                    }
                } else if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect)) {
                    if (cGame.s_mc.m_freezeCount <= 0) {
                        if (1 == this.m_flagAttack) {
                            cGame.s_mc.SetAnim(8);
                            cGame.s_mc.m_aX = this.m_flipX ? this._rect[2] - cGame.s_mc._rect[0] : this._rect[0] - cGame.s_mc._rect[2];
                        }
                        cGame.play_sound_SFX(9);
                        AddBossEffect(27);
                        // Hits lower the m_link_UID guard by 25, but only in the early phases and
                        // when not already stunned. From 100 that is 4 hits, and then the boss
                        // enters stun anim 11.
                        if ((this.m_paramX1 > 3 && (14 != this.m_paramX1 || 17 != this._nCrtAnim)) || this.m_link_UID <= 0 || IsBadlyHurt() || 6 == this._nCrtAnim || 11 == this._nCrtAnim) {
                        } else {
                            this.m_link_UID -= 25;
                            if (this.m_link_UID <= 0) {
                                this.m_aX = 0;
                                this.m_vX = 0;
                                this._son = null;
                                this.m_Timer = 0;
                                SetAnim(11);
                            }
                        }
                    }
                } else if (IsRectCrossing(cGame.s_mc._rect, this._rect) && !IsBadlyHurt()) {
                    // Body contact pushes the mc back flush against the boss's left edge.
                    cGame.s_mc.m_pX += ((this._rect[0] - cGame.s_mc._rect[2]) + 0) - 0;
                }
                int x = cGame.s_mc.m_pX;
                int y = cGame.s_mc.m_pY;
                switch (cGame.s_mc._nCrtAnim) {
                    case 221:
                    case 222:
                        s_Target = null;
                        MCKick = true;
                        // While kicking, the mc is pinned on the boss's head and the melee target
                        // is cleared.
                        BossQTENotify(57, this.m_pX - 10, (this.m_pY - 140) - 50, qte_subid);
                        cGame.s_mc.m_pX = this.m_pX - 15;
                        cGame.s_mc.m_pY = this._rect[1] - 25;
                        cGame.s_mc.m_vX = 0;
                        cGame.s_mc.m_vY = 0;
                        cGame.s_mc.m_flipX = false;
                        break;
                }
                if (forceFireAttack < 0) {
                    this.m_blood += forceFireAttack;
                    SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, GetBloodValue());
                    cGame.play_sound_SFX(36);
                    AddBossEffect(9, 14, this.m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2]) >> 1, this.m_pY - 55);
                    if (this.m_blood <= 0) {
                        if (this == s_actorShowHPBar) {
                            s_actorShowHPBar = null;
                        }
                        this.m_aY = 0;
                        this.m_vY = 0;
                        this.m_aX = 0;
                        this.m_vX = 0;
                        cGame.play_sound_SFX(40);
                        SetAnim(12);
                        BossQTENotify(57, 0, 0, qte_subid);
                        // A killing kick throws the mc off up and to the left.
                        if (MCKick) {
                            cGame.s_mc.m_vX = -2560;
                            cGame.s_mc.m_vY = -3840;
                            cGame.s_mc.SetAnim(28);
                        }
                    }
                }
                CheckBlockMC();
            }
            // Gravity is set every frame while alive. A dead boss keeps the zeroed velocity.
            if (this.m_blood > 0) {
                this.m_vY = 1536;
                CheckEnvironment(true);
            }
            if (IsBadlyHurt()) {
                s_actorShowHPBar = this;
            } else {
                s_actorShowHPBar = null;
            }
            switch (this._nCrtAnim) {
                case 0:
                    if (IsAnimEnded()) {
                        // m_paramX1 is the phase counter. Phases 3 to 5 wait in anim 0 until the
                        // _link son is gone.
                        if (this.m_paramX1 < 3 || this.m_paramX1 > 5) {
                            SetAnim(1);
                            return;
                        } else if (this._link == null) {
                            SetAnim(2);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                case 1:
                    this.m_vX = 0;
                    if (!IsAnimEnded()) {
                        int age = this._nCrtAFrame;
                        if (!(age == 2 || age == 5)) {
                            // Patrol turns at the midpoint of the bounds. Even phases can do a
                            // ground attack (anim 5), limited by a shared cooldown of 200.
                            if (-1 != this.m_paramTime && this._rectVis[0] <= this.m_paramTime + ((this.m_paramTime2 - this.m_paramTime) / 2)) {
                                if ((this.m_paramX1 & 1) == 0 && s_boss3AtkDelayTime < 0) {
                                    s_boss3AtkDelayTime = 200;
                                    SetAnim(5);
                                    this.m_paramX1++;
                                    // Before enrage (m_flagAttack 1), phase 3 is clamped back to
                                    // 1, so the pre-enrage loop stays between phases 1 and 2.
                                    if (3 == this.m_paramX1 && 1 != this.m_flagAttack) {
                                        this.m_paramX1 = 1;
                                        return;
                                    }
                                    return;
                                }
                                SetAnim(2);
                                // The cooldown decreases by elapsed real time, not by frames.
                                s_boss3AtkDelayTime = (int) (s_boss3AtkDelayTime - cGame.s_Tick_Run_DT);
                                return;
                            }
                            // The walk speed is half of 2304 toward the facing side.
                            this.m_vX = (this.m_flipX ? 2304 : -2304) >> 1;
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    this.m_vX = 0;
                    if (!IsAnimEnded()) {
                        int age2 = this._nCrtAFrame;
                        if (!(age2 == 1 || age2 == 5)) {
                            if (-1 != this.m_paramTime2 && this._rectVis[2] >= this.m_paramTime2) {
                                if (1 != this.m_flagAttack) {
                                    if ((this.m_paramX1 & 1) != 0) {
                                        if (this.m_paramX1 < 3) {
                                            this.m_paramX1++;
                                            SetAnim(5);
                                            return;
                                        }
                                        return;
                                    }
                                    SetAnim(1);
                                    return;
                                } else if (3 == this.m_paramX1) {
                                    this.m_paramX1++;
                                    SetAnim(14);
                                    return;
                                } else if (5 == this.m_paramX1) {
                                    SetAnim(3);
                                    return;
                                } else {
                                    this.m_paramX1 = 3;
                                    return;
                                }
                            }
                            this.m_vX = (this.m_flipX ? -2304 : 2304) >> 1;
                            return;
                        }
                        return;
                    }
                    return;
                case 3:
                    if (IsAnimEnded()) {
                        this.m_Timer = 0;
                        this.m_paramY = 0;
                        this._son = null;
                        SetAnim(4);
                        return;
                    }
                    return;
                case 4:
                    if (this._son != null) {
                        if (!this._son.IsAnimEnded()) {
                            return;
                        }
                        this._son = null;
                    }
                    // From phase 14 on, the stones are done. The boss moves to anim 17 with a
                    // fresh guard of 100 and calms down.
                    if (this.m_paramX1 >= 14) {
                        this.m_Timer = 17;
                        SetAnim(17);
                        this.m_link_UID = 100;
                        this.m_flagAttack = 0;
                        return;
                    } else if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            this.m_Timer--;
                            return;
                        }
                        // A stone is dropped 400 units above the visible bottom at the mc's X.
                        // Every drop advances both the phase and the stone count m_paramY.
                        cActor stone = NewStone(cGame.s_mc.m_pX, this._rectVis[3] - 400, 0, this._rectVis[3], 1);
                        stone.m_Timer = 1;
                        this._link = stone;
                        this._son = null;
                        AddEffect(4, 16, false, this.m_pX, this.m_pY, this.m_z_order + 1);
                        this.m_paramY++;
                        this.m_paramX1++;
                        this.m_Timer = 2;
                        return;
                    } else {
                        return;
                    }
                case 5:
                    if (IsAnimEnded()) {
                        this.m_flipX = false;
                        SetAnim((this.m_paramX1 & 1) != 0 ? 2 : 1);
                        return;
                    } else if (IsRectCrossing(cGame.s_mc._rect, this._rectAtt)) {
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                        return;
                    } else {
                        return;
                    }
                case 6:
                    if (IsAnimEnded()) {
                        // The stun lasts 15 kick frames normally and 12 when enraged.
                        if (1 != this.m_flagAttack) {
                            this.m_Timer = 15;
                        } else {
                            this.m_Timer = 12;
                        }
                        SetAnim(7);
                        return;
                    }
                    return;
                case 7:
                    if (IsAnimEnded()) {
                        if (1 != this.m_flagAttack) {
                            this.m_Timer = 15;
                        } else {
                            this.m_Timer = 12;
                        }
                        SetAnim(8);
                        return;
                    }
                    return;
                case 8:
                    if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            this.m_Timer--;
                            return;
                        }
                        RemoveEffectActor(4, 20);
                        SetAnim(10);
                        return;
                    }
                    return;
                case 9:
                    if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            SetAnim(8);
                            return;
                        }
                        RemoveEffectActor(4, 20);
                        SetAnim(10);
                        return;
                    }
                    return;
                case 10:
                    if (IsAnimEnded()) {
                        switch (cGame.s_mc._nCrtAnim) {
                            case 221:
                            case 222:
                                cGame.s_mc.m_vX = -1792;
                                cGame.s_mc.m_vY = -2560;
                                cGame.s_mc.SetAnim(28);
                                break;
                        }
                        // The first time HP reaches half or below, the boss enrages via anim 19.
                        if (this.m_flagAttack == 0) {
                            if (this.m_blood <= GetBloodValue() / 2) {
                                this.m_flagAttack = 1;
                                SetAnim(19);
                                return;
                            }
                            this.m_link_UID = 100;
                            SetAnim(5);
                            return;
                        }
                        SetAnim(2);
                        return;
                    }
                    return;
                case 11:
                    if (IsAnimEnded()) {
                        if (this.m_Timer > 0) {
                            this.m_Timer--;
                            return;
                        }
                        AddBossEffect(4, 20);
                        SetAnim(6);
                        return;
                    }
                    return;
                case 12:
                    if (IsAnimEnded()) {
                        SetAnim(13);
                        return;
                    }
                    return;
                case 13:
                    if (IsAnimEnded()) {
                        this._son = null;
                        this._flags = 96;
                        ActivateAct(this.m_Att_action);
                        return;
                    }
                    return;
                case 14:
                    // Spawns jump-fire sons up to phase 5. Odd phases offset the son 45 units
                    // right. Reaching phase 5 returns the boss to anim 0, which waits for its
                    // _link son.
                    if (IsAnimEnded() && this.m_paramX1 < 5) {
                        this.m_paramX1++;
                        cActor newSon = CreateActor(41);
                        newSon.m_uniID = -1;
                        newSon.m_visRange = 0;
                        newSon.m_actorType = 41;
                        newSon._sprite = cGame.GetSprite(4);
                        newSon.SetAnim(22);
                        newSon.m_GoodsType = 1;
                        newSon.m_z_order = this.m_z_order + 1;
                        newSon.m_pX = this.m_pX;
                        if ((this.m_paramX1 & 1) == 1) {
                            newSon.m_pX += 45;
                        }
                        newSon.m_pY = this.m_pY;
                        newSon.m_flipX = this.m_flipX;
                        newSon._flags |= 16;
                        newSon.GetRect();
                        newSon._link = this;
                        newSon.m_Timer = 5;
                        cGame.AddActor(newSon);
                        this._link = newSon;
                        if (5 == this.m_paramX1) {
                            SetAnim(0);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
                case 17:
                    if (IsAnimEnded()) {
                        RemoveEffectActor(4, 20);
                        // Leaving anim 17 in early phases resets to phase 3. Later it waits
                        // m_Timer frames, and only once no stones are counted, then re-enrages.
                        if (this.m_paramX1 <= 3) {
                            this.m_link_UID = 100;
                            this.m_paramX1 = 3;
                            SetAnim(2);
                            return;
                        } else if (this.m_paramY <= 0) {
                            if (this.m_Timer > 0) {
                                this.m_Timer--;
                                return;
                            }
                            this.m_flagAttack = 1;
                            SetAnim(2);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // When the guard is broken during anim 17, the stun effect is kept centred
                        // on the boss.
                        if (this.m_link_UID <= 0) {
                            AddBossEffect(4, 20);
                            cActor effectSon = GetEffectActor(4, 20);
                            if (effectSon != null) {
                                effectSon.m_pX = this.m_pX;
                                effectSon.m_pY = this.m_pY;
                            }
                        }
                        return;
                    }
                case 19:
                    if (IsAnimEnded()) {
                        SetAnim(2);
                    }
                    return;
            }
        }
    }

    void UpdateBossLevel3JumpFire() {
        switch (_nCrtAnim) {
            case 15:
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    hurtMCBlink(_link, 4, 2);
                    cGame.s_mc.m_vX = 0;
                }
                if (IsAnimEnded()) {
                    // Each time the anim ends with timer left the flame moves 100 pixels in its
                    // facing direction, so m_Timer sets how many steps it travels.
                    if (m_Timer > 0) {
                        m_Timer--;
                        /* fly X speed */
                        m_pX += (this.m_flipX) ? 100 : -100;
                    }
                    else {
                        // Drop the owner's link to this flame before removing it, so the owner
                        // does not keep a reference to a removed actor.
                        _link._link = null;
                        cGame.RemoveActor(this);
                    }
                }
                break;
            case 22:
                if (IsAnimEnded()) {
                    SetAnim(15);
                }
                break;
            default:
                break;
        }
    }

    void UpdateBossLevel3PaintBar(Graphics g) {
        if (!cGame.CinematicIsRunning() && 0 == m_GoodsType) {
            /* refill the energy bar over time */
            int step = 2;
            // The bar gains 2 on two of every three frames, so about 4 per 3 frames, and never
            // goes above 100.
            if (1 != (cGame.s_frameCounter % (3))) {
                if (m_link_UID + step <= 100) {
                    m_link_UID += step;
                }
            }
            // The bar is hidden while it is empty, while the boss is dead, in anim 6 or 19, while
            // attacking, or while badly hurt.
            if (0 < m_link_UID && 0 < m_blood && 6 != _nCrtAnim && 19 != _nCrtAnim && 0 == m_flagAttack && !IsBadlyHurt()) {
                s_actorShowHPBar = null;
                showProgressBar(g, m_link_UID, 100, m_pX - cGame.s_cameraX, m_pY - cGame.s_cameraY - 105 - 80, 50, 5, 0xEEEEEE, 0x80FF);
                // Palette 0 is forced only for the counter drawing and the previous palette is put
                // back afterwards, so the sprite bank's other users are unchanged.
                int oldPal = cGame.s_sprites[4].GetCurrentPalette();
                cGame.s_sprites[4].SetCurrentPalette(0);
                cGame.PaintCounterAnim(4, 18, m_pX - cGame.s_cameraX, m_pY - cGame.s_cameraY - 115 - 80, 0x00, 0x00, 0);
                cGame.s_sprites[4].SetCurrentPalette(oldPal);
            }
        }
    }

    void UpdateBossLevel3Stone() {
        GetRect();
        if ((null != _son) && (_son.IsAnimEnded())) {
            _son = null;
        }
        switch (_nCrtAnim) {
            case 0:
                if (IsAnimEnded()) {
                    if (m_Timer > 0) {
                        m_Timer--;
                    }
                    else {
                        m_vX = 0;
                        m_vY = 0;
                        SetAnim(1);
                    }
                }
                break;
            /* fall */
            case 1:
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    hurtMCBlink(_link, 4, 2);
                    cGame.s_mc.m_vX = 0;
                    m_Att_action = 0;
                    SetAnim(6);
                    m_vY = 0;
                    m_aY = 0;
                }
                else {
                    m_aY = 768;
                    int Vy = m_vY + m_aY;
                    Vy = ((Vy > 0) && (Vy < 0x100)) ? 0x100 : Vy;
                    // Velocity is 8.8 fixed point; a small positive speed is raised to 0x100 so
                    // the stone always moves at least one pixel per frame while falling.
                    int OY = this._rectVis[3] + (Vy >> 8);
                    /* test down against the ground line */
                    int MY = Math.min(m_paramY, OY);
                    if (OY != MY) {
                        // Shift by how far the bottom edge moved, so the landed stone rests
                        // exactly on the ground line.
                        m_pY += (MY - this._rectVis[3]);
                        m_aY = 0;
                        m_vY = 0;
                        // m_paramX2 of 1 makes the stone break on landing (anim 3) with sound 19;
                        // any other value lands intact (anim 2) with sound 20.
                        if (1 == m_paramX2) {
                            SetAnim(3);
                            cGame.play_sound_SFX(19);
                        }
                        else {
                            cGame.play_sound_SFX(20);
                            SetAnim(2);
                        }
                    }
                }
                break;
            case 2:
                m_aY = 0;
                m_vY = 0;
                if (IsAnimEnded()) {
                    m_Timer = 35;
                    SetAnim(5);
                }
                break;
            case 3:
            case 4:
                if (IsAnimEnded()) {
                    // Unless m_Att_action is 2, breaking the stone releases the linked actor's
                    // hold on its own link and son and lowers the owner's m_paramY by one; with 2
                    // only the owner's timer is set to 40.
                    if (2 != m_Att_action) {
                        if (null != _link) {
                            if (null != _link._link) {
                                if (null != _link._link._son) {
                                    // The son of the owner's link is removed from the game before
                                    // the reference is dropped, so it does not stay on screen
                                    // without an owner.
                                    cGame.RemoveActor(_link._link._son);
                                    _link._link._son = null;
                                }
                                _link._link = null;
                            }
                            _link.m_paramY--;
                        }
                    }
                    else {
                        _link.m_Timer = 40;
                    }
                    // Clear the shared stand-on reference before removal so the player is not left
                    // standing on a removed actor.
                    if (this == s_assStandOnItem) {
                        s_assStandOnItem = null;
                    }
                    _son = null;
                    cGame.RemoveActor(this);
                    break;
                }
                else {
                    // Frame 1 at time 0 is the first tick of that frame, so the camera shakes once
                    // per break, not every tick the frame is shown.
                    if ((1 == _nCrtAFrame) && (0 == _nCrtTime)) {
                        cGame.ShakeCamera(6);
                    }
                    else {
                        // Only a stone with m_Att_action 3 drops an item, once, on the first tick
                        // of frame 3.
                        if ((3 == m_Att_action) && (3 == _nCrtAFrame) && (0 == _nCrtTime)) {
                            cGame.EnemyDropItem(this, 0);
                        }
                    }
                }
                break;
            case 5:
                if (IsRectCrossing(cGame.s_mc._rectAtt, _rect)) {
                    m_Att_action = 0;
                    SetAnim(8);
                    // The effect x is the average of the four left and right edges of both rects:
                    // (a0 + a2 + r0 + r2) >> 2, e.g. (100 + 140 + 120 + 160) >> 2 = 130.
                    AddEffect(14, m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, m_pY);
                }
                else {
                    if (IsAnimEnded()) {
                        if (m_Timer > 0) {
                            m_Timer--;
                        }
                        else {
                            // The timer ran out with no hit from the player, so m_Att_action 1
                            // makes anim 6 go on to anim 4 instead of the break in anim 3.
                            m_Att_action = 1;
                            SetAnim(6);
                            break;
                        }
                    }
                    CheckStandOnActor();
                }
                break;
            case 6:
                if (IsAnimEnded()) {
                    if (m_Att_action == 0) {
                        SetAnim(3);
                        cGame.play_sound_SFX(19);
                    }
                    else
                        SetAnim(4);
                }
                break;
            case 7:
                // A stone whose m_GoodsType is 2 cannot be hit in this state; the player can only
                // stand on it.
                if (IsRectCrossing(cGame.s_mc._rectAtt, _rect) && (2 != m_GoodsType)) {
                    SetAnim(8);
                    AddEffect(14, m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, m_pY);
                }
                else {
                    CheckStandOnActor();
                }
                break;
            case 8:
                if (IsAnimEnded()) {
                    SetAnim(9);
                    cGame.play_sound_SFX(19);
                }
                break;
            case 9:
                if (IsAnimEnded()) {
                    SetAnim(3);
                }
                break;
            default:
                break;
        }
    }

    void UpdateBossLevel5() {
        switch (m_GoodsType) {
            case 0:
                UpdateBossLevel5Boss();
                break;
            case 1:
                UpdateBossLevel5Knife();
                break;
            case 2:
                UpdateBossLevel5Wave();
                break;
            default:
                break;
        }
    }

    void UpdateBossLevel5Boss() {
        int bossOff[] = {8, 13};
        // Flag 0x20 stops all updates; dying sets _flags to 96, which includes 0x20.
        if (0x0 == (_flags & 0x20)) {
            // waitFrames 0 means not yet awake: the boss wakes only in game state 11 with no
            // cinematic, both actors on screen and within 266 pixels horizontally.
            if (0 == waitFrames) {
                if ((11 == cGame.s_gameState) && !cGame.CinematicIsRunning() && OnScreenTest() && cGame.s_mc.OnScreenTest() && (Math.abs(cGame.s_mc.m_pX - m_pX) < 266)) {
                    _flags = 16;
                    waitFrames = 1;
                }
            }
            else {
                // While that jump key is held and the player is rising, the player's horizontal
                // motion is cancelled.
                if ((16388 == s_jumpKey) && (cGame.s_mc.m_vY < 0)) {
                    cGame.s_mc.m_vX = cGame.s_mc.m_aX = 0;
                }
                _sprite.SetCurrentPalette(cGame.CinematicIsRunning() ? 0 : (m_flagAttack > 0 ? 1 : 0));
                // m_paramY is a short hit cooldown: a hit sets it to 3 and new hits are taken only
                // once it is back to 0.
                if (m_paramY > 0) {
                    m_paramY--;
                }
                clearEffectSonActor();
                GetRect();
                if (m_blood > 0) {
                    if (cGame.IsKeyPressed(65568)) {
                        switch (_nCrtAnim) {
                            case 8:
                                // The grab starts only while the player is in anim 79 or 0; the
                                // QTE key press in anim 8 then moves the boss to the struggle anim
                                // 13.
                                if (79 == cGame.s_mc._nCrtAnim || 0 == cGame.s_mc._nCrtAnim) {
                                    m_paramTime = 25;
                                    SetAnim(13);
                                    s_scanActor = this;
                                    int scanX = (s_scanActor._rectVis[0] + s_scanActor._rectVis[2]) >> 1;
                                    int MC_Y = (cGame.s_mc._rectVis[1] + cGame.s_mc._rectVis[3]) >> 1;
                                    cGame.HandAttack0Start((cGame.s_mc._rectVis[0] + cGame.s_mc._rectVis[2]) >> 1, MC_Y, scanX, MC_Y, 2);
                                    cGame.HandAttack0MCPrepare(scanX, MC_Y, true, true);
                                }
                                break;
                            /* struggling: each key press adds to the struggle counter */
                            case 13:
                                // Each press adds 6 to 10 to the struggle counter; anim 13 lowers
                                // it by 1 to 3 per frame, and it must go above 50 to win.
                                m_paramTime += cGame.rand(6, 10);
                                break;
                            default:
                                break;
                        }
                    }
                    if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && m_paramY <= 0) {
                        int HP_delta = 0;
                        switch (_nCrtAnim) {
                            // In anim 7 each hit lowers m_Timer; when it reaches 0 the boss goes
                            // to anim 10 instead of 9.
                            case 7:
                                m_Timer--;
                                if (m_Timer <= 0) {
                                    SetAnim(10);
                                    HP_delta = -5;
                                }
                                else {
                                    SetAnim(9);
                                    HP_delta = -5;
                                }
                                break;
                            case 9:
                                // A hit in anim 9 takes the larger chunk, 24, against 5 for the
                                // others.
                                HP_delta = -24;
                                SetAnim(7);
                                break;
                            case 10:
                            case 11:
                            // The listed anims take no damage from hits.
                            case 13:
                            case 14:
                            case 15:
                                HP_delta = 0;
                                break;
                            default:
                                HP_delta = -5;
                                break;
                        }
                        if (HP_delta < 0) {
                            // Damage scales with max blood: loss = max * delta / 900, e.g. max 900
                            // and delta -24 takes off 24.
                            int deltaPercent = GetBloodValue() * HP_delta / 900 + m_blood;
                            // At zero or below the HP bar is released, blood is clamped to 0 and
                            // the boss goes straight to the dying anim; the rest of the update is
                            // skipped this frame.
                            if (deltaPercent <= 0) {
                                if (this == s_actorShowHPBar) {
                                    s_actorShowHPBar = null;
                                }
                                cGame.play_sound_SFX(41);
                                m_blood = 0;
                                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
                                SetAnim(12);
                                return;
                            }
                            else {
                                m_paramY = 3;
                                cGame.play_sound_SFX(37);
                                m_blood = deltaPercent;
                                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
                                AddEffect(14, m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, m_pY);
                            }
                        }
                    }
                }
                if (m_blood > 0) {
                    if ((4 != cGame.s_level) && (this == s_actorShowHPBar)) {
                        s_actorShowHPBar = null;
                    }
                    switch (_nCrtAnim) {
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 13:
                        case 14:
                        case 15:
                            CheckBlockMC();
                            break;
                        default:
                            break;
                    }
                    CheckEnvironment(true);
                    /* show the key hint above the player while the QTE is possible */
                    if (BossQTENotify(57, cGame.s_mc.m_pX, cGame.s_mc.m_pY - 70 - 50, bossOff)) {
                        // Only one hint effect is created; AddEffect is relied on to set _son,
                        // because _son is read right after.
                        if (_son == null) {
                            AddEffect(18, 8, false, m_pX, m_pY, m_z_order - 1);
                        }
                        // Move the effect only while it is still the hint anim from sprite 18, so
                        // another son effect is left in place.
                        if (8 == _son._nCrtAnim && _son._sprite == cGame.s_sprites[18]) {
                            _son.m_pX = m_pX;
                            _son.m_pY = m_pY - 20;
                        }
                    }
                    else if (_son != null && 8 == _son._nCrtAnim && _son._sprite == cGame.s_sprites[18]) {
                        _son = null;
                    }
                }
                switch (_nCrtAnim) {
                    case 0:
                        m_aX = m_aY = m_vX = m_vY = 0;
                        // m_paramX2 counts attack rounds: round 6 uses anim 28 and the big knife
                        // wave, and after round 9 the counter is reset and the wave attack in anim
                        // 27 starts.
                        if (m_paramX2 >= 9) {
                            m_paramX2 = 0;
                            m_Timer = -1;
                            SetAnim(27);
                        }
                        else {
                            m_paramX2++;
                            SetAnim((6 == m_paramX2) ? 28 : 2);
                        }
                        break;
                    /* charge across the arena */
                    case 1:
                        m_vX = (m_flipX ? -1 : 1) * 2304;
                        m_vY = 1536;
                        if (m_Att_action > 0) {
                            /* stop at the charge limit */
                            int OX = (m_flipX ? _rectVis[0] : _rectVis[2]) + (m_vX >> 8);
                            OX += (m_flipX ? -1 : 1) * (Math.abs(_rectVis[2] - _rectVis[0]));
                            int MX = (m_flipX) ? Math.max(OX, m_Default_pX) : Math.min(OX, m_Default_pX);
                            if (OX != MX) {
                                // Reduce the speed so the leading edge stops exactly at the limit;
                                // the next frame then turns round and goes back to anim 0.
                                m_vX = ((MX - (m_flipX ? _rectVis[0] : _rectVis[2])) << 8);
                                m_Att_action = 0;
                            }
                        }
                        else {
                            m_flipX = !m_flipX;
                            SetAnim(0);
                        }
                        break;
                    /* jump off */
                    case 2:
                        if (IsAnimEnded()) {
                            if (4 == cGame.s_level) {
                                s_actorShowHPBar = this;
                            }
                            m_paramTime = cGame.rand(5, 9);
                            SetAnim(3);
                            m_vX = (m_flipX ? -1 : 1) * 2304;
                            if (6 <= m_paramX2) {
                                m_vX *= 2;
                            }
                            // Jump speeds are 8.8 fixed point: -10496 is -41 pixels per frame up,
                            // 2304 is 9 sideways, doubled on big-wave rounds.
                            m_vY = -10496;
                        }
                        break;
                    /* in the air */
                    case 3:
                    case 5:
                        if (m_vY == 0) {
                            SetAnim(4);
                            m_vY = 0;
                        }
                        else {
                            int dx = (9) * (m_flipX ? -1 : 1);
                            // A wall tile (index 12 or higher) 9 pixels ahead stops horizontal
                            // motion and doubles gravity so the boss drops along the wall.
                            boolean above = ((cGame.GetTilesetP((m_pX + dx) / 24, m_pY / 24) >= 12));
                            if (above) {
                                m_vX = 0;
                                m_aY = 3072;
                            }
                            else {
                                m_aY = 1536;
                            }
                            int Vy = m_vY + 1536;
                            Vy = ((Vy > 0) && (Vy < 0x100)) ? 0x100 : Vy;
                            int OY = m_pY + (Vy >> 8);
                            int MY = cGame.CheckPhyValidPathVert(m_pY, OY, m_pX + (m_vX >> 8));
                            if (OY != MY) {
                                m_pY = MY;
                                m_aY = 0;
                                m_vY = 0;
                                m_paramTime = 5;
                                SetAnim(6);
                            }
                            else {
                                /* from up to down */
                                if (m_vY <= 0 && (m_vY + m_aY) >= 0) {
                                    m_aY = -m_vY;
                                }
                            }
                        }
                        break;
                    /* throw knives */
                    case 4:
                        if (IsAnimEnded()) {
                            short[] offbullet = {42, -1, -1, -1, 1, 18, 0};
                            boolean bigWave = (6 <= m_paramX2);
                            int fireNum = bigWave ? 8 : 3;
                            // The big wave fires 8 knives from a fixed offset near the feet; the
                            // normal throw fires 3 from the centre of the rect.
                            int Ox = bigWave ? (m_pX + (m_flipX ? -47 : 70)) : ((_rect[0] + _rect[2]) >> 1);
                            int Oy = bigWave ? (_rect[3] - 20) : ((_rect[1] + _rect[3]) >> 1);
                            cActor[] b = new cActor[fireNum];
                            for (int i = 0; i < b.length; i++) {
                                b[i] = CreateActor(42);
                                b[i].init(offbullet);
                                b[i].m_pX = Ox;
                                b[i].m_pY = Oy;
                                // Clearing 0x80 marks the knife as live; UpdateBossLevel5Knife
                                // sets it again when the knife expires.
                                b[i]._flags &= ~0x80;
                                b[i]._flags |= 0x10;
                                b[i]._link = this;
                                b[i].m_vX = 0;
                                b[i].m_vY = 0;
                                b[i].m_paramX1 = 0;
                                b[i].m_paramX2 = 0;
                                cGame.AddActor(b[i]);
                            }
                            if (bigWave) {
                                m_paramTime2 = fireNum + 1;
                                int lineAnim = m_flipX ? 18 : 26;
                                // Knives from index on start with m_paramTime -3, so they wait.
                                // Round 9 starts at 0, so all of them wait; otherwise the index is
                                // from rand(2, 5).
                                int index = (9 == m_paramX2) ? 0 : cGame.rand(2, fireNum - 1 - 2);
                                for (int i = 0; i < fireNum; i++) {
                                    b[i].SetAnim(lineAnim);
                                    // Later knives get smaller delays, e.g. with 8 knives knife 0
                                    // waits 26 and knife 7 waits 19.
                                    b[i].m_paramTime2 = fireNum - i + 15 + 3;
                                    if (i >= index) {
                                        b[i].m_paramTime = -3;
                                    }
                                    else {
                                        b[i].m_paramTime = 0;
                                    }
                                }
                            }
                            else {
                                /* the knife aimed straight at the player */
                                int aimIndex = 1;
                                m_paramTime2 = 0;
                                // The three knives use consecutive anims around the one that faces
                                // the player. The base is clamped to 18..24 so all three stay
                                // inside the 18..26 range, and aimIndex follows whichever knife
                                // still points at the player.
                                int mcTurn = GetKnifeAnimID(Ox, Oy) - 1;
                                if (mcTurn < 18) {
                                    mcTurn++;
                                    aimIndex = 0;
                                }
                                else
                                    if (mcTurn > 24) {
                                    mcTurn -= 2;
                                    aimIndex = 2;
                                }
                                for (int i = 0; i < fireNum; i++) {
                                    b[i].SetAnim(i * 1 + mcTurn);
                                }
                                int vDeltaX = cGame.s_mc.m_pX - m_pX;
                                int vDeltaY = cGame.s_mc.m_pY - m_pY;
                                // Only the aimed knife keeps the offset to the player; the knife
                                // update uses it to tilt its speed towards the player.
                                b[aimIndex].m_paramX1 = (vDeltaX);
                                b[aimIndex].m_paramX2 = (vDeltaY);
                            }
                            SetAnim(5);
                            m_vX = (m_flipX ? -1 : 1) * 2304;
                            m_vY = 256;
                            if (bigWave) {
                                m_vX /= 3;
                                m_vY *= 3;
                            }
                        }
                        else {
                            m_aY = 0;
                            m_aX = 0;
                            m_vX = 0;
                            m_vY = 0;
                        }
                        break;
                    /* landed */
                    case 6:
                        m_aY = 0;
                        m_aX = 0;
                        m_vY = 0;
                        m_vX = 0;
                        if (IsAnimEnded()) {
                            m_Timer = (6 <= m_paramX2) ? 5 : 0;
                            SetAnim(0);
                            m_flipX = !m_flipX;
                        }
                        break;
                    case 7:
                        if (IsAnimEnded()) {
                            m_Timer--;
                            if (m_Timer <= 0) {
                                SetAnim(10);
                            }
                            else {
                                SetAnim(9);
                            }
                        }
                        break;
                    case 8:
                        if (IsAnimEnded()) {
                            if (m_Timer > 0) {
                                m_Timer--;
                                SetAnim(8);
                            }
                            else {
                                SetAnim(0);
                            }
                        }
                        break;
                    case 9:
                        if (IsAnimEnded()) {
                            if (m_Timer > 0) {
                                m_Timer--;
                            }
                            else {
                                SetAnim(10);
                            }
                        }
                        break;
                    case 10:
                        if (IsAnimEnded()) {
                            SetAnim(11);
                        }
                        break;
                    case 11:
                        if (IsAnimEnded()) {
                            m_Att_action = 5;
                            m_flipX = !m_flipX;
                            SetAnim(1);
                        }
                        break;
                    /* dying */
                    case 12:
                        if (IsAnimEnded()) {
                            _son = null;
                            _flags = 96;
                            ActivateAct(m_link_UID);
                        }
                        break;
                    /* player caught: struggle */
                    case 13:
                        m_aX = m_vX = 0;
                        if (m_paramTime <= 0) {
                            SetAnim(15);
                            m_paramTime = 0;
                        }
                        else
                            if (m_paramTime > 50) {
                            // Winning the struggle: the boss stands still in anim 14 and slides
                            // towards the player over 10 frames.
                            m_Default_pX = m_pX;
                            SetAnim(14);
                            m_paramTime = 10;
                        }
                        else {
                            m_paramTime -= cGame.rand(1, 3);
                            break;
                        }
                        m_Timer = 0;
                        s_AttackEnemy = null;
                        break;
                    /* move towards the player */
                    case 14:
                        if (m_paramTime > 1) {
                            int di = ((cGame.s_mc._rect[0] + cGame.s_mc._rect[2]) >> 1) - ((_rect[0] + _rect[2]) >> 1);
                            // Each step covers 1/n of the remaining gap, so it reaches the
                            // player's centre when n reaches 1.
                            m_pX += di / m_paramTime;
                            m_paramTime--;
                        }
                        else {
                            m_Timer = 20;
                            SetAnim(9);
                        }
                        break;
                    case 15:
                        if (IsAnimEnded()) {
                            SetAnim(0);
                        }
                        break;
                    /* launch a wave */
                    case 16:
                        if (IsAnimEnded()) {
                            m_Timer = 5;
                            SetAnim(8);
                        }
                        else
                            if (5 == _nCrtAFrame && 0 == _nCrtTime) {
                            // The wave is spawned once, on the first tick of frame 5, 30 pixels
                            // ahead of the rect at its bottom.
                            int Ox = _rect[0] + (m_flipX ? -30 : 30), Oy = _rect[3];
                            NewWave(Ox, Oy, 0x05, this);
                        }
                        break;
                    case 27:
                        if (IsAnimEnded()) {
                            SetAnim(16);
                        }
                        break;
                    case 28:
                        if (IsAnimEnded()) {
                            SetAnim(2);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    void UpdateBossLevel5PaintStruggle(Graphics g) {
        if (13 == _nCrtAnim) {
            showProgressBar(g, m_paramTime, 50, m_pX - cGame.s_cameraX, m_pY - cGame.s_cameraY - 105 - 30, 50, 5, 0xEEEEEE, 0x80FF);
        }
    }

    void UpdateBossLevel5Knife() {
        if (0x0 == (0x80 & _flags)) {
            /* set the flight speed once, or while lined-up knives are still waiting */
            if (((0x0 == (m_vX)) && (0x0 == (m_vY))) || (m_paramTime2 > 0)) {
                // Lined-up knives that are still waiting skip refreshing the rect, so they keep
                // their spawn position.
                if (m_paramTime2 == 0) {
                    GetRect();
                }
                int W = _rectVis[2] - _rectVis[0];
                int H = _rectVis[3] - _rectVis[1];
                switch (_nCrtAnim) {
                    case 18:
                        H = 0x0;
                        if (updateLineKnives(false)) {
                            return;
                        }
                        break;
                    case 19:
                    case 20:
                    case 21:
                        break;
                    case 22:
                        W = 0x0;
                        H = (m_paramTime2 > 0) ? 70 : (40);
                        break;
                    case 23:
                    case 24:
                    case 25:
                        // These anims point left, so the width is negated for a leftward speed.
                        W = -W;
                        break;
                    case 26:
                        W = -W;
                        H = 0x0;
                        if (updateLineKnives(true)) {
                            return;
                        }
                        break;
                    default:
                        W = 0x0;
                        H = 0x0;
                        break;
                }
                // Speed is a third of the size per frame in 8.8 fixed point, e.g. height 70 gives
                // (70 / 3) << 8 = 5888.
                m_vY = ((H / 3) << 8);
                m_vX = ((W / 3) << 8);
                // A knife with an aim offset gets vX = vY * dx / dy, so it flies along the line to
                // the player; both must be non-zero, which also avoids dividing by zero.
                if (0x0 != (m_paramX1) && (0x0 != (m_paramX2))) {
                    m_vX = (m_vY * m_paramX1 / m_paramX2);
                }
            }
            GetRect();
            if (IsRectCrossing(_rect, cGame.s_mc._rect)) {
                hurtMCBlink(_link, 4, 2);
                cGame.RemoveActor(this);
            }
            else {
                m_Timer++;
                // A knife expires after 30 frames or when its leading bottom corner enters a wall
                // tile.
                if ((m_Timer > 30) || (!m_flipX && (cGame.GetTilesetP(_rectVis[2] / 24, _rectVis[3] / 24) >= 12)) || (m_flipX && (cGame.GetTilesetP(_rectVis[0] / 24, _rectVis[3] / 24) >= 12))) {
                    _flags |= 0x80;
                    cGame.RemoveActor(this);
                }
            }
        }
    }

	void UpdateBossLevel5Wave() {
		if ((_flags & 0x80) != 0)
			return;
		GetRect();
		if (IsRectCrossing(_rect, cGame.s_mc._rect))
			hurtMCBlink(_link, 4, 2);
		// A new wave is spawned only on the first tick of frame 1, so each wave spawns at most one
		// successor; m_Timer counts the remaining waves and drops by one per generation, so a wave
		// with m_Timer 0 spawns none.
		if (_nCrtAFrame == 1 && _nCrtTime == 0 && m_Timer > 0) {
			NewWave(m_pX + (m_flipX ? -40 : 40), m_pY, m_Timer - 1,
					_link);
		} else if (IsAnimEnded()) {
			// Flag 0x80 marks the wave as finished so later ticks return early instead of hurting
			// the MC or removing the actor again.
			_flags |= 0x80;
			cGame.RemoveActor(this);
		}
	}

	void UpdateCameraCtrl() {
		// Limit triggers 10 to 13 release the camera limit they set, but only while the limit
		// still equals this trigger's edge, so a limit set by another trigger is left in place.
		if (m_paramTime == 10 && _rect[0] == cGame.s_cameraLimitLeft)
			cGame.s_cameraLimitLeft = 0;
		if (m_paramTime == 11 && _rect[2] == cGame.s_cameraLimitRight)
			cGame.s_cameraLimitRight = 0;
		if (m_paramTime == 12 && _rect[1] == cGame.s_cameraLimitTop)
			cGame.s_cameraLimitTop = 0;
		if (m_paramTime == 13 && _rect[3] == cGame.s_cameraLimitBottom)
			cGame.s_cameraLimitBottom = 0;
		// Everything below runs only while the trigger is on screen; the limit reset above runs
		// every tick regardless.
		if (!IsRectCrossing(_rect, cGame.s_cameraRect))
			return;
		// State bit 0x20 on the MC selects s_l_mc as the actor whose rectangle is tested against
		// the trigger.
		cActor mc = (cGame.s_mc.m_state & 0x20) != 0 ? cGame.s_l_mc : cGame.s_mc;
		switch (m_paramTime) {
		case 0:
		case 2: {
			if (IsRectCrossing(mc._rect, _rect) && mc._nCrtAnim != 85)
				cGame.setCamCtrl(this);
			else if (cGame.s_cameraCtrlActor != null && !IsRectCrossing(mc._rect, cGame.s_cameraCtrlActor._rect))
				cGame.removeCamCtrl();

			// Once the actor named by m_paramTime2 of the controlling trigger passes
			// canRemoveCamCtrl, the control and this trigger are both removed, so the trigger
			// fires once.
			if (IsRectCrossing(mc._rect, _rect) && cGame.s_cameraCtrlActor != null
					&& cGame.GetActorByUID(cGame.s_cameraCtrlActor.m_paramTime2) != null && canRemoveCamCtrl(cGame.GetActorByUID(cGame.s_cameraCtrlActor.m_paramTime2))) {
				cGame.removeCamCtrl();
				cGame.RemoveActor(this);
			}

		}
			break;
		case 1: {
			if (cGame.s_cameraCtrlActor != this && IsRectCrossing(mc._rect, _rect)) {
				cGame.setCamCtrl(this);
			}
			if (cGame.s_cameraCtrlActor == this && canRemoveCamCtrl(cGame.GetActorByUID(cGame.s_cameraCtrlActor.m_paramTime2))) {
				cGame.removeCamCtrl();
				cGame.RemoveActor(this);
			}
		}
			break;

		case 3:
			if (IsRectCrossing(mc._rect, _rect)) {
				// The offset of the _rectAtt bottom-right corner from the trigger position shifts
				// the camera destination; a zero offset leaves that axis untouched.
				if (_rectAtt[2] - m_pX != 0)
					cGame.s_camDestX = cGame.camActor.m_pX - (_rectAtt[2] - m_pX);
				if (_rectAtt[3] - m_pY != 0)
					cGame.s_camDestY = cGame.camActor.m_pY - (_rectAtt[3] - m_pY);
				cGame.RemoveActor(this);
			}
			break;

		case 4:
			// Case 4 takes control only if no other trigger holds it, and tests the MC against
			// _rectAtt rather than _rect; the target actor and its son get flag 0x10 on capture.
			if (cGame.s_cameraCtrlActor == null && IsRectCrossing(mc._rect, _rectAtt)) {
				cGame.setCamCtrl(this);

				cActor actor = cGame.GetActorByUID(cGame.s_cameraCtrlActor.m_paramTime2);
				if (actor != null) {
					actor._flags |= 0x10;
					if (actor._son != null)
						actor._son._flags |= 0x10;
				}

			}
			if (cGame.s_cameraCtrlActor != null && canRemoveCamCtrl(cGame.GetActorByUID(cGame.s_cameraCtrlActor.m_paramTime2))) {
				cGame.removeCamCtrl();
				cGame.RemoveActor(this);
			}
			break;

		case 5:
			if (m_GoodsType == 1) {// only while the MC faces right
				if (IsRectCrossing(mc._rect, _rect) && !mc.m_flipX && mc._nCrtAnim != 85)
					cGame.setCamCtrl(this);
				else if (cGame.s_cameraCtrlActor == this
						&& (!IsRectCrossing(mc._rect, cGame.s_cameraCtrlActor._rect) || mc.m_flipX))
					cGame.removeCamCtrl();
			} else if (m_GoodsType == 2) {// only while the MC faces left
				if (IsRectCrossing(mc._rect, _rect) && mc.m_flipX && mc._nCrtAnim != 85)
					cGame.setCamCtrl(this);
				else if (cGame.s_cameraCtrlActor == this
						&& (!IsRectCrossing(mc._rect, cGame.s_cameraCtrlActor._rect) || !mc.m_flipX))
					cGame.removeCamCtrl();
			} else {// either direction
				if (IsRectCrossing(mc._rect, _rect) && mc._nCrtAnim != 85)
					cGame.setCamCtrl(this);
				else if (cGame.s_cameraCtrlActor == this && !IsRectCrossing(mc._rect, cGame.s_cameraCtrlActor._rect))
					cGame.removeCamCtrl();
			}

			if (IsRectCrossing(mc._rect, _rect) && cGame.s_cameraCtrlActor != null
					&& cGame.GetActorByUID(cGame.s_cameraCtrlActor.m_paramTime2) != null
					&& canRemoveCamCtrl(cGame.GetActorByUID(cGame.s_cameraCtrlActor.m_paramTime2))) {
				cGame.removeCamCtrl();
				cGame.RemoveActor(this);
			}
			break;
		case 6:
			if (IsRectCrossing(mc._rect, _rect) && mc._nCrtAnim != 85) {
				cGame.setCamCtrl(this);
				cGame.s_force_move_cam_by_actor_pos = true;
				cGame.s_force_move_cam_by_actor_pos_smooth = false;
				cGame.s_force_move_cam_by_actor_posX_offset = -369;
				cGame.s_force_move_cam_by_actor_posY_offset = 0;
			} else if (cGame.s_cameraCtrlActor == this && !IsRectCrossing(mc._rect, cGame.s_cameraCtrlActor._rect)) {
				cGame.s_force_move_cam_by_actor_pos = false;
				cGame.removeCamCtrl();
			}
			break;

		case 7:
			cGame.s_force_move_cam_by_actor_pos = false;
			if (IsRectCrossing(mc._rect, _rect) && mc._nCrtAnim != 85) {
				// The camera is snapped rather than eased: both the current and destination
				// positions are set, placing the MC's right edge 369 px from the camera left and
				// centring the trigger vertically, 240 px above its middle.
				cGame.s_cameraX = cGame.s_camDestX = mc._rect[2] - 369;
				cGame.s_cameraY = cGame.s_camDestY = (_rect[1] + _rect[3]) / 2 - 240;
			} else if (cGame.s_cameraCtrlActor == this && !IsRectCrossing(mc._rect, cGame.s_cameraCtrlActor._rect)) {
				cGame.removeCamCtrl();
			}
			break;

		case 8:
			if (!cGame.CinematicIsRunning() && IsRectCrossing(mc._rect, _rect)) {
				// Case 8 acts as a one-way wall: only leftward MC speed is cancelled while no
				// cinematic runs.
				if (cGame.s_mc.m_vX < 0) {
					cGame.s_mc.m_vX = 0;
				}
			}

			break;

		case 10:
			if (IsRectCrossing(_rect, mc._rect)) {
				cGame.s_cameraLimitLeft = _rect[0];
			}
			break;

		case 11:
			if (IsRectCrossing(_rect, mc._rect)) {
				cGame.s_cameraLimitRight = _rect[2];
			}
			break;

		case 12:
			if (IsRectCrossing(_rect, mc._rect)) {
				cGame.s_cameraLimitTop = _rect[1];
			}
			break;

		case 13:
			if (IsRectCrossing(_rect, mc._rect)) {
				cGame.s_cameraLimitBottom = _rect[3];
			}
			break;

		default:
			break;
		}// end switch

	}

	void UpdateChain() {
		if (m_omega != 0 || m_theta != 0) {
			int lastOmega = m_omega;
			// Pendulum step in fixed point: theta advances by twice omega, and omega is pulled
			// back by the sine of theta >> 8.
			m_theta += m_omega << 1;
			m_omega -= cGame.Sin(m_theta >> 8) << 1;
			// With m_GoodsType 1 the MC leaves the chain automatically when omega changes sign, at
			// the end of a swing, facing the side theta is on.
			if (m_state == 1 && _attached == cGame.s_mc && m_GoodsType == 1 && m_omega * lastOmega < 0) {
				m_flipX = m_theta < 0;
				cGame.s_mc.MCJumpsFromChain();
			}
			int lastSubstate = m_subState;
			m_subState = m_theta > 0 ? 1 : -1;
			// Each crossing of the vertical takes away one eighth of omega as damping.
			if (lastSubstate != m_subState) {
				m_omega -= m_omega >> 3;
			}
		}

		if (m_state == 1) {
			if (_attached == cGame.s_mc)
				cGame.s_mc.UpdateMCOnChain();
			// m_state is checked again because UpdateMCOnChain may have detached the MC during
			// this tick.
			if (m_state == 1)
				ApplyChainPos(_attached);
		}
		if (IsMCJumpAction(cGame.s_mc._nCrtAnim) && cGame.s_mc._attached != this
				&& (cGame.s_mc.m_state & 0x40) == 0 && m_state == 0) {
			int r = CatchChain(cGame.s_mc);
			if (r >= 0) {
				setWeapon(0);
				cGame.ClearKey();
				m_chn_l1 = r;
				m_state = 1;
				_attached = cGame.s_mc;
				cGame.s_mc._attached = this;
				cGame.s_mc.m_z_order = 101;
				if (cGame.s_mc.m_flipX) {
					// Catching the chain gives it a push in the MC's facing direction; m_GoodsType
					// 1 multiplies that push and the current swing by four.
					m_theta -= 256;
					m_omega -= 512;
				} else {
					m_theta += 256;
					m_omega += 512;
				}
				if (m_GoodsType == 1) {
					m_theta = m_theta << 2;
					m_omega = m_omega << 2;
				}

				ApplyChainPos(cGame.s_mc);
				cGame.s_mc.m_state |= 0x40;
				cGame.s_mc.SetAnim(98);
			}
		}
		// Theta is clamped to plus or minus 20480, and omega is zeroed at the limit so the swing
		// turns back from rest.
		if (m_theta < -20480) {
			m_theta = -20480;
			m_omega = 0;
		}
		if (m_theta > 20480) {
			m_theta = 20480;
			m_omega = 0;
		}
		// Once both theta and omega are in 0..127 the chain is treated as at rest and snapped to
		// zero, which stops the update above from running.
		if ((m_theta & ~0x7F) == 0 && (m_omega & ~0x7F) == 0) {
			m_theta = m_omega = 0;
		}
	}

	void UpdateCheckGenEnemies(cActor ac) {
		for (int i = 0; i < m_enemyCount; ++i) {
			cActor item = m_genEnemies[i];
			// Finished enemies, flag 0x80, are still checked while they carry a son.
			if (item != null && (((item._flags & 0x80) == 0) || item._son != null)) {
				CheckBlockActor(item, ac);
			}
		}
	}

	void UpdateControl() {
		if ((_flags & 0x20) != 0)
			return;
		switch (_nCrtAnim) {
		case 3:
			if (s_slowMotion) {
				// m_Timer counts ticks of slow motion; when it expires the trigger disables itself
				// with flag 0x20 and is removed. The duration is m_paramTime / 55, for example
				// 1100 gives 20 ticks.
				if (--m_Timer <= 0) {
					StopSlowMotion();
					_flags |= 0x20;
					cGame.RemoveActor(this);
				}
			} else if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
				StartSlowMotion(m_paramTime2);
				// A zero or negative slow factor is forced to 1.
				if (s_SlowFactor <= 0)
					s_SlowFactor = 1;
				m_Timer = (m_paramTime / 55);
			}
			break;
		case 4:
			if (cGame.s_mc._nCrtAnim != 60 && cGame.s_attributes[8] > 0)
				if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
					cGame.setGameState(16);
				}
			break;
		case 8:
			if (IsRectCrossing(cGame.s_mc._rect, _rect) && cGame.s_mc._nCrtAnim != 60
					&& cGame.s_attributes[8] > 0) {
				boolean done = false;
				if (m_GoodsType > 0) {
					cActor nailActor = cGame.GetActorByUID(m_GoodsType);
					// Only type 4 actors in animations 129, 130, 131 or 155 take the nail
					// activation; in every other case the cinematic runs instead.
					if (nailActor != null && 4 == nailActor.m_actorType) {
						if (nailActor._nCrtAnim == 130 || nailActor._nCrtAnim == 155
								|| nailActor._nCrtAnim == 131 || nailActor._nCrtAnim == 129) {
							nailActor.ActiveNail();
							done = true;
						}
					}
				}
				if (!done) { // otherwise start the cinematic bound to m_GoodsType
					cGame.s_mc.m_flipX = m_flipX;
					if (m_flipX)
						cGame.s_mc._flags |= 1;
					else
						cGame.s_mc._flags &= ~1;
					cGame.CinematicStart(cGame.CinematicGetIndex(m_GoodsType), m_paramX1 == 0 ? false : true);
				}
				cGame.RemoveActor(this);
			}
			break;

		case 10: {
			cGame.setGameState(13);
			break;
		}

		default:
			break;
		}
	}

	void UpdateDragon() {
		final int normal_run_speed_l1 = 1536;

		if (cGame.s_mc._nCrtAnim == 60)
			return;
		_rectNeedUpdate = false;
		GetRect();
		if (IsRectCrossing(cGame.s_cameraRect, _rectVis)) {
			if (cGame.s_rider == null)
				cGame.s_rider = this;
		} else
			cGame.s_rider = null;
		boolean isSpeedLevel = cGame.isSpeedLeve();

		// s_repeatShowMapOffsetFixX is in 1/256 px fixed point. Outside changes to the integer
		// s_repeatShowMapOffsetX are folded back in first, so they are kept. Example: fix 2560 and
		// offset 12 give 2560 + (12 - 10) * 256 = 3072.
		cGame.s_repeatShowMapOffsetFixX += cGame.s_repeatShowMapOffsetX - ((cGame.s_repeatShowMapOffsetFixX) >> 8) << 8;
		cGame.s_repeatShowMapOffsetFixX += cGame.s_repeatShowMapSpeedX;
		cGame.s_repeatShowMapSpeedX += cGame.s_repeatShowMapAccelX;
		// Acceleration applies for a single tick and has to be set again each frame.
		cGame.s_repeatShowMapAccelX = 0;
		cGame.s_repeatShowMapOffsetX = (cGame.s_repeatShowMapOffsetFixX >> 8);

		if (cGame.CinematicIsRunning() || s_assStandOnItem == null && cGame.s_mc._nCrtAnim != 240) {
			m_z_order = cGame.s_mc.m_z_order - 1;
			// nudge the dragon away from tiles 16/17 found below or above it
			boolean pushed = false;
			// Tiles are 24 px. The probes read above the top edge, below the bottom edge and at
			// both corners; a tile index of 12 or more counts as solid for the vertical checks
			// further down.
			int s_assPhyCol = m_pX / 24;
			s_assPhyTop = cGame.GetTilesetP(s_assPhyCol, (_rect[1] - 24) / 24);
			s_assPhyBottom = cGame.GetTilesetP(s_assPhyCol,
					(_rect[3] + 12) / 24);
			s_assPhyTopDown = cGame.GetTilesetP(s_assPhyCol,
					(_rect[1] - 24) / 24 + 1);
			s_assPhyBottomUp = cGame.GetTilesetP(s_assPhyCol,
					(_rect[3] + 1) / 24 - 1);
			s_assPhyBottomDown = cGame.GetTilesetP(s_assPhyCol,
					(_rect[3] + 1) / 24 + 1);
			s_assPhyBottomLeft = cGame.GetTilesetP(_rect[0] / 24,
					(_rect[3] + 1) / 24);
			s_assPhyBottomRight = cGame.GetTilesetP(_rect[2] / 24,
					(_rect[3] + 1) / 24);
			s_assPhyTopLeft = cGame.GetTilesetP(_rect[0] / 24,
					(_rect[1] - 24) / 24);
			s_assPhyTopRight = cGame.GetTilesetP(_rect[2] / 24,
					(_rect[1] - 24) / 24);
			s_assPhyLeft = cGame.GetTilesetP(_rect[0] / 24, m_pY / 24);
			s_assPhyRight = cGame.GetTilesetP(_rect[2] / 24, m_pY / 24);
			if ((s_assPhyBottomLeft == 17 || s_assPhyBottomLeft == 16)
					|| (s_assPhyBottomRight == 17 || s_assPhyBottomRight == 16)
					|| ((s_assPhyRight == 17 || s_assPhyRight == 16) && s_assPhyBottom >= 12 && s_assPhyTop == 0)) {
				// Touching tile 16 or 17 below pushes the dragon 6 px forward and 16 px up, or
				// down if the tile is above. pushed then blocks the action that starts animation 7
				// on this tick.
				m_pX += 6;
				m_pY -= 16;
				pushed = true;
			} else if ((s_assPhyTopLeft == 17 || s_assPhyTopLeft == 16)
					|| (s_assPhyTopRight == 17 || s_assPhyTopRight == 16)
					|| ((s_assPhyRight == 17 || s_assPhyRight == 16) && s_assPhyTop >= 12 && s_assPhyBottom == 0)) {
				m_pX += 6;
				m_pY += 16;
				pushed = true;
			}
			switch (_nCrtAnim) {
			case 0: // idle
				m_vX = 0;
				if (isSpeedLevel) {
					SetAnim(1);
					if (_nCrtAnim == 1)
						m_vX = m_flipX ? -normal_run_speed_l1 : +normal_run_speed_l1;
					cGame.s_mc.SetAnim(30);
				} else if (cGame.s_mc._nCrtAnim != 60 && IsRectCrossing(_rect, cGame.s_mc._rect)) {
					cGame.s_mc.m_z_order = 101;
					isSpeedLevel = true;
					cGame.s_mc.SetAnim(30);
					cGame.s_mc.m_state |= 0x10;
					cGame.s_force_move_cam_by_actor_pos = true;
					cGame.s_force_move_cam_by_actor_pos_smooth = true;
					cGame.s_force_move_cam_by_actor_posX_offset = -89;
					cGame.s_force_move_cam_by_actor_posY_offset = 0;
				}
				break;

			case 1: // running
				if (currentActor != null && currentActor._nCrtAnim == 0) {
					m_vX = 0;
					SetAnimAdjust(0, 4);
				} else if (isSpeedLevel && cGame.s_rider == this) {
					if (cGame.s_mc._nCrtAnim == 31 && cGame.IsKeyHold(4112)) {
						if (cGame.isRepeatShowSameMapZone()) {
							m_pX -= 6;
							if (m_pX < cGame.s_cameraX)
								m_pX = cGame.s_cameraX;
						}
					} else if (cGame.s_mc._nCrtAnim == 31 && cGame.IsKeyHold(8256)
							&& cGame.isRepeatShowSameMapZone()) {
						m_pX += 6;
						// In a repeating zone the dragon stays within the 800 px window that
						// starts at the camera left edge.
						if (m_pX > cGame.s_cameraX + 800)
							m_pX = cGame.s_cameraX + 800;
					}
					if (cGame.s_mc._nCrtAnim == 31 && (cGame.IsKeyHold(16388) || (m_flipX ? cGame.IsKeyHold(2) : cGame.IsKeyHold(8)))) {
						m_vY = m_vY < -normal_run_speed_l1 ? m_vY : -normal_run_speed_l1;
						m_aY = -256;

					} else if (cGame.s_mc._nCrtAnim == 31 && ((cGame.IsKeyHold(33024)) || (m_flipX ? cGame.IsKeyHold(128) : cGame.IsKeyHold(512)))) {
						m_vY = m_vY > normal_run_speed_l1 ? m_vY : +normal_run_speed_l1;
						m_aY = +256;

					} else if (cGame.IsKeyPressed(8256) && !cGame.isRepeatShowSameMapZone() && !pushed
							&& s_crash_dragon == null) {
						SetAnim(7);
					} else {
						m_aY = m_vY = 0;
						if (!cGame.isRepeatShowSameMapZone()) {
							final int addspeed = 1;
							// Below run speed, 1536, the dragon drops back to idle. Above 2560,
							// acceleration stops, which caps the speed.
							if (Math.abs(m_vX) < normal_run_speed_l1) {
								m_vX = 0;
								SetAnim(0);
								cGame.s_mc.SetAnim(30);
							} else if (m_flipX) {
								if (addspeed > 0 && m_vX < -2560)
									m_aX = 0;
								else
									m_aX = addspeed > 0 ? -256 : 512;
							} else {
								if (addspeed > 0 && m_vX > 2560)
									m_aX = 0;
								else
									m_aX = addspeed > 0 ? 256 : -512;
							}
						} else { // repeating map zone: scroll the map instead of moving the dragon
							final int addspeed = 1;
							m_vX = m_aX = 0;

							// In a repeating map zone the dragon stays put and the map speed
							// carries the same run speed and cap.
							if (Math.abs(cGame.s_repeatShowMapSpeedX) < normal_run_speed_l1) {
								cGame.s_repeatShowMapSpeedX = m_flipX ? -normal_run_speed_l1
										: +normal_run_speed_l1;
							} else if (m_flipX) {
								if (addspeed > 0 && cGame.s_repeatShowMapSpeedX < -2560)
									cGame.s_repeatShowMapAccelX = 0;
								else
									cGame.s_repeatShowMapAccelX = addspeed > 0 ? -256 : 512;
							} else {
								if (addspeed > 0 && cGame.s_repeatShowMapSpeedX > 2560)
									cGame.s_repeatShowMapAccelX = 0;
								else
									cGame.s_repeatShowMapAccelX = addspeed > 0 ? 256 : -512;
							}

						}
					}
				}
				break;

			case 3: {
				m_vX /= 2;
				if (IsAnimEnded()) {
					SetAnim(0);
				}
			}
				break;

			case 4: {
				m_vX = m_flipX ? -4608 : 4608;
				if (isSpeedLevel)
					cGame.s_mc.SetAnim(132);
				if (IsAnimEnded()) {
					SetAnim(1);
				}
				break;
			}

			case 7: {
				GetRect();
				if (IsAnimEnded() || s_crash_dragon != null) {
					// When the action of animation 7 ends, or a crash dragon exists, the dragon
					// returns under the MC and resumes running.
					m_pX = cGame.s_mc.m_pX;
					SetAnim(1);
				}
			}
				break;

			default:
				break;
			}
			if (s_assPhyTop >= 12 && m_vY < 0) {// 向上之路被墙壁阻挡
				m_aY = m_vY = 0;
			}
			if (s_assPhyBottom >= 12 && m_vY > 0) {
				m_aY = m_vY = 0;
			}
			if (isSpeedLevel && cGame.s_rider == this)
				AdjustDragonRidingPosistion();

			if (7 == _nCrtAnim) {
				// During animation 7 the MC is held at the horizontal centre of the dragon's
				// rectangle.
				cGame.s_mc.m_pX = _rect[0] + ((_rect[2] - _rect[0]) >> 1);
			}

		} else {
			// When the dragon is not controlled it draws in front of the MC, and behind it when
			// ridden.
			m_z_order = cGame.s_mc.m_z_order + 1;
		}

	}
    // </editor-fold>

    void UpdateDrownDie(int animId, int offsetY) {
        cGame.play_sound_SFX(23);
        this.AddEffect(2, 141, this.m_flipX, this.m_pX, this.m_pY, this.m_z_order + 1);
        this.m_vY = 0;
        this.m_aY = 0;
        this.m_vX = 0;
        this.m_aX = 0;

        this.SetAnim(animId);
        m_Timer = offsetY;

        _flags |= 0x10;
    }

    void UpdateEagle() {
        switch (this._nCrtAnim) {
            case 3:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(7);
                }
                break;
            case 5:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(6);
                }
                break;
            case 6:
            case 7:
                if (this.IsAnimEnded()) {
                    cGame.RemoveActor(this);
                }
                break;
            case 9:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect) && (cGame.s_mc.m_vX != 0 || cGame.s_mc.m_vY != 0)) {
                    this.SetAnim(10);
                }
                break;
            case 10:
                if (this.IsAnimEnded()) {
                    this.SetAnim(9);
                }
                break;

            case 11:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect) && (cGame.s_mc.m_vX != 0 || cGame.s_mc.m_vY != 0)) {
                    this.SetAnim(12);
                }
                break;
            case 12:
                if (this.IsAnimEnded()) {
                    this.SetAnim(9);
                }
                break;

            case 14:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(15);
                }
                break;
            case 15:
                if (this.IsAnimEnded()) {
                    this.SetAnim(16);
                }
                break;

            case 18: {
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    this.SetAnim(19);
                }
            }
            break;
            case 19: {
                if (this.IsAnimEnded()) {
                    cGame.RemoveActor(this);
                }
            }
            break;
            default:
                break;
        }
    }

    void UpdateEffect() {
        if (5 != this._nCrtAnim && cGame.s_sprites[17] != _sprite
                && !EffectLoopTimes(cGame.s_mc, 7, 33, -1)
                && !EffectLoopTimes(cGame.s_mc, 4, 21, -1)
                && !EffectLoopTimes(cGame.s_mc, 4, 20, -1)
                && !EffectLoopTimes(cGame.s_mc, 9, 27, 1)) {

            switch (this._nCrtAnim) {
                case 4: {
                    GetRect();
                    if (IsRectCrossing(_rect, cGame.s_mc._rect)) {
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                    }
                }
                break;
                case 20:
                    if (IsAnimEnded()) {
                        this.m_Timer = 10;
                        this.SetAnim(21);
                    }
                    return;

                case 21: {
                    if (this.m_Timer > 0) {
                        int[] oldKeepRect = new int[4];

                        // the fire ball moves 40 px a tick until a wall or a target stops it
                        int newX = m_pX + (m_flipX ? -40 : 40);
                        newX = cGame.CheckPhyValidPathHorz(m_pX, newX, m_pY);

                        if (newX == m_pX) {
                            this.SetAnim(22);
                            return;
                        } else {
                            if (newX == (m_pX + (m_flipX ? -40 : 40))) {
                                GetRect();
                                if (m_flipX) {
                                    oldKeepRect[0] = _rect[0] - 40;
                                    oldKeepRect[2] = _rect[2];
                                } else {
                                    oldKeepRect[0] = _rect[0];
                                    oldKeepRect[2] = _rect[2] + 40;
                                }
                                oldKeepRect[1] = _rect[1];
                                oldKeepRect[3] = _rect[3];

                                if (FireBallExplode(oldKeepRect)) {
                                    this.SetAnim(22);
                                } else {
                                    this.m_Timer--;
                                }
                            } else {
                                this.SetAnim(22);
                            }
                        }

                        this.m_pX = newX;

                    } else {
                        this.SetAnim(22);
                    }
                }
                return;

                case 22:
                    if (this.IsAnimEnded()) {
                        this.SetAnim(23);
                    }
                    return;
                case 23:
                    if (this.IsAnimEnded()) {
                        RemoveFireBall();
                    }
                    return;
                case 24: {
                    if (!this.IsAnimEnded() && this.OnScreenTest()) {
                        this.GetRect();
                        SkillExplosion(this._rect);
                    } else {
                        if (m_Timer > 0) {
                            m_pX += 30;
                            m_Timer--;
                        } else {
                            RemoveFireBall();
                        }
                    }
                }
                return;
                case 25: {
                    if (this._link != null) {
                        if (this.IsAnimEnded()) {
                            int link_uid = _link.m_link_UID;
                            if (1 == _link.m_flagAttack && link_uid > 0) {
                                _link.m_flagAttack = 0;
                                while (link_uid > 0) {
                                    cActor enemyActor = cGame.GetActorByUID(link_uid);
                                    if (enemyActor == null) {
                                        break;
                                    }
                                    link_uid = enemyActor.m_link_UID;
                                    cGame.KillEnemy(enemyActor);
                                }
                            } else {
                                cGame.KillEnemyInRect(this._rectVis, this);
                            }
                            // remove myself.
                            _link._son = null;
                            cGame.RemoveActor(this);

                        } else {
                            if (2 == this._nCrtAFrame && _nCrtTime == 0) {
                                cGame.ShakeCamera(5);
                            }
                            m_pY = _link.m_pY;
                        }
                    }
                }
                return;
                case 26: {
                    if (_link != null) {
                        cActor dragon = _link;
                        m_pX = ((dragon._rect[0] + dragon._rect[2]) >> 1);
                        m_pY = dragon._rect[1];
                        m_flipX = dragon.m_flipX;
                    }
                }
                return;
                case 42:
                    if (cGame.s_sprites[17] == _sprite) {
                        return;    // don't remove myself now.
                    }
                    break;
                default:
                    break;
            }

            if (this.IsAnimEnded()) {
                cGame.RemoveActor(this);
            }
        }
    }


    void UpdateEnemy() {

        GetRect();

        if (m_GoodsType == -1) {
            CheckBlockMC();
        } else {
            switch (this._nCrtAnim) {
                case 98:
                    CheckBlockMC();
                    break;
                default:
                    switch (m_actorType) {
                        case 11:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                            UpdateSwordGuard();
                            break;
                        case 23: {
                            UpdateThrowGuard();
                        }
                        break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    void UpdateEnemyGenerator() {
        _rectNeedUpdate = false;

        if ((_flags & 0x80) != 0) {
            this._rect[0] = m_pX;
            this._rect[1] = m_pY;
            this._rect[2] = _rect[0] + m_paramX1;
            this._rect[3] = _rect[1] + m_paramX2;

            // when moving close to generator then.
            if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                _flags &= ~0x80;

                for (int i = 0; i < 2; i++) {
                    cActor pillar = cGame.GetActorByUID(m_firePillars[i]);
                    if (pillar != null) {
                        pillar._link = this;
                        pillar._flags &= ~0x80;
                        pillar.SetAnim(0);
                    }
                }

                int dir_left, dir_right;
                if (m_enemyCount == 0) {
                    if (m_paramY > 0 && this._link == null) {
                        this._link = cGame.GetActorByUID(m_paramY);
                    }

                } else {
                    m_genEnemies = new cActor[m_enemyCount];

                    dir_left = 0;
                    dir_right = 0;

                    switch (m_genEnemiesType) {
                        case 0:
                            dir_left = 1;
                            dir_right = 1;
                            break;
                        case 1:
                            dir_left = 0;
                            dir_right = 0;
                            break;
                        case 2:
                            dir_left = 1;
                            dir_right = 0;
                            break;
                        default:
                            break;
                    }

                    // m_enemyCount, max count of enemies to generate.
                    for (int i = 0; i < m_enemyCount; i++) {
                        m_genEnemies[i] = GenerateEnemy(this, (short) (m_genEnemiesType + 25), (short) (cGame.rand(0, 1) == 0 ? dir_left : dir_right));
                        m_genEnemies[i].m_genratedActor = true;
                    }
                }

                cGame.s_mc.SetFreezeCount(3);
            }
        } else {
            if (m_enemyCount == 0) {
                boolean linkDead = false;
                switch (_link.m_actorType) {
                    case 33:
                    case 38:
                    case 41:
                    case 42:
                        linkDead = _link.m_blood <= 0;
                        break;
                    default:
                        break;
                }

                // the linked actor is dead: end the pillars' fire and remove this generator.
                if (linkDead) {
                    for (int i = 0; i < 2; i++) {
                        cActor pillar = cGame.GetActorByUID(m_firePillars[i]);
                        if (pillar != null) {
                            pillar.GetRect();
                            pillar.SetAnim(2);
                        }
                    }

                    cGame.RemoveActor(this);
                    return;
                }
            } else {
                if (m_genEnemies != null) {
                    int totalCount = 0;
                    int onLineCount = 0;
                    int shieldCount = 0;

                    cActor dealer = null;

                    if (m_paramY > 0) {
                        dealer = cGame.GetActorByUID(m_paramY);
                    }

                    if (dealer == null || 4 != dealer.m_actorType || 131 != dealer._nCrtAnim) {
                        dealer = null;
                    }

                    for (int i = 0; i < this.m_enemyCount; i++) {
                        cActor enemy = m_genEnemies[i];
                        if (enemy != null) {
                            totalCount++;
                            // enabled, or its arrow is still flying
                            if ((enemy._flags & 0x80) == 0
                                    || (enemy._son != null && 8 == enemy._son.m_actorType &&
                                    19 == enemy._son._nCrtAnim)) {
                                onLineCount++;
                                if (99 == enemy._nCrtAnim || enemy.IsEnemyShield()) {
                                    shieldCount++;
                                }

                                if (enemy.IsDead() && enemy.IsAnimEnded()) {
                                    if (dealer != null) {
                                        dealer.Update_CHASE_DOWN_NAIL_BIG_Raise(20, enemy);
                                    }
                                    cGame.RemoveActor(enemy);
                                    m_genEnemies[i] = null;
                                }
                            }
                        }
                    }
                    // all enemies are gone.
                    if (totalCount <= 0) {
                        int[] pillarRect;
                        for (int i = 0; i < 2; i++) {
                            cActor pillar = cGame.GetActorByUID(m_firePillars[i]);
                            if (pillar != null) {
                                pillar.GetRect();
                                pillarRect = pillar._rect;
                                pillarRect[1] -= 24;
                                pillarRect[3] -= 24;

                                this.UpdateTilesetP(pillarRect, true);
                                if (s_EnemyGeneratorRect != null) {
                                    s_EnemyGeneratorRect[0] = null;
                                    s_EnemyGeneratorRect[1] = null;
                                }
                                pillar.SetAnim(2);
                            }
                        }

                        if (dealer != null) {
                            dealer.m_Timer = 0;
                            dealer.m_aY = 0;
                            dealer.m_vY = 0;
                            dealer._flags |= 0x20;
                        }
                        cGame.RemoveActor(this);

                        return;
                    } else {

                        if (onLineCount >= m_genEnemiesMax || onLineCount >= totalCount || shieldCount >= 1) {
                            return;
                        }

                        if ((Math.min(m_genEnemiesMax - onLineCount, totalCount - onLineCount) > 0)) {
                            cActor enemy = GenerateEnemyGet();
                            if (enemy != null) {
                                int[] xy = new int[2];
                                this.GenerateEnemyGetPos(xy);
                                enemy.m_pX = xy[0];
                                enemy.m_pY = xy[1];
                                if (m_genEnemiesType == 0) {
                                    enemy._nCrtAnim = 3;
                                }

                                enemy.SetAnim(3 == enemy._nCrtAnim ? 86 : 99);
                                enemy.m_state = 1;
                                enemy.AddEffect(19, false, enemy.m_pX, enemy.m_pY);

                                enemy._flags &= ~0x80;
                            }
                        }
                    }
                    return;
                }
                _flags |= 0x80;
            }
        }
    }

    void UpdateEvent() {
        switch (this._nCrtAnim) {
            case 0: {
                if ((cGame.s_mc.m_state & 0x10) != 0 && IsRectCrossing(this._rect, cGame.s_mc._link._rect)) {
                    s_assFallStartY = cGame.s_mc.m_pY;
                    cGame.s_mc.m_vX = cGame.s_mc.m_flipX ? -2560 : 2560;
                    cGame.s_mc.m_vY = -8192;
                    cGame.s_mc.m_state &= ~0x10;

                    cGame.s_mc.SetAnim(25);
                    cGame.s_mc._link.SetAnim(3);
                    if (cGame.s_mc._link._son != null) {
                        cGame.s_mc._link._son._flags |= 0x80;
                    }
                    cGame.s_mc.addLink(null);
                }
            }
            break;
            case 1: {
                if ((cGame.s_mc.m_state & 0x80) != 0 && IsRectCrossing(this._rect, cGame.s_mc._link._rect)
                        && (cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)
                        || (cGame.s_mc.m_flipX ? cGame.IsKeyHold(2) : cGame.IsKeyHold(8)))) {
                    cGame.s_mc.m_paramTime = 1;
                    s_assFallStartY = cGame.s_mc.m_pY;
                }
            }
            break;
            case 4: {
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    cGame.s_HintText = cGame.GetString(cGame.s_level + 1, m_paramTime);
                    cGame.s_HintTick = -1;
                } else {
                    if (cGame.s_HintTick <= 0) {
                        cGame.s_HintText = null;
                    }
                }

            }
            break;
            case 5:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    if ((cGame.IsKeyHold(16388) || cGame.IsKeyPressed(16388)) ||
                            (cGame.s_mc.m_flipX ? (cGame.IsKeyHold(2)) :
                                    cGame.IsKeyHold(8))) {
                        cGame.s_mc.SetAnim(25);
                    }
                }

                break;
            case 6:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    IsInHideRange = true;
                }
                break;
            case 7:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    IsInHideRange = false;
                }
                break;
            case 9:
                if (cGame.s_mc._nCrtAnim != 128 && cGame.s_mc._nCrtAnim != 60) {
                    if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                        cGame.s_mc.SetAnim(128);
                        DeleteHeart();
                    }
                }

                break;
            case 12:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    cGame.ShakeCamera(m_paramTime); // shaking time is set by the event.
                    cGame.RemoveActor(this);
                }
                break;
            case 13:
            case 14:
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    if (m_link_UID != -1) {
                        cGame.GetActorByUID(m_link_UID);
                    }
                }
                break;
            case 20:
            case 21:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    cGame.RemoveActor(this);
                }
                break;
            case 23:
                for (int i = 0; i < cGame.s_paint_actors_num; i++) {
                    if (cGame.s_paintActors[i].m_actorType == 11
                            || cGame.s_paintActors[i].m_actorType == 25
                            || cGame.s_paintActors[i].m_actorType == 26
                            || cGame.s_paintActors[i].m_actorType == 27
                            || cGame.s_paintActors[i].m_actorType == 28) {
                        if (IsRectCrossing(cGame.s_paintActors[i]._rect, this._rect)) {
                            cGame.s_paintActors[i].m_IsActive = true;
                        }
                    }
                }

                break;
            case 24:
                UpdateTilesetP(this._rect, false);
                for (int i = 0; i < cGame.s_paint_actors_num; i++) {
                    if (cGame.s_paintActors[i].m_actorType == 9 && IsRectCrossing(this._rect, cGame.s_paintActors[i]._rect)) {

                        cGame.s_paintActors[i].m_vX = 0;
                        cGame.s_paintActors[i].SetAnimAdjust(0, 8);

                        UpdateTilesetP(this._rect, true);
                        cGame.RemoveActor(this);
                    }
                }

                break;
            case 25:
                if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    if (m_link_UID != -1) {
                        cActor smokeCtrl = cGame.GetActorByUID(m_link_UID);
                        if (smokeCtrl != null && smokeCtrl.m_actorType == 40) {
                            if (smokeCtrl.m_paramTime != 1) {
                                if (smokeCtrl.m_paramTime == 10 &&
                                        smokeCtrl._rect[0] == cGame.s_cameraLimitLeft) {
                                    cGame.s_cameraLimitLeft = 0;
                                }

                                if (smokeCtrl.m_paramTime == 11 &&
                                        smokeCtrl._rect[2] == cGame.s_cameraLimitRight) {
                                    cGame.s_cameraLimitRight = 0;
                                }
                                if (smokeCtrl.m_paramTime == 12 &&
                                        smokeCtrl._rect[1] == cGame.s_cameraLimitTop) {
                                    cGame.s_cameraLimitTop = 0;
                                }

                                if (smokeCtrl.m_paramTime == 13 &&
                                        smokeCtrl._rect[3] == cGame.s_cameraLimitBottom) {
                                    cGame.s_cameraLimitBottom = 0;
                                }

                                if (cGame.s_cameraCtrlActor != null) {
                                    cGame.s_cameraCtrlActor = null;
                                }

                                cGame.RemoveActor(smokeCtrl);
                            }
                        }
                    }
                    cGame.RemoveActor(this);
                }
                break;
            case 27: {
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    if (m_link_UID != -1) {
                        cActor stone = cGame.GetActorByUID(m_link_UID);
                        if (stone != null && ((stone._flags & 0x20) != 0)) {
                            stone._flags &= ~0x20;
                            if (37 == stone.m_actorType) {
                                stone.m_paramTime = 0;
                            }
                        }
                    }
                }
            }
            break;
            case 28: {
                if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
                    s_crash_dragon = this;
                } else {
                    if (s_crash_dragon == this) {
                        s_crash_dragon = null;
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    void UpdateEye() {
        if ((_flags & 0x20) != 0) {
            return; // paused
        }

        switch (this._nCrtAnim) {
            case 0:
                if (++m_Timer > m_paramTime) {
                    this.SetAnim(3);
                    m_Timer = 0;

                    cActor smoke = cGame.GetActorByUID(m_link_UID);
                    if (smoke != null) {
                        smoke.m_paramTime = 10;
                        smoke._flags &= ~0x20;
                    }
                }
                break;
            case 2:
                if (0 == this._nCrtTime) {
                    switch (_nCrtAFrame) {
                        case 6:
                            cGame.play_sound_SFX(13);
                        case 7:
                        case 8:
                            cGame.ShakeCamera(10);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 3:
                if (0 == this._nCrtTime) {
                    switch (_nCrtAFrame) {
                        case 11:
                            cGame.play_sound_SFX(13);
                            cGame.ShakeCamera(10);
                            break;
                        case 12:
                        case 13:
                            cGame.ShakeCamera(10);
                            break;
                        default:
                            break;
                    }
                }

                GetRect();
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    cGame.s_mc.SetAnim(60);
                }

                if (this.IsAnimEnded()) {
                    this.SetAnim(1);
                } else {
                    if (12 == this._nCrtAFrame && _nCrtTime == 0) {
                        for (int i = 0; i < cGame.s_paint_actors_num; i++) {
                            if (cGame.s_paintActors[i].m_actorType == 4 && cGame.s_paintActors[i]._nCrtAnim == 145) {
                                cGame.s_paintActors[i].GetRect();
                                if (IsRectCrossing(this._rect, cGame.s_paintActors[i]._rect)) {
                                    cGame.s_paintActors[i].UpdateTilesetP(cGame.s_paintActors[i]._rect, true);
                                    cGame.s_paintActors[i].SetAnim(146);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 4: {
                GetRect();
                if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    cGame.s_mc.SetAnim(60);
                }
            }
            break;
            default:
                break;
        }
    }

    void UpdateEyeActtacking() {
        if (m_dest_pX != 0) {
            if (s_boss_claw_eye_attacking_starting) {
                m_pX += 6;
                if (m_pX >= m_dest_pX) {
                    m_pX = m_dest_pX;
                }
            } else {
                m_pX -= 6;
                if (m_pX <= m_dest_pX) {
                    m_pX = m_dest_pX;
                }
            }
        }
        {
            if (s_boss_claw_eye_attacking_starting) {
                boolean isTop = true;
                boolean isAllTimesSame = true;
                for (int i = 0; i < 0x08; i++) {
                    s_boss_claw_eyes[i].m_pX = cGame.s_cameraX + s_boss_claw_eye_startX + i * 90;
                    s_boss_claw_eyes[i].m_pY = cGame.s_cameraY + 20;
                    if (s_boss_claw_eyes[i].m_paramTime <= 0) {
                        isTop = true;
                        break;
                    }
                    isTop = false;
                    if (s_boss_claw_eyes[i].m_paramTime != s_boss_claw_eyes[i].m_paramTime2) {
                        isAllTimesSame = false;
                        s_boss_claw_eyes[i].m_paramTime2 = s_boss_claw_eyes[i].m_paramTime;
                    }
                }
                if (!isAllTimesSame) {
                    s_boss_claw_eye_startX = (s_boss_claw_eye_startX == ARRAY_START_X[0]) ? ARRAY_START_X[1] : ARRAY_START_X[0];
                }
                if (isTop && s_boss_claw_eye_attacking_starting) {
                    EndEyeAttacking();
                }
                return;
            }
        }


    }

  void UpdateFinalBoss()
  {
    if ((this._flags & 0x20) != 0)
      return;

    GetRect();
    switch (this.m_GoodsType)
    {
    case 1:
      UpdateFinalBossInfrared();
      break;
    case 2:
      UpdateFinalBossWave();
      break;
    case 3:
      UpdateFinalBossFire();
      break;
    case 0:
      UpdateFinalBossBoss();
    }
  }

  void UpdateFinalBossBoss()
  {
    boolean allowFlag = true;
    int[] vIARRAY_8_NORM = { 13 };
    int[] vIARRAY_8_SMALL = { 12 };

    int flash_frame = 0;
    int damage_to_mc = 0;
    int damage_to_boss = 0;
    int m_Hp = 0;
    int tmppframe = 0;

    // waitFrames of zero means the fight has not started: the boss wakes only once gameplay runs,
    // no cinematic plays, both actors are on screen and within 266 pixels horizontally.
    if (0 == this.waitFrames)
    {
      if ((11 == cGame.s_gameState) && (!cGame.CinematicIsRunning()) && (OnScreenTest()) && (cGame.s_mc.OnScreenTest()) && (Math.abs(cGame.s_mc.m_pX - this.m_pX) < 266))
      {
        // Assignment, not a bitwise or: every other flag bit is cleared on waking.
        this._flags = 0x10;
        this.waitFrames = 1;
      }
      return;
    }

    // The child effect is dropped once its animation finishes (14) or wraps back to its first
    // frame (27), so a new one can be attached.
    if ((this._son != null) && (8 == this._son.m_actorType))
      switch (this._son._nCrtAnim)
      {
      default:
        break;
      case 27:
        if ((this._son._nCrtAFrame == 0) && (this._son._nCrtTime == 0))
          this._son = null;
        break;
      case 14:
        if (this._son.IsAnimEnded()){
          this._son = null;
        }
        break;
      }

    if (!cGame.CinematicIsRunning())
    {
      switch (this._nCrtAnim)
      {
      default:
        // Outside the hit-flash animations the palette toggles between 2 and 3 each update; in 19
        // and 35 palette 1 is shown for the m_flagAttack ticks set by the last hit, then 0.
        flash_frame = (2 == this._sprite.GetCurrentPalette()) ? 3 : 2;
        break;
      case 19:
      case 35:
        if (this.m_flagAttack <= 0)
          break;
        flash_frame = 1;
        this.m_flagAttack -= 1;
        break;
      }
    }
    this._sprite.SetCurrentPalette(flash_frame);

    if (this.m_blood > 0)
    {
      s_Target = this;

      if (((0x80 & this._flags) == 0) && (IsRectCrossing(cGame.s_mc._rectAtt, this._rect)))
      {
        switch (this._nCrtAnim)
        {
        default:
          // Touching the boss outside the listed animations hurts the player only while the boss
          // is at or below y 1295, i.e. near the ground.
          if (this.m_pY >= 1295)
          {
            damage_to_mc = 3;
            damage_to_boss = 0;
          }
          break;
        case 14:
        case 15:
        case 16:
        case 19:
        case 20:
        case 21:
        case 22:
        case 34:
          break;
        // Only animation 35 (the stunned state after a spur hit) lets the player's attack deal
        // damage.
        case 35:
          damage_to_boss = -20;
          SetAnim(19);
        }
        if (damage_to_mc > 0)
        {
          cGame.s_mc.SetAnim(8);
          cGame.s_mc.m_aX = this.m_flipX ? 3 : -3;
          AddBossEffect(27);
        }
        else if (damage_to_boss < 0)
        {
          // Damage scales with the full blood value: with a full value of 900 and damage_to_boss
          // of -20, m_Hp drops by 20; with 1800 it drops by 40.
          m_Hp = GetBloodValue() * damage_to_boss / 900 + this.m_blood;
          if (m_Hp <= 0)
          {
            if (this == s_actorShowHPBar){
              s_actorShowHPBar = null;
            }
            this.m_aY = 0;
            this.m_aX = 0;
            this.m_vY = 0;
            this.m_vX = 0;
            cGame.play_sound_SFX(42);
            SetAnim(23);
          }
          else
          {
            this.m_flagAttack = 3;
            cGame.play_sound_SFX(38);
          }
          // m_blood is written after the death check so that m_Hp at or below zero is stored as
          // is, ending all blood-gated logic above on the next update.
          this.m_blood = m_Hp;
          SetBattleInfo(this.m_actorType, this.m_uniID, this.m_blood, GetBloodValue());
          AddBossEffect(14);
        }
      }
    }

    if (this.m_blood > 0)
    {
      BossQTENotify(17, cGame.s_mc.m_pX, cGame.s_mc.m_pY - 95 - 30, vIARRAY_8_SMALL);

      switch (this._nCrtAnim)
      {
      default:
        break;
      case 0:
      case 3:
      case 4:
      case 5:
      case 6:
      case 17:
      case 19:
      case 35:
        CheckBlockMC();
        break;
      case 1:
      case 2:
        if (cGame.s_mc._rect[2] < this._rect[2])
          CheckBlockMC();
        break;
      case 18:
        if ((!IsMCJumpAction(cGame.s_mc._nCrtAnim)) && (cGame.s_mc._rect[2] < this._rect[2]))
          CheckBlockMC();
        break;
      }
    }

    switch (this._nCrtAnim)
    {
    default:
      break;
    case 0:
      this.m_pX = 13759;
      this.m_pY = 1395;
      this.m_aY = 0;
      this.m_aX = 0;
      this.m_vY = 0;
      this.m_vX = 0;
      if (IsAnimEnded())
      {
        SetAnim(1);
      }
      else
      {
        CheckBlockMC();
      }
      break;
    case 1:
      if ((IsAnimEnded()))
      {
        s_actorShowHPBar = this;

        this.m_paramY = 0;
        SetAnim(2);
      }
      break;
    case 2:
      // m_paramY counts live projectiles plus one; each projectile decrements it when it is
      // removed, so 1 means all have finished.
      if (this.m_paramY > 0)
      {
        if (1 == this.m_paramY)
        {
          this.m_paramY = 1;
          SetAnim(3);
        }
      }
      else if ((IsAnimEnded()))
      {
        damage_to_mc = NewInfrareds(allowFlag);

        // Stored as count + 1 so that zero keeps meaning "not yet fired" while 1 means "all
        // finished".
        this.m_paramY = (damage_to_mc + 1);
        this.m_paramX2 = 0;
        this.m_Att_action = 1;
      }
      break;
    case 3:
      if ((IsAnimEnded())){
        SetAnim(4);
      }else{

        if ((9 == this._nCrtAFrame) && (this._nCrtTime == 0))
          NewWave(this);
      }
      break;
    case 4:
      if ((0x40 & this._flags) != 0)
      {
        if (1 == this.m_paramY)
        {
          this._flags &= -65;
          SetAnim(5);
        }
      }
      else if ((IsAnimEnded()))
      {
        this._flags |= 0x40;
      }else{

        if ((9 == this._nCrtAFrame) && (this._nCrtTime == 0))
          NewWave(this);
      }
      break;
    case 5:
      if ((IsAnimEnded()))
      {
        this.m_paramY = 0;
        SetAnim(6);
      }
      break;
    case 6:
      if ((IsAnimEnded()))
      {
        NewInfrareds(false);
        this.m_paramY = 1;
        this.m_Timer = 0;
        this.m_paramX2 = 1;
        this.m_Att_action = 1;
        SetAnim(7);
      }
      break;
    case 7:
      if (IsAnimEnded()){
        SetAnim(8);
      }
      break;
    case 8:
      // Bits 0x40 and 0x80 mark that the animation has ended and the boss is waiting; both are
      // cleared by masking with -193 before the next animation.
      if ((0xC0 & this._flags) != 0)
      {
        if ((this.m_paramY > 0) &&
          (1 == this.m_paramY))
          switch (this.m_Att_action)
          {
          default:
            break;
          case 1:
            if ((1 == this.m_paramX2)) {
              // While m_paramX2 is 1 the boss holds for 800 updates after the infrareds finish,
              // then jumps to the fixed position before animation 9.
              if (this.m_Timer >= 800)
              {
                this.m_pX = 13772;
                this.m_pY = 1218;
                this._flags &= -193;
                SetAnim(9);
              }
              else
              {
                tmppframe=this.m_Timer;
                tmppframe++;
                this.m_Timer = tmppframe;
              }
            }
            break;
          case 0:
            this._flags &= -193;
            SetAnim(9);
            break;
          case 3:
            this._flags &= -193;
            SetAnim(9);
            break;
          }
      }
      else if ((IsAnimEnded()))
      {
        this._flags |= 0xC0;
      }

      break;
    case 9:
      if ((IsAnimEnded()))
        switch (this.m_Att_action)
        {
        default:
          break;
        case 1:
          this.m_paramX2 = 0;
          SetAnim(11);
          break;
        case 3:
          FinalBossStartFall();
          break;
        case 0:
          SetAnim(17);
          break;
        }
      break;
    case 10:
      IsAnimEnded();
      break;
    case 11:
      if ((IsAnimEnded()))
      {
        this.m_Timer = 0;
        this.m_paramY = 0;
        SetAnim(12);
      }
      break;
    case 12:
      if (this.m_paramY > 0)
      {
        if (1 == this.m_paramY)
        {
          if (this.m_paramX2 != 0)
            SetAnim(11);
          else
            SetAnim(8);
        }
      }
      else if ((IsAnimEnded()))
      {
        tmppframe=this.m_paramX2;
        // m_paramX2 alternates between 0 and 1 on each round of fires; when it becomes 1,
        // allowFlag is cleared and animation 12 leads back to 11 for a second round.
        damage_to_mc = tmppframe == 0 ? 1 : 0;
        this.m_paramX2 = damage_to_mc;

        if (this.m_paramX2 != 0)
          allowFlag = false;

        damage_to_mc = NewCircleFires(allowFlag);

        this.m_paramY = (damage_to_mc + 1);
        this.m_Att_action = 3;
      }
      break;
    case 13:
      // The QTE hint is requested only on the first tick of the countdown, when m_Timer reaches
      // zero.
      BossQTENotify(7, 33, this.m_pX, cGame.s_cameraY + 50, vIARRAY_8_NORM, this.m_Timer == 0);

      if (this.m_Timer > 0)
      {
        this.m_Timer -= 1;
      }else if ((IsRectCrossing(cGame.s_mc._rect, this._rect)) && (cGame.s_mc.IsBlinkOver()))
      {
        hurtMCBlink(this, 4, 2);
        SetAnim(16);
        UpdateFinalFallAttack();
      }
      else
      {
        UpdateFinalFallAttack();
      }
      break;
    case 14:
      if ((IsAnimEnded()))
        FinalBossStartFall();
      break;
    case 15:
      if ((IsAnimEnded()))
        SetAnim(18);
      else
        this.m_pY = 1395;
      break;
    case 16:
      if ((IsAnimEnded()))
        FinalBossStartFall();
      else
        UpdateFinalFallAttack();
      break;
    case 17:
      this.m_pX = 13759;
      this.m_pY = 1395;
      this.m_aY = 0;
      this.m_aX = 0;
      this.m_vY = 0;
      this.m_vX = 0;
      if (IsAnimEnded())
      {
        this.m_logicId = 0;
        SetAnim(0);
      }
      break;
    case 18:
      if ((IsAnimEnded()))
      {
        if (this.m_Timer > 0){
          this.m_Timer -= 1;
        }else{
          UpdateStartNewRoundAttack(false);
        }
      }
      break;
    case 19:
      if ((IsAnimEnded()))
      {
        if (this.m_Timer > 0)
        {
          this.m_Timer -= 1;
          SetAnim(35);
          break;
        }

        SetAnim(20);
      }
      break;
    case 20:
      if ((IsAnimEnded()))
        SetAnim(21);
      break;
    case 21:
      if ((IsAnimEnded()))
        SetAnim(22);
      break;
    case 22:
      if ((IsAnimEnded()))
      {
        // Moves the boss 115 pixels in its facing direction before a new round starts.
        damage_to_boss = this.m_pX;
        tmppframe=this.m_flipX ? -1 : 1;
        this.m_pX = (damage_to_boss + tmppframe * 115);
        UpdateStartNewRoundAttack(true);
      }
      break;
    case 23:
      if ((IsAnimEnded()))
      {
        this._son = null;
        // 96 sets bits 0x20 and 0x40; bit 0x20 makes UpdateFinalBoss return at once, so the
        // defeated boss stops updating.
        this._flags = 96;
        ActivateAct(this.m_link_UID);
      }
      break;
    case 34:
      if ((IsAnimEnded()))
        SetAnim(35);
      break;
    case 35:
      if ((IsAnimEnded()))
      {
        if (this.m_Timer > 0)
        {
          this.m_Timer -= 1;
          break;
        }
        SetAnim(20);
      }
      break;
    }
  }

  void UpdateFinalBossFireBallShrink(Graphics g)
  {
    if ((12 != this._nCrtAnim) || (this.m_paramY <= 1))
      return;

    showProgressBar(g, 128 - this.m_Timer, 128, cGame.s_mc.m_pX - cGame.s_cameraX, cGame.s_mc.m_pY - cGame.s_cameraY - 65 - 30, 50, 5, 15658734, 16711680);
  }

  void UpdateFinalBossFire()
  {
    int step = 1;

    switch (this._nCrtAnim)
    {
    default:
      break;
    case 31:
      if (IsRectCrossing(cGame.s_mc._rect, this._rect))
      {
        hurtMCBlink(this, 4, 2);
        SetAnim(32);
      }
      else if (this._link != null){

        // The fireball's own tick count is copied to the owner, which draws it as a progress bar
        // out of 128.
        this._link.m_Timer = (++this.m_Timer);

        // m_paramX1 is the orbit radius in 8.8 fixed point; once it is 10 pixels or less the
        // fireball bursts.
        if ((this.m_paramX1 >> 8) <= 10)
        {
          SetAnim(32);
        }
        else
        {
          int speedMode;

          // At 80 pixels (20480) or less the radius shrinks by 6 pixels per update and the angle
          // stops turning; beyond that it shrinks slowly by 40/256 pixel.
          if (this.m_paramX1 <= 20480){
            speedMode = 1;}
          else{
            speedMode = 0;}
          this.m_paramX1 -= (speedMode != 0 ? 1536 : 40);
          int infraredDis = this.m_paramX1 >> 8;

          int targetCenterX = cGame.s_mc._rect[0] + cGame.s_mc._rect[2] >> 1;
          int targetCenterY = cGame.s_mc._rect[1] + cGame.s_mc._rect[3] >> 1;

          // the fireball only circles while still far from the target
          if (speedMode == 0)
          {
            this.m_paramX2 += step * (this.m_Att_action == 0 ? 1 : -1) * 8;
            // Keeps the angle within 1..360 degrees for the Cos and Sin lookup.
            if (this.m_paramX2 <= 0){
              this.m_paramX2 += 360;
            }else if (this.m_paramX2 > 360)
            {
              this.m_paramX2 -= 360;
            }
          }

          // Cos and Sin return values scaled by 256, so the shift turns the offset back into
          // pixels.
          int tmpx = cGame.Cos(this.m_paramX2) * infraredDis >> 8;
          int tmpy = cGame.Sin(this.m_paramX2) * infraredDis >> 8;

          this.m_pX = (targetCenterX + tmpx);
          this.m_pY = (targetCenterY + tmpy);
        }
      }
      break;
    case 32:
      if (IsAnimEnded())
      {
        if (this._link != null)
        {
          this._link.m_paramY -= 1;
        }

        cGame.RemoveActor(this);
      }
      break;
    }
  }

  void UpdateFinalBossHurtBySpur()
  {
    switch (this._nCrtAnim)
    {
    case 13:
    case 14:
    case 15:
    case 18:
      this.m_Timer = 36;
      SetAnim(34);
      this.m_vY = 0;

      this.m_aY = 0;
      break;
    }

  }

  void UpdateFinalBossInfrared()
  {
    int infraredBaseAttackAnim;

    // Two infrared sets share this code: animations 25..27 and 28..30, told apart by the base.
    if (this._nCrtAnim < 28)
      infraredBaseAttackAnim = 25;
    else
      infraredBaseAttackAnim = 28;

    switch (this._nCrtAnim - infraredBaseAttackAnim)
    {
    case 0:
      if ((IsAnimEnded()))
        SetAnim(infraredBaseAttackAnim + 1);
      break;
    case 1:
      if (IsRectCrossing(cGame.s_mc._rect, this._rect)){
        hurtMCBlink(this._link, 4, 2);
      }
      if (IsAnimEnded())
      {
        if (25 == infraredBaseAttackAnim)
        {
          this.m_Timer +=1;

          // Set 25 sweeps: every sixth cycle, or after 24, it moves to the end animation; under 24
          // it then shifts 40 pixels, changing direction every 6 cycles, and restarts.
          if (this.m_Timer >= 24){
            SetAnim(infraredBaseAttackAnim + 2);
          }else
          {
            if ((this.m_Timer + 1) % 6 == 0){
              SetAnim(infraredBaseAttackAnim + 2);
            }
          }
        }
        else if (this._link != null)
        {
          // Set 28 keeps firing while the owner's m_paramX2 is non-zero and ends when the owner
          // clears it.
          switch (this._link.m_paramX2)
          {
          case 0:
            SetAnim(infraredBaseAttackAnim + 2);
            break;
          default:
          }
        }
        else
        {
          SetAnim(infraredBaseAttackAnim + 2);
        }
      }
      break;
    case 2:
      if ((IsAnimEnded()))
      {
        if ((25 == infraredBaseAttackAnim) && (this.m_Timer < 24))
        {
          int targetCenterX = this.m_pX;
          int direction = (this.m_Timer / 6 & 1) != 0 ? -1 : 1;
          this.m_pX = (targetCenterX + 40 * direction);
          SetAnim(infraredBaseAttackAnim + 0);
          return;
        }

        if (this._link != null)
        {
          this._link.m_paramY -= 1;
        }

        cGame.RemoveActor(this);
      }
      break;
    }
  }

  void UpdateFinalBossWave()
  {
    if ((IsAnimEnded()))
    {
      // The wave always assumes an owner in _link; a wave without one is not handled.
      this._link.m_paramY -= 1;

      cGame.RemoveActor(this);
    }
    else
    {
      if (IsRectCrossing(cGame.s_mc._rect, this._rect)){
        hurtMCBlink(this._link, 4, 2);
      }

      // On the last frame's first tick a wave spawns the next one, up to m_paramY of 6.
      if ((this._sprite.GetAFrames(this._nCrtAnim) - 1 == this._nCrtAFrame) && (this._nCrtTime == 0) && (this.m_paramY < 6))
        NewWave(this._link, this.m_paramY);
    }
  }

  void UpdateFinalFallAttack()
  {
    // Speed is 11520 in 8.8 fixed point, so the bottom edge moves 45 pixels per update.
    this.m_vY = 11520;

    int lastVy = this.m_vY;

    if ((lastVy > 0) && (lastVy < 256)){
      lastVy = 256;}
    // The fall step is at least one pixel: a positive speed under 256 (less than one whole unit in
    // 8.8 fixed point) is raised to 256 so the bottom always advances.
    int newPy = this._rectVis[3] + (lastVy >> 8);
    // The fall is clamped at 1395, the floor the boss stands on in its idle animations; when
    // clamped, the position is shifted so the bottom lands exactly there.
    int py = Math.min(newPy, 1395);

    if (newPy != py)
    {
      this.m_pY += py - this._rectVis[3];

      this.m_aY = 0;
      this.m_vY = 0;

      // A m_logicId of 5 or more lands into animation 15 with a 22-tick timer; otherwise animation
      // 14 is used, except when already in 16, which ends through its own branch.
      if (this.m_logicId >= 5)
      {
        this.m_Timer = 22;
        SetAnim(15);
        cGame.play_sound_SFX(19);
      }
      else if (16 != this._nCrtAnim)
      {
        SetAnim(14);
        cGame.play_sound_SFX(19);
      }
    }
  }

  void UpdateFirePillar()
  {
    if ((0x80 & this._flags) != 0){
      return;
    }
    switch (this._nCrtAnim)
    {
    default:
      break;
    case 0:
      if ((IsAnimEnded()))
      {
        SetAnim(1);
        GetRect();

        if (cGame.s_level != 4)
        {
          UpdateTilesetP(this._rect, false);

          // The pillar rectangle fills the first free of two generator slots; a third pillar is
          // not recorded.
          if (s_EnemyGeneratorRect[0] == null){
            s_EnemyGeneratorRect[0] = this._rect;
          }else if (s_EnemyGeneratorRect[1] == null){
            s_EnemyGeneratorRect[1] = this._rect;
          }
        }
      }

      break;
    case 1:
      CheckBlockMC();

      if ((this._link != null) && (this.m_enemyCount != 0)){
        this._link.UpdateCheckGenEnemies(this);
      }
      break;
    case 2:
      if ((IsAnimEnded()))
      {
        ActivateAct(this.m_link_UID);

        this._flags |= 128;

        cGame.RemoveActor(this);
      }

      break;
    case 3:
      // Every m_paramTime2 + 1 updates the pillar emits actor 43 from its bottom centre, falling
      // at 12 pixels per update for 40 ticks.
      if (this.m_Timer > this.m_paramTime2)
      {
        cActor a = null;
        short[] props = new short[9];

        props[0] = 43;
        props[1] = -1;
        props[2] = (short)(this._rect[0] + this._rect[2] >> 1);
        props[3] = (short)this._rect[3];
        props[4] = 4;
        props[5] = 4;

        a = CreateActor(43);
        a.init(props);

        a.m_Timer = 40;
        a.m_vY = 3072;
        a.m_aY = 0;

        cGame.AddActor(a);

        this.m_Timer = 0;
      }
      else
      {
        this.m_Timer += 1;
      }

      break;
    case 4:
      if ((IsRectCrossing(cGame.s_mc._rect, this._rect)) && (cGame.s_mc.IsBlinkOver()))
      {
        cGame.s_mc.m_vX = (cGame.s_mc.m_aX = 0);
        cGame.s_mc.SendMessage(28, 0, 0, this);
        cGame.s_mc.StartBlink(4);
      }

      if (this.m_Timer > 0)
      {
        // The pillar keeps falling while the path below is clear and its timer lasts; hitting the
        // ground or timing out ends it through animation 5.
        int newbottom = this.m_pY + this.m_aY >> 8;
        if (this._rect[3] + newbottom == cGame.CheckPhyValidPathVert(this._rect[3], this._rect[3] + newbottom, m_pX))
        {
          this.m_Timer -= 1;
          break;
        }

      }

      SetAnim(5);
      break;
    case 5:
      if ((IsAnimEnded()))
      {
        this._flags = (0x80 | this._flags);
        cGame.RemoveActor(this);
      }
      break;
    }
  }

  void UpdateGroupCtrl()
  {
    if (this.m_link_UID < 0){
      return;
    }
    cActor a = cGame.GetActorByUID(this.m_link_UID);

    if (a == null)
      return;
    // group members are chained through m_paramTime
    for (int type = a.m_actorType; (a != null) && (type == a.m_actorType); )
    {
      // Bit 0x400 is cleared only while the member is updated here, then set again.
      a._flags &= -1025;
      a.Update();
      a.UpdateSpriteAnim();
      a._flags |= 1024;

      int nextUID = a.m_paramTime;

      if (nextUID < 0)
        break;
      a = cGame.GetActorByUID(nextUID);
    }
  }

  void UpdateHandAttacking()
  {
    // The claw attack ends only after it has started and the hand's m_paramTime has run down to
    // zero.
    if ((!s_boss_claw_hand_Attacking_start) || (s_boss_claw_hand.m_paramTime > 0))
      return;

    EndHandAttacking();
  }

  void UpdateHint()
  {
    boolean isSelect = false;

    if (cGame.CinematicIsRunning()){
      return;}
    if (_IsRectNull()){
      return;}

    if (IsRectCrossing(cGame.s_mc._rect, this._rect))
    {
      // Hints for weapons not yet unlocked (bits 4, 2, 1 for animations 16, 15, 17) are marked -1
      // and neither shown nor selected.
      if ((((0x4 & cGame.s_rs_weaponUnlocked) == 0) && (16 == this._nCrtAnim))
        || (((0x2 & cGame.s_rs_weaponUnlocked) == 0) && (15 == this._nCrtAnim))
        || (((0x1 & cGame.s_rs_weaponUnlocked) == 0) && (17 == this._nCrtAnim)))
      {
        this.m_paramTime = -1;
      }
      else
      {
        this.m_pX = cGame.s_mc.m_pX;
        this.m_pY = (cGame.s_mc._rect[1] - 40);

        this.m_paramTime = 1;
      }

      if (this.m_paramTime > 0)
      {
        int px = this.m_pX - cGame.s_cameraX;
        int py = this.m_pY - cGame.s_cameraY;

        SetHintLine(this._nCrtAnim, px, py);
      }
    }

    if (1 != this.m_paramTime)
      return;
    // m_GoodsType holds two digits: the ones digit picks the trigger mode and the tens digit is
    // the loop count for mode 2; for example 32 means three animation loops.
    int param2 = this.m_GoodsType / 10;

    switch (this.m_GoodsType % 10)
    {
    default:
      break;
    case 2:
      if (IsAnimEnded())
      {
        this.m_Timer += 1;
        if (this.m_Timer >= param2){
          isSelect = true;
        }
      }
      break;
    case 0:
      isSelect = isHintPressed();

      // A hint without a link is also dismissed once the player walks out of its rectangle.
      if (this.m_link_UID <= 0)
      {
        if (!isSelect)
        {
          if (IsRectCrossing(cGame.s_mc._rect, this._rect)){
            isSelect = false;
          }else{
            isSelect = true;}
        }
      }

      break;
    }

    if (!isSelect)
      return;
    if (this.m_link_UID > 0)
    {
      cActor a = cGame.GetActorByUID(this.m_link_UID);
      // Bit 0x20 of the linked actor is cleared to wake it, and the player is frozen into
      // animation 217.
      if ((a != null) && ((0x20 & a._flags) != 0))
      {
        a._flags &= -33;
        cGame.s_mc.m_aY = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_vX = 0);
        cGame.s_mc.SetAnim(217);
      }
    }

    cGame.RemoveActor(this);
    s_isShowHintLine = false;
    cGame.ResetVBFlash();
  }

	void UpdateItem()
	{
		switch (_nCrtAnim)
		{
			case 0:
			case 9:
			{
				if ((this._flags & 0x80) != 0)
				{
					if (IsRectCrossing(cGame.s_mc._rect, this._rect))
					{
						break;
					}
					this._flags &= ~0xC0;
				}
				this.clearEffectSonActor();
				
				if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect))
				{
					if(cGame.isSpeedLeve())
					{
						this.SetAnim(1);
					}
					else if(this.GetEffectActor(9, 27)==null)
					{
						if(217!=cGame.s_mc._nCrtAnim)
						{
							cGame.s_mc.SetAnim(8);
							this.AddBossEffect(27);
						}
						break;
					}
					
				}
				else if (IsRectCrossing(cGame.s_mc._rect, this._rect)&&cGame.isSpeedLeve())
				{
					int crtSetp = cGame.s_mc._nCrtAnim;
					cGame.play_sound_SFX(19);
					cGame.s_mc.SendMessage(4, 0, 0, this);
					this.SetAnim(1);
					
					if(cGame.isSpeedLeve())
					{
						cGame.s_mc.SetAnim(237);
					}
				}
				this.useTargetForBox();
			}
			// Cases 0 and 9 have no break and fall through into case 23, so pickable items also
			// run the box-push and support logic below unless an earlier break leaves the switch.
			case 23:
			{
				if (60==cGame.s_mc._nCrtAnim)
				{
					cGame.s_mc.addLink(null);
					this.m_vX = 0;
				}
				else
				{
					this.GetRect();
					this.HandAttackKickMoveBox();

					if(_link2!=null&&4==_link2.m_actorType)
					{
						if( this.m_paramTime2!=0)
						{
							this.m_vY = 0;
							this.m_aY = 0;
							break;
						}

						this.BoxCheckEnemiesCollision(this);
						this.m_vY = 0;
						this.m_aY = 0;
					}
					
					this.m_vX = 0;

					// player standing just above the box may push it sideways with the jump key
					if (cGame.s_mc.m_vY >= 0 && cGame.s_mc.m_vX == 0 && cGame.s_mc._rect[3] < this._rect[1]
							&& cGame.s_mc._rect[3] + 48 > this._rect[1])
					{
						int moveDir = 0;

						switch (cActor.s_jumpKey)
						{
							case 2:
							{
								moveDir = -1;
								break;
							}
							case 8:
							{
								moveDir = 1;
								break;
							}
							case 16388:
							{
								moveDir = cGame.s_mc.m_flipX ? -1 : 1;
								break;
							}
						}
						// The jump key is consumed every frame the player stands on the box, so
						// one press pushes only once.
						cActor.s_jumpKey = 0;
						if (moveDir != 0)
						{
							// Velocities use 8 fractional bits, so 1280 is 5 units per frame; the
							// break skips the grab check below for this frame.
							cGame.s_mc.m_vX += moveDir * 1280;
							break;
						}
					}

					// The grab animation needs the player on the ground or on an item, not
					// standing on this actor, and vertically within 48 units of the box.
					if (!CheckStandOnActor() && (s_onGround||s_assStandOnItem!=null)&& IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && Math.abs(m_pY - cGame.s_mc.m_pY) < (32+16))
					{
						cGame.s_mc.SetAnim(10);

					}
					
					// Only the first linked box found below this one is used: a gap below starts a
					// fall at 2560 (10 units per frame), an overlap lifts this box onto the
					// other's top.
					for(int i = 0 ; i < 2 ; i++)
					{
						if(-1 != this.m_linkActsUID[i])
						{
							cActor actor = cGame.GetActorByUID(this.m_linkActsUID[i]);
							if(actor != null)
							{
								if(3==actor.m_actorType)
								{
									if(this.isBox(actor)&&actor._rect[3]>this._rect[3])
									{
										if(actor._rect[1]>this._rect[3])
										{
											this.m_vY = 2560;
										}
										else
										{
											this.m_pY += actor._rect[1]-this._rect[3];
											this.m_vY = 0;
										}
										break;
									}
								}
							}
						}
					}
				}
			}
				break;
			case 1:
			{
				// Goods of type 1 come back: after the pickup animation they wait 20 frames with
				// 0xC0 set, then return to their default position in animation 0.
				if (1 == this.m_GoodsType&&(this._flags&0xC0)!=0)
				{
					if (this.m_Timer > 0)
					{
						this.m_Timer--;
					}
					else
					{
						this.m_pX = this.m_Default_pX;
						this.m_pY = this.m_Default_pY;
						this.m_flagAttack = 0;
						this.SetAnim(0);
						this.GetRect();
						this._flags |= 0xC0;
					}
				}
				else
				{
					if (this._nCrtAFrame==1&&this._nCrtTime==0)
					{
						cGame.play_sound_SFX(19);
					}
					else
					{
						if (this.IsAnimEnded())
						{
							this._son = null;
							if (1 == this.m_GoodsType)
							{
								this._flags |= 0xC0;
								this.m_Timer = 20;
							}
							else
							{
								cGame.RemoveActor(this);
							}
						}
					}
				}
			}
				break;
			case 4:
			case 48:
			{
				if (IsRectCrossing(cGame.s_mc._rect, this._rect))
				{
					this._flags |= 0x10;
					cGame.s_mc.setWeapon(2);
					s_isUseDodge = true;
					cGame.s_mc.SendMessage(11, this.m_paramX1, this.m_paramY, this);
					// For animation 4 with m_paramX1 from -1 to 1, the sixth touch switches to 51,
					// which removes the actor once that animation ends.
					if (4==this._nCrtAnim&&-1<=this.m_paramX1&&this.m_paramX1<=1)
					{
						this.m_Timer++;
						if (this.m_Timer> 5)
						{
							this.SetAnim(51);
							break;
						}
					}
					
					cGame.play_sound_SFX(11);
					this.SetAnim(48==this._nCrtAnim ? 49 : 5);
				}
			}
				break;
			case 5:
			case 49:
			{
				if (this.IsAnimEnded())
				{
					this._flags &= ~0x10;
					if (this._nCrtAnim== 49)
					{
						this.SetAnim(48);
					}
					else
					{
						this.SetAnim(4);
					}
				}
			}
				break;
			case 8:
			{
				if (this.m_wife==null)
				{
					this.CreateWifeActor(8, 9, 28, this.m_z_order);
				}

				if (this._son!=null)
				{
					// The child effect is removed when the player faces the side given by the sign
					// of m_paramX1; 0 removes it for either facing.
					if ((this.m_paramX1>=0||!cGame.s_mc.m_flipX)&&(this.m_paramX1<=0||cGame.s_mc.m_flipX))
					{
						this.DestroySonActor();
					}
				}
			}
				break;
			case 18:
			{
				if (this.IsSwingSword()&&IsRectCrossing(cGame.s_mc._rectAtt, this._rect))
				{
					cGame.s_mc.resetFreezeCount();
					cGame.s_mc.SetFreezeCount(2);
					cGame.play_sound_SFX(12);
					cGame.s_foundJar++;
					this.SetAnim(19);
				}
			}
				break;
			case 19:
			{
				if( _nCrtAFrame == 2&&this.m_paramTime!=-1)
				{
				}
				if (this.IsAnimEnded())
				{
					// Soul counts are capped at 15 each before the souls are created.
					if (this.m_paramX1>15)
					{
						this.m_paramX1 = 15;
					}
					if (this.m_paramY>15)
					{
						this.m_paramY = 15;
					}

					this.CreateSouls(this.m_paramX1, this.m_paramY);
					this._flags |= 0x60;
				}
			}
				break;
			case 24:
			case 25:
			{
				boolean noneedHand = false;

				if (IsRectCrossing(this._rect, cGame.s_mc._rect)&&!IsSwingSword())
				{
					noneedHand = true;
					this.HandAttackMoveBox();
				}
				else if (this._link!=null)
				{
					if (IsRectCrossing(this._rect, this._link._rect))
					{
						noneedHand = true;
					}
				}
				if(!noneedHand)
				{
					for(int i =0 ;i < 2 ; i++)
					{
						if(-1==this.m_linkActsUID[i])continue;
						
						cActor a = cGame.GetActorByUID(this.m_linkActsUID[i]);
						if(a==null)continue;	
						if(3==a.m_actorType)
						{
							switch(a._nCrtAnim)
							{
								case 0:
								case 23:break;
								default:
									continue;
							}
						}
						else if((11!=a.m_actorType)&&
								(25!=a.m_actorType)&&
								(26!=a.m_actorType)&&
								(27!=a.m_actorType)&&
								(28!=a.m_actorType)&&
								(23!=a.m_actorType))
						{
							continue;
						}
						
						if(IsRectCrossing(this._rect, a._rect))
						{
							noneedHand = true;
							break;
						}
					}
				}

				// Animation 24 is the released state and 25 the pressed state; the switch flips
				// only when the pressed condition disagrees with the current animation, then waits
				// a frame before acting.
				if (noneedHand&&24==this._nCrtAnim||!noneedHand&&25==this._nCrtAnim)
				{
					if (IsRectCrossing(this._rect, cGame.s_mc._rect))
					{
						cGame.play_sound_SFX(21);
					}
					this.SetAnim(noneedHand ? 25 : 24);
					break;
				}

				// apply the switch state once to the chain of linked actors
				if (this.IsAnimEnded()&&(this._flags&0x40)==0)
				{
					for(int i = 0 ; i < 2 ; i++)
					{
						int removeUID = -1;
						if(-1 != m_linkActsUID[i])
						{
							cActor actor = cGame.GetActorByUID(m_linkActsUID[i]);

							// Linked actors form a chain through m_paramTime (or m_paramTime2 for
							// 31 to 33 when pressed); the walk stops at the first non type 4 actor
							// or a UID of 0 or below.
							while(actor != null&&4==actor.m_actorType)
							{
								removeUID = actor.m_paramTime;
								if (noneedHand)
								{
									switch (actor._nCrtAnim)
									{
										case 31:
										case 32:
										case 33:
										{
											actor.SetAnim(31);
											actor._flags &= ~0x80;
											removeUID = actor.m_paramTime2;
											break;
										}
										case 118:
										case 119:
										case 121:
										{
											actor.SetAnim(120);
											break;
										}
										case 129:
										{
											if ((actor._flags & 0x20) != 0)
											{
												actor.ActiveNail();
												// Returning here skips setting 0x40, since this
												// switch actor is already removed.
												cGame.RemoveActor(this);
												return;
											}
											break;
										}
										case 130:
										case 155:
										{
											if ((actor._flags & 0x20) != 0)
											{
												actor.ActiveNail();
											}
											// Pressed moves the actor up at m_paramX2 units per
											// frame; released moves it down at the same speed,
											// divided by m_Att_action when that exceeds 1.
											actor.m_vY = -(actor.m_paramX2 << 8);
											break;
										}
										case 132:
										case 134:
										{
											actor.SetAnim(135);
											break;
										}
										case 136:
										case 138:
										{
											actor.SetAnim(139);
											break;
										}
									}

								}
								else
								{
									switch (actor._nCrtAnim)
									{
										case 31:
										case 32:
										case 33:
										{
											// A released switch leaves 31 to 33 alone and returns
											// before 0x40 is set, so the chain is tried again on
											// the next frame.
											return;
										}
										case 129:
										{
											actor._flags |= 0x20;
											actor.m_vX = 0;
											break;
										}
										case 130:
										case 155:
										{

											if ((actor._flags & 0x20) != 0)
											{
												actor.ActiveNail();
											}
											actor.m_vY = actor.m_paramX2 << 8;
											if(actor.m_Att_action>1)
											{
												actor.m_vY = actor.m_vY/actor.m_Att_action;
											}
											break;
										}
										case 119:
										case 120:
										case 121:
										{
											actor.SetAnim(118);
											break;

										}
										case 133:
										case 135:
										{
											actor.SetAnim(134);
											break;
										}
										case 137:
										case 139:
										{
											actor.SetAnim(138);
											break;
										}
									}

								}
								
								if (removeUID<=0)break;
								actor = cGame.GetActorByUID(removeUID);
							}
						}
					}

					this._flags |= 0x40;
				}
			}
				break;
			case 51:
			{
				if (this.IsAnimEnded())
				{
					cGame.RemoveActor(this);
				}
			}
				break;
		}
	}

	void UpdateJARItem()
	{
		// Without a target set elsewhere, the item homes onto the player.
		if (this._link2==null)
		{
			this._link2 = cGame.s_mc;
		}

		this._rectNeedUpdate = true;

		switch (this._nCrtAnim)
		{
			case 0:
			case 5:
			{
				// m_Timer advances here and again below while it is under 7, so it climbs by 2 per
				// frame; a negative start value delays the homing until it reaches 0.
				++this.m_Timer;
				if (this.m_Timer>=0)
				{
					// The destination is the centre of the target rect, e.g. rect 100..140 gives
					// 120.
					this.m_dest_pX = (this._link2._rect[0]+this._link2._rect[2])>>1;
					this.m_dest_pY = (this._link2._rect[1]+this._link2._rect[3])>>1;
					if (this.m_Timer< 7)
					{
						this.m_Timer++;
					}

					if (IsPointInRect(this.m_pX, this.m_pY, this._link2._rect))
					{
						this.m_aY = 0;
						this.m_aX = 0;
						this.m_vY = 0;
						this.m_vX = 0;
						this.m_Timer = 0;
						if (this._nCrtAnim== 5)
						{
							this.SetAnim(4);
						}
						else
						{
							this.SetAnim(2);
						}

						cGame.play_sound_SFX(43);
						this.m_IsActive = false;
						break;
					}
					else if (this.m_Timer<3)
					{
						// The first frames after the wait push the item away from the target,
						// opposite to the offset: dx=10 gives vX = -(10<<8)/2 = -1280 before it
						// turns back.
						this.m_vX = -(((this.m_dest_pX-this.m_pX)<<8))/2;
						this.m_vY = -(((this.m_dest_pY-this.m_pY)<<8))/2;
					}
					else if (this.m_Timer< 8)
					{
						// Speed is the remaining offset divided by the frames left before 8, so
						// the item lands on target when m_Timer hits 8: dx=20 at m_Timer 4 gives
						// (20<<8)/4 = 1280.
						this.m_vX = (((this.m_dest_pX-this.m_pX)<<8))/(8-this.m_Timer);
						this.m_vY = (((this.m_dest_pY-this.m_pY)<<8))/(8-this.m_Timer);
					}
					else
					{
						this.m_aY = 0;
						this.m_aX = 0;
						this.m_vY = 0;
						this.m_vX = 0;
						this.m_pX = this.m_dest_pX;
						this.m_pY = this.m_dest_pY;
						if (this._nCrtAnim== 5)
						{
							this.SetAnim(4);
						}
						else
						{
							this.SetAnim(2);
						}
					}
				}
			}
				break;
			case 1:
			case 3:
			{
				this.m_dest_pX = (cGame.s_mc._rect[0]+cGame.s_mc._rect[2])>>1;
				this.m_dest_pY = (cGame.s_mc._rect[1]+cGame.s_mc._rect[3])>>1;
				// Homing starts only once the item is within 48 units of the player's centre.
				if (cGame.fastDistance(Math.abs(this.m_pX-this.m_dest_pX), Math.abs(this.m_pY-this.m_dest_pY))<=48)
				{
					this.m_Timer = 0;
					this._flags &= 0x10;
					this.m_vX = -(((this.m_dest_pX-this.m_pX)<<8))/2;
					this.m_vY = -(((this.m_dest_pY-this.m_pY)<<8))/2;
					if (this._nCrtAnim== 1)
					{
						this.SetAnim(0);
					}
					else
					{
						this.SetAnim(5);
					}
				}
			}
				break;
			case 2:
			case 4:
			{
				this.m_pX = (this._link2._rect[0]+this._link2._rect[2])>>1;
				this.m_pY = (this._link2._rect[1]+this._link2._rect[3])>>1;
				if (this.IsAnimEnded())
				{
					// Items are credited only when they reached the player; type 0 from animation
					// 2 and type 1 from animation 4.
					if (this._link2== cGame.s_mc)
					{
						switch (this._nCrtAnim)
						{
							case 2:
								cGame.GetItems(0);
								break;
							case 4:
								cGame.GetItems(1);
								break;

						}
					}
					this._flags &= ~0x10;
					cGame.RemoveActor(this);
				}
			}
				break;
		}
	}

    /** Per-frame update of the main character: rider mode, the animation state machine and input handling. */
    void UpdateMC() {
        // charge counter of the skill button from the previous frame
        int prevCharge = this.m_paramY;
        s_isUseSkill = false;
        s_isRider = false;
        s_canUseSkill = true;
        this.m_paramY = 0;
        if (_son != null) {
            // While the son plays this animation (type 8, anim 141), the rest of the update is
            // skipped. Once it has ended or left the screen, m_Timer counts down before the game
            // state moves on.
            if (8 == _son.m_actorType && 141 == _son._nCrtAnim) {
                if (!_son.IsAnimEnded() && OnScreenTest()) {
                    return;
                }
                // Both actors get bits 0x40 and 0x80 set together. The same 0x40 bit is set
                // elsewhere when an action animation finishes.
                _flags |= 0xc0;
                _son._flags |= 0xc0;
                if (m_Timer <= 0) {
                    IsInCrowd = false;
                    if (11 == cGame.s_gameState) {
                        cGame.setGameState(14);
                    }
                    return;
                }
                m_Timer--;
                return;
            }
            clearEffectSonActor();
        }
        if (s_invincibilityFrames > 0) {
            s_invincibilityFrames--;
        }
        // Attribute 8 at zero or below means the character is dead. Animation 60 is forced once,
        // and no environment checks run this frame.
        if (cGame.s_attributes[8] <= 0) {
            if (60 != _nCrtAnim) {
                SetAnim(60);
            }
        } else {
            cGame.CalculateMcIdle();
            // riding section: only the rider animations are handled
            if (cGame.isSpeedLeve() && cGame.s_rider != null && cGame.s_rider.OnScreenTest()) {
                s_isRider = true;
                switch (_nCrtAnim) {
                    case 31:
                        if (cGame.IsKeyPressed(327712) && cGame.IsMcCanDoAttack()) {
                            SetAnim(171);
                            cGame.CalculateMcDoAttack();
                        }
                        break;
                    case 60:
                        cGame.s_attributes[8] = 0;
                        return;
                    case 171:
                    case 237:
                        if (IsAnimEnded()) {
                            DestroySonActor();
                            SetAnim(31);
                        }
                        break;
                    case 221:
                        if (cGame.IsKeyPressed(327712) && cActor.s_assStandOnItem != null) {
                            SetAnim(222);
                            cActor.s_assStandOnItem.SetAnim(15);
                            cGame.play_sound_SFX(14);
                            // The x argument averages the attack rect of s_mc and this actor's
                            // rect by summing four edges and shifting right by 2. Because + binds
                            // tighter than >>, the whole sum is divided by 4.
                            cActor.s_assStandOnItem.AddEffect(14, m_flipX,
                                    cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + _rect[0] + _rect[2] >> 2,
                                    m_pY + 8);
                        }
                        break;
                    case 222:
                        if (IsAnimEnded()) {
                            SetAnim(221);
                        }
                        // Positions are whole pixels, velocities are scaled by 256 (m_vX = 2560 is
                        // 10 px per frame, matching _posX = m_pX << 8 below).
                        break;
                    case 240:
                        {
                            cActor target = cActor.s_assStandOnItem;
                            int[] targetRect;
                            if (cActor.s_assStandOnItem == null) {
                                target = cGame.s_rider;
                                target.GetRect();
                                targetRect = cGame.s_rider._rect;
                            } else {
                                cActor.s_assStandOnItem.GetRect();
                                targetRect = cActor.s_assStandOnItem._rectAtt;
                            }
                            int targetX = (targetRect[0] + targetRect[2]) / 2;
                            int targetY = (targetRect[1] + targetRect[3]) / 2;
                            if (target != null && _nCrtAFrame == 1) {
                                int frames = GetAnimTimes(_nCrtAnim);
                                // The rider leap spreads the distance evenly over the animation
                                // frames. With 120 px and 12 frames, m_vX is 10 << 8 = 2560. The
                                // division happens before the shift, so a remainder under one
                                // pixel per frame is lost; the snap to the target when the
                                // animation ends absorbs it.
                                m_vX = (targetX - m_pX) / frames << 8;
                                m_vY = (targetY - m_pY) / frames << 8;
                            }
                            if (IsAnimEnded()) {
                                if (cActor.s_assStandOnItem != null) {
                                    targetX -= 10;
                                    targetY -= 20;
                                    SetAnim(221);
                                } else {
                                    SetAnim(31);
                                }
                                // This snaps exactly onto the target centre, so the rounding drift
                                // from the per-frame velocity does not build up. When landing on
                                // an item, the point is first moved 10 px left and 20 px up.
                                m_pX = targetX;
                                m_pY = targetY;
                                m_vY = 0;
                                m_vX = 0;
                            }
                            break;
                        }
                    default:
                        SetAnim(31);
                        break;
                }
                s_onGround = false;
                GetRect();
                return;
            }
            // The fall speed is capped at 5120, which is 20 px per frame. s_assFallCounter counts
            // how many frames in a row the cap was hit, and resets as soon as the speed drops
            // below it.
            if (m_vY > 5120) {
                m_vY = 5120;
                s_assFallCounter++;
            } else {
                s_assFallCounter = 0;
            }
            // While s_FoundCounter is positive, m_state is held at 1 or below. Otherwise it is
            // raised to at least 2. Only m_state >= 2 lets the rope scan below run instead of
            // setWeapon(0).
            if (cGame.s_FoundCounter > 0) {
                if (m_state > 1) {
                    m_state = 1;
                }
            } else if (m_state <= 1) {
                m_state = 2;
            }
            CheckEnvironment(_nCrtAnim <= 53);
        }
        // These permission flags are cleared every frame and re-granted only by the current
        // animation's case. Any animation that does not set one forbids that action this frame.
        s_assCanJumpUp = false;
        s_assCanJumpLeft = false;
        s_assCanJumpRight = false;
        s_assCanAttack = false;
        s_assCanHoldWall = false;
        s_assCanFall = false;
        s_assCanJumpWall = false;
        s_assCanHoldRail = false;
        // The labelled blocks give four exits. animDone skips to the shared input section. Leaving
        // standRun runs the stand/run update. Leaving standIdle runs the pushable-actor check and
        // the stand/run update. Leaving airborne runs the shared jump and fall physics.
        animDone: {
            standRun: {
                standIdle: {
                    airborne: {
                        switch (_nCrtAnim) {
                            case 0:
                                break standIdle;
                            case 1:
                            case 3:
                            case 9:
                            case 13:
                                break standRun;
                            case 5:
                            case 6:
                                cGame.UpdateCamera(4);
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                    if (_nCrtAnim == 5) {
                                        if (_link != null) {
                                            // When m_paramX2 is 1, the teleport waits until the
                                            // black-edge transition has reached its target, then
                                            // resets the camera. Otherwise the character is placed
                                            // at once at the bottom centre of the linked actor, 20
                                            // px above its bottom edge.
                                            if (_link.m_paramX2 != 1
                                                    || cGame.s_drawBlackEdge == cGame.s_drawBlackEdgeCur) {
                                                m_flipX = (_link.m_paramX1 & 1) != 0;
                                                m_pX = _link._rect[0] + _link._rect[2] >> 1;
                                                m_pY = _link._rect[3] - 20;
                                                GetRect();
                                                if (_link.m_paramX2 == 1) {
                                                    cGame.UpdateCamera(2);
                                                    cGame.s_drawBlackEdge = 0;
                                                }
                                                SetAnim(6);
                                                addLink(null);
                                            }
                                        } else {
                                            SetAnim(149);
                                        }
                                    } else {
                                        SetAnim(0);
                                    }
                                    m_vX = 0;
                                }
                                break animDone;
                            case 7:
                                cGame.s_force_move_cam_by_actor_pos = false;
                                StopSlowMotion();
                                _attached = null;
                                m_vX = 0;
                                m_vY = 0;
                                m_aY = 0;
                                // Holding toward the current facing, or pressing 16388, turns this
                                // landing into a jump (anim 25). Pressing away flips facing first.
                                if (!cGame.IsKeyPressed(16388) && (!m_flipX || !cGame.IsKeyPressed(2))
                                        && (m_flipX || !cGame.IsKeyPressed(8))) {
                                    if (!m_flipX && cGame.IsKeyPressed(2) || m_flipX && cGame.IsKeyPressed(8)) {
                                        _son = null;
                                        m_flipX = !m_flipX;
                                        SetAnim(25);
                                    }
                                } else {
                                    SetAnim(25);
                                    _son = null;
                                }
                                if (cGame.IsKeyHold(28756) && _nCrtAnim != 25) {
                                    _son = null;
                                    UpdateMCStandRun();
                                    break animDone;
                                }
                                if (IsAnimEnded()) {
                                    _son = null;
                                    SetAnim(0);
                                    break animDone;
                                }
                                // Bottom tiles 14 and 15 start a slide only when facing right, and
                                // 16 and 17 only when facing left. So the tile pairs seem to be
                                // slopes of each direction.
                                if (!m_flipX && (s_assPhyBottom == 14 || s_assPhyBottom == 15)
                                        || m_flipX && (s_assPhyBottom == 17 || s_assPhyBottom == 16)) {
                                    MCStartSlide();
                                }
                                break animDone;
                            case 8:
                                m_aY = 0;
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                    if (!UpdateMCStandRun()) {
                                        UpdateMCStand();
                                    }
                                }
                                break animDone;
                            case 11:
                            case 12:
                                m_vX /= 2;
                                m_vY = 0;
                                m_aY = 0;
                                if (_son != null) {
                                    _son.m_flipX = m_flipX;
                                    _son.m_pX = m_pX;
                                    _son.m_pY = m_pY;
                                }
                                if (!s_onGround && cActor.s_assStandOnItem == null) {
                                    SetAnimFallDown(0);
                                }
                                // Tile codes of 19 and above on the facing side stop horizontal
                                // drift during this animation. The same threshold is used as solid
                                // elsewhere.
                                if ((m_flipX ? s_assPhyRight : s_assPhyLeft) >= 19) {
                                    m_vX = 0;
                                }
                                if (IsAnimEnded()) {
                                    _son = null;
                                    UpdateMCStandRun();
                                }
                                break animDone;
                            case 14:
                                s_assRunCounter++;
                                break standIdle;
                            case 22:
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    SetAnim(23);
                                    // For anim 22 the launch points away from the facing
                                    // direction, with opposite signs to anim 24 below.
                                    m_vX = m_flipX ? 2560 : -2560;
                                    m_vY = -6144;
                                }
                                break animDone;
                            case 23:
                            case 26:
                            case 27:
                            case 29:
                            case 32:
                            case 126:
                            case 175:
                                break airborne;
                            case 24:
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    SetAnim(25);
                                    m_vX = m_flipX ? -3328 : 3328;
                                    m_vY = -8192;
                                }
                                break animDone;
                            case 25:
                            case 46:
                                break;
                            case 28:
                                if (s_targetJumpTimer > 0 && cActor.s_scanActor != null) {
                                    if (s_targetJumpTimer > 1) {
                                        // The remaining offset is divided over the frames that are
                                        // left, and the part already covered is subtracted each
                                        // frame. This reaches the target exactly despite integer
                                        // division. For example, 100 px over timer 5 moves 25,
                                        // then 25, 25, 25, 0.
                                        m_vX = s_targetJumpX / (s_targetJumpTimer - 1);
                                        m_vY = s_targetJumpY / (s_targetJumpTimer - 1);
                                        s_targetJumpX -= m_vX;
                                        s_targetJumpY -= m_vY;
                                    }
                                    s_targetJumpTimer--;
                                    if (s_targetJumpTimer == 0) {
                                        // s_scanActor is cleared before it is used, so the target
                                        // is consumed exactly once. A type 3 actor at anim 8
                                        // relaunches the character with its own parameters scaled
                                        // by 256, instead of being hit.
                                        cActor scanned = cActor.s_scanActor;
                                        cActor.s_scanActor = null;
                                        if (3 == scanned.m_actorType && 8 == scanned._nCrtAnim) {
                                            m_vX = scanned.m_paramX1 << 8;
                                            m_vY = scanned.m_paramY << 8;
                                            s_assCanJumpWall = true;
                                            break;
                                        }
                                        m_vX = 0;
                                        m_vY = 0;
                                        switch (scanned.m_actorType) {
                                            case 11:
                                            case 23:
                                            case 25:
                                            case 26:
                                            case 27:
                                            case 28:
                                                cGame.KillEnemy(scanned);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break animDone;
                                }
                                s_assCanJumpWall = true;
                                break;
                            case 35:
                                s_assCanJumpUp = true;
                                // Anim 35 falls to 53 unless it stands on one of the slide tiles
                                // 12–17 or 24–27.
                                if (s_assPhyBottom != 13 && s_assPhyBottom != 12 && s_assPhyBottom != 24
                                        && s_assPhyBottom != 25 && s_assPhyBottom != 26 && s_assPhyBottom != 27
                                        && s_assPhyBottom != 14 && s_assPhyBottom != 15 && s_assPhyBottom != 16
                                        && s_assPhyBottom != 17) {
                                    SetAnim(53);
                                    break animDone;
                                }
                                // When the tile two rows below the leading foot is empty, the
                                // character hangs at a ledge edge (anim 176) for m_paramX2 = 20
                                // frames.
                                if (m_flipX && cGame.GetTilesetP(_rect[0] / 24, _rect[3] / 24 + 2) == 0
                                        || !m_flipX && cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24 + 2) == 0) {
                                    m_paramX2 = 20;
                                    m_Timer = m_paramX2;
                                    m_vY = 0;
                                    m_vX = 0;
                                    SetAnim(176);
                                }
                                break animDone;
                            case 37:
                                if (_link == null) {
                                    SetAnimFallDown(0);
                                }
                                break animDone;
                            case 38:
                                if (cGame.IsKeyPressed(33024)) {
                                    SetAnimFallDown(m_vY);
                                }
                                break animDone;
                            case 39:
                                if (m_flipX) {
                                    // The character is aligned to the 24 px tile grid on the wall
                                    // side. For example, with _rect[0] = 50 (50 % 24 = 2), m_pX
                                    // moves 2 px left.
                                    if (_rect[2] % 24 != 0) {
                                        m_pX += 24 - _rect[2] % 24;
                                    }
                                } else if (_rect[0] % 24 != 0) {
                                    m_pX -= _rect[0] % 24;
                                }
                                if (!CheckSlideWall()) {
                                    SetAnim(38);
                                    m_vY = 0;
                                }
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                }
                                break animDone;
                            case 45:
                            case 53:
                                if (11 == s_assPhyBottom) {
                                    UpdateDrownDie(53, 5);
                                    return;
                                }
                                s_assCanJumpWall = true;
                                s_assCanHoldWall = true;
                                s_assCanHoldRail = true;
                                if (s_assWeapon == 2) {
                                    s_assCanAttack = true;
                                }
                                // Since && binds tighter than ||, the _nCrtPrevAnim != 147 test
                                // only guards the first clause. Any bottom tile of 12 or more, or
                                // tile 3, lands the character regardless.
                                if (_nCrtPrevAnim != 147 && s_assPhyBottom >= 12 && s_assPhyBottomUp >= 12
                                        && s_assPhyBottomUp != 23 || s_assPhyBottom >= 12 || s_assPhyBottomDown >= 12
                                        || s_assPhyBottom == 3 || s_assPhyBottomDown == 3) {
                                    // Held movement and jump input is cleared before CheckLand, so
                                    // a press from the fall does not carry into the landing.
                                    cGame.CleanKey(81966);
                                    CheckLand(s_assPhyBottom == 3 || s_assPhyBottomDown == 3);
                                    break animDone;
                                }
                                // Tile 4 above and below means a climbable column. Facing is
                                // chosen from the tile two columns to the left, and anim 173
                                // climbs down at 1536, which is 6 px per frame.
                                if (s_assPhyBottom == 4 && s_assPhyTop == 4) {
                                    if (cGame.GetTilesetP(m_pX / 24 - 2, m_pY / 24) >= 10) {
                                        m_flipX = true;
                                    } else {
                                        m_flipX = false;
                                    }
                                    m_aX = 0;
                                    m_vX = 0;
                                    m_vY = 1536;
                                    m_aY = 0;
                                    SetAnim(173);
                                    break animDone;
                                }
                                m_aY = 1536;
                                if (CheckWall()) {
                                    // A wall hang needs all of these: wall jumps allowed this
                                    // frame, a wall-jump request latched in m_paramTime by the
                                    // input section, no wall top, and tile 20 on the facing side.
                                    // m_paramTime is then cleared, so each request is used once.
                                    if (s_assCanJumpWall && _nCrtPrevAnim != 147 && m_paramTime != 0 && !s_faceWallTop
                                            && (!m_flipX ? s_assPhyRight == 20 : s_assPhyLeft == 20)) {
                                        m_paramTime = 0;
                                        m_aY = 0;
                                        m_aX = 0;
                                        m_vY = 0;
                                        m_vX = 0;
                                        if (m_flipX) {
                                            // The character is snapped 1 px inside the tile column
                                            // it faces. Floor division by 24 then times 24 gives
                                            // the column edge.
                                            m_pX = _rect[0] / 24 * 24 + 1;
                                        } else {
                                            m_pX = _rect[2] / 24 * 24 - 1;
                                        }
                                        // The temporary marker actor shares the hang position, and
                                        // its fixed-point _posX/_posY are set to match m_pX/m_pY.
                                        CreateTempActor(8, 9, 17, 201);
                                        cActor.s_tempActor.m_flipX = m_flipX;
                                        cActor.s_tempActor._posX = m_pX << 8;
                                        cActor.s_tempActor._posY = m_pY << 8;
                                        cActor.s_tempActor.m_pX = m_pX;
                                        cActor.s_tempActor.m_pY = m_pY;
                                        cActor.s_tempActor.m_aY = 0;
                                        cActor.s_tempActor.m_aX = 0;
                                        cActor.s_tempActor.m_vY = 0;
                                        cActor.s_tempActor.m_vX = 0;
                                        cActor.s_tempActor.GetRect();
                                        cGame.AddActor(cActor.s_tempActor);
                                        SetAnim(148);
                                        break animDone;
                                    }
                                    if (m_vX != 0) {
                                        m_vX = m_vX > 0 ? 512 : -512;
                                    }
                                }
                                if (_nCrtAnim != 45 && IsAnimEnded()) {
                                    SetAnim(45);
                                }
                                break animDone;
                            case 60:
                                if (_nCrtAFrame == 1 && _nCrtTime == 0) {
                                    cGame.s_attributes[8] = 0;
                                    _son = null;
                                }
                                m_vX >>= 2;
                                m_vY = 0;
                                m_aY = 0;
                                if (IsAnimEnded()) {
                                    cGame.setGameState(13);
                                }
                                return;
                            case 73:
                                if (IsAnimEnded()) {
                                    m_pX += m_flipX ? -48 : 48;
                                    SetAnimAdjust(0, 9);
                                }
                                break animDone;
                            case 79:
                            case 80:
                            case 81:
                            case 166:
                            case 167:
                            case 169:
                            case 170:
                            case 229:
                            case 230:
                                {
                                    if (_nCrtAFrame == 1) {
                                        cGame.CalculateMcDoAttack();
                                    }
                                    s_assCanAttack = false;
                                    CheckAllCombos();
                                    switch (_nCrtAnim) {
                                        case 81:
                                            if (s_assPhyBottom == 0 && cActor.s_assStandOnItem == null) {
                                                SetAnimFallDown(0);
                                                return;
                                            }
                                        case 79:
                                        case 80:
                                        case 166:
                                        case 167:
                                        case 169:
                                        case 170:
                                            {
                                                // move along the attack frame offset, stopped by walls
                                                int offsetX = _sprite.GetAFramesOX(_nCrtAnim, _nCrtAFrame);
                                                int startX;
                                                if (m_flipX) {
                                                    startX = m_pX - 10;
                                                    offsetX *= -1;
                                                } else {
                                                    startX = m_pX + 10;
                                                }
                                                int endX = startX + offsetX;
                                                int hitX = cGame.CheckPhyValidPathHorz(startX, endX, m_pY - 6);
                                                int hitXHigh = cGame.CheckPhyValidPathHorz(startX, startX + offsetX, m_pY - 30);
                                                if (m_flipX && hitXHigh > hitX || !m_flipX && hitXHigh < hitX) {
                                                    hitX = hitXHigh;
                                                }
                                                int oldX = m_pX;
                                                // On the last frame, the whole checked distance is
                                                // applied. On earlier frames only the blocked
                                                // shortfall is taken back, because the sprite offset
                                                // already shows the move.
                                                if (IsAnimEnded()) {
                                                    m_pX += hitX - startX;
                                                } else if (hitX != startX + offsetX) {
                                                    m_pX += hitX - (startX + offsetX);
                                                }
                                                m_pX = cGame.CheckPhyValidPathHorz(oldX, m_pX, m_pY - 16);
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                    m_aX = 0;
                                    m_vX = 0;
                                    // The attack cannot chain into a queued next animation until a
                                    // frame with a non-empty attack rect has been reached and
                                    // s_can_break_action has been set.
                                    if (!IsAnimEnded() && (_nCrtNextAnim == -1 || !s_can_break_action)) {
                                        int shake = 0;
                                        switch (_nCrtAnim) {
                                            case 81:
                                                if (2 == _nCrtAFrame && _nCrtTime == 0) {
                                                    shake = 6;
                                                }
                                                break;
                                            case 167:
                                                if (6 == _nCrtAFrame && _nCrtTime == 0) {
                                                    shake = 8;
                                                }
                                                break;
                                            case 170:
                                                if (2 == _nCrtAFrame && _nCrtTime == 0) {
                                                    shake = 6;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        // A new shake is not started while one is still running.
                                        if (shake > 0 && cGame.s_ShakeIntensity <= 0) {
                                            cGame.ShakeCamera(shake);
                                        }
                                        if (!s_can_break_action && _rectAtt[0] != _rectAtt[2]
                                                && _rectAtt[1] != _rectAtt[3]) {
                                            s_can_break_action = true;
                                        }
                                        break animDone;
                                    }
                                    if (_nCrtNextAnim != -1) {
                                        SetAnimStart(_nCrtNextAnim);
                                        _nCrtNextAnim = -1;
                                        break animDone;
                                    }
                                    UpdateMCStandRun();
                                    break animDone;
                                }
                            case 98:
                            case 99:
                            case 100:
                            case 101:
                            case 102:
                            case 221:
                            case 226:
                                break animDone;
                            case 112:
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    _flags |= 0x40;
                                }
                                break animDone;
                            case 113:
                                m_vY = 0;
                                if (IsAnimEnded()) {
                                    cGame.ClearKey();
                                    SetAnimFallDown(0);
                                }
                                break animDone;
                            case 115:
                            case 148:
                                m_aY = 0;
                                m_aX = 0;
                                m_vY = 0;
                                m_vX = 0;
                                if (IsAnimEnded()) {
                                    m_flipX = !m_flipX;
                                    // The wall-kick flips facing and pushes away from the wall.
                                    // With tile 20 overhead there is no upward push, so it falls
                                    // instead of jumping.
                                    m_vX = m_flipX ? -4608 : 4608;
                                    m_vY = s_assPhyTop == 20 ? 0 : -5632;
                                    if (m_vY == 0) {
                                        SetAnimFallDown(0);
                                    } else {
                                        SetAnimAdjust(46, 36);
                                    }
                                }
                                break animDone;
                            case 125:
                                if (_nCrtAFrame == 1 && _nCrtTime == 0 && _link != null) {
                                    if (_link._son != null) {
                                        _link.DestroySonActor();
                                    }
                                    // The speed aims at where the link will be about 9 frames
                                    // ahead, reached in 8 frames. It uses the fixed-point
                                    // _posX/_posY and the link's velocity.
                                    m_vX = (_link._posX + _link.m_vX * 9 - _posX) / 8;
                                    m_vY = (_link._posY + _link.m_vY * 9 - _posY) / 8;
                                }
                                if (IsAnimEnded()) {
                                    s_Target = null;
                                    addLink(null);
                                    cGame.play_sound_SFX(14);
                                    SetAnim(126);
                                    m_vX = m_flipX ? -6656 : 6656;
                                    m_vY = -8192;
                                }
                                break animDone;
                            case 149:
                                m_z_order = 99;
                                if (cGame.IsKeyHold(33024)) {
                                    SetAnim(150);
                                }
                                break animDone;
                            case 150:
                                if (IsAnimEnded()) {
                                    SetAnim(0);
                                }
                                break animDone;
                            case 173:
                            case 174:
                                m_paramTime = 0;
                                if (_nCrtAnim == 174) {
                                    if (cGame.IsKeyPressed(33024)) {
                                        SetAnimFallDown(m_vY);
                                    }
                                } else {
                                    if (IsAnimEnded()) {}
                                    if (s_assPhyBottom == 4 && s_assPhyTop == 4) {
                                        m_aX = 0;
                                        m_vX = 0;
                                        m_vY = 2560;
                                        m_aY = 0;
                                        SetAnim(173);
                                    } else if (s_assPhyBottom != 4) {
                                        m_aX = 0;
                                        m_vX = 0;
                                        m_aY = 0;
                                        m_vY = 0;
                                        SetAnim(174);
                                    }
                                }
                                if (m_flipX) {
                                    if (cGame.IsKeyPressed(8776)) {
                                        m_flipX = false;
                                        SetAnim(27);
                                        m_vX = m_flipX ? -3328 : 3328;
                                        m_vY = 0;
                                    }
                                    break animDone;
                                }
                                if (cGame.IsKeyPressed(4242)) {
                                    m_flipX = true;
                                    SetAnim(27);
                                    m_vX = m_flipX ? -3328 : 3328;
                                    m_vY = 0;
                                }
                                break animDone;
                            case 176:
                                if (m_flipX && cGame.IsKeyPressed(8256) || !m_flipX && cGame.IsKeyPressed(4112)) {
                                    SetAnim(0);
                                    m_vX = 2560;
                                    m_vY = -2560;
                                    m_flipX = !m_flipX;
                                    if (m_flipX) {
                                        m_vX = -m_vX;
                                    }
                                    break animDone;
                                }
                                s_assCanJumpUp = true;
                                s_assCanAttack = true;
                                m_Timer--;
                                // m_Timer, set to 20 when the hang started, must run out and the
                                // animation must end before the hang turns into a slide.
                                if (m_Timer <= 0 && IsAnimEnded()) {
                                    MCStartSlide();
                                }
                                break animDone;
                            case 197:
                            case 198:
                            case 199:
                            case 200:
                            case 201:
                            case 202:
                            case 203:
                            case 204:
                            case 205:
                            case 206:
                            case 207:
                            case 208:
                            case 209:
                            case 210:
                            case 211:
                            case 212:
                            case 213:
                            case 214:
                                if (IsAnimEnded()) {
                                    if (m_paramTime == 0) {
                                        if (cGame.HandAttack0IsEnd()) {
                                            _flags |= 0x40;
                                            // On a pushable type 3 target, the enemies in the gap
                                            // between the character and the target are killed.
                                            if (cActor.s_scanActor != null && 3 == cActor.s_scanActor.m_actorType
                                                    && (cActor.s_scanActor._nCrtAnim == 0
                                                    || 9 == cActor.s_scanActor._nCrtAnim)) {
                                                // killRect is ordered left, top, right, bottom. The
                                                // facing decides which side of the gap each actor's
                                                // edge fills.
                                                int[] killRect = new int[4];
                                                if (m_flipX) {
                                                    killRect[0] = cActor.s_scanActor._rectVis[2];
                                                    killRect[2] = _rectVis[0];
                                                } else {
                                                    killRect[0] = _rectVis[2];
                                                    killRect[2] = cActor.s_scanActor._rectVis[0];
                                                }
                                                killRect[1] = cActor.s_scanActor._rectVis[1];
                                                killRect[3] = cActor.s_scanActor._rectVis[3];
                                                cGame.KillEnemyInRect(killRect);
                                                SetAnim(0);
                                            } else if (cActor.s_scanActor != null
                                                    && 42 == cActor.s_scanActor.m_actorType) {
                                                switch (cActor.s_scanActor._nCrtAnim) {
                                                    case 13:
                                                        cGame.HandAttack0Start(cGame.s_handSrcX, cGame.s_handSrcY,
                                                                cGame.s_handTargetX, cGame.s_handTargetY, 2);
                                                        break;
                                                    default:
                                                        SetAnim(0);
                                                        cActor.s_scanActor = null;
                                                        break;
                                                }
                                            } else {
                                                UpdateMCShootRope();
                                            }
                                        }
                                    } else if (cActor.s_scanActor == null) {
                                        SetAnim(0);
                                    } else {
                                        int targetX = cActor.s_scanActor._rect[0] + cActor.s_scanActor._rect[2] >> 1;
                                        int targetY = cActor.s_scanActor._rect[1] + cActor.s_scanActor._rect[3] >> 1;
                                        int srcX = _rectVis[0] + _rectVis[2] >> 1;
                                        int srcY = _rectVis[1] + _rectVis[3] >> 1;
                                        _flags |= 0x40;
                                        cGame.HandAttack0Start(srcX, srcY, targetX, targetY, 3);
                                        m_paramTime = 0;
                                    }
                                }
                                break animDone;
                            case 215:
                                if (IsAnimEnded()) {
                                    m_pX = _rectVis[0] + _rectVis[2] >> 1;
                                    SetAnim(0);
                                }
                                break animDone;
                            case 216:
                                s_assCanJumpWall = true;
                                break;
                            case 217:
                                m_vY = 0;
                                m_aY = 0;
                                m_vX = 0;
                                m_aX = 0;
                                cGame.CleanKey(127998);
                                if (IsAnimEnded()) {
                                    SetAnim(0);
                                    break animDone;
                                }
                                if (_nCrtTime == 0 && 4 == _nCrtAFrame) {
                                    cActor bombGuardNextToActor = getBombGuardNextToActor(this);
                                    if (bombGuardNextToActor != null) {
                                        bombGuardNextToActor.m_flipX = true;
                                        bombGuardNextToActor.SetAnim(1);
                                        // The guard is pushed 30 px per frame (30 << 8) in the
                                        // character's facing direction.
                                        bombGuardNextToActor.m_vX = (cGame.s_mc.m_flipX ? -1 : 1) * 30 << 8;
                                    }
                                }
                                break animDone;
                            case 218:
                                if (IsAnimEnded()) {
                                    SetAnim(219);
                                    break animDone;
                                }
                                if (_nCrtTime == 0 && 4 == _nCrtAFrame) {
                                    AddEffect(20, m_flipX, m_flipX ? _rect[2] : _rect[0], _rect[1] + 10);
                                    // _son here is the effect added just above. Bit 0x10 is set on
                                    // it, as is also done for the skill effect below.
                                    _son._flags |= 0x10;
                                    m_aY = 0;
                                    m_aX = 0;
                                    m_vY = 0;
                                    m_vX = 0;
                                }
                                break animDone;
                            case 219:
                                if (_son != null && !_son.OnScreenTest()) {
                                    RemoveFireBall();
                                }
                                break animDone;
                            case 220:
                                m_aY = 0;
                                m_aX = 0;
                                m_vY = 0;
                                m_vX = 0;
                                break animDone;
                            case 222:
                                if (IsAnimEnded()) {
                                    SetAnim(221);
                                }
                                break animDone;
                            case 227:
                                if (IsAnimEnded()) {
                                    SetAnim(226);
                                }
                                break animDone;
                            case 228:
                                if (IsAnimEnded()) {
                                    cGame.s_FoundCounter = 0;
                                    SetAnim(0);
                                }
                                break animDone;
                            case 231:
                                if (IsAnimEnded()) {
                                    // A combo step keeps its queued successor only when it is the
                                    // next animation in sequence (231→232, 232→233, 233→234).
                                    // Otherwise it goes to the ending animation 235.
                                    if (232 != _nCrtNextAnim) {
                                        _nCrtNextAnim = 235;
                                    }
                                    SetAnim(_nCrtNextAnim);
                                    _nCrtNextAnim = -1;
                                }
                                break animDone;
                            case 232:
                            case 233:
                                if (IsAnimEnded()) {
                                    if (_nCrtAnim + 1 != _nCrtNextAnim) {
                                        _nCrtNextAnim = 235;
                                    }
                                    SetAnim(_nCrtNextAnim);
                                    _nCrtNextAnim = -1;
                                }
                                break animDone;
                            case 234:
                                if (IsAnimEnded()) {
                                    SetAnim(235);
                                }
                                break animDone;
                            case 235:
                                cGame.s_FoundCounter = 0;
                                if (IsAnimEnded()) {
                                    SetAnim(0);
                                }
                                break animDone;
                            default:
                                if (IsAnimEnded() && !UpdateMCStandRun()) {
                                    SetAnimFallDown(0);
                                }
                                break animDone;
                        }
                        if (25 == _nCrtAnim && IsAnimEnded()) {
                            _flags |= 0x40;
                        }
                        s_assCanJumpWall = true;
                    }
                    // shared handling of jump and fall animations
                    s_assCanHoldWall = true;
                    s_assCanHoldRail = true;
                    if (s_assWeapon == 2) {
                        s_assCanAttack = true;
                    }
                    m_aY = 1536;
                    // Dodge ends once upward motion stops, except during anim 175.
                    if (s_isUseDodge && m_vY >= 0 && _nCrtAnim != 175) {
                        s_isUseDodge = false;
                    }
                    // The launch velocity is applied only on the first tick of the first frame of
                    // the jump animation, so later frames keep the physics-driven speed. The
                    // values are per animation; for example, -8192 is 32 px per frame upward.
                    if (!s_isUseDodge && _nCrtAFrame == 1 && _nCrtTime == 0 && _nCrtAnim != 21) {
                        if (_nCrtAnim == 23) {
                            m_vX = m_flipX ? 2560 : -2560;
                        } else if (_nCrtAnim == 32) {
                            m_vX = m_flipX ? 1664 : -1664;
                        } else if (_nCrtAnim == 46) {
                            m_vX = m_flipX ? -4608 : 4608;
                        } else if (_nCrtAnim == 29) {
                            m_vX = 0;
                        } else if (_nCrtAnim == 126) {
                            m_vX = m_flipX ? -3328 : 3328;
                        } else {
                            m_vX = m_flipX ? -3328 : 3328;
                        }
                        if (_nCrtAnim == 23) {
                            m_vY = -6144;
                        } else if (_nCrtAnim == 46) {
                            m_vY = -5632;
                        } else if (_nCrtAnim == 26) {
                            m_vY = -3840;
                        } else if (_nCrtAnim == 176) {
                            m_vY = -3840;
                        } else if (_nCrtAnim == 27) {
                            m_vY = -2560;
                        } else if (_nCrtAnim == 126) {
                            m_vY = -5734;
                        } else {
                            m_vY = -8192;
                        }
                    }
                    if (CheckWall()) {
                        if (s_assCanJumpWall && _nCrtPrevAnim != 147 && m_paramTime != 0 && !s_faceWallTop
                                && (!m_flipX ? s_assPhyRight == 20 : s_assPhyLeft == 20)) {
                            m_paramTime = 0;
                            m_aY = 0;
                            m_aX = 0;
                            m_vY = 0;
                            m_vX = 0;
                            if (m_flipX) {
                                m_pX = _rect[0] / 24 * 24 + 1;
                            } else {
                                m_pX = _rect[2] / 24 * 24 - 1;
                            }
                            CreateTempActor(8, 9, 17, 201);
                            cActor.s_tempActor.m_flipX = m_flipX;
                            cActor.s_tempActor._posX = m_pX << 8;
                            cActor.s_tempActor._posY = m_pY << 8;
                            cActor.s_tempActor.m_pX = m_pX;
                            cActor.s_tempActor.m_pY = m_pY;
                            cActor.s_tempActor.m_aY = 0;
                            cActor.s_tempActor.m_aX = 0;
                            cActor.s_tempActor.m_vY = 0;
                            cActor.s_tempActor.m_vX = 0;
                            cActor.s_tempActor.GetRect();
                            cGame.AddActor(cActor.s_tempActor);
                            SetAnim(148);
                            CheckEnvironment(_nCrtAnim <= 53);
                            break animDone;
                        }
                        if (_nCrtAnim == 25 || _nCrtAnim == 32) {
                            m_vX = m_vX > 0 ? 512 : -512;
                        }
                    }
                    // A tile code of 20 or more overhead cancels upward motion into a fall.
                    if (s_assPhyTop >= 20 && m_vY < 0) {
                        SetAnimFallDown(0);
                    }
                    if (_nCrtAnim == 126) {
                        cGame.ClearKey();
                    }
                    if (_nCrtAnim == 126) {
                        s_assCanHoldWall = false;
                    }
                    if (m_vY > 0 && (s_assPhyBottom >= 12 && s_assPhyBottomUp >= 12 && s_assPhyBottomUp != 23
                            || s_assPhyBottom >= 12 || s_assPhyBottomDown >= 12)) {
                        // Dodge anim 175 onto a tile-4 column grabs it as a climb, shifted 30 px
                        // back, instead of landing.
                        if (175 == _nCrtAnim
                                && (!m_flipX && s_assPhyBottomLeft == 4 || m_flipX && s_assPhyBottomRight >= 4)) {
                            m_aY = 0;
                            m_aX = 0;
                            m_vY = 0;
                            m_vX = 0;
                            SetAnim(173);
                            m_pX += (m_flipX ? 1 : -1) * 30;
                        } else {
                            CheckLand(false);
                        }
                    }
                    // A finished jump animation continues as fall animation 53. The environment is
                    // rescanned because anim 53 is at or below the 53 limit used by
                    // CheckEnvironment.
                    if (IsAnimEnded() && !s_isUseDodge && _nCrtAnim != 231) {
                        SetAnimAdjust(53, 36);
                        CheckEnvironment(true);
                    }
                    break animDone;
                }
                // standing next to a pushable actor
                if (cActor.s_scanActor != null && 3 == cActor.s_scanActor.m_actorType
                        && (cActor.s_scanActor._nCrtAnim == 0 || 9 == cActor.s_scanActor._nCrtAnim)) {
                    // The pushable block is eased flush against the character over m_paramTime2
                    // frames. Each frame it moves the remaining gap divided by the remaining
                    // frames.
                    if (m_paramTime2 > 0) {
                        _flags |= 0x40;
                        cActor.s_scanActor.m_pX += (m_flipX ? _rectVis[0] - cActor.s_scanActor._rectVis[2]
                                : _rectVis[2] - cActor.s_scanActor._rectVis[0]) / m_paramTime2;
                        m_paramTime2--;
                        break animDone;
                    }
                    int doorCount = 0;
                    // If it is linked to a type 3 actor with anim 24 or 25, the block and the
                    // character shift so the block centres on that actor. Otherwise they nudge 2
                    // to 4 px.
                    cActor linkActor = cActor.s_scanActor.getLinkActor(3, new int[]{24, 25});
                    int offsetX;
                    if (linkActor != null) {
                        offsetX = (linkActor._rect[0] + linkActor._rect[2] >> 1)
                                - (cActor.s_scanActor._rect[0] + cActor.s_scanActor._rect[2] >> 1);
                        doorCount = linkActor.GetDoorCount();
                    } else {
                        offsetX = cGame.rand(2, 4) * (m_flipX ? 1 : -1);
                    }
                    cActor.s_scanActor.m_pX += offsetX;
                    m_pX += offsetX;
                    _flags &= ~0x40;
                    if (doorCount == 1) {
                        SetAnim(215);
                    }
                    cActor.s_scanActor = null;
                    break animDone;
                }
                StopSlowMotion();
            }
            // Bottom tile 11 drowns the character from a standing state as well as from a fall.
            if (11 == s_assPhyBottom) {
                UpdateDrownDie(53, 5);
                return;
            }
            if (!UpdateMCStandRun()) {
                _son = null;
                s_assCanJumpUp = false;
                SetAnimFallDown(0);
            } else if (!m_flipX && (s_assPhyBottom == 14 || s_assPhyBottom == 15)
                    || m_flipX && (s_assPhyBottom == 17 || s_assPhyBottom == 16)) {
                MCStartSlide();
            }
            if (3 == _nCrtAnim) {
                s_assCanJumpUp = true;
            }
        }
        if (cGame.s_attributes[8] > 0) {
            // Tile 2 and the death ground block all input handling below. Tile 6 sends message 18
            // every frame it is touched.
            if (s_assPhyBottom != 2 && s_assPhyTop != 2 && !isOnDeathGround()) {
                if (s_assPhyTop == 6 || s_assPhyBottom == 6) {
                    SendMessage(18, 0, 0, this);
                }
                // State bit 8 cancels attacking for one frame, and bit 4 skips the whole attack
                // input block once. Both bits are cleared when they are used.
                if ((m_state & 8) != 0) {
                    s_assCanAttack = false;
                    m_state &= ~8;
                } else if (m_state == 0) {
                    m_state = 1;
                }
                if ((m_state & 4) != 0) {
                    m_state &= ~4;
                } else if (s_assCanAttack) {
                    if ((cGame.s_rs_weaponUnlocked & 2) != 0) {
                        if (cActor.s_scanActor != null) {
                            cActor.s_scanActor.DestroySonActor();
                        }
                        cActor.s_scanActor = null;
                        if (m_state < 2) {
                            setWeapon(0);
                        } else {
                            // The rope scan point is the rect centre in 1/256 px: the sum of the
                            // two edges shifted left by 7 equals the average shifted left by 8.
                            ScanRopeTarget(_rect[0] + _rect[2] << 7, _rect[1] + _rect[3] << 7);
                            if (cActor.s_scanActor != null) {
                                if (cActor.s_scanActor._son == null) {
                                    cActor.s_scanActor.CreateSonActor(16, 18, 8, cActor.s_scanActor.m_z_order + 1);
                                    cActor.s_scanActor._son.m_flipX = false;
                                }
                                cActor.s_scanActor._son.m_pX = (cActor.s_scanActor._rect[0]
                                        + cActor.s_scanActor._rect[2]) / 2;
                                cActor.s_scanActor._son.m_pY = (cActor.s_scanActor._rect[1]
                                        + cActor.s_scanActor._rect[3]) / 2;
                            }
                        }
                    }
                    // The skill fires on a touch request when enough attribute 9 is available, or
                    // when the held skill key is released after charging. The keyboard path also
                    // needs a charge of at least 6 frames. The cost is subtracted once per cast.
                    if ((cGame.s_rs_weaponUnlocked & 4) != 0 && cGame.s_bTouchUseSkill
                            && cGame.s_attributes[9] >= SKILL_EXP_COST_ENERMY()
                            || !cGame.IsKeyHold(65568) && prevCharge > 0) {
                        if ((cGame.s_bTouchUseSkill || prevCharge >= 6) && 220 != _nCrtAnim) {
                            SetAnim(220);
                            AddEffect(24, m_flipX, m_pX, m_pY);
                            _son._flags |= 0x10;
                            _son.m_Timer = cGame.rand(3, 5);
                            // The effect is moved left by half of m_Timer × 30 px. For example, a
                            // timer of 4 gives 60 px.
                            _son.m_pX -= _son.m_Timer * 30 >> 1;
                            cGame.s_attributes[9] -= SKILL_EXP_COST_ENERMY();
                            s_isUseSkill = true;
                        }
                    } else if (!cGame.s_bTouchUseHand && !cGame.IsKeyPressed(16388)
                            || _link != null && _link.m_actorType == 10 && _link._nCrtAnim == 3) {
                        if (cGame.IsKeyPressed(65568) && IsMCStandRunAction(cGame.s_mc._nCrtAnim)) {
                            if ((s_AttackEnemy == null || 42 != s_AttackEnemy.m_actorType
                                    || 13 != s_AttackEnemy._nCrtAnim) && cGame.IsMcCanDoAttack()) {
                                cActor bombGuardNextToActor = getBombGuardNextToActor(this);
                                if (bombGuardNextToActor != null) {
                                    bombGuardNextToActor.m_flagAttack = 7;
                                    SetAnim(217);
                                } else {
                                    SetAnim(79);
                                }
                            }
                        } else if (cGame.IsKeyHold(65568) && IsMCStandRunAction(cGame.s_mc._nCrtAnim)) {
                            if ((cGame.s_rs_weaponUnlocked & 4) != 0 && cGame.s_attributes[9] >= SKILL_EXP_COST_ENERMY()
                                    && CanSkillExplosion()) {
                                // The charge only grows when the skill could be paid for. A hold
                                // that cannot afford it leaves the charge at 0, so the release
                                // does nothing.
                                this.m_paramY = prevCharge + 1;
                            }
                        } else if (cGame.s_bTouchUseFireBall && (cGame.s_rs_weaponUnlocked & 1) != 0 && 218 != _nCrtAnim
                                && 219 != _nCrtAnim) {
                            SetAnim(218);
                            s_isUseSkill = true;
                        }
                    } else if ((35 == _nCrtAnim || m_vY == 0 || m_vX == 0) && (cGame.s_rs_weaponUnlocked & 2) != 0
                            && cActor.s_scanActor != null) {
                        if (cActor.s_scanActor.OnScreenTest()) {
                            int targetX = cActor.s_scanActor._rect[0] + cActor.s_scanActor._rect[2] >> 1;
                            int targetY = cActor.s_scanActor._rect[1] + cActor.s_scanActor._rect[3] >> 1;
                            cActor.s_scanActor.DestroySonActor();
                            if (3 == cActor.s_scanActor.m_actorType && 8 == cActor.s_scanActor._nCrtAnim
                                    && cActor.s_scanActor.m_paramX1 != 0) {
                                m_flipX = cActor.s_scanActor.m_paramX1 < 0;
                            }
                            // A visible scanned target starts the hand attack at its centre and
                            // returns at once, skipping the jump and move input for this frame.
                            cGame.HandAttack0MCPrepare(targetX, targetY, s_onGround, false);
                            cGame.play_sound_SFX(28);
                            s_isUseSkill = true;
                            return;
                        }
                        cActor.s_scanActor.DestroySonActor();
                        cActor.s_scanActor = null;
                    }
                }
                // Tiles 7 and 9 overhead forbid jumping.
                if (s_assPhyTop == 7 || s_assPhyTop == 9) {
                    s_assCanJumpUp = false;
                }
                if (s_assCanJumpUp && cGame.IsKeyPressed(16398)) {
                    int blockTile = 0;
                    if (cGame.IsKeyPressed(16388)) {
                        s_jumpKey = 16388;
                        if (m_flipX) {
                            blockTile = s_assPhyLeft;
                        } else {
                            blockTile = s_assPhyRight;
                        }
                    } else if (cGame.IsKeyPressed(2)) {
                        s_jumpKey = 2;
                        blockTile = s_assPhyLeft;
                    } else if (cGame.IsKeyPressed(8)) {
                        s_jumpKey = 8;
                        blockTile = s_assPhyRight;
                    }
                    // If nothing blocks right next to the character, it looks up to 26 px ahead at
                    // foot height for a tile of 12 or more. The first one found is kept in
                    // s_jumpBlocked.
                    if (blockTile < 12) {
                        // look ahead for a blocking tile in the jump direction
                        for (int offset = 1; offset <= 26; offset++) {
                            blockTile = cGame.GetTilesetP((m_flipX ? _rect[0] - offset : _rect[2] + offset) / 24, (_rect[3] - 1) / 24);
                            if (blockTile >= 12) {
                                break;
                            }
                        }
                    }
                    s_jumpBlocked = blockTile;
                    // A jump toward the facing, or with 16388, uses anim 24 on the ground and 25
                    // in the air. Pressing away flips facing and always uses anim 25.
                    if (!cGame.IsKeyPressed(16388) && (!m_flipX || !cGame.IsKeyPressed(2))
                            && (m_flipX || !cGame.IsKeyPressed(8))) {
                        if (!m_flipX && cGame.IsKeyPressed(2) || m_flipX && cGame.IsKeyPressed(8)) {
                            if (!s_onGround && cActor.s_assStandOnItem == null) {
                                m_flipX = !m_flipX;
                                SetAnim(25);
                            } else {
                                m_flipX = !m_flipX;
                                SetAnim(25);
                            }
                            m_vY = 0;
                        }
                    } else {
                        m_vY = 0;
                        if (!s_onGround && cActor.s_assStandOnItem == null) {
                            SetAnim(25);
                        } else {
                            SetAnim(24);
                        }
                    }
                    m_vX = 0;
                }
                if (s_assCanFall && cGame.IsKeyPressed(33024)) {
                    SetAnimFallDown(2560);
                    if (_son != null && _son.m_actorType == 14) {
                        DestroySonActor();
                    }
                }
                // A sideways hop moves 24 px, one tile, at once, then drifts on at 6 px per frame
                // with a small upward push.
                if (s_assCanJumpLeft && cGame.IsKeyHold(4112) || s_assCanJumpRight && cGame.IsKeyHold(8256)) {
                    SetAnimAdjust(53, 32);
                    m_pX += m_flipX ? -24 : 24;
                    m_vX = m_flipX ? -1536 : 1536;
                    m_vY = -512;
                }
                // m_paramTime latches a wall-jump request. It is only set while wall jumps are
                // allowed and tile 20 is adjacent (directly or one pixel further), and it is read
                // by the wall-hang check on the next frames.
                if (m_paramTime == 0) {
                    if (s_assCanJumpWall) {
                        if ((cGame.IsKeyPressed(16388) || !m_flipX && cGame.IsKeyPressed(8264)
                                || m_flipX && cGame.IsKeyPressed(4114)) && !s_faceWallTop && (!m_flipX
                                ? s_assPhyRight_OFFSET_ONE == 20 || s_assPhyRight == 20
                                : s_assPhyLeft_OFFSET_ONE == 20 || s_assPhyLeft == 20)) {
                            m_paramTime = 1;
                        }
                    } else {
                        m_paramTime = 0;
                    }
                }
                if (s_assCanHoldRail && s_assPhyTop == 5) {
                    SetAnim(48);
                    m_aY = 0;
                    m_aX = 0;
                    m_vY = 0;
                    m_vX = 0;
                    // Holding the rail puts the character 12 px into the tile row of its top edge,
                    // which is the middle of a 24 px tile.
                    m_pY = _rect[1] / 24 * 24 + 12;
                }
                // Tiles 12, 13 and 24–27 always start a slide. Tiles 14–17 start one only while
                // 33024 is pressed. The jump animations 24, 25 and 35 are excluded so a jump from
                // a slope is not cancelled.
                if ((s_assPhyBottom == 13 || s_assPhyBottom == 12 || s_assPhyBottom == 24 || s_assPhyBottom == 25
                        || s_assPhyBottom == 26 || s_assPhyBottom == 27
                        || s_assPhyBottom >= 14 && s_assPhyBottom <= 17 && cGame.IsKeyPressed(33024)) && _nCrtAnim != 35
                        && _nCrtAnim != 24 && _nCrtAnim != 25) {
                    MCStartSlide();
                }
            } else {
                // Attribute 8 hit zero during this frame, so the death animation starts without
                // waiting for the next update.
                m_vY = 0;
                m_aY = 0;
                SetAnim(60);
            }
        }
    }

    void UpdateMCOnChain() {
        // Everything below is skipped while the holder's m_GoodsType is 1, so no input is read on
        // that kind of holder.
        if (_attached.m_GoodsType != 1) {
            cActor chain = _attached;
            if (!cGame.IsKeyHold(2) && (!m_flipX || !cGame.IsKeyHold(16388))) {
                if (!cGame.IsKeyHold(8) && (m_flipX || !cGame.IsKeyHold(16388))) {
                    if (cGame.IsKeyHold(8256)) {
                        m_flipX = false;
                        // push the swing while moving towards the facing side
                        if (chain.m_theta <= 0 && chain.m_omega >= 0) {
                            if (chain.m_theta <= 0 && chain.m_theta > -1280) {
                                chain.m_theta = -1280;
                            } else {
                                chain.m_theta += 512;
                            }
                            // The boost grows with displacement; at theta -1280 omega gains (-1280
                            // + 20480) / 80 = 240.
                            chain.m_omega += (chain.m_theta + 20480) / 80;
                        }
                        SetAnim(!m_flipX ? 101 : 102);
                    } else if (cGame.IsKeyHold(4112)) {
                        m_flipX = true;
                        // Mirror of the left push. At theta 1280 omega loses (20480 - 1280) / 80 =
                        // 240.
                        if (chain.m_theta >= 0 && chain.m_omega <= 0) {
                            if (chain.m_theta >= 0 && chain.m_theta < 1280) {
                                chain.m_theta = 1280;
                            } else {
                                chain.m_theta -= 512;
                            }
                            chain.m_omega -= (20480 - chain.m_theta) / 80;
                        }
                        SetAnim(m_flipX ? 101 : 102);
                    } else if (cGame.IsKeyHold(33024)) {
                        if (chain.m_omega == 0 && chain.m_omega == 0) {
                            // Climbing only moves along a still chain and stops two links short of
                            // the end. With m_chn_len 10, m_chn_l1 can rise to 6.
                            if (chain.m_chn_l1 + 2 <= chain.m_chn_len - 2) {
                                chain.m_chn_l1++;
                                SetAnim(62);
                            } else {
                                // reached the chain end: drop off
                                SetAnim(53);
                                // The drop unlinks both sides and clears state bit 0x40, so the
                                // next update no longer treats this actor as hanging.
                                m_vX = 0;
                                m_vY = 2560;
                                if (_attached.m_GoodsType == 2) {
                                    cGame.s_mc.DestroySonActor();
                                }
                                _attached.m_state = 0;
                                _attached._attached = null;
                                m_state &= ~0x40;
                            }
                        } else {
                            int m_chn_l1 = chain.m_chn_l1;
                            // Pressing this key while swinging stops the swing dead instead of
                            // climbing.
                            chain.m_theta = 0;
                            chain.m_omega = 0;
                        }
                    } else if (_nCrtAnim != 98 && (IsAnimEnded() || _nCrtAFrame == 0)) {
                        SetAnim(98);
                    }
                } else {
                    m_flipX = false;
                    MCJumpsFromChain();
                }
            } else {
                m_flipX = true;
                MCJumpsFromChain();
            }
        }
    }

    boolean UpdateMCRun() {
        boolean updateFinalIdle = false;
        m_vY = 0;
        if (!s_onGround && s_assStandOnItem == null) {
            s_assCanJumpUp = false;
            s_assCanAttack = false;
            return updateFinalIdle;
        }
        // State bit 8 selects the alternate run animation 144 at a fixed speed of 0x500.
        if ((m_state & 8) != 0) {
            SetAnim(144);
            if (!m_flipX) {
                m_vX = 0x500;
            } else {
                m_vX = -0x500;
            }
        } else {
            // A tall floor reading ahead with a low edge on the facing side and no wall there
            // means a step. A short auto jump is started instead of running into it.
            boolean isBaseHitboxMoreThan18 = s_assPhyBottom > 18;
            boolean checkPushedToJump;
            checkPushedToJump = isBaseHitboxMoreThan18
                    && (m_flipX && s_assPhyBottomLeft < 12 && !s_faceWallLeft
                        || !m_flipX && s_assPhyBottomRight < 12 && !s_faceWallRight
                    );
            if (checkPushedToJump) {
                m_paramX2 = 20;
                m_Timer = m_paramX2;
                SetAnim(9);
                if (!m_flipX) {
                    m_vX = 0x500;
                } else {
                    m_vX = -0x500;
                }
            } else {
                if (_nCrtAnim != 14) {
                    s_assRunCounter = 0;
                }
                SetAnim(14);
                if (m_flipX) {
                    // Wall readings 18 to 23 on the facing side cut the run speed to 0x200 so the
                    // actor creeps up against it.
                    if ((s_assPhyLeft >= 18) && (s_assPhyLeft <= 23)) {
                        m_vX = -0x200;
                    } else {
                        m_vX = -0xa00;
                    }
                } else {
                    if ((s_assPhyRight >= 18) && (s_assPhyRight <= 23)) {
                        m_vX = 0x200;
                    } else {
                        m_vX = 0xa00;
                    }
                }
            }
        }
        // On slopes vY is half of vX, e.g. 0xa00 gives 0x500. The sign depends on slope direction,
        // and the clamp below keeps only downward speed.
        if (s_assPhyBottom == 14
                || s_assPhyBottom == 15) {
            m_vY = m_vX >> 1;
        } else if (s_assPhyBottom == 17
                || s_assPhyBottom == 16) {
            m_vY = -m_vX >> 1;
        }
        if (m_vY < 0) {
            m_vY = 0;
        }
        cGame.play_sound_SFX(44);
        updateFinalIdle = true;

        return updateFinalIdle;
    }

    void UpdateMCShootRope() {
        if (s_scanActor != null) {
            cActor actor = s_scanActor;
            // Left plus right is twice the center, so shifting the sum by 7 gives the center in
            // 8.8 fixed point. For a rect from 100 to 140, 240 << 7 = 30720 = 120 << 8.
            int targetX = ((_rectAtt[0] + _rectAtt[2]) << 7 );
            int targetY = ((_rectAtt[1]  + _rectAtt[3]) << 7 );
            int scanX = ((actor._rectAtt[0] + actor._rectAtt[2]) << 7 );
            int scanY = ((actor._rectAtt[1]  + actor._rectAtt[3]) << 7 );

            // These actor types can hold the rope. Any other target makes the actor leap toward it
            // over 6 ticks using the stored offset.
            switch (actor.m_actorType) {
                case 11:
                case 23:
                case 25:
                case 26:
                case 27:
                case 28:
                    s_ropeEndX = scanX;
                    s_ropeEndY = scanY;
                    SetAnim(125);
                    actor.SetAnim(26);
                    addLink(actor);
                    s_scanActor = null;
                    // The rope end is cleared once the link is made, and s_ropeState 1 marks the
                    // rope as attached.
                    s_ropeEndY = 0;
                    s_ropeEndX = 0;
                    s_ropeState = 1;
                    break;
                default:
                    SetAnim(28);
                    s_targetJumpX = scanX - targetX;
                    s_targetJumpY = scanY - targetY;
                    s_targetJumpTimer = 6;
                    break;
            }
        }
    }

    boolean UpdateMCStand() {
        boolean updateIdleAnimation = false;
        int dirX = 0;
        int dirY = 0;
        boolean tileAhead;
        if (m_flipX) {
            // This samples the tile two rows below the rect bottom at the leading edge, with tiles
            // 24 pixels wide.
            tileAhead = cGame.GetTilesetP(_rect[0] / 24, _rect[3] / 24 + 2) != 0;
        } else {
            tileAhead = cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24 + 2) != 0;
        }
        if (tileAhead) {
            // slide down slopes under either foot
            if (s_assPhyBottomLeft == 14
                    || s_assPhyBottomLeft == 15
                    || s_assPhyBottomRight == 14
                    || s_assPhyBottomRight == 15) {
                dirX = 3;
                dirY = 3;
                s_assCanAttack = false;
            } else if (s_assPhyBottomLeft == 17
                    || s_assPhyBottomLeft == 16
                    || s_assPhyBottomRight == 17
                    || s_assPhyBottomRight == 16) {
                dirX = -3;
                dirY = 3;
                s_assCanAttack = false;
            }
        }
        // Direction 3 becomes 3 << 8 = 768 in 8.8 fixed point. Any sliding cancels the current
        // find target.
        m_vX = dirX << 8;
        m_vY = dirY << 8;
        if (m_vX != 0 || m_vY != 0) {
            cGame.s_FoundCounter = 0;
            s_Target = null;
        }
        if (s_onGround || s_assStandOnItem != null) {
            if (cGame.s_FoundCounter > 0) {
                SetAnim(3);
            } else if (cGame.s_frameCounter % 100 == 0) {
                SetAnim(1);
            } else if (_nCrtAnim != 1 || IsAnimEnded()) {
                if ((m_state & 8) != 0) {
                    SetAnim(145);
                } else {
                    SetAnim(0);
                }
            }
            if (_nCrtAnim == 3) {
                s_assCanJumpUp = false;
            }
            updateIdleAnimation = true;
        } else {
            SetAnimFallDown(0);
            s_assCanJumpUp = false;
            s_assCanAttack = false;
        }
        return updateIdleAnimation;
    }
    boolean UpdateMCStandRun() {
        boolean finalAnimation = true;
        // This runs every frame on the ground, so it drops any attachment and re-enables jumping
        // and attacking.
        _attached = null;
        m_paramTime = 0;
        s_assCanJumpUp = true;
        s_assCanAttack = true;

        // A first press against the current facing only turns the actor. Running starts on the
        // next frame the key is still held.
        if (cGame.IsKeyHold(4112)) {
            if (m_flipX) {
                return UpdateMCRun();
            }
            m_flipX = true;
        } else if (cGame.IsKeyHold(8256)) {
            if (!m_flipX) {
                return UpdateMCRun();
            }
            m_flipX = false;
        } else if ((_nCrtAnim == 0xe && s_assRunCounter >= 8) || _nCrtAnim == 13 ) {
            if (_nCrtAnim != 13 || !IsAnimEnded()) {
                SetAnim(13);
                m_vX = 0;
                return finalAnimation;
            }
        }

        finalAnimation = UpdateMCStand();
        return finalAnimation;

    }

    void UpdatePaintSpriteAnim(int cx, int cy, int cTrans) {
        if (_sprite != null && _sprite != null && _nCrtTime >= 0) {
            // The frame index is clamped because the animation may have changed to a shorter one
            // since the last paint.
            if (_nCrtAFrame >= _sprite.GetAFrames(_nCrtAnim)) {
                _nCrtAFrame = 0;
            }
            int nAFrameTime = _sprite.GetAFrameTime(_nCrtAnim, _nCrtAFrame);
            // A zero frame time means nothing is painted and the animation does not advance.
            if (nAFrameTime == 0) {
                return;
            }
            if (_nCrtTime >= 0) {
                _sprite.PaintAFrame(s_g, _nCrtAnim, _nCrtAFrame, cx, cy, cTrans, 0, 0);
            } else if (_nCrtAnim >= 0) {
                _sprite.PaintModule(s_g, _nCrtAnim, cx, cy, cTrans);
            } else if (_nCrtAFrame >= 0) {
                _sprite.PaintFrame(s_g, _nCrtAFrame, cx, cy, cTrans, 0, 0);
            }
            _nCrtTime++;
            _nTotTime++;
            if (nAFrameTime <= _nCrtTime) {
                _nCrtTime = 0;
                _nCrtAFrame++;
            }
        }

    }

    void UpdateQteHint(int text, int y) {
        CreateSonActor(14, 17, text, 302);
        _son.m_flipX = false;
        // The hint is centered 400 pixels right of the camera, and y is measured upward from 240
        // below the camera top.
        _son.m_pX = cGame.s_cameraX + 400;
        _son.m_pY = (cGame.s_cameraY + 240) - y;
    }

    void UpdateRecordPoint() {
        cActor mA = null;
        GetRect();
        mA = cGame.s_mc;
        if (!IsRectCrossing(_rect, cGame.s_mc._rect)) {
            return;
        }
        // Byte 14 keeps the highest level reached, not the current one.
        if (cGame.Mem_GetByte(cGame.s_recordData, 14) < cGame.s_level) {
            cGame.Mem_SetByte(cGame.s_recordData, 14, cGame.s_level);
        }
        cGame.Mem_SetShort(cGame.s_recordData, 15, (short) m_uniID);
        cGame.Mem_SetShort(cGame.s_recordData, 16, (short) m_pX);
        cGame.Mem_SetShort(cGame.s_recordData, 18, (short) m_pY);
        cGame.Mem_SetShort(cGame.s_recordData, 20, (short) (mA.m_flipX ? 1 : 0));
        cGame.Mem_SetShort(cGame.s_recordData, 22, (short) cGame.s_rs_weaponUnlocked);
        cGame.Mem_SetShort(cGame.s_recordData, 24, (short) s_assWeapon);
        cGame.Mem_SetShort(cGame.s_recordData, 32, (short) cGame.s_statistic[0]);
        cGame.Mem_SetShort(cGame.s_recordData, 34, (short) cGame.s_statistic[3]);
        // This statistic is stored divided by 1000 so it fits in a short.
        cGame.Mem_SetShort(cGame.s_recordData, 36, (short) (cGame.s_statistic[2] / 1000));
        cGame.Mem_SetShort(cGame.s_recordData, 38, (short) cGame.s_statistic[4]);
        cGame.s_soulCountSave = cGame.s_soulCount;
        cGame.s_killedEnemySave = cGame.s_killedEnemy;
        cGame.s_rs_foundJarSave[cGame.s_level] = cGame.s_foundJar;
        // One jar byte per level starts at offset 74.
        cGame.Mem_SetByte(cGame.s_recordData, (cGame.s_level * 1) + 74, cGame.s_foundJar);
        cGame.RemoveActor(this);
        for (int i = 0; i < cGame.s_actors_num; i++) {
            // Actors whose entity index is -98 are never written back.
            if (cGame.s_actors[i] != null && cGame.s_actors[i].m_entityIndex != -98) {
                cGame.WriteActorInfo(cGame.s_actors[i], cGame.s_actors[i].m_entityIndex);
            }
        }
        // Up to 600 entities are kept, with 16 ints of info each. A removed entity is marked by
        // -99 in its first slot.
        for (int i2 = 0; i2 < 600; i2++) {
            if (cGame.s_actorRemoved[i2] == -99) {
                cGame.s_actorInfo[i2 * 16] = -99;
            }
        }

    }

    void UpdateSpriteAnim() {
        // Flag 0x400 or 0x40 freezes the animation on its current frame.
        if ((_flags & 0x400) != 0 || (_flags & 0x40) != 0) {
            return;
        }
        if (_sprite == null) {
            return;
        }
        if (_nCrtTime < 0) {
            return;
        }
        int AFT = _sprite.GetAFrameTime(_nCrtAnim, _nCrtAFrame);
        if (AFT != 0) {
            _nCrtTime++;
            _nTotTime++;
            if (AFT <= _nCrtTime) {
                _nCrtTime = 0;
                _nCrtAFrame++ ;
                // Wrapping back to frame 0 counts as a completed loop and resets the freeze count.
                if (_nCrtAFrame >= _sprite.GetAFrames(_nCrtAnim)) {
                    _nCrtAFrame = 0;
                    resetFreezeCount();
                }
            }
        }
    }
    void UpdateStartNewRoundAttack(boolean isRunning) {
        m_paramY = 1;
        m_Timer = 0;
        m_Att_action = 0;
        if (isRunning) {
            SetAnim(8);
            // 192 is 0x80 | 0x40. The 0x40 part also stops UpdateSpriteAnim from advancing this
            // animation.
            _flags |= 192;
        } else {
            SetAnim(7);
        }
    }

    /**
     * Per-frame update of a sword guard: handles each animation state, then the
     * kill/attack checks, the attack AI and the player-detection bookkeeping.
     */
    void UpdateSwordGuard() {
        this.m_vX = 0;
        boolean dying = false;
        boolean doAttackAI = true;
        boolean canBeAttacked = false;
        boolean canBeKilled = false;
        if (!IsDead()) {
            // Goods type 6 is the bomb guard; without a son actor it is removed outright, and in
            // anim 1 it only counts down to its explosion.
            if (6 == this.m_GoodsType) {
                if (this._son == null) {
                    cGame.RemoveActor(this);
                    return;
                } else if (1 == this._nCrtAnim) {
                    if (this.m_flagAttack > 1) {
                        this.m_flagAttack--;
                        // The countdown in m_flagAttack only runs while it is above 1; on reaching
                        // 1 the bomb guard explodes and the value stays 1, so the branch is not
                        // entered again.
                        if (1 == this.m_flagAttack) {
                            this.m_flagAttack = 1;
                            this.m_vY = 0;
                            this.m_vX = 0;
                            MakeBombGuardDie();
                            return;
                        }
                        this.m_vY = 3328;
                        if (isOnGround()) {
                            this.m_vY = 0;
                        }
                        // Bit 64 of _flags is set once, when the animation first ends, so the
                        // countdown path returns early on later frames.
                        if ((this._flags & 64) == 0 && IsAnimEnded()) {
                            this._flags |= 64;
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else if (!IsFaceTo(cGame.s_mc)) {
                canBeKilled = true;
                canBeAttacked = true;
            } else if (IsFaceTo(cGame.s_mc) && OnScreenTest() && this.m_state == 1 && s_assStandOnItem == null) {
                if (!cGame.isSpeedLeve()) {
                    s_Target = this;
                }
            } else if (s_Target == this) {
                s_Target = null;
            }
            // In speed mode detection is cleared and any contact is resolved at once, either by
            // this guard being knocked down (anim 110) or by the player being hit.
            if (cGame.isSpeedLeve()) {
                cGame.s_FoundCounter = 0;
                s_Target = null;
                if (!IsEnemyShield() && cGame.s_mc._nCrtAnim != 237 && 110 != this._nCrtAnim && this._nCrtAnim != 0) {
                    if (IsAttackCouldBeUsedAgain()) {
                        cGame.s_mc.SetFreezeCount(2);
                        SetAnim(110);
                        // The effect x is the mean of four edges, player attack left and right
                        // plus this actor's left and right, so >> 2 divides by four; e.g. 100,
                        // 140, 120, 160 gives 130.
                        AddEffect(14, this.m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, this.m_pY);
                        return;
                    } else if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                        // The player's anim is saved before SendMessage because the message may
                        // change it; 237 is forced only if it was not already playing.
                        int mc_anim = cGame.s_mc._nCrtAnim;
                        cGame.s_mc.SendMessage(4, 0, 0, this);
                        if (cGame.isSpeedLeve() && mc_anim != 237) {
                            cGame.s_mc.SetAnim(237);
                        }
                        AddEffect(14, this.m_flipX, (cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2] + this._rect[0] + this._rect[2]) >> 2, this.m_pY);
                        return;
                    }
                }
            }
            this.m_subState = CheckPlayerPos();
        } else if (this.m_link_UID > 0) {
            ActivateAct(this.m_link_UID);
            // Negating the link id marks it as already fired, so the linked act is activated only
            // once after death while the id stays recoverable.
            this.m_link_UID *= -1;
        }
        switch (this._nCrtAnim) {
            case 0:
            case 43:
            case 55:
                if (this == s_Target) {
                    s_Target = null;
                }
                // The body stays while its son is a type-8 actor still playing anim 141 on screen;
                // otherwise it settles and, unless spawned at runtime, is removed.
                if (this._son == null || 8 != this._son.m_actorType || 141 != this._son._nCrtAnim || this._son.IsAnimEnded() || !OnScreenTest()) {
                    this._son = null;
                    this.m_vX = 0;
                    this.m_vY = 0;
                    this.m_state = 2;
                    this.m_attacking = false;
                    if (!this.m_genratedActor) {
                        cGame.RemoveActor(this);
                        return;
                    }
                    return;
                }
                return;
            case 1:
            case 26:
            case 51:
                if (this.m_state == 0) {
                    // State 0 means unalerted; the guard turns toward the player before being
                    // knocked away.
                    this.m_flipX = cGame.s_mc.m_pX - this.m_pX > 0;
                }
                if (26 == this._nCrtAnim) {
                    this.m_vX = this.m_flipX ? 2048 : -2048;
                } else {
                    this.m_vX = this.m_flipX ? 2048 : -2048;
                }
                if (IsAnimEnded()) {
                    if (IsEnemyShield()) {
                        SetAnim(52);
                        cGame.EnemyDropItem(this, 1);
                        return;
                    }
                    SetAnim(25);
                    cGame.EnemyDropItem(this, 0);
                    return;
                }
                return;
            case 2:
            case 3:
            case 38:
            case 40:
                this.m_state = 0;
                if (3 == this._nCrtAnim || 38 == this._nCrtAnim) {
                    this.isWalk = true;
                    this.m_vX = this.m_flipX ? -512 : 512;
                    this.m_Timer = 20;
                }
                if (this.isWalk && checkWalkRange(this.m_paramX1, this.m_paramX2)) {
                    SetAnim(IsEnemyShield() ? 40 : 2);
                    if (this.m_Timer > 0) {
                        this.m_Timer--;
                    } else {
                        this.m_Timer = 20;
                        SetAnim(IsEnemyShield() ? 38 : 3);
                        this.m_flipX = !this.m_flipX;
                    }
                }
                canBeKilled = true;
                // Player landing on the upper half of the guard's rect (player bottom above the
                // vertical midpoint) in one of the listed anims, while m_subState is 6, pins the
                // player on top; a shield guard instead plays anim 46 and cannot be killed.
                if (this.m_subState == 6 && (29 == cGame.s_mc._nCrtAnim || 25 == cGame.s_mc._nCrtAnim || 53 == cGame.s_mc._nCrtAnim || 175 == cGame.s_mc._nCrtAnim || 45 == cGame.s_mc._nCrtAnim)
                        && cGame.s_mc._rect[3] < ((this._rect[1] + this._rect[3]) >> 1)) {
                    if (this.m_GoodsType == 0) {
                        if (IsEnemyShield()) {
                            SetAnim(46);
                            canBeKilled = false;
                        } else {
                            cGame.s_mc.SetAnim(112);
                            this.m_vY = 0;
                            this.m_vX = 0;
                            cGame.s_mc.m_pY = this._rect[1];
                            cGame.s_mc.m_pX = (this._rect[0] + this._rect[2]) >> 1;
                            // Keep the 8.8 fixed-point position in step with the pixel position
                            // (shift by 8), or the player would snap back to the old _posY/_posX
                            // on the next move.
                            cGame.s_mc._posY = cGame.s_mc.m_pY << 8;
                            cGame.s_mc._posX = cGame.s_mc.m_pX << 8;
                            SetAnim(24);
                        }
                    }
                    doAttackAI = false;
                }
                // Leaves state 0 only on the pin (anim 24), an alert check, a running found
                // counter or a generated actor; otherwise the guard keeps patrolling.
                if (this._nCrtAnim != 24 && (this.m_IsActive || !EnemyCheckAlert(cGame.s_mc)) && cGame.s_FoundCounter <= 0 && !this.m_genratedActor) {
                    break;
                }
                this.m_state = 1;
                break;
            case 4:
            case 22:
            case 41:
                CheckEnvironment(true);
                canBeAttacked = true;
                canBeKilled = false;
                // Fewer than 12 on the bottom probe ahead is read as no ground, so the chase stops
                // at ledges and the guard returns to patrol.
                boolean noGroundAhead = this.m_flipX ? s_assPhyBottomLeft < 12 : s_assPhyBottomRight < 12;
                if (noGroundAhead) {
                    cGame.s_FoundCounter = 0;
                    this.m_state = 0;
                    SetAnim(IsEnemyShield() ? 40 : 2);
                    break;
                }
                if (4 == this._nCrtAnim) {
                    this.m_vX = this.m_flipX ? -2048 : 2048;
                } else {
                    this.m_vX = this.m_flipX ? -512 : 512;
                }
                if (!IsRectCrossing(cGame.s_mc._rect, this._rect)) {
                    // A bomb guard whose vertical gap to the player exceeds half its visual height
                    // gives up the chase and turns back to walking.
                    if (this.m_GoodsType == 6 && Math.abs(cGame.s_mc.m_pY - this.m_pY) > (this._rectVis[3] - this._rectVis[1]) / 2) {
                        SetAnim(3);
                        break;
                    }
                    SwordmanDoBattleAI();
                    break;
                } else if (this.m_GoodsType == 6) {
                    MakeBombGuardDie(true);
                    return;
                } else {
                    this.m_Timer = 3;
                    SetAnim(IsEnemyShield() ? 42 : 23);
                    break;
                }
            case 5:
            case 39:
                canBeAttacked = true;
                if (IsAnimEnded()) {
                    if (this.m_dest_pX != 0) {
                        SetAnim(4);
                    }
                    this.m_Timer = 0;
                    SwordmanDoBattleAI();
                    break;
                }
                break;
            case 6:
                if (IsInHideRange) {
                    IsInCrowd = false;
                    cGame.setGameState(14);
                }
                this.m_state = 1;
                // Tile rows are 24 pixels; both lower corners one row above the feet must be
                // passable (below 12) before the guard is pushed back, so it is not driven into a
                // wall.
                if (cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 1) < 12) {
                    this.m_vX = this.m_flipX ? 768 : -768;
                }
                if (IsAnimEnded()) {
                    this._son = null;
                    SetAnim(this.m_attacking ? 22 : 23);
                    break;
                } else if (IsAttackCouldBeUsedAgain()) {
                    canBeAttacked = true;
                    break;
                }
                break;
            case 9:
            case 45:
                this.m_attacking = true;
                doAttackAI = true;
                canBeAttacked = true;
                canBeKilled = false;
                if (this.m_flipX) {
                }
                this.m_vX = 0;
                // The player's block only counts when the player's attack rect touches this
                // guard's body or attack rect and the player faces it; otherwise the swing runs
                // out normally.
                if ((!IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && !IsRectCrossing(cGame.s_mc._rectAtt, this._rectAtt)) || !cGame.s_mc.IsFaceTo(this)) {
                    if (IsAnimEnded()) {
                        this.m_attacking = false;
                        DestroySonActor();
                        // 20336 in m_paramY together with a positive m_Timer repeats the hold
                        // attack (anim 44), spending 5 timer ticks each time.
                        if (this.m_paramY == 20336 && this.m_Timer > 0) {
                            this.m_Timer -= 5;
                            SetAnim(44);
                            break;
                        }
                        this.m_paramY = 0;
                        SetAnim(IsEnemyShield() ? 42 : 23);
                        this.m_Timer = 20;
                    }
                    break;
                }
                // A blocked swing is reported to the player, and s_AttackEnemy records this guard
                // as the one recoiling.
                cGame.s_mc.SendMessage(34, 0, 0, this);
                this.m_flagAttack = -1;
                s_AttackEnemy = this;
                SetAnim(IsEnemyShield() ? 53 : 18);
                doAttackAI = false;
                canBeAttacked = false;
                break;
            case 18:
            case 20:
            case 53:
                CheckEnvironment(true);
                canBeAttacked = true;
                this.m_Timer = 20;
                if (IsAnimEnded()) {
                    // The recoil push of 1280 is applied away from the player unless a wall is
                    // behind; its sign follows m_flipX.
                    if (!IsBackWall()) {
                        this.m_aX = 1280;
                        if (!this.m_flipX) {
                            this.m_aX *= -1;
                        }
                    }
                    SetAnim(IsEnemyShield() ? 41 : 22);
                    break;
                }
                break;
            case 19:
            case 49:
                canBeKilled = false;
                doAttackAI = false;
                if (IsAnimEnded()) {
                    DestroySonActor();
                    dying = true;
                    if (this._nCrtAnim == 49) {
                        SetAnim(43);
                        cGame.EnemyDropItem(this, 1);
                        break;
                    }
                    // Tile value 19 under the body picks the alternative death anim 1, but not for
                    // runtime-spawned guards.
                    if (cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) == 19 && !this.m_genratedActor) {
                        SetAnim(1);
                    } else {
                        SetAnim(0);
                    }
                    cGame.EnemyDropItem(this, 0);
                    break;
                }
                return;
            case 21:
                if (IsAnimEnded()) {
                    dying = true;
                    if (cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) == 19) {
                        SetAnim(1);
                    } else {
                        this.m_flipX = !this.m_flipX;
                        SetAnim(0);
                    }
                    cGame.EnemyDropItem(this, 0);
                    break;
                }
                return;
            case 23:
            case 42:
                CheckEnvironment(true);
                DestroySonActor();
                // The guard only backs off when two tile rows above its feet at both lower corners
                // are open; the step ahead is checked using the speed converted to pixels (>> 8),
                // and if blocked the guard reverses and resumes the chase anim.
                if (cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 2) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 2) < 12) {
                    this.m_vX = this.m_flipX ? 512 : -512;
                    if ((this.m_vX > 0 && cGame.GetTilesetP((this._rect[2] + (this.m_vX >> 8)) / 24, (this._rect[3] / 24) - 1) >= 12) || (this.m_vX < 0 && cGame.GetTilesetP((this._rect[0] + (this.m_vX >> 8)) / 24, (this._rect[3] / 24) - 1) >= 12)) {
                        this.m_vX = -this.m_vX;
                        SetAnim(IsEnemyShield() ? 41 : 22);
                    }
                }
                canBeAttacked = true;
                canBeKilled = false;
                SwordmanDoBattleAI();
                break;
            case 24:
                canBeKilled = true;
                // While the player is pinned the found counter is held at 60 and the player is
                // glued to the top centre of the guard each frame.
                cGame.s_FoundCounter = 60;
                cGame.s_mc.m_vX = 0;
                cGame.s_mc.m_vY = 0;
                cGame.s_mc.m_pY = this._rect[1];
                cGame.s_mc.m_pX = (this._rect[0] + this._rect[2]) >> 1;
                cGame.s_mc._posY = cGame.s_mc.m_pY << 8;
                cGame.s_mc._posX = cGame.s_mc.m_pX << 8;
                break;
            case 25:
            case 52:
                // Probe the tile at the body and the two rows below to find liquid or floor while
                // falling.
                int[] assLeve = new int[3];
                this._son = null;
                this.m_vX = 0;
                this.m_aY = 1536;
                this.m_vY = 5120;
                if (s_Target == this) {
                    s_Target = null;
                }
                if (cGame.s_mc.m_state <= 1) {
                    cGame.s_FoundCounter = 0;
                }
                assLeve[0] = cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24);
                assLeve[1] = cGame.GetTilesetP(this.m_pX / 24, (this.m_pY / 24) + 1);
                assLeve[2] = cGame.GetTilesetP(this.m_pX / 24, (this.m_pY / 24) + 2);
                // Two liquid tiles (value 11) stacked under the body start the drowning death
                // instead of the normal fall.
                if (11 == assLeve[2] && 11 == assLeve[1]) {
                    UpdateDrownDie(IsEnemyShield() ? 43 : 0, 10);
                }
                // A tile value of 18 or more counts as floor here; when only a lower row is floor,
                // m_pY is first pushed down by 24 or 48 pixels so the snap below lands on that
                // row.
                if (assLeve[0] >= 18 || assLeve[1] >= 18 || assLeve[2] >= 18) {
                    if (assLeve[0] < 18) {
                        if (assLeve[1] >= 18) {
                            this.m_pY += 24;
                        } else if (assLeve[2] >= 18) {
                            this.m_pY += 48;
                        }
                    }
                    // Snap to the top of the 24-pixel tile row plus one pixel, e.g. m_pY 70
                    // becomes 48 + 1 = 49, so the body rests just inside the solid row found
                    // below.
                    this.m_pY = ((this.m_pY / 24) * 24) + 1;
                    this.m_aY = 0;
                    this.m_aX = 0;
                    this.m_vY = 0;
                    this.m_vX = 0;
                    SetAnim(IsEnemyShield() ? 43 : 0);
                    this.m_Timer = 10;
                }
                // Tile value 2 under the body also counts as landing even when isOnGround is
                // false.
                if (!isOnGround() && assLeve[0] != 2) {
                    return;
                }
                this.m_vY = 0;
                this.m_aY = 0;
                SetAnim(IsEnemyShield() ? 43 : 0);
                this.m_Timer = 10;
                return;
            case 31:
                this.m_vX = this.m_flipX ? 2048 : -2048;
                // falls through
            case 27:
            case 56:
                this._son = null;
                // A wall on the left edge sets facing right; no floor under the right edge makes
                // the guard fall off with anim 25 or 52.
                if (cGame.GetTilesetP(this._rect[0] / 24, this.m_pY / 24) >= 12) {
                    this.m_flipX = true;
                } else if (cGame.GetTilesetP(this._rect[2] / 24, this.m_pY / 24) < 12) {
                    this.m_flipX = !this.m_flipX;
                    boolean nMASK2 = IsEnemyShield();
                    SetAnim(nMASK2 ? 52 : 25);
                    cGame.EnemyDropItem(this, nMASK2 ? 1 : 0);
                    return;
                } else {
                    this.m_flipX = false;
                }
                // Equal left and right edges of the player's attack rect mean no active attack;
                // only a real hit knocks the guard down.
                if (cGame.s_mc._rectAtt[0] == cGame.s_mc._rectAtt[2] || !IsRectCrossing(this._rect, cGame.s_mc._rectAtt)) {
                    if (IsAnimEnded()) {
                        if (this.m_subState == 0) {
                            cGame.s_FoundCounter = 0;
                            this.m_vX = this.m_flipX ? -512 : 512;
                            SetAnim(IsEnemyShield() ? 38 : 3);
                            break;
                        } else {
                            this.m_vX = this.m_flipX ? -512 : 512;
                            SetAnim(IsEnemyShield() ? 41 : 22);
                            break;
                        }
                    }
                } else {
                    SetAnim(IsEnemyShield() ? 51 : 1);
                    return;
                }
                break;
            case 44:
                this.m_state = 1;
                if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect) && IsSwingSword()) {
                    cGame.s_mc.SetAnim(8);
                    AddEffect(27, this.m_flipX, this.m_pX, this.m_pY);
                    break;
                }
                if (--this.m_Timer <= 0 && IsAnimEnded()) {
                    SetAnim(42);
                }
                break;
            case 46:
                if (!IsBackWall() && isBackGround()) {
                    this.m_vX = this.m_flipX ? 1792 : -1792;
                }
                if (IsAnimEnded()) {
                    this._son = null;
                    SetAnim(41);
                    break;
                }
                break;
            case 47:
                if (!IsBackWall() && isBackGround()) {
                    this.m_vX = this.m_flipX ? 1792 : -1792;
                }
                if (IsAnimEnded()) {
                    this._son = null;
                    SetAnim(103);
                    this.m_Timer = 60;
                    break;
                }
                break;
            case 50:
                if (cGame.s_mc._rectAtt[0] != cGame.s_mc._rectAtt[2] && IsRectCrossing(this._rect, cGame.s_mc._rectAtt)) {
                    cGame.s_mc.SetFreezeCount(2);
                }
                if (cGame.GetTilesetP(this._rect[0] / 24, (this._rect[3] / 24) - 1) < 12 && cGame.GetTilesetP(this._rect[2] / 24, (this._rect[3] / 24) - 1) < 12) {
                    this.m_vX = this.m_flipX ? 3072 : -3072;
                }
                if (IsAnimEnded()) {
                    SetAnim(42);
                    break;
                }
                canBeKilled = true;
                canBeAttacked = true;
                break;
            case 86:
            case 99:
                dying = false;
                doAttackAI = true;
                canBeAttacked = false;
                canBeKilled = false;
                // While the son plays, the guard is frozen and flag bit 128 is held; clearing it
                // (&= -129) releases the guard once the son ends.
                if (this._son != null) {
                    if (!this._son.IsAnimEnded()) {
                        SetFreezeCount(1);
                        this._flags |= 128;
                        break;
                    } else {
                        this._son = null;
                        this._flags &= -129;
                        break;
                    }
                } else {
                    this._flags &= -129;
                    if (IsAnimEnded()) {
                        // Face the player by comparing visual rects before resuming the walk.
                        this.m_flipX = this._rectVis[0] > cGame.s_mc._rectVis[2];
                        SetAnim(86 == this._nCrtAnim ? 3 : 40);
                        break;
                    }
                }
                break;
            case 101:
                stunEnemy(2, 21);
                if (this._nCrtAnim == 2) {
                    this.m_state = 1;
                    break;
                }
                break;
            case 102:
                stunEnemy(72, 79);
                break;
            case 103:
                stunEnemy(44, 49);
                if (this._nCrtAnim == 44) {
                    this.m_Timer = 60;
                    break;
                }
                break;
            case 108:
                canBeAttacked = true;
                if (IsRectCrossing(cGame.s_mc._rectAtt, this._rect)) {
                    MakeBombGuardDie();
                    break;
                } else if (IsAnimEnded()) {
                    SetAnim(4);
                    break;
                }
                break;
            case 110:
                if (IsAnimEnded()) {
                    ApplyAnimOff(true);
                    SetAnim(IsEnemyShield() ? 43 : 0);
                    ApplyAnimOff(false);
                    DestroySonActor();
                    return;
                }
                // Loot drops once, on the first tick of frame 1.
                if (1 == this._nCrtAFrame && this._nCrtTime == 0) {
                    cGame.EnemyDropItem(this, 0);
                }
                return;
            default:
                if (!UpdateSwordGuardHoldAttack()) {
                    canBeKilled = false;
                    doAttackAI = false;
                    canBeAttacked = UpdateSwordGuardHoldAttackCanBeAttacked();
                    break;
                } else {
                    return;
                }
        }
        // A finished type-8 son with anim 14 or 27 is a spent effect and is destroyed here.
        if (this._son != null && this._son._sprite != null && this._son.IsAnimEnded() && this._son.m_actorType == 8 && (14 == this._son._nCrtAnim || 27 == this._son._nCrtAnim)) {
            DestroySonActor();
        }
        // Without solid tiles under and below the body the guard starts falling, except in anim 2.
        if (2 != this._nCrtAnim && cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) < 12 && cGame.GetTilesetP(this.m_pX / 24, (this.m_pY / 24) + 1) < 12) {
            SetAnim(IsEnemyShield() ? 56 : 27);
        }
        // Dying frames skip all kill, attack and detection checks; the found counter resets only
        // if the player's state is 1 or below.
        if (dying) {
            s_Target = null;
            if (cGame.s_mc.m_state <= 1) {
                cGame.s_FoundCounter = 0;
            }
        } else if (canBeKilled && EnemyCheckBeKilled()) {
            // killed this frame: nothing more to do
        } else {
            if (canBeAttacked && EnemyCheckBeAttacked()) {
                return;
            }
            if (doAttackAI) {
                SwordmanDoAttackAI();
            }
            if (this.m_state == 0) {
                // Bit 16 of _flags mirrors alert state: cleared in state 0, set otherwise.
                this._flags &= -17;
                if (cGame.s_mc.m_state > 2 && CheckPlayerInsight()) {
                    cGame.s_mc.SendMessage(32, 0, 0, this);
                }
            } else {
                this._flags |= 16;
                if (cGame.s_mc.m_state <= 1 && cGame.s_mc.IsFaceTo(this) && this.m_subState != 0) {
                    cGame.s_mc.SendMessage(32, 0, 0, this);
                }
            }
            if (!IsInCrowd) {
                CheckBlockMC();
            }
        }
    }
	/**
	 * 弹反敌人血条
	 */
	void UpdateThrowGuardPaintMore( Graphics g )
	{
		switch( _nCrtAnim )
		{
		case 81:
		case 88://弹反振血时，显示血条
			if(cGame.s_mc._nCrtAnim == 112&&m_Timer>0)
			{
				showProgressBar(
						g,
						m_Timer,
						m_paramX2,//最大振血次数
						m_pX-cGame.s_cameraX,
						m_pY-cGame.s_cameraY-70-20,
						50,
						5,//血条高度
						0xeeeeee,
						0x000080ff
				);
			}
			break;
		}
	}
	
	void UpdateTilesetP( int[] rect, boolean reset )
	{
		final int texHalfW = 12;
		final int texHalfH = 12;
		int x1 = ( rect[0] + texHalfW ) / 24;
		int x2 = ( rect[2]-texHalfW ) / 24;
		int y1 = ( rect[1] + texHalfH ) / 24;
		int y2 = ( rect[3]-texHalfH ) / 24;
		for( int x = x1; x <= x2; x++ )
		{
			for( int y = y1; y <= y2; y++ )
			{
				if(reset)
				{
					cGame.SetTilesetP( x, y, 0 );
				}
				else
				{
					/*
					 * 盾的攻击范围阻档
					 */
					if( m_actorType==3&&this._nCrtAnim==30 )
						cGame.SetTilesetP( x, y, 2 );
					else 
						cGame.SetTilesetP( x, y, 20 );
				}
			}
		}
	}

	/**
	 * 盾战士持续攻击（振血）的状态更新
	 * @return 敌人被击败时返回true
	 */
	boolean UpdateSwordGuardHoldAttack()
	{
		int standAnim = 9;
		int deadAnim = 0;
		int clearTarget = 0;
		boolean killed = false;
		switch( _nCrtAnim )
		{
		case 112:
		case 115:
		case 118:
			if( IsAnimEnded() )
			{
				m_paramTime2++;
			}
			if( IsRectCrossing( _rect, cGame.s_mc._rectAtt ) )
			{
				if( m_blood > 0 )
				{
					// Forces the divisor up to at least 1, so the division below can never be by
					// zero.
					if( m_Timer <= 0 )
					{
						m_Timer = 1;
					}
					//每次至少削减20点血量
					int share = m_blood / m_Timer;
					int damage = share < 20 ? 20 : share;
					m_blood -= damage;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
					if( m_blood > 0 )
					{
						AddBossEffect( 14 );
						SetAnim( _nCrtAnim + 1 );
						m_Timer--;
					}
				}
				// This check runs even when the hit was skipped because blood was already 0 or
				// below, so a guard entered with no blood goes straight to the kill animation.
				if( m_blood <= 0 )
				{
					cGame.s_mc.SetAnim( 228 );
					// The kill animation is the held animation plus 2 (112→114, 115→117, 118→120);
					// the hit reaction is plus 1. This numbering order must be kept.
					SetAnim( _nCrtAnim + 2 );
					cGame.ShakeCamera( 5 );
				}
			}
			else
			{
				// While the attack is missing, the hold lasts at most 21 completed animation loops
				// before the guard returns to standing.
				if( CanHoldAttackInDisatance() && m_paramTime2 <= 20 )
				{
					AddBossEffect( 17, 5, false );
					cActor hintActor = GetEffectActor( 17, 5 );
					if( hintActor != null )
					{
						hintActor.m_pX = m_pX;
						hintActor.m_pY = _rectVis[1] - 40;
						int hintX = hintActor.m_pX - cGame.s_cameraX;
						int hintY = hintActor.m_pY - cGame.s_cameraY;
						SetHintLine( hintActor._nCrtAnim, hintX, hintY );
					}
					// Leaves the switch early, so the hint effect and hint line stay alive for
					// this frame.
					break;
				}
				cGame.s_mc.SetAnim( 0 );
				cGame.s_FoundCounter = 0;
				m_paramTime2 = 0;
				if( IsThrowGuard() )
				{
					standAnim = 75;
				}
				else if( IsEnemyShield() )
				{
					standAnim = 45;
				}
				SetAnim( standAnim );
			}
			RemoveEffectActor( 17, 5 );
			s_isShowHintLine = false;
			cGame.ResetVBFlash();
			break;
		case 113:
		case 116:
		case 119:
			if( IsAnimEnded() )
			{
				SetAnim( _nCrtAnim - 1 );
			}
			break;
		case 114:
		case 117:
		case 120:
			clearTarget = 1;
			CheckEnvironment( true );
			// Death is finished only when the animation ends or the body hits a wall. Until then
			// the guard keeps sliding.
			if( !IsAnimEnded() && !CheckWall() )
			{
				break;
			}
			switch( cGame.s_mc._nCrtAnim )
			{
			case 226:
			case 227:
			case 228:
				cGame.s_FoundCounter = 0;
				cGame.s_mc.SetAnim( 0 );
				break;
			default:
				break;
			}
			m_blood = 0;
			SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
			m_aY = 0;
			m_aX = 0;
			m_vY = 0;
			m_vX = 0;
			m_Timer = 10;
			ApplyAnimOff( true );
			// The knocked-out body faces the other way before the death animation is set.
			m_flipX = !m_flipX;
			SetAnim( IsThrowGuard() ? 80 : IsEnemyShield() ? 52 : 25 );
			// Reads the animation set just above, so the item drop depends on which death
			// animation was chosen.
			switch( _nCrtAnim )
			{
			case 25:
			case 80:
				cGame.EnemyDropItem( this, 0 );
				break;
			case 52:
				cGame.EnemyDropItem( this, 1 );
				break;
			default:
				break;
			}
			killed = true;
			break;
		case 121:
		case 126:
			if( 231 == cGame.s_mc._nCrtAnim )
			{
				if( cGame.IsKeyPressed( 65568 ) || cGame.IsKeyHold( 65568 ) )
				{
					cGame.s_mc._nCrtNextAnim = 232;
					_nCrtNextAnim = _nCrtAnim + 2;
				}
				if( IsRectCrossing( _rect, cGame.s_mc._rectAtt ) )
				{
					cGame.ShakeCamera( 5 );
				}
			}
			if( IsAnimEnded() )
			{
				// A next-animation of current plus 2 means the follow-up key arrived in time. It
				// costs a third of the blood, for example 90 becomes 60.
				if( _nCrtAnim + 2 == _nCrtNextAnim )
				{
					AddBossEffect( 9, 14, m_flipX, m_pX, _rect[1] );
					// Blood damage grows through the combo: a third, then a half, then all, which
					// always brings blood to 0 at the third stage.
					m_blood -= m_blood / 3;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
				}
				else
				{
					// If the key did not arrive, it moves to the recovery animation (plus 1).
					_nCrtNextAnim = _nCrtAnim + 1;
				}
				SetAnim( _nCrtNextAnim );
				_nCrtNextAnim = 0;
			}
			break;
		case 122:
		case 127:
			if( IsAnimEnded() )
			{
				SetAnim( IsThrowGuard() ? 75 : standAnim );
			}
			break;
		case 123:
		case 128:
			if( 232 == cGame.s_mc._nCrtAnim && ( cGame.IsKeyPressed( 65568 ) || cGame.IsKeyHold( 65568 ) ) )
			{
				cGame.s_mc._nCrtNextAnim = 233;
				_nCrtNextAnim = _nCrtAnim + 1;
			}
			if( IsAnimEnded() )
			{
				if( _nCrtAnim + 1 == _nCrtNextAnim )
				{
					AddBossEffect( 9, 14, m_flipX, m_pX, _rect[1] );
					m_blood -= m_blood / 2;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
				}
				else
				{
					// If the key did not arrive, it falls back to the recovery animation at stage
					// 1 plus 1 (123→122, 128→127).
					_nCrtNextAnim = _nCrtAnim - 1;
				}
				SetAnim( _nCrtNextAnim );
				_nCrtNextAnim = 0;
			}
			break;
		case 124:
		case 129:
			if( 233 == cGame.s_mc._nCrtAnim && ( cGame.IsKeyPressed( 65568 ) || cGame.IsKeyHold( 65568 ) ) )
			{
				cGame.s_mc._nCrtNextAnim = 234;
				_nCrtNextAnim = _nCrtAnim + 1;
			}
			if( IsAnimEnded() )
			{
				if( _nCrtAnim + 1 == _nCrtNextAnim )
				{
					AddBossEffect( 9, 14, m_flipX, m_pX, _rect[1] );
					m_blood -= m_blood / 1;
					SetBattleInfo( m_actorType, m_uniID, m_blood, GetBloodValue() );
				}
				else
				{
					// If the key did not arrive, it falls back to the stage 1 recovery (124→122,
					// 129→127).
					_nCrtNextAnim = _nCrtAnim - 2;
				}
				SetAnim( _nCrtNextAnim );
				_nCrtNextAnim = 0;
			}
			break;
		case 125:
		case 130:
			clearTarget = 1;
			if( IsAnimEnded() )
			{
				m_aY = 0;
				m_aX = 0;
				m_vY = 0;
				m_vX = 0;
				m_Timer = 10;
				// deadAnim is 0 here, so a guard that is not a throw guard is set to animation 0.
				SetAnim( IsThrowGuard() ? 80 : deadAnim );
				break;
			}
			// The item drops exactly once, on the first tick of the last frame.
			if( _sprite.GetAFrames( _nCrtAnim ) - 1 == _nCrtAFrame && _nCrtTime == 0 )
			{
				cGame.EnemyDropItem( this, 0 );
			}
			break;
		default:
			break;
		}
		// A guard that is dying must not stay the locked target.
		if( clearTarget != 0 && this == s_Target )
		{
			s_Target = null;
		}
		return killed;
	}

	boolean UpdateSwordGuardHoldAttackCanBeAttacked()
	{
		boolean canBeAttacked;
		switch( _nCrtAnim )
		{
		case 121:
		case 122:
		case 123:
		case 124:
		case 125:
		case 126:
		case 127:
		case 128:
		case 129:
		case 130:
			// During the combo-finisher animations (121 to 130) the guard cannot be hit.
			canBeAttacked = false;
			break;
		default:
			canBeAttacked = true;
			break;
		}
		return canBeAttacked;
	}

	/**
	 * 弹反敌人的状态更新
	 */
	void UpdateThrowGuard()
	{
		m_state = 1;
		// It turns to face the player when not facing them, except during hold and combo
		// animations and on death.
		if( CheckPlayerInsight() && !IsFaceTo( cGame.s_mc ) && _nCrtAnim != 80 )
		{
			switch( _nCrtAnim )
			{
			case 115:
			case 116:
			case 117:
			case 126:
			case 127:
			case 128:
			case 129:
			case 130:
				break;
			default:
				this.m_flipX = !this.m_flipX;
				break;
			}
		}
		clearEffectSonActor();
		if( cGame.isSpeedLeve() )
		{
			cGame.s_FoundCounter = 0;
			s_Target = null;
			if( _nCrtAnim == 81 || _nCrtAnim == 88 )
			{
				if( IsRectCrossing( cGame.s_mc._rectAtt, _rect ) )
				{
					SetAnim( 109 );
					boolean flipX = this.m_flipX;
					int attRight = cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2];
					// Because >> binds looser than +, the whole sum is shifted, giving roughly a
					// quarter of the total rather than a midpoint.
					AddEffect( 14, flipX, _rect[0] + attRight + _rect[2] >> 2, m_pY + 30 );
					return;
				}
				if( IsRectCrossing( cGame.s_mc._rect, _rect ) && 109 != _nCrtAnim )
				{
					int mcAnim = cGame.s_mc._nCrtAnim;
					cGame.s_mc.SendMessage( 4, 0, 0, this );
					// This repeats the outer test, so it is always true here.
					if( cGame.isSpeedLeve() )
					{
						cGame.s_mc.SetAnim( 237 );
					}
					SetAnim( 109 );
					boolean flipX = this.m_flipX;
					int attRight = cGame.s_mc._rectAtt[0] + cGame.s_mc._rectAtt[2];
					AddEffect( 14, flipX, _rect[0] + attRight + _rect[2] >> 2, m_pY + 30 );
					return;
				}
			}
		}
		int checkAttacked = 0;
		switch( _nCrtAnim )
		{
		case 71:
			m_state = 0;
			m_vX = 0;
			checkAttacked = 1;
			if( OnScreenTest() && CheckPlayerInsight() )
			{
				SetAnim( 75 );
			}
			if( _rectExt != null && IsRectCrossing( cGame.s_mc._rect, _rectExt ) )
			{
				SetAnim( 75 );
			}
			if( IsRectCrossing( _rect, cGame.s_mc._rect ) && isOnGround() && !IsBackWall() )
			{
				_son = null;
				SetAnim( 77 );
			}
			break;
		case 72:
			if( IsAnimEnded() && Math.abs( cGame.s_mc.m_pX - m_pX ) < 800 && Math.abs( cGame.s_mc.m_pY - m_pY ) < 50 )
			{
				SetAnim( 75 );
			}
			break;
		case 74:
			m_state = 1;
			if( IsAnimEnded() )
			{
				_son = null;
				if( IsRectCrossing( _rect, cGame.s_mc._rect ) && isOnGround() && !IsBackWall() )
				{
					SetAnim( 77 );
					break;
				}
				SetAnim( 106 );
			}
			break;
		case 75:
			checkAttacked = 1;
			// The guard always faces the player when throwing.
			this.m_flipX = cGame.s_mc.m_pX >= m_pX ? false : true;
			m_vX = 0;
			_flags |= 0x10;
			if( 5 == _nCrtAFrame && _nCrtTime == 0 )
			{
				//投掷物，按与主角的距离计算水平速度
				CreateTempActor( 16, 14, 104, 200 );
				s_tempActor.m_flipX = false;
				s_tempActor.m_pX = _rectVis[0] + _rectVis[2] >> 1;
				s_tempActor.m_pY = m_pY - 80;
				s_tempActor.m_vY = -2048;
				int distance;
				if( s_tempActor.m_pX - cGame.s_mc.m_pX < 0 )
				{
					distance = -( s_tempActor.m_pX - cGame.s_mc.m_pX );
				}
				else
				{
					distance = s_tempActor.m_pX - cGame.s_mc.m_pX;
				}
				// The horizontal speed scales with distance clamped to 400, then has a floor of
				// 2560. Example: distance 200 gives 1920, which is raised to 2560. Distance 400 or
				// more gives 3840.
				int speed = ( distance > 400 ? 400 : distance ) * 3840 / 400;
				if( speed < 2560 )
				{
					speed = 2560;
				}
				s_tempActor.m_vX = this.m_flipX ? -speed : speed;
				s_tempActor.GetRect();
				s_tempActor._flags |= 0x10;
				cGame.AddActor( s_tempActor );
			}
			if( IsAnimEnded() )
			{
				SetAnim( 106 );
				m_Timer = 30;
			}
			break;
		case 76:
			checkAttacked = 1;
			if( isOnGround() )
			{
				m_vX = this.m_flipX ? -512 : 512;
			}
			else
			{
				m_vX = 0;
			}
			CheckAtFallingEdge();
			if( IsRectCrossing( cGame.s_mc._rect, _rect ) )
			{
				SetAnim( 77 );
			}
			// The post-decrement compares the old value, so the loop runs m_Timer + 2 ticks before
			// the exit.
			if( m_Timer-- < 0 )
			{
				SetAnim( 75 );
			}
			break;
		case 77:
			checkAttacked = 1;
			this.m_flipX = cGame.s_mc.m_pX >= m_pX ? false : true;
			m_vX = this.m_flipX ? 512 : -512;
			if( isOnGround() && !IsBackWall() )
			{
				CheckAtFallingEdge();
				if( m_Timer-- < 0 )
				{
					SetAnim( 75 );
				}
				break;
			}
			m_vX = 0;
			SetAnim( 106 );
			break;
		case 78:
			if( s_Target == this )
			{
				s_Target = null;
			}
			// If none of the three tiles, down to two rows below, is solid (18 or more), the body
			// keeps falling.
			if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 ) < 18 && cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 1 ) < 18
					&& cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 2 ) < 18 )
			{
				break;
			}
			//落到下方的地面上
			if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 ) < 18 )
			{
				if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 1 ) >= 18 )
				{
					m_pY += 24;
				}
				else if( cGame.GetTilesetP( m_pX / 24, m_pY / 24 + 2 ) >= 18 )
				{
					m_pY += 48;
				}
			}
			// Snaps the body to the top of its tile row plus 1. Example: 50 becomes 49.
			m_pY = m_pY / 24 * 24 + 1;
			m_aY = 0;
			m_aX = 0;
			m_vY = 0;
			m_vX = 0;
			cGame.EnemyDropItem( this, 2 );
			SetAnim( 80 );
			break;
		case 79:
			if( s_Target == this )
			{
				s_Target = null;
			}
			if( IsAnimEnded() )
			{
				cGame.EnemyDropItem( this, 2 );
				SetAnim( 80 );
			}
			return;
		case 80:
			m_vY = 0;
			m_vX = 0;
			if( this == s_Target )
			{
				s_Target = null;
			}
			if( IsAnimEnded() )
			{
				cGame.RemoveActor( this );
			}
			return;
		case 81:
		case 88:
			if( IsRectCrossing( cGame.s_mc._rect, _rect ) )
			{
				if( 88 != _nCrtAnim )
				{
					SetAnim( 88 );
				}
				if( ( cGame.s_mc._nCrtAnim == 29 || cGame.s_mc._nCrtAnim == 25 || cGame.s_mc._nCrtAnim == 53
						|| cGame.s_mc._nCrtAnim == 175 || cGame.s_mc._nCrtAnim == 45 )
						&& cGame.s_mc._rect[3] < _rect[1] + _rect[3] >> 1 )
				{
					cGame.s_mc.SetAnim( 112 );
					m_vY = 0;
					m_vX = 0;
					AddHintKey( 10, m_pX, cGame.s_mc._rect[1] - 40 );
					m_paramX2 = 40;
					// m_paramX2 keeps the maximum, so the bar can show m_Timer out of 40.
					m_Timer = m_paramX2;
					m_z_order = 103;
				}
				if( cGame.s_mc._nCrtAnim == 112 )
				{
					m_Timer--;
					// This assumes _son is set while the player is riding. Otherwise it throws a
					// null reference.
					int hintX = _son.m_pX - cGame.s_cameraX;
					int hintY = _son.m_pY - cGame.s_cameraY;
					SetHintLine( _son._nCrtAnim, hintX, hintY );
					s_isShowHintLine = true;
					if( m_Timer <= 0 )
					{
						cGame.s_mc.SetAnimFallDown( 0 );
						DestroySonActor();
						m_z_order = 100;
						s_isShowHintLine = false;
						cGame.ResetVBFlash();
					}
					else
					{
						//主角固定在敌人上方
						cGame.s_mc.m_pY = _rect[1];
						cGame.s_mc.m_pX = _rect[0] + _rect[2] >> 1;
						// Keeps the 8-bit fixed-point position in step with the pixel position
						// just set.
						cGame.s_mc._posY = cGame.s_mc.m_pY << 8;
						cGame.s_mc._posX = cGame.s_mc.m_pX << 8;
					}
					if( cGame.IsKeyPressed( 65568 ) )
					{
						cGame.s_mc.SetAnim( 216 );
						SetAnim( 82 );
						DestroySonActor();
						s_isShowHintLine = false;
						cGame.ResetVBFlash();
						return;
					}
				}
				return;
			}
			SetAnim( 81 );
			return;
		case 82:
			if( IsAnimEnded() )
			{
				SetAnim( 83 );
				m_Timer = 0;
			}
			return;
		case 83:
			if( IsAnimEnded() )
			{
				// The first time the animation ends, it sets a flag and starts a 20-count. After
				// that, each end of the animation counts down, and it revives into 107.
				if( m_Timer == 0 )
				{
					_flags |= 0x40;
					m_Timer = 20;
					return;
				}
				if( --m_Timer <= 0 )
				{
					SetAnim( 107 );
					return;
				}
			}
			return;
		case 101:
			stunEnemy( 2, 21 );
			break;
		case 102:
			stunEnemy( 72, 79 );
			break;
		case 103:
			stunEnemy( 40, 49 );
			break;
		case 106:
			checkAttacked = 1;
			if( m_Timer-- < 0 )
			{
				SetAnim( 75 );
			}
			break;
		case 107:
			if( IsAnimEnded() )
			{
				SetAnim( 81 );
			}
			return;
		case 109:
			if( IsAnimEnded() )
			{
				// The offset is applied across the animation change so the position carries over
				// into 82.
				ApplyAnimOff( true );
				SetAnim( 82 );
				ApplyAnimOff( false );
				DestroySonActor();
			}
			return;
		default:
			if( !UpdateSwordGuardHoldAttack() )
			{
				switch( _nCrtAnim )
				{
				case 112:
				case 115:
				case 118:
				case 121:
				case 122:
				case 123:
				case 124:
				case 126:
				case 127:
				case 128:
				case 129:
					checkAttacked = 1;
					break;
				default:
					break;
				}
				break;
			}
			return;
		}
		// The blocking check is skipped for death, for the ride-on states and for revival.
		if( _nCrtAnim != 80 && _nCrtAnim != 88 && _nCrtAnim != 81 && _nCrtAnim != 107 )
		{
			CheckBlockMC();
		}
		if( checkAttacked != 0 )
		{
			EnemyCheckBeAttacked();
		}
	}

  void VarFree() {
    this.m_firePillars = null;
    this.m_genEnemies = null;
    this.m_linkActsUID = null;
    this.m_linkActs = null;
  }

  void UpdateWeapon() {
    clearEffectSonActor();
    switch (_nCrtAnim) {
      case 27: 
      case 28: 
      case 29: 
      case 30: 
        if (IsAnimEnded()) {
          // A positive link UID names an actor whose bit 0x20 is cleared (-33 masks it off) once
          // this pickup animation finishes.
          if (m_link_UID > 0) {
            cActor act_L = cGame.GetActorByUID(m_link_UID);
            if (act_L != null)
              act_L._flags &= -33;
          }
          cGame.RemoveActor(this);
        }
        break;
      default:
        // A weapon the player already owns removes its pickup at once.
        if (IsWeaponAlreadyLearned()) {
          cGame.RemoveActor(this);
        } else if (((this._nCrtAnim == 1) || (this._nCrtAnim == 7) || (this._nCrtAnim == 12)) && ((this._flags & 0x80) == 0)) {
          // Tiles are 24 pixels wide; landing on tile type 20 sets bit 0x80, which ends this
          // travel branch on later frames.
          if (cGame.GetTilesetP(this.m_pX / 24, this.m_pY / 24) == 20)
            this._flags |= 0x80;
          if ((IsFaceTo(cGame.s_mc)) && (IsRectCrossing(this._rect, cGame.s_mc._rect))) {
            cGame.s_mc.SendMessage(4, 0, 0, this);
            this._flags |= 0x80;
          }

          this._nCrtAFrame = cGame.dirTo(s_scanX2 - s_scanX1, s_scanY2 - s_scanY1);
          int len = cGame.fastDistance(s_scanX2 - s_scanX1, s_scanY2 - s_scanY1);
          // A zero-length scan has no direction, so the weapon is put away here rather than
          // dividing by len below.
          if (len == 0) {
            cGame.s_mc.setWeapon(0);
            if ((cGame.s_mc._nCrtAnim == 48) || (cGame.s_mc._nCrtAnim == 51) || (cGame.s_mc._nCrtAnim == 52) || (cGame.s_mc._nCrtAnim == 50)) {
              cGame.s_mc.SetAnim(49);
            } else {
              cGame.s_mc.UpdateMCStandRun();
            }
            cGame.s_arrow.SetAnim(1);
            cGame.s_arrow._flags |= 0x80;
          } else {
            // Step toward the scan point; stop at it if the step would overshoot.
            int next_x = this._posX + (s_scanX2 - s_scanX1) * 5120 / len;
            int next_y = this._posY + (s_scanY2 - s_scanY1) * 5120 / len;
            // Manhattan lengths are compared, so the step counts as an overshoot when it would
            // pass the scan end point in either axis.
            if (Math.abs(next_x - this._posX) + Math.abs(next_y - this._posY) > Math.abs(s_scanX2 - this._posX) + Math.abs(s_scanY2 - this._posY)) {
              if ((this._nCrtAnim == 1) || (this._nCrtAnim == 12)) {
                if (s_scanActor != null) {
                  if (((s_scanActor.m_actorType == 11) || (s_scanActor.m_actorType == 25) || (s_scanActor.m_actorType == 26) || (s_scanActor.m_actorType == 27) || (s_scanActor.m_actorType == 28)) && (s_scanActor._nCrtAnim != 0) && (s_scanActor._nCrtAnim != 43) && (s_scanActor._nCrtAnim != 54) && (s_scanActor._nCrtAnim != 55) && (s_scanActor._nCrtAnim != 30) && (s_scanActor._nCrtAnim != 57)) {
                    s_scanActor.GetRect();
                    // Shift binds looser than plus, so this is (left + right) << 7, which equals
                    // the box centre times 256; the fixed-point form of _posX.
                    next_x = s_scanActor._rect[0] + s_scanActor._rect[2] << 7;
                    // Same precedence rule as X: (top + bottom) << 7 gives the vertical centre in
                    // the ×256 scale.
                    next_y = s_scanActor._rect[1] + s_scanActor._rect[3] << 7;
                    cActor.s_Target = null;
                    if (cGame.s_mc.m_state <= 1) {
                      cGame.s_FoundCounter = 0;
                    }
                    if (s_scanActor.m_actorType == 0) {
                      next_x = s_scanActor._rect[0] + s_scanActor._rect[2] << 7;
                      next_y = s_scanActor._rect[1] + s_scanActor._rect[3] << 7;
                      cGame.s_mc.SendMessage(4, 0, 0, this);
                    }
                  }
                  // The scan actor is cleared on every overshoot pass, whether or not it was hit,
                  // so a later shot starts with no target.
                  s_scanActor = null;
                } else {
                  next_x = s_scanX2;
                  next_y = s_scanY2;
                }
              }

              cGame.s_arrow.SetAnim(1);
              cGame.s_arrow._flags |= 0x80;
            }
            // Positions are kept ×256 in _posX/_posY and reduced to whole pixels for m_pX/m_pY;
            // the velocity is zeroed because this method sets the position itself.
            this.m_pX = (next_x >> 8);
            this.m_pY = (next_y >> 8);
            this.m_vY = 0;
            this.m_vX = 0;
          }
        } else {
          if ((this._nCrtAnim == 26) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            cGame.RemoveActor(this);
          } else if ((this._nCrtAnim == 25) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            cGame.RemoveActor(this);
          } else if ((this._nCrtAnim == 13) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            unlockWeapon(4);
            cGame.s_mc.setWeapon(4);
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            SetAnim(30);
          } else if (((this._nCrtAnim == 0) || (this._nCrtAnim == 9)) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            switch (_nCrtAnim) {
            case 0: 
              unlockWeapon(1);
              cGame.s_mc.setWeapon(1);

              SetAnim(27);
              break;
            case 9: 
              unlockWeapon(16);
              SetAnim(29);
            }

            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
          } else if ((this._nCrtAnim == 11) && (IsRectCrossing(this._rect, cGame.s_mc._rect)) && (cGame.s_mc.m_vY == 0)) {
            unlockWeapon(2);
            cGame.s_mc.setWeapon(2);
            cGame.s_mc.SetAnim(114);
            cGame.ClearKey();
            cGame.s_mc.m_vX = (cGame.s_mc.m_vY = cGame.s_mc.m_aX = cGame.s_mc.m_aY = 0);
            SetAnim(28);
          } else {
            switch (_nCrtAnim) {
            case 14: 
              if (IsAnimEnded()) {
                GetRect();
                CheckItemExplode();
                SetAnim(15);
              }
              break;
            case 15: 
              if ((_nCrtAFrame == 1) && (_nCrtTime == 0)) {
                cGame.play_sound_SFX(10);
              }
              GetRect();
              CheckItemExplode();
              if (IsRectCrossing(_rectAtt, cGame.s_mc._rect)) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
              }
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }
              break;
            case 16: 
              // Gravity is 512 per frame downward with a drag of 85 against the facing, and the
              // velocity is clamped so drag never reverses the motion.
              m_aX = (m_flipX ? 85 : -85);
              m_aY = 512;
              if (CheckItemExplode()) {
                m_aY = (m_vY = m_aX = m_vX = 0);

                SetAnim(15);
              }
              if (m_flipX) {
                if (m_vX > 0) {
                  m_vX = 0;
                }
              } else if (m_vX < 0) {
                m_vX = 0;
              }

              if ((m_vX != 0) && (IsFaceWall2())) {
                if (m_flipX) {
                  // Snaps to the tile edge (24 pixel grid) before the bounce, which keeps the
                  // object from sinking into the wall; the rebound halves the speed.
                  m_pX = (m_pX / 24 * 24);
                } else {
                  m_pX = ((m_pX / 24 + 1) * 24);
                }
                m_flipX = (!m_flipX);
                m_vX = (-m_vX / 2);
              }

              if (m_vY >= 0) {
                int tile_y = cGame.GetTilesetP(m_pX / 24, m_pY / 24);
                if (tile_y >= 12) {
                  // Lands on any tile type 12 or higher; a fast fall bounces at half speed, and a
                  // slow one (speed under 1024) settles and explodes.
                  if (m_vY > 2048) {
                    m_vY = (-m_vY / 2);
                  } else if (cGame.fastDistance(m_vX, m_vY) < 1024) {
                    m_aY = (m_vY = m_aX = m_vX = 0);
                    SetAnim(15);
                  } else {
                    m_vY = 0;
                  }
                }
              }
              break;
            case 18: 
            case 105: 
              m_vY += 2560;
              m_vX = 0;
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }
              break;
            case 17: 
            case 104: 
              if (CheckItemExplode(false)) {
                cGame.RemoveActor(this);
              } else if ((m_paramX2 == 0) && (IsRectCrossing(_rectAtt, cGame.s_mc._rect))) {
                // m_paramX2 marks that this shot already hit, so it damages the player only once.
                m_paramX2 = 1;
                cGame.s_mc.SendMessage(4, 0, 0, this);
                m_vX = (m_vY = 0);
                SetAnim(19);
              } else {
                m_vY += 640;
                // Leaves play once more than 30 pixels outside the 800×480 camera view.
                if ((m_pX < cGame.s_cameraX - 30) || (m_pX > cGame.s_cameraX + 800 + 30) || (m_pY < cGame.s_cameraY - 30) || (m_pY > cGame.s_cameraY + 480 + 30)) {
                  m_vX = (m_vY = 0);
                  SetAnim(19);
                }
              }break;
            case 19: 
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }break;
            case 20: 
            case 21: 
              // RemoveActor is not followed by a return here, so the collision checks below still
              // run on this frame.
              if (_IsRectNull()) {
                cGame.RemoveActor(this);
              }
              if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
                cGame.RemoveActor(this);
              } else if ((_nCrtAnim == 20) && (cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24) == 20) && (_rect[3] > cGame.s_mc._rect[1])) {
                SetAnim(23);
                m_vX = (m_vY = m_aX = m_aY = 0);
              } else if ((_nCrtAnim == 21) && (!OnScreenTest())) {
                cGame.RemoveActor(this);
              }break;
            case 22: 
              if (IsRectCrossing(cGame.s_mc._rect, _rect)) {
                cGame.s_mc.SendMessage(4, 0, 0, this);
              }
              if ((cGame.GetTilesetP(_rect[2] / 24, _rect[3] / 24) == 20) && (_rect[3] > cGame.s_mc._rect[1])) {
                // Hitting tile type 20 below the player's top splits into two actors facing
                // opposite ways, both placed at this one's position.
                CreateTempActor(8, 9, 4, 201);
                cActor.s_tempActor.m_flipX = false;
                cActor.s_tempActor._posX = (m_pX << 8);
                cActor.s_tempActor._posY = (m_pY << 8);
                cActor.s_tempActor.m_pX = m_pX;
                cActor.s_tempActor.m_pY = m_pY;
                cActor.s_tempActor.m_vX = (cActor.s_tempActor.m_vY = cActor.s_tempActor.m_aX = cActor.s_tempActor.m_aY = 0);
                s_tempActor.GetRect();
                cGame.AddActor(cActor.s_tempActor);
                CreateTempActor(8, 9, 4, 201);
                
                s_tempActor.m_flipX = true;
                s_tempActor._posX = (m_pX << 8);
                s_tempActor._posY = (m_pY << 8);
                s_tempActor.m_pX = m_pX;
                s_tempActor.m_pY = m_pY;
                s_tempActor.m_vX = (s_tempActor.m_vY = s_tempActor.m_aX = s_tempActor.m_aY = 0);
                s_tempActor.GetRect();
                cGame.AddActor(cActor.s_tempActor);
                
                cGame.RemoveActor(this);
              }
              break;
            case 23: 
              if (IsAnimEnded()) {
                cGame.RemoveActor(this);
              }
              break;
            }

          }
        }
        break;
    }
  }

  void Update_CHASE_DOWN_NAIL_BIG() {
    // m_paramTime2 holds the UID of the link actor; it is looked up lazily, once per lookup until
    // it resolves.
    if ((this._link == null) && (this.m_paramTime2 > 0)) {
      this._link = cGame.GetActorByUID(this.m_paramTime2);
    }
    // Bit 0x20 marks the nail as stopped, and no further checks run.
    if ((this._flags & 0x20) != 0) {
      return;
    }
    GetRect();
    if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
      cActor.MakeMCDie(this);
    } else {
      if (this.m_Timer > 0) {
        // While the timer runs, upward speed is capped at -768, with a small upward pull below the
        // cap.
        if (this.m_vY < -768)
          this.m_vY = -768;
        else {
          this.m_aY = -64;
        }
        this.m_Timer -= 1;
      }
      cActor act_L = this._link;
      if ((act_L != null) && (45 == act_L.m_actorType)) {
        // Type 45 link bounds the travel between its rect top and bottom.
        if (this.m_pY < act_L._rect[1]) {
          this.m_pY = act_L._rect[1];
          this.m_vY = 0;
          this.m_aY = 0;
        } else if (this.m_pY > act_L._rect[3]) {
          this.m_pY = act_L._rect[3];
          this.m_vY = 0;
          this.m_aY = 0;
        }
      }
      if ((this.m_Timer <= 0) && (this.m_vY <= 0))
        ActiveNail();
    }
  }

  void Update_CHASE_DOWN_NAIL_BIG_Raise(int dtUp, cActor other) {
    int tempDeltaX = other.m_pX - this.m_pX;
    int tempDeltaY = other.m_pY - this.m_pY;
    for (int i = 0; i < 7; i++) {
      CreateSoulActor(this, 0, 200,  tempDeltaX, tempDeltaY, -5, 5, -50, -70);
      cGame.AddActor(s_tempActor);
    }
    // The extra time shrinks to three quarters once more than half of dtUp is already left, e.g.
    // dtUp 40 and timer 25 adds 30.
    this.m_Timer += (this.m_Timer > dtUp / 2 ? dtUp * 3 / 4 : dtUp);
  }

  void Update_CHASE_NAIL_WOOD_BIG() {
    if ((this._link == null) && (this.m_paramTime2 > 0)) {
      this._link = cGame.GetActorByUID(this.m_paramTime2);
    }
    if ((this._flags & 0x20) != 0) {
      return;
    }
    GetRect();
    if (this._link != null) {
      cActor act_L = this._link;
      // Stops with flags 0x20|0x40 when the leading edge reaches the link span (m_pX to
      // m_pX+m_paramX1), in whichever direction it faces.
      if ((45 == act_L.m_actorType) && (((!this.m_flipX) && (this._rect[2] >= act_L.m_pX + act_L.m_paramX1)) || ((this.m_flipX) && (this._rect[0] <= act_L.m_pX)))) {
        this.m_vX = 0;
        this._flags |= 96;
      }
    }
    if (IsRectCrossing(this._rect, cGame.s_mc._rect)) {
      cActor.MakeMCDie(this);
    } else {
      cActor.CheckBlockActor(cGame.s_mc, this);
    }
  }

  void Update_DOWN_NAIL_HEAD() {
    // m_paramX1 packs a mode in its last digit and a delay in the rest, e.g. 253 gives mode 3 and
    // delay 25.
    int nAct = this.m_paramX1 % 10;
    int tim = this.m_paramX1 / 10;

    cActor link = null;

    if ((this._link == null) && (this.m_paramTime2 > 0)) {
      this._link = cGame.GetActorByUID(this.m_paramTime2);
    }

    GetRect();
    if (this._link != null) {
      link = this._link;
      if ((45 == link.m_actorType) && (this._rect[1] < link.m_pY)) {
        this._rect[1] = link.m_pY;
      }
    }
    if (IsRectCrossing(this._rectAtt, cGame.s_mc._rect)) {
      cActor.MakeMCDie(this);
    } else {
      cActor.CheckBlockActor(cGame.s_mc, this);

      if ((nAct == 0) && ((this._flags & 0x20) != 0)) {
        ActiveNail();
      }
      if ((this._flags & 0x20) != 0) {
        return;
      }

      // Delays 1–99 trigger the next nail exactly when the counter reaches them; 100 and up
      // trigger only when a mode 2 nail stops.
      if ((tim > 0) && (tim < 100)) {
        if (tim == this.m_Timer) {
          ActiveNextNail();
          this.m_Timer += 1;
        } else if (this.m_Timer < tim) {
          this.m_Timer += 1;
        }
      }
      if ((this.m_vY == 0) && (3 != this.m_paramX1)) {
        this.m_vY = 256;
      }
      // Whole-pixel movement needs at least ±256 (1 pixel) per frame, or slow speeds would never
      // move after the >>8.
      int rateUp = this.m_vY;
      if (Math.abs(this.m_vY) < 256) {
        rateUp = 256;
        if (this.m_vY < 0) {
          rateUp = -256;
        }
      }
      int pYTo = this.m_pY + (rateUp >> 8);
      if (((nAct == 0) || (3 == nAct)) && (this._link != null) && (45 == link.m_actorType)) {
        if (pYTo >= link._rect[3]) {
          this.m_pY = link._rect[3];
          if (3 == nAct) {
            this.m_vY = 0;
            this._flags |= 32;
            return;
          }
          // m_paramX2 is in whole pixels per frame; the <<8 below converts it back to the
          // fixed-point velocity scale.
          this.m_vY = (-this.m_paramX2);
        } else {
          if (pYTo > link._rect[1]) {
            return;
          }
          this.m_pY = link._rect[1];
          if (3 == nAct) {
            this.m_vY = 0;
            this._flags |= 32;
            return;
          }
          this.m_vY = this.m_paramX2;
          // An m_Att_action above 1 divides the return speed only.
          if (this.m_Att_action > 1) {
            this.m_vY /= this.m_Att_action;
          }
        }
        this.m_vY <<= 8;
      } else {
        int at = cGame.CheckPhyValidPathVert(this.m_pY, pYTo, this.m_pX);
        // A shortened path means something blocked the way: mode 0 reverses, 1 stops on the way
        // down, 2 and 3 stop for good.
        if (at != pYTo) {
          switch (nAct) {
          case 0: 
            int sp = this.m_paramX2 << 8;
            if (this.m_vY > 0) {
              this.m_vY = (-sp);
            } else {
              this.m_vY = sp;
              if (this.m_Att_action > 1) {
                this.m_vY /= this.m_Att_action;
              }
            }
            break;
          case 1: 
            if (this.m_vY > 0) {
              this.m_vY = 0;
              this._flags |= 32;
            }
            break;
          case 2: 
            this.m_vY = 0;
            if (tim >= 100) {
              ActiveNextNail();
            }
            this._flags |= 0x20;
            break;
          case 3: 
            this.m_vY = 0;
            this._flags |= 0x20;
          }
        }
      }
    }
  }

  void Update_SPIKE1(int gap) {
    if ((this._flags & 0x20) != 0) {
      return;
    }
    // m_paramTime2 of -1 selects timed cycling; otherwise the spike never leaves its current state
    // on its own.
    if ((-1 == this.m_paramTime2) && (this.m_Timer > 0)) {
      this.m_Timer -= 1;
    }
    // States are offsets from gap: 0 idle, 3 rising, 1 armed and deadly, 2 retracting;
    // m_Att_action and m_paramX2 set how long it stays armed and idle.
    switch (this._nCrtAnim - gap) {
    case 0: 
      if ((-1 == this.m_paramTime2) && (this.m_Timer <= 0))
        SetAnim(gap + 3);
      break;
    case 3: 
      if (IsAnimEnded()) {
        this.m_Timer = this.m_Att_action;
        SetAnim(gap + 1);
      }
      break;
    case 1: 
      if ((-1 == this.m_paramTime2) && (this.m_Timer <= 0))
        SetAnim(gap + 2);
      else {
        if (IsRectCrossing(cGame.s_mc._rect, this._rect)) {
          cActor.MakeMCDie(this);
        } else {
          cGame.KillEnemyInRect(this._rect);
        }
      }
      break;
    case 2: 
      if (IsAnimEnded()) {
        this.m_Timer = this.m_paramX2;
        SetAnim(gap + 0);
      }
      break;
    }
  }

    void VarInit() {
        _attached = null;
        m_chn_l1 = 1;
        m_chn_len = 10;
        m_omega = 0;
        m_theta = 0;
        m_genEnemiesMax = 2;
        m_genEnemiesType = 0;
        m_enemyCount = 0;
        m_firePillars = null;
        m_genEnemies = null;
        m_genratedActor = false;
        m_IsActive = false;
        m_BlinkTimer = 0;
        m_freezeCount = 0;
        m_flipX = false;
        m_uniID = 0;
        m_actorType = 0;
        m_logicId = 0;
        m_z_order = 0;
        m_state = 0;
        m_subState = 0;
        m_blood = 0;
        isWalk = false;
        m_Timer = 0;
        m_flagAttack = 0;
        m_paramX1 = 0;
        m_paramX2 = 0;
        m_paramY = 0;
        m_paramTime = 0;
        m_paramTime2 = 0;
        m_linkActsUID = null;
        m_linkActs = null;
        m_GoodsType = 0;
        m_link_UID = -1;
        m_Att_action = 0;
        m_visRange = 10;
        m_paintRange = 1;
        m_attacking = false;
        waitFrames = 0;
        _posX = 0;
        _posY = 0;
        _flags = 0;
        _nCrtPrevAnim = -1;
        _nCrtNextAnim = -1;
        _nCrtAnim = -1;
        _nCrtAFrame = -1;
        _nCrtTime = -1;
        _nTotTime = -1;
        for (int i = 0; i < _rect.length; i++) {
            _rect[i] = 0;
        }
        _rectNeedUpdate = false;
        _sprite = null;
        _son = null;
        m_wife = null;
        _link = null;
        _ride = null;
        m_actorNotify = null;
        m_vX = 0;
        m_vY = 0;
        m_aX = 0;
        m_aY = 0;
        m_pX = 0;
        m_pY = 0;
        m_Default_pX = 0;
        m_Default_pY = 0;
        m_dest_pX = 0;
        m_dest_pY = 0;
        m_isQTE = false;
        m_entityIndex = 0;
    }

    public boolean _IsRectAttNull() {
        return _rectAtt == null || (_rectAtt[0] == 0
            && _rectAtt[1] == 0
            && _rectAtt[2] == 0
            && _rectAtt[3] == 0);
    }

    public boolean _IsRectNull() {
        return _rect == null || (_rect[0] == 0
            && _rect[1] == 0
            && _rect[2] == 0
            && _rect[3] == 0);
    }

    public boolean _IsRectVisNull() {
        return _rectVis == null || (_rectVis[0] == 0
            && _rectVis[1] == 0
            && _rectVis[2] == 0
            && _rectVis[3] == 0);
    }

    void addLink(cActor link) {
        if (_link != null) {
            // Clear the 0x100 "is linked" flag on the old target before replacing it, so an actor
            // never keeps the mark after it is dropped. Passing null only unlinks.
            _link._flags &= ~0x100;
            _link = null;
        }
        if (link != null) {
            _link = link;
            link._flags |= 0x100;
        }
    }


    // whether an actor may remove cam control if standing on it
    boolean canRemoveCamCtrl(cActor ground) {
        // Returns false only for a non-null ground that is neither a guard-class actor (11, 25-28)
        // on animation 43 or 0, nor a type 42 actor on animation 12. A null ground allows removal.
        if (ground != null
            && !((ground.m_actorType == 11
            || ground.m_actorType == 25
            || ground.m_actorType == 26
            || ground.m_actorType == 27
            || ground.m_actorType == 28)
            && (ground._nCrtAnim == 43 || ground._nCrtAnim == 0))
            && !(ground.m_actorType == 42
            && 12 == ground._nCrtAnim)) return false;
        return true;
    }

    boolean checkWalkRange(int limitA, int limitB) {
        return IsFaceWall() || !isOnGround()
            || ((m_pX - m_paramTime) / 24 < -limitA && m_flipX)
            || ((m_pX - m_paramTime) / 24 > limitB && !m_flipX);
    }

    void clearEffectSonActor() {
        clearEffectSonActor(new int[]{14, 27});
    }

    void clearEffectSonActor(int[] animIds) {
        // The effect son is destroyed only once its animation has ended, so an effect still
        // playing finishes first.
        if (_son != null && 8 == _son.m_actorType && checkValueInArray(_son._nCrtAnim, animIds) && _son.IsAnimEnded())
            DestroySonActor();
    }

    cActor getBombGuardNextToActor(cActor mc) {
        cActor ret = null;
        cActor act;
        // Only actors in the current paint list are searched. The first matching bomb guard is
        // returned, which is within 70 pixels horizontally and 30 vertically.
        for (int i = 0; i < cGame.s_paint_actors_num; i++) {
            act = cGame.s_paintActors[i];
            if (act != null) {
                switch (act.m_actorType) {
                    case 11:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        if (6 == act.m_GoodsType
                            && Math.abs(act.m_pX - mc.m_pX) < 70
                            && Math.abs(act.m_pY - mc.m_pY) < 30) {
                            return act;
                        }
                        break;
                }
            }
        }
        return ret;
    }

    cActor getLinkActor(int actType, int[] animIds) {
        cActor ret = null, act;
        int i;
        if (m_linkActsUID != null) {
            int idsCount = animIds.length;
            int linkCount = m_linkActsUID.length;
            for (i = 0; i < linkCount; i++) {
                // Link uids that no longer resolve to an actor are skipped. The first link in
                // array order that matches wins.
                if ((act = cGame.GetActorByUID(m_linkActsUID[i])) != null && actType == act.m_actorType) {
                    for (int animIdx = 0; animIdx < idsCount; animIdx++) {
                        if (animIds[animIdx] == act._nCrtAnim)
                            return act;
                    }
                }
            }
        }
        return ret;
    }

    boolean hurtMCBlink(cActor enemy, int mcInjure, int blinkTimer) {
        boolean ret = false;
        // Damage is only applied once the previous blink has ended. This stops repeated hits while
        // the player is invulnerable, and it also stops horizontal movement.
        if (cGame.s_mc.IsBlinkOver()) {
            cGame.s_mc.SendMessage(mcInjure, 0, 0, enemy);
            cGame.s_mc.m_BlinkTimer = blinkTimer;
            cGame.s_mc.m_vX = 0;
            ret = true;
        }
        return ret;
    }

    // params: [0] type, [1] uid, [2] x, [3] y, [4] subtype, [5] anim, [6] flags, then type-specific values
    public void init(short[] params) {
        VarInit();
        m_uniID = params[1];
        m_pX = params[2];
        m_pY = params[3];
        m_Default_pX = m_pX;
        m_Default_pY = m_pY;
        // Keep the float-free fixed-point copies in step with the tile position: _posX/_posY hold
        // pixels shifted left 8 bits, so x = 10 gives _posX = 2560.
        _posX = m_pX << 8;
        _posY = m_pY << 8;

        m_actorType = params[0];
        m_flipX = (params[6] & 0x01) != 0;
        _flags = params[6];

        // Types whose sprite id entry is -1 keep a null _sprite, so any later code that draws or
        // animates them must check for that.
        if (ACTOR_SPRITE_ID[m_actorType] != -1)
            _sprite = cGame.GetSprite(ACTOR_SPRITE_ID[m_actorType]);

        // Only actor types 11 and 25 to 28 are checked here. With a start animation of 71 or
        // higher they become type 23 before SetAnim and the switch, so they get type 23's setup
        // and rect, not the shared 11/25-28 branch.
        if ((m_actorType == 11
            || m_actorType == 25
            || m_actorType == 26
            || m_actorType == 27
            || m_actorType == 28)
            && params[5] >= 71) {
            m_actorType = 23;
        }
        // Type 40 never gets SetAnim here, so its _nCrtAnim stays at the -1 left by VarInit.
        if (m_actorType != 40)
            SetAnim(params[5]);

        switch (m_actorType) {
            case 0:
                m_z_order = 102;
                m_state = 2;
                // The palette index is the outfit value folded into 0..15, and Math.abs keeps a
                // negative outfit from giving a negative index. For example -18 gives 2. This
                // needs _sprite to be non-null, so type 0 must have a sprite id.
                _sprite.SetCurrentPalette(Math.abs(cGame.s_rs_outfit) % 16);
                m_paramY = 0;
                m_flagAttack = 0;
                break;
            case 2:
                m_z_order = 300;
                _flags |= 0x80;
                break;
            case 3:
                m_GoodsType = params[4];
                m_Timer = 0;
                m_flagAttack = 0;
                if (params[5] == 26) {
                    m_z_order = 102;
                } else {
                    m_z_order = 51;
                }
                if (17 == params[5]) {
                    // For animation 17, params[7] and params[8] are left and right offsets from
                    // the spawn x, so x = 100 with 30 and 40 gives a patrol span of 70..140. Other
                    // animations take them as raw values.
                    m_paramX1 = m_pX - params[7];
                    m_paramX2 = m_pX + params[8];
                } else {
                    m_paramX1 = params[7];
                    m_paramY = params[8];
                }
                if (0 == params[5]) {
                    m_z_order = 52;
                }
                m_paintRange = 2;
                if (m_linkActsUID == null) {
                    m_linkActsUID = new short[2];
                }
                // The first link uid is also kept in m_paramTime and the second in m_link_UID.
                // Changing one copy later does not update the other.
                m_paramTime = m_linkActsUID[0] = params[9];
                m_link_UID = m_linkActsUID[1] = params[10];
                break;
            case 4:
                m_z_order = 50;
                boolean isLza = params[5] == 123 || params[5] == 124 || params[5] == 125
                    || params[5] == 126 || params[5] == 127 || params[5] == 128;
                if (isLza) {
                    m_z_order = 10;
                    _flags |= 0x10;
                    if (params[4] == 1) {
                        // The speed is made positive before the sign is set from facing, so the
                        // sign of params[9] in the data makes no difference. 3 becomes 768 in the
                        // 8-bit fixed-point scale, and it is negative when the actor is not
                        // flipped.
                        m_vX = Math.abs(params[9] << 8);
                        if (!m_flipX) m_vX = -m_vX;
                    }
                    if (m_flipX) m_dest_pX = m_Default_pX - params[10];
                    else m_dest_pX = m_Default_pX + params[10];
                }
                if (89 == params[5] || 90 == params[5]) _flags |= 0x10;
                m_paramX1 = params[4];        //subtype
                m_paramY = params[5];

                if (m_linkActsUID == null) {
                    m_linkActsUID = new short[2];
                }
                m_paramTime = m_linkActsUID[0] = params[7];
                m_paramTime2 = m_linkActsUID[1] = params[8];
                m_paramX2 = params[9];
                m_Att_action = params[10];
                m_paintRange = 2;
                UpdateAssistantInit();
                break;
            case 5:
                m_z_order = 300;
                m_paramY = params[4];
                m_paramTime = params[7];
                m_paramTime2 = params[8];
                m_GoodsType = params[9];
                m_paramX1 = params[10];
                m_paramX2 = params[11];
                _flags |= 0x10;
                _flags |= 0x80;
                break;
            case 6:
                m_z_order = 100;
                if (params[5] >= 9 && params[5] <= 16) {
                    m_z_order = 49;
                }
                break;
            case 9:
                m_z_order = 101;
                m_link_UID = params[7];
                break;
            case 10:
                m_z_order = 50;
                m_paramTime = params[11];
                m_link_UID = params[12];
                m_Att_action = params[13];
                m_GoodsType = params[14];
                m_logicId = params[15];
                if (params[5] == 28)
                    _flags |= 0x10;
                break;
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                m_paramY = 0;
                m_z_order = 100;
                // params[2] is the spawn x. checkWalkRange measures the walk distance in tiles
                // from this value.
                m_paramTime = params[2];    //start X
                m_GoodsType = 1;
                if (params[4] == 1) m_GoodsType = 0;
                else if (params[4] == -1) m_GoodsType = -1;
                else if (params[4] == 3) {
                    m_GoodsType = 6;
                    // AddEffect must have set _son at this point, because its back link is written
                    // on the next line with no null check.
                    AddEffect(26, m_flipX, m_pX, m_pY);
                    _son._link = this;
                }

                // GetBloodValue is called after m_GoodsType is set, in case the value depends on
                // it.
                m_blood = GetBloodValue();
                m_paramX1 = params[7];
                m_paramX2 = params[8];
                m_link_UID = params[9];
                m_Att_action = params[10];
                m_paramTime2 = params[11];

                AlignBaseTilesetY(m_pY);
                break;
            case 13:
                m_z_order = 99;
                m_GoodsType = 0;
                if (params[4] == 1) m_GoodsType = 1;
                else if (params[4] == 2) m_GoodsType = 2;
                m_chn_len = params[7];
                break;
            case 14:
                m_z_order = 302;
                m_GoodsType = params[4];
                m_paramTime = 0;
                m_paramTime2 = 0;
                m_Timer = 0;

                m_paramX1 = params[7];
                m_paramY = params[8];

                m_link_UID = params[11];
                break;
            case 16:
                m_z_order = 200;
                if (params[5] == 1) {
                    _flags |= 0x90;
                    cGame.s_arrow = this;
                }
                m_link_UID = params[7];
                m_paramX2 = 0;
                break;
            case 18:
                m_z_order = 49;
                break;
            case 19:
                if ((params[6] & 0x20) != 0) {
                    _flags |= 0xa0;
                }
                m_z_order = 200;
                break;
            case 23:
                m_z_order = 100;
                m_blood = GetBloodValue();
                if (params[5] == 81)
                    m_z_order = 49;
                if (_rectExt == null)
                    _rectExt = new int[4];
                _rectExt[0] = m_pX + params[7];
                _rectExt[1] = m_pY + params[8];
                _rectExt[2] = m_pX + params[9];
                _rectExt[3] = m_pY + params[10];
                break;
            case 33:
                m_z_order = 100;
                m_GoodsType = params[4];
                switch (params[5]) {
                    case 24:
                        m_GoodsType = 2;
                        break;
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                        m_GoodsType = 1;
                        break;
                    case 31:
                    case 32:
                        m_GoodsType = 3;
                        break;
                }
                if (m_GoodsType == 0) {
                    m_link_UID = params[7];
                    m_logicId = 0;
                    waitFrames = 0;
                    // Assignment replaces every flag set from params[6] with the fixed value 80,
                    // so the flip bit stays only in m_flipX.
                    _flags = 80;
                }
                m_blood = GetBloodValue();
                m_paramTime = m_blood;
                m_paramTime2 = 0;
                m_paramX1 = 0;
                m_paramY = 0;
                m_paramX2 = 0;
                m_Att_action = 0;
                break;
            case 37:
                m_z_order = 48;
                m_paramTime = 0;
                m_link_UID = params[8];
                _flags |= 0x10;
                break;
            case 38:
                m_z_order = 98;
                m_blood = GetBloodValue();
                // This second SetAnim replaces the animation set from params[5] above. Type 38
                // always starts on animation 0.
                SetAnim(0);
                m_GoodsType = params[9];
                m_link_UID = params[8];
                m_paramTime = 0;
                m_Timer = 0;
                waitFrames = 0;
                _flags = 80;
                break;
            case 40:
                m_GoodsType = params[4];
                m_paramTime = params[13];
                m_paramTime2 = params[14];
                _flags |= 0x10;
                break;
            case 41:
                m_GoodsType = params[4];
                if (m_GoodsType == 0) {
                    m_paramX2 = params[8];
                    m_Att_action = params[9];
                    m_paramTime = -1;
                    m_paramTime2 = -1;
                    m_link_UID = 100;
                    m_flagAttack = 0;
                    waitFrames = 0;
                    _flags = 80;
                }
                m_paramY = 0;
                m_paramX1 = 0;
                // falls through to the shared setup below
            case 42:
                m_GoodsType = params[4];
                m_z_order = 100;
                m_blood = GetBloodValue();
                m_paramTime2 = 0;
                if (42 == m_actorType) {
                    m_Att_action = 0;
                    m_paramX2 = 0;
                    m_paramY = 0;
                    switch (m_GoodsType) {
                        case 0:
                            m_link_UID = params[8];
                            waitFrames = 0;
                            _flags = 80;
                            break;
                        case 1:
                            m_Timer = 0;
                            break;
                    }
                }
                break;
            case 43:
                if (params[5] <= 2) {
                    _flags |= 0x90;
                    m_link_UID = params[8];
                } else {
                    if (3 == params[5]) {
                        m_paramTime2 = params[7];
                        // A zero in the data means the default of 40 is used.
                        if (m_paramTime2 == 0) {
                            m_paramTime2 = 40;
                        }
                    }
                    m_link_UID = -1;
                }
                m_z_order = 102;
                break;
            case 44:
                _flags |= 0x90;
                m_z_order = 102;
                _rectNeedUpdate = false;
                m_paramY = params[8];
                m_paramX1 = params[9];
                m_paramX2 = params[10];
                m_enemyCount = params[11];
                m_firePillars = new short[2];
                for (int i = 0; i < 2; i++) {
                    m_firePillars[i] = params[i + 12];
                }
                m_genEnemiesType = params[14];
                // The value read from params[14] is overwritten at once, so the enemy type
                // generated is always 0.
                m_genEnemiesType = 0;
                m_genEnemiesMax = params[15];
                break;
            case 46:
                if (m_linkActsUID == null) {
                    m_linkActsUID = new short[2];
                }
                m_linkActsUID[0] = params[13];
                m_linkActsUID[1] = params[14];

                m_Att_action = 0;
                m_GoodsType = params[4];
                // The value read from params[4] is overwritten, so type 46 always has goods type
                // 1.
                m_GoodsType = 1;
                m_paramTime = params[7];
                m_paramTime2 = params[11];
                m_paramY = params[12];
                // falls through to the shared setup below
            case 45:
                _flags |= 0x80;
                m_z_order = 102;
                _rectNeedUpdate = false;
                m_link_UID = params[8];
                m_paramX1 = params[9];
                m_paramX2 = params[10];
                // The box is spawn position plus width and height: (100,50) with sizes 20 and 30
                // gives 100,50,120,80. The attack and visible rects begin as copies of it.
                _rect[0] = m_pX;
                _rect[2] = _rect[0] + m_paramX1;
                _rect[1] = m_pY;
                _rect[3] = _rect[1] + m_paramX2;
                if (_rectAtt == null) {
                    _rectAtt = new int[4];
                }
                if (_rectVis == null) {
                    _rectVis = new int[4];
                }
                System.arraycopy(_rect, 0, _rectAtt, 0, 4);
                System.arraycopy(_rect, 0, _rectVis, 0, 4);
                break;
            case 47:
                m_z_order = 100;
                m_GoodsType = params[4];
                break;
        }
        // Only types that did not set _rect in the switch fall back to GetRect. Type 44 is left
        // out and keeps the zero rect from VarInit. Types 45 and 46 set a rect above but still
        // call GetRect here.
        if (m_actorType == 0) {
            EnsureOnGround();
        } else if (m_actorType == 14
            || m_actorType == 40
            || m_actorType == 10
            || m_actorType == 2) {
            // params[7..10] are the x offset, y offset, width and height, so the rect is stored as
            // left, top, right, bottom.
            _rect[0] = m_pX + params[7];
            _rect[1] = m_pY + params[8];
            _rect[2] = _rect[0] + params[9];
            _rect[3] = _rect[1] + params[10];

            if (m_actorType == 40) {
                if (_rectAtt == null) {
                    _rectAtt = new int[4];
                }
                _rectAtt[0] = m_pX;
                _rectAtt[1] = m_pY;
                // For type 40, params[11] and params[12] are the attack box size. The same slots
                // are also read into m_paramTime and m_paramTime2 in the switch.
                _rectAtt[2] = _rectAtt[0] + params[11];
                _rectAtt[3] = _rectAtt[1] + params[12];
            }
        } else if (m_actorType == 5) {
            _rect[0] = m_pX;
            _rect[1] = m_pY;
            _rect[2] = _rect[0] + params[12];
            _rect[3] = _rect[1] + params[13];
        } else if (44 != m_actorType) {
            GetRect();
        }
    }


    boolean isBackGround() {
        // This probes the tile behind the actor, opposite to the one isOnGround uses. A tile value
        // of 12 or more counts as solid.
        int tileX = (m_pX / 24) + (m_flipX ? 1 : -1);
        int tileY = (m_pY / 24);
        return (cGame.GetTilesetP(tileX, tileY)) >= 12;
    }

    boolean isBossClaw() {
        switch (_nCrtAnim) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 11:
            case 15:
            case 17:
            case 19:
            case 20:
                return true;
        }
        return false;
    }

    boolean isHintPressed() {
        if (1 == m_paramTime2) return true;
        int act = _nCrtAnim;
        // The key mask is chosen by animation index 0..8. Once pressed, m_paramTime2 latches to 1,
        // so later calls return true without checking input again.
        if (act >= 0 && act <= 8) {
            if (!IsMCJumpAction(cGame.s_mc._nCrtAnim))
                if ((cGame.IsKeyPressed(new int[]{1, 2, 16388, 8
                    , 4112, 65568, 8256, 128, 33024}[act])
                    || 79 == cGame.s_mc._nCrtAnim && 5 == act)
                    && IsRectCrossing(cGame.s_mc._rect, _rect)) {
                    m_paramTime2 = 1;
                    return true;
                }
        }
        return false;
    }

    boolean isOnDeathGround() {
        int tileX = (m_pX / 24);
        int tileY = (m_pY / 24);
        return 2 == cGame.GetTilesetP(tileX, tileY);
    }

    boolean isOnGround() {
        int tileX = (m_pX / 24) + (m_flipX ? -1 : 1);
        int tileY = (m_pY / 24);
        return 12 <= cGame.GetTilesetP(tileX, tileY);
    }

    boolean is_droped_bonus() {
        switch (_nCrtAnim) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
        }
        return false;
    }

    boolean is_used_in_cinematic() {
        return (_flags & 0x200) == 0 && cGame.CinematicIsRunning();
    }

    public void resetFreezeCount() {
        m_freezeCount = 0;
    }

    public boolean setWeapon(int type) {
        boolean ret = false;
        if (type == 0 || (cGame.s_rs_weaponUnlocked & type) != 0) {
            s_assWeapon = type;
            ret = true;
            if (s_scanActor != null && s_scanActor._son != null
                && 16 == s_scanActor._son.m_actorType
                && (s_scanActor._son._nCrtAnim == 2
                || s_scanActor._son._nCrtAnim == 8)) {
                s_scanActor.DestroySonActor();
            }
            // Weapons cannot be used during animations 48 and 51. The choice is undone, so the
            // selection reverts to 0 and false is returned even though the weapon was unlocked.
            if (type != 0 && (_nCrtAnim == 48
                || _nCrtAnim == 51)) {
                s_assWeapon = 0;
                ret = false;
                if (s_scanActor != null && s_scanActor._son != null
                    && 16 == s_scanActor._son.m_actorType
                    && (s_scanActor._son._nCrtAnim == 2)) {
                    s_scanActor.DestroySonActor();
                }
            }
        }
        return ret;
    }

    //While the stun timer runs take sword hits, then change animation
    void stunEnemy(int lowerHealthActa, int deadActa) {
        if (m_Timer > 0) {
            // A hit only lands when the actor has no son, or an effect son not showing animation
            // 14, so a hit effect that is still playing blocks the next hit.
            if (IsSwingSword()
                && IsRectCrossing(_rect, cGame.s_mc._rectAtt)
                && (_son == null || (8 == _son.m_actorType
                && 14 != _son._nCrtAnim))) {
                cGame.play_sound_SFX(14);
                m_blood -= cGame.GetMcDamage();
                SetBattleInfo(m_actorType, m_uniID, m_blood, GetBloodValue());
                if (m_blood > 0) {
                    AddEffect(14, m_flipX, m_pX, m_pY);
                } else {
                    SetAnim(deadActa);
                }
            }
            // The timer goes down once per call whether or not a hit landed. This keeps the stun
            // window to a fixed number of frames.
            m_Timer--;
        } else {
            SetAnim(lowerHealthActa);
        }
    }
	
	/**
	 * Counts m_paramTime2 down once per call and returns true while the countdown is active;
	 * returns false once it reaches 0 so the caller can run its normal update.
	 */
	boolean updateLineKnives(boolean bDir) {
		if (m_paramTime2 > 0) {
			m_paramTime2--;
			if (m_paramTime2 <= 1) {
				m_vX = 0;
				m_pX += (bDir ? -1 : 1) * 25;
				SetAnim(22);
			} else {
				// For the first m_paramTime ticks after a start value of 15 the actor moves at
				// 0x2800 per tick; after that it holds still.
				if (m_paramTime2 > (15 - m_paramTime)) {
					m_vX = (bDir ? -1 : 1) * (0x2800);
				} else {
					m_vY = 0;
					m_vX = 0;
				}
			}
			return true;
		}

		return false;
	}
	
	void useTargetForBox() {
		if (0 != m_paramX1) {
			// 找一下两个目标
			for (int i = 0; i < 2; i++) {
				// A UID of -1 marks an empty link slot.
				if (-1 == m_linkActsUID[i]) {
					continue;
				}
				cActor pTarget = cGame.GetActorByUID(m_linkActsUID[i]);
				if (null == pTarget || 3 != pTarget.m_actorType) {
					continue;
				}

				switch (pTarget._nCrtAnim) {

				case 24: {
					// 淡出了就马上删掉碰撞
					_son = null;
				}
					break;

				case 25: {
					if (IsRectCrossing(_rect, pTarget._rect)) {
						// 如果有碰撞就删除盒子
						_son = null;
					} else {
						if (null == _son) {
							AddEffect(18, 8, false, m_pX + 5, m_pY - 24,
									m_z_order + 1);
						}
						// Checks that _son is still the effect that AddEffect created before
						// moving it with the box.
						if (8 == _son._nCrtAnim && _son._sprite == cGame.s_sprites[18]) {
							_son.m_pX = m_pX + 5;
							_son.m_pY = m_pY - 24;
						}
					}

				}
					break;

				}
			}
		}
	}
}
