package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Canvas that also runs as the Runnable; the constants from here on are shared ids, offsets and
 * sizes.
 */
public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable
{

    static final byte queues_channel	= 0;
    static final byte queues_loop		= 1;
    static final byte queues_volume		= 2;
    static final byte queues_priority	= 3;
    
    static final int LOADING_BACK_COLOR	= 0x484848;
    static final int LOADING_FILL_COLOR	= 0xFF0000;
    
    /**
     * The bar spans x 200 to 200 + 488 = 688.
     */
    static final int LOADING_BAR_W		= 488;
    static final int LOADING_BAR_H		= 29;
    static final int LOADING_BAR_X		= 200;
    static final int LOADING_BAR_Y		= 400;
    
    /**
     * Loading runs over 153 steps, and the named LOADING_STEP_* values mark where each stage
     * starts within that range.
     */
    static final int LOADING_STEPS					= 153;
    static final int LOADING_STEP_GC				= 13;
    static final int LOADING_STEP_TEXT				= 14;
    static final int LOADING_STEP_BACKBUFFER		= 15;
    static final int LOADING_STEP_TILEMAP			= 16;
    static final int LOADING_STEP_TILESET			= 18;
    static final int LOADING_STEP_TILESET_1			= 20;
    static final int LOADING_STEP_TILESET_2			= 23;
    static final int LOADING_STEP_TILESET_3			= 27;
    static final int LOADING_STEP_TILESET_4			= 31;
    static final int LOADING_STEP_LEVEL				= 35;
    static final int LOADING_STEP_SPRITE_START		= 36;
    /**
     * Sprites load from step 37 up to LOADING_STEP_SPRITE_END (115), 2 steps per sprite, so (115 -
     * 37) / 2 = 39 sprites fit.
     */
    static final int LOADING_STEP_SPRITE			= 37;
    static final int LOADING_STEP_SPRITES_STEPS		= 2;
    static final int LOADING_STEP_SPRITE_END		= 115;
    /**
     * The cache stages start 4 steps apart: 116, 120, 124, 128.
     */
    static final int LOADING_STEP_CACHE1			= 116;
    static final int LOADING_STEP_CACHE2			= 120;
    static final int LOADING_STEP_CACHE3			= 124;
    static final int LOADING_STEP_CACHE4			= 128;
    static final int LOADING_STEP_ENTITY			= 152;
    		
    /**
     * ARGB value with alpha 0x8F (143 of 255) over black, for a semi-transparent dark fill.
     */
    public static final int ALPHA_COLOR		= 0x8F000000;
    static final int PHY_STACK_LEN		= 512;
    
    static final int ENEMY_NORMAL		= 0;
    static final int ENEMY_SHIELD		= 1;
    static final int ENEMY_THROW_GUARD	= 2;
    
    /** 对话命令：修改角色或场景某个属性*/ 
    static final int CCMD_MODIFY_OBJECT_ATTRIBUTE	= 100;
    /** 对话命令：播放音效 */ 
    static final int CCMD_PLAY_SOUND				= 102;
    /** 对话命令：排队下一段 Cinematic */ 
    static final int CCMD_QUEUE_NEXT_CINEMATIC		= 101;
    /**	停止音效 */
    static final int CCMD_STOP_SOUND				= 103;
    /** 对话命令：震动摄像机镜头 */ 
    static final int CCMD_SHAKE_CAMERA				= 104;
    /** 对话命令：播放QTE */ 
    static final int CCMD_START_QTE					= 105;
    /** 强制开始对话 */ 
    static final int CCMD_START_DIALOG				= 106;
    
    public static final int DIR_OUTER_AREA_W	= 210;
    public static final int DIR_OUTER_AREA_H	= 210;
    public static final int DIR_INNER_AREA_W	= 5;
    public static final int DIR_INNER_AREA_H	= 5;
    
    /**	动作默认速度 */
    static final int BASE_SPEEDX	= 7;
    static final int BASE_SPEEDY	= 10;
    
    /**	上下左右移动方向 */ 
    public static final int UP		= 0;
    public static final int DOWN	= 1;
    public static final int LEFT	= 2;
    public static final int RIGHT	= 3;
    /** 方向的数量 */ 
    public static final int COUNT_DIR = 4;
    /** 左右 */ 
    public static final int NUM_LEFT	= 0;
    public static final int NUM_RIGHT	= 1;

    /** Actor 普通移动标记。*/
    public static final int UPDATE_CAMERA_NORMAL	= 1;   
    /** Actor 初始化，起跳或落地标记。*/ 
    public static final int UPDATE_CAMERA_INIT		= 2;
    /** Actor 发生重大事件标记，如受创、坠落等。*/
    public static final int UPDATE_CAMERA_SPECIAL	= 4;
    
    public static final int CAMERA_CTRL_TYPE_HUNTER_XY		= 0;
    public static final int CAMERA_CTRL_TYPE_LOCK_AERA		= 1;  
    public static final int CAMERA_CTRL_TYPE_NOT_UPDATE_CAM	= 2;  
    public static final int CAMERA_CTRL_TYPE_CONFIRM_XY_FIRST	= 3;  
    public static final int CAMERA_CTRL_TYPE_LOCK_AREA_SPEED	= 4;
    public static final int CAMERA_CTRL_TYPE_CENTER_MIDDLE		= 5;
    // 追玩家
    static final int CAMERA_CTRL_TYPE_FOLLOW_MC			= 6;
    static final int CAMERA_CTRL_TYPE_FOLLOW_MC_X		= 7;
    static final int CAMERA_CTRL_TYPE_DRAG_MC_HERE		= 8;
    
    public static final int CAMERA_CTRL_TYPE_LIMIT_LEFT		= 10;
    public static final int CAMERA_CTRL_TYPE_LIMIT_RIGHT	= 11;
    public static final int CAMERA_CTRL_TYPE_LIMIT_TOP		= 12;
    public static final int CAMERA_CTRL_TYPE_LIMIT_BOTTOM	= 13;

    /**
     * The default camera speed is negative, unlike the positive per-axis maxima below.
     */
    public static final int LEVEL_SPEED_CAM_DEFAULT	= -10;
    public static final int LEVEL_SPEED_CAM_X_MAX	= 4;
    public static final int LEVEL_SPEED_CAM_Y_MAX	= 2;

    public static cActor camActor = null;
    
    /** 出场 */
    static final int LEVEL_STATE_1_NORMAL	= 1;
    static final int LEVEL_STATE_1_SELECT	= 2;
    /** 真正开启 */
    static final int LEVEL_STATE_2_NORMAL	= 3;
    static final int LEVEL_STATE_2_SELECT	= 4;
    static final int LEVEL_STATE_INVALID	= 0;
    
    public static final int LEVEL_SELECT_START_X	= 300;
    public static final int LEVEL_SELECT_START_Y	= 10;
    public static final int LEVEL_SELECT_SPACE_X	= 120;
    public static final int LEVEL_SELECT_SPACE_Y	= 30;
    
    static final int LEVELTIP_MAX	= 21;
    static final int STAGE_NUM		= 8;
    
    static final int DIFF_COUNT_MAX				= 3;
    static final int DIFF_COUNT_MAX_PLAYED_OFF	= 4;
    
    /** 打开资源 */
    static final byte STEPLOAD_RES_OPEN		= 0;
    /** 关闭 */
    static final byte STEPLOAD_RES_CLOSE	= 1;
    /** 载入 SPR */
    static final byte STEPLOAD_SPR_LOAD		= 2;
    /** 清空SPR */
    static final byte STEPLOAD_SPR_FREE		= 3;
    /** 缓存 */						
    static final byte STEPLOAD_SPR_CACHE	= 4;
    static final byte STEPLOAD_SPR_APPLY_ALPHA	= 5;
    /** SPR_Unload */
    static final byte STEPLOAD_SPR_CLEAR_DATA	= 6;
    /** 载入 STR */	
    static final byte STEPLOAD_STR_LOAD		= 7;
    /** 清空STR */
    static final byte STEPLOAD_STR_FREE		= 8;
    /** 初始化 */
    static final byte STEPLOAD_RECORD_INIT	= 9;
    /** 读档 */
    static final byte STEPLOAD_RECORD_LOAD	= 10;
    /** 存档 */
    static final byte STEPLOAD_RECORD_SAVE	= 11;
    /** 载入音效 */
    static final byte STEPLOAD_SND_LOAD		= 12;
    /** 释放音效 */
    static final byte STEPLOAD_SND_FREE		= 13;
    /** 状态切换 */
    static final byte STEPLOAD_STATE_SWITCH	= 14;
    /** 载入字库 */
    static final byte STEPLOAD_FONT_LOAD	= 15;
    static final byte STEPLOAD_MATH_LOAD	= 16;
    /** 载入特殊 SPR */
    static final byte STEPLOAD_SPC_SPR_LOAD	= 17;
    /** 清理内存 */
    static final byte STEPLOAD_MEM_GC		= 100;       
    /** 初始化音效 */
    static final byte STEPLOAD_SND_INIT		= 50;  
    static final int STEPLOAD_STEP_COUNT_MAX	= 110;
    
    static final int FONT_COLOR_WHITE	= 0;
    static final int FONT_COLOR_RED		= 1;
    static final int FONT_COLOR_GREEN	= 2;
    static final int FONT_COLOR_BLUE	= 3;
    static final int FONT_COLOR_YELLOW	= 4;
    static final int FONT_COLOR_BLACK	= 5;
    
    static final int FONTS_COLOR_WHITE_B_BLACK		= 0;
    static final int FONTS_COLOR_RED_B_BLACK		= 1;
    static final int FONTS_COLOR_GREEN_B_BLACK		= 2;
    static final int FONTS_COLOR_BLUE_B_BLACK		= 3;
    static final int FONTS_COLOR_YELLOW_B_BLACK		= 4;
    static final int FONTS_COLOR_PURPLE_B_BLACK		= 5;
    static final int FONTS_COLOR_ORANGE_B_BLACK		= 6;
    static final int FONTS_COLOR_WHITE				= 7;
    static final int FONTS_COLOR_RED				= 8;
    static final int FONTS_COLOR_GREEN				= 9;
    static final int FONTS_COLOR_BLUE				= 10;
    static final int FONTS_COLOR_YELLOW				= 11;
    static final int FONTS_COLOR_PURPLE				= 12;
    static final int FONTS_COLOR_ORANGE				= 13;
    static final int FONTS_COLOR_GRAY_B_BLACK		= 14;
    static final int FONTS_COLOR_BLACK_B_WHITE		= 15;
    static final int FONTS_COLOR_HRED_B_WHITE		= 16;
    static final int FONTS_COLOR_HORANGE_B_BLACK	= 17;
    static final int FONTS_COLOR_HORANGE			= 18;
    
    /**
     * These are offsets into one short[] table of LZMA probability models, each starting where the
     * previous block ends. For example IsRep = IsMatch + (kNumStates << kNumPosBitsMax) = 0 + 12 *
     * 16 = 192. The four IsRep blocks follow, 12 apart: 192, 204, 216, 228, then IsRep0Long at
     * 240.
     */
    static final int Align				= 802;
    /**
     * Align = SpecPos + kNumFullDistances - kEndPosModelIndex = 688 + 128 - 14 = 802. LenCoder =
     * 802 + kAlignTableSize = 818, RepLenCoder = 818 + kNumLenProbs = 1332, and Literal = 1332 +
     * 514 = 1846.
     */
    static final int RepLenCoder		= 1332;
    static final int LenCoder			= 818;
    /**
     * These offsets are relative to the start of one length coder: two choice bits, then the low
     * and mid trees for each of up to 16 pos states, then the high tree. LenMid = 2 + 16 * 8 =
     * 130, LenHigh = 130 + 16 * 8 = 258, and the total is 258 + 256 = 514 (kNumLenProbs).
     */
    static final int LenChoice2			= 1;
    static final int LenChoice			= 0;
    static final int LenMid				= 130;
    static final int LenLow				= 2;
    static final int LenHigh			= 258;
    static final int Literal			= 1846;
    /**
     * PosSlot = 240 + 12 * 16 = 432, and SpecPos = 432 + (kNumLenToPosStates << kNumPosSlotBits) =
     * 432 + 4 * 64 = 688.
     */
    static final int PosSlot			= 432;
    static final int SpecPos			= 688;
    static final int IsRepG2			= 228;
    static final int IsRepG1			= 216;
    static final int IsRepG0			= 204;
    static final int IsRep0Long			= 240;
    static final int IsRep				= 192;
    static final int IsMatch			= 0;
    static final int kEndPosModelIndex	= 14;
    /**
     * This is 1 << (kEndPosModelIndex / 2) = 1 << 7 = 128.
     */
    static final int kNumFullDistances	= 128;
    static final int kStartPosModelIndex = 4;
    static final int kNumPosStatesMax	= 16;
    static final int kLenNumMidBits		= 3;
    static final int kLenNumMidSymbols	= 8;
    static final int kLenNumHighBits	= 8;
    static final int kLenNumHighSymbols	= 256;
    static final int kLenNumLowBits		= 3;
    static final int kLenNumLowSymbols	= 8;
    static final int kAlignTableSize	= 16;
    static final int kNumLenProbs		= 514;
    static final int kNumLenToPosStates	= 4;
    static final int kMatchMinLen		= 2;
    static final int kNumPosBitsMax		= 4;
    static final int kNumStates			= 12;
    
    /**
     * Probabilities are 11-bit fixed point (1 << 11 = 2048), and they are adapted by shifting by
     * kNumMoveBits.
     */
    static final int kBitModelTotal		= 2048;
    static final int kNumBitModelTotalBits = 11;
    static final int kNumMoveBits		= 5;
    static final int kNumPosSlotBits	= 6;
    static final int kNumAlignBits		= 4;
    static final int kNumTopBits		= 24;
    /**
     * The range coder renormalises when the range drops below 1 << 24 = 16777216.
     */
    static final int kTopValue			= 1 << kNumTopBits;
    
    static final int LZMA_RESULT_OK				= 0;
    static final int LZMA_RESULT_DATA_ERROR		= 1;
    static final int LZMA_RESULT_NOT_ENOUGH_MEM	= 2;
    /**
     * This equals the Literal offset, so the literal tables are appended after every other model.
     * Each literal context adds LZMA_LIT_SIZE (0x300 = 768) entries.
     */
    static final int LZMA_BASE_SIZE				= 1846; 
    static final int LZMA_LIT_SIZE				= (0x300);
    
    /** 各菜单的 id */
    static final int MENUID_NULL	= -1;
    static final int MENUID_YESNO	= 0;
    static final int MENUID_MAIN	= 1;
    static final int MENUID_DIFF	= 2;
    static final int MENUID_IGM		= 3;
    static final int MENUID_SL_CHOOSE	= 5;
    static final int MENUID_SL_LEVEL	= 6;
    static final int MENUID_END_LOSE	= 7;
    static final int MENUID_END_WIN		= 8;
    static final int MENUID_SL_SHOP		= 9;
    static final int MENUID_END_WIN_BOSS	= 10;
    static final int MENUID_OPTION	= 11;
    static final int MENUID_DEF		= 12;
    
    /**
     * Each menu keeps up to MENU_PARAM_MAX values per item, indexed by the MENU_PARAM_* ids 0 to
     * 5.
     */
    static final int MENU_ITEM_MAX	= 20;
    static final int MENU_PARAM_MAX	= 6;
    static final int MENU_PARAM_FLAG	= 0;
    static final int MENU_PARAM_X		= 1;
    static final int MENU_PARAM_Y		= 2;
    static final int MENU_PARAM_BAR_W	= 3;
    static final int MENU_PARAM_BAR_H	= 4;
    static final int MENU_PARAM_TEXT_OFF_X = 5;
    
    public static final int MM_BUTTON_START_X	= 20;
    public static final int MM_BUTTON_START_Y	= 410;
    public static final int MM_BUTTON_W			= 140;
    public static final int MM_BUTTON_H			= 60;
    public static final int MM_BUTTON_SPACE		= 15;
    
    public static final int MSL_BUTTON_OFFSET_X	= 210;
    public static final int MSL_BUTTON_OFFSET_Y	= 400;
    public static final int MSL_BUTTON_W		= 120;
    public static final int MSL_BUTTON_H		= 60;
    public static final int MSL_BUTTON_SPACE	= 10;

    static final int TEXT_SPLIT_OFF = 512;
    
	static final int ATTR_LIFE_INDEX					= 0;
	static final int ATTR_ENERGY_INDEX					= 1;
	static final int ATTR_DAMAGE_INDEX					= 2;
	/** 体术配置的索引*/
	static final int ATTR_FIT_SYLE_INDEX				= 3;
	/** 攻击消耗能量配置的索引*/
	static final int ATTR_ATTACK_ENERGY_COST_INDEX		= 4;
	/** 闲置恢复能量配置的索引*/
	static final int ATTR_IDLE_ENERGY_REGAIN_INDEX		= 5;
	/** 关联度*/
	static final int ATTR_ASSOCIATION_POINT				= 6;
	/** 金钱*/
	static final int ATTR_MONEY							= 7;
	/** 血量*/
	static final int ATTR_LIFE							= 8;
	/** 精力值*/
	static final int ATTR_ENERGY						= 9;
	
	/**
	 * This is the count of attribute indices 0 to 9, used to size per-actor attribute arrays.
	 */
	static final int ATTR_MAX = 10;
	
	static final int MAX_PARAMS		= 20;
	static final int MC_OUTFIT_MAX	= 16;
	
	public static final int IS_TEMP_ACTOR			= -98;
	public static final int IS_REMOVED_ACTOR		= -99;
	
	public static final int MAX_ACTORS			= 600;
	public static final int MAX_CINE_ACTORS		= 10;
	
	/** Actor 信息记录中各字段的偏移 */
	public static final int ACTOR_INFO_ANIM		= 0;
	public static final int ACTOR_INFO_FRAME	= 2;
	public static final int ACTOR_INFO_X		= 4;
	public static final int ACTOR_INFO_Y		= 6;
	public static final int ACTOR_INFO_STATE	= 8;
	public static final int ACTOR_INFO_FLAG		= 12;
	public static final int ACTOR_INFO_CELL_LEN	= 16;
	
	// 画画的常量
	/** 地图缓冲宽（格） */
	public final static int MAPBUFF_TWIDTH	= 35;
	/** 地图缓冲高（格） */
	public final static int MAPBUFF_THEIGHT	= 20;
	/** 地图缓冲宽 */
	public final static int MAPBUFF_WIDTH	= 840;
	/** 地图缓冲高 */
	public final static int MAPBUFF_HEIGHT	= 480;
	
	/**
	 * The same 24 px tile: 480 / 20 = 20 rows.
	 */
	public static final int CYCLEVIEW_HEIGHT	= 480;
	public static final int CYCLEVIEW_THEIGHT	= 20;
	
	/** 角度正切值（放大 256 倍） */
	public static final int TAN_20	= 90;
	/**
	 * 40 degrees gives 0.839 * 256 ≈ 215, and 60 degrees gives 1.732 * 256 ≈ 443.
	 */
	public static final int TAN_40	= 215;
	public static final int TAN_60	= 443;
	
	static final int	SK_YES		= 0;
	static final int	SK_NO		= 1;
	static final int	SK_MENU		= 2;
	static final int	SK_SKIP		= 3;
	static final int	SK_NULL		= -1;
	
    static final int GSSUB_INIT				= 0;
    static final int GSSUB_EXIT				= 1;
    static final int GSSUB_STAGE1			= 2;
    static final int GSSUB_STAGE2			= 3;
    static final int GSSUB_STAGE3			= 4;
    static final int GSSUB_STAGE4			= 5;
    static final int GSSUB_STAGE5			= 6;
    static final int GSSUB_STAGE6			= 7;
    static final int GSSUB_STAGE7			= 8;
    /**
     * Stage substates 11 to 20 use 111 to 120, which keeps them clear of the other substate ids in
     * 12 to 22.
     */
    static final int GSSUB_STAGE11			= 111;
    static final int GSSUB_STAGE12			= 112;
    static final int GSSUB_STAGE13			= 113;
    static final int GSSUB_STAGE14			= 114;
    static final int GSSUB_STAGE15			= 115;
    static final int GSSUB_STAGE16			= 116;
    static final int GSSUB_STAGE17			= 117;
    static final int GSSUB_STAGE18			= 118;
    static final int GSSUB_STAGE19			= 119;
    static final int GSSUB_STAGE20			= 120;
    static final int GSSUB_MISSION			= 12;
	static final int GSSUB_LEVEL			= 13;
	static final int GSSUB_SHOP				= 15;
	static final int GSSUB_CHOOSE			= 16;
	static final int GSSUB_CHOOSE_DIFF		= 19;
	static final int GSSUB_NEW_DIFF_UNLOCKED= 22;
	
	/** 最大迷雾数*/
	static final int MAX_FOGS = 10;
	/** 迷雾改变持续时间范围*/
	static final int FOG_LIGHT_TIME = 200;
	/** 持续时间范围*/
	static final int FOG_CHANGE_DIRECTION_MIN_TIMES = 300;
	/** 持续时间范围*/
	static final int FOG_CHANGE_DIRECTION_MAX_TIMES = 500;
	/** 移动的速度 */
	static final int FOG_MOVE_SPEED = 2;
	
	static final int RAIN_PIXEL_NUMBER = 30;
	
	static final int GAMEINIT_STEPS				= 116;
	static final int GAMEINIT_STEP_FIRST		= 1;
	static final int GAMEINIT_STEP_LOADFONT		= 16;
	static final int GAMEINIT_STEP_LOADSTRING	= 46;
	static final int GAMEINIT_STEP_LOADSAVE		= 31;
	static final int GAMEINIT_STEP_LOADSPRITE_1	= 61;
	static final int GAMEINIT_STEP_LOADSPRITE_2	= 76;
	static final int GAMEINIT_STEP_LOADSOUNDS	= 91;
	static final int GAMEINIT_STEP_CREATEMENUACTOR	= 106;
	static final int GAMEINIT_STEP_GOTONEXT		= 126;
	
	static final int GSSUB_LEVEL_CHOSEN_ANIM	= 14;
	static final int GSSUB_FIRST_ENTER			= 17;
	static final int GSSUB_SHOP_BUY_CONFIRM		= 21;
	static final int GSSUB_START				= 20;
	static final int GSSUB_STORY_INTRO			= 18;
	
	static final int ITEMS_SOUL		= 0;
	static final int ITEMS_SOUL_RED	= 1;
	
	/** 存档文件名及各字段偏移 */
	static final String RECORD_FILENAME					= "dhx.rms";
	/**
	 * The record holds 180 bytes. Most player fields take 2 bytes at even offsets from 16 onward.
	 */
	static final int RECORD_SIZE						= 180;
	static final int RECORD_PLAYER_NAME					= 0;
	static final int RECORD_SOUND						= 6;
	static final int RECORD_SOUND_VOL					= 7;
	static final int RECORD_DIFFICULTY					= 8;
	static final int RECORD_SCORE						= 9;
	static final int RECORD_SCORE_SIZE					= 4;
	static final int RECORD_TUTORIAL					= 10;
	static final int RECORD_LEVEL						= 14;
	static final int RECORD_RECORDPOINT					= 15;
	static final int RECORD_PLAYERX						= 16;
	static final int RECORD_PLAYERY						= 18;
	static final int RECORD_PLAYER_FLIPX				= 20;
	static final int RECORD_PLAYER_UNLOCK_WEAPON		= 22;
	static final int RECORD_PLAYER_NOW_WEAPON			= 24;
	static final int RECORD_PLAYER_NOW_MAX_HP			= 26;
	static final int RECORD_PLAYER_NOW_HP_LEN			= 28;
	static final int RECORD_PLAYER_ALCHEMICAL_STEP		= 30;
	static final int RECORD_PLAYER_FRAG					= 32;
	static final int RECORD_PLAYER_DAMAGED				= 34;
	static final int RECORD_LEVEL_TIME					= 36;
	static final int RECORD_DRAGON_BONUS				= 38;
	static final int RECORD_PLAYER_MAX_HP_LEVEL_START	= 40;
	static final int RECORD_PLAYER_HP_LEN_LEVEL_START	= 42;
	static final int RECORD_PLAYER_ALCHEMICAL_STEP_LEVEL_START	= 44;
	/**
	 * The high score block runs from 46 for 16 bytes, ending at 62, where RS_NEW_START begins.
	 */
	static final int RECORD_HISCORE						= 46;
	static final int RECORD_HISCORE_SIZE				= 16;
	
	static final int RS_G_SHOPLV_LIFE		= 24;
	static final int RS_G_SHOPLV_ENERGY		= 26;
	static final int RS_G_SHOPLV_DAMAGE		= 28;
	static final int RS_NEW_START			= 62;
	static final int RS_FIRSTENTER			= 63;
	static final int RS_LEVELTIPID			= 65;
	static final int RS_OUTFIT				= 66;
	static final int RS_OUTFITBOUGHT		= 68;
	static final int RS_OUTFITUNLOCKED		= 70;
	static final int RS_DIFFUNLOCKED		= 72;
	static final int RS_FOUNDJAR			= 74;
	/**
	 * The RS_G_* blocks from here on start 12 bytes apart: 82, 94, 106, 118, 130.
	 */
	static final int RS_G_ASSOCIATIONPOINT	= 82;
	static final int RS_G_KILLEVILCOUNT		= 94;
	static final int RS_G_KILLMONSTERCOUNT	= 106;
	static final int RS_G_TOTALMONEY		= 118;
	static final int RS_G_TOTALTIME			= 130;
	
	static final int PLAYERNAME_LEN		= 6;
	static final int PLAYERNAME_SIZE	= 6;
	
	static final int STATISTIC_FRAG			= 0;
	static final int STATISTIC_FRAME		= 1;
	static final int STATISTIC_RESTART		= 1;
	static final int STATISTIC_TIME			= 2;
	static final int STATISTIC_DAMAGED		= 3;
	static final int STATISTIC_DRAGON_BONUS	= 4;
	static final int STATISTIC_MAX			= 5;
	
	static final int TOUCHTYPE_NONE		= 0;
	static final int TOUCHTYPE_DOWN		= 1;
	static final int TOUCHTYPE_UP		= 2;
	static final int TOUCHTYPE_MOVE		= 3;
	static final int TOUCH_KEY_PRESSED_TICK	= 5;
	public static final int KEY_HOLD_MIN	= 2;
	
	public static final int SKILL_NORMAL_ICON_SIZE	= 60;
	public static final int SKILL_JUMP_ICON_SIZE	= 90;
	public static final int SKILL_ATK_ICON_SIZE		= 120;

	static int s_ShakeIntensity = 0;
	/**
	 * The cached translucent rect image and its ARGB buffer are rebuilt only when the requested
	 * colour differs from s_alphaRectCurrentARGB.
	 */
	private static int[] s_alphaRectARGBData;
	private static Image s_alphaRectImage = null;
	private static int s_alphaRectCurrentARGB = 0;
	private static long s_Tick_Run_Last = 0L;
	/**
	 * LZMA decoder state shared by static methods. This means only one decode can run at a time.
	 */
	static byte[]	m_Buffer;
	static int		m_inSize;
	static byte[]	m_outStream;
	static short[]	m_lzmaInternalData;
	static int		inputIndex;
	/**
	 * Range coder code and range are held in long variables so that unsigned 32-bit values and the
	 * shifts on them don't overflow an int.
	 */
	static long		m_Code;
	static long		m_Range;
	static int		m_ExtraBytes;
	public static int			s_camDestX			= 0;
	public static int			s_camDestY			= 0;
	public static int			s_camSpeed			= 0;
	public static int			s_camSpeedDefault	= 0;
	public static cActor		s_actorCameraFocus = null; 
	public static cActor		s_arrow;
	/**震动*/
	static boolean		s_bShakeVertically;
	public static boolean		s_FreezeCamera;
	public static int			s_camSpeedNew = 0;
	public static int 			s_HintTick	=0;
	public static String	s_HintText = null;
	static boolean      s_bTouchKeyDown = false;
	static int         s_bTouchKeyIndex;
	static int         s_bTouchKeyIndexOld;
	// 是否按下攻击键
	static boolean		s_bTouchAtk = false;	
	// 是否按下跳起键
	static boolean		s_bTouchJump = false;
	static boolean		s_bTouchUseSkill = false;
	static boolean		s_bTouchUseFireBall = false;
	static boolean		s_bTouchUseHand = false;
    public static int	s_FoundCounter;
    static int			m_missionID;
    static long			s_adv_times;
    static cActor		s_adv_animation;
    static Image		s_adv_image;
    static cActor		m_effectAct;
    static int m_stateSub = GSSUB_INIT;
    
    public static int	s_actors_num;
    public static int	s_actors_num_new;
    
	public static cActor	s_cameraCtrlActor		= null;
    public static int			s_cameraFixedX;
    public static int			s_cameraFixedY;
    public static int			s_cameraLimitLeft;
    public static int			s_cameraLimitBottom;
    public static final int TILE_BIT				= 4;
	static int m_menuCount;
	static int m_menuIndex;
    public static final int				LOADING_FRAME_TITLE						= 0;
    public static final int				LOADING_FRAME_BAR_BG					= 1;
    public static final int				LOADING_FRAME_BAR						= 2;
    public static final int				LOADING_FRAME_MARK						= 3;
    public static final int				LOADING_FRAME_BG						= 4;
    public static final int				LOADING_FRAME_VS_BG						= 5;
    public static final int				LOADING_FRAME_HEAD_MC					= 6;
	public static final int				LEVEL_PIC_SIZE							= 150;
	static boolean						isInitRain								= false;
public static	zFont						MainFont;
	static final int				missionCount				= 4;
	static int						missionCurLevelsCount;

}
