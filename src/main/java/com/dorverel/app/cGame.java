/*
 * Runs the whole game on one Canvas: a thread started in run() repaints about every 55 ms, and
 * each paint calls update(), which dispatches on s_gameState to one update routine (logo, loading
 * script, menus, level select, level loading, play, results, ending). setGameState changes state
 * by running the old routine once with m_stateSub 1 as its exit pass, then starting the new one at
 * m_stateSub 0; most routines treat 2 or 111 as their running step. Almost all state is static and
 * shared between these routines and cActor: the actor pools, the tile layers, the camera, the key
 * and touch bit masks, the menu tables and the 180-byte save record. Resources come from
 * LZMA-packed files that pack_positionAtData reads forward in order. Level loading is spread over
 * many frames by CreateLevel, which treats the frame counter as a task number.
 */
package com.dorverel.app;

import android.util.Log;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class cGame extends Canvas implements ANIM, DATA, DEF, ISoundList, MIMESProvider, STATE, TEXT, Runnable
{

    /**
     * Column indices of each s_sounds_queues row: playback channel (is_playing_sound reads it as
     * the thread to query), loop flag, volume and priority.
     */
    static final byte queues_channel	= 0;
    static final byte queues_loop		= 1;
    static final byte queues_volume		= 2;
    static final byte queues_priority	= 3;
    
    /**
     * Loading-bar colours as 0xRRGGBB: a dark grey track and a red fill.
     */
    static final int LOADING_BACK_COLOR	= 0x484848;
    static final int LOADING_FILL_COLOR	= 0xFF0000;
    
    /**
     * Loading-bar rectangle in screen pixels; DrawLoadingBar scales progress to the same 488-pixel
     * width.
     */
    static final int LOADING_BAR_W		= 488;
    static final int LOADING_BAR_H		= 29;
    static final int LOADING_BAR_X		= 200;
    static final int LOADING_BAR_Y		= 400;
    
    /**
     * Frame numbers at which CreateLevel runs each loading task. UpdateLoad passes s_frameCounter
     * as the task number, so these values also fix how many frames a level load takes: 153 frames
     * before the "press 5" prompt appears.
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
    static final int LOADING_STEP_SPRITE			= 37;
    /**
     * Each sprite takes two frames: the even one loads sprite (task - 37) / 2 and the odd one runs
     * the garbage collector. Sprite 0 loads at frame 37 and sprite 38 at frame 113, so the sprite
     * phase ends before frame 115.
     */
    static final int LOADING_STEP_SPRITES_STEPS		= 2;
    static final int LOADING_STEP_SPRITE_END		= 115;
    static final int LOADING_STEP_CACHE1			= 116;
    static final int LOADING_STEP_CACHE2			= 120;
    static final int LOADING_STEP_CACHE3			= 124;
    static final int LOADING_STEP_CACHE4			= 128;
    static final int LOADING_STEP_ENTITY			= 152;
    		
    /**
     * Translucent black (alpha 0x8F) used to dim the screen behind overlays. The literal
     * -1895825408 passed to DrawAlphaRect elsewhere is this same value read as a signed int.
     */
    public static final int ALPHA_COLOR		= 0x8F000000;
    /**
     * Length of s_stack_phy_changed. Each physics change pushes two entries (old value, then map
     * index), so at most 256 changes can be held for UndoPhy.
     */
    static final int PHY_STACK_LEN		= 512;
    
    /**
     * Drop levels for EnemyDropItem: 0 reads DESIGN_ENEMY_NORMAL, 1 DESIGN_ENEMY_SHIELD and 2
     * DESIGN_ENEMY_THROW.
     */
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
    
    /**
     * Side lengths in pixels of the touch direction pad and its dead centre; SetDirPadParam builds
     * s_dirOuterRect and s_dirInnerRect from the same 210 and 5.
     */
    public static final int DIR_OUTER_AREA_W	= 210;
    public static final int DIR_OUTER_AREA_H	= 210;
    public static final int DIR_INNER_AREA_W	= 5;
    public static final int DIR_INNER_AREA_H	= 5;
    
    /**	动作默认速度 */
    static final int BASE_SPEEDX	= 7;
    static final int BASE_SPEEDY	= 10;
    
    /**	上下左右移动方向 */ 
    public static final int UP		= 0;
    /**
     * GetDir returns these codes, CheckVB turns them into key bits and PaintVB uses them to pick
     * the highlighted arrow frame.
     */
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
    
    /**
     * Camera-control kinds. UpdateCamera reads the control actor's m_paramTime instead: 0, 2, 4
     * and 5 set the destination, and 1 clamps it to a scroll rectangle.
     */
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
    
    /**
     * Kinds of extra camera limit. The active limits live in s_cameraLimitLeft/Right/Top/Bottom,
     * where 0 means that side has no limit.
     */
    public static final int CAMERA_CTRL_TYPE_LIMIT_LEFT		= 10;
    public static final int CAMERA_CTRL_TYPE_LIMIT_RIGHT	= 11;
    public static final int CAMERA_CTRL_TYPE_LIMIT_TOP		= 12;
    public static final int CAMERA_CTRL_TYPE_LIMIT_BOTTOM	= 13;

    public static final int LEVEL_SPEED_CAM_DEFAULT	= -10;
    public static final int LEVEL_SPEED_CAM_X_MAX	= 4;
    public static final int LEVEL_SPEED_CAM_Y_MAX	= 2;

    /**
     * Actor the camera follows. UpdateCamera sets it to s_mc on every call, and clearAllCamera
     * resets it to null.
     */
    public static cActor camActor = null;
    
    /** 出场 */
    static final int LEVEL_STATE_1_NORMAL	= 1;
    static final int LEVEL_STATE_1_SELECT	= 2;
    /** 真正开启 */
    static final int LEVEL_STATE_2_NORMAL	= 3;
    static final int LEVEL_STATE_2_SELECT	= 4;
    static final int LEVEL_STATE_INVALID	= 0;
    
    /**
     * Layout constants for the mission map. LEVEL_SELECT holds the four 150x150 hit rectangles
     * actually used: two per row from (300,10), spaced 270 apart horizontally and 180 apart
     * vertically.
     */
    public static final int LEVEL_SELECT_START_X	= 300;
    public static final int LEVEL_SELECT_START_Y	= 10;
    public static final int LEVEL_SELECT_SPACE_X	= 120;
    public static final int LEVEL_SELECT_SPACE_Y	= 30;
    
    /**
     * Number of loading tips. ChangTip and setGameState wrap s_rs_levelTipID modulo 21, and
     * UpdateLoad shows string 86 plus that id.
     */
    static final int LEVELTIP_MAX	= 21;
    /**
     * Levels are numbered 0 to 7; code that moves past the last level wraps with % 8.
     */
    static final int STAGE_NUM		= 8;
    
    /**
     * Difficulties run 0 to 2. s_rs_diffUnlocked keeps one unlock bit per difficulty in its low
     * bits and two played bits per difficulty from bit 4 up.
     */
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
    /**
     * Step command that loads the 256-entry cosine table through LoadMath.
     */
    static final byte STEPLOAD_MATH_LOAD	= 16;
    /** 载入特殊 SPR */
    static final byte STEPLOAD_SPC_SPR_LOAD	= 17;
    /** 清理内存 */
    static final byte STEPLOAD_MEM_GC		= 100;       
    /** 初始化音效 */
    static final byte STEPLOAD_SND_INIT		= 50;  
    /**
     * Capacity of the s_stepLoad* arrays; a loading script built with StepLoadAdd may hold at most
     * 110 steps.
     */
    static final int STEPLOAD_STEP_COUNT_MAX	= 110;
    
    /**
     * Palette numbers passed to SetCurrentPalette when drawing text.
     */
    static final int FONT_COLOR_WHITE	= 0;
    static final int FONT_COLOR_RED		= 1;
    static final int FONT_COLOR_GREEN	= 2;
    static final int FONT_COLOR_BLUE	= 3;
    static final int FONT_COLOR_YELLOW	= 4;
    static final int FONT_COLOR_BLACK	= 5;
    
    /**
     * Colour choices for zFont. FONTS_PAL holds two entries for each of these 19 values.
     */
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
     * Offsets of each LZMA probability group inside m_lzmaInternalData. LzmaDecode writes the same
     * numbers as literals: IsMatch 0, IsRep 192, IsRepG0 204, IsRepG1 216, IsRepG2 228, IsRep0Long
     * 240, PosSlot 432, SpecPos 688, Align 802, LenCoder 818, RepLenCoder 1332, Literal 1846.
     */
    static final int Align				= 802;
    static final int RepLenCoder		= 1332;
    static final int LenCoder			= 818;
    static final int LenChoice2			= 1;
    static final int LenChoice			= 0;
    static final int LenMid				= 130;
    static final int LenLow				= 2;
    static final int LenHigh			= 258;
    static final int Literal			= 1846;
    static final int PosSlot			= 432;
    static final int SpecPos			= 688;
    static final int IsRepG2			= 228;
    static final int IsRepG1			= 216;
    static final int IsRepG0			= 204;
    static final int IsRep0Long			= 240;
    static final int IsRep				= 192;
    static final int IsMatch			= 0;
    /**
     * Distance model bounds: position slots 4 to 13 decode their low bits through the reverse
     * trees at SpecPos, and slots from 14 up read direct bits plus the 4-bit Align tree.
     */
    static final int kEndPosModelIndex	= 14;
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
     * Probabilities are 11-bit: 2048 means certainty and 1024 is the even starting value. Each
     * decoded bit moves a probability by 1/32 (kNumMoveBits) of its distance to the bound.
     */
    static final int kBitModelTotal		= 2048;
    static final int kNumBitModelTotalBits = 11;
    static final int kNumMoveBits		= 5;
    static final int kNumPosSlotBits	= 6;
    static final int kNumAlignBits		= 4;
    static final int kNumTopBits		= 24;
    /**
     * Range renormalisation threshold, 1 << 24 = 16777216, the literal RangeDecoderBitDecode
     * compares m_Range against.
     */
    static final int kTopValue			= 1 << kNumTopBits;
    
    /**
     * Status codes for the LZMA decoder.
     */
    static final int LZMA_RESULT_OK				= 0;
    static final int LZMA_RESULT_DATA_ERROR		= 1;
    static final int LZMA_RESULT_NOT_ENOUGH_MEM	= 2;
    /**
     * Table size is 1846 fixed probabilities plus 0x300 (768) per literal context. For example, lc
     * = 3 and lp = 0 gives 1846 + 768 * 8 = 7990 shorts.
     */
    static final int LZMA_BASE_SIZE				= 1846; 
    static final int LZMA_LIT_SIZE				= (0x300);
    
    /** 各菜单的 id */
    static final int MENUID_NULL	= -1;
    /**
     * Menu ids understood by MenuInitNew, MenuPaint and MenuAction. Menu 0 is the yes/no confirm
     * dialog, whose question text comes from s_confirmTextID.
     */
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
     * Capacity of m_menuTexts and m_menuTexts2, so no menu may hold more than 20 items.
     */
    static final int MENU_ITEM_MAX	= 20;
    /**
     * Slots of m_menuParams: anchor and flag bits, x, y, item width, row height (also the step
     * between rows) and text x offset. MenuReset sets them to 6, 0, 0, 100, 18 and 8.
     */
    static final int MENU_PARAM_MAX	= 6;
    static final int MENU_PARAM_FLAG	= 0;
    static final int MENU_PARAM_X		= 1;
    static final int MENU_PARAM_Y		= 2;
    static final int MENU_PARAM_BAR_W	= 3;
    static final int MENU_PARAM_BAR_H	= 4;
    static final int MENU_PARAM_TEXT_OFF_X = 5;
    
    /**
     * Main-menu buttons: button i starts at x = 20 + i * (140 + 15), giving 20, 175, 330, 485 and
     * 640, the values stored in s_menumainButtonRect.
     */
    public static final int MM_BUTTON_START_X	= 20;
    public static final int MM_BUTTON_START_Y	= 410;
    public static final int MM_BUTTON_W			= 140;
    public static final int MM_BUTTON_H			= 60;
    public static final int MM_BUTTON_SPACE		= 15;
    
    /**
     * Level buttons are 120x60 and spaced 130 apart. MenuPaint centres the row with its own
     * formula at y 400.
     */
    public static final int MSL_BUTTON_OFFSET_X	= 210;
    public static final int MSL_BUTTON_OFFSET_Y	= 400;
    public static final int MSL_BUTTON_W		= 120;
    public static final int MSL_BUTTON_H		= 60;
    public static final int MSL_BUTTON_SPACE	= 10;

    /**
     * String ids pack a group and an index: GetString(id) reads group id / 512 and entry id & 511.
     * For example, id 1030 is entry 6 of group 2.
     */
    static final int TEXT_SPLIT_OFF = 512;
    
	/**
	 * Slots of s_attributes. Slots 0 to 5 hold row numbers into DESIGN_MC (life, energy and damage
	 * shop levels, fight style, attack cost, idle regain). Slot 6 holds association points earned,
	 * 7 money, 8 current HP and 9 current energy.
	 */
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
	
	static final int ATTR_MAX = 10;
	
	/**
	 * Size of the scratch arrays that hold one entity record's parameters while it is parsed.
	 */
	static final int MAX_PARAMS		= 20;
	/**
	 * Number of outfits; the shop cycles outfits with % 16, and sprite 0 is cached with palette
	 * s_rs_outfit % 16.
	 */
	static final int MC_OUTFIT_MAX	= 16;
	
	/**
	 * AddActor stamps -98 into m_entityIndex so that RemoveActor skips the s_actorRemoved
	 * bookkeeping. -99 is the marker written into s_actorRemoved for removed level entities.
	 */
	public static final int IS_TEMP_ACTOR			= -98;
	public static final int IS_REMOVED_ACTOR		= -99;
	
	/**
	 * Size of s_actors, s_actors_new, s_paintActors, s_free_actors_index and s_actorRemoved.
	 */
	public static final int MAX_ACTORS			= 600;
	public static final int MAX_CINE_ACTORS		= 10;
	
	/** Actor 信息记录中各字段的偏移 */
	public static final int ACTOR_INFO_ANIM		= 0;
	/**
	 * Offsets inside each 16-byte s_actorInfo record: animation short at 0, animation frame short
	 * at 2, x and y shorts at 4 and 6, state int at 8 and flags int at 12, all little-endian.
	 */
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
	 * Height in pixels and tiles of one repeating band used by the cycle-view fields.
	 */
	public static final int CYCLEVIEW_HEIGHT	= 480;
	public static final int CYCLEVIEW_THEIGHT	= 20;
	
	/** 角度正切值（放大 256 倍） */
	public static final int TAN_20	= 90;
	/**
	 * dirTo compares |dy| * 256 / |dx| against these three thresholds to sort a vector into
	 * sectors.
	 */
	public static final int TAN_40	= 215;
	public static final int TAN_60	= 443;
	
	/**
	 * Soft-key codes given to skeySet. skeyPaint draws any key whose code is not negative, so -1
	 * hides it.
	 */
	static final int	SK_YES		= 0;
	static final int	SK_NO		= 1;
	static final int	SK_MENU		= 2;
	static final int	SK_SKIP		= 3;
	static final int	SK_NULL		= -1;
	
    /**
     * Sub-state values for m_stateSub. Every update routine treats 0 as entry and 1 as the exit
     * pass that setGameState runs before switching away.
     */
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
     * Several routines (ADV_Update, UpdateEnd, UpdateGSMCUpgrade, UpdateLoad) also treat 111 as
     * their running step.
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
    /**
     * Sub-states of level select (game state 9): 12 mission map, 13 level list, 14 chosen-level
     * animation, 15 shop, 16 choose menu, 17 intro hint pages, 18 story scroll, 19 difficulty
     * menu, 20 start.
     */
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
	
	/**
	 * Length of the rain arrays. drawRain uses 20 entries for rain and 4 for falling leaves.
	 */
	static final int RAIN_PIXEL_NUMBER = 30;
	
	/**
	 * Progress marks for the start-up loading; UpdateGameInit drives its own step script and draws
	 * progress from the step count.
	 */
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
	
	/**
	 * Row numbers in DESIGN_ITEMS_SKILLS for the two pickups: row 0 is the soul that GetItems also
	 * counts, row 1 the red soul.
	 */
	static final int ITEMS_SOUL		= 0;
	static final int ITEMS_SOUL_RED	= 1;
	
	/** 存档文件名及各字段偏移 */
	static final String RECORD_FILENAME					= "dhx.rms";
	/**
	 * Layout of the 180-byte s_recordData save record. The code mostly writes these offsets as
	 * literals (14 unlock level, 8 difficulty, 15 checkpoint flag, 16/18 player position and so
	 * on), and all multi-byte values are little-endian.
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
	static final int RECORD_HISCORE						= 46;
	static final int RECORD_HISCORE_SIZE				= 16;
	
	/**
	 * Further record offsets: shop levels at 24/26/28, tutorial flags at 62/63, tip id at 65,
	 * outfit at 66, bitmasks at 68/70/72, eight found-jar bytes from 74, and five 3-int totals at
	 * 82, 94, 106, 118 and 130, each 12 bytes apart.
	 */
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
	static final int RS_G_ASSOCIATIONPOINT	= 82;
	static final int RS_G_KILLEVILCOUNT		= 94;
	static final int RS_G_KILLMONSTERCOUNT	= 106;
	static final int RS_G_TOTALMONEY		= 118;
	static final int RS_G_TOTALTIME			= 130;
	
	static final int PLAYERNAME_LEN		= 6;
	static final int PLAYERNAME_SIZE	= 6;
	
	/**
	 * Slots of s_statistic: 0 frags, 1 restart count (RestartLevel increments it), 2 level time in
	 * milliseconds (run() adds to it), 3 times hurt, 4 bonus.
	 */
	static final int STATISTIC_FRAG			= 0;
	static final int STATISTIC_FRAME		= 1;
	static final int STATISTIC_RESTART		= 1;
	static final int STATISTIC_TIME			= 2;
	static final int STATISTIC_DAMAGED		= 3;
	static final int STATISTIC_DRAGON_BONUS	= 4;
	static final int STATISTIC_MAX			= 5;
	
	/**
	 * Touch event kinds: pointerPressed stores 1, pointerReleased 2 and pointerDragged 3, and
	 * touchUpdate copies them into s_touchType once per frame.
	 */
	static final int TOUCHTYPE_NONE		= 0;
	static final int TOUCHTYPE_DOWN		= 1;
	static final int TOUCHTYPE_UP		= 2;
	static final int TOUCHTYPE_MOVE		= 3;
	/**
	 * Frames between tapping a menu item and the key press it produces; touchUpdateSelect loads
	 * this into s_touchKeyPressedTick.
	 */
	static final int TOUCH_KEY_PRESSED_TICK	= 5;
	public static final int KEY_HOLD_MIN	= 2;
	
	/**
	 * Pixel sizes of the skill buttons; they match the width of the SKILL_*_RECT rectangles and
	 * the outlines PaintVB draws in debug mode.
	 */
	public static final int SKILL_NORMAL_ICON_SIZE	= 60;
	public static final int SKILL_JUMP_ICON_SIZE	= 90;
	public static final int SKILL_ATK_ICON_SIZE		= 120;

	/**
	 * Remaining shake amplitude in pixels. UpdateCamera applies it with alternating sign, then
	 * decrements it once per frame.
	 */
	static int s_ShakeIntensity = 0;
	/**
	 * Cache for DrawAlphaRect: a 64x64 image filled with s_alphaRectCurrentARGB, rebuilt only when
	 * the colour changes.
	 */
	private static int[] s_alphaRectARGBData;
	private static Image s_alphaRectImage = null;
	private static int s_alphaRectCurrentARGB = 0;
	private static long s_Tick_Run_Last = 0L;
	/**
	 * Range-decoder state shared by the LZMA routines: input buffer and size, read position, code
	 * and range (held in longs so that 32-bit values stay unsigned), and a flag set when reading
	 * runs past the input.
	 */
	static byte[]	m_Buffer;
	static int		m_inSize;
	static byte[]	m_outStream;
	static short[]	m_lzmaInternalData;
	static int		inputIndex;
	static long		m_Code;
	static long		m_Range;
	static int		m_ExtraBytes;
	/**
	 * Camera target in map pixels that UpdateCamera moves s_cameraX/Y toward.
	 */
	public static int			s_camDestX			= 0;
	public static int			s_camDestY			= 0;
	/**
	 * Current horizontal camera speed cap. It grows by one per frame up to 28 while the followed
	 * actor moves, and drops to 14 when it stops.
	 */
	public static int			s_camSpeed			= 0;
	public static int			s_camSpeedDefault	= 0;
	public static cActor		s_actorCameraFocus = null; 
	public static cActor		s_arrow;
	/**震动*/
	static boolean		s_bShakeVertically;
	/**
	 * While true UpdateCamera leaves the camera position alone. CinematicStart sets it for
	 * cinematics that move the camera.
	 */
	public static boolean		s_FreezeCamera;
	public static int			s_camSpeedNew = 0;
	/**
	 * Hint text and timer shared with cActor.
	 */
	public static int 			s_HintTick	=0;
	public static String	s_HintText = null;
	/**
	 * Virtual-button states for the current frame. UpdateLevel clears them at the start of each
	 * frame, CheckVB sets them from the touch point and PaintVB draws the pressed button.
	 */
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
    /**
     * Selected mission, 0 to 3; missionLevels[m_missionID] is its first level.
     */
    static int			m_missionID;
    /**
     * Start time and animation actor of the opening screen in ADV_Update.
     */
    static long			s_adv_times;
    static cActor		s_adv_animation;
    static Image		s_adv_image;
    /**
     * Shared effect actor. EffectActorNew re-aims it, and EffectActorUpdatePaint plays it and
     * reports when it has finished.
     */
    static cActor		m_effectAct;
    /**
     * Sub-state of the current game state; see the GSSUB_* values.
     */
    static int m_stateSub = GSSUB_INIT;
    
    /**
     * s_actors_num is the high-water mark of s_actors, and slots below it may be null after
     * RemoveActor. s_actors_num_new counts actors built by CreateEntities.
     */
    public static int	s_actors_num;
    public static int	s_actors_num_new;
    
	/**
	 * Actor whose m_paramTime selects the camera mode; setCamCtrl installs it and removeCamCtrl
	 * clears it.
	 */
	public static cActor	s_cameraCtrlActor		= null;
    public static int			s_cameraFixedX;
    public static int			s_cameraFixedY;
    public static int			s_cameraLimitLeft;
    public static int			s_cameraLimitBottom;
    public static final int TILE_BIT				= 4;
	/**
	 * Item count and highlighted item of the current menu.
	 */
	static int m_menuCount;
	static int m_menuIndex;
    /**
     * Frame numbers inside s_sprLoading: DrawLoadingBar uses 1, 2 and 3, PaintBgAndTitle 4, and
     * UpdateLoad 5, 6 and 7 plus the mission number.
     */
    public static final int				LOADING_FRAME_TITLE						= 0;
    public static final int				LOADING_FRAME_BAR_BG					= 1;
    public static final int				LOADING_FRAME_BAR						= 2;
    public static final int				LOADING_FRAME_MARK						= 3;
    public static final int				LOADING_FRAME_BG						= 4;
    public static final int				LOADING_FRAME_VS_BG						= 5;
    public static final int				LOADING_FRAME_HEAD_MC					= 6;
	public static final int				LEVEL_PIC_SIZE							= 150;
	/**
	 * Set once drawRain has placed its drops; cleared when a level's cache task runs, so each
	 * level places them afresh.
	 */
	static boolean						isInitRain								= false;
/**
 * Font object whose palette is kept in step with s_sprFont before text is drawn.
 */
public static	zFont						MainFont;
	static final int				missionCount				= 4;
	/**
	 * Number of level entries in the current level list menu; MenuInitNew sets it for menu 6.
	 */
	static int						missionCurLevelsCount;

	public static long					s_lastTime;

	/**
	 * Milliseconds of the last frame, measured in run(). Timers kept in milliseconds, such as
	 * s_msgShowTime and s_tipChangTime, subtract it each frame.
	 */
	public static long s_Tick_Run_DT = 1;
	public static int					s_gameState;
	public static int					s_gameStatePrev;
	/**
	 * Current level, 0 to 7. It indexes s_levelData, s_levelPack and LEVEL_F_MAP when a level
	 * loads.
	 */
	public static int					s_level;
	public static int					s_levelLogicId;
	public static int					s_levelSave;
	/**
	 * Enemies killed in this level; RemoveActor increments it for enemy types, and the save copy
	 * restores it on a checkpoint restart.
	 */
	static int							s_killedEnemy;
	static int							s_killedEnemySave;
	/**
	 * x of the followed actor at the previous UpdateCamera call, used to tell whether it is
	 * moving.
	 */
	public static int					s_lastCamObjX;
	public static boolean				s_soundOn;
	/**
	 * Key bits that touchUpdate presses once s_touchKeyPressedTick counts down to zero.
	 */
	static int							s_touchKeyPressed;
	/**
	 * Stretching-hand attack: start point, target point, and current and total length in frames.
	 * HandAttack0Paint interpolates between the points.
	 */
	static int							s_handSrcX;
	static int							s_handSrcY;
	static int							s_handTargetX;
	static int							s_handTargetY;
	static int							s_handTimeMax;
	static int							s_handTimeCur;
	/**
	 * Set by hideNotify, cleared by showNotify. While set, run() sleeps instead of repainting.
	 */
	public static boolean				s_pause;
	/**
	 * Set during result screens and PaintLevelBg so that actors are drawn without advancing.
	 */
	public static boolean				s_pauseAnim;
	/**
	 * s_cinematicsPause halts CinematicUpdate while a QTE waits; s_cinematicsSkip makes
	 * UpdateLevel run all pending cinematic frames at once.
	 */
	public static boolean				s_cinematicsPause;
	public static boolean				s_cinematicsSkip;
	public static int					s_difficulty;
	public static int					s_vCam;
	/**
	 * Player actor; InitEntities takes the first entity of type 0.
	 */
	public static cActor				s_mc;
	static cActor						s_rider;
	public static cActor				s_enemyboss;

	/**
	 * Souls collected in this level and the copy restored when the level restarts from a
	 * checkpoint.
	 */
	static int							s_soulCount;
	static int							s_soulCountSave;

	/**
	 * Stack of freed s_actors slot numbers. RemoveActor pushes them and AddActor pops the latest
	 * before growing s_actors_num.
	 */
	public static int					s_free_actors_num;

	/**
	 * Actors of the running level. Slots can be null, and removing an actor frees its slot for
	 * reuse.
	 */
	public static cActor s_actors[] = new cActor[600];

	/**
	 * Actors created by CreateEntities before InitEntities initialises them and moves them into
	 * s_actors.
	 */
	public static cActor s_actors_new[] = new cActor[600];

	/**
	 * Actors to draw this frame, sorted by rising m_z_order; rebuilt by updatePaintActorList.
	 */
	public static cActor s_paintActors[] = new cActor[600];

	public static int s_free_actors_index[] = new int[600];

	public static int					s_paint_actors_num;

	public static int					s_cine_actors_num;

	/**
	 * Temporary actors created for type-3 cinematic tracks; cleared by removeAllCineActors when a
	 * cinematic ends.
	 */
	public static cActor[] s_cineActors = new cActor[10];

	/**
	 * Saved state of each level entity, 16 bytes per entity index; see ACTOR_INFO_*.
	 */
	public static byte s_actorInfo[] = new byte[600 * 16];

	/**
	 * Per entity index, -99 once RemoveActor has removed that entity.
	 */
	public static byte s_actorRemoved[] = new byte[600];

	/**
	 * Read position inside each cinematic track's byte array; a track is finished once its
	 * position reaches the final two bytes.
	 */
	public static int[][]				s_currentFramePos;
	/**
	 * Frames since the last setGameState; several screens use it as an animation clock or a
	 * countdown.
	 */
	public static int					s_frameCounter;
	static int							s_mapBuffTX0, s_mapBuffTX1, s_mapBuffTY0, s_mapBuffTY1;
	/**
	 * Timing of the run() loop: s_frameCoheranceTime holds the start time of the previous frame.
	 */
	public static long					s_frameCoheranceTime, s_lastframeTime, s_curframeTime;
	public static long					s_fps;
	/**
	 * Jar flags found in the current level; the save record keeps one byte per level from offset
	 * 74.
	 */
	static byte							s_foundJar;

	/**
	 * One byte per level, saved at offset 74.
	 */
	static byte s_rs_foundJarSave[] = new byte[8];

	/**
	 * Lifetime totals. Each array keeps three ints, but the code reads and writes element 0; each
	 * array is saved as 12 bytes.
	 */
	static int s_rs_g_associationPoint[] = new int[3];

	static int s_rs_g_killedMonsterCount[] = new int[3];

	static int s_rs_g_killedEvilCount[] = new int[3];

	static int s_rs_g_totalMoney[] = new int[3];

	static int s_rs_g_totalTime[] = new int[3];

	/**
	 * Index of the loading tip to show, 0 to 20.
	 */
	static int							s_rs_levelTipID;

	/**
	 * Toggled by CheatKeyPressed. While set, all levels count as unlocked and LoadLevel unlocks
	 * every weapon.
	 */
	public static boolean s_cheat = false;

	public static boolean s_cheatUnlockLevel = false;

	/**
	 * Number of rain or leaf drops drawRain moves.
	 */
	static int							s_raidNum;

	/**
	 * Shop level of damage, life and energy. Byte 0 holds the level, read by getShopItemValue and
	 * written by setShopItemValue.
	 */
	static int							s_rs_g_shoplvLife;
	static int							s_rs_g_shoplvDamage;
	static int							s_rs_g_shoplvEnergy;

	/**
	 * Bitmasks: difficulty unlock and played bits, weapon bits (PaintVB shows the unlocked skill
	 * icons for bits 1, 2 and 4), and outfit unlocked and bought bits.
	 */
	static int							s_rs_diffUnlocked;
	static int							s_rs_weaponUnlocked;
	static int							s_rs_outfitUnlocked;
	static int							s_rs_outfitBought;
	static byte							s_rs_outfit;
	static byte							s_rs_firstEnter;

	/**
	 * Per-difficulty score tables, one value for each of the three difficulties.
	 */
	static final int SCROE_INIT[] = { 200, 300, 500 };

	static final int SCROE2_FRAG[] = { 50, 100, 150 };

	static final int SCROE_TIME1[] = { 150, 200, 300 };

	/**
	 * Latest pointer position from any pointer event, kept between frames.
	 */
	public static int s_curPointX = 0;

	public static int s_curPointY = 0;

	/**
	 * Kind of the latest pointer event (1 down, 2 up, 3 move), or -1 before any touch.
	 */
	public static int s_curType = -1;

	/**
	 * Milliseconds left to show the "skill unavailable" message. StartShowMsg sets it to 3000 and
	 * PaintMSG counts it down.
	 */
	public static int s_msgShowTime = 0;

	/**
	 * Milliseconds until ChangTip moves to the next loading tip.
	 */
	public static int s_tipChangTime = 0;

	/**
	 * When true, debug outlines of the touch areas are drawn.
	 */
	static boolean s_isShowRect = false;

	/**
	 * Scroll-text state. s_scrollTextH and s_scrollTextOffY are also reused as counters: the
	 * outfit shown in the shop, the bonus and points counted up on result screens, and hint page
	 * numbers.
	 */
	static String						s_scrollText;
	static int							s_scrollTextID;
	static int							s_scrollTextH;
	static int							s_scrollTextOffY;
	static int							s_scrollTextSpeedY;

	/**
	 * Main-menu button rectangles as x, y, width, height, one per main-menu item.
	 */
	public static int[][] s_menumainButtonRect = { { 20, 410, 140, 60 },
			{ 175, 410, 140, 60 }, { 330, 410, 140, 60 },
			{ 485, 410, 140, 60 }, { 640, 410, 140, 60 } };

	/**
	 * Logo animation progress; UpdatePreGame advances it until the last frame.
	 */
	public static int s_logoFrameCount = 0;

	public static int s_logoAnimFrames = -1;

	/**
	 * Sprite id of the loaded boss portrait, or -1 when none is loaded.
	 */
	public static int s_curBossHead = -1;

	/**
	 * Image file names per pack. LoadImg picks the table for the open pack (0, 1 or 11), and
	 * sprite id i in pack 1 pairs with s_imgNormal[i]; for example, 28 is "fog" and 34 is
	 * "button_virtual".
	 */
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

	/**
	 * Alternates the hurt sound between effects 47 and 48.
	 */
	public static boolean s_isPlayHurt1 = false;

	/**
	 * Direction pad squares as x, y, width, height, built by SetDirPadParam.
	 */
	public static int s_dirOuterRect[] = new int[4];

	public static int s_dirInnerRect[] = new int[4];

	/**
	 * Centre of the direction pad, where PaintVB draws its frames.
	 */
	public static int s_dirCenterPointX = 0;

	public static int s_dirCenterPointY = 0;

	/**
	 * Music and effect switches.
	 */
	public static boolean s_isMusicEnabled = false;

	public static boolean s_isSoundEnabled = false;

	// Font palette: colour pairs, -1 marks an entry without a second colour
	public static int[] FONTS_PAL = { 0xFFFFFF, 0, 0xFF0000, 0, 0x00FF00, 0,
			0x00FFFF, 0, 0xFFFF00, 0, 0xF0008E, 0xFFFFFF, 0xF26521, 0,
			0xEC008C, -1, 0xFF0000, -1, 0x00FF00, -1, 0x0000FF, -1,
			0xFFFF00, -1, 0x800080, -1, 0xF26521, -1, 0x7F7F7F, 0, 0,
			0xFFFFFF, 0xEC008C, 0xFFFFFF, 0xF7941C, 0, 0xF7941C, -1 };

	/**
	 * Profiling times in milliseconds: t2 PaintLevel, t3 upper actor layer, t4 map plus lower
	 * layer, t5 a whole update; drawn when s_isShowFPS is set.
	 */
	public static long s_upT1 = 0;

	public static long s_upT2 = 0;

	public static long s_upT3 = 0;

	public static long s_upT4 = 0;

	public static long s_upT5 = 0;

	public static boolean s_isShowFPS = false;

	// camera
	public static int					s_cameraLimitRight;
	public static int					s_cameraLimitTop;
	/**
	 * Camera offsets and position. s_cameraX/Y is the top-left of the 800x480 view in map pixels,
	 * clamped to the map and then to any non-zero limits.
	 */
	public static int					s_cameraViewXOffset;
	public static int					s_cameraViewYOffset;
	public static int					s_cameraX;
	public static int					s_cameraXMove;
	public static int					s_cameraXOff;
	public static int					s_cameraY;
	public static int					s_cameraYMove;
	public static int					s_cameraYOff;

	/**
	 * View rectangle as left, top, right, bottom, refreshed at the end of UpdateCamera.
	 */
	public static int s_cameraRect[] = new int[4];
	/**
	 * When set, the camera centres on the followed actor minus the offsets, either at once or,
	 * with the smooth flag, through the usual easing.
	 */
	public static boolean				s_force_move_cam_by_actor_pos;
	public static int					s_force_move_cam_by_actor_posX_offset;
	public static int					s_force_move_cam_by_actor_posY_offset;
	public static boolean				s_force_move_cam_by_actor_pos_smooth;
	public static boolean				s_force_move_cam_x;
	/**
	 * Per cinematic: whether the player or the camera takes part. CinematicLoad fills them while
	 * parsing.
	 */
	public static boolean[]				s_containCamera;
	public static boolean[]				s_containMC;

	// cinematics
	public static byte[][][]			s_cinematics;
	/**
	 * Whether the current cinematic may be skipped with the right soft key.
	 */
	static boolean						s_cinematicsCanSkip;
	/**
	 * Raw cinematic bytes from the level pack, kept until CreateLevel task 152 parses them.
	 */
	static byte[]						s_cinematicsData;
	/**
	 * Per cinematic: -1 not running, -2 ended, otherwise the frame counter since it started.
	 */
	public static short[]				s_cinematicsFrameTime;
	/**
	 * Cinematic ids read from the data; CinematicGetIndex maps an id to its slot.
	 */
	public static short[]				s_cinematicsId;

	/**
	 * Confirm dialog text and its id, which MenuAction receives when the dialog closes.
	 */
	static String						s_confirmText;
	static int							s_confirmTextID;
	/**
	 * Cosine table of 256 entries covering a full circle, loaded by LoadMath.
	 */
	static int[]						s_cos;
	/**
	 * Id of the menu MenuInitNew last built.
	 */
	static int							s_curMenuID;
	static int							s_currentOffset;

	/**
	 * Target and current height of the black cinematic bars; DrawBlackEdge moves the current
	 * height 20 pixels per frame toward the target.
	 */
	public static int					s_drawBlackEdge;
	public static int					s_drawBlackEdgeCur;
	/**
	 * Cycle-view state for the vertically repeating map; -1 means off.
	 */
	public static int					s_drawCycleView;
	public static int					s_drawCycleViewNext;
	public static int					s_drawCycleViewOffset;
	public static int					s_drawCycleViewPrev;
	public static int					s_drawCycleViewTileY;

	/**
	 * Entity records of the level: a count byte, then that many little-endian shorts. The first
	 * short is the actor kind that FlagLevelUseSpr maps to a sprite.
	 */
	static byte[]						s_entities;
	static int							s_flashEnegyBarTick;

	// fog
	static boolean						s_fogMove;
	/**
	 * Fog slots: animation, x in map pixels and y in screen pixels, with -1 marking a free slot.
	 * s_fogs_direction counts down frames and its sign gives the drift direction.
	 */
	static int[]						s_fogs_anim;
	static int							s_fogs_direction;
	static int[]						s_fogs_x;
	static int[]						s_fogs_y;
	/**
	 * Whether paintFog runs; startFog sets it.
	 */
	static boolean						s_needFog;

	/**
	 * Graphics for the current paint; paint() and update() set it each frame.
	 */
	static Graphics						s_g;
	/**
	 * 840x480 off-screen map buffer and its Graphics, used as a ring buffer by
	 * DrawMap_DrawViewBuff.
	 */
	static Graphics						s_gMapBuff;
	/**
	 * String groups. Group 0 is loaded at start-up and groups 1 to 8 per level; GetString reads
	 * them.
	 */
	static String[][]					s_gameString;

	static Image						s_imgMapBuff;
	static Image						s_imgSplash;
	public static Image					s_imgSplashGray;
	/**
	 * Far background image; FreeTilesetImage recycles its bitmap.
	 */
	static Image						s_imgTilesetF;
	/**
	 * The running canvas, set by init().
	 */
	static cGame						s_instance;

	// keys
	static int							s_keyCheat;
	/**
	 * Bit mask of keys now down. The d-pad bits are 16384 up, 32768 down, 4096 left and 8192
	 * right, 65536 is fire, 262144 the left soft key and 131072 the right, and digits 0 to 9 use
	 * bits 0 to 9. Masks combine a d-pad bit with its digit: 16388 up or 2, 33024 down or 8, 4112
	 * left or 4, 8256 right or 6, 65568 fire or 5.
	 */
	static int							s_keyCurrent;
	/**
	 * Keys held across frames and how many frames they have been held.
	 */
	static int							s_keyHold;
	static int							s_keyHoldFrame;
	/**
	 * Keys pressed since the last UpdateKey. It is the mask the IsKeyPressed checks read, and
	 * UpdateKey clears it at the end of every frame.
	 */
	static int							s_keyPressed;
	/**
	 * Copy of s_keyPressed kept by StoreAnyKeyPressed until cleared.
	 */
	static int							s_keyPressedInStore;
	/**
	 * Mask of the last non-empty press and the frames since it, used by IsKeyDoublePressed.
	 */
	static int							s_keyPrev;
	static int							s_keyPrevFrame;
	/**
	 * Keys released this frame; cleared by UpdateKey.
	 */
	static int							s_keyReleased;
	/**
	 * Left and right soft-key codes shown on screen, -1 for none. MenuUpdate and touchUpdate also
	 * use them to decide whether a soft key is active.
	 */
	static int							s_lsk;
	static int							s_rsk;

	public static cActor				s_l_mc;

	// map
	static byte[]						s_mapDataB;
	/**
	 * Tile layers of the level, one byte per tile in row-major order: B back tiles, C cover tiles
	 * drawn after B, P physics values (12 or more blocks movement), and F/F2/L other layers. 255
	 * in B or C means no tile.
	 */
	static byte[]						s_mapDataC;
	static byte[]						s_mapDataF;
	static byte[]						s_mapDataF2;
	static byte[]						s_mapDataL;
	static byte[]						s_mapDataP;
	/**
	 * Size of the far background map in tiles.
	 */
	static int							s_mapFTHeight;
	static int							s_mapFTWidth;
	/**
	 * Flip bits, two per tile, four tiles per byte with the first tile in the top bits.
	 */
	static byte[]						s_mapFlipB;
	static byte[]						s_mapFlipC;
	static byte[]						s_mapFlipF;
	static byte[]						s_mapFlipF2;
	static byte[]						s_mapFlipL;
	/**
	 * Map size in tiles and in pixels (tiles times 24), set by LoadMap.
	 */
	static int							s_mapHeight;
	static int							s_mapTHeight;
	static int							s_mapTWidth;
	static int							s_mapWidth;
	/**
	 * Requests a full redraw of the map buffer.
	 */
	static boolean						s_updateMapAll;

	// resource pack
	static int							s_packIdx;
	/**
	 * Entry end offsets of the open packed file; pack_positionAtData fills it.
	 */
	static int[]						s_packOffsets;
	/**
	 * Pack cursor: requested logical pack, resolved resource number, open file, next entry in that
	 * file and size of the current entry.
	 */
	static int							s_packResIdx;
	static int							s_packResPackIdx;
	static int							s_packResPackSub;
	static int							s_packResPackSubSize;
	/**
	 * Decompressed stream of the open packed file, read forward only.
	 */
	static InputStream					s_packStream;

	/**
	 * Menu id and highlighted index before the last MenuInitNew, so a confirm dialog can return to
	 * them.
	 */
	static int							s_preMenuID;
	static int							s_preMenuIndex;
	/**
	 * First line shown of a paged NPC hint; fire moves it forward by a page.
	 */
	static int							s_pres5TextOffY;

	// quick time event
	static int							s_qte_allTime;
	/**
	 * Base animation of the QTE prompt actor: key index * 3 + 42, with +1 played on success and +2
	 * on failure; -1 when none.
	 */
	static int							s_qte_anim;
	/**
	 * Key mask the QTE expects, frames left and total frames (negative total means no time limit),
	 * plus started and result flags.
	 */
	static int							s_qte_key;
	static boolean						s_qte_started;
	static boolean						s_qte_successful;
	static int							s_qte_time;

	/**
	 * Random source seeded in init(); rand() and rand(a, b) use it.
	 */
	static Random						s_rand;

	/**
	 * Horizontal speed, acceleration and offsets for the repeating map zone used with camera mode
	 * 4.
	 */
	static int							s_repeatShowMapAccelX;
	static int							s_repeatShowMapOffsetFixX;
	static int							s_repeatShowMapOffsetX;
	static int							s_repeatShowMapSpeedX;

	/**
	 * Sound engine used for loading and querying sounds.
	 */
	static BSounds						s_sounds_engine;

	// sprites
	static cSprite						s_sprBossHead;
	/**
	 * Fixed-purpose sprites held outside s_sprites: fonts, HUD, loading screen, logo, menu, splash
	 * and the tileset layers.
	 */
	static cSprite						s_sprFont;
	static cSprite						s_sprFontNumber;
	static cSprite						s_sprHUD;
	static cSprite						s_sprLoading;
	static cSprite						s_sprLogo;
	static cSprite						s_sprMenu;
	static cSprite						s_sprSplash;
	static cSprite						s_sprTilesetB;
	static cSprite						s_sprTilesetC;
	static cSprite						s_sprTilesetF;
	static cSprite						s_sprTilesetF2;
	static cSprite						s_sprTilesetL;
	static cSprite						s_sprVB;
	/**
	 * Sprites by id, 39 slots; the id is both the resource index in pack 1 and the index into
	 * s_imgNormal.
	 */
	public static cSprite[]				s_sprites;
	static cSprite						s_zsprLogo;

	public static cSprite s_testSp = null;

	/**
	 * Half-face portrait shown on menu and result screens.
	 */
	public static cSprite s_sprMCHalfFace = null;

	/**
	 * Width and height of frame 0 of the far tilesets, used for parallax.
	 */
	static int[] s_sprTilesetFRect = new int[2];

	static int[] s_sprTilesetF2Rect = new int[2];

	/**
	 * Top of the physics undo stack; -1 means empty.
	 */
	static int							s_stack_phy_index;

	/**
	 * Pairs pushed by ChangePhy: old value, then index.
	 */
	static int s_stack_phy_changed[] = new int[512];

	// step loading
	static int							s_stepLoadMax;
	/**
	 * Step-loading script: number of steps added and the next step to run.
	 */
	static int							s_stepLoadStep;

	/**
	 * Step command codes and up to five byte arguments per step, filled by StepLoadAdd.
	 */
	static byte s_stepLoadCMD[] = new byte[110];

	static byte s_stepLoadInfo1[] = new byte[110];

	static byte s_stepLoadInfo2[] = new byte[110];

	static byte s_stepLoadInfo3[] = new byte[110];

	static byte s_stepLoadInfo4[] = new byte[110];

	static byte s_stepLoadInfo5[] = new byte[110];

	// touch
	static boolean						s_touchGenHold5;
	/**
	 * Countdown in frames from touchUpdateSelect. While it is above zero, key and pointer
	 * callbacks are ignored.
	 */
	static int							s_touchKeyPressedTick;
	/**
	 * Raw latest pointer event from the callbacks; touchUpdate copies it into s_touchType/X/Y once
	 * per frame and clears it.
	 */
	static int							s_touchNowType;
	static int							s_touchNowX;
	static int							s_touchNowY;
	/**
	 * Touch event for this frame as latched by touchUpdate; touchUpdateEnd sets the type back to 0
	 * once something has used it.
	 */
	static int							s_touchType;
	static int							s_touchX;
	static int							s_touchY;

	/**
	 * Highest level unlocked on the current difficulty.
	 */
	public static int					s_unlockLevel;

	static final int					tkNumMoveBits			= 5;

	/**
	 * MIME kind per sound index, returned by get_MIME_type.
	 */
	static final byte[] s_sounds_mimes = { 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Per sound: channel, loop, volume and priority; see queues_*.
	 */
	static final byte[][] s_sounds_queues = { { 1, 0, 100, 0 },
			{ 1, 0, 100, 0 }, { 1, 0, 100, 0 }, { 1, 0, 100, 0 },
			{ 1, 0, 100, 0 }, { 1, 1, 100, 0 }, { 1, 1, 100, 0 },
			{ 0, 1, 100, 7 }, { 0, 1, 100, 7 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 2 }, { 0, 1, 100, 15 }, { 0, 1, 100, 15 },
			{ 0, 1, 100, 2 }, { 0, 1, 100, 7 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 7 }, { 0, 1, 100, 2 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 15 }, { 0, 1, 100, 15 }, { 0, 1, 100, 2 },
			{ 0, 1, 100, 2 }, { 0, 1, 100, 2 }, { 0, 1, 100, 2 } };

	static final int SCROE_TIME2[] = { 100, 150, 200 };

	static final int SCROE_TIME3[] = { 50, 100, 150 };

	/**
	 * Animation ids for the soft-key codes.
	 */
	static final int SK_ANIMS[] = { 7, 6, 8, 6 };

	static final int missionBossAnims[] = { 1, 2, 3, 4 };

	/**
	 * First level of each mission, with 8 closing the list. Mission m covers levels
	 * missionLevels[m] to missionLevels[m+1]-1: levels 0-1, 2, 3-4 and 5-7.
	 */
	static final int missionLevels[] = { 0, 2, 3, 5, 8 };

	static final int LEVEL_TYPE[] = { 0, 0, 0, 0, 1, 1, 1, 1 };

	static final int FOG_ANIM[] = { 0, 1, 2 };

	/**
	 * Cheat sequence: up, up, down, down, left, left, right, checked by CheatKeyPressed.
	 */
	static final int CHEAT_CHECK[] = { 16388, 16388, 33024, 33024, 4112,
			4112, 8256 };

	/**
	 * Parameter bytes of cinematic commands 100 to 106, indexed by command minus 100: 100 three
	 * shorts (uid, attribute, value), 102 and 104 one short, 105 a key byte and a time byte, 106 a
	 * uid short, an icon byte and a string byte.
	 */
	static final int m_CustomCommandNumBytesParams[] = { 6, 2, 2, 0, 2, 2, 4 };

	/**
	 * Target frame length in milliseconds for run(); 55 ms is about 18 frames a second.
	 */
	public static int m_FPSLimiter = 55;

	/**
	 * 1 for each sprite id the level's entities need, set by FlagLevelUseSpr and read by
	 * CreateLevel.
	 */
	static int SpriteUesdFlag[] = new int[39];

	/**
	 * See ATTR_*.
	 */
	static int s_attributes[] = new int[10];

	/**
	 * Rain or leaf drops: position, per-frame speed, and for leaves an animation actor.
	 */
	static int rainX[] = new int[30];

	static int rainY[] = new int[30];

	static byte rainSpeedY[] = new byte[30];

	static byte rainSpeedX[] = new byte[30];

	static cActor rainActor[] = new cActor[30];

	/**
	 * The save record, 180 bytes, written to the record store by RecordStore.
	 */
	static byte s_recordData[] = new byte[180];

	static int s_statistic[] = new int[5];

	/**
	 * Text ids of the current menu items. The second array holds an extra text drawn after a
	 * space, or -1.
	 */
	static int m_menuTexts[] = new int[20];

	static int m_menuTexts2[] = new int[20];

	/**
	 * Item under the touch point last frame, so the hover sound plays only on a change.
	 */
	static int m_menuLastIndex = -1;

	/**
	 * Layout of the current menu; see MENU_PARAM_*.
	 */
	static int[] m_menuParams = new int[6];

	/**
	 * Whether a soft key is under a held touch; skeyPaint draws it pressed.
	 */
	public static boolean s_isPressedLeft = false;

	public static boolean s_isPressedRight = false;

	/**
	 * Set when the canvas width is not 800.
	 */
	static boolean s_sizeChange = false;

	static int btnVirtActionList[][] = { { -1, 16388, 0, 0 },
			{ -1, 33024, 0, 2 }, { -1, 8256, 2, 0 }, { -1, 4112, 2, 1 },
			{ 1001, 8, 4, 0 }, { 1001, 2, 4, 1 }, { -1, 65568, 6, 0 },
			{ -1, 0, 8, 0 }, { -1, 0, 10, 0 }, { 2, 0, 12, 0 }

	};

	/**
	 * Sound-toggle touch areas on the main menu and in a level; PaintSoundIcon draws the icon at
	 * their first two values.
	 */
	public static final int MM_SOUND_RECT[] = { 0, 10, 110, 110 };

	public static final int LEVEL_SOUND_RECT[] = { 0, 90, 100, 180 };

	public static boolean s_isTouchHead = false;

	/**
	 * Touch area at the top-left corner that opens the in-game menu.
	 */
	public static final int SHOW_IGM_RECT[] = { 0, 0, 100, 80 };

	/**
	 * Skill buttons as left, top, right, bottom; PaintVB draws each icon at its left-top corner.
	 */
	public static final int SKILL_ATK_RECT[] = { 680, 360, 800, 480 };

	public static final int SKILL_JUMP_RECT[] = { 580, 380, 670, 480 };

	public static final int SKILL_NORAML_RECT[] = { 615, 320, 690, 380 };

	public static final int SKILL_HAND_RECT[] = { 675, 285, 750, 345 };

	public static final int SKILL_FIREBALL_RECT[] = { 735, 275, 810, 335 };

	/**
	 * Direction under the touch (GetDir code or -1) and whether the pad is pressed, for PaintVB.
	 */
	private static int s_curDir = -1;

	private static boolean s_pressedDir = false;

	/**
	 * Flash flags: while set, the matching button blinks on every third frame.
	 */
	public static boolean s_flashVB = false;

	public static boolean s_flashAtk = false;

	public static boolean s_flashJump = false;

	public static boolean s_flashSkillNormal = false;

	public static boolean s_flahsSkillHand = false;

	public static boolean s_flashSkillFireBall = false;

	/**
	 * Asks update_sounds to restart the music channel once after the game resumes.
	 */
	static boolean s_sound_check_restart = false;

	/**
	 * Mission hit rectangles on the map as left, top, right, bottom.
	 */
	public static final int LEVEL_SELECT[][] = { { 300, 10, 450, 160 },
			{ 570, 10, 720, 160 }, { 300, 190, 450, 340 },
			{ 570, 190, 720, 340 } };

	/**
	 * Animation ids per mission and display state, where the state comes from lv_anim_index: 0
	 * locked, 1 current, 2 current and selected, 3 done, 4 done and selected.
	 */
	static final int LEVEL_MAP_ANIM[][] = { { 11, 11, 9, 12, 10 },
			{ 15, 16, 13, 17, 14 }, { 20, 21, 18, 22, 19 },
			{ 25, 26, 23, 27, 24 } };

	/**
	 * Display state of each mission, set by InitLvAnim and ResetLevelAnim.
	 */
	static int lv_anim_index[] = new int[4];

	/**
	 * Player table, one row per upgrade level. Columns 0, 2 and 4 are max life, max energy and
	 * damage, and columns 1, 3 and 5 their upgrade prices. Column 6 is fight style, 9 attack
	 * energy cost and 10 idle energy regain.
	 */
	static int DESIGN_MC[][] = {
			{ 400, 5 * 10000, 200, 5 * 10000, 44, 6 * 10000, 1, 5000, 0, 0, 1 },
			{ 450, 7 * 10000, 220, 7 * 10000, 50, 10 * 10000, 2, 10000, 0, 0, 1 },
			{ 500, 12 * 10000, 235, 12 * 10000, 57, 20 * 10000, 3, 15000, 0, 0, 1 },
			{ 550, 18 * 10000, 255, 18 * 10000, 67, 50 * 10000, 4, 20000, 0, 0, 1 },
			{ 600, 25 * 10000, 270, 25 * 10000, 80, 80 * 10000, 5, 25000, 0, 0, 1 },
			{ 700, 50 * 10000, 300, 50 * 10000, 100, 100 * 10000, 6, 30000, 0, 0,
					1 } };

	/**
	 * Enemy tables. EnemyDropItem reads row 0: columns 4-5 give one souls range and columns 2-3
	 * the other.
	 */
	static int DESIGN_ENEMY_NORMAL[][] = {
			{ 400, 60, 0, 0, 3, 6 }, { 460, 151, 0, 0, 3, 6 },
			{ 640, 340, 0, 0, 3, 6 } };

	static int DESIGN_ENEMY_THROW[][] = {
			{ 400, 95, 0, 0, 3, 6 }, { 460, 181, 0, 0, 3, 6 },
			{ 640, 390, 0, 0, 3, 6 } };

	static int DESIGN_ENEMY_SHIELD[][] = {
			{ 400, 60, 0, 3, 3, 6 }, { 460, 151, 0, 3, 3, 6 },
			{ 640, 340, 0, 3, 3, 6 } };

	/**
	 * Per mission: column 1 money bonus and column 2 association points, paid for the last level
	 * of each mission through getLevelValues.
	 */
	static int DESIGN_MISSION[][] = { { 0, 8 * 10000, 20 },
			{ 0, 10 * 10000, 200 }, { 0, 20 * 10000, 2000 },
			{ 0, 50 * 10000, 20000 }

	};

	/**
	 * Pickup effects per row: column 0 energy gained, column 1 life gained, column 2 money per
	 * soul (saveGame uses row 0).
	 */
	static int DESIGN_ITEMS_SKILLS[][] = { { 10, 0, 300 },
			{ 0, 20, 0 } };

	static int DESIGN_ITEMS[][] = { { 0, 1, 0 } };

	/**
	 * Association rank thresholds; getAssociationNameIndex returns the last rank whose threshold
	 * is reached.
	 */
	static int DESIGN_HA_UPGRADE[][] = { { 0, 0 }, { 20, 0 },
			{ 200, 0 }, { 2000, 0 }, { 20000, 0 } };

	/**
	 * Shop prices in column 0. Rows 3 to 18 are the 16 outfits, since getItemValue reads row 3 +
	 * outfit for item 3.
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

	/**
	 * Guards init() so that static setup runs once per canvas.
	 */
	boolean 							m_inited 				= false;

	/**
	 * State lives in static fields; init() fills them when run() starts.
	 */
	cGame() {
	}

	/*************************************************************************************/
	/* Methods */
	/*************************************************************************************/

	static void ADV_Update() {
		// Opening screen: draws a white background every frame and steps through its sub-states
		// until it switches to game state 1.
		SetClipScreen(0, 0, 800, 480);
		s_g.setColor(0xffffff);
		s_g.fillRect(0, 0, 800, 480);
		switch (m_stateSub) {
		// Entry step: creates the animation actor, starts the timer and jumps to sub-state 111.
		case 0: {
			s_adv_animation = new cActor();

			s_adv_animation.m_actorType = 10234;
			s_adv_times = System.currentTimeMillis();
			m_stateSub = 111;
		}
			break;
		// Exit pass run by setGameState: paints a last frame and releases the actor.
		case 1: {
			s_adv_animation.UpdatePaintSpriteAnim(400, 240, 0);
			s_adv_animation.Free();
			s_adv_animation = null;
		}
			break;
		// Switches the actor to animation 1 after 2000 ms and restarts the timer in sub-state 111.
		case 2: {
			s_adv_animation.UpdatePaintSpriteAnim(0, 0, 0);
			if (System.currentTimeMillis() - s_adv_times > 2000) {
				s_adv_animation.SetAnim(1);
				s_adv_times = System.currentTimeMillis();
				m_stateSub = 111;
			}
		}
			break;

		// Paints the actor at the screen centre (400, 240) for 2000 ms, then moves to game state
		// 1.
		case 111: {
			s_adv_animation.UpdatePaintSpriteAnim(400, 240, 0);
			if (System.currentTimeMillis() - s_adv_times > 2000) {
				setGameState(1);
			}

		}
			break;

		default:
			break;
		}
	}

	/**
	 * Stores an actor created at run time. It fills the most recently freed slot first and only
	 * then grows s_actors_num; once all 600 slots are used the actor is not stored.
	 */
	public static void AddActor(cActor theActor) {
		// -98 marks a run-time actor, so RemoveActor skips the s_actorRemoved entry for it.
		theActor.m_entityIndex = -98;
		if (s_free_actors_num > 0) {
			s_actors[s_free_actors_index[--s_free_actors_num]] = theActor;
		} else if (s_actors_num < 600) {
			s_actors[s_actors_num++] = theActor;
		}
	}

	/**
	 * Appends to s_cineActors; an eleventh actor is not stored.
	 */
	public static void AddCineActor(cActor theActor) {
		if (s_cine_actors_num < 10) {
			s_cineActors[s_cine_actors_num++] = theActor;
		}
	}

	/**
	 * Adds one to statistic slot e, e.g. AddStatistic(1) counts a restart.
	 */
	static void AddStatistic(int e) {
		s_statistic[e]++;
	}

	/**
	 * Fills a rectangle with the translucent colour set by AlphaRect_SetColor. It tiles the 64x64
	 * image over the part of the rectangle inside the current clip, then restores the clip. A full
	 * 800x480 screen takes 13 columns by 8 rows of tiles.
	 */
	public static void AlphaRect_Draw(Graphics g, int x, int y, int w, int h) {
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cr = cx + g.getClipWidth();
		int cb = cy + g.getClipHeight();

		// Intersect the rectangle with the clip: left and top are the larger values, right and
		// bottom the smaller.
		int orix = cx > x ? cx : x;
		int oriy = cy > y ? cy : y;

		int dprx = (x + w < cr ? x + w : cr) - orix;
		int dpby = (y + h < cb ? y + h : cb) - oriy;

		// Nothing to draw, and the clip was not changed.
		if (dprx <= 0 || dpby <= 0) {
			return;
		}

		// Clipping to the intersection hides the part of the last tiles that overhangs it.
		g.setClip(orix, oriy, dprx, dpby);

		// From here on dprx and dpby are the right and bottom edges, not sizes.
		dprx += orix;
		dpby += oriy;

		for (x = orix; x < dprx; x += 64) {
			for (y = oriy; y < dpby; y += 64) {
				zgUtil.DrawImage(g, s_alphaRectImage, x, y, Graphics.TOP | Graphics.LEFT);
			}
		}

		// Restore the caller's clip.
		g.setClip(cx, cy, cr - cx, cb - cy);
	}

	/**
	 * Rebuilds the 64x64 fill image only when the colour differs from the cached one or no image
	 * exists yet, so repeated dimming with one colour costs nothing.
	 */
	public static void AlphaRect_SetColor(int argb) {
		if (argb != s_alphaRectCurrentARGB || s_alphaRectImage == null) {
			s_alphaRectCurrentARGB = argb;

			// Borrows zSprite.temp_int as scratch pixels when present, otherwise allocates 64 * 64
			// ints; the reference is dropped again once the image exists.
			s_alphaRectARGBData = zSprite.temp_int;
			if (s_alphaRectARGBData == null)
				s_alphaRectARGBData = new int[64 * 64];

			// 4096 = 64 * 64 pixels, all set to the same ARGB value.
			int i = 4096;
			while (i > 0) {
				s_alphaRectARGBData[--i] = argb;
			}

			// The final true asks for the alpha channel to be kept.
			s_alphaRectImage = zgUtil.CreateRGBImage(s_alphaRectARGBData, 64, 64, true);

			s_alphaRectARGBData = null;
		}
	}

	/**
	 * Charges the attack energy cost for the attack animations that cost energy, never letting
	 * energy drop below 0.
	 */
	static final void CalculateMcDoAttack() {
		if (IsAttackCostEnergy()) {
			s_attributes[9] -= GetMcAttackEnergyCost();
			if (s_attributes[9] < 0) {
				s_attributes[9] = 0;
			}
		}
	}

	/**
	 * Idle regain comes from DESIGN_MC[s_attributes[5]][10]; with row 0 that is 1 energy point
	 * every 18 frames.
	 */
	static final void CalculateMcIdle() {
		// Regain energy every 18 frames, up to the maximum
		if (s_frameCounter % 18 == 0) {
			s_attributes[9] += GetMcIdleEnergyRegain();
			if (s_attributes[9] > GetMcEnergyMax()) {
				s_attributes[9] = GetMcEnergyMax();
			}
		}
	}

	/**
	 * Cycles the loading tip. Each call subtracts the last frame's milliseconds; when the timer
	 * has run out it resets it to 4000 ms and moves on. A timer already at 0 switches the tip on
	 * the first call.
	 */
	public static void ChangTip() {
		if (s_tipChangTime <= 0) {
			s_tipChangTime = 4000;

			// Pre-increment then wrap: tip 20 becomes 21 % 21 = 0.
			s_rs_levelTipID = ++s_rs_levelTipID % 21;
		} else {
			s_tipChangTime -= s_Tick_Run_DT;
		}
	}

	/**
	 * Overwrites one physics tile and records how to undo it. The old value is pushed before the
	 * index, so UndoPhy pops the index first and then the value.
	 */
	static void ChangePhy(int tileX, int tileY, int phy) {
		int index = tileX + s_mapTWidth * tileY;
		// Only the upper bound is checked; tiles are addressed as x + width * y.
		if (index < s_mapDataP.length) {
			// Remember the old value and its position so the change can be undone
			s_stack_phy_changed[++s_stack_phy_index] = s_mapDataP[index];
			s_stack_phy_changed[++s_stack_phy_index] = index;
			s_mapDataP[index] = (byte) phy;
		}
	}

	static boolean CheatKeyPressed() {
		// Advances through CHEAT_CHECK one expected key per press. Completing it toggles s_cheat,
		// clears keys and returns true.
		if (IsKeyPressed(CHEAT_CHECK[s_keyCheat])) {
			s_keyCheat++;
			if (s_keyCheat == CHEAT_CHECK.length) {
				s_keyCheat = 0;
				ClearKey();
				s_cheat = !s_cheat;
				return true;
			}
		} else if (IsAnyKeyPressed()) {
			// A wrong key restarts the sequence.
			s_keyCheat = 0;
		}
		return false;
	}

	/**
	 * True for points inside the 210-pixel pad square but outside its 5-pixel centre. Both
	 * rectangles are x, y, width, height as Math_PointInRect expects.
	 */
	public static boolean CheckPointInValidDirPad(int x, int y) {
		return Math_PointInRect(x, y, s_dirOuterRect) ? (Math_PointInRect(x, y, s_dirInnerRect) ? false : true) : false;
	}

	/**
	 * Tests the last pointer position against a soft-key corner area: bottom-left 0-120 by 390-480
	 * for the left soft key (262144), bottom-right 700-800 for the right (131072). With doPress it
	 * replaces all keys with that soft key and consumes the touch.
	 */
	static boolean CheckSoftKeyTouched(int softKey, boolean doPress) {
		int[] rect = new int[4];
		int key;
		if (softKey == 0) {
			// bottom-left corner
			rect[0] = 0;
			rect[1] = 390;
			rect[2] = 120;
			rect[3] = 480;
			key = 262144;
		} else {
			// bottom-right corner
			rect[0] = 700;
			rect[1] = 390;
			rect[2] = 800;
			rect[3] = 480;
			key = 131072;
		}

		if (cActor.IsPointInRect(s_curPointX, s_curPointY, rect)) {
			if (doPress) {
				ClearKey();
				KeyDown(key);
				touchUpdateEnd();
				s_bTouchKeyIndex = -1;
			}
			return true;
		}
		return false;
	}

	/**
	 * True when the pointer is inside the in-game menu corner; also remembered for PaintHUD's
	 * highlighted head frame.
	 */
	public static boolean CheckTouchIGM() {
		s_isTouchHead = cActor.IsPointInRect(s_curPointX, s_curPointY, SHOW_IGM_RECT);
		return s_isTouchHead;
	}

	/**
	 * Only the menu (5) and level (11) states have a sound button. The level uses LEVEL_SOUND_RECT
	 * and the menu MM_SOUND_RECT.
	 */
	public static boolean CheckTouchSound() {
		boolean isSound = false;

		if ((11 != s_gameState) && (5 != s_gameState)) {
			return false;
		}

		int[] rect = MM_SOUND_RECT;

		if (11 == s_gameState) {
			rect = LEVEL_SOUND_RECT;
		}

		isSound = cActor.IsPointInRect(s_curPointX, s_curPointY, rect);

		return isSound;
	}

	/**
	 * @desc: 处理虚拟按键(方向键和技能键)的点击
	 */
	public static void CheckVB() {
		// Only touch-down (1) and drag (3) press virtual buttons, so holding a finger keeps a
		// direction pressed and a release does nothing here.
		if ((1 == s_curType) || (3 == s_curType)) {
			// 内部判断是哪个方向
			s_curDir = cGame.GetDir(s_curPointX, s_curPointY);

			// Outside the pad the point is checked against each skill rectangle in turn, and the
			// first match wins.
			if (s_curDir < 0) { // 点在原点，虚拟键盘部分
				if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_ATK_RECT)) { // 点到了打技能区域

					// Attack presses fire-or-5 (65568); ClearKey first makes it the only key this
					// frame.
					ClearKey();
					KeyDown(65568);
					touchUpdateEnd();

					// Drives the pressed highlight in PaintVB for this frame.
					s_bTouchAtk = true;

				} else if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_JUMP_RECT)) { // 点到了跳跃技能区域

					ClearKey();
					KeyDown(16388);
					touchUpdateEnd();
					s_bTouchJump = true;
				} else if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_NORAML_RECT)) { // 点到了普通技能区域

					// Skill buttons only raise flags; no key bit is pressed for them here.
					s_bTouchUseSkill = true;

					// Shows the "cannot use" message when riding, or when energy is below the
					// skill cost and the player is not in animation 220.
					if (cActor.s_isRider
							|| (s_attributes[9] < cActor.SKILL_EXP_COST_ENERMY() && s_mc._nCrtAnim != 220)) {
						cGame.StartShowMsg();
					}
				} else if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_HAND_RECT)) {

					s_bTouchUseHand = true;

					if (cActor.s_isRider) {
						cGame.StartShowMsg();
					}
				} else if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_FIREBALL_RECT)) { // 点到了火球技能区域

					s_bTouchUseFireBall = true;

					if (cActor.s_isRider) {
						 cGame.StartShowMsg();
					}
				}
			} else { // 方向虚拟键盘
				// Direction codes 0 to 3 become up, down, left and right key masks, each also
				// matching its digit key.
				int key = 0;

				switch (s_curDir) {
				case 0:
					key = 16388;
					break;
				case 1:
					key = 33024;
					break;
				case 2:
					key = 4112;
					break;
				case 3:
					key = 8256;
					break;
				}

				// A direction was found, so this key becomes the only key down this frame.
				if (key > 0) {
					ClearKey();
					KeyDown(key);
					touchUpdateEnd();
				}
			}
		}
	}

	/* Presses theKey when the touch point lies inside the given sprite frame */
	static boolean CheckKeyTouched(int theSpriteIndex, int theFrameIndex, int theFrameChipID, int theX, int theY,
			int theKey) {
		// Same as the seven-argument form with transform attribute 0.
		return CheckKeyTouched(theSpriteIndex, theFrameIndex, theFrameChipID, theX, theY, theKey, 0);
	}

	/* Presses theKey when the touch point lies inside the given sprite frame */
	static boolean CheckKeyTouched(int theSpriteIndex, int theFrameIndex, int theFrameChipID, int theX, int theY,
			int theKey, int theAttri) {
		// Computes the sprite frame's rectangle offset to (theX, theY). If the latched touch point
		// lies inside, it presses theKey as the only key and consumes the touch. A negative chip
		// id never matches.
		boolean ret = false;
		if (theFrameChipID >= 0) {
			int[] rect = new int[4];
			// A frame index of -1 means theFrameChipID names a plain frame; otherwise it is a
			// frame within animation theFrameIndex.
			if (-1 == theFrameIndex) {
				s_sprites[theSpriteIndex].GetFrameRect(rect, theFrameChipID, 0, theAttri);
			} else {
				s_sprites[theSpriteIndex].GetAFrameRect(rect, theFrameIndex, theFrameChipID, 0, theAttri);
			}

			// Frame rectangles are relative to the draw position, so all four corners move by the
			// paint offset.
			rect[0] += theX;
			rect[1] += theY;
			rect[2] += theX;
			rect[3] += theY;
			// Uses the touch latched for this frame, not the raw pointer position.
			if (cActor.IsPointInRect(s_touchX, s_touchY, rect)) {
				ClearKey();
				KeyDown(theKey);
				touchUpdateEnd();
				s_bTouchKeyIndex = -1;

				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Walks tile by tile along a row (24-pixel tiles) from theOriX toward theDstX. It returns
	 * theDstX if no tile has a physics value of 12 or more, otherwise the pixel just inside the
	 * last free tile. Example: from 30 to 100 with tile 3 blocked, tiles 1 and 2 pass (x becomes
	 * 47, then 71) and 71 is returned.
	 */
	static int CheckPhyValidPathHorz(int theOriX, int theDstX, int theY) {
		int theOriGX, theDstGX, theGY, dir;

		theOriGX = theOriX / 24;
		theDstGX = theDstX / 24;
		theGY = theY / 24;

		// Tiles visited, both ends included.
		int iTileCount = Math.abs(theDstGX - theOriGX) + 1;

		if (theDstGX > theOriGX) {
			dir = 1;
		} else {
			dir = -1;
		}

		for (int k = 0; k < iTileCount; k++) {
			// Tiles outside the map read as 20, so paths also stop at the map edge.
			if (GetTilesetP(theOriGX, theGY) >= 12) {
				// Blocked: stop at the last reachable position
				return theOriX;
			}
			// Edge pixel of the tile just passed: its last column when moving right, its second
			// column when moving left.
			theOriX = dir > 0 ? (theOriGX + 1) * 24 - 1 : theOriGX * 24 + 1;
			theOriGX += dir;
		}

		return theDstX;
	}

	/**
	 * Vertical version of CheckPhyValidPathHorz: walks tiles in column theX / 24 and stops before
	 * the first tile with a physics value of 12 or more.
	 */
	static int CheckPhyValidPathVert(int theOriY, int theDstY, int theX) {
		int theOriGY, theDstGY, theGX, dir;

		theOriGY = theOriY / 24;
		theDstGY = theDstY / 24;
		theGX = theX / 24;

		int iTileCount = Math.abs(theDstGY - theOriGY) + 1;

		if (theDstGY > theOriGY) {
			dir = 1;
		} else {
			dir = -1;
		}

		for (int k = 0; k < iTileCount; k++) {
			if (GetTilesetP(theGX, theOriGY) >= 12) {
				// Blocked: stop at the last reachable position
				return theOriY;
			}
			// Edge pixel of the tile just passed in the direction of travel.
			theOriY = dir > 0 ? (theOriGY + 1) * 24 - 1 : theOriGY * 24 + 1;
			theOriGY += dir;
		}

		return theDstY;
	}

	/**
	 * Ends a cinematic and restores play: unfreezes the camera, removes the bars and drops the
	 * temporary cinematic actors.
	 */
	public static void CinematicEnd(int index) {
		s_cinematicsCanSkip = false;
		s_FreezeCamera = false;
		// -2 stops CinematicUpdate from running it again and keeps CinematicIsRunning from
		// counting it.
		s_cinematicsFrameTime[index] = -2;
		s_drawBlackEdge = 0;

		// Drops every temporary actor created by type-3 tracks.
		removeAllCineActors();

		// Move the enemy generator rects up one tile, refresh their tileset and release them
		if (cActor.s_EnemyGeneratorRect[0] != null) {
			// Moves each pending enemy-generator rectangle up by one tile (24 pixels), passes it
			// to UpdateTilesetP, then forgets it.
			cActor.s_EnemyGeneratorRect[0][1] -= 24;
			cActor.s_EnemyGeneratorRect[0][3] -= 24;
			s_mc.UpdateTilesetP(cActor.s_EnemyGeneratorRect[0], true);
			cActor.s_EnemyGeneratorRect[0] = null;
		}

		if (cActor.s_EnemyGeneratorRect[1] != null) {
			cActor.s_EnemyGeneratorRect[1][1] -= 24;
			cActor.s_EnemyGeneratorRect[1][3] -= 24;
			s_mc.UpdateTilesetP(cActor.s_EnemyGeneratorRect[1], true);
			cActor.s_EnemyGeneratorRect[1] = null;
		}

	}

	/**
	 * Runs events carrying exactly two parameters; CinematicUpdate passes the parameter count as
	 * iParam2. The first parameter picks the action: 0 shows full bars, 1 and 2 remove them, 3
	 * switches to game state 16.
	 */
	static void CinematicEvent(int iCin, int iMsg, int iParam1, int iParam2) {
		if (iParam2 == 2) {
			switch (iCin) {
			case 0: {
				s_drawBlackEdge = 240;
				break;
			}
			case 1: {
				s_drawBlackEdge = 0;
				break;
			}
			case 2: {
				s_drawBlackEdge = 0;
				break;
			}
			case 3: {
				setGameState(16);
				break;
			}
			}
		}
	}

	/**************************************************************************************/
	/* New cinemic engine - Custom commands */
	/**************************************************************************************/

	static int CinematicExecCMD(final int iCMD, byte[] pData, int idx, int frameTime, final int TIME2EXEC) {
		// Returns the command's parameter size so that the caller can always skip its bytes. The
		// command itself runs only on the exact frame equal to the key time.
		final int CMDSIZE = CinGetCMDParamSize(iCMD);
		
		// Any other frame only skips the parameters.
		if (frameTime != TIME2EXEC) {
			return CMDSIZE;    // Just do nothing and return, but get command param size
		}

		switch (iCMD) {
		case 100: // apply script
		{
			// Little-endian 16-bit read: bytes 0x34, 0x12 give 0x1234.
			short uid1 = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			short attribute = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			short value = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));

			cGame.GetActorByUID(uid1).ModifyAttribute(attribute, value);
		}
		break;
		case 101: // face to
		{
			short uid1 = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
		}
		break;
		case 102: { // sound effect
			short id;
			id = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			// play_sound_SFX swaps effect 14 for one of the two hurt samples.
			play_sound_SFX(id);
		}
		break;
		case 104: { // earthquake
			short time;
			time = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));

			// ShakeCamera shakes vertically for a positive value and horizontally for a negative
			// one.
			ShakeCamera(time);
		}
		break;
		case 105: { // QTE
			// The key byte indexes QTEStart's key table. The time byte is signed, so values of 128
			// and above give a QTE with no time limit.
			int input = pData[idx++] & 0xff;
			byte time = pData[idx++];

			// Stops the player blinking before the prompt appears.
			s_mc.m_BlinkTimer = 0;
			QTEStart(input, time);
		}
		break;
		case 106: { // dialog
			short dialog_actor_uid = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			byte icon_frame = pData[idx++];
			int strid = pData[idx++] & 0xff;
			// Animation 60 is the one QTEEnd sets when HP runs out; no dialog starts then.
			if (60 != s_mc._nCrtAnim) {
				cActor.DlgStart(dialog_actor_uid, icon_frame, strid);
			}
		}
		break;
		}

		return CMDSIZE;
	}

	/**
	 * Callers pass only command codes of 100 or more; the table covers 100 to 106.
	 */
	static int CinGetCMDParamSize(int iCMD) {
		// Custom commands start at 100
		return m_CustomCommandNumBytesParams[iCMD - 100];
	}

	/**
	 * Drops the parsed cinematics of the current level; CinematicIsRunning returns false
	 * afterwards.
	 */
	public static void CinematicFree() {
		// Free cinematic of current level
		s_cinematics = null;
		s_cinematicsId = null;
		s_containMC = null;
		s_containCamera = null;
		s_cinematicsFrameTime = null;
		s_currentFramePos = null;
	}

	/**
	 * Linear search; -1 when no cinematic has this id.
	 */
	public static int CinematicGetIndex(int id) {
		for (int i = 0; i < s_cinematicsId.length; i++) {
			if (s_cinematicsId[i] == id) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * True while any cinematic has a frame time of 0 or more; false when none are loaded.
	 */
	public static boolean CinematicIsRunning() {
		if (s_cinematicsFrameTime != null) {
			for (int i = 0; i < s_cinematicsFrameTime.length; i++) {
				if (s_cinematicsFrameTime[i] >= 0) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Splits the cinematic blob into one byte array per track. Format: a count byte; per cinematic
	 * an id short, a track count byte and 2 skipped bytes; per track a type byte and a spare byte,
	 * an actor uid (type 2) or actor description (type 3), a key count short, then keys. Each key
	 * is a time short, a command count byte and commands. Each track copy gets two extra bytes
	 * holding the offset of its first key.
	 */
	public static void CinematicLoad(byte[] pData) {
		int idx = 0;
		// Counts are read as signed bytes, so at most 127 cinematics and 127 tracks each.
		int cinematicsCount = pData[idx++];
		s_cinematics = new byte[cinematicsCount][][];
		s_cinematicsId = new short[cinematicsCount];
		s_currentFramePos = new int[cinematicsCount][];
		s_containMC = new boolean[cinematicsCount];
		s_containCamera = new boolean[cinematicsCount];

		for (int iCin = 0; iCin < cinematicsCount; iCin++) {
			s_containMC[iCin] = false;
			s_containCamera[iCin] = false;
			// Cinematic id, little-endian.
			s_cinematicsId[iCin] = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			// Number of tracks ("frames") in this cinematic.
			short frameCount = pData[idx++];
			s_cinematics[iCin] = new byte[frameCount][];
			s_currentFramePos[iCin] = new int[frameCount];
			// Skips two bytes before the first track.
			idx += 2;	// 2 bytes to Jump to frame 0
			for (int iFrame = 0; iFrame < frameCount; iFrame++) {
				int firstFrameCmdPos = idx;
				// Track type: 1 drives the camera, 2 an existing actor given by uid, 3 a temporary
				// actor built from a description.
				int movePause = pData[idx++];
				idx++;
				// A type-2 track whose uid belongs to the player marks the cinematic as containing
				// the player, so CinematicStart keeps the player visible.
				if (movePause == 2) {
					if (GetActorByUID((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8)) == s_mc) {
						s_containMC[iCin] = true;
					}
				} else if (movePause == 3) {
					// Type-3 tracks carry a two-byte actor description.
					idx += 2;
				}

				// Number of keys on this track.
				int iCmdCount = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
				int firstCmdPos = idx;
				for (int i = 0; i < iCmdCount; i++) {
					// These two bytes are the key's time, read later by CinematicUpdate.
					idx += 2;	// 2 bytes to Jump to cmd i

					int cmdCount = pData[idx++];
					for (int j = 0; j < cmdCount; j++) {
						int cmd = pData[idx++];
						// Custom commands take their size from m_CustomCommandNumBytesParams.
						if (cmd >= 100) {
							// custom command
							idx += CinGetCMDParamSize(cmd);
						} else {
							// Built-in command sizes: 11/12 (camera) and 21/31/41 take x and y
							// shorts, 22/32/42 one animation byte, 23/24/43/44 four flag bytes.
							switch (cmd) {
							case 11:
							case 12:
								// Camera commands mark the cinematic so that CinematicStart
								// freezes the normal camera.
								s_containCamera[iCin] = true;
								idx += 2;
								idx += 2;
								break;

							case 21:
							case 31:
							case 41:
								idx += 2;
								idx += 2;
								break;

							case 22:
							case 32:
							case 42:
								idx++;
								break;

							case 23:
							case 24:
							case 43:
							case 44:
								idx += 4;
								break;

							case 34:
							case 35:
							case 36:
								// Event commands with an actor uid: 34 has 4 bytes (uid plus one
								// parameter), 35 has 6 and 36 has 8.
								idx += (((cmd - 34) % 3 + 1) << 1) + 2;
								break;

							case 37:
							case 38:
							case 39:
								// Event commands without an actor: 37 has 2 bytes, 38 has 4 and 39
								// has 6.
								idx += ((cmd - 34) % 3 + 1) << 1;
								break;

							default:
								break;
							}
						}
					}
				}

				// Add jump to first cmd at the end
				int frameSize = idx - firstFrameCmdPos;
				// Two extra bytes at the end hold the rewind offset.
				s_cinematics[iCin][iFrame] = (new byte[frameSize + 2]);
				// Offset of the first key from the track start, which is where playback begins.
				s_currentFramePos[iCin][iFrame] = firstCmdPos - firstFrameCmdPos;
				System.arraycopy(pData, firstFrameCmdPos, s_cinematics[iCin][iFrame], 0, frameSize);
				// Rewind offset stored low byte first.
				s_cinematics[iCin][iFrame][frameSize] = (byte) (s_currentFramePos[iCin][iFrame] & 0xff);
				s_cinematics[iCin][iFrame][frameSize + 1] = (byte) ((s_currentFramePos[iCin][iFrame] >> 8) & 0xff);
			}
		}

		// One frame timer per cinematic; CinematicReset sets each to -1.
		s_cinematicsFrameTime = new short[cinematicsCount];
		CinematicReset();
	}

	/**
	 * Holds cinematic playback in place; QTEStart uses it while waiting for a key.
	 */
	public static void CinematicPause() {
		s_cinematicsPause = true;
	}

	/**
	 * Stops every cinematic, rewinds each track to the offset saved in its last two bytes and
	 * clears the QTE state.
	 */
	public static void CinematicReset() {
		s_cinematicsPause = false;
		for (int i = 0; i < s_cinematicsFrameTime.length; i++) {
			s_cinematicsFrameTime[i] = -1;
		}

		for (int iCin = 0; iCin < s_cinematicsId.length; iCin++) {
			for (int iFrame = 0; iFrame < s_cinematics[iCin].length; iFrame++) {
				byte[] data = s_cinematics[iCin][iFrame];
				// Reads the rewind offset that CinematicLoad appended.
				s_currentFramePos[iCin][iFrame] = (data[data.length - 2] & 0xff)
						+ ((data[data.length - 1] << 8) & 0xff);
			}
		}

		s_qte_time = 0;
		s_qte_key = 0;
		s_qte_started = false;
	}

	public static void CinematicResume() {
		s_cinematicsPause = false;
	}

/**
 * Starts cinematic number `cinematic` (an index, not an id) at frame 0, and sets flag 0x200 on
 * actors according to whether they take part. -1 is ignored.
 */
public static void CinematicStart( int cinematic ) {
	if ( cinematic == -1 )
		return;
	// Cinematics with camera commands take over the camera.
	if ( s_containCamera[cinematic] )
		s_FreezeCamera = true;
	
	s_cinematicsFrameTime[cinematic] = 0;
	// The player keeps flag 0x200 clear when a track drives them, otherwise gets it set.
	if ( s_mc != null ) 
	{
		if ( s_containMC[cinematic] ) 
			s_mc._flags &= ~0x200;
		else
			s_mc._flags |= 0x200;

	}

	for ( int i = 0; i < s_actors_num; i++ )
	{		
		if ( s_actors[i] != null ) 
		{
			// Actor types 11, 25 to 28, 40, 14 and 19 get flag 0x200 set; other types have it
			// cleared, except types 10, 5 and 60, which keep theirs.
			if ( !(	s_actors[i].m_actorType == 11 || s_actors[i].m_actorType == 25 ||
				s_actors[i].m_actorType == 26 || s_actors[i].m_actorType == 27 ||
				s_actors[i].m_actorType == 28 || s_actors[i].m_actorType == 40 ||
				s_actors[i].m_actorType == 14 || s_actors[i].m_actorType == 19 )) 
			{
				// 类型 10、5、60 的角色保持原有的隐藏标记
				if ( s_actors[i].m_actorType != 10 && 
						s_actors[i].m_actorType != 5 &&
						s_actors[i].m_actorType != 60 )
					s_actors[i]._flags &= ~0x200;
			}
			else
				s_actors[i]._flags |= 0x200;
		}
	}
	// Starts with a successful QTE result, so animation commands for the player apply until a QTE
	// fails.
	s_qte_successful = true;
	s_qte_started = false;
}

/**
 * Same as CinematicStart(cinematic), and also chooses whether the right soft key may skip it. The
 * bars are reset here; bar commands inside the cinematic raise them.
 */
public static void CinematicStart( int cinematic , boolean skipCinematic )
{
	s_cinematicsCanSkip = skipCinematic;
	if ( s_cinematicsCanSkip  ) {
	}
	s_drawBlackEdge = 0;

	CinematicStart( cinematic );
}

/**
 * Advances each running cinematic by one frame. For each unfinished track it resolves the actor,
 * runs the commands of the track's current key, moves past the key once its time is reached and
 * eases actors or camera toward position targets. A cinematic ends when all its tracks are past
 * their last key.
 */
public static void CinematicUpdate()
{
	// The QTE is checked first so that a pending prompt can resume playback this frame.
	QTEUpdate();
	if ( s_cinematicsPause )
		return;

	// 事件命令 34~36 所指定的角色，只作用于下一个事件
	cActor eventActor = null;
	// The right soft key only marks the skip; UpdateLevel then runs all pending frames at once.
	if ( IsKeyPressed(131072) && s_cinematicsCanSkip )
		s_cinematicsSkip = true;

	for ( int cine = 0; cine < s_cinematicsId.length; cine++ )
	{
		if ( s_cinematicsFrameTime[cine] < 0 )
			continue;

		boolean finished = true;
		byte[][] tracks = s_cinematics[cine];
		short time = s_cinematicsFrameTime[cine];
		// Commands compare against the time before the increment, so the first update runs with
		// time 0.
		s_cinematicsFrameTime[cine] = (short)(time + 1);

		for ( int track = 0; track < tracks.length; track++ )
		{
			cActor actor = null;
			byte[] data = tracks[track];
			// Track already past its last key.
			if ( s_currentFramePos[cine][track] >= data.length - 2 )
				continue;

			byte trackType = data[0];
			switch ( trackType )
			{
				case 2:
				{
					// Type-2 tracks drive an existing actor found by uid.
					int uid = (data[2] & 0xff) + ((data[3] & 0xff) << 8);
					actor = GetActorByUID(uid);
					break;
				}
				case 3:
				{
					short actorDesc = (short)((data[2] & 0xff) + ((data[3] & 0xff) << 8));
					// Temporary actors get a uid built from description, cinematic and track,
					// (desc << 16) + (cine << 8) + track, so each track owns one actor.
					int uid = (actorDesc << 16) + (cine << 8) + track;
					actor = GetCineActorByUID(uid);
					if ( actor == null )
					{
						// Creates the actor on first use and keeps it in s_cineActors.
						s_mc.CreateTempActor(0, actorDesc, 0, 200);
						actor = cActor.s_tempActor;
						cActor.s_tempActor = null;
						actor.m_uniID = uid;
						actor.m_flipX = false;
						AddCineActor(actor);
					}
					break;
				}
				default:
					break;
			}

			int pos = s_currentFramePos[cine][track];
			int targetX = 0;
			int targetY = 0;
			// Stays -1 unless this key has a position command still ahead; used to decide whether
			// to ease.
			short moveEndTime = -1;
			// Key time, little-endian; commands of this key are read each frame until it is
			// reached.
			short keyTime = (short)((data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8));
			pos += 2;
			int cmdCount = data[pos++];

			for ( int c = 0; c < cmdCount; c++ )
			{
				int cmd = data[pos++];
				if ( cmd >= 100 )
				{
					// Custom commands run only on the exact key frame, and their parameters are
					// always skipped.
					pos += CinematicExecCMD(cmd, data, pos, time, keyTime);
					continue;
				}

				switch ( cmd )
				{
					case 11:
					case 12:
					case 21:
					case 31:
					case 41:
					{
						short x = (short)((data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8));
						pos += 2;
						short y = (short)((data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8));
						pos += 2;
						// Before the key time the key sets the target that the track eases toward.
						if ( time <= keyTime )
						{
							targetX = x;
							targetY = y;
							// Command 12 gives the point to centre on, so the 800x480 view's
							// top-left is 400 and 240 less.
							if ( cmd == 12 )
							{
								targetX -= 400;
								targetY -= 240;
							}
							// 摄像机目标限制在地图范围内
							if ( cmd == 11 || cmd == 12 )
							{
								// The camera target is kept inside the map.
								if ( targetX < 0 )
									targetX = 0;
								else if ( targetX > s_mapWidth - 800 )
									targetX = s_mapWidth - 800;
								if ( targetY < 0 )
									targetY = 0;
								else if ( targetY > s_mapHeight - 480 )
									targetY = s_mapHeight - 480;
							}
							// Remaining frames before the key decide the step size further down.
							moveEndTime = keyTime;
						}
						// At time 0 a key at time 0 places a temporary actor immediately and moves
						// its rectangle with it.
						if ( trackType == 3 && time == 0 && keyTime == 0 && actor != null )
						{
							actor.m_pX = x;
							actor.m_pY = y;
							if ( actor._rect != null )
							{
								int w = actor._rect[0] - x;
								int h = actor._rect[1] - y;
								actor._rect[0] = x;
								actor._rect[2] = x + w;
								actor._rect[1] = y;
								actor._rect[3] = y + h;
							}
						}
						break;
					}
					case 22:
					case 32:
					case 42:
						// Animation commands apply from the key time on.
						if ( keyTime <= time )
						{
							int anim = data[pos];
							// The animation byte is read unsigned, so ids 128 to 255 survive.
							if ( anim < 0 )
								anim += 256;
							// After a failed QTE that killed the player, the player's scripted
							// animations are skipped so that the death animation stays.
							if ( !s_qte_successful && actor == s_mc && s_attributes[8] <= 0 )
							{
								pos++;
								break;
							}
							if ( actor != null )
								actor.SetAnim(anim);
						}
						pos++;
						break;
					case 23:
					case 43:
						if ( keyTime <= time )
						{
							int flags = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8)
									+ (data[pos + 2] & 0xff)
									<< ((data[pos + 3] & 0xff) << 24) + 16;
							if ( actor != null )
							{
								// Adds the decoded flag bits and keeps m_flipX equal to flag bit
								// 0.
								actor._flags |= flags >> 16;
								actor.m_flipX = (actor._flags & 1) != 0;
							}
						}
						pos += 4;
						break;
					case 24:
					case 44:
						if ( keyTime <= time )
						{
							int flags = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8)
									+ (data[pos + 2] & 0xff)
									<< ((data[pos + 3] & 0xff) << 24) + 16;
							if ( actor != null )
							{
								// Clears the decoded flag bits and keeps m_flipX equal to flag bit
								// 0.
								actor._flags &= ~(flags >> 16);
								actor.m_flipX = (actor._flags & 1) != 0;
							}
						}
						pos += 4;
						break;
					case 34:
					case 35:
					case 36:
					{
						int uid = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
						pos += 2;
						// Commands 34 to 36 name an actor before the shared parameter reading.
						eventActor = GetActorByUID(uid);
					}
					// fall through: 读取事件参数
					case 37:
					case 38:
					case 39:
					{
						// Commands 34/37 carry one parameter, 35/38 two and 36/39 three.
						int paramCount = (cmd - 34) % 3 + 1;
						int param3 = -1;
						int param2 = -1;
						int param1 = -1;
						if ( paramCount >= 1 )
						{
							param1 = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
							pos += 2;
						}
						if ( paramCount >= 2 )
						{
							param2 = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
							pos += 2;
						}
						if ( paramCount >= 3 )
						{
							param3 = (data[pos] & 0xff) + ((data[pos + 1] & 0xff) << 8);
							pos += 2;
						}
						// An event with an actor only consumes that actor. Events without one fire
						// CinematicEvent on the exact key frame.
						if ( eventActor != null )
							eventActor = null;
						else if ( keyTime == time )
							CinematicEvent(param1, param2, param3, paramCount);
						break;
					}
					default:
						break;
				}
			}

			// Once the key time is reached the track moves on to its next key.
			if ( keyTime <= time )
				s_currentFramePos[cine][track] = pos;

			// Only type-3 tracks remove their actor when they finish.
			if ( s_currentFramePos[cine][track] < data.length - 2 )
				finished = false;
			else if ( trackType == 3 )
				RemoveActor(actor);

			// Eases toward the target by dividing the remaining distance by the frames left plus
			// one. Example: from 0 to 300 with the key 2 frames ahead, the moves are 100, 100 and
			// 100.
			if ( moveEndTime >= 0 )
			{
				// Camera tracks move the camera directly, which the freeze set by CinematicStart
				// keeps UpdateCamera from undoing.
				if ( trackType == 1 )
				{
					s_cameraX += (targetX - s_cameraX) / (moveEndTime - time + 1);
					s_cameraY += (targetY - s_cameraY) / (moveEndTime - time + 1);
					continue;
				}
				// No easing for a missing actor or for a dead player after a failed QTE.
				if ( (!s_qte_successful && actor == s_mc && s_attributes[8] <= 0) || actor == null )
					continue;

				int dx = (targetX - actor.m_pX) / (moveEndTime - time + 1);
				int dy = (targetY - actor.m_pY) / (moveEndTime - time + 1);
				// In slow motion the step is divided by cActor.s_SlowFactor in 8-bit fixed point.
				if ( cActor.s_slowMotion )
				{
					dx = (dx << 8) / cActor.s_SlowFactor >> 8;
					dy = (dy << 8) / cActor.s_SlowFactor >> 8;
				}
				actor.m_pX += dx;
				actor.m_pY += dy;
				// The collision and attack rectangles move with the actor so that hit tests stay
				// in place.
				if ( actor._rect != null )
				{
					actor._rect[0] += dx;
					actor._rect[2] += dx;
					actor._rect[1] += dy;
					actor._rect[3] += dy;
				}
				if ( !actor._IsRectAttNull() )
				{
					actor._rectAtt[0] += dx;
					actor._rectAtt[2] += dx;
					actor._rectAtt[1] += dy;
					actor._rectAtt[3] += dy;
				}
				// Refreshes the actor's on-screen state after moving it.
				actor.OnScreenTest();
			}
		}

		// Every track finished, so the cinematic ends this frame.
		if ( finished )
			CinematicEnd(cine);
	}
}

/**
 * Releases the given keys the same way KeyUp does: the bits go into s_keyReleased and leave the
 * current, held and pressed masks.
 */
public static void CleanKey( int key )
{
	s_keyReleased |= key;

	s_keyCurrent &= ~s_keyReleased;
	s_keyHold &= ~s_keyReleased;
	s_keyPressed &= ~s_keyReleased;
}

/**
 * Forgets every key state, including the stored press; used whenever an input should be the only
 * one seen this frame.
 */
public static void ClearKey()
{
	s_keyPressedInStore = 0;
	s_keyReleased = 0;
	s_keyCurrent = 0;
	s_keyHold = 0;
	s_keyPressed = 0;
}

public static void ClearKeyPressedInStore()
{
	s_keyPressedInStore = 0;
}

// 查表求余弦，angle 为角度，表长 256 对应一圈
public static int Cos( int angle ) {
	
	while ( angle < 0 )
	{
		angle += 360;
	}
		
	// Maps degrees onto the 256-entry table: 90 gives index 90 * 256 / 360 = 64. Negative angles
	// are first raised by 360.
	return s_cos[angle % 360 * 256 / 360];
}

/**
 * Builds the yes/no dialog (menu 0) showing string `text`; MenuAction later receives that id.
 */
static void ConfirmInit(int text)
{
	s_confirmText = null;
	MenuInitNew(0, text);
}

/**
 * Walks the entity records and creates one blank cActor per record in s_actors_new, counting them
 * in s_actors_num_new. InitEntities later reads the same records again and initialises these
 * actors in the same order.
 */
static void CreateEntities(boolean temp)
{
	short[] entities = new short[20];
	s_actors_num_new = 0;
	for (int i = 0; i < s_entities.length;)
	{
		int j;
		// Each record starts with its count of 16-bit parameters; at most 20 fit the scratch
		// array.
		int entities_num = s_entities[i++];
		for (j = 0; j < entities_num; j++)
		{
			// Parameter parsed low byte first; the high byte is sign-extended.
			entities[j] = (short)(s_entities[i++] & 0x00ff);
			entities[j] += (short)(((int)s_entities[i++]) << 8);
		}
		s_actors_new[s_actors_num_new++] = new cActor();
	}
}

/**
 * Runs the loading work for one frame, with task = frame number since the load started; see
 * LOADING_STEP_*. Most frames do nothing. Returns true from frame 153 on, when UpdateLoad starts
 * accepting fire to begin the level. Errors are printed and loading continues.
 */
static boolean CreateLevel( int task )
{
	boolean reDraw = false;
	try
	{
		// Early frames give the garbage collector time after the old state was freed.
		if ( task < 13 ){
			System.gc();
		} else if ( task == 13 ){
			// Saves progress before the new level loads.
			RecordDataSave();
			RecordStore(true);
			
		}
		// Level strings use groups 1 to 8 for levels 0 to 7.
		if ( task == 14 ){
			LoadStrings(s_level+1);
		} else if ( task == 15 ){			
			// Tileset loading is split across frames 20, 23, 27 and 31, and must run in that
			// order: stage 0 opens the tileset pack that stage 1 closes.
			CreateMapBuffImage();
		} else if ( task == 16 ) {
			LoadMap(s_level);
		} else if ( task == 20 ) {
			CreateTilesetImage(0);
		} else if ( task == 23 ) {
			CreateTilesetImage(1);
		} else if ( task == 27 ) {
			CreateTilesetImage(2);
		} else if ( task == 31 ) {
			CreateTilesetImage(3);
		} else if ( task == 35 ) {
			LoadLevel(s_level);
			System.gc();
		} else if ( task == 36 ) {
			// Pack 1 stays open from here through the cache tasks until frame 128 closes it.
			cGame.pack_open(1);			
			// Sprites 9 and 32 are always loaded for a level; sprite 32 is the HUD.
			if (s_sprites[9] == null) s_sprites[9] = LoadZSprite(9);
			if (s_sprites[32] == null) s_sprites[32] = LoadZSprite(32);
			LoadBossHead();	
			System.gc();
			// Requires s_entities, which LoadLevel filled at frame 35.
			FlagLevelUseSpr();
		} else if ( task > 36 && task < 115 ) {
			// Frames 37 to 114 load one needed sprite on each even offset; odd offsets run the
			// garbage collector.
			task -= 37;
			if ( task % 2 != 0 ) {
				System.gc();
			} else {
				int i = task/2;
				// Only sprites that the level's entities use are loaded.
				if ( SpriteUesdFlag[i] == 1 ) {
					s_sprites[i] = LoadZSprite(i);
					SpriteBuildCacheImages();
				}
			}
		} else if ( task == 115 ) {
		} else if ( task == 116 ) {
			// Sprite 18 is always needed, and sprite 16 (the hand chain) from level 1 on.
			if ( s_sprites[18] == null ) {
				s_sprites[18] = LoadZSprite(18);
				SpriteBuildCacheImages();
			}

			if ( s_level >= 1 && s_sprites[16] == null ) {
				s_sprites[16] = LoadZSprite(16);
				SpriteBuildCacheImages();
			}

			System.gc();
		} else if ( task == 120 ) {
			// Level-specific sprites: 5 on level 2 and 17 on level 4.
			if ( 2 == s_level  && s_sprites[5] == null ) {
				s_sprites[5] = LoadZSprite(5);
				SpriteBuildCacheImages();
			}
			System.gc();
		} else if ( task == 124 ) {
			if ( s_level == 4 &&  s_sprites[17] == null ) {
				s_sprites[17] = LoadZSprite(17);
				SpriteBuildCacheImages();
			}
			System.gc();
		} else if ( task == 125 ) {
			// Sprite 34 holds the virtual buttons; both palettes are cached with alpha before the
			// compressed data is dropped.
			s_sprites[34] = LoadZSprite(34);
			s_sprites[34].ModifyPaletteAlphaUsingAlphaPalette(0,1);
			s_sprites[34].BuildCacheImages(0,0,-1,-1);
			s_sprites[34].BuildCacheImages(1,0,-1,-1);
			s_sprites[34].ClearCompressedImageData();
			
			SpriteBuildCacheImages();
			System.gc();
		} else if ( task == 128 ) {
			// Leaf levels load the leaf sprite 27; other levels load the fog sprite 28 and turn
			// fog on.
			if ( isLeafLevel() && s_sprites[27] == null ) {
				s_sprites[27] = LoadZSprite(27);
				SpriteBuildCacheImages();
			} else {
				if ( s_sprites[28] == null ) {
					s_sprites[28] = LoadZSprite(28);
				}
				SpriteBuildCacheImages();
				startFog();				 
			}
			// drawRain places its drops afresh on the next frame.
			isInitRain = false;
			cGame.pack_close();
			System.gc();
		} else if ( task >= 152 ) {
			// Frame 152 builds actors and parses cinematics. Later frames only ask for a redraw.
			if ( task == 152 ) {
				CreateEntities(false);
				InitEntities(false);
				CinematicLoad(s_cinematicsData);
				s_cinematicsData = null;				
			} else {
				reDraw = true;
			}
		}
	} catch ( Exception ex ) {
		ex.printStackTrace();
	}
	return reDraw;
}


/**
 * Creates the 840x480 map buffer and its Graphics once, then asks for a full redraw.
 */
static void CreateMapBuffImage() {
	if( null == s_imgMapBuff ) {
		s_imgMapBuff = Image.createImage( 840, 480 );
	}
	if ( null == s_gMapBuff ) {
		s_gMapBuff =  s_imgMapBuff.getGraphics();
	}
	
	s_updateMapAll = true;
}



/**
 * Loads the splash sprite (id 2 in pack 0) if it is not loaded yet; a failure leaves it null.
 */
static void CreateSplashImg( int idx )
{
	Image[] spl = new Image[1];
	spl[0] = s_imgSplash;

	if ( s_sprSplash == null )
	{
		try
		{
			if ( s_sprSplash == null ) {
				cGame.pack_open(0);
				s_sprSplash = LoadZSprite(2);	
				cGame.pack_close();
			}

		}
		catch ( Exception e ) { }
	}
	
}

/**
 * Builds the level tilesets in stages that must run in order 0, 1, 2, 3. Stage 0 opens pack 11 and
 * loads the back and cover tilesets, stage 1 loads the far background, records its size and closes
 * the pack, and stages 2 and 3 cache images and drop the compressed data.
 */
static void CreateTilesetImage(int idx) throws Exception
{
	if ( idx == 0)
	{
		// s_levelData holds four resource numbers per level: back, far, an unused slot here, and
		// cover.
		pack_open(11);
		s_sprTilesetB = LoadSprite(s_levelData[s_level * 4 + 0]);
		s_sprTilesetC = LoadSprite(s_levelData[s_level * 4 + 3]);
	}
	else if ( idx == 1 ) {
		s_sprTilesetF = LoadSprite(s_levelData[s_level * 4 + 1]);
		// Far background size drives the parallax in DrawMap_UpdateViewBuff.
		s_sprTilesetFRect[0] = s_sprTilesetF.GetFrameWidth(0);
		s_sprTilesetFRect[1] = s_sprTilesetF.GetFrameHeight(0);
		s_updateMapAll = true;
		pack_close();
	} else if ( idx ==  2) {
		s_sprTilesetB.SetCurrentPalette(0);
		s_sprTilesetB.BuildCacheImages(0, 0, -1, -1);
		s_sprTilesetB.ClearCompressedImageData();
	} else if ( idx ==  3) {
		s_sprTilesetF.SetCurrentPalette(0);
		s_sprTilesetF.BuildCacheImages(0, 0, -1, -1);
		s_sprTilesetF.ClearCompressedImageData();
	
	}

	
	System.gc();
	
}

/**
 * Marks the current level on the current difficulty as played.
 */
static void DiffPlayed()
{
	DiffPlayed( s_difficulty,s_level);
}

/**
 * Played bits sit at 4 + 2 * diff. Bit 4 + 2 * diff is set when level 0 is played and the next bit
 * when level 7 is played. Example: difficulty 1 uses bits 6 and 7.
 */
static void DiffPlayed( int diff,int idx )
{
	int played = ( s_rs_diffUnlocked >> ( ( diff * 2 ) + 4) ) & 3;
	if ( idx ==0)
		s_rs_diffUnlocked |= 1 << ( ( diff * 2 ) + 4);
	else if ( 8 == idx +1)
		s_rs_diffUnlocked |= 1 << ( ( diff * 2 ) + 4 + 1);
}


/**
 * Sets unlock bit diff, e.g. DiffUnlock(1) sets bit 1.
 */
static void DiffUnlock(int diff)
{
	s_rs_diffUnlocked |= 1 << diff;
}

/**
 * Frees everything the level loaded: actors, entities, cinematics, maps, tilesets, the boss
 * portrait, level sprites, level strings and the map buffer.
 */
static void DestroyLevel()
{
	int i;
	// Actors go first, because RemoveEntities also calls UndoPhy, which writes into the physics
	// map before FreeMap drops it.
	RemoveEntities();
	s_entities = null;
	s_actorCameraFocus = null;
	CinematicFree();
	cActor.ClearStatic();

	FreeTilesetImage();
	
	FreeMap();
	if ( s_sprTilesetB != null )
	{
		s_sprTilesetB.FreeMemory();
		s_sprTilesetB = null;
		
	}
	if ( s_sprTilesetF != null )
	{
		s_sprTilesetF.FreeMemory();
		s_sprTilesetF = null;
	}
	
	if ( s_sprTilesetF2 != null )
	{
		s_sprTilesetF2.FreeMemory();
		s_sprTilesetF2 = null;
	}

	if ( s_sprTilesetC != null )
	{
		s_sprTilesetC.FreeMemory();
		s_sprTilesetC = null;
	}
	
	if(s_sprBossHead != null)
	{
		s_sprBossHead.FreeMemory();
		s_sprBossHead = null;
		s_curBossHead = -1;
	}

	// 20~24、29 号精灵保留，不随关卡释放
	for (i = 0; i < 39; i++ )
	{
		// Keeps sprites 20 to 24 and 29, which start-up loading put in place for menus and the
		// HUD.
		if ( s_sprites[i] != null && 
			i != 20 && i != 21 && 
			i != 24 && i != 23 && 
			i != 22 && 29 != i && 
			s_sprites[i] != null )
		{
			s_sprites[i].FreeMemory();
			s_sprites[i] = null;
		}
	}

	// Painted actors own no list entries beyond this frame, but their sprites are released here.
	for (i = 0; i < 600; i++ )
	{
		if (s_paintActors[i] != null)
		{
			if (s_paintActors[i]._sprite != null)
			{
				s_paintActors[i]._sprite.FreeMemory();
				s_paintActors[i]._sprite = null;
			}			
			s_paintActors[i] = null;
		}
	}

	// Level strings live in groups 1 to 8; group 0 stays for the menus.
	for ( i=1; i < 9 ; i++ )
	{
		cGame.FreeStrings(i);
	}
	if (camActor != null ){
		camActor._sprite = null;
	}
	camActor = null;
	// Recycles the Android bitmap behind the map buffer so that its memory returns at once.
	if ( s_imgMapBuff != null ) {
		if ( s_imgMapBuff.mBitmap != null && !s_imgMapBuff.mBitmap.isRecycled() )
			s_imgMapBuff.mBitmap.recycle();
		s_imgMapBuff = null;
	}
		
	s_gMapBuff = null;
	System.gc();
	// Yields the thread many times after the collection request, giving the collector time to run.
	for( i = 0; i < 1000; i++  ) Thread.yield();

}

    // maps device key codes to internal key bit flags
    static int GetDeviceKey(int keyCode) {
        // Maps device key codes to the internal key bits. The negative codes are the soft keys (-6
        // left, -7 right), fire (-5) and the d-pad (-1 up, -2 down, -3 left, -4 right). The
        // characters '0' to '9' (48 to 57) become bits 0 to 9, '#' becomes 1024 and '*' 2048, and
        // unknown codes give 0.
        int key;
        switch(keyCode) {
        case -7:
            key = 131072;
            break;
        case -6:
            key = 262144;
            break;
        case -5:
            key = 65536;
            break;
        case -4:
            key = 8192;
            break;
        case -3:
            key = 4096;
            break;
        case -2:
            key = 32768;
            break;
        case -1:
            key = 16384;
            break;
        case 35:
            key = 1024;
            break;
        case 42:
            key = 2048;
            break;
        case 48:
            key = 1;
            break;
        case 49:
            key = 2;
            break;
        case 50:
            key = 4;
            break;
        case 51:
            key = 8;
            break;
        case 52:
            key = 16;
            break;
        case 53:
            key = 32;
            break;
        case 54:
            key = 64;
            break;
        case 55:
            key = 128;
            break;
        case 56:
            key = 256;
            break;
        case 57:
            key = 512;
            break;
        default:
            key = 0;
            break;
        }

        return key;
    }

    /**
     * Finds an actor by unique id, checking the player first and then s_actors. Cinematic
     * temporary actors are not searched; GetCineActorByUID covers those. Returns null when none
     * match.
     */
    public static cActor GetActorByUID(int uid) {
        if (s_mc != null && s_mc.m_uniID == uid) {
            return s_mc;
        } else {
            for(int i = 0; i < s_actors_num; ++i) {
                if (s_actors[i] != null && s_actors[i].m_uniID == uid) {
                    return s_actors[i];
                }
            }

            return null;
        }
    }

    /**
     * Linear search of the temporary cinematic actors; null when absent.
     */
    public static cActor GetCineActorByUID(int uid) {
        for(int i = 0; i < s_cine_actors_num; ++i) {
            if (s_cineActors[i] != null && s_cineActors[i].m_uniID == uid) {
                return s_cineActors[i];
            }
        }

        return null;
    }

    /**
     * Returns the d-pad direction under a point: 0 up, 1 down, 2 left, 3 right, or -1 outside the
     * pad ring. The larger offset from the pad centre wins. Example: an offset of (30, -50) is
     * mostly upward and gives 0.
     */
    public static int GetDir(int x, int y) {
        // Cleared on every call so that PaintVB shows the pad unpressed when the point misses it.
        s_pressedDir = false;
        int x2 = 0;
        int y2 = 0;
        int dir = -1;
        if (CheckPointInValidDirPad(x, y)) {
            s_pressedDir = true;
            // Screen y grows downward, so a negative y2 is above the centre.
            x2 = x - s_dirCenterPointX;
            y2 = y - s_dirCenterPointY;
            int ax = Math.abs(x2);
            int ay = Math.abs(y2);
            if (y2 > 0 && y2 > ax) {
                dir = 1;
            } else if (y2 < 0 && ax < ay) {
                dir = 0;
            } else if (x2 < 0 && ax > ay) {
                dir = 2;
            } else if (x2 > 0 && x2 > ay) {
                dir = 3;
            }

            // Exact diagonals go by quadrant: down-right to right, up-right to up, up-left to
            // left, down-left to down.
            if (dir < 0 && ax == ay) {
                if (x2 > 0 && y2 > 0) {
                    dir = 3;
                } else if (x2 > 0 && y2 < 0) {
                    dir = 0;
                } else if (x2 < 0 && y2 < 0) {
                    dir = 2;
                } else if (x2 < 0 && y2 > 0) {
                    dir = 1;
                }
            }
        }

        return dir;
    }

    /**
     * Sorts the direction from base to target into one of 16 sector numbers that rise
     * counter-clockwise on screen. Examples: straight up (0, -100) gives 4, straight down gives
     * 12, (100, 50) gives 15, (100, -50) gives 1 and (-100, -50) gives 7.
     */
    static int GetAngle(int baseX, int baseY, int targetX, int targetY) {
        int angle = 0;
        int dx = targetX - baseX;
        int dy = targetY - baseY;
        int absDx = Math.abs(dx);
        int absDy = Math.abs(dy);
        // The tolerance band is the smaller offset, cut to a sixth when it is at least a sixth of
        // the larger one; it widens the diagonal sectors.
        int _tmp = Math.min(absDx, absDy);
        int _max = Math.max(absDx, absDy);
        if (_tmp != 0 && _tmp * 6 >= _max) {
            _tmp /= 6;
        }

        if (absDy < _tmp) {
            angle = dx > 0 ? 0 : 8;
        } else if (dx < -_tmp) {
            if (absDx + _tmp < absDy) {
                angle = dy > 0 ? 11 : 5;
            } else if (absDx > absDy + _tmp) {
                angle = dy > 0 ? 9 : 7;
            } else {
                angle = dy > 0 ? 10 : 6;
            }
        } else if (dx > _tmp) {
            if (absDx + _tmp < absDy) {
                angle = dy > 0 ? 13 : 3;
            } else if (absDx > absDy + _tmp) {
                angle = dy > 0 ? 15 : 1;
            } else {
                angle = dy > 0 ? 14 : 2;
            }
        } else {
            // Target nearly straight above or below.
            angle = dy > 0 ? 12 : 4;
        }

        return angle;
    }

    /**
     * Wipes the save: default record values written to the store, then level, unlock level,
     * difficulty and attributes reset to 0.
     */
    static void GameReset() {
        RecordDataInit();
        RecordDataSave();
        RecordStore(true);
        s_level = 0;
        s_unlockLevel = 0;
        s_difficulty = 0;
        resetArray(s_attributes);
    }

    /**
     * Camera easing step: half the remaining distance, capped at plus or minus max. Example:
     * distance 100 with max 28 moves 28, and distance 20 moves 10.
     */
    static int GetCamSmoothMove(int param, int max) {
        int tx = param;
        tx /= 2;
        if (tx > max) {
            tx = max;
        } else if (tx < -max) {
            tx = -max;
        }

        return tx;
    }

    /**
     * Draws the older style HUD from sprite 24: soul count, then life and energy bars clipped to
     * their fill fractions.
     */
    static void DrawInterface() {
        String Value0 = Integer.toString(s_soulCount);
        boolean bWEnergyShow = false;
        // The energy bar can flash only in a level once weapon bit 4 is unlocked, and only while
        // energy covers the skill cost.
        if (11 == s_gameState && (s_rs_weaponUnlocked & 4) != 0) {
            bWEnergyShow = true;
        }

        if (bWEnergyShow) {
            bWEnergyShow = s_attributes[9] >= cActor.SKILL_EXP_COST_ENERMY();
        }

        s_sprites[20].PaintAFrame(s_g, 1, 0, 48, 48, 0, 0, 0);
        s_sprFontNumber.DrawString(s_g, Value0, 58, 43, 0);
        // Levels 13 and 14 show an empty life bar.
        int _int = 13 != s_level && 14 != s_level ? s_attributes[8] : 0;
        paintMCStat(s_g, 88, 26, 1, 0, 0, 0, 0, _int, GetMcLifeMax());
        // While flashing, the frame alternates every 4 frames via (s_frameCounter >> 2) & 1.
        paintMCStat(s_g, 88, 26, bWEnergyShow ? 18 : 3, bWEnergyShow ? s_frameCounter >> 2 & 1 : 0, 2, 0, 0, s_attributes[9], GetMcEnergyMax());
        SetClipScreen(0, 0, 800, 480);
    }

    /**
     * Kills off an enemy: drops it as the current target, sets state 2 and spawns souls within
     * ranges from row 0 of the table for its drop level.
     */
    static final void EnemyDropItem(cActor go, int dropLevel) {
        if (cActor.s_Target == go) {
            cActor.s_Target = null;
        }

        go.m_state = 2;
        int expMin = 0;
        int expMax = 0;
        switch(dropLevel) {
        case 0:
            expMin = rand(DESIGN_ENEMY_NORMAL[0][4], DESIGN_ENEMY_NORMAL[0][5]);
            expMax = rand(DESIGN_ENEMY_NORMAL[0][2], DESIGN_ENEMY_NORMAL[0][3]);
            break;
        case 1:
            expMin = rand(DESIGN_ENEMY_SHIELD[0][4], DESIGN_ENEMY_SHIELD[0][5]);
            expMax = rand(DESIGN_ENEMY_SHIELD[0][2], DESIGN_ENEMY_SHIELD[0][5]);
            break;
        case 2:
            expMin = rand(DESIGN_ENEMY_THROW[0][4], DESIGN_ENEMY_THROW[0][5]);
            expMax = rand(DESIGN_ENEMY_THROW[0][2], DESIGN_ENEMY_THROW[0][3]);
        }

        go.CreateSouls(expMin, expMax);
    }

    /**
     * Marks in SpriteUesdFlag every sprite that some entity needs, by mapping each record's first
     * parameter through cActor.ACTOR_SPRITE_ID; -1 entries need no sprite.
     */
    static void FlagLevelUseSpr() {
        int index = 0;
        short[] sprIdx = new short[20];

        int count;
        for(count = 0; count < 39; ++count) {
            SpriteUesdFlag[count] = 0;
        }

        byte nPointIndex;
        // Records are read in the same layout as CreateEntities: a count byte, then that many
        // little-endian shorts.
        while(index < s_entities.length) {
            nPointIndex = s_entities[index];
            int mul = 2;
            ++index;

            int test;
            for(test = 0; test < nPointIndex; ++test) {
                sprIdx[test] = (short)((s_entities[index + 0] & 255) + (s_entities[index + 1] << 8));
                index += mul;
            }

            test = sprIdx[0];
            // Kinds beyond the lookup table are ignored.
            if (test < cActor.ACTOR_SPRITE_ID.length && cActor.ACTOR_SPRITE_ID[test] != -1) {
                SpriteUesdFlag[cActor.ACTOR_SPRITE_ID[test]] = 1;
            }
        }
    }

    /**
     * Drops string group nLevel; GetString on it fails until it is loaded again.
     */
    static void FreeStrings(int nLevel) {
        Str_UnloadPack(nLevel);
    }

    /**
     * Re-aims the one shared effect actor at a sprite animation and position. param is the number
     * of times the animation must end before EffectActorUpdatePaint reports completion; 0 loops
     * forever.
     */
    static void EffectActorNew(int x, int y, int nSpriteId, int nAnimId, boolean isFlip, int param) {
        // Created once with a z-order of 301, so it draws over normal actors.
        if (m_effectAct == null) {
            m_effectAct = cActor.CreateActor(8);
            m_effectAct.m_uniID = -1;
            m_effectAct.m_visRange = 0;
            m_effectAct.m_actorType = 8;
            m_effectAct.m_z_order = 301;
        }

        m_effectAct._sprite = s_sprites[nSpriteId];
        m_effectAct.SetAnim(nAnimId);
        m_effectAct.m_pX = x;
        m_effectAct.m_pY = y;
        m_effectAct.m_flipX = isFlip;
        m_effectAct.m_Timer = param;
        m_effectAct.m_paramTime = param;
    }

    /**
     * Paints the effect actor and advances it; returns true once its animation has ended param
     * times, or when there is no effect. Example: param 1 plays the animation once, and the call
     * after it ends returns true.
     */
    static boolean EffectActorUpdatePaint() {
        if (m_effectAct != null && m_effectAct._sprite != null) {
            m_effectAct._sprite.SetCurrentPalette(0);
            m_effectAct.PaintSprite(0, 0);
            // Finished: the countdown ran out on a finite effect.
            if (m_effectAct.m_Timer <= 0 && m_effectAct.m_paramTime > 0) {
                return true;
            } else {
                m_effectAct.UpdateSpriteAnim();
                // Each completed loop of a finite effect counts down once.
                if (m_effectAct.IsAnimEnded() && m_effectAct.m_paramTime > 0) {
                    --m_effectAct.m_Timer;
                }

                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Current effect animation, or -1 without an effect; UpdateGameOver uses it to tell which
     * result step is showing.
     */
    static int EffectActorGetAnim() {
        return m_effectAct == null ? -1 : m_effectAct._nCrtAnim;
    }

    /**
     * Draws every back and cover tile under the 800x480 view straight to the screen, one 24-pixel
     * tile at a time. Example: camX 100 gives columns 4 to 37, drawn from screen x -4.
     */
    static void DrawMap_DrawBTTiles(int camX, int camY) {
        // A negative camY is moved one more tile up first so that the division rounds down rather
        // than toward zero.
        if (camY < 0) {
            camY -= 24;
        }

        int cL = camX / 24;
        int cT = camY / 24;
        // Last column and row touching the view's right and bottom edges.
        int cR = (camX + 800 - 1) / 24;
        int cB = (camY + 480 - 1) / 24;
        SetClipScreen(0, 0, 800, 480);
        if (camY < 0) {
            camY += 24;
        }

        // Screen x of the first column; zero or negative when the view starts mid-tile.
        int dx = cL * 24 - camX;

        for(int x = cL; x <= cR; ++x) {
            int dy = cT * 24 - camY + 0;

            for(int y = cT; y <= cB; dy += 24) {
                // Each tile's cover layer is drawn right after its back tile.
                DrawTile(s_g, dx, dy, y * s_mapTWidth + x);
                DrawCoverTile(s_g, dx, dy, y * s_mapTWidth + x);
                ++y;
            }

            dx += 24;
        }

    }

    /**
     * Copies one rectangle of the map ring buffer to the screen by clipping to the destination and
     * offsetting the whole buffer image.
     */
    static void DrawMap_DrawBuff2Screen(int nXSrc, int nYSrc, int nW, int nH, int nXDst, int nYDst) {
        SetClipScreen(nXDst, nYDst, nW, nH);
        s_g.drawImage(s_imgMapBuff, nXDst - nXSrc, nYDst - nYSrc, 0);
    }

    /**
     * Shows the 800x480 view from the 840x480 ring buffer. When the view wraps past the buffer's
     * right or bottom edge it is drawn as two or four pieces. Example: camX 500 takes 340 columns
     * from x 500 and the remaining 460 from x 0.
     */
    static void DrawMap_DrawViewBuff(int camX, int camY) {
        // Brings a negative camY back into the 0 to 479 range of the buffer.
        if (camY < 0) {
            camY = 480 + camY % 480;
        }

        int nXSrc = camX % 840;
        int nYSrc = camY % 480;
        // Right and bottom edges of the view inside the buffer after wrapping.
        int nR = (camX + 800) % 840;
        int nB = (camY + 480) % 480;
        // No horizontal wrap; the vertical case decides one or two pieces.
        if (nR > nXSrc) {
            if (nB > nYSrc) {
                DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800, 480, 0, 0);
            } else {
                DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800, 480 - nB, 0, 0);
                DrawMap_DrawBuff2Screen(nXSrc, 0, 800, nB, 0, 480 - nB);
            }
        } else if (nB > nYSrc) {
            DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800 - nR, 480, 0, 0);
            DrawMap_DrawBuff2Screen(0, nYSrc, nR, 480, 800 - nR, 0);
        } else {
            DrawMap_DrawBuff2Screen(nXSrc, nYSrc, 800 - nR, 480 - nB, 0, 0);
            DrawMap_DrawBuff2Screen(nXSrc, 0, 800 - nR, nB, 0, 480 - nB);
            DrawMap_DrawBuff2Screen(0, nYSrc, nR, 480 - nB, 800 - nR, 0);
            DrawMap_DrawBuff2Screen(0, 0, nR, nB, 800 - nR, 480 - nB);
        }

    }

    static void DrawMap_DrawTiles(int cL, int cT, int cR, int cB) {
        for(int tx = cT; tx <= cB; ++tx) {
            int tileRow = tx % 20;
            if (s_drawCycleView >= 0) {
                int xx;
                if (tx < s_drawCycleViewTileY) {
                    s_drawCycleViewPrev = s_drawCycleView;
                    if (s_drawCycleViewNext >= 0 && s_drawCycleViewNext <= s_drawCycleView) {
                        s_drawCycleViewOffset += s_drawCycleView - s_drawCycleViewNext + 1;
                        s_drawCycleView = s_drawCycleViewNext;
                    } else {
                        ++s_drawCycleView;
                    }

                    s_drawCycleViewTileY -= 20;
                }

                int offY;
                if (tx >= s_drawCycleViewTileY && tx < s_drawCycleViewTileY + 20) {
                    xx = tx % 20;
                    offY = s_mapFTHeight / 20 - 1 - s_drawCycleView;
                    offY *= 20;
                    xx += offY;
                } else {
                    offY = s_mapFTHeight / 20 - 1 - s_drawCycleViewPrev;
                    offY *= 20;
                    xx = tx % 20 + offY;
                }

                if (xx < 0) {
                    int offXx = xx % 20;
                    if (offXx < 0) {
                        offXx += 20;
                    }
                }
            }

            for(int x = cL; x <= cR; ++x) {
                int oY = x % 35;
            }
        }

        System.out.println("sss");
    }

    static void DrawActorInterface(cActor go) {
        // Shows the QTE time bar at the bottom centre (400, 442) while the player's child actor is
        // the QTE prompt (type 14) and time is counting.
        if (go.m_actorType == 0 && go._son != null && go._son.m_actorType == 14 && s_qte_time > 0 && s_qte_allTime > 0) {
            cActor.showProgressBar(s_g, s_qte_time, s_qte_allTime, 400, 442, 160, 8, 16777215, 55296);
        } else if (go.m_actorType != 0 || go._nCrtAnim != 176 || CinematicIsRunning()) {
            if (go.m_actorType != 23 || go._nCrtAnim != 81 || go._son == null) {
                if ((go.m_actorType == 11 || go.m_actorType == 25 || go.m_actorType == 26 || go.m_actorType == 27 || go.m_actorType == 28) && go.m_state == 1 || go.m_actorType == 23 && !go.IsWindowGuard()) {
                    if (go._nCrtAnim != 24 && go._nCrtAnim != 21 && go._nCrtAnim != 0) {
                        int x = go.m_pX;
                        int[] _rect = go._rect;
                        if (go.m_blood > 0 && go._nCrtAnim <= 130) {
                            switch(go._nCrtAnim) {
                            case 125:
                            case 130:
                                x = go._rect[0] + go._rect[2] >> 1;
                            default:
                                int bloodValue = go.GetBloodValue();
                                if (go.m_blood > bloodValue >> 1 || s_frameCounter % 2 == 0) {
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Zero width or height draws nothing and leaves the cached colour unchanged.
     */
    static void DrawAlphaRect(Graphics g, int x, int y, int width, int height, int color) {
        if (width != 0 && height != 0) {
            AlphaRect_SetColor(color);
            AlphaRect_Draw(g, x, y, width, height);
        }
    }

    /**
     * Draws the cinematic letterbox bars, moving their height 20 pixels per frame toward
     * s_drawBlackEdge and snapping when within 20. Example: from 0 to 240 takes 12 frames, after
     * which both bars meet and cover the screen.
     */
    static void DrawBlackEdge() {
        int BLACK_MOVE_STEP = 20;
        int s;
        // Step toward the target.
        if (s_drawBlackEdge != s_drawBlackEdgeCur) {
            s = s_drawBlackEdge - s_drawBlackEdgeCur;
            if (s > -20 && s < 20) {
                s_drawBlackEdgeCur = s_drawBlackEdge;
            } else {
                s_drawBlackEdgeCur += s <= 0 ? -20 : BLACK_MOVE_STEP;
            }
        }

        // One bar at the top and one at the bottom, each s_drawBlackEdgeCur pixels high.
        SetClipScreen(0, 0, 800, 480);
        if (s_drawBlackEdgeCur > 0) {
            s_g.setColor(0);
            s_g.fillRect(0, 0, 800, s_drawBlackEdgeCur);
            s_g.fillRect(0, 480 - s_drawBlackEdgeCur, 800, s_drawBlackEdgeCur);
        }

    }

    /**
     * During the 153 loading frames the bar tracks the frame counter; after that the "press 5"
     * prompt appears instead.
     */
    static void DrawLevelLoadingProgress() {
        if (s_frameCounter <= 153) {
            s_sprLoading.PaintFrame(s_g, 0, 400, 430, 0);
            DrawLoadingBar(s_frameCounter % 153, 153);
        } else {
            PaintPress5();
        }

    }

    /**
     * Draws progress x out of i on a 488-pixel bar by clipping the filled frame. Example: 76 of
     * 153 reveals 76 * 488 / 153 = 242 pixels, and the marker is drawn at the end of the fill.
     */
    static final void DrawLoadingBar(int x, int i) {
        Graphics g = s_g;
        int offX = 216;
        offX >>= 1;
        int offY = 420;
        int off1X = x * 488 / i;
        s_sprLoading.PaintFrame(g, 1, offX, offY, 0);
        // The fill is revealed from screen x 161 (207 - 46), and the marker is placed relative to
        // the same point.
        g.setClip(207 - 46, 420, off1X, 60);
        s_sprLoading.PaintFrame(g, 2, offX, offY, 0);
        g.setClip(0, 0, 800, 480);
        s_sprLoading.PaintFrame(g, 3, off1X + 207 - 46, offY, 0);
    }

    /**
     * Draws the second far layer, which is one large frame; idx is not needed.
     */
    static void DrawFar2BgTile(Graphics g, int x, int y, int idx) {
        if (s_sprTilesetF2 != null) {
            s_sprTilesetF2.PaintFrame(g, 0, x, y, 0);
        }

    }

    /**
     * Draws the far background, which is one large frame; idx is not needed.
     */
    static void DrawFarBgTile(Graphics g, int x, int y, int idx) {
        if (s_sprTilesetF != null) {
            s_sprTilesetF.PaintFrame(g, 0, x, y, 0);
        }

    }

    /**
     * Draws back tile idx at (x, y) with its flip bits. Example: tile 6 reads byte 1 of s_mapFlipB
     * shifted right by 2, so its bits are the byte's 3-2.
     */
    static void DrawTile(Graphics g, int x, int y, int idx) {
        if (s_mapDataB == null) {
            return;
        }

        // Out-of-range tiles are reported to the console rather than drawn.
        if (idx >= 0 && idx < s_mapDataB.length) {
            // 255 means no tile here.
            if ((s_mapDataB[idx] & 255) != 255) {
                int dwModId = 0;
                int moduleId = s_mapDataB[idx] & 255;
                // two flip bits per tile, four tiles packed per byte
                int val = (s_mapFlipB[idx >> 2] & 255) >> (3 - (idx & 3) << 1) & 3;
                // Flip bit 0 becomes transform 1 and bit 1 becomes transform 2 for PaintModule.
                if (val != 0) {
                    if ((val & 1) != 0) {
                        dwModId = 1;
                    }

                    if ((val & 2) != 0) {
                        dwModId |= 2;
                    }
                }

                s_sprTilesetB.PaintModule(g, moduleId, x, y, dwModId);
            }
        } else {
            System.out.println("mapIndex = " + idx);
        }

    }

    /**
     * Debug view of the physics layer: any non-zero value is printed over a black 20x20 box.
     */
    static void DrawPTile(Graphics g, int x, int y, int idx) {
        if (idx >= 0 && idx < s_mapDataP.length && (s_mapDataP[idx] & 255) != 255) {
            int val = s_mapDataP[idx] & 255;
            if (val > 0) {
                g.setColor(0);
                g.fillRect(x, y, 20, 20);
                g.setColor(16777215);
                g.drawString("" + val, x, y, 0);
            }

        }
    }

    /**
     * Draws cover tile idx with its flip bits, packed the same way as the back layer.
     */
    static void DrawCoverTile(Graphics g, int x, int y, int idx) {
        if (s_mapDataC == null) {
            return;
        }

        // An index outside the cover map sets s_gameState to 19, the value at which run() leaves
        // its loop.
        if (idx < 0 || idx >= s_mapDataC.length) {
            s_gameState = 19;
        }

        if ((s_mapDataC[idx] & 255) != 255) {
            int dwModId = 0;
            int moduleId = s_mapDataC[idx] & 255;
            int val = (s_mapFlipC[idx >> 2] & 255) >> (3 - (idx & 3) << 1) & 3;
            if (val != 0) {
                if ((val & 1) != 0) {
                    dwModId = 1;
                }

                if ((val & 2) != 0) {
                    dwModId |= 2;
                }
            }

            s_sprTilesetC.PaintModule(g, moduleId, x, y, dwModId);
        }

    }

    /**
     * Draws the far background with parallax: when the image is larger than the screen, its offset
     * is the camera position scaled to the image's spare size. Example: a 1200-pixel image on a
     * 4800-pixel map with s_cameraX 2000 shifts by 2000 * 400 / 4000 = 200.
     */
    static void DrawMap_UpdateViewBuff(int camX, int camY) {
        int offX = 0;
        int width;
        // An image no wider than the screen stays still.
        if (s_sprTilesetFRect[0] <= 800) {
            offX = 0;
        } else {
            width = s_sprTilesetFRect[0] - 800;
            int xspace = s_mapWidth - 800;
            offX = s_cameraX * width / xspace;
        }

        int offY;
        if (s_sprTilesetFRect[1] <= 480) {
            offY = 0;
        } else {
            width = s_sprTilesetFRect[1] - 480;
            int yspace = s_mapHeight - 480;
            offY = s_cameraY * width / yspace;
        }

        // Drawn at the negative offset so that the image slides left as the camera moves right.
        DrawFarBgTile(s_g, -offX, -offY, 0);
    }

    /**
     * Drops every tile layer and flip map of the level.
     */
    static void FreeMap() {
        s_mapDataB = null;
        s_mapFlipB = null;
        s_mapDataP = null;
        s_mapDataF = null;
        s_mapFlipF = null;
        s_mapDataF2 = null;
        s_mapFlipF2 = null;
        s_mapDataC = null;
        s_mapFlipC = null;
        s_mapDataL = null;
        s_mapFlipL = null;
    }

    /**
     * Recycles the far background bitmap if it is still alive, then drops the image.
     */
    static void FreeTilesetImage() {
        if (s_imgTilesetF != null && s_imgTilesetF.mBitmap != null && !s_imgTilesetF.mBitmap.isRecycled()) {
            s_imgTilesetF.mBitmap.recycle();
        }

        s_imgTilesetF = null;
        System.gc();
    }

    /**
     * Applies a pickup from DESIGN_ITEMS_SKILLS: adds life and energy, each capped at its maximum,
     * and counts a soul for row 0.
     */
    static final void GetItems(int nCasePic) {
        s_attributes[8] += DESIGN_ITEMS_SKILLS[nCasePic][1];
        if (s_attributes[8] > GetMcLifeMax()) {
            s_attributes[8] = GetMcLifeMax();
        }
        s_attributes[9] += DESIGN_ITEMS_SKILLS[nCasePic][0];
        if (s_attributes[9] > GetMcEnergyMax()) {
            s_attributes[9] = GetMcEnergyMax();
        }
        if (nCasePic == 0) {
            s_soulCount++;
        }
    }

    /**
     * Energy cost of an attack, from the row selected by s_attributes[4].
     */
    static final int GetMcAttackEnergyCost() {
        return DESIGN_MC[s_attributes[4]][9];
    }

    /**
     * Damage for the current damage shop level.
     */
    static final int GetMcDamage() {
        return DESIGN_MC[getShopItemValue(0)][4];
    }

    /**
     * Max energy for the current energy shop level.
     */
    static final int GetMcEnergyMax() {
        return DESIGN_MC[getShopItemValue(2)][2];
    }

    static final int GetMcFitStyle() {
        return DESIGN_MC[s_attributes[3]][6];
    }

    static final int GetMcIdleEnergyRegain() {
        return DESIGN_MC[s_attributes[5]][10];
    }

    /**
     * Max life for the current life shop level, e.g. 400 at shop level 0.
     */
    static final int GetMcLifeMax() {
        return DESIGN_MC[getShopItemValue(1)][0];
    }

    /**
     * Returns the mission whose level range contains levelNum. Example: level 3 is below
     * missionLevels[3] = 5, so mission 2. Levels of 8 and up give 0.
     */
    public static int GetNextMissionID(int levelNum) {
        int i = 0;
        while (i <= 4) {
            if (levelNum < missionLevels[i]) {
                return i - 1;
            }
            i++;
        }
        return 0;
    }

    /**
     * Sprite by id, or null for ids outside 0 to 38 or not loaded.
     */
    public static cSprite GetSprite(int nID) {
        return (nID >= 39 || nID < 0) ? null : s_sprites[nID];
    }

    /**
     * Splits a combined id into group (id / 512) and entry (id & 511).
     */
    static String GetString(int nID) {
        return GetString(nID / 512, nID & 511);
    }

    static String GetString(int nGroupID, int nID) {
        return s_gameString[nGroupID][nID];
    }

    /**
     * Physics value of a tile; any tile outside the map reads as 20, a blocking value.
     */
    public static int GetTilesetP(int nX, int nY) {
        return (nX < 0 || nX >= s_mapTWidth || nY >= s_mapTHeight || nY < 0) ? 20 : (int) s_mapDataP[(s_mapTWidth * nY) + nX];
    }

    /**
     * The hand attack has ended once the current frame reaches the total, or when the total is 1
     * or less, as after HandAttack0Stop.
     */
    static boolean HandAttack0IsEnd() {
        return 1 >= s_handTimeMax || s_handTimeCur >= s_handTimeMax;
    }

    /**
     * Turns the player toward (nX, nY) and starts the arm animation for that direction. The
     * 16-sector angle is rotated by 4 and folded so that the two sides share nine animations, with
     * a flip for the other side. Example: a target straight above gives sector 4, index 8,
     * animation 205 for the left shoulder.
     */
    static void HandAttack0MCPrepare(int nX, int nY, boolean bLeftShoulder, boolean bFlipLeftShoulder) {
        cActor m = s_mc;
        int i = (GetAngle((m._rectAtt[0] + m._rectAtt[2]) >> 1,
                            (m._rectAtt[1] + m._rectAtt[3]) >> 1,
                            nX, nY) + 4) % 16;
        if (bFlipLeftShoulder) {
            m.m_flipX = false;
        }
        // Sectors past 8 mirror onto 16 - i, and flip the player when flipping is allowed.
        if (i > 8) {
            i = 16 - i;
            if (bFlipLeftShoulder) {
                m.m_flipX = true;
            }
        }
        // Two sets of nine animations: 197 to 205 for one shoulder and 206 to 214 for the other.
        int anim = (bLeftShoulder ? 197 : 206) + i;
        // The player is held still while the arm moves.
        m.m_aY = 0;
        m.m_vY = 0;
        m.m_aX = 0;
        m.m_vX = 0;
        m.SetAnim(anim);
        m.m_paramTime = 1;
        m.m_paramTime2 = 9;
    }

    /**
     * Advances the hand attack one frame and draws it with sprite 16: the hand frame (direction +
     * 31) at the point reached so far, and a trail of arm segments (frame = direction) back toward
     * the start.
     */
    static void HandAttack0Paint(int nXScreen, int nYScreen) {
        int[] aiRect = new int[4];
        if (!HandAttack0IsEnd()) {
            s_handTimeCur++;
            cSprite s = GetSprite(16);
            if (s != null) {
                int actionTime = s_handTimeCur;
                int startX = s_handSrcX;
                int startY = s_handSrcY;
                // The hand moves linearly: after t of T frames it is t / T of the way to the
                // target.
                int endX = s_handSrcX + (((s_handTargetX - s_handSrcX) * actionTime) / s_handTimeMax);
                int endY = s_handSrcY + (((s_handTargetY - s_handSrcY) * actionTime) / s_handTimeMax);
                int dir = (GetAngle(startX, startY, endX, endY) + 4) % 16;
                boolean isFlipped = false;
                // Directions past 8 are drawn mirrored.
                if (dir > 8) {
                    dir = 16 - dir;
                    isFlipped = true | false;
                }
                s.GetFrameRect(aiRect, dir + 31, -1, isFlipped ? 1 : 0);
                int signY;
                // Vertical and horizontal sign of the segment steps for the folded direction.
                if (dir < 4) {
                    signY = -1;
                } else if (dir > 4) {
                    signY = 1;
                } else {
                    signY = 0;
                }
                int signX;
                if (dir == 0 || 8 == dir) {
                    signX = 0;
                } else if (isFlipped) {
                    signX = 1;
                } else {
                    signX = -1;
                }
                int x = endX;
                int y = endY;
                int hitX = startX - x;
                int hitY = startY - y;
                int frame = dir + 0;
                s.GetFrameRect(aiRect, frame, -1, isFlipped ? 1 : 0);
                // Segment spacing is half the hand frame's width, used in both directions.
                int handWidth = Math.abs(aiRect[2] - aiRect[0]) >> 1;
                int handHeight = Math.abs(aiRect[2] - aiRect[0]) >> 1;
                int widthCount = Math.abs(hitX / handWidth);
                int heightCount = Math.abs(hitY / handHeight);
                // Number of segments that fit between the hand and the start point.
                int hitCount = Math.max(widthCount, heightCount);
                // trail of arm segments between the hand and its start point
                for (int i = 3; i <= hitCount; i++) {
                    if (signX != 0) {
                        if (hitCount != 0) {
                            x = endX + (((signX * widthCount) * i) * handWidth) / hitCount;
                        } else {
                            continue;
                        }
                    }
                    if (signY != 0) {
                        if (hitCount != 0) {
                            y = endY + (((signY * heightCount) * i) * handHeight) / hitCount;
                        } else {
                            continue;
                        }
                    }
                    // Segments jitter by up to 2 pixels for a shaking chain look.
                    s.PaintFrame(s_g, frame, rand(-2, 2) + x - nXScreen, rand(-2, 2) + y - nYScreen, isFlipped ? 1 : 0, 0, 0);
                }
                s.PaintFrame(s_g, dir + 31, endX - nXScreen, endY - nYScreen,
                        isFlipped ? 1 : 0, 0, 0);
            }
        }
        return;
    }

    /**
     * Starts a hand attack from the source to the destination over nMaxActionTime frames.
     */
    static void HandAttack0Start(int nSrc_x, int nSrc_y, int nDes_x, int nDes_y, int nMaxActionTime) {
        s_handSrcX = nSrc_x;
        s_handSrcY = nSrc_y;
        s_handTargetX = nDes_x;
        s_handTargetY = nDes_y;
        s_handTimeMax = nMaxActionTime;
        s_handTimeCur = 1;
    }

    /**
     * A total of 1 makes HandAttack0IsEnd true at once.
     */
    static void HandAttack0Stop() {
        s_handTimeMax = 1;
    }

    /**
     * Initialises the actors built by CreateEntities from the same entity records, numbering the
     * entities that are not the player. Without bGetState it stores each entity's starting state;
     * with it, it restores saved states and skips entities marked removed. The first type-0 actor
     * becomes the player, and every other actor goes into s_actors.
     */
    static void InitEntities(boolean bGetState) {
        short[] entityPara = new short[20];
        int entityP = 0;
        int enetity_num = 0;
        int i = 0;
        cActor.ClearStatic();
        // A fresh start forgets which entities were removed.
        if (!bGetState) {
            for (int j = 0; j < 600; j++) {
                s_actorRemoved[j] = 0;
            }
        }
        // Same record layout as CreateEntities; the i-th record matches s_actors_new[i].
        while (entityP < s_entities.length) {
            int n = entityP + 1;
            byte size = s_entities[entityP];
            for (int k = 0; k < size; k++) {
                entityPara[k] = (short) ((s_entities[n] & 255) + (s_entities[n + 1] << 8));
                n += 2;
            }
            entityP = n;
            cActor actor = s_actors_new[i];
            i++;
            try {
                actor.init(entityPara);
                // Entity indices count only non-player actors, in record order, and index
                // s_actorInfo.
                if (actor.m_actorType != 0) {
                    enetity_num++;
                    actor.m_entityIndex = enetity_num - 1;
                    if (!bGetState) {
                        if (actor.IsNeedToSaveState()) {
                            // Saves the starting state so that a later restart can restore it.
                            WriteActorInfo(actor, enetity_num - 1);
                        }
                    } else {
                        // entity marked as removed in the saved state
                        if (s_actorInfo[(enetity_num - 1) * 16] == -99) {
                            // Skips an entity whose saved record starts with -99; it is not added
                            // to the level.
                            continue;
                        }
                        if (actor.IsNeedToSaveState()) {
                            ReadActorInfo(actor, enetity_num - 1);
                        }
                    }
                }
                // Called even when init threw, after the error details are printed.
                actor.PostConstruct(entityPara);
            } catch (Exception e) {
                System.out.println("actor.m_actorType = " + actor.m_actorType);
                System.out.println("_nCrtAnim = " + actor._nCrtAnim);
                System.out.println("_nCrtAFrame = " + actor._nCrtAFrame);
                e.printStackTrace();
            }
            if (actor.m_actorType == 0) {
                if (s_mc == null) {
                    s_mc = actor;
                    System.out.println("fffffffffffffffffffffffffffffffffffffffffff");
                } else {
                    System.out.println("s_mc != null");
                }
            } else {
                // The entity index is stamped again after AddActor set -98.
                AddActor(actor);
                s_actors[s_actors_num - 1].m_entityIndex = enetity_num - 1;
            }
        }
        // Clears the temporary list so that it holds no stale references.
        i = 0;
        while (i < s_actors_num_new) {
            s_actors_new[i] = null;
            i++;
        }
    }

    /**
     * Sets each mission's map state from the unlocked level: missions fully behind the unlocked
     * level show 3 (done), the mission holding it shows 1 (current), later ones 0 (locked). The
     * selected mission then moves to its highlighted form. Example: unlocked level 3 gives 3, 3,
     * 1, 0.
     */
    public static void InitLvAnim() {
        int nCurLevelUnlocked = getCurUnlockLevel() + 0;
        if (nCurLevelUnlocked >= 0 && nCurLevelUnlocked < 2) {
            lv_anim_index[0] = 1;
            lv_anim_index[1] = 0;
            lv_anim_index[2] = 0;
            lv_anim_index[3] = 0;
        } else if (nCurLevelUnlocked >= 2 && nCurLevelUnlocked < 3) {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 1;
            lv_anim_index[2] = 0;
            lv_anim_index[3] = 0;
        } else if (nCurLevelUnlocked >= 3 && nCurLevelUnlocked < 5) {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 3;
            lv_anim_index[2] = 1;
            lv_anim_index[3] = 0;
        } else if (nCurLevelUnlocked >= 5 && nCurLevelUnlocked < 8) {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 3;
            lv_anim_index[2] = 3;
            lv_anim_index[3] = 1;
        } else {
            lv_anim_index[0] = 3;
            lv_anim_index[1] = 3;
            lv_anim_index[2] = 3;
            lv_anim_index[3] = 3;
        }
        // Selected mission: current becomes 2 and done becomes 4.
        if (lv_anim_index[m_missionID] == 1) {
            lv_anim_index[m_missionID] = 2;
        } else if (lv_anim_index[m_missionID] == 3) {
            lv_anim_index[m_missionID] = 4;
        }
    }

    /**
     * True while any key other than the two soft keys is held; 131071 covers bits 0 to 16.
     */
    public static boolean IsAnyKeyHold() {
        return (s_keyHold & 131071) != 0;
    }

    /**
     * True if anything at all was pressed this frame.
     */
    public static boolean IsAnyKeyPressed() {
        return s_keyPressed != 0;
    }

    /**
     * Attack animations that cost energy.
     */
    static final boolean IsAttackCostEnergy() {
        switch (s_mc._nCrtAnim) {
            case 80:
            case 166:
            case 169:
            case 230:
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 5 + 2 * nDiff, set when level 7 of that difficulty was played.
     */
    static boolean IsDiffAllPlayed(int nDiff) {
        return (((s_rs_diffUnlocked >> ((nDiff * 2) + 4)) & 3) & 2) != 0;
    }

    /**
     * Bit 4 + 2 * nDiff, set when level 0 of that difficulty was played.
     */
    static boolean IsDiffAtLeastOneLevelPlayed(int nDiff) {
        return (((s_rs_diffUnlocked >> ((nDiff * 2) + 4)) & 3) & 1) != 0;
    }

    /**
     * Bit nDiff of the unlock mask; difficulty 0 starts unlocked.
     */
    static boolean IsDiffUnlocked(int nDiff) {
        return ((1 << nDiff) & s_rs_diffUnlocked) != 0;
    }

    /**
     * Bit nItem of the bought-outfit mask.
     */
    static boolean IsItemBought(int nItem) {
        return ((1 << nItem) & s_rs_outfitBought) != 0;
    }

    static boolean IsItemLocked(int nItem) {
        return false;
    }

    /**
     * True when the same key mask is pressed again within 5 frames of the previous press.
     */
    public static boolean IsKeyDoublePressed(int nKey) {
        return (s_keyPressed & nKey) != 0 && s_keyPressed == s_keyPrev && s_keyPrevFrame < 5;
    }

    public static boolean IsKeyHold(int nKey) {
        return (s_keyHold & nKey) != 0;
    }

    /**
     * Tests the bits pressed this frame; cleared at the end of each frame by UpdateKey.
     */
    public static boolean IsKeyPressed(int nKey) {
        return (s_keyPressed & nKey) != 0;
    }

    public static boolean IsKeyPressedInStore(int nKey) {
        return (s_keyPressedInStore & nKey) != 0;
    }

    public static boolean IsKeyReleased(int nKey) {
        return (s_keyReleased & nKey) != 0;
    }

    /**
     * Last level of each mission: 1, 2, 4 and 7, matching missionLevels.
     */
    static boolean IsLastLevelOfMission(int nMissionID) {
        switch (nMissionID) {
            case 1:
            case 2:
            case 4:
            case 7:
                return true;
            default:
                return false;
        }
    }

    /**
     * Attacks that cost nothing are always allowed; the others need enough energy.
     */
    static final boolean IsMcCanDoAttack() {
        return !IsAttackCostEnergy() ? true : s_attributes[9] >= GetMcAttackEnergyCost();
    }

    /**
     * Adds key to the pressed, held and current masks.
     */
    public static void KeyDown(int key) {
        s_keyPressed |= key;
        s_keyHold |= s_keyPressed;
        s_keyCurrent |= s_keyPressed;
    }

    /**
     * Runs KeyDown and KeyUp in one call, so afterwards only the released bit remains for this
     * frame.
     */
    public static void KeyPress(int key) {
        KeyDown(key);
        KeyUp(key);
    }

    /**
     * Moves key into the released mask and clears it from the current, held and pressed masks.
     */
    public static void KeyUp(int key) {
        s_keyReleased |= key;
        s_keyCurrent &= ~s_keyReleased;
        s_keyHold &= ~s_keyReleased;
        s_keyPressed &= ~s_keyReleased;
    }

    /**
     * Kills an enemy outright: zero blood, battle info refreshed, state 2, then the death
     * animation for its type. Guards of goods type 6 explode instead.
     */
    static void KillEnemy(cActor enemy) {
        enemy.m_blood = 0;
        cActor.SetBattleInfo(enemy.m_actorType, enemy.m_uniID, enemy.m_blood, enemy.GetBloodValue());
        enemy.m_state = 2;
        switch (enemy.m_actorType) {
            case 11:
            case 25:
            case 26:
            case 27:
            case 28:
                if (6 == enemy.m_GoodsType) {
                    enemy.MakeBombGuardDie();
                    return;
                } else {
                    enemy.SetAnim(21);
                    return;
                }
            case 23:
                enemy.SetAnim(79);
                return;
            default:
                return;
        }
    }

    static int KillEnemyInRect(int[] aiRect) {
        return KillEnemyInRect(aiRect, null);
    }

    /**
     * Kills every living enemy (types 11, 23 and 25 to 28) whose rectangle meets aiRect, other
     * than the sender, and returns how many. Type 33 is hurt instead, and type 41 is stunned when
     * the sender is type 47.
     */
    static int KillEnemyInRect(int[] aiRect, cActor sender) {
        int num = 0;
        for (int n = 0; n < s_actors_num; n++) {
            cActor e = s_actors[n];
            if (e != null && sender != e) {
                switch (e.m_actorType) {
                    case 11:
                    case 23:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        if (e.m_blood > 0 && cActor.IsRectCrossing(aiRect, e._rect)) {
                            KillEnemy(e);
                            // A sender of type 47 switches to animation 3 on a hit.
                            if (sender != null && 47 == sender.m_actorType) {
                                sender.SetAnim(3);
                            }
                            num++;
                        }
                        break;
                    case 33:
                        if (e.m_GoodsType == 0 && e.m_blood > 0 && cActor.IsRectCrossing(aiRect, e._rect)) {
                            e.UpdateFinalBossHurtBySpur();
                        }
                        break;
                    case 41:
                        // Type 41 reacts only to a type-47 sender. Both stop, and the target is
                        // knocked into animation 11 unless it is already badly hurt.
                        if (sender != null && 47 == sender.m_actorType && e.m_GoodsType == 0 && e.m_blood > 0
                                && cActor.IsRectCrossing(aiRect, e._rect)) {
                            sender.m_aY = 0;
                            sender.m_vY = 0;
                            sender.m_Att_action = 2;
                            sender.SetAnim(3);
                            if (!e.IsBadlyHurt()) {
                                e.m_aY = 0;
                                e.m_vY = 0;
                                e.m_aX = 0;
                                e.m_vX = 0;
                                e._son = null;
                                e.m_Timer = 0;
                                e.SetAnim(11);
                            }
                            num++;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return num;
    }

    /**
     * Draws the four mission pictures and, on the mission map, handles touches. A first tap
     * selects a mission and a second tap on the selected, unlocked mission opens its level list.
     */
    public static void LevelShow() {
        Graphics g = s_g;
        int nCurFrameIndex = 0;
        // Debug outlines of the mission rectangles.
        if (s_isShowRect) {
            g.setColor(16774485);
            for (int i = 0; i < LEVEL_SELECT.length; i++) {
                g.drawRect(LEVEL_SELECT[i][0], LEVEL_SELECT[i][1], LEVEL_SELECT[i][2] - LEVEL_SELECT[i][0], LEVEL_SELECT[i][3] - LEVEL_SELECT[i][1]);
            }
        }
        if (s_gameState == 9) {
            // Only a touch release (type 2) on the mission map sub-state counts.
            if (m_stateSub == 12 && 2 == s_touchType) {
                if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[0])) {
                    // Tapping the already selected mission opens its levels if its first level is
                    // unlocked.
                    if (m_missionID == 0 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    // Every tap moves the highlight to the tapped mission.
                    ResetLevelAnim(0);
                    m_missionID = 0;
                } else if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[1])) {
                    if (m_missionID == 1 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    ResetLevelAnim(1);
                    m_missionID = 1;
                } else if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[2])) {
                    if (m_missionID == 2 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    ResetLevelAnim(2);
                    m_missionID = 2;
                } else if (cActor.IsPointInRect(s_touchX, s_touchY, LEVEL_SELECT[3])) {
                    if (m_missionID == 3 && getCurUnlockLevel() >= missionLevels[m_missionID]) {
                        MenuInitNew(6);
                        m_stateSub = 13;
                        s_sprites[23].SetCurrentPalette(0);
                        InitLvAnim();
                    }
                    ResetLevelAnim(3);
                    m_missionID = 3;
                }
            }
        }
        for (int level = 0; level < LEVEL_SELECT.length; level++) {
            if (s_sprites[23] != null) {
                // Animation for this mission's display state, stepped by the global frame counter.
                nCurFrameIndex = LEVEL_MAP_ANIM[level][lv_anim_index[level]];
                s_sprites[23].PaintAFrame(g, nCurFrameIndex, s_frameCounter % s_sprites[23].GetAFrames(nCurFrameIndex), 0, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Buys one level of attribute 0 (life), 1 (energy) or 2 (damage) with money from
     * s_attributes[7]. Returns true on success, and false at max level or when money falls short.
     * Example: life at level 0 costs DESIGN_MC[0][1] = 50000.
     */
    static final boolean LevelUp(int nTagID) {
        boolean levelUp = false;
        if (!isMaxLevel(nTagID)) {
            int i5 = -1;
            // Price columns of DESIGN_MC: 1 for life, 3 for energy, 5 for damage.
            switch (nTagID) {
                case 0:
                    i5 = 1;
                    break;
                case 1:
                    i5 = 3;
                    break;
                case 2:
                    i5 = 5;
                    break;
            }
            if (i5 != -1) {
                int needSouls = DESIGN_MC[s_attributes[nTagID]][i5];
                if (s_attributes[7] >= needSouls) {
                    int[] iArr = s_attributes;
                    iArr[nTagID] = iArr[nTagID] + 1;
                    s_attributes[7] = s_attributes[7] - needSouls;
                    levelUp = true;
                }
            }
        }
        return levelUp;
    }

    /**
     * Loads the boss portrait for the current mission: sprite 35 + mission, which is tx_boss1 to
     * tx_boss4 in s_imgNormal. The already loaded portrait is kept when it matches. Pack 1 must be
     * open.
     */
    static void LoadBossHead() {
        int BossIndex = m_missionID + 35;
        if (s_sprBossHead != null) {
            if (BossIndex == s_curBossHead) {
                return;
            }
            s_sprBossHead.FreeMemory();
            s_curBossHead = -1;
            s_sprBossHead = null;
        }
        if (s_sprBossHead == null) {
            s_curBossHead = m_missionID + 35;
            s_sprBossHead = LoadZSprite(s_curBossHead);
        }
    }

    /**
     * Loads "/name.png" for resource nImgNum of the open pack, using the name table of packs 0, 1
     * and 11. Returns null for other packs, out-of-range numbers or a read error.
     */
    public static Image LoadImg(int nImgNum) {
        String name = null;
        switch (s_packIdx) {
            case 0:
                if (nImgNum >= s_imgSplashAndLogo.length) {
                    break;
                }
                name = s_imgSplashAndLogo[nImgNum];
                break;
            case 1:
                if (nImgNum >= s_imgNormal.length) {
                    break;
                }
                name = s_imgNormal[nImgNum];
                break;
            case 11:
                if (nImgNum >= s_imgTileset.length) {
                    break;
                }
                name = s_imgTileset[nImgNum];
                break;
        }
        Image img = null;
        if (name == null) {
            return img;
        }
        try {
            return Image.createImage("/" + (name + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
            return img;
        }
    }

    /**
     * Reads entity records (resource 0) and cinematic data (resource 7) from the level's pack.
     * With the cheat on it unlocks every weapon.
     */
    static void LoadLevel(int nLevel) throws Exception {
        pack_open(s_levelPack[nLevel]);
        byte[] entityData = pack_readData(0);
        byte[] cinData = pack_readData(7);
        pack_close();
        s_entities = entityData;
        s_cinematicsData = cinData;
        if (s_cheat) {
            cActor.unlockWeapon(4);
            cActor.unlockWeapon(2);
            cActor.unlockWeapon(0);
            cActor.unlockWeapon(1);
            cActor.unlockWeapon(8);
            cActor.unlockWeapon(16);
        }
    }

	/**
	 * Loads the level's tile layers and sets the map size in tiles and pixels.
	 */
	static void LoadMap(int index) throws Exception {
		pack_open(LEVEL_F_MAP[index]);
		s_mapFTWidth = s_mapTWidth;
		s_mapFTHeight = s_mapTHeight;
		pack_close();
		// Physics, back, cover and flip layers come from the level's pack. Each ReadTileMap also
		// sets the size from its next resource.
		pack_open(s_levelPack[index]);
		s_mapDataP = ReadTileMap(1);
		s_mapDataB = ReadTileMap(4);
		s_mapFlipB = ReadFlipMap(6);
		s_mapDataC = ReadTileMap(8);
		s_mapFlipC = ReadFlipMap(10);
		// Tiles are 24 pixels square.
		s_mapWidth = s_mapTWidth * 24;
		s_mapHeight = s_mapTHeight * 24;
		pack_close();
		// A physics byte of -1 (255) is treated as empty.
		for (int j = 0; j < s_mapDataP.length; j++) {
			if (s_mapDataP[j] == -1)
				s_mapDataP[j] = 0;
		}

		// A fresh map has no physics changes to undo.
		s_stack_phy_index = -1;
	}

	/**
	 * Reads 256 little-endian 32-bit cosine values from pack 12, resource 0.
	 */
	static void LoadMath() throws Exception {
		pack_open(12);
		pack_positionAtData(0);
		s_cos = new int[256];
		for (int j = 0; j < 256; j++) {
			s_cos[j] = pack_read32();
		}

		pack_close();

	}

	/**
	 * Loads sprite data number `index` from the open pack and attaches the image with the same
	 * number from LoadImg. Returns null when the pack has no such data.
	 */
	public static cSprite LoadSprite(int index) throws Exception {
		cSprite img = null;
		byte data[] = pack_readData(index);
		System.gc();
		if (data != null) {
			img = new cSprite();

			img.Load(data, 0);
			img.SetImage(LoadImg(index));
		}
		return img;
	}

	/**
	 * Loads string group `index` from pack 10; the group is both the resource number and the slot
	 * in s_gameString.
	 */
	static void LoadStrings(int index) throws Exception {
		pack_open(10);
		byte data[] = pack_readData(index);
		pack_close();
		Str_LoadPack(index, data);
	}

	/**
	 * LoadSprite with errors printed instead of thrown; null on failure.
	 */
	public static cSprite LoadZSprite(int id) {
		cSprite spr = null;
		try {
			System.out.println("Load spr index = " + id);
			spr = LoadSprite(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spr;
	}

	// Decodes an LZMA stream from inStream into m_outStream, using
	// m_lzmaInternalData as the probability table.
	static void LzmaDecode(int lzmaDataSize, int lc, int lp, int pb, byte[] inStream,
			int outSize) {
		// Decodes a raw LZMA stream into m_outStream using the probabilities in
		// m_lzmaInternalData. v1 is the LZMA state (0 to 11), and DIC to DIC3 hold the last four
		// match distances plus one. The decoder runs only when lzmaDataSize (bytes) can hold every
		// probability.
		int inSize = inStream.length;
		// Same probability count as unZip computes; example: lc 3 and lp 0 give 7990.
		int numProbs = (768 << lc + lp) + 1846;
		short[] probs = m_lzmaInternalData;
		int v1 = 0;
		boolean isRepByte = false;
		int prevByte = 0;
		// Distances are kept one larger than the LZMA distance, so a copy reads from the output
		// position minus DIC.
		int DIC = 1;
		int DIC1 = 1;
		int DIC2 = 1;
		int DIC3 = 1;
		int posStateMask = (1 << pb) - 1;
		int literalPosMask = (1 << lp) - 1;

		// Two bytes per probability must fit in the buffer given.
		if (lzmaDataSize >= numProbs * 2) {
			for (int i = 0; i < numProbs; i++) {
				probs[i] = 1024;
			}
			// All probabilities start at 1024, an even chance.
			RangeDecoderInit(inStream, inSize);
			int outSizeProcessed = 0;
			while (outSizeProcessed < outSize) {
				int posState = outSizeProcessed & posStateMask;
				// IsMatch bit at (state << 4) + posState: 0 means a literal byte follows.
				if (RangeDecoderBitDecode((v1 << 4) + 0 + posState) == 0) {
					// Literal table chosen by position bits and the top lc bits of the previous
					// byte. Example: lc 3 and previous byte 0xA5 select table 5, starting at 1846
					// + 5 * 768 = 5686.
					int val = (((outSizeProcessed & literalPosMask) << lc) + ((prevByte & 0xFF) >> 8 - lc)) * 768 + 1846;
					// State after a literal: states below 4 go to 0, below 10 drop by 3, and
					// higher states drop by 6.
					if (v1 < 4) {
						v1 = 0;
					} else {
						if (v1 < 10) {
							v1 -= 3;
						} else {
							v1 -= 6;
						}
					}
					// Right after a match, the literal is decoded against the byte at the last
					// distance.
					if (isRepByte) {
						prevByte = LzmaLiteralDecodeMatch(val, m_outStream[outSizeProcessed - DIC]) & 0xFF;
						isRepByte = false;
					} else {
						prevByte = LzmaLiteralDecode(val) & 0xFF;
					}
					m_outStream[outSizeProcessed] = (byte) prevByte;
					outSizeProcessed++;
					continue;
				}
				// Any match means the next literal uses the matched-byte model.
				isRepByte = true;
				int len;
				// IsRep (192 + state): 1 reuses a recent distance, 0 reads a new one.
				if (RangeDecoderBitDecode(v1 + 192) == 1) {
					// IsRepG0 (204 + state): 0 keeps the latest distance.
					if (RangeDecoderBitDecode(v1 + 204) == 0) {
						// IsRep0Long 0 is a one-byte "short rep" copied from the latest distance.
						if (RangeDecoderBitDecode((v1 << 4) + 240 + posState) == 0) {
							v1 = v1 < 7 ? 9 : 11;
							prevByte = m_outStream[outSizeProcessed - DIC] & 0xFF;
							m_outStream[outSizeProcessed] = (byte) prevByte;
							outSizeProcessed++;
							continue;
						}
					} else {
						int distance;
						// IsRepG1 (216) and IsRepG2 (228) pick the second, third or fourth
						// distance, and the chosen one moves to the front.
						if (RangeDecoderBitDecode(v1 + 216) == 0) {
							distance = DIC1;
						} else {
							if (RangeDecoderBitDecode(v1 + 228) == 0) {
								distance = DIC2;
							} else {
								distance = DIC3;
								DIC3 = DIC2;
							}

							DIC2 = DIC1;
						}
						DIC1 = DIC;
						DIC = distance;
					}

					// Repeat lengths use the length coder at 1332.
					len = LzmaLenDecode(1332, posState);
					v1 = v1 < 7 ? 8 : 11;
				} else {
					// A new distance pushes the older ones down the list.
					DIC3 = DIC2;
					DIC2 = DIC1;
					DIC1 = DIC;
					v1 = v1 < 7 ? 7 : 10;
					// Match lengths use the length coder at 818.
					len = LzmaLenDecode(818, posState);
					// The 6-bit position slot uses one of four trees at 432, chosen by min(length,
					// 3).
					DIC = RangeDecoderBitTreeDecode(((len < 4 ? len : 3) << 6) + 432, 6);
					if (DIC >= 4) {
						int numBits = (DIC >> 1) - 1;
						// Slot s of 4 or more has (s >> 1) - 1 extra bits on a base of (2 | (s &
						// 1)) shifted by that count. Example: slot 9 has 3 extra bits on base 24.
						int base = (DIC & 1 | 2) << numBits;
						// Slots 4 to 13 read their extra bits from reverse trees at SpecPos (688).
						if (DIC < 14) {
							DIC = base + RangeDecoderReverseBitTreeDecode(base + 688 - DIC - 1, numBits);
						} else {
							// Slots 14 and up read the high extra bits directly and the low 4
							// through the Align tree (802).
							DIC = base + (RangeDecoderDecodeDirectBits(numBits - 4) << 4)
									+ RangeDecoderReverseBitTreeDecode(802, 4);
						}
					}
					// Stored one larger; see DIC.
					DIC++;
				}
				// Minimum match length is 2.
				len += 2;
				// Copies byte by byte, so a distance shorter than the length repeats a pattern.
				// The copy stops at outSize.
				do {
					prevByte = m_outStream[outSizeProcessed - DIC] & 0xFF;
					m_outStream[outSizeProcessed] = (byte) prevByte;
					outSizeProcessed++;
				} while (--len > 0 && outSizeProcessed < outSize);
			}
		}
	}

	/**
	 * Decodes a match length from the coder at val: choice bit 0 reads 0 to 7 from the low tree at
	 * val + 2 (8 entries per posState), choice2 bit 0 reads 8 to 15 from the mid tree at val +
	 * 130, and otherwise 16 to 271 come from the 8-bit high tree at val + 258.
	 */
	static int LzmaLenDecode(int val, int posState) {
		int len;
		if (RangeDecoderBitDecode(val) == (0)) {
			len = RangeDecoderBitTreeDecode(val + 2 + (posState << 3), 3);
		} else if (RangeDecoderBitDecode(val+1) == (0)) {
			len = 8 + RangeDecoderBitTreeDecode(val + 130 + (posState << 3), 3);
		} else {
			len = 16 + RangeDecoderBitTreeDecode(val + 258, 8);
		}
		return len;
	}

	/**
	 * Decodes one literal byte MSB first through the 256-entry tree at val. The result has a
	 * leading 1 bit (0x100 to 0x1FF), which callers mask off with 0xFF.
	 */
	static int LzmaLiteralDecode(int val) {
		int symbol = 1;
		do {
			int bit = RangeDecoderBitDecode(val + symbol);
			symbol = (symbol << 1) | bit;
		} while (symbol < 0x100);
		return symbol;
	}

	/**
	 * Literal decoding after a match. While each decoded bit equals the matching bit of matchByte,
	 * it uses the two match-aware sub-trees (offset 0x100 or 0x200). After the first difference it
	 * continues with the plain tree.
	 */
	static int LzmaLiteralDecodeMatch(int val, byte matchByte) {
		int symbol = 1;
		int bit, matchBit, bit1;
		do {
			matchBit = (matchByte >> 7) & 1;
			matchByte <<= 1;
			bit = RangeDecoderBitDecode(val + ((1 + matchBit) << 8) + symbol);
			symbol = (symbol << 1) | bit;
			if (matchBit != bit) {
				while (symbol < 0x100) {
					bit1 = RangeDecoderBitDecode(val + symbol);
					symbol = (symbol << 1) | bit1;
				}
				break;
			}
		} while (symbol < 0x100);
		return symbol;
	}

	/**
	 * Point-in-rectangle for an x, y, width, height rectangle. The point is tested as a 1x1 box
	 * with touching counting, so x from rect.x - 1 to rect.x + width passes.
	 */
	public static boolean Math_PointInRect(int x, int y, int[] rect) {
		return Math_Rect2PointXYWHIntersect(x, y, 1, 1, rect[0], rect[1],
				rect[2], rect[3]);
	}

	/**
	 * Rectangles given as position and size intersect when their edges overlap or touch. A
	 * negative size is reported to the debug log and still tested.
	 */
	public static boolean Math_Rect2PointXYWHIntersect(int Ax, int Ay, int Aw,
			int Ah, int Bx, int By, int Bw, int Bh) {
		boolean interset = false;

		int Ax1 = Ax + Aw;
		int Ay1 = Ay + Ah;
		int Bx1 = Bx + Bw;
		int By1 = By + Bh;
		if (Ax > Ax1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. Ax0 is bigger than Ax1");
		}
		if (Ay > Ay1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. Ay0 is bigger than Ay1");
		}
		if (Bx > Bx1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. Bx0 is bigger than Bx1");
		}
		if (By > By1) {
			zgUtil.DBG_PrintStackTrace(false,
					"Math_RectIntersect. By0 is bigger than By1");
		}

		if (Ax1 >= Bx && Ax <= Bx1 && Ay1 >= By && Ay <= By1) {
			interset = true;
		}
		return interset;
	}

	/**
	 * Copies val.length bytes starting at ofs into val and returns the offset after them.
	 */
	static int Mem_GetArray(byte[] data, int ofs, byte[] val) {
		System.arraycopy(data, ofs, val, 0, val.length);
		return ofs + val.length;
	}

	/**
	 * Single signed byte: values of 128 and above read as negative.
	 */
	static byte Mem_GetByte(byte[] data, int ofs) {
		return data[ofs];
	}

	/**
	 * Little-endian int: bytes 0x78, 0x56, 0x34, 0x12 give 0x12345678.
	 */
	static int Mem_GetInt(byte[] data, int ofs) {
		int val = 0;
		val = data[ofs] & 0x00FF;
		val |= (data[++ofs] & 0x00FF) << 8;
		val |= (data[++ofs] & 0x00FF) << 16;
		val |= (data[++ofs] & 0x00FF) << 24;
		return val;
	}

	/**
	 * Little-endian 64-bit read.
	 */
	static long Mem_GetLong(byte[] data, int ofs) {
		long val = 0;
		val = data[ofs] & ((long) 0x00FF);
		val |= (data[++ofs] & ((long) 0x00FF)) << 8;
		val |= (data[++ofs] & ((long) 0x00FF)) << 16;
		val |= (data[++ofs] & ((long) 0x00FF)) << 24;
		val |= (data[++ofs] & ((long) 0x00FF)) << 32;
		val |= (data[++ofs] & ((long) 0x00FF)) << 40;
		val |= (data[++ofs] & ((long) 0x00FF)) << 48;
		val |= (data[++ofs] & ((long) 0x00FF)) << 56;
		return val;
	}

	/**
	 * Little-endian short with sign: bytes 0xFF, 0xFF give -1.
	 */
	static short Mem_GetShort(byte[] data, int ofs) {
		int val = data[ofs] & 0x00FF;
		val |= (data[++ofs] & 0x00FF) << 8;
		return (short) val;
	}

	/**
	 * Writes val at ofs and returns the offset after it.
	 */
	static int Mem_SetArray(byte[] Dst, int ofs, byte[] val) {
		System.arraycopy(val, 0, Dst, ofs, val.length);
		return ofs + val.length;
	}

	/**
	 * Writes the low byte and returns ofs + 1, so writes can be chained.
	 */
	static int Mem_SetByte(byte[] Dst, int ofs, int val) {
		Dst[ofs++] = (byte) (val & 0x00FF);
		return ofs;
	}

	/**
	 * Writes the int low byte first and returns ofs + 4.
	 */
	static int Mem_SetInt(byte[] Dst, int ofs, int val) {
		Dst[ofs++] = (byte) (val & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 8) & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 16) & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 24) & 0x00FF);
		return ofs;
	}

	/**
	 * Writes the long low byte first and returns ofs + 8.
	 */
	static int Mem_SetLong(byte[] Dst, int ofs, long val) {
		Dst[ofs++] = (byte) (val & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 8) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 16) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 24) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 32) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 40) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 48) & (long) 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 56) & (long) 0x00FF);
		return ofs;
	}

	/**
	 * Writes the short low byte first and returns ofs + 2.
	 */
	static int Mem_SetShort(byte[] Dst, int ofs, short val) {
		Dst[ofs++] = (byte) (val & 0x00FF);
		Dst[ofs++] = (byte) ((val >>> 8) & 0x00FF);
		return ofs;
	}

	/**
	 * Handles a menu result. With enterState true it answers the confirm dialog for text
	 * menuitemTextID, where selected means yes and no returns to the menu that opened it.
	 * Otherwise selected false is the back key for s_curMenuID, and selected true activates the
	 * item with that text id.
	 */
	static void MenuAction(boolean enterState, int menuitemTextID,
			boolean selected) {
		if (enterState) {
			// Accepting while the highlighted entry has text 142 counts as declining.
			if (selected && 142 == MenuGetItemTextID())
				selected = false;
			switch (menuitemTextID) {
			// Each confirm case runs its action on yes, and on no rebuilds the source menu with
			// the same item highlighted.
			case 108:
				if (selected) {
					RestartLevel(true);
				} else {
					MenuInitNew(3);
					MenuSetIndex(1);
				}
				break;
			case 109:
				if (selected) {
					RestartLevel(false);
				} else {
					MenuInitNew(3);
					MenuSetIndex(2);
				}
				break;
			// Quitting the level returns to the main menu.
			case 110:
				if (selected) {
					DestroyLevel();
					MenuSwitch(1);
				} else {
					MenuInitNew(3);
					MenuSetIndex(3);
				}
				break;
			case 113:
				if (selected) {
					setGameState(18);
				} else {
					MenuInitNew(3);
					MenuSetIndex(6);
				}
				break;
			case 115:
			case 125:
				if (selected) {
					RestartLevel(false);
				} else {
					MenuInitNew(s_preMenuID);
					MenuSetIndex(1);
				}
				break;
			case 116:
				if (selected) {
					DestroyLevel();
					// From the win menu (8), quitting also advances to the next level, wrapping
					// after level 7.
					if (8 == s_preMenuID) {
						s_level = (s_level + 1) % 8; // Go to next level.
					}
					MenuSwitch(1);
				} else {
					MenuInitNew(s_preMenuID);
					MenuSetIndex(2);
				}
				break;
			case 117:
			case 126:
				if (selected) {
					KoDHX.exitGame();
				} else {
					MenuInitNew(s_preMenuID);
					MenuSetIndex(3);
				}
				break;
			case 143:
				MenuSound(selected);
				break;
			case 148:
				if (selected) {
					setGameState(18);
				} else {
					MenuInitNew(1);
					MenuSetIndex(4);
				}
				break;
			// Shop purchase: the index comes from the menu that opened the dialog.
			case 158: {
				int menuIdx = s_preMenuIndex;

				if (selected) {
					int price = getItemPrice(menuIdx);
					// Money is checked against the price of the next level (or of the displayed
					// outfit).
					if (s_rs_g_totalMoney[0] >= price) {

						s_rs_g_totalMoney[0] -= price;
						// Item 3 is the outfit shown, s_scrollTextH, and marks it bought; the
						// others raise their shop level by one.
						if (3 == s_preMenuIndex) {
							s_rs_outfitBought |= (1 << s_scrollTextH);
						} else {
							int magnet = getShopItemValue(menuIdx);
							setShopItemValue(menuIdx, ++magnet);
						}
						// Text 48 reports success and 49 a lack of money; shop sub-state 15 shows
						// it until fire is pressed.
						s_scrollTextID = 48;
						RecordDataSave();
						RecordStore(true);
						MenuInitNew(9);
						MenuSetIndex(menuIdx);
					} else {
						s_scrollTextID = 49;
						KoDHX.buygold(menuIdx);
					}
				}

				// Always returns to the shop with the item still highlighted.
				MenuInitNew(9);
				MenuSetIndex(menuIdx);
				break;
			}
			// Yes resets all saved progress; s_scrollTextH = 1 makes UpdateOptions show the
			// confirmation text.
			case 160:
				if (selected) {
					GameReset();
					s_scrollTextH = 1;
				} else {
					MenuInitNew(11);
					MenuSetIndex(1);
				}
				break;
			default:
				break;
			}
		} else if (!selected) {
			// Back key per menu: difficulty and choose menus go to the main menu, the in-game menu
			// resumes the level, the level list returns to the mission map and the shop to the
			// choose menu.
			switch (s_curMenuID) {
			case 2:
				MenuSwitch(1);
				break;
			case 3:
				setGameState(11);
				break;
			case 5:
				MenuSwitch(1);
				break;
			case 6:
				m_effectAct = null;
				m_stateSub = 12;
				InitLvAnim();
				break;
			case 9:
				MenuInitNew(5);
				MenuSetIndex(1);
				m_stateSub = 16;
				break;
			case 11:
				MenuSwitch(1);
				MenuSetIndex(1);
				break;
			default:

				break;
			}
		} else {
			// Item actions, keyed by text id.
			switch (menuitemTextID) {
			// Main menu items: 2 level select, 3 about, 4 exit, 111 options, 112 help.
			case 2:
				setGameState(9);
				break;
			case 3:
				KoDHX.showAbout();
				break;
			case 4:
				KoDHX.exitGame();
				break;
			case 50:
			case 51:
			case 52:
			case 53:
				// The outfit row (53) does nothing for an outfit already bought.
				if (53 == menuitemTextID
						&& (IsItemBought(s_scrollTextH) || IsItemLocked(s_scrollTextH))) {
					break;
				}
				// Asks for confirmation only while a higher shop level exists.
				if (getShopItemValue(menuitemTextID - 50) + 1 < DESIGN_MC.length) {
					ConfirmInit(158);
				}
				break;
			// Choose menu: 59 opens the mission map at the next mission to play, 60 opens the shop
			// showing the current outfit.
			case 59:
			case 60:

				if (59 == menuitemTextID) {
					m_stateSub = 12;
					m_missionID = GetNextMissionID(getCurUnlockLevel());
					InitLvAnim();
				} else {
					MenuInitNew(9);
					s_scrollTextH = s_rs_outfit;
					s_scrollTextID = -1;
					m_stateSub = 15;
				}

				break;
			// Level entries (text 74 + level) start the chosen-level animation of sub-state 14,
			// which then loads the level.
			case 74:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:

				m_effectAct = null;
				stop_sounds();
				m_stateSub = 14;
				// Effect with param 1: sprite 23, animation 41 plus the mission, played once.
				EffectActorNew(0, 130, 23, m_missionID + 41, false, 1);

				InitLvAnim();

				break;
			// Entry 75 goes through KoDHX.buyenterGame instead.
			case 75:
				KoDHX.buyenterGame(1);
				break;
			case 107:
				setGameState(11);
				break;
			// Restart, quit and exit items open a confirm dialog with their own text.
			case 108:
			case 109:
			case 110:
			case 115:
			case 116:
			case 117:
			case 125:
			case 126:
				ConfirmInit(menuitemTextID);
				break;
			case 111:
				setGameState(6);
				break;
			case 112:
				setGameState(7);
				break;
			case 113:
				KoDHX.exitGame();
				break;
			case 114:
				RestartLevel(true);
				break;
			// Next-level item: on level 0 it goes through KoDHX.buyenterGame; otherwise it loads
			// the following level unless level 7 was the last.
			case 124:
				if (s_level == 0) {
					KoDHX.buyenterGame(2);
					break;
				}
				DestroyLevel();
				s_level++;
				if (s_level < 8) {
					setGameState(10);
				}
				break;
			case 133:
			case 134:
			case 135:
				// Difficulty rows 133 to 135 map to difficulty 0 to 2.
				s_difficulty = menuitemTextID - 133;
				m_stateSub = 20;

				break;
			// Sound toggle updates the item's on/off text (144 or 145) in place.
			case 146:
				s_soundOn = !s_soundOn;
				MenuSetItem(MenuGetIndex(), 146, s_soundOn ? 144 : 145);
				stop_sounds();
				if (s_soundOn) {
					play_sound_SFX(16);
				}
				break;
			case 147:
				ConfirmInit(160);
				break;
			default:
				break;
			}
		}
	}

	static void MenuAddItem(int textID) {
		MenuAddItem(textID, -1);
	}

	/** Them item moi vo menu */
	static void MenuAddItem(int textID, int textID2) {
		// Appends an item; the caller must keep the count within 20.
		int pos = m_menuCount;
		MenuSetItem(pos, textID, textID2);
		m_menuCount++;
	}

	/**
	 * Adds the first ntext ids of listText.
	 */
	static void MenuAddItem(int[] listText, int ntext) {
		for (int i = 0; i < ntext; i++)
			MenuAddItem(listText[i]);
	}

	static int MenuGetIndex() {
		return m_menuIndex;
	}

	/**
	 * Text id of the highlighted item.
	 */
	static int MenuGetItemTextID() {
		return (m_menuTexts[m_menuIndex]);
	}

	/** Khoi tao menu moi */
	static void MenuInitNew(int menuID) {
		MenuInitNew(menuID, -1);

	}

	  /**
	   * Builds menu menuId: remembers the previous menu and index for confirm dialogs, resets the
	   * items, adds the items for this menu and copies its layout from MENU_PAINT_PARAMS.
	   */
	  static void MenuInitNew(int menuId, int confirmTextId)
	  {
	    // the main menu is moved down by half an item height
	    int yOffset = 0;
	    // Saved before MenuReset clears the index.
	    s_preMenuIndex = m_menuIndex;
	    s_preMenuID = s_curMenuID;
	    MenuReset();
	    switch (menuId)
	    {
	    case 0: 
	      s_confirmTextID = confirmTextId;
	      s_confirmText = GetString(s_confirmTextID);
	      break;
	    // Main menu: five fixed buttons with "level select" (text 2) highlighted.
	    case 1: 
	      CreateSplashImg(0);
	      MenuAddItem(3);
	      MenuAddItem(111);
	      MenuAddItem(2);
	      MenuAddItem(112);
	      // Moves the main menu down by half a row height.
	      yOffset = MENU_PAINT_PARAMS[menuId][4] / 2;
	      MenuAddItem(4);
	      MenuSetIndex(2);
	      break;
	    case 5: 
	      MenuAddItem(59);
	      MenuAddItem(60);
	      break;
	    case 6: 
	      // Level list: as many levels as the mission holds, but no more than are unlocked.
	      // Example: mission 2 covers 2 levels, and with level 3 unlocked min(2, 3 - 3 + 1) = 1
	      // entry shows.
	      missionCurLevelsCount = (missionLevels[(m_missionID + 1)] - missionLevels[m_missionID]);
	      missionCurLevelsCount = Math.min(missionCurLevelsCount, 
	        getCurUnlockLevel() - missionLevels[m_missionID] + 1);
	      for (int j = 0; j < missionCurLevelsCount; j++) {
	        MenuAddItem(74 + missionLevels[m_missionID] + j);
	      }
	      break;
	    case 7: 
	      MenuAddItem(114);
	      MenuAddItem(115);
	      MenuAddItem(116);
	      MenuAddItem(117);
	      break;
	    // Difficulty menu: normal always, the other two once unlocked.
	    case 2: 
	      MenuAddItem(133);
	      for (int j = 0; j < 2; j++)
	      {
	        if (IsDiffUnlocked(j + 1)) {
	          MenuAddItem(134 + j);
	        }
	      }
	      break;
	    case 3: 
	      MenuAddItem(107);
	      MenuAddItem(108);
	      MenuAddItem(109);
	      MenuAddItem(110);
	      MenuAddItem(112);
	      MenuAddItem(113);
	      break;
	    case 11: 
	      MenuAddItem(147);
		break;
	    case 8:
		MenuAddItem(124);
		MenuAddItem(125);
		MenuAddItem(116);
		MenuAddItem(126);
		break;
	    case 12:
		MenuAddItem(0);
            break;
	    case 9:
		MenuAddItem(50);
		MenuAddItem(51);
		MenuAddItem(52);
		break;
	     case 10:
	     	 MenuAddItem (0);
	     	 break;
	    }
	    // Layout comes from MENU_PAINT_PARAMS, with the main-menu shift added to y.
	    MenuSetParam(0, MENU_PAINT_PARAMS[menuId][0]);
	    MenuSetParam(1, MENU_PAINT_PARAMS[menuId][1]);
	    MenuSetParam(2, yOffset + MENU_PAINT_PARAMS[menuId][2]);
	    MenuSetParam(3, MENU_PAINT_PARAMS[menuId][3]);
	    MenuSetParam(4, MENU_PAINT_PARAMS[menuId][4]);
	    MenuSetParam(5, MENU_PAINT_PARAMS[menuId][5]);
	    s_curMenuID = menuId;
	  }

	  /**
	   * Paints every item with both states drawn.
	   */
	  static void MenuPaint(Graphics graphics)
	  {
	    MenuPaint(graphics, true, true, 0, m_menuCount);
	  }

	  /**
	   * Paints items startIndex to endIndex - 1 (all when endIndex is negative) and handles
	   * touches. Hovering an item highlights it and plays a sound, and releasing on it presses the
	   * left soft key after a 5-frame delay. Main menu, level list and list menus each use their
	   * own geometry.
	   */
	  static void MenuPaint(Graphics graphics, boolean drawUnselected, boolean drawSelected, int startIndex, int endIndex)
	  {

	    int[] baseRect = new int[4];
	    int[] itemRect = new int[4];
	    int[] debugRect = new int[4];
	    int cursorOffsetX = -15;
	    int cursorOffsetY = 0;
	    int rectTop = 0;
	    int rectBottom = 0;
	     if (isTouched()) {
	    	 rectTop = baseRect[1];
	         rectBottom = baseRect[3];
	     }
	    int x = m_menuParams[1];
	    int y = m_menuParams[2];
	    // Flag bits 0x10 and 0x20 move the cursor 10 pixels down or up; bit 0x1 moves it 80 pixels
	    // left.
	    if ((m_menuParams[0] & 0x10) != 0) {
	      cursorOffsetY = 10;
	    } else if ((m_menuParams[0] & 0x20) != 0) {
	      cursorOffsetY = -10;
	    }
	    if ((m_menuParams[0] & 0x1) != 0) {
	      cursorOffsetX += -80;
	    }
	    if (endIndex < 0) {
	      endIndex = m_menuCount;
	    }
	    int cursorX;
	    int cursorY;
	    // Endless loop left by the return when i reaches endIndex.
	    for (int i = startIndex;; i++)
	    { if (i >= endIndex) {
	        return;
	      }
	      cursorX = x + cursorOffsetX + 15;
	      cursorY = y + cursorOffsetY;
	      // Debug outlines of the item hit boxes.
	      if (s_isShowRect)
	      {
	    	  if(s_curMenuID == 1){ PaintMMButtonRect(graphics);} else 
	        if (s_curMenuID == 6)
	        {
	        	int shiftX = 0;
	            if (m_menuCount >= 3){ shiftX = 40;}
	            // Level buttons are centred with an extra 210-pixel margin and shifted 40 left for
	            // three or more. Example: three items start at x 275 and are 130 apart.
	            int startX = ((800 - m_menuCount * 130 + 10 + 210 >> 1) - shiftX);
                s_g.setColor(0xFFF555);
                for(int j = 0; j < m_menuCount; j++)
                 {
                 debugRect[0] = (i* 130 + startX);
                 debugRect[1] = 400;
                 debugRect[2] = (debugRect[0] + 120);
                 debugRect[3] = (debugRect[1] + 60);
                 s_g.drawRect(debugRect[0], debugRect[1], 120, 60);
                 }
	        }
	        else 
	        {
	          debugRect[0] = (baseRect[0] + cursorX);
	          debugRect[1] = (baseRect[1] + cursorY - (m_menuParams[4] >> 1));
	          debugRect[2] = (debugRect[0] + m_menuParams[3]);
	          debugRect[3] = (baseRect[3] + cursorY + (m_menuParams[4] >> 1));
	          debugRect[0] = x;
	          debugRect[1] = y;
	          debugRect[2] = (debugRect[0] + m_menuParams[3]);
	          debugRect[3] = (y + m_menuParams[4]);
	          s_g.setColor(0xFFF555);
	          s_g.drawRect(debugRect[0], debugRect[1], debugRect[2] - debugRect[0], debugRect[3] - debugRect[1]);
	        }
	      }
	      itemRect[0] = x;
	      itemRect[1] = y;
	      itemRect[2] = (itemRect[0] + m_menuParams[3]);
	      itemRect[3] = (y + m_menuParams[4]);
	      if (isTouched())
	      {
	        int touchType = s_touchType;
	        if (s_curMenuID == 1)
	        {
	          itemRect[0] = s_menumainButtonRect[i][0];
	          itemRect[1] = s_menumainButtonRect[i][1];
	          itemRect[2] = (itemRect[0] + s_menumainButtonRect[i][2]);
              itemRect[3] = (itemRect[1] + s_menumainButtonRect[i][3]);
	        }
	         else if (s_curMenuID == 6)
	        {
	          int shiftX = 0;
	          if (m_menuCount >= 3) {
	            shiftX = 40;
	          }
	          itemRect[0] = (i * 130 + ((800 - m_menuCount * 130 + 10 + 210 >> 1) - shiftX));
	          itemRect[1] = 400;
	          itemRect[2] = (itemRect[0] + 120);
	          itemRect[3] = (itemRect[1] + 60);
	        }
	        else
	        {
	          itemRect[0] = x;
	          itemRect[1] = y;
	          itemRect[2] = (itemRect[0] + m_menuParams[3]);
	          itemRect[3] = (y + m_menuParams[4]);
	        }
	        if (cActor.IsPointInRect(s_touchX, s_touchY, itemRect))
	        {
	          if (m_menuLastIndex != i)
	          {
	            zSound.Play(7, 1);
	            m_menuLastIndex = i;
	          }
	          m_menuIndex = i;
	          if ((2 == touchType) && ((s_gameState != 9) || (m_stateSub != 15))){
	        	  touchUpdateSelect(262144);
	        	  zSound.Play(7, 1);
	          }
	        }
	      }
	      if (s_curMenuID == 1)
	      {
	        int frame = MENU_ITEM_FRAME_N[1][i];
	        int bgFrame = 12;
	        if (m_menuIndex == i)
	        {
	          frame = MENU_ITEM_FRAME_S[1][i];
	          bgFrame = 13;
	        }
	        s_sprMenu.PaintFrame(graphics, bgFrame,s_menumainButtonRect[i][0], s_menumainButtonRect[i][1], 0);
	        s_sprMenu.PaintFrame(graphics, frame,s_menumainButtonRect[i][0], s_menumainButtonRect[i][1], 0);
	      }
	      else {
	       if (s_curMenuID == 6)                            
	        {
	        int frame = MENU_SL_LEVEL_N[m_missionID][i];
	        if (m_menuIndex == i)
	        {
	          frame = MENU_SL_LEVEL_S[m_missionID][i];
	        }
	        int shiftX = 0;
	        if (m_menuCount >= 3) shiftX = 40;
	        itemRect[0] = (i* 130+((800 - (m_menuCount * 130) + 10 + 210) >> 1) - shiftX);
	        itemRect[1] = 400;
            itemRect[2] = (itemRect[0] + 120);
	        itemRect[3] = (itemRect[1] + 60);
	        if (s_sprites[23] != null)
	            s_sprites[23].PaintFrame(graphics, frame,
	              itemRect[0], itemRect[1], 0);
	        }
	       else if (s_curMenuID == 3) {
              int frame = MENU_ITEM_FRAME_N[3][i];
              int bgFrame = 25;
              if (m_menuIndex == i) {
               frame = MENU_ITEM_FRAME_S[3][i];
               bgFrame = 26;
              }
              s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
              s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
              y += m_menuParams[4];
          	}
	       else if (s_curMenuID == 5)
	        {
	          int frame = MENU_ITEM_FRAME_N[5][i];
	          int bgFrame = 23;
	          if (m_menuIndex == i)
	          {
	            frame = MENU_ITEM_FRAME_S[5][i];
	            bgFrame = 24;
	          }
	          if (s_sprites[23] != null)
	          {
		        s_sprites[23].PaintFrame(graphics, bgFrame, x, y, 0);
	            s_sprites[23].PaintFrame(graphics, frame, x, y, 0);
	          }
	          y += m_menuParams[4];
	        }
	        else if (s_curMenuID == 7) {
              int frame = MENU_ITEM_FRAME_N[7][i];
              int bgFrame = 25;
              if (m_menuIndex == i) {
               frame = MENU_ITEM_FRAME_S[7][i];
               bgFrame = 26;
              }
              s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
              s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
              y += m_menuParams[4];
          	}
          else if (s_curMenuID == 11) {
              int frame = MENU_ITEM_FRAME_N[11][i];
              int bgFrame = 25;
              if (m_menuIndex == i) {
               frame = MENU_ITEM_FRAME_S[11][i];
               bgFrame = 26;
              }
              s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
              s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
              y += m_menuParams[4];
          	}
	        else if (s_curMenuID == 8) {
		          int frame = MENU_ITEM_FRAME_N[8][i];
		          int bgFrame = 25;
		          if (m_menuIndex == i) {
		           frame = MENU_ITEM_FRAME_S[8][i];
		           bgFrame = 26;
		          }
		          s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
		          s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
		          y += m_menuParams[4];
		      	}
	        else if (s_curMenuID == 9)
	        {
	          int frame = MENU_ITEM_FRAME_N[9][i];
	          if (m_menuIndex == i)
	          {
	            frame = MENU_ITEM_FRAME_S[9][i];
	            PaintCounterAnim(23, 45, x - 50, y - 3, 0, 0, 0);
	          }
	          if (s_sprites[23] != null) {
	            s_sprites[23].PaintFrame(graphics, frame, x, y, 0);
	          }
	          y += m_menuParams[4];
	        }
	        else if (s_curMenuID == 2) {
		          int frame = MENU_ITEM_FRAME_N[2][i];
		          int bgFrame = 25;
		          if (m_menuIndex == i) {
		           frame = MENU_ITEM_FRAME_S[2][i];
		           bgFrame = 26;
		          }
		          s_sprMenu.PaintFrame(graphics, bgFrame, itemRect[0], itemRect[1], 0);
		          s_sprMenu.PaintFrame(graphics, frame, itemRect[0], itemRect[1], 0);
		          y += m_menuParams[4];
		      	}
	        else 
	         {
	              int palette;
	              if (m_menuIndex == i) {
	                if (drawSelected) { 
	  	              if ((s_touchKeyPressedTick == 0) || ((s_touchKeyPressedTick & 0x1) == 0)) {
	  	                 PaintCounterAnim(24, 20, cursorX, cursorY, 0, 0, 0);
	                     }
	  	              	 PaintCounterAnim(24, 12, x + cursorOffsetX, cursorY, 0, 0, 0);}
	                palette = 0;
	                }
	             else {
	                palette = 3;
	               }
	              if ((drawUnselected && (m_menuIndex != i)) || (drawSelected && (m_menuIndex == i)))
	    	         {
	            	  MainFont.SetCurrentPalette(palette);
	                  String str = GetString(0, m_menuTexts[i]);
	                  if (m_menuTexts2[i] >= 0) {
	                    str = new StringBuilder(String.valueOf(str)).append(" ").append(GetString(0, m_menuTexts2[i]))
	                      .toString();
	                  }
	              s_sprFont.DrawString(graphics, str, x + m_menuParams[5], 
	              	        y, m_menuParams[0]);
	    	            }
	                 y += m_menuParams[4];
	                } 
	             }
	          } 
	       }

	  static void MenuReset()
	  {
	    m_menuCount = 0;
	    m_menuIndex = 0;
	    m_menuLastIndex = -1;
	    m_menuParams[0] = 6;
	    m_menuParams[1] = 0;
	    m_menuParams[2] = 0;
	    m_menuParams[3] = 100;
	    m_menuParams[4] = 18;
	    m_menuParams[5] = 8;
	  }

	  static void MenuSetIndex(int index)
	  {
	    if ((index >= 0) && (index < m_menuCount)) {
	      m_menuIndex = index;
	    }
	  }

	  static void MenuSetItem(int index, int textId, int textId2)
	  {
	    m_menuTexts[index] = textId;
	    m_menuTexts2[index] = textId2;
	  }

	  static void MenuSetParam(int index, int value)
	  {
	    switch (index)
	    {
	    case 0: 
	    case 1: 
	    case 2: 
	    case 3: 
	    case 4: 
	    case 5: 
	      m_menuParams[index] = value;
	    }
	  }

	  static void MenuShowBossClear()
	  {
	    DestroyLevel();
	    int[] spriteIds = new int[1];
	    spriteIds[0] = 23;
	    stop_sound(1);
	    loadSpriteIfNotLoaded (spriteIds);
	    s_scrollTextH = 0;
	    s_scrollTextOffY = 0;
	    EffectActorNew(319, 183, 23, 6, false, 1);
	    m_stateSub = 5;
	  }

	  static void MenuSound(boolean soundOn)
	  {
	    s_soundOn = soundOn;
	    setGameState(4);
	    if (s_soundOn)
	    {
	      stop_sound(1);
	      zSound.Play(0, -1);
	    }
	  }

	  static void MenuSwitch(int menuId)
	  {
	    MenuInitNew(menuId);
	    setGameState(5);
	  }

	  static void MenuUpdate()
	  {
	    MenuUpdate(true);
	  }

	  static void MenuUpdate(boolean paintMenu)
	  { 
	    int leftKey = 0;
	    int rightKey = -1;
	    boolean drawSelected = true;
	    int setSoftKeys = 1;
	    int prevIndex = m_menuIndex;
	    int lastIndex = -1;
	    boolean accepted;
	    if (IsKeyPressed(131072) && (-1 != s_rsk))
	    {
	      accepted = false;
	      ClearKey();
	    }
	    else {
	      // left soft key or fire accepts; on these menus it does so even without a left soft key
	      if (!IsKeyPressed(327712) || ((-1 == s_lsk) && (1 != s_curMenuID) && (3 != s_curMenuID)
		    && (7 != s_curMenuID) && (11 != s_curMenuID) && (8 != s_curMenuID)))
	      {
	        if (s_curMenuID == 0) {
	          rightKey = 1;
	          switch (s_confirmTextID)
	          {
	          case 108:
	          case 109:
	          case 110:
	          case 113:
	            PaintLevelBg();
	            break;
	          case 143:
	        	  s_g.setColor(0);
	            s_g.fillRect(0, 0, 800, 480);
	            rightKey = -1;
	            break;
	          case 148:
	            PaintBgAndTitle(1, -1);
	          }
	          DrawAlphaRect(s_g, 0, 0, 800, 480, -1895825408);
	          s_sprMenu.PaintFrame(s_g, 4, 0, 100, 0);
	          s_sprFont.SetCurrentPalette(0);
	          MainFont.SetCurrentPalette(0);
              s_sprFont.DrawPage(s_g, s_confirmText, 400, 166, 3, 780);
	        }
	        else {
	          switch (s_curMenuID){
	          case 1: 
	            leftKey = -1;
	            PaintMMBlackBottom(208);
			   if ((cGame.CheckTouchSound()) &&
		        (5 == s_gameState) && (s_curType == 2))
			    { 
			      s_curType = 0;
			      stop_sounds();
			      s_soundOn = (!s_soundOn);
			      if (s_soundOn) {
			        zSound.Play(0, -1);
			      }
			    }
			    PaintSoundIcon();
	            break;
	          case 6:
	          case 2:
	            rightKey = 1;
	            break;
	          case 3:
	          case 7:
	            PaintLevelBg();
	            s_sprMenu.PaintFrame(s_g, 24, 0, 0, 0);
	            PaintMCHalfFace();
	            leftKey = -1;
	            rightKey = -1;
	            break;
	          case 5:
	            leftKey = -1;
	            rightKey = 1;
	            break;
	          case 8:
	            PaintLevelBg();
	            s_sprMenu.PaintFrame(s_g, 24, 0, 0, 0);
	            PaintMCHalfFace();
	            leftKey = -1;
	            rightKey = -1;
	            break;
	          case 9:
	           setSoftKeys = 0;
	           drawSelected = false;
	           lastIndex = m_menuCount - 1;
	           break;
	          }
	        }
	        MenuUpdateUpDown();
	        if (paintMenu) {
	          MenuPaint(s_g, true, drawSelected, 0, lastIndex);
	        }
	        if (setSoftKeys != 0) {
	          skeySet(leftKey, rightKey);
	        }
	        return;
	      }
	      accepted = true;
	      ClearKey();
	    }
	    boolean isConfirm = (s_curMenuID == 0);
	    MenuAction(isConfirm, isConfirm ? s_confirmTextID : MenuGetItemTextID(), accepted);
	  }

	  static void MenuUpdateUpDown()
	  {
	    int i = 0;
	    if (IsKeyPressed(16388))
	    {
	      i = -1;
	    }
	    else if (IsKeyPressed(33024))
	    {
	      i = 1;
	    }
	    else {
	      return;
	    }
	    m_menuIndex = (m_menuIndex + i + m_menuCount) % m_menuCount;
	  }

	  static void PaintActorList(boolean lowerLayer)
	  {
	    SetClipScreen(0, 0, 800, 480);
	    for (int i = 0; i < s_paint_actors_num; i++)
	    {
	      cActor actortmp = s_paintActors[i];
	      // actors up to z-order 10 are painted in the lower pass, the others in the upper pass
	      if (lowerLayer ? actortmp.m_z_order <= 10 : actortmp.m_z_order > 10)
	      {
	        if (actortmp._ride != null) {
	          actortmp._ride.Paint();
	        }
	        actortmp.Paint();
	        if ((actortmp._son != null) && (actortmp._son.OnScreenTest()) && ((actortmp._son._flags & 0x80) == 0)) {
	          actortmp._son.Paint();
	        }
	        if ((actortmp.m_wife != null) && (actortmp.m_wife.OnScreenTest()) && ((actortmp.m_wife._flags & 0x80) == 0)) {
	          actortmp.m_wife.Paint();
	        }
	        DrawActorInterface(actortmp);
	      }
	    }
	  }

	  static void PaintBgAndTitle(int style, int titleTextId)
	  {
	    if ((s_gameState != 9) && (s_gameState != 15) && (s_gameState != 17))
	    {
	      if (s_sprSplash != null)
	        s_sprSplash.PaintFrame(s_g, 0, 0, 0, 0);
	      else{  
	        s_g.setColor(0);
	        s_g.fillRect(0, 0, 800, 480);
	        if (s_sprLoading != null) {
	          s_sprLoading.PaintFrame(s_g, 4, 0, 0, 0);
	        }
	      }
	    }
	    else if (s_sprites[23] != null) {
	      if (s_sprLoading != null) {
	        s_sprLoading.PaintFrame(s_g, 4, 0, 0, 0);
	      }
	      if (m_stateSub != 18) {
	        s_sprites[23].PaintFrame(s_g, 2, 0, 0, 0);
	      }
	    }
	    if (titleTextId >= 0)
	    {
	      if (titleTextId == 58)
	      {
	        s_sprites[23].PaintFrame(s_g, 46, 400, 25, 0);
	      }
	      else if (titleTextId == 7)
	      {
	        s_sprites[23].PaintFrame(s_g, 45, 400, 25, 0);
	      }
	      else if (titleTextId == 132)
	      {
	        s_sprites[23].PaintFrame(s_g, 67, 380, 25, 0);
	      }
	      else
	      {
	        s_sprFont.SetCurrentPalette(4);
	        MainFont.SetCurrentPalette(4);
	        s_sprFont.DrawString(s_g, GetString(titleTextId), 400, 25, 3);
	      }
	    }
	  }

	  static void PaintCounterAnim(int spriteIndex, int anim, int x, int y, int flags, int offsetX, int offsetY)
	  {
	    cSprite sprite = s_sprites[spriteIndex];
	    if (sprite == null) {
	      return;
	    }
	    int frame = s_frameCounter % sprite.GetAFrames(anim);
	    sprite.PaintAFrame(s_g, anim, frame, x, y, flags, offsetX, offsetY);
	  }

    public static void PaintHUD() {
        s_sprites[32].PaintFrame(s_g, 0, 0, 0, 0);
        if (s_isTouchHead) {
            s_sprites[32].PaintFrame(s_g, 2, 0, 0, 0);
        } else {
            s_sprites[32].PaintFrame(s_g, 1, 0, 0, 0);
        }
        int hpMax = GetMcLifeMax();
        if (hpMax <= 0) hpMax = 1;
        int hpNow = 13 == s_level || 14 == s_level ? 0 : s_attributes[8];
        int spMax = GetMcEnergyMax();
        if (spMax <= 0) spMax = 1;
        int spNow = s_attributes[9];
        int hpW = 186 * (hpNow > hpMax ? hpMax : hpNow) / hpMax;
        if (hpW < 1) hpW = 1;
        int spW = 186 * (spNow > spMax ? spMax : spNow) / spMax;
        if (spW < 1) spW = 1;
        SetClipScreen(104, 13, hpW, 18);
        s_sprites[32].PaintFrame(s_g, 4, 104, 13, 0);
        SetClipScreen(104, 31, spW, 18);
        s_sprites[32].PaintFrame(s_g, 5, 104, 31, 0);
        cActor.DrawBattleInfo(s_g);
        SetClipScreen(0, 0, 800, 480);
        PaintNum(s_soulCount, 132, 62, 0, 0);
    }

    static void PaintLevel() {
        long t4 = System.currentTimeMillis();
        updatePaintActorList();
        if (!isRepeatShowSameMapZone()) {
            int aimX = (s_cameraX * (s_mapFTWidth * 24 - 840)) / (s_mapWidth - 840);
            int aimY = (s_cameraY * (s_mapFTHeight * 24 - 480)) / (s_mapHeight - 480);
            DrawMap_UpdateViewBuff(aimX, aimY);
            PaintActorList(true);
            DrawMap_DrawBTTiles(s_cameraX, s_cameraY);
        } else {
            int aimX = ((s_cameraX + s_repeatShowMapOffsetX % 800) * (s_mapFTWidth * 24 - 840)) / (s_mapWidth - 840);
            int aimY = (s_cameraY * (s_mapFTHeight * 24 - 480)) / (s_mapHeight - 480);
            DrawMap_UpdateViewBuff(aimX, aimY);
            PaintActorList(true);
            DrawMap_DrawBTTiles(s_cameraX + s_repeatShowMapOffsetX % 266, s_cameraY);
        }
        s_upT4 = System.currentTimeMillis() - t4;
        long t3 = System.currentTimeMillis();
        PaintActorList(false);
        s_upT3 = System.currentTimeMillis() - t3;
        drawRain();
        if (!isLeafLevel()) {
            paintFog();
        }
        if (cActor.s_isShowHintLine) {
            cActor.PaintHintLine();
            cActor.s_isShowHintLine = false;
        }
        if (!CinematicIsRunning()) {
            PaintHUD();
            PaintSoundIcon();
            PaintMSG();
        } else if (!s_cinematicsCanSkip) {
            PaintHUD();
        }
        DrawBlackEdge();
    }

    static void PaintLevelBg() {
        boolean paused = s_pauseAnim;
        s_pauseAnim = true;
        PaintLevel();
        if (cActor.DlgIsAvailable()) {
            cActor.s_dialogActor.DlgUpdatePaint(s_g);
        }
        s_pauseAnim = paused;
        DrawAlphaRect(s_g, 0, 0, 800, 480, -1895825408);
    }

    public static void PaintMCHalfFace() {
        if (s_sprMCHalfFace != null) s_sprMCHalfFace.PaintFrame(s_g, 0, 0, 0, 0);
    }

    static void PaintMCInfo(int p1) {
        PaintMCInfo(p1, false);
    }

    static void PaintMCInfo(int p1, boolean pressed) {
        Graphics g = s_g;
        int x = 310;
        int y = 100;
        int lineH = 27;
        int[] nameIndex = {8, 9, 10, 11, 12, 13};
        String[] ivalue = new String[6];
        int[][] colors = {new int[6], new int[6]};
        colors[1] = new int[] {4, 1, 1, 1, 1, 1};
        colors[0][0] = 4;
        int col = 9 == s_gameState ? 0 : 1;
        ivalue[0] = GetString(getAssociationNameIndex() + 14);
        ivalue[1] = "" + s_rs_g_associationPoint[0];
        ivalue[2] = "" + s_rs_g_killedMonsterCount[0];
        ivalue[3] = "" + s_rs_g_killedEvilCount[0];
        ivalue[4] = "" + s_rs_g_totalMoney[0];
        ivalue[5] = getTimeString(s_rs_g_totalTime[0]);
        for (int i = 0; i < nameIndex.length; i++) {
            s_sprFont.SetCurrentPalette(0);
            MainFont.SetCurrentPalette(0);
            s_sprFont.DrawString(s_g, GetString(0, nameIndex[i]), x, y, 20);
            s_sprFont.SetCurrentPalette(colors[col][i]);
            s_sprFont.DrawString(s_g, ivalue[i], x + 120, y, 20);
            y += lineH;
        }
        if (p1 >= 0) {
            PaintNPCHint(p1, pressed);
        } else {
            PaintCounterAnim(23, 8, 800, 354, 0, 0, 0);
        }
    }

    static void PaintMMBlackBottom(int p1) {
        PaintBgAndTitle(0, -1);
    }

    public static void PaintMMButtonRect(Graphics graphics) {
        graphics.setColor(0xFFF222);
        for (int i = 0; i < s_menumainButtonRect.length; i++) {
            graphics.drawRect(s_menumainButtonRect[i][0], s_menumainButtonRect[i][1], s_menumainButtonRect[i][2],
                    s_menumainButtonRect[i][3]);
        }
    }
    
    public static void PaintMSG() {
        if (s_msgShowTime > 0) {
            MainFont.SetCurrentPalette(0);
            String text = cActor.s_isRider ? "技能暂时无法使用！" : "能量不够！";
            s_sprFont.DrawString(s_g, text, 795, 160, 8);
            s_msgShowTime -= s_Tick_Run_DT;
        }
    }

    static void PaintNPCHint(int p1) {
        PaintNPCHint(p1, false);
    }

    static void PaintNPCHint(int p1, boolean p2) {
        Graphics g = s_g;
        int[] clip = new int[4];
        int[] pt4 = new int[4];
        String content = null;
        PaintCounterAnim(23, 8, 800, 354, 0, 0, 0);
        int n = 0;
        s_sprFont.SetCurrentPalette(0);
        MainFont.SetCurrentPalette(0);
        switch (p1) {
            case 32: case 33: case 34: case 35: case 36: case 37:
                content = StringReplace(GetString(p1));
                break;
            case 136: {
                int index = MenuGetIndex();
                if (IsDiffAllPlayed(index)) {
                    p1 = 136;
                } else if (IsDiffAtLeastOneLevelPlayed(index)) {
                    p1 = index - 1 + 138;
                    content = StringReplace(GetString(p1));
                } else {
                    p1 = 137;
                }
                break;
            }
        }
        if (p1 >= 0) {
            String text = content != null ? content : GetString(p1);
            saveClip(s_g, clip);
            n = s_sprFont.DrawPage(s_g, text, 300, 380 - s_sprFont.GetFontLineH() * s_pres5TextOffY, 20, 350);
            restoreClip(s_g, clip);
        }
        if (p2) {
            if (2 == s_touchType) {
                pt4[0] = pt4[1] = 0;
                pt4[2] = pt4[0] + 800;
                pt4[3] = 480;
                checkPressTouched(pt4, 65568);
            }
            if (IsKeyPressed(65568)) {
                if (s_pres5TextOffY + s_sprFont.getStringLineCount(40) < n) {
                    s_pres5TextOffY += s_sprFont.getStringLineCount(40);
                    s_keyPressed &= ~0x10020;
                } else {
                    s_pres5TextOffY = 0;
                }
            }
            if (IsKeyPressed(131072)) {
                s_pres5TextOffY = 0;
            }
            PaintCounterAnim(24, 5, 660, 452, 0, 0, 0);
        }
    }

    public static int PaintNum(int num, int x, int y, int p4, int right) {
        String valueStr = String.valueOf(num);
        cSprite sprite = s_sprites[32];
        int len = valueStr.length();
        int w = 0;
        if (len != 0 && sprite != null) {
            if (right == 0) {
                for (int i = 0; i < len; i++) {
                    char ch = valueStr.charAt(i);
                    int frame = ch + 7 - '0';
                    sprite.PaintFrame(s_g, frame, x + w, y, 0);
                    w += sprite.GetFrameWidth(frame) + 1;
                }
            } else {
                for (int i = len - 1; i >= 0; i--) {
                    char ch = valueStr.charAt(i);
                    int frame = ch + 7 - '0';
                    w -= sprite.GetFrameWidth(frame) + 1;
                    sprite.PaintFrame(s_g, frame, x + w, y, 0);
                }
            }
        } else {
            w = 0;
        }
        return w;
    }

    static void PaintOutfitMC(boolean p1) {
        String title = new String();
        s_g.setColor(13684944);
        s_g.drawRect(SHOP_OUTFIT_RC[0], SHOP_OUTFIT_RC[1], SHOP_OUTFIT_RC[2], SHOP_OUTFIT_RC[3]);
        s_sprites[0].SetCurrentPalette(s_scrollTextH);
        PaintCounterAnim(0, 0, 261, 219, 0, 0, 0);
        if (p1) {
            // the touch checks are evaluated for their side effects only
            if (2 == s_touchType && (CheckKeyTouched(24, 10, 0, 223, 192, 4112) || CheckKeyTouched(24, 11, 0, 288, 192, 8256))) {
            }
            PaintCounterAnim(24, 10, 223, 192, 0, 0, 0);
            PaintCounterAnim(24, 11, 288, 192, 0, 0, 0);
        }
        s_sprFont.SetCurrentPalette(p1 ? 0 : 3);
        MainFont.SetCurrentPalette(p1 ? 0 : 3);
        s_sprFont.DrawString(s_g, GetString(53), MENU_PAINT_PARAMS[9][1] + MENU_PAINT_PARAMS[9][5], 183, 0);
        String numStr = (s_scrollTextH + 1) + "/" + 16;
        s_sprFont.DrawString(s_g, numStr, MENU_PAINT_PARAMS[9][1] + MENU_PAINT_PARAMS[9][5] + 55, 183, 0);
        if (53 == MenuGetItemTextID() && IsItemBought(s_scrollTextH)) {
            PaintCounterAnim(24, 19, 274, 162, 0, 0, 0);
            s_sprFont.SetCurrentPalette(4);
            MainFont.SetCurrentPalette(4);
            if (s_rs_outfit == s_scrollTextH) {
                skeySet(-1, 1);
                s_sprFont.DrawString(s_g, GetString(163), 300, 320, 6);
            } else {
                s_sprFont.DrawString(s_g, GetString(164), 300, 320, 6);
            }
        }
    }

    static void PaintPress5() {
        PaintPress5(443);
    }

    static void PaintPress5(int y) {
        if (2 == s_touchType) {
            ClearKey();
            KeyDown(65568);
            touchUpdateEnd();
            s_bTouchKeyIndex = -1;
        }
        if (s_sprites[22] != null) {
            PaintCounterAnim(22, 6, 0, 100, 0, 0, 0);
        } else if (s_frameCounter % 8 > 4) {
            s_sprFont.SetCurrentPalette(4);
            MainFont.SetCurrentPalette(4);
            s_sprFont.DrawString(s_g, GetString(0, 0), 400, y, 17);
        }
    }

    static void PaintShopItemAddonValue(int index, int curX, int curY, int nextX, int nextY, int arrowX, int arrowY, int curValue, int nextValue) {
        String sCur = new String();
        s_sprFont.SetCurrentPalette(3);
        MainFont.SetCurrentPalette(3);
        sCur = curValue + "";
        s_sprFont.DrawString(s_g, sCur, curX, curY, 0);
        if (nextValue > curValue) {
            PaintCounterAnim(24, 17, arrowX, arrowY, 0, 0, 0);
            s_sprFont.SetCurrentPalette(2);
            MainFont.SetCurrentPalette(2);
            String sNext = nextValue + "";
            s_sprFont.DrawString(s_g, sNext, nextX, nextY, 0);
        }
    }

    static void PaintShopItemValues() {
        int savedType = 0;
        if (53 == MenuGetItemTextID()) {
        }
        int[] levels = new int[3];
        int[] rowIndex = new int[3];
        rowIndex[0] = 4;
        rowIndex[2] = 2;
        int[] currentValue = new int[3];
        int[] nextValue = new int[3];
        if (-1 != s_scrollTextID) {
            savedType = s_touchType;
        }
        MenuPaint(s_g, true, true, 0, 3);
        if (-1 != s_scrollTextID) {
            s_touchType = savedType;
        }
        int rowH = m_menuParams[4];
        int startY = m_menuParams[2];
        int x1 = 430;
        int y1 = startY + 12;
        int x2 = 530;
        int y2 = y1;
        int arrowX = 500;
        int arrowY = startY + 22;
        for (int i = 0; i < currentValue.length; i++) {
            levels[i] = getShopItemValue(i);
        }
        for (int i = 0; i < currentValue.length; i++) {
            currentValue[i] = DESIGN_MC[levels[i]][rowIndex[i]];
            if (levels[i] + 1 < DESIGN_MC.length) {
                nextValue[i] = DESIGN_MC[levels[i] + 1][rowIndex[i]];
            } else {
                nextValue[i] = -1;
            }
        }
        for (int i = 0; i < currentValue.length; i++) {
            PaintShopItemAddonValue(i, x1, y1, x2, y2, arrowX, arrowY, currentValue[i], nextValue[i]);
            y1 += rowH;
            y2 += rowH;
            arrowY += rowH;
        }
    }

    public static void PaintSoundIcon(){

        if(s_gameState == 11 || s_gameState == 5){
            int rect[] = LEVEL_SOUND_RECT;
            if(s_gameState == 5 && s_curMenuID == 1){
                rect = MM_SOUND_RECT;
            }
            int frame = s_soundOn ? 41 : 42;
            s_sprMenu.PaintFrame(s_g, frame, rect[0], rect[1], 0);
        }
    }

    public static void PaintVB() {
        int upFrame = 2, downFrame = 6, leftFrame = 8, rightFrame = 4, center = 0;
        int normalSkill = 16, handSkill = 18, fireballSkill = 20;
        if ((s_rs_weaponUnlocked & 1) != 0){
            fireballSkill = 19;
        }
        if ((s_rs_weaponUnlocked & 2) != 0){
            handSkill = 17;
        }
        if ((s_rs_weaponUnlocked & 4) != 0){
            normalSkill = 15;
        }
        if (s_pressedDir) {
            center = 1;
            switch (s_curDir) {
                case 0:
                    upFrame = 3;
                    break;
                case 1:
                    downFrame = 7;
                    break;
                case 2:
                    leftFrame = 9;
                    break;
                case 3:
                    rightFrame = 5;
                    break;
            }
        }
        if (s_flashVB && s_frameCounter % 3 == 0) {
            center = 1;
        }

        s_sprites[34].PaintFrame(s_g, center, s_dirCenterPointX, s_dirCenterPointY, 0);
        int offset = 0;
        s_sprites[34].PaintFrame(s_g, upFrame, s_dirCenterPointX, s_dirCenterPointY - offset, 0);
        s_sprites[34].PaintFrame(s_g, downFrame, s_dirCenterPointX, s_dirCenterPointY + offset, 0);
        s_sprites[34].PaintFrame(s_g, leftFrame, s_dirCenterPointX - offset, s_dirCenterPointY, 0);
        s_sprites[34].PaintFrame(s_g, rightFrame, s_dirCenterPointX + offset, s_dirCenterPointY, 0);

        s_sprites[34].PaintFrame(s_g, 22, 800, 480, 0);
        s_sprites[34].PaintFrame(s_g, 10, SKILL_ATK_RECT[0], SKILL_ATK_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, 12, SKILL_JUMP_RECT[0], SKILL_JUMP_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, normalSkill, SKILL_NORAML_RECT[0], SKILL_NORAML_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, handSkill, SKILL_HAND_RECT[0], SKILL_HAND_RECT[1], 0);
        s_sprites[34].PaintFrame(s_g, fireballSkill, SKILL_FIREBALL_RECT[0], SKILL_FIREBALL_RECT[1], 0);
        if (s_bTouchAtk || (s_flashAtk && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 11, SKILL_ATK_RECT[0], SKILL_ATK_RECT[1], 0);
        } else if (s_bTouchJump || (s_flashJump && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 13, SKILL_JUMP_RECT[0], SKILL_JUMP_RECT[1], 0);
        } else if (s_bTouchUseSkill || (s_flashSkillNormal && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 21, SKILL_NORAML_RECT[0], SKILL_NORAML_RECT[1], 0);
        } else if (s_bTouchUseHand || (s_flahsSkillHand && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 21, SKILL_HAND_RECT[0], SKILL_HAND_RECT[1], 0);
        } else if (s_bTouchUseFireBall || (s_flashSkillFireBall && 0 == s_frameCounter % 3)) {
            s_sprites[34].PaintFrame(s_g, 21, SKILL_FIREBALL_RECT[0], SKILL_FIREBALL_RECT[1], 0);
        }
        if (s_isShowRect) {
            s_g.setColor(0xFFF555);
            s_g.drawRect(s_dirOuterRect[0], s_dirOuterRect[1], s_dirOuterRect[2], s_dirOuterRect[3]);
            s_g.drawRect(s_dirInnerRect[0], s_dirInnerRect[1], s_dirInnerRect[2], s_dirInnerRect[3]);
            s_g.drawRect(SKILL_ATK_RECT[0], SKILL_ATK_RECT[1], 120, 120);
            s_g.drawRect(SKILL_JUMP_RECT[0], SKILL_JUMP_RECT[1], 90, 90);
            s_g.drawRect(SKILL_NORAML_RECT[0], SKILL_NORAML_RECT[1], 60, 60);
            s_g.drawRect(SKILL_HAND_RECT[0], SKILL_HAND_RECT[1], 60, 60);
            s_g.drawRect(SKILL_FIREBALL_RECT[0], SKILL_FIREBALL_RECT[1], 60, 60);
        }
    }

    static void PaintWanted() {
        Graphics g = s_g;
        PaintBgAndTitle(1, -1);
        LevelShow();
    }

  static void QTEEnd(boolean success) {
    s_qte_time = 0;
    s_qte_key = 0;
    s_qte_started = false;

    CinematicResume();

    if (success) {
      s_mc._son.SetAnim(s_qte_anim + 1);
      s_qte_successful = true;
    } else {
      play_sound_SFX(17);

      int d = 3 * cActor.DELETE_HP[s_difficulty];
      s_attributes[8] -= d;

      AddStatistic(3);

      s_mc.m_BlinkTimer = 10;
      if (s_attributes[8] <= 0) {
        s_mc.m_BlinkTimer = 10;
        s_mc.SetAnim(60);
        s_mc._flags |= 0x200;
      }
      if (s_mc._son != null)
        s_mc._son.SetAnim(s_qte_anim + 2);
      s_qte_successful = false;
    }
    cActor.s_isShowHintLine = false;
    ResetVBFlash();
  }

  static void QTEStart(int key, int time) {
    if (60 != s_mc._nCrtAnim) {
      int[] keys = { 1, 2, 16388, 8, 4112, 65568, 8256, 128, 33024, };
      s_qte_time = time;

      s_qte_allTime = time;
      if (s_qte_allTime < 0)// 无限时
        s_qte_time = 1;

      s_qte_key = keys[key];
      CinematicPause();

      s_qte_successful = true;
      s_qte_started = true;
      s_qte_anim = key * 3 + 42;
      s_mc.CreateSonActor(14, 17, s_qte_anim, 302);
      s_mc._son.m_flipX = false;
      s_mc._son.m_pX = s_cameraX + 400;
      s_mc._son.m_pY = s_cameraY + 375;

      // set the son hint.
      int cX = s_cameraX;
      int cY = s_cameraY;
      cActor son = s_mc._son;
      cActor hintDot = son;
      cActor.SetHintLine(son._nCrtAnim, hintDot.m_pX - cX, hintDot.m_pY - cY);
    }
  }

  static void QTEUpdate() {
    if (s_qte_anim != -1 && s_mc._son != null && s_mc._son._nCrtAnim != s_qte_anim && s_mc._son.IsAnimEnded()) {
      s_qte_anim = -1;
      s_mc.DestroySonActor();
    }

    if (s_qte_started) {
      cActor.s_isShowHintLine = true;

      // a negative total time disables the time-out
      if (s_qte_allTime >= 0)
        --s_qte_time;

      if (s_qte_time > 0) { // qte time > 0
        if (IsAnyKeyPressed()) { // button was pressed
          if (s_qte_allTime < 0) {
            if (IsKeyPressed(s_qte_key)/* correct key pressed */&& !IsKeyPressed(~(s_qte_key | 0x40000))/* no wrong key pressed */)
              QTEEnd(true);
          } else {
            if (IsKeyPressed(s_qte_key)/* correct key pressed */&& !IsKeyPressed(~(s_qte_key | 0x40000)))
              QTEEnd(true);
            else if (IsKeyPressed(~(s_qte_key | 0x40000))/* wrong key pressed */)
              QTEEnd(false);
          }
        }
      } else {// qte time <= 0
        QTEEnd(false);
      }
    }
  }

  static int RangeDecoderBitDecode(int prob) {
    long bound = (m_Range >> 11) * m_lzmaInternalData[prob];
    int symbol;
    if (m_Code < bound) {
      symbol = 0;
      m_Range = bound;
      m_lzmaInternalData[prob] += (2048 - m_lzmaInternalData[prob]) >> 5;
      if (m_Range < 16777216L) {
        m_Code = (m_Code << 8) | RangeDecoderReadByte();
        m_Range <<= 8;
      }
    } else {
      symbol = 1;
      m_Range -= bound;
      m_Code -= bound;
      m_lzmaInternalData[prob] -= m_lzmaInternalData[prob] >> 5;
      if (m_Range < 16777216L) {
        m_Code = (m_Code << 8) | RangeDecoderReadByte();
        m_Range <<= 8;
      }
    }
    return symbol;
  }

  static int RangeDecoderBitTreeDecode(int probs, int numLevels) {
    int m = 1;
    for (int i = numLevels; i > 0; i--) {
      m = (m << 1) + RangeDecoderBitDecode(probs + m);
    }
    return m - (1 << numLevels);
  }

  static int RangeDecoderDecodeDirectBits(int numTotalBits) {
    long range = m_Range;
    long code = m_Code;
    int result = 0;
    for (int i = numTotalBits; i > 0; i--) {
      range >>= 1;

      result <<= 1;
      if (code >= range) {
        code -= range;
        result |= 1;
      }

      if (range < 16777216L) {
        range <<= 8;
        code = (code << 8) | RangeDecoderReadByte();
      }
    }
    m_Range = range;
    m_Code = code;
    return result;
  }

  static void RangeDecoderInit(byte[] buffer, int size) {
    m_Buffer = buffer;
    m_inSize = size;
    inputIndex = 0;
    m_ExtraBytes = 0;
    m_Code = 0;
    m_Range = 0xFFFFFFFFL;
    for (int i = 0; i < 5; i++) {
      m_Code = (m_Code << 8) | RangeDecoderReadByte();
    }
  }

  static int RangeDecoderReadByte() {
    if (inputIndex == m_inSize) {
      m_ExtraBytes = 1;
      return 0xFF;
    }
    return ((int) m_Buffer[inputIndex++]) & 0xff;
  }

  static int RangeDecoderReverseBitTreeDecode(int probs, int numLevels) {
    int m = 1;
    int symbol = 0;
    for (int i = 0; i < numLevels; i++) {
      int bit = RangeDecoderBitDecode(probs + m);
      m = (m << 1) + bit;
      symbol |= (bit << i);
    }
    return symbol;
  }

  /**
   * ReadActorInfo
   * <p>
   * Read actor info from memory.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param a
   *          actor to set the info read from memory
   * @param index
   *          index to read actor info in ActorInfo
   */
  public static void ReadActorInfo(cActor a, int index) {
    a._nCrtAnim = Mem_GetShort(s_actorInfo, index * 16);
    a._nCrtAFrame = Mem_GetShort(s_actorInfo, index * 16 + 2);
    a.m_pX = Mem_GetShort(s_actorInfo, index * 16 + 4);
    a.m_pY = Mem_GetShort(s_actorInfo, index * 16 + 6);
    a.m_state = Mem_GetInt(s_actorInfo, index * 16 + 8);
    a._flags = Mem_GetInt(s_actorInfo, index * 16 + 12);
  }

  /**
   * ReadFlipMap
   * <p>
   * Read the FlipMap.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @return the FlipMap data
   * 
   * @throws Exception
   */
  static byte[] ReadFlipMap(int levelIdx) throws Exception {

    byte flipData[];
    flipData = pack_readData(levelIdx);

    return flipData;

  }

  /**
   * ReadTileMap
   * <p>
   * Read the TileMap and its size in tiles.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @return the TileMap data
   * 
   * @throws Exception
   */
  static byte[] ReadTileMap(int levelIndx) throws Exception {
    byte tmpMap[];

    tmpMap = pack_readData(levelIndx);
    // read map tiles
    pack_positionAtData(levelIndx + 1);
    // tilemapwidth y height
    s_mapTWidth = pack_read16();
    s_mapTHeight = pack_read16();

    return tmpMap;
  }

  /**
   * RecordDataInit
   * <p>
   * Reset the attributes of the user record in memory.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   */
  static void RecordDataInit() {
    {
      s_unlockLevel = 0;
      s_difficulty = 0;
      s_rs_firstEnter = 0;
      s_rs_levelTipID = 0;
      s_rs_outfit = 0;
      s_rs_outfitBought = 1; // 初期は1つ
      s_rs_outfitUnlocked = 1;
      s_rs_diffUnlocked = 1; // 初期は1つ
      s_rs_weaponUnlocked = 0;
      s_soulCount = s_soulCountSave = 0;
      s_foundJar = 0;
      s_killedEnemy = s_killedEnemySave = 0;
      resetArray(s_rs_foundJarSave);
    }

    // 累計
    {
      resetArray(s_rs_g_associationPoint);
      resetArray(s_rs_g_killedEvilCount);
      resetArray(s_rs_g_killedMonsterCount);
      resetArray(s_rs_g_totalMoney);
      resetArray(s_rs_g_totalTime);
      s_rs_g_shoplvLife = s_rs_g_shoplvEnergy = s_rs_g_shoplvDamage = 0;// Shop レベル
    }
  }

  /**
   * RecordDataLoad
   * <p>
   * Read the attribute of record data in memory.
   * </p>
   * <br>
   * Access level <b>Package</b>, <b>Static</b><br>
   * <br>
   */
  static void RecordDataLoad() {
    // 累计
    {
      s_unlockLevel = Math.min(7, Mem_GetByte(s_recordData, 14));
      s_difficulty = Mem_GetByte(s_recordData, 8);

      s_rs_firstEnter = Mem_GetByte(s_recordData, 63);
      s_rs_levelTipID = Mem_GetShort(s_recordData, 65);
      s_rs_outfit = Mem_GetByte(s_recordData, 66);
      s_rs_outfitBought = Mem_GetShort(s_recordData, 68);
      s_rs_outfitUnlocked = Mem_GetShort(s_recordData, 70);
      s_rs_diffUnlocked = Mem_GetShort(s_recordData, 72);
      s_rs_weaponUnlocked = Mem_GetShort(s_recordData, 22);
      readArray(s_rs_foundJarSave, s_recordData, 74);

      readArray(s_rs_g_associationPoint, s_recordData, 82);
      readArray(s_rs_g_killedEvilCount, s_recordData, 94);
      readArray(s_rs_g_killedMonsterCount, s_recordData, 106);
      readArray(s_rs_g_totalMoney, s_recordData, 118);
      readArray(s_rs_g_totalTime, s_recordData, 130);

      s_rs_g_shoplvLife = Mem_GetInt(s_recordData, 24);
      s_rs_g_shoplvEnergy = Mem_GetInt(s_recordData, 26);
      s_rs_g_shoplvDamage = Mem_GetInt(s_recordData, 28);
    }
  }

  /**
   * RecordDataSave
   * <p>
   * Save the attribute of record data in memory.
   * </p>
   * <br>
   * Access level <b>Package</b>, <b>Static</b><br>
   * <br>
   */
  static void RecordDataSave() {
    Mem_SetByte(s_recordData, 14, (byte) s_unlockLevel);
    Mem_SetByte(s_recordData, 8, s_difficulty);
    Mem_SetByte(s_recordData, 63, s_rs_firstEnter);
    Mem_SetShort(s_recordData, 65, (short) s_rs_levelTipID);
    Mem_SetByte(s_recordData, 66, s_rs_outfit);
    Mem_SetShort(s_recordData, 68, (short) s_rs_outfitBought);
    Mem_SetShort(s_recordData, 70, (short) s_rs_outfitUnlocked);
    Mem_SetShort(s_recordData, 72, (short) s_rs_diffUnlocked);
    Mem_SetShort(s_recordData, 22, (short) s_rs_weaponUnlocked);
    
    saveArray(s_rs_foundJarSave, s_recordData, 74);

    // 累計
    {
      saveArray(s_rs_g_associationPoint, s_recordData, 82);
      saveArray(s_rs_g_killedEvilCount, s_recordData, 94);
      saveArray(s_rs_g_killedMonsterCount, s_recordData, 106);
      saveArray(s_rs_g_totalMoney, s_recordData, 118);
      saveArray(s_rs_g_totalTime, s_recordData, 130);

      Mem_SetInt(s_recordData, 24, s_rs_g_shoplvLife);
      Mem_SetInt(s_recordData, 26, s_rs_g_shoplvEnergy);
      Mem_SetInt(s_recordData, 28, s_rs_g_shoplvDamage);
    }
  }

  public static void RecordLevelSave(int levelId) {
    s_levelSave |= (levelId & 0xff);
  }

  /**
   * RecordStore
   * <p>
   * Process the save or read of record data.
   * </p>
   * <br>
   * Access level <b>Public</b><br>
   * <br>
   * 
   * @param s
   *          save being true, read being false
   */
  public static void RecordStore(boolean s) {
    try {
      if (s) {
        System.out.println("sss");
      }
      RecordStore recordstore = RecordStore.openRecordStore("dhx.rms", true);
      if (0 >= recordstore.getNumRecords()) {
        if (!s) {
          recordstore.closeRecordStore();
          return;
        }
        recordstore.addRecord(s_recordData, 0, 180);
      } else {
        if (s) {
          recordstore.setRecord(1, s_recordData, 0, 180);
        } else {
          recordstore.getRecord(1, s_recordData, 0);
        }
      }
      recordstore.closeRecordStore();

    } catch (Exception e) {
      e.printStackTrace();
    }
    return;
  }

  /**
   * RemoveActor
   * <p>
   * Remove the actor.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param a_actor
   *          actor to delete
   */
  public static void RemoveActor(cActor a_actor) {
    if (null == a_actor) {
      return;
    }
    int i = 0;
    do {
      if (i >= s_actors_num) {
        return;
      }
      if (s_actors[i] == a_actor) {
        break;
      }
      i++;
    } while (true);
    if (s_actors[i].m_entityIndex != -98) {
      s_actorRemoved[s_actors[i].m_entityIndex] = (byte) -99;
    }
    switch (s_actors[i].m_actorType) {
    case 23:
    case 11:
    case 25:
    case 26:
    case 27:
    case 28:
      s_FoundCounter = 0;
      if (null != s_mc && 3 == s_mc._nCrtAnim && null != s_mc._sprite) {
        s_mc.SetAnim(0);
      }
      s_killedEnemy++;
      break;
    }

    s_actors[i].Free();
    s_actors[i] = null;
    s_free_actors_index[s_free_actors_num++] = i;
  }

  /**
   * RemoveEntities
   * <p>
   * Remove Entities.
   * </p>
   * <br>
   * Access level <b>Public</b><br>
   * <br>
   */
  public static void RemoveEntities() {
    clearAllCamera();

    s_rider = null;

    cActor.s_assStandOnItem = null;

    cActor.s_AttackEnemy = null;
    cActor.s_tempActor = null;
    cActor.s_Target = null;
    s_flashEnegyBarTick = 0;
    cActor.s_jumpKey = 0;
    cActor.s_jumpBlocked = 0;
    cActor.s_isUseDodge = false;
    for (int i = 0; i < s_actors_num; i++) {
      if (null != s_actors[i]) {
        s_actors[i].Free();
        s_actors[i] = null;
      }
    }

    s_actors_num = 0;
    s_free_actors_num = 0;
    s_mc = null;
    s_l_mc = null;
    s_cameraCtrlActor = null;
    s_HintText = null;

    UndoPhy();
  }

  public static void RemovePassedActorForLevelSpeed() {
    for (int i = 0; i < s_actors_num; i++) {
      if (null != s_actors[i] && s_actors[i].m_pY >= s_mc.m_pY) {
        s_actors[i].Free();
        s_actors[i] = null;
        s_free_actors_index[s_free_actors_num++] = i;
      }
    }
  }

  /**
   * ResetCamera
   * <p>
   * Reset camera in game.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   */
  static void ResetCamera() {
    s_cameraY = s_cameraX = s_camDestY = s_camDestX = s_cameraYMove = s_cameraXMove = s_cameraViewYOffset = s_cameraViewXOffset = 0;
    s_FreezeCamera = false;
    s_drawCycleView = -1;
    s_levelLogicId = 0;
    s_camSpeed = 0;
    UpdateCamera(2);
  }

  /**
   * ResetLevelAnim
   * <p>
   * Reset level animation.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param nAnim
   *          animation id to reset
   */
  public static void ResetLevelAnim(int nAnim) {
    for (int i = 0; i < lv_anim_index.length; i++) {
      if (i == nAnim) {
        if (lv_anim_index[i] == 1)
          lv_anim_index[i] = (byte) 2;
        else if (lv_anim_index[i] == 3)
          lv_anim_index[i] = (byte) 4;
      } else {
        if (lv_anim_index[i] == 2)
          lv_anim_index[i] = (byte) 1;
        else if (lv_anim_index[i] == 4)
          lv_anim_index[i] = (byte) 3;
      }
    }
  }

  /**
   * ResetStatistic
   * <p>
   * Reset statistic information.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   */
  static void ResetStatistic() {
    for (int i = 0; i < 5; i++) {
      s_statistic[i] = 0;
    }

  }

  public static void ResetVBFlash() {
    s_flashVB = s_flashAtk = s_flashJump = s_flashSkillNormal = s_flahsSkillHand = s_flashSkillFireBall = false;
  }

  /**
   * RestartLevel
   * <p>
   * Restart current level.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param flag
   *          flag to restart level
   */
  static void RestartLevel(boolean flag) {

    stop_sounds();

    if (null != cActor.s_EnemyGeneratorRect && null != s_mc && null != cActor.s_EnemyGeneratorRect[0] && null != cActor.s_EnemyGeneratorRect[1]) {
      cActor.s_EnemyGeneratorRect[0][1] -= 24;
      cActor.s_EnemyGeneratorRect[0][3] -= 24;
      cActor.s_EnemyGeneratorRect[1][1] -= 24;
      cActor.s_EnemyGeneratorRect[1][3] -= 24;
      s_mc.UpdateTilesetP(cActor.s_EnemyGeneratorRect[0], true);
      s_mc.UpdateTilesetP(cActor.s_EnemyGeneratorRect[1], true);
      cActor.s_EnemyGeneratorRect[0] = null;
      cActor.s_EnemyGeneratorRect[1] = null;
    }
    RemoveEntities();
    if (!flag) {
      FreeMap();
      System.gc();
      try {
        LoadMap(s_level);
      } catch (Exception e) {
      }

    }
    CreateEntities(flag);
    InitEntities(flag);

    if (flag) {
      AddStatistic(1);
      int r = s_statistic[1];
      if (0 != Mem_GetShort(s_recordData, 15)) {
        s_mc.m_pX = Mem_GetShort(s_recordData, 16);
        s_mc.m_pY = Mem_GetShort(s_recordData, 18);
        s_mc.m_flipX = 1 == Mem_GetShort(s_recordData, 20) ? true : false;
        s_rs_weaponUnlocked = Mem_GetShort(s_recordData, 22);
        cActor.s_assWeapon = Mem_GetShort(s_recordData, 24);
        s_statistic[0] = Mem_GetShort(s_recordData, 32);
        s_statistic[3] = Mem_GetShort(s_recordData, 34);
        s_statistic[2] = Mem_GetShort(s_recordData, 36) * 1000;
        s_statistic[4] = Mem_GetShort(s_recordData, 38);
        s_soulCount = s_soulCountSave;
        s_killedEnemy = s_killedEnemySave;
        s_foundJar = Mem_GetByte(s_recordData, ((s_level) * 1) + 74);
        if (null != s_sprites[26]) {
          s_sprites[26].SetCurrentPalette(0);
        }
        if (null != s_sprites[4]) {
          s_sprites[4].SetCurrentPalette(0);
        }
        if (null != s_sprites[6]) {
          s_sprites[6].SetCurrentPalette(0);
        }
        if (null != s_sprites[7]) {
          s_sprites[7].SetCurrentPalette(0);
        }

      } else {
        ResetStatistic();
        s_statistic[1] = r;
        s_soulCount = 0;
        s_killedEnemy = 0;
        s_foundJar = 0;
      }
    } else {
      ResetStatistic();
      Mem_SetShort(s_recordData, 15, (short) 0);
      s_soulCount = 0;
      s_killedEnemy = 0;
      s_foundJar = 0;
    }

    cActor.s_dialogPauseLevel = false;
    cActor.s_dialogActor = null;
    cActor.s_dialogText = null;
    cActor.s_dialogTextPageIndex = 0;
    cActor.s_dialogTextPageCount = 0;
    cActor.s_dialogIconIndex = -1;
    cActor.s_dialogIconFlag = 0;

    s_attributes[8] = GetMcLifeMax();
    s_attributes[9] = GetMcEnergyMax();

    CinematicReset();
    ResetCamera();
    s_levelSave = 0;

    setGameState(11);
    UpdateLevel();
    UpdateLevel();
    boolean newPlaying = true;
    if (newPlaying) {
      playLevelSound();
    }

  }

  /**
   * SendAlert
   * <p>
   * Send alert.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param tActor
   *          The Actor that you want to alert
   */
  public static int SendAlert(cActor tActor) {
    return 0;
  }

  /**
   * SendArrowAttack
   * <p>
   * Send alert for arrow to attack.
   * </p>
   * <br>
   * Access level <b>Static</b><br>
   * <br>
   * 
   * @param x
   *          coordinates to attack
   * @param y
   *          coordinates to attack
   * @param sender
   *          a_actor to send to attack
   */
  public static int SendArrowAttack(int x, int y, cActor sender) {
    for (int i = 0; i < s_actors_num; i++) {
      if (null == s_actors[i] || s_actors[i].m_visRange > 1 || 4 != s_actors[i].m_actorType) {
        continue;
      }
      s_actors[i].SendMessage(10, x, y, sender);
    }

    return 0;
  }

  static void SetClipScreen(int x, int y, int w, int h) {
    s_g.setClip(x, y, w, h);

  }

  /**
   * Sets the clip rectangle on the given graphics context.
   * 
   * @param g
   *          Graphics Context
   * @param x
   * @param y
   * @param w
   * @param h
   */
  static void SetClipScreen(Graphics g, int x, int y, int w, int h) {
    g.setClip(x, y, w, h);

  }

  /**
   * SetDirPadParam
   * <p>
   * Initialize directional pad for touch device.
   * </p>
   * <br>
   * Access level <b>Public</b>, <b>Static</b><br>
   * <br>
   * 
   * @param x
   *          center of joystick
   * @param y
   *          center of joystick
   */
  public static void SetDirPadParam(int x, int y) {
    cGame.s_dirCenterPointX = x;
    cGame.s_dirCenterPointY = y;

    // square
    s_dirOuterRect[2] = 210;
    s_dirOuterRect[3] = 210;
    s_dirOuterRect[0] = x - (s_dirOuterRect[2] >> 1);
    s_dirOuterRect[1] = y - (s_dirOuterRect[3] >> 1);
    // 内侧正方形
    s_dirInnerRect[2] = 5;
    s_dirInnerRect[3] = 5;
    s_dirInnerRect[0] = x - (s_dirInnerRect[2] >> 1);
    s_dirInnerRect[1] = y - (s_dirInnerRect[3] >> 1);
  }
	
	public static void SetTilesetP(int x, int y, int tile){
		if(x >= 0 && y >= 0 && x < s_mapTWidth && y < s_mapTHeight)
			s_mapDataP[y*s_mapTWidth+x] = (byte)tile;
	}
	static void ShakeCamera(int intensity)
	{
		if(intensity > 0)
		{
			s_ShakeIntensity = intensity;
			s_bShakeVertically = true;
		}
		else
		{
			s_ShakeIntensity = -intensity;
			s_bShakeVertically = false;
		}
	}
	public static int Sin(int angle){
			return Cos(90-angle);
		}
	static void SpriteBuildCacheImages()
	{
		if(s_sprites[28] != null)
		{
			s_sprites[28].ModifyPaletteAlphaUsingAlphaPalette(0,1);
			s_sprites[28].BuildCacheImages(0, 0, -1, -1);
			s_sprites[28].ClearCompressedImageData();
		}
		if(s_sprites[20] != null && s_sprites[20].m_nPalettes > 1)
		{
			s_sprites[20].ModifyPaletteAlphaUsingAlphaPalette(0,1);
			s_sprites[20].BuildCacheImages(0, 0, -1, -1);
			s_sprites[20].ClearCompressedImageData();
		}
		if(s_sprites[9] != null)
		{
		}
		if(s_sprites[17] != null)
		{
			s_sprites[17].BuildCacheImages(0, 0, -1, -1);
			s_sprites[17].ClearCompressedImageData();
		}
		if(s_sprites[1] != null)
		{
		}
		if(s_sprites[0] != null)
		{
			s_sprites[0].BuildCacheImages(Math.abs(s_rs_outfit)%16, 0, -1, -1);
			s_sprites[0].ClearCompressedImageData();
		}
		if(s_sprites[11] != null)
		{
			s_sprites[11].BuildCacheImages(0, 0, -1, -1);
			s_sprites[11].ClearCompressedImageData();
		}
		if(s_sprites[10] != null)
		{
			s_sprites[10].BuildCacheImages(0, 0, -1, -1);
			s_sprites[10].ClearCompressedImageData();
		}
		if(s_sprites[3] != null)
		{
			s_sprites[3].BuildCacheImages(0, 0, -1, -1);
			s_sprites[3].ClearCompressedImageData();
		}
		if(s_sprites[2] != null)
		{
		}
		if(s_sprites[25] !=null)
		{
			s_sprites[25].BuildCacheImages(0, 0, -1, -1);
			s_sprites[25].ClearCompressedImageData();
		}
		if(s_sprites[16] !=null)
		{
			s_sprites[16].BuildCacheImages(0, 0, -1, -1);
			s_sprites[16].ClearCompressedImageData();
		}
		if(s_sprites[27] !=null)
		{
			s_sprites[27].BuildCacheImages(0, 0, -1, -1);
			s_sprites[27].ClearCompressedImageData();
		}
		if(s_sprites[26] !=null)
		{
			s_sprites[26].BuildCacheImages(0, 0, -1, -1);
			s_sprites[26].BuildCacheImages(1, 0, -1, -1);
			s_sprites[26].ClearCompressedImageData();
		}
		if(s_sprites[4] !=null)
		{
			s_sprites[4].BuildCacheImages(0, 0, -1, -1);
			s_sprites[4].BuildCacheImages(1, 0, -1, -1);
			s_sprites[4].BuildCacheImages(2, 0, -1, -1);
			s_sprites[4].BuildCacheImages(3, 0, -1, -1);
			s_sprites[4].ClearCompressedImageData();
		}
		if(s_sprites[5] !=null)
		{
			s_sprites[5].BuildCacheImages(0, 0, -1, -1);
			s_sprites[5].ClearCompressedImageData();
		}
		if(s_sprites[6] !=null)
		{
			s_sprites[6].BuildCacheImages(0, 0, -1, -1);
			s_sprites[6].BuildCacheImages(1, 0, -1, -1);
			s_sprites[6].ClearCompressedImageData();
		}
		if(s_sprites[7] !=null)
		{
			s_sprites[7].BuildCacheImages(0, 0, -1, -1);
			s_sprites[7].BuildCacheImages(1, 0, -1, -1);
			s_sprites[7].BuildCacheImages(2, 0, -1, -1);
			s_sprites[7].BuildCacheImages(3, 0, -1, -1);
			s_sprites[7].ClearCompressedImageData();
		}
		if(s_sprites[19] !=null)
		{
			s_sprites[19].BuildCacheImages(0, 0, -1, -1);
			s_sprites[19].ClearCompressedImageData();
		}
		if(s_sprites[8] !=null)
		{
			s_sprites[8].BuildCacheImages(0, 0, -1, -1);
			s_sprites[8].ClearCompressedImageData();
		}
	}
	public static void StartShowMsg()
	{
		s_msgShowTime = 3000;
	}
	static void StaticVarFree()
	{
		s_cinematics = null;
		s_cinematicsId = null;
		s_cinematicsFrameTime = null;
		s_currentFramePos = null;
		s_cinematicsData = null;
		s_containMC = null;
		s_containCamera = null;
		s_rand = null;
		s_g = null;
		s_instance = null;
		s_fogs_x = null;
		s_fogs_y = null;
		s_fogs_anim = null;
		s_entities = null;
		s_mapDataB = null;
		s_mapFlipB = null;
		s_mapDataL = null;
		s_mapFlipL = null;
		s_mapDataP = null;
		s_mapDataF = null;
		s_mapFlipF = null;
		s_mapDataF2 = null;
		s_mapFlipF2 = null;
		s_mapDataC = null;
		s_mapFlipC = null;
		if(s_gameString != null)
		{
			for(int i = 0; i < s_gameString.length; i++)
			{
				s_gameString[i] = null;
			}
			s_gameString = null;
		}
		s_cos = null;
		s_packStream = null;
		s_packOffsets = null;
		rainX = null;
		rainY = null;
		rainSpeedY = null;
		rainSpeedX = null;
		rainActor = null;
		s_sounds_engine = null;
		s_rider = null;
		s_imgMapBuff = null;
		s_gMapBuff = null;
		s_imgTilesetF = null;
		s_HintText = null;
		m_Buffer = null;
		m_outStream = null;
		m_lzmaInternalData = null;
		s_actorCameraFocus = null;
		camActor = null;
		s_cameraCtrlActor = null;
		s_scrollText = null;
		s_sprLogo = null;
		s_zsprLogo = null;
		m_effectAct = null;
		s_confirmText = null;
		s_sprSplash = null;
		s_imgSplash = null;
		s_imgSplashGray = null;
	}
	static void StaticVarInit()
	{
		s_cinematics = null;
		s_cinematicsId = null;
		s_cinematicsFrameTime = null;
		s_currentFramePos = null;
		s_cinematicsPause = false;
		s_cinematicsSkip = false;
		s_cinematicsCanSkip = false;
		s_qte_time = 0;
		s_qte_allTime = 0;
		s_qte_key = 0;
		s_qte_successful = true;
		s_qte_started = false;
		s_qte_anim = -1;
		s_cinematicsData = null;
		s_containMC = null;
		s_containCamera = null;
		s_rand = null;
		s_g = null;
		s_lastTime = 0;
		s_instance = null;
		s_frameCounter = 0;
		s_frameCoheranceTime = System.currentTimeMillis();
		s_gameState = 0;
		s_gameStatePrev = 0;
		s_pause = false;
		s_needFog = true;
		s_fogMove = true;
		s_fogs_x = null;
		s_fogs_y = null;
		s_fogs_anim = null;
		s_fogs_direction = 0;
		s_keyPressed = 0;
		s_keyPressedInStore = 0;
		s_keyCurrent = 0;
		s_keyHold = 0;
		s_keyHoldFrame = 0;
		s_keyReleased = 0;
		s_keyPrev = 0;
		s_keyPrevFrame = 0;
		s_keyCheat = 0;
		s_entities = null;
		for(int i = 0; i < SpriteUesdFlag.length; i++)
		{
			SpriteUesdFlag[i] = 0;
		}
		s_mapTWidth = 0;
		s_mapTHeight = 0;
		s_mapWidth = 0;
		s_mapHeight = 0;
		s_mapDataB = null;
		s_mapFlipB = null;
		s_mapDataL = null;
		s_mapFlipL = null;
		s_mapDataP = null;
		s_mapDataF = null;
		s_mapFlipF = null;
		s_mapDataF2 = null;
		s_mapFlipF2 = null;
		s_mapDataC = null;
		s_mapFlipC = null;
		s_mapFTWidth = 0;
		s_mapFTHeight = 0;
		s_cos = null;
		s_gameString = new String[9][];
		for(int i = 0; i < 9; i++)
		{
			s_gameString[i] = null;
		}
		for(int i = 0; i < s_attributes.length; i++)
		{
			s_attributes[i] = 0;
		}
		s_packStream = null;
		s_packResPackIdx = -1;
		s_packResPackSub = -1;
		s_packResPackSubSize = -1;
		s_packIdx = -1;
		s_packResIdx = -1;
		s_packOffsets = null;
		for(int i = 0; i < rainX.length; i++)
		{
			rainX[i] = 0;
		}
		for(int i = 0; i < rainY.length; i++)
		{
			rainY[i] = 0;
		}
		for(int i = 0; i < rainSpeedY.length; i++)
		{
			rainSpeedY[i] = 0;
		}
		for(int i = 0; i < rainSpeedX.length; i++)
		{
			rainSpeedX[i] = 0;
		}
		for(int i = 0; i < rainActor.length; i++)
		{
			rainActor[i] = null;
		}
		isInitRain = false;
		s_raidNum = 20;
		for(int i = 0; i < s_recordData.length; i++)
		{
			s_recordData[i] = 0;
		}
		s_rs_firstEnter = 0;
		s_rs_levelTipID = 0;
		s_rs_outfit = 0;
		s_rs_outfitBought = 0;
		s_rs_outfitUnlocked = 0;
		s_rs_diffUnlocked = 0;
		s_rs_weaponUnlocked = 0;
		for(int i = 0; i < s_rs_foundJarSave.length; i++)
		{
			s_rs_foundJarSave[i] = 0;
		}
		for(int i = 0; i < s_rs_g_associationPoint.length; i++)
		{
			s_rs_g_associationPoint[i] = 0;
		}
		for(int i = 0; i < s_rs_g_killedEvilCount.length; i++)
		{
			s_rs_g_killedEvilCount[i] = 0;
		}
		for(int i = 0; i < s_rs_g_killedMonsterCount.length; i++)
		{
			s_rs_g_killedMonsterCount[i] = 0;
		}
		for(int i = 0; i < s_rs_g_totalMoney.length; i++)
		{
			s_rs_g_totalMoney[i] = 0;
		}
		for(int i = 0; i < s_rs_g_totalTime.length; i++)
		{
			s_rs_g_totalTime[i] = 0;
		}
		s_rs_g_shoplvLife = 0;
		s_rs_g_shoplvEnergy = 0;
		s_rs_g_shoplvDamage = 0;
		s_levelSave = 0;
		s_sounds_engine = null;
		s_rider = null;
		s_repeatShowMapOffsetFixX = 0;
		s_repeatShowMapOffsetX = 0;
		s_repeatShowMapSpeedX = 0;
		s_repeatShowMapAccelX = 0;
		s_imgMapBuff = null;
		s_gMapBuff = null;
		s_imgTilesetF = null;
		s_drawBlackEdge = 0;
		s_drawBlackEdgeCur = 0;
		s_soulCountSave = 0;
		s_soulCount = 0;
		s_killedEnemySave = 0;
		s_killedEnemy = 0;
		s_foundJar = 0;
		s_flashEnegyBarTick = 0;
		s_FoundCounter = 0;
		s_HintText = null;
		s_HintTick = 0;
		s_drawCycleViewNext = -1;
		s_drawCycleView = -1;
		s_drawCycleViewPrev = -1;
		s_drawCycleViewTileY = -1;
		s_drawCycleViewOffset = 0;
		s_updateMapAll = false;
		s_mapBuffTX0 = 0;
		s_mapBuffTY0 = 0;
		s_mapBuffTX1 = 0;
		s_mapBuffTY1 = 0;
		m_Buffer = null;
		m_inSize = 0;
		m_Range = 0;
		m_Code = 0;
		m_ExtraBytes = 0;
		m_outStream = null;
		inputIndex = 0;
		m_lzmaInternalData = null;
		s_cameraX = 0;
		s_cameraY = 0;
		s_camDestX = 0;
		s_camDestY = 0;
		s_cameraXOff = 0;
		s_cameraYOff = 0;
		s_cameraXMove = 0;
		s_cameraYMove = 0;
		s_cameraFixedX = 0;
		s_cameraFixedY = 0;
		s_cameraViewXOffset = 0;
		s_cameraViewYOffset = 0;
		s_cameraLimitLeft = 0;
		s_cameraLimitRight = 0;
		s_cameraLimitTop = 0;
		s_cameraLimitBottom = 0;
		s_camSpeedDefault = 0;
		s_camSpeedNew = 0;
		s_camSpeed = 0;
		s_vCam = 0;
		s_lastCamObjX = 0;
		s_actorCameraFocus = null;
		s_FreezeCamera = false;
		for(int i = 0; i < s_cameraRect.length; i++)
		{
			s_cameraRect[i] = 0;
		}
		s_force_move_cam_x = false;
		camActor = null;
		s_force_move_cam_by_actor_pos = false;
		s_force_move_cam_by_actor_pos_smooth = false;
		s_force_move_cam_by_actor_posX_offset = 0;
		s_force_move_cam_by_actor_posY_offset = 0;
		s_cameraCtrlActor = null;
		for(int i = 0; i< s_stack_phy_changed.length;i++){
			s_stack_phy_changed[i]=0;
		}
		s_stack_phy_index = -1;
		s_ShakeIntensity = 0;
		s_bShakeVertically = false;
		s_lsk = -1;
		s_rsk = -1;
		s_scrollTextID = -1;
		s_scrollText = null;
		s_scrollTextH = 0;
		s_scrollTextOffY = 0;
		s_scrollTextSpeedY = 0;
		s_sprLogo = null;
		s_zsprLogo = null;
		for(int i = 0; i < s_statistic.length; i++)
		{
			s_statistic[i] = 0;
		}
		s_pres5TextOffY = 0;
		missionCurLevelsCount = 0;
		m_stateSub = 0;
		m_missionID = 0;
		m_effectAct = null;
		s_level = 0;
		s_unlockLevel = 0;
		s_levelLogicId = 0;
		s_pauseAnim = false;
		s_handSrcX = 10;
		s_handSrcY = 10;
		s_handTargetX = 100;
		s_handTargetY = 100;
		s_handTimeMax = 1;
		s_handTimeCur = 1;
		s_difficulty = 0;
		s_preMenuID = -1;
		s_preMenuIndex = 0;
		s_curMenuID = -1;
		s_confirmTextID = -1;
		s_confirmText = null;
		m_menuCount = 0;
		for(int i = 0; i < m_menuTexts.length; i++)
		{
			m_menuTexts[i] = 0;
		}
		for(int i = 0; i < m_menuTexts2.length; i++)
		{
			m_menuTexts2[i] = 0;
		}
		m_menuIndex = 0;
		m_menuLastIndex = -1;
		for(int i = 0; i < m_menuParams.length; i++)
		{
			m_menuParams[i] = 0;
		}
		s_sprFont = null;
		s_sprFontNumber = null;
		s_sprTilesetB = null;
		s_sprTilesetF = null;
		s_sprTilesetF2 = null;
		s_sprTilesetC = null;
		s_sprTilesetL = null;
		s_sprites = null;
		s_sprSplash = null;
		s_imgSplash = null;
		s_imgSplashGray = null;
		s_mc = null;
		s_enemyboss = null;
		s_l_mc = null;
		s_arrow = null;
		for(int i = 0; i < s_actors.length; i++)
		{
			s_actors[i] = null;
		}
		s_actors_num = 0;
		for(int i = 0; i < s_paintActors.length; i++)
		{
			s_paintActors[i] = null;
		}
		s_paint_actors_num = 0;
		for(int i = 0; i < s_free_actors_index.length; i++)
		{
			s_free_actors_index[i] = 0;
		}
		s_free_actors_num = 0;
		for(int i = 0; i < s_cineActors.length; i++)
		{
			s_cineActors[i] = null;
		}
		s_cine_actors_num = 0;
		for(int i = 0; i < s_actorInfo.length; i++)
		{
			s_actorInfo[i] = 0;
		}
		for(int i = 0; i < s_actorRemoved.length; i++)
		{
			s_actorRemoved[i] = 0;
		}
		s_stepLoadStep = 0;
		s_stepLoadMax = 0;
		s_touchNowType = 0;
		s_touchNowX = 0;
		s_touchNowY = 0;
		s_touchType = 0;
		s_touchX = 0;
		s_touchY = 0;
		s_touchKeyPressedTick = 0;
		s_touchKeyPressed = 0;
		s_touchGenHold5 = false;
		s_bTouchKeyIndex = -1;
		s_bTouchKeyIndexOld = -1;
		s_bTouchKeyDown = false;
		s_bTouchUseFireBall = false;
		s_bTouchUseHand = false;
		s_bTouchUseSkill = false;
		s_bTouchAtk = false;
		s_bTouchJump = false;
	}

    static void Str_LoadPack(int t, byte[] data) {

        int len;
        int numLines;

        int ioff = 0;

        if (data == null)
            return;

        // Get lines number (2B).
        numLines = ((data[ioff + 0x00] & 0xFF) << 0) | ((data[ioff + 0x01] & 0xFF) << 8);
        ioff += 2;

        // Allocate table of lines.
        s_gameString[t] = new String[numLines];

        for (int i = 0; i < numLines; ++i) {
            // Message length.
            len = ((data[ioff + 0x00] & 0xFF) << 0) | ((data[ioff + 0x01] & 0xFF) << 8);
            ioff += 2;

            if (len > 0) {
                try {
                    String str = new String(data, ioff + 0, len, "UTF-8");
                    s_gameString[t][i] = str;
                } catch (Exception ignored) {
                }

                ioff += len;
            }
        }
    }

    static void Str_UnloadPack(int t) {
        s_gameString[t] = null;
    }

    // Replaces the '#' escapes of a text; '#A'..'#H' also paint the matching special counter anim.
    static String StringReplace(String text) {
        String result = new String();
        char[] chars = text.toCharArray();
        int length = chars.length;
        int segmentStart = 0;
        int pos;

        for (pos = 0; pos < length; pos++) {
            if ('#' == chars[pos] && (pos + 1) < length) {
                result += text.substring(segmentStart, pos);
                pos++;

                switch (chars[pos]) {
                    case '1':
                        result += GetString(getAssociationNameIndex() + 14);
                        break;
                    case '2':
                    case '3':
                        result += s_rs_g_associationPoint[0];
                        break;
                    case 'A':
                    case 'B':
                    case 'C':
                    case 'D':
                    case 'E':
                    case 'F':
                    case 'G':
                    case 'H': {
                        int specIndex = chars[pos] - 'A';
                        result += (1 == pos) ? "\n" : "\n\n\n\n";
                        PaintCounterAnim(29, SPECCHR_animID[specIndex], SPECCHR_animX[specIndex], SPECCHR_animY[specIndex], 0, 0, 0);
                        break;
                    }
                }
                segmentStart = pos + 1;
            }
        }

        return result + text.substring(segmentStart, pos);
    }

    /**************************************************************************************
     * STEP LOADING SYSTEM
     **************************************************************************************/

    static void StepLoadBegin() {
        s_stepLoadMax = 0;
        s_stepLoadStep = 0;
    }

    static void StepLoadAdd(int cmd, int info1, int info2, int info3, int info4, int info5) {

        s_stepLoadCMD[s_stepLoadMax] = (byte) cmd;
        s_stepLoadInfo1[s_stepLoadMax] = (byte) info1;
        s_stepLoadInfo2[s_stepLoadMax] = (byte) info2;
        s_stepLoadInfo3[s_stepLoadMax] = (byte) info3;
        s_stepLoadInfo4[s_stepLoadMax] = (byte) info4;
        s_stepLoadInfo5[s_stepLoadMax] = (byte) info5;

        ++s_stepLoadMax;
    }

    public static void StoreAnyKeyPressed() {
        if (s_keyPressed != 0) {
            s_keyPressedInStore = s_keyPressed;
        }
    }

    static void UndoPhy() {

        while (s_stack_phy_index > 0) {

            int index = s_stack_phy_changed[s_stack_phy_index--];
            s_mapDataP[index] = (byte) s_stack_phy_changed[s_stack_phy_index--];
        }
    }

    static void UnlockItem(int index) {
        UnlockItem(index, true);
    }

    static void UnlockItem(int index, boolean Active) {
        if (Active) {
            s_rs_outfitUnlocked |= (1 << index);
        } else {
            s_rs_outfitUnlocked &= ~(1 << index);
        }
    }

    /**************************************************************************************
     * LEVEL STUFF
     **************************************************************************************/

    public static boolean TestLevelSave(int lvl) {
        return (s_levelSave & lvl) == 0;
    }

    /**************************************************************************************
     * ABOUT STUFF
     **************************************************************************************/
    static void UpdateAbout() {
        new String();
        int delta_offy = 0;

        switch (m_stateSub) {
            case 0:
                skeySet(-1, 1);

                // Initialized
                scrollInit(5);
                s_scrollTextOffY = 374;
                s_scrollTextH += 374;

                m_stateSub = 2;
                return;

            case 1:
                s_scrollText = null;
                return;

            case 2:
                if (IsKeyPressed(131072)) {
                    if (17 == s_gameStatePrev) {
                        MenuSwitch(1);
                    } else if (5 == s_gameStatePrev) {
                        setGameState(5);
                        MenuSetIndex(0);
                    } else {
                        setGameState(6);
                    }
                    return;
                }

                if (s_scrollTextH > 374) {

                    if ((2 == s_touchType)
                            && !CheckKeyTouched(24, 10, 0, 350, 452, 4112)
                            && !CheckKeyTouched(24, 11, 0, 450, 452, 8256)) {

                    }
                    if (IsKeyPressed(4112)) {
                        delta_offy = -374;
                    } else if (IsKeyPressed(8256)) {
                        delta_offy = 374;
                    }
                }

                if (0 != delta_offy) {
                    if (s_scrollTextOffY + delta_offy < 374) {
                        s_scrollTextOffY = ((s_scrollTextH / 374) - 1) * 374;
                    } else if (s_scrollTextOffY + delta_offy >= s_scrollTextH) {
                        s_scrollTextOffY = 374;
                    } else {
                        s_scrollTextOffY += delta_offy;
                    }
                    if (s_scrollTextOffY == 0) {
                        s_scrollTextOffY = 374;
                    }
                }
                // falls through to painting
            case 3:
                break;

            default:
                return;
        }

        SetClipScreen(0, 0, 800, 480);
        PaintBgAndTitle(1, 3);
        DrawAlphaRect(s_g, 0, 0, 800, 480, 0x8F000000);
        scrollPaint(s_g, 100, 53, 600, 374, Graphics.HCENTER | Graphics.TOP, 0);
    }

    static void UpdateActorList() {
        cActor linkActor, sonActor;

        s_mc.Update();
        linkActor = s_mc._link;
        if (null != linkActor) {
            linkActor.Update();
        }
        sonActor = s_mc._son;
        if (null != sonActor) {
            sonActor.Update();
        }

        for (int i = 0; i < s_actors_num; ++i) {
            if ((null == s_actors[i]) || (0 != (s_actors[i]._flags & 0x100)) || ((s_actors[i].m_visRange >= 2 || 0 != (s_actors[i]._flags & 0x20)) && 0 == (s_actors[i]._flags & 0x10)))
                continue;

            s_actors[i].Update();

            if (null != s_actors[i] && (null != s_actors[i]._link)) {
                switch (s_actors[i]._link.m_actorType) {
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                        break;
                    default:
                        s_actors[i]._link.Update();
                        break;
                }
            }
            if (null != s_actors[i]) {
                if (null != s_actors[i]._son) {
                    s_actors[i]._son.Update();
                }
                if (null != s_actors[i].m_wife) {
                    s_actors[i].m_wife.Update();
                }
            }
        }
    }

    /**
     * Move camera. Flag bit 2 snaps the camera to its destination at once,
     * bit 4 keeps it moving horizontally even while the followed actor stands still.
     */
    public static void UpdateCamera(int flags) {

        if (0 != (flags & 2)) {

            cGame.s_mc.GetRect();
            // camera follows MC.
            cGame.camActor = cGame.s_mc;
            cActor.s_Target = null;
            s_cameraCtrlActor = null;

            // cancel pending fixed positions
            s_cameraFixedY = 0;
            s_cameraFixedX = 0;
        } else {
            // camera follows MC.
            cActor.s_Target = cGame.camActor = cGame.s_mc;
        }

        if (!s_FreezeCamera) {
            boolean camDestXWithParam = false, camDestYWithParam = false;
            boolean isCameraMoveX = isCameraMoveX();

            // obey camera control actor param
            if (null != s_cameraCtrlActor && !s_cameraCtrlActor._IsRectAttNull()) {
                int dx, dy;

                switch (s_cameraCtrlActor.m_paramTime) {
                    case 0:
                        // keep the offset given by the control actor's rect
                        s_camDestX = cGame.camActor.m_pX - (s_cameraCtrlActor._rectAtt[2] - s_cameraCtrlActor.m_pX);
                        s_camDestY = cGame.camActor.m_pY - (s_cameraCtrlActor._rectAtt[3] - s_cameraCtrlActor.m_pY);
                        isCameraMoveX = true;
                        camDestXWithParam = true;
                        camDestYWithParam = true;
                        break;
                    case 2:
                        // set x, y relative offsets in AttRect2
                        dx = s_cameraCtrlActor._rectAtt[2] - s_cameraCtrlActor.m_pX;
                        dy = s_cameraCtrlActor._rectAtt[3] - s_cameraCtrlActor.m_pY;

                        if (1 == dx) {
                            camDestXWithParam = true;
                        } else if (dx > 1) {
                            s_camDestX = cGame.camActor.m_pX - dx;
                            camDestXWithParam = true;
                        }
                        if (1 == dy) {
                            camDestYWithParam = true;
                        } else if (dy > 1) {
                            s_camDestY = cGame.camActor.m_pY - dy;
                            camDestYWithParam = true;
                        }
                        break;
                    case 4:
                        // hold camera at its current position
                        s_camDestX = s_cameraX;
                        s_camDestY = s_cameraY;
                        s_cameraFixedX = 0;
                        s_cameraFixedY = 0;
                        isCameraMoveX = true;
                        camDestXWithParam = true;
                        camDestYWithParam = true;
                        s_force_move_cam_x = false;
                        s_force_move_cam_by_actor_pos = false;
                        break;
                    case 5:
                        s_camDestX = s_cameraCtrlActor.m_pX;
                        s_camDestY = s_cameraCtrlActor.m_pY;
                        isCameraMoveX = true;
                        camDestXWithParam = true;
                        camDestYWithParam = true;
                        break;
                }
            }

            // X
            if (0 != s_cameraFixedX) {
                s_camDestX = s_cameraFixedX;
                s_cameraFixedX = 0;
            } else if (!camDestXWithParam) {
                // follow mc and actor target which is scanned recently
                if (null != cActor.s_Target
                        && (3 != cActor.s_Target.m_actorType || 8 != cActor.s_Target._nCrtAnim)
                        && (Math.abs(cActor.s_Target.m_pX - cGame.camActor.m_pX) < 600
                        || (cActor.s_Target == cActor.s_scanActor && Math.abs(cActor.s_Target.m_pX - cGame.camActor.m_pX) < 800))) {
                    s_camDestX = (cActor.s_Target.m_pX + cGame.camActor.m_pX) / 2 - 400;
                } else if (cGame.camActor == cGame.s_mc
                        && (cGame.camActor._nCrtAnim == 73
                        || cGame.camActor._nCrtAnim == 173
                        || cGame.camActor._nCrtAnim == 174)) {
                    s_camDestX = cGame.camActor.m_pX - 400;
                } else {
                    // look ahead in the facing direction
                    s_camDestX = cGame.camActor.m_pX + ((cGame.camActor.m_flipX) ? -600 : -200);
                }
            }

            // Y
            if (0 != s_cameraFixedY) {
                s_camDestY = s_cameraFixedY;
                s_cameraFixedY = 0;
            } else if (!camDestYWithParam) {
                // set char vertical position on screen
                if ((cActor.s_onGround && (null == cActor.s_assStandOnItem)) || 0 != (flags & 2)) {
                    s_camDestY = cGame.camActor.m_pY - 345;
                } else if (cGame.camActor._nCrtAnim != 38 && cGame.camActor._nCrtAnim != 39
                        && cGame.camActor._nCrtAnim != 173 && cGame.camActor._nCrtAnim != 174) {
                    if ((null != cActor.s_assStandOnItem) && (4 == cActor.s_assStandOnItem.m_actorType) && (90 == cActor.s_assStandOnItem._nCrtAnim)) {
                        s_camDestY = cGame.camActor.m_pY - 240;
                        int charMaxHeight = 28 / 2;
                    }
                } else {
                    s_camDestY = cGame.camActor.m_pY - 120;
                }

                // upper limit for main char
                if (cGame.camActor._rectVis[1] < s_camDestY + 48) {
                    s_camDestY = cGame.camActor._rectVis[1] - 48;
                }
                // lower limit for main char
                else if (cGame.camActor._rectVis[3] > s_camDestY + 480 - 48) {
                    s_camDestY = cGame.camActor._rectVis[3] + 48 - 480;
                }
            }

            // obey SCROLL cam control actor
            if (null != s_cameraCtrlActor && !s_cameraCtrlActor._IsRectAttNull() && 1 == s_cameraCtrlActor.m_paramTime) {
                int maxLeft = s_cameraCtrlActor._rectAtt[0];
                int maxTop = s_cameraCtrlActor._rectAtt[1];
                int maxRight = s_cameraCtrlActor._rectAtt[2];
                int maxBottom = s_cameraCtrlActor._rectAtt[3];
                if (s_camDestX < maxLeft) {
                    s_camDestX = maxLeft;
                } else if (s_camDestX + 800 > maxRight) {
                    s_camDestX = maxRight - 800;
                }
                if (s_camDestY < maxTop) {
                    s_camDestY = maxTop;
                } else if (s_camDestY + 480 > maxBottom) {
                    s_camDestY = maxBottom - 480;
                }
            }

            // set MC move defined dest camera X
            if (s_force_move_cam_x && (s_lastCamObjX != cGame.camActor._posX)
                    && (cGame.camActor._posX < s_cameraX) && (cGame.camActor._posX > s_cameraX + 800)) {
                s_force_move_cam_x = false;
            }
            if (s_force_move_cam_x) {
                s_camSpeed = 28;
            } else if (s_lastCamObjX != cGame.camActor._posX) {
                // camera speed increases while the followed actor moves
                if (s_camSpeed < 28) {
                    ++s_camSpeed;
                }
            } else {
                s_camSpeed = 14;
            }
            s_lastCamObjX = cGame.camActor._posX;

            if (s_force_move_cam_by_actor_pos && s_force_move_cam_by_actor_pos_smooth) {
                s_camDestX = cGame.camActor.m_pX - 400 - s_force_move_cam_by_actor_posX_offset;
                s_camDestY = cGame.camActor.m_pY - 240 - s_force_move_cam_by_actor_posY_offset;
            }

            if (0 != (flags & 2)) {
                // snap camera to its destination
                s_cameraX = s_camDestX;
                s_cameraY = s_camDestY;
                s_cameraXMove = 0;
                s_cameraYMove = 0;
                s_cameraLimitBottom = 0;
                s_cameraLimitRight = 0;
                s_cameraLimitTop = 0;
                s_cameraLimitLeft = 0;
            } else {

                // Camera is moving.
                if ((0 != cGame.camActor.m_vX) || (0 != (flags & 4)) || null != cActor.s_Target
                        || isCameraMoveX || s_force_move_cam_x) {
                    s_cameraXMove = GetCamSmoothMove(s_camDestX - s_cameraX, s_camSpeed);
                } else {
                    s_cameraXMove = 0;
                }

                // camera Y movement
                s_cameraYMove = GetCamSmoothMove(s_camDestY - s_cameraY, 28);

                s_cameraX += s_cameraXMove;
                s_cameraY += s_cameraYMove;
            }

            s_cameraXOff = s_cameraYOff = 0;
        }


        // free camera in god mode
        if (cActor.s_playerIsGod && cActor.s_moveMC) {
            s_cameraX = cGame.camActor.m_pX - 400;
            s_cameraY = cGame.camActor.m_pY - 240;
        }

        if (s_force_move_cam_by_actor_pos && !s_force_move_cam_by_actor_pos_smooth) {
            s_cameraX = cGame.camActor.m_pX - 400 - s_force_move_cam_by_actor_posX_offset;
            s_cameraY = cGame.camActor.m_pY - 240 - s_force_move_cam_by_actor_posY_offset;
        }

        // SHAKE METHOD
        if (0 < cGame.s_ShakeIntensity) {

            int offset = cGame.s_ShakeIntensity;
            if (0 != (cGame.s_ShakeIntensity & 1)) {
                // Negative step
                offset = -cGame.s_ShakeIntensity;
            }
            if (s_bShakeVertically) {
                s_cameraY += offset;
            } else {
                s_cameraX += offset;
            }

            // fade the shake out
            cGame.s_ShakeIntensity--;
        }

        // map limits
        if (0 > s_cameraX) {
            s_cameraX = 0;
        } else if (s_cameraX > s_mapWidth - 800) {
            s_cameraX = s_mapWidth - 800;
        }

        if (0 > s_cameraY) {
            s_cameraY = 0;
        } else if (s_cameraY > s_mapHeight - 480) {
            s_cameraY = s_mapHeight - 480;
        }

        // extra camera limits, ignored while a cinematic runs
        if (!CinematicIsRunning()) {
            if ((s_cameraLimitLeft > 0) && (s_cameraX < s_cameraLimitLeft)) {
                s_cameraX = s_cameraLimitLeft;
            } else if ((s_cameraLimitRight > 0) && (s_cameraX > s_cameraLimitRight - 800)) {
                s_cameraX = s_cameraLimitRight - 800;
            }

            if ((s_cameraLimitTop > 0) && (s_cameraY < s_cameraLimitTop)) {
                s_cameraY = s_cameraLimitTop;
            } else if ((s_cameraLimitBottom > 0) && (s_cameraY > s_cameraLimitBottom - 480)) {
                s_cameraY = s_cameraLimitBottom - 480;
            }
        }

        s_cameraRect[0] = s_cameraX;
        s_cameraRect[1] = s_cameraY;
        s_cameraRect[2] = s_cameraX + 800;
        s_cameraRect[3] = s_cameraY + 480;
    }

    /**************************************************************************************
     * END STUFF
     **************************************************************************************/
    public static void UpdateEnd() {
        int actorPreloadIds[] = {
                23,
                24,
        };
        switch (m_stateSub) {
            case 0:
                DestroyLevel();
                ResetStatistic();
                System.gc();
                loadSpriteIfNotLoaded(actorPreloadIds);

                skeySet(-1, -1);

                // Initialized
                m_stateSub = 2;
                break;

            case 2:
            case 111:
                PaintBgAndTitle(1, -1);

                PaintNPCHint(s_difficulty + 129, true);

                PaintMCHalfFace();

                if (IsKeyPressed(65568)) {
                    if ((!IsDiffAtLeastOneLevelPlayed(1) && IsDiffUnlocked(1)) || (!IsDiffAtLeastOneLevelPlayed(2) && IsDiffUnlocked(2))) {
                        m_stateSub = 4;
                    } else {
                        m_stateSub = 5;
                    }
                }
                break;

            case 4:
            case 113:

                PaintBgAndTitle(1, -1);

                s_sprFont.SetCurrentPalette(0);
                MainFont.SetCurrentPalette(0);
                s_sprFont.DrawPage(s_g, GetString(165), 400, 240, Graphics.HCENTER | Graphics.VCENTER, 600);

                PaintPress5();

                skeySet(-1, -1);

                if (IsKeyPressed(65568)) {
                    if (!IsDiffAtLeastOneLevelPlayed(1) && IsDiffUnlocked(1)) {
                        DiffPlayed(1, 0);
                    } else if (!IsDiffAtLeastOneLevelPlayed(2) && IsDiffUnlocked(2)) {
                        DiffPlayed(2, 0);
                    }
                    m_stateSub = 5;
                }
                break;

            case 5:
                setGameState(5);

                MenuSetIndex(0);

                break;
        }
    }

    static void StepLoadEnd() {
        s_stepLoadMax = 0;
        s_stepLoadStep = 0;
    }


    static boolean StepLoadUpdate() throws Exception {
        byte cmd;
        byte n1, n2, n3, n4, n5;
        boolean end;

        if ((s_stepLoadMax <= 0) || (s_stepLoadStep >= s_stepLoadMax)) {
            return true;
        }

        cmd = s_stepLoadCMD[s_stepLoadStep];
        n1 = s_stepLoadInfo1[s_stepLoadStep];
        n2 = s_stepLoadInfo2[s_stepLoadStep];
        n3 = s_stepLoadInfo3[s_stepLoadStep];
        n4 = s_stepLoadInfo4[s_stepLoadStep];
        n5 = s_stepLoadInfo5[s_stepLoadStep];

        switch (cmd) {
            case 0: // open package
                pack_open(n1);
                break;

            case 1: // close package
                pack_close();
                break;

            case 2: // create sprite
                if (null == s_sprites[n1]) {
                    s_sprites[n1] = LoadZSprite(n1);
                }
                break;

            case 7: // load strings
                LoadStrings(n1);
                break;

            case 9: // record store
                RecordDataInit();
                RecordDataSave();
                RecordStore(false);
                RecordDataLoad();
                break;

            case 12: // load sound
                try {
                    byte[] data = pack_readData(n1);
                    s_sounds_engine.load_sound(data, n1);
                } catch (Exception ignored) {

                }
                break;

            case 14: // set game state
                setGameState(n1);
                break;

            case 15: // create fonts
                if (0 == n1) {
                    s_sprFont = new cSprite();
                } else if (1 == n1) {
                    s_sprFontNumber = new cSprite();
                }

                break;

            case 16:
                LoadMath();
                break;

            case 17: // menu and MC half face sprites
                pack_open(n1);
                if (null == s_sprMenu) {
                    s_sprMenu = new cSprite();
                    s_sprMenu = LoadZSprite(31);
                }
                if (null == s_sprMCHalfFace) {
                    s_sprMCHalfFace = new cSprite();
                    s_sprMCHalfFace = LoadZSprite(30);
                }
                pack_close();
                break;

            case 50:
                init_sounds();
                break;

            case 100:
                System.gc();
                break;
        }

        ++s_stepLoadStep;

        end = (s_stepLoadStep >= s_stepLoadMax);

        return end;
    }

    static void UpdateGSMCUpgrade() {
        int[] upgradeSprites = {23};
        switch (m_stateSub) {
            case 0:
                DestroyLevel();
                loadSpriteIfNotLoaded(upgradeSprites);
                skeySet(-1, -1);
                m_stateSub = 2;
                break;
            case 2:
            case 111:
                SetClipScreen(0, 0, 800, 480);
                PaintBgAndTitle(1, 7);
                PaintMCInfo(38, true);
                PaintMCHalfFace();
                if (IsKeyPressed(327712)) {
                    s_level = (s_level + 1) % 8;
                    if (s_level == 0) {
                        setGameState(17);
                    } else {
                        setGameState(9);
                        m_missionID = GetNextMissionID(s_level);
                        m_stateSub = 12;
                        InitLvAnim();
                        stop_sound(1);
                        play_sound_BGM(4);
                    }
                }
                break;
            default:
        }
    }

    static void UpdateGSSelectLevel() {
        Graphics g = s_g;
        int i;
        i = m_missionID;
        switch (m_stateSub) {
            case 13:
                skeySet(0, 1);
                if (2 == s_touchType) {
                    int j = 0;
                    do {
                        if (j >= 4) {
                            break;
                        }
                        if (CheckKeyTouched(23, 0, 0, j * 190 + 120, j * 0 + 279, 0)) {
                            if (j == m_missionID) {
                                ClearKey();
                                KeyDown(65568);
                                touchUpdateEnd();
                                s_bTouchKeyIndex = -1;
                            }
                            break;
                        }
                        j++;
                    } while (true);
                }
                PaintWanted();
                PaintMCHalfFace();
                s_sprFont.SetCurrentPalette(3);
                MainFont.SetCurrentPalette(3);
                s_sprFont.DrawString(s_g, GetString(0, 73), 500, 365, 17);
                MenuUpdate();
                if (14 == m_stateSub) {
                }
                break;
            case 12:
                if (2 == s_touchType) {
                    int i1 = 0;
                    do {
                        if (i1 >= 4 || CheckKeyTouched(23, 0, 0, i1 * 190 + 120, i1 * 0 + 279, 0)) {
                            break;
                        }
                        i1++;
                    } while (true);
                }
                if (IsKeyPressed(131072)) {
                    MenuInitNew(5);
                    m_stateSub = 16;
                    s_sprites[23].SetCurrentPalette(0);
                } else {
                    if (IsKeyPressed(327712)) {
                        if (getCurUnlockLevel() >= missionLevels[m_missionID]) {
                            MenuInitNew(6);
                            m_stateSub = 13;
                            s_sprites[23].SetCurrentPalette(0);
                            InitLvAnim();
                            break;
                        }
                    } else if (IsKeyPressed(4112)) {
                        m_missionID--;
                    } else if (IsKeyPressed(8256)) {
                        m_missionID++;
                    }
                    if (m_missionID < 0) {
                        m_missionID = 3;
                    } else if (m_missionID >= 4) {
                        m_missionID = 0;
                    }
                    PaintWanted();
                    PaintMCHalfFace();
                    s_sprFont.SetCurrentPalette(0);
                    MainFont.SetCurrentPalette(0);
                    int i2 = getCurUnlockLevel() >= missionLevels[m_missionID] ? m_missionID + 67 : 71;
                    s_sprFont.DrawPage(s_g, GetString(0, i2), 300, 370, 20, 360);
                    String s = String.valueOf(GetString(0, 159));
                    int k = DESIGN_MISSION[m_missionID][2];
                    s = new StringBuilder(s).append(k).toString();
                    k = getCurUnlockLevel();
                    int j1 = missionLevels[m_missionID];
                    if (k >= j1) {
                        skeySet(0, 1);
                    } else {
                        skeySet(-1, 1);
                    }
                }
                break;
            case 14:
                PaintWanted();
                PaintMCHalfFace();
                skeySet(-1, -1);
                if (EffectActorUpdatePaint()) {
                    m_effectAct = null;
                    System.gc();
                    s_level = missionLevels[m_missionID] + m_menuIndex;
                    Mem_SetShort(s_recordData, 15, (short) 0);
                    setGameState(10);
                } else if (m_effectAct != null && m_effectAct._sprite != null && 2 == m_effectAct._nCrtAFrame && m_effectAct._nCrtTime == 0) {
                    play_sound_SFX(22);
                }
                break;
            case 15:
                PaintBgAndTitle(1, 58);
                skeySet(0, 1);
                PaintMCHalfFace();
                if (9 == s_curMenuID) {
                    PaintShopItemValues();
                    if (-1 == s_scrollTextID) {
                        s_scrollTextOffY = MenuGetIndex();
                    }
                    PaintNPCHint(41 + s_scrollTextOffY);
                    int k1 = -1;
                    int i4 = MenuGetItemTextID();
                    boolean flag = false;
                    skipPrice:
                    {
                        switch (i4) {
                            case 53:
                                if (IsItemBought(s_scrollTextH)) {
                                    flag = true;
                                    break;
                                }
                                k1 = getItemPrice(3, s_scrollTextH);
                                break;
                        }
                        if (flag) {
                            break skipPrice;
                        }
                        if (-1 == k1) {
                            k1 = getItemPrice(MenuGetIndex());
                        }
                        s_sprFont.SetCurrentPalette(3);
                        MainFont.SetCurrentPalette(3);
                        if (k1 > 0) {
                            s_sprites[23].PaintFrame(s_g, 51, 300, 294, 0);
                            s_sprites[23].PaintFrame(s_g, 50, 300, 319, 0);
                            int k = s_rs_g_totalMoney[0];
                            StringBuilder s = new StringBuilder(String.valueOf(GetString(156)));
                            s = new StringBuilder(s.append(k).toString());
                            s_sprFont.DrawString(s_g, s.toString(), 400, 334, 6);
                            int k2;
                            if (s_rs_g_totalMoney[0] < k1) {
                                k2 = 1;
                            } else {
                                k2 = 2;
                            }
                            s_sprFont.SetCurrentPalette(k2);
                            MainFont.SetCurrentPalette(k2);
                            s_sprFont.DrawString(s_g, new StringBuilder(String.valueOf(GetString(156))).append(k1).toString(), 400, 309, 6);
                        } else {
                            if (53 != MenuGetItemTextID()) {
                                s_sprFont.SetCurrentPalette(2);
                                MainFont.SetCurrentPalette(2);
                                s_sprFont.DrawString(s_g, GetString(162), 300, 320, 6);
                            }
                            skeySet(-1, 1);
                        }
                    }
                    if (-1 != s_scrollTextID) {
                        skeySet(-1, -1);
                        s_sprMenu.PaintFrame(s_g, 4, 0, 100, 0);
                        s_sprFont.SetCurrentPalette(3);
                        MainFont.SetCurrentPalette(3);
                        s_sprFont.DrawString(s_g, GetString(0, s_scrollTextID), 400, 166, 17);
                        PaintPress5(450);
                        if (IsKeyPressed(65568)) {
                            MenuSetIndex(s_confirmTextID - 50);
                            s_scrollTextID = -1;
                        } else {
                            touchUpdateEnd();
                            ClearKey();
                        }
                    } else {
                        int k3 = MenuGetItemTextID();
                        if (53 == k3) {
                            if (IsKeyPressed(4112)) {
                                s_scrollTextH = (s_scrollTextH - 1 + 16) % 16;
                            } else if (IsKeyPressed(8256)) {
                                s_scrollTextH = (s_scrollTextH + 1) % 16;
                            }
                            if (IsItemBought(s_scrollTextH) && (byte) s_scrollTextH != s_rs_outfit && IsKeyPressed(327712)) {
                                s_rs_outfit = (byte) s_scrollTextH;
                                Mem_SetByte(s_recordData, 66, s_rs_outfit);
                            }
                        }
                        MenuUpdate();
                    }
                } else {
                    MenuUpdate();
                }
                break;
            case 16:
                skeySet(0, 1);
                if (IsKeyPressed(131072)) {
                    MenuSwitch(1);
                } else {
                    PaintBgAndTitle(1, 7);
                    PaintMCInfo(-1);
                    MenuUpdate();
                    PaintMCHalfFace();
                }
                break;
            case 17:
                skeySet(-1, 1);
                PaintBgAndTitle(1, 7);
                PaintMCInfo(s_scrollTextOffY, true);
                PaintMCHalfFace();
                if (IsKeyPressed(131072)) {
                    MenuSwitch(1);
                } else if (IsKeyPressed(65568)) {
                    s_scrollTextOffY++;
                    if (s_scrollTextOffY > s_scrollTextH) {
                        s_rs_firstEnter = 1;
                        Mem_SetByte(s_recordData, 63, s_rs_firstEnter);
                        MenuInitNew(5);
                        m_stateSub = 16;
                    }
                }
                break;
            case 18:
                if (IsKeyPressed(131072) || s_scrollTextOffY > s_scrollTextH) {
                    s_scrollTextOffY = 19;
                    s_scrollTextH = 31;
                    m_stateSub = 17;
                    s_scrollText = null;
                } else {
                    PaintBgAndTitle(1, -1);
                    scrollMoveVert();
                    scrollPaint(s_g, 100, 60, 600, 360, 20, 0);
                    skeySet(-1, 1);
                }
                break;
            case 19:
                skeySet(0, 1);
                PaintBgAndTitle(1, 132);
                PaintMCHalfFace();
                PaintNPCHint(136);
                MenuUpdate();
                break;
            case 20:
                skeySet(0, 1);
                if (s_rs_firstEnter == 0) {
                    scrollInit(6);
                    int k3 = STORY_SCROLL_RC[3] - STORY_SCROLL_RC[1];
                    s_scrollTextH = k3 + s_scrollTextH;
                    m_stateSub = 18;
                } else {
                    if (IsDiffUnlocked(1)) {
                        s_scrollTextOffY = 37;
                    } else {
                        s_scrollTextOffY = 35;
                    }
                    s_scrollTextOffY = rand(32, s_scrollTextOffY);
                    s_scrollTextH = s_scrollTextOffY;
                    m_stateSub = 17;
                }
                break;
            case 0:
                loadSpriteIfNotLoaded(new int[]{23, 24});
                if (IsDiffUnlocked(1)) {
                    MenuInitNew(2);
                    m_stateSub = 19;
                } else {
                    m_stateSub = 20;
                }
                stop_sound(1);
                play_sound_BGM(4);
                break;
            case 1:
                freeSpritesLoaded(new int[1]);
                stop_sounds();
                break;
        }
    }

    static void UpdateGameInit() throws Exception {
        switch (m_stateSub) {
            case 0:
                StepLoadBegin();
                StepLoadAdd(16, 0, 0, 0, 0, 0);
                StepLoadAdd(50, 0, 0, 0, 0, 0);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(0, 0, 0, 0, 0, 0);
                StepLoadAdd(15, 0, 0, 0, 0, 0);
                StepLoadAdd(15, 1, 0, 0, 0, 0);
                StepLoadAdd(1, 0, 0, 0, 0, 0);
                StepLoadAdd(17, 1, 0, 0, 0, 0);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(9, 0, 0, 0, 0, 0);
                StepLoadAdd(7, 0, 0, 0, 0, 0);
                StepLoadAdd(0, 1, 0, 0, 0, 0);
                StepLoadAdd(2, 20, 0, 0, 0, 0);
                StepLoadAdd(2, 23, 0, 0, 0, 0);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(2, 24, 0, 0, 0, 0);
                StepLoadAdd(2, 22, 0, 0, 0, 0);
                StepLoadAdd(2, 29, 0, 0, 0, 0);
                StepLoadAdd(1, 0, 0, 0, 0, 0);
                StepLoadAdd(4, 23, 0, 0, -1, -1);
                StepLoadAdd(4, 23, 1, 0, 12, -1);
                StepLoadAdd(6, 23, 0, 0, 0, 0);
                StepLoadAdd(4, 20, 0, 0, -1, -1);
                StepLoadAdd(6, 20, 0, 0, 0, 0);
                StepLoadAdd(4, 24, 0, 1, -1, -1);
                StepLoadAdd(5, 24, 0, 1, 0, 0);
                StepLoadAdd(4, 24, 0, 0, 0, -1);
                StepLoadAdd(100, 0, 0, 0, 0, 0);
                StepLoadAdd(6, 24, 0, 0, 0, 0);
                StepLoadAdd(14, 4, 0, 0, 0, 0);
                MainFont.SetCurrentPalette(0);
                m_stateSub = 2;
            default:
                if (!StepLoadUpdate()) {
                    SetClipScreen(0, 0, 800, 480);
                    s_g.setColor(0);
                    s_g.fillRect(0, 0, 800, 480);
                    if (s_sprLogo != null) {
                        s_sprLogo.PaintAFrame(s_g, 0, s_logoFrameCount % s_logoAnimFrames, 0, 0, 0, 0, 0);
                    }
                    DrawLoadingBar(s_stepLoadStep, s_stepLoadMax);
                }
                break;
            case 1:
                s_stepLoadCMD = null;
                s_stepLoadInfo1 = null;
                s_stepLoadInfo2 = null;
                s_stepLoadInfo3 = null;
                s_stepLoadInfo4 = null;
                s_stepLoadInfo5 = null;
                if (s_sprLogo != null) {
                    s_sprLogo.FreeMemory();
                    s_sprLogo = null;
                }
                break;
        }
    }

	static void UpdateGameOver(boolean isDefeat) {
		int effectBase;
		int menuId;
		int nextStateSub;

		if (isDefeat) {
			effectBase = 3;
			menuId = 7;
			nextStateSub = 3;
		} else {
			effectBase = 0;
			if (IsLastLevelOfMission(s_level)) {
				menuId = 10;
			} else {
				menuId = 12;
			}
			nextStateSub = 4;
		}
		switch (m_stateSub) {
		case 0:
			if (cActor.DlgIsAvailable()) {
				cActor.s_dialogActor.DlgUpdateEnd(true);
			}
			if (!isDefeat) {
				saveGame();
			}
			EffectActorNew(0, 0, 22, effectBase, false, 1);
			m_stateSub = 2;
			return;
		case 1:
			m_effectAct = null;
			return;
		case 2:
			PaintLevelBg();
			boolean anim = EffectActorUpdatePaint();
			switch (EffectActorGetAnim() - effectBase) {
			case 0:
				if (anim) {
					EffectActorNew(0, 0, 22, effectBase + 1, false, 0);
					break;
				}
				break;
			case 1:
				if (!IsAnyKeyPressed() && !isTouched()) {
					PaintCounterAnim(22, 6, 0, 0, 0, 0, 0);
					break;
				} else {
					EffectActorNew(0, 0, 22, effectBase + 2, false, 1);
					break;
				}
			case 2:
				if (anim) {
					if (3 != nextStateSub) {
						s_frameCounter = 0;
					}
					m_effectAct = null;
					MenuInitNew(menuId);
					m_stateSub = nextStateSub;
					break;
				}
				break;
			}
			return;
		case 3:
			PaintLevelBg();
			MenuUpdate();
			break;
		case 4: {
			int statTexts[] = {118, 119, 120, 121, -1, 122};
			int statPalettes[] = {3, 3, 3, 3, -1, 4};
			String statValues[] = new String[6];

			statValues[0] = getTimeString(s_statistic[2] / 1000);
			statValues[1] = new String(s_killedEnemy+"");
			statValues[2] = new String(s_soulCount+"");
			statValues[3] = new String(s_statistic[1]+"");
			statValues[5] = new String(GetString(156) + cGame.s_attributes[7]);
			int levelBonus = getLevelBonus(s_level);
			getLevelPoints(s_level);
			PaintLevelBg();
			final int i = s_frameCounter / 1;
			if (i > statTexts.length) {
				if (10 == menuId) {
					PaintPress5();
					if (cGame.IsKeyPressed(65568)) {
						cGame.s_attributes[7] += levelBonus;
						cGame.s_attributes[6] = i;
						cGame.s_rs_g_totalMoney[0] = fixMaxVal(cGame.s_rs_g_totalMoney[0] + levelBonus);
						cGame.s_rs_g_associationPoint[0] = fixMaxVal(cGame.s_rs_g_associationPoint[0] + cGame.s_attributes[6]);
						cGame.RecordDataSave();
						cGame.RecordStore(true);
						setGameState(15);
						return;
					}
					skeySet(-1, -1);
				} else {
					cGame.PaintPress5();
					// the result screen is only drawn while still in one of the level-end states
					if (14 != s_gameState && 13 != s_gameState && 16 != s_gameState) {
						return;
					}
					if (cGame.IsKeyPressed(65568)) {
						cGame.MenuSwitch(8);
						if (14 != s_gameState && 13 != s_gameState && 16 != s_gameState) {
							return;
						}
					}
				}
			} else {
				skeySet(-1, -1);
			}
			if (s_curMenuID != 0) {
				s_sprites[22].PaintAFrame(s_g, 2, 0, 0, -80, 0, 0, 0);
				s_g.setColor(0);
				s_g.fillRect(9, 97, 782, 181);
				s_g.setColor(8947848);
				s_g.drawRect(9, 97, 782, 181);
				int currentY = 113;
				int counter = Math.min(i, statTexts.length);
				for (int g = 0; g < counter; g++) {
					if (statTexts[g] > 0) {
						s_sprFont.SetCurrentPalette(statPalettes[g]);
						MainFont.SetCurrentPalette(statPalettes[g]);
						s_sprFont.DrawString(s_g, GetString(0, statTexts[g]), 75, currentY, 6);
						s_sprFont.DrawString(s_g, statValues[g], 335, currentY, 6);
					}
					currentY += 20;
				}
				String lbCoin = new String();
				s_sprFont.SetCurrentPalette(4);
				MainFont.SetCurrentPalette(4);
				String oldMoneyTotal = GetString(156) + (cGame.s_attributes[7]+s_scrollTextH);
				s_sprFont.DrawString(s_g, GetString(127), 75, currentY - 10, 20);
				s_sprFont.DrawString(s_g, oldMoneyTotal, 335, currentY - 10, 20);
				lbCoin = s_scrollTextOffY+"";
				s_sprFont.DrawString(s_g, GetString(128), 75, currentY + 10, 20);
				s_sprFont.DrawString(s_g, lbCoin, 335, currentY + 10, 20);
				return;
			}
			return;
		}
		case 5: {
			String str = new String();
			PaintBgAndTitle(1, -1);
			PaintCounterAnim(23, 7, 323, 40, 0, 0, 0);
			int nID = 0;
			switch (s_level) {
			case 1:
				nID = 1;
				break;
			case 2:
				nID = 2;
				break;
			case 4:
				nID = 3;
				break;
			case 7:
				nID = 4;
				break;
			}
			PaintCounterAnim(23, nID, 319, 245, 0, 0, 0);
			int levelBonus = getLevelBonus(s_level);
			int levelPoints = getLevelPoints(s_level);
			if (!EffectActorUpdatePaint()) {
				if (m_effectAct != null && m_effectAct._sprite != null && 2 == m_effectAct._nCrtAFrame && m_effectAct._nCrtTime == 0) {
					play_sound_SFX(22);
				}
			} else {
				m_effectAct = null;
				if (s_scrollTextH >= levelBonus && s_scrollTextOffY >= levelPoints) {
					if (s_frameCounter > 10) {
						PaintPress5();
						if (cGame.IsKeyPressed(65568)) {
							cGame.s_attributes[7] += levelBonus;
							cGame.s_attributes[6] = levelPoints;
							cGame.s_rs_g_totalMoney[0] = fixMaxVal(cGame.s_rs_g_totalMoney[0] + levelBonus);
							cGame.s_rs_g_associationPoint[0] = fixMaxVal(cGame.s_rs_g_associationPoint[0] + cGame.s_attributes[6]);
							cGame.RecordDataSave();
							cGame.RecordStore(true);
							setGameState(15);
							return;
						}
					}
				} else {
					// count the displayed bonus and points up towards their final values
					if (s_scrollTextH < levelBonus) {
						int num = levelBonus / 10;
						if (num < 2) {
							num = 2;
						}
						s_scrollTextH += num;
						if (s_scrollTextH > levelBonus) {
							s_scrollTextH = levelBonus;
						}
					}
					if (s_scrollTextOffY < levelPoints) {
						int num = levelPoints / 10;
						if (num < 2) {
							num = 2;
						}
						s_scrollTextOffY += num;
						if (s_scrollTextOffY > levelPoints) {
							s_scrollTextOffY = levelPoints;
						}
					}
					if (s_scrollTextH >= levelBonus && s_scrollTextOffY >= levelPoints) {
						s_frameCounter = 0;
					}
				}
				s_sprites[23].PaintAFrame(s_g, 6, s_sprites[23].GetAFrames(6) - 1, 319, 183, 0, 0, 0);
				s_sprFont.SetCurrentPalette(4);
				MainFont.SetCurrentPalette(4);
				String oldMoneyTotal = GetString(156) + (cGame.s_attributes[7]+s_scrollTextH);
				s_sprFont.DrawString(s_g, GetString(127), 195, 273, 20);
				s_sprFont.DrawString(s_g, oldMoneyTotal, 345, 273, 20);
				str = s_scrollTextOffY+"";
				s_sprFont.DrawString(s_g, GetString(128), 195, 291, 20);
				s_sprFont.DrawString(s_g, str, 345, 291, 20);
			}
			skeySet(-1, -1);
			return;
		}
		default:
			return;
		}
	}

	static void UpdateHelp() {
		new String();
		final int helpPage = s_scrollTextH;
		int resIDs[] = {29};
		switch (m_stateSub) {
		case 0:
			skeySet(-1, 1);
			s_scrollTextH = 0;
			loadSpriteIfNotLoaded(resIDs);
			m_stateSub = 2;
			return;
		case 1:
		default:
			return;
		case 2:
			if (2 == s_touchType) {
				int touchRect[] = new int[4];
				touchRect[0] = 0;
				touchRect[1] = 0;
				touchRect[2] = touchRect[0] + 400;
				touchRect[3] = 420;

				if (!checkPressTouched(touchRect, 4112)) {
					touchRect[0] = 400;
					touchRect[2] = touchRect[0] + 400;
					if (checkPressTouched(touchRect, 8256)) {
					}
				}
			}
			if (IsKeyPressed(131072)) {
				if (6 == s_gameStatePrev) {
					setGameState(6);
					UpdateOptions();
					MenuSetIndex(2);
					return;
				} else if (5 == s_gameStatePrev) {
					setGameState(5);
					MenuSetIndex(3);
					return;
				} else {
					MenuSwitch(3);
					MenuSetIndex(5);
					return;
				}
			} else {
				if (IsKeyPressed(4112)) {
					s_scrollTextH--;
				} else if (IsKeyPressed(8256)) {
					s_scrollTextH++;
				}
				if (s_scrollTextH != helpPage) {
					s_scrollTextH = (s_scrollTextH + 7) % 7;
				}
			}
		case 3:
			PaintBgAndTitle(1, 112);
			DrawAlphaRect(s_g, 0, 0, 800, 480, -1895825408);
			String str1 = StringReplace(GetString(s_scrollTextH + 149));
			s_sprFont.SetCurrentPalette(0);
			MainFont.SetCurrentPalette(0);
			s_sprFont.DrawPage(s_g, str1, 400, 240, 3, 780);
			s_sprFont.SetCurrentPalette(3);
			MainFont.SetCurrentPalette(3);
			String str3 = (s_scrollTextH + 1) + "/" + 7;
			s_sprFont.DrawString(s_g, "< " + str3 + " >", 400, 460, 33);
			return;
		}
	}

	public static void UpdateKey() {

		if (s_keyPressed != 0) {
			s_keyPrev = s_keyPressed;
			s_keyPrevFrame = 0;
		}
		s_keyPrevFrame++;
		if (s_keyHold != s_keyCurrent) {
			s_keyHoldFrame = -1;
		}
		if (s_keyHold != 0) {
			s_keyHoldFrame++;
		}
		s_keyHold = s_keyCurrent;
		s_keyReleased = 0;
		s_keyPressed = 0;
	}


	static void UpdateLevel() {
		long runTime;
		switch (m_stateSub) {
		case 0:
			m_stateSub = 2;
			return;
		case 1:
		default:
			return;
		case 2:
			if (IsKeyPressed(2048)) {
				cActor.s_moveMC = !cActor.s_moveMC;
			}
			System.currentTimeMillis();
			boolean bVBReady = 11 == s_gameState && s_frameCounter != 0 && s_drawBlackEdgeCur <= 0;
			s_bTouchKeyDown = false;
			s_bTouchUseFireBall = false;
			s_bTouchUseHand = false;
			s_bTouchUseSkill = false;
			s_bTouchAtk = false;
			s_bTouchJump = false;
			s_pressedDir = false;
			if (cActor.DlgIsAvailable() && cActor.s_dialogPauseLevel) {
				cActor.s_dialogActor.DlgUpdate();
			} else {
				if (bVBReady) {
					CheckVB();
				}
				if (CinematicIsRunning()) {
					CinematicUpdate();
				}
				runTime = System.currentTimeMillis();
				UpdateActorList();
				s_upT1 = System.currentTimeMillis() - runTime;
				if (cGame.s_cinematicsSkip) {
					while (CinematicIsRunning()) {
						CinematicUpdate();
					}
					cGame.s_cinematicsSkip = false;
				}
			}
			runTime = System.currentTimeMillis();
			PaintLevel();
			s_upT2 = System.currentTimeMillis() - runTime;
			if (cActor.DlgIsAvailable()) {
				cActor.s_dialogActor.DlgUpdatePaint(s_g);
			}
			if (bVBReady && ((!CinematicIsRunning() && !cActor.DlgIsAvailable()) || s_qte_started)) {
				PaintVB();
			}



if (CinematicIsRunning() && s_cinematicsCanSkip && !cActor.DlgIsAvailable()) {
	skeySet(-1, 3);
} else if (11 == s_gameState) {
	skeySet(-1, -1);
}
if (CheckTouchIGM() && 11 == s_gameState && s_curType == 2) {
	s_isTouchHead = false;
	MenuSwitch(3);
}
if (CheckTouchSound() && 11 == s_gameState && s_curType == 2) {
	s_curType = 0;
	stop_sounds();
	s_soundOn = !s_soundOn ? true : false;
	if (s_soundOn) {
		play_sound_SFX(16);
		playLevelSound();
	}
}
UpdateCamera(1);
return;
		}
	}

	static void UpdateLoad() {
		final int[] formats = { 32 };
		switch (m_stateSub) {
		case 0:
			freeSplashSpriteAndImages();
			int nSprIDList2[] = {23};
			freeSpritesLoaded(nSprIDList2);
			s_tipChangTime = 5000;
			m_stateSub = 2;
			break;
		case 1:
			freeSplashSpriteAndImages();
			return;
		case 2:
			if (2 == s_touchType) {
				ClearKey();
				KeyDown(65568);
				touchUpdateEnd();
				s_bTouchKeyIndex = -1;
			}
			if (CreateLevel(s_frameCounter) && IsKeyPressed(65568)) {
				Mem_SetShort(s_recordData, 15, (short) 0);
				cGame.s_attributes[6] = 0;
				cGame.s_attributes[7] = 0;
				cGame.s_attributes[8] = cGame.GetMcLifeMax();
				cGame.s_attributes[9] = cGame.GetMcEnergyMax();
				cGame.s_soulCount = 0;
				cGame.s_killedEnemy = 0;
				cGame.s_foundJar = 0;
				ResetCamera();
				s_drawBlackEdgeCur = 240;
				s_drawBlackEdge = 0;
				s_levelSave = 0;
				setGameState(11);
				cActor.s_assWeapon = 0;
				break;
			}
		case 111:
			s_sprLoading.PaintFrame(s_g, 5, 0, 0, 0);
			s_sprLoading.PaintFrame(s_g, 6, 275, 257, 0);
			s_sprLoading.PaintFrame(s_g, m_missionID + 7, 505, 257, 0);
			s_g.setColor(16777215);
			s_g.fillRect(0, 300, 800, 2);
			DrawAlphaRect(s_g, 0, 300, 800, 180, -1895825408);
			s_sprFont.SetCurrentPalette(0);
			MainFont.SetCurrentPalette(0);
			s_sprFont.DrawString(s_g, GetString(0, 85), 10, 320, 6);
			s_sprFont.DrawPage(s_g, GetString(0, 86 + s_rs_levelTipID), 10, 335, 20, 780);
			DrawLevelLoadingProgress();
			ChangTip();
			break;
		default:
			break;
		}
		System.gc();
	}

	static void UpdateMenu() {
		switch (m_stateSub) {
		case 0:
			if (1 == s_curMenuID) {
				s_scrollTextOffY = 0;
				m_stateSub = 3;
				return;
			}
			m_stateSub = 3;
			return;
		case 1:
		default:
			return;
		case 2:
			if (s_scrollTextOffY > 208) {
				m_stateSub = 3;
				return;
			}
			PaintMMBlackBottom(s_scrollTextOffY);
			s_scrollTextOffY += ((208 - s_scrollTextOffY) / 2) < 1 ? 1 : (208 - s_scrollTextOffY) / 2;
			return;
		case 3:
			MenuUpdate();
			return;
		}
	}

	static void UpdateOptions() {
		switch (m_stateSub) {
		case 0:
			skeySet(0, 1);
			MenuInitNew(11);
			m_stateSub = 2;
			s_scrollTextH = 0;
			return;
		case 1:
			return;
		default:
			PaintBgAndTitle(1, -1);
			DrawAlphaRect(s_g, 0, 0, 800, 480, -1895825408);
			if (s_scrollTextH == 0) {
				s_sprMenu.PaintFrame(s_g, 5, 210, 50, 0);
				MenuUpdate();
				skeySet(0, 1);
				return;
			}
			s_sprMenu.PaintFrame(s_g, 4, 0, 100, 0);
			s_sprFont.SetCurrentPalette(3);
			MainFont.SetCurrentPalette(3);
			s_sprFont.DrawString(s_g, GetString(161), 400, 140, 3);
			PaintPress5();
			skeySet(-1, -1);
			if (IsKeyPressed(65568)) {
				MenuInitNew(11);
				s_scrollTextH = 0;
				return;
			}
			return;
		}
	}

	static void UpdatePause() {
	}

	static void UpdatePreGame() throws Exception {
		switch (m_stateSub) {
		case 0:
			SetClipScreen(0, 0, 800, 480);
			s_g.setColor(0);
			s_g.fillRect(0, 0, 800, 480);
			try {
				pack_open(0);
				s_sprLogo = LoadZSprite(3);
				pack_close();
				pack_open(1);
				if (s_sprLoading == null) {
					s_sprLoading = LoadZSprite(33);
				}
				pack_close();
				if (s_sprLogo != null) {
					s_logoAnimFrames = s_sprLogo.GetAFrames(0);
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			s_sprites = new cSprite[39];
			m_stateSub = 2;
			return;
		case 1:
			return;
		default:
			SetClipScreen(0, 0, 800, 480);
			s_g.setColor(0);
			s_g.fillRect(0, 0, 800, 480);
			s_sprLogo.PaintAFrame(s_g, 0, s_logoFrameCount % s_logoAnimFrames, 0, 0, 0, 0, 0);
			if (s_logoFrameCount < s_logoAnimFrames - 1) {
				s_logoFrameCount++;
				return;
			}
			setGameState(2);
			return;
		}
	}

	static void UpdatePressAnyKey() {
		switch (m_stateSub) {
		case 0:
			m_stateSub = 2;
			CreateSplashImg(0);
			return;
		case 1:
			return;
		default:
			SetClipScreen(0, 0, 800, 480);
			PaintBgAndTitle(0, -1);
			PaintPress5();
			if (IsKeyPressed(65568)) {
				MenuSwitch(1);
				return;
			}
			return;
		}
	}

	static void UpdateSoundOption() {
		switch (m_stateSub) {
		case 0:
			ConfirmInit(143);
			skeySet(0, -1);
			m_stateSub = 2;
			return;
		case 1:
			return;
		default:
			MenuUpdate();
			MainFont.SetCurrentPalette(0);
			return;
		}
	}

	public static void WriteActorInfo(cActor act, int entryID) {
		Mem_SetShort(s_actorInfo, (entryID * 16), (short) act._nCrtAnim);
		Mem_SetShort(s_actorInfo, (entryID * 16) + 2, (short) act._nCrtAFrame);
		Mem_SetShort(s_actorInfo, (entryID * 16) + 4, (short) act.m_pX);
		Mem_SetShort(s_actorInfo, (entryID * 16) + 6, (short) act.m_pY);
		Mem_SetInt(s_actorInfo, (entryID * 16) + 8, act.m_state);
		Mem_SetInt(s_actorInfo, (entryID * 16) + 12, act._flags);
	}

    public static void drawRain() {
        if (isRainLevel() || isLeafLevel()) {
            if (!isInitRain) {
                if (isLeafLevel())
                    s_raidNum = 4;
                else
                    s_raidNum = 20;
                for (int i = 0; i < s_raidNum; i++) {
                    if (isLeafLevel()) {
                        if (null == rainActor[i]) {
                            rainActor[i] = new cActor();
                            rainActor[i].m_actorType = 10234;
                        }
                        rainActor[i]._sprite = s_sprites[27];
                        rainActor[i].SetAnim(i & 1);
                        rainX[i] = rand(0, 100) * 800 / 100;
                        rainY[i] = rand(0, 100) * 480 / 100;
                        rainSpeedY[i] = (byte) rand(3, 10);
                        rainSpeedX[i] = (byte) rand(-4, 4);
                    } else {
                        rainX[i] = i * 8;
                        rainY[i] = rand(0, 100) * 480 / 100;
                        rainSpeedY[i] = (byte) (10 + rand(0, 8));
                        rainSpeedX[i] = (byte) (7 + rand(0, 6));
                    }
                }
                isInitRain = true;
            }
            s_g.setColor(0xFFDBDBDB);
            boolean doReset = false;
            for (int i = 0; i < s_raidNum; i++) {
                doReset = false;
                rainY[i] += rainSpeedY[i];
                if (isLeafLevel()) {
                    rainX[i] -= rainSpeedX[i];
                } else {
                    if (s_fogs_direction > 0) {

                        rainX[i] += (rainSpeedX[i] < 0) ? (-rainSpeedX[i]) : rainSpeedX[i];
                    } else
                        rainX[i] -= (rainSpeedX[i] < 0) ? (-rainSpeedX[i]) : rainSpeedX[i];
                }
                while (rainY[i] < 0) {
                    doReset = true;
                    rainY[i] += 480;
                }
                while (rainY[i] > 480) {
                    doReset = true;
                    rainY[i] -= 480;
                }
                while (rainX[i] > 800) {
                    doReset = true;
                    rainX[i] -= 800;
                }
                while (rainX[i] < 0) {
                    doReset = true;
                    rainX[i] += 800;
                }
                if (isLeafLevel()) {
                    if (doReset) {
                        rainSpeedY[i] = (byte) rand(3, 10);
                        rainSpeedX[i] = (byte) rand(-4, 4);
                        rainActor[i].SetAnim(rainSpeedX[i] & 1);
                    }
                    rainActor[i].UpdatePaintSpriteAnim(rainX[i], rainY[i], 0);
                } else {
                    if (s_fogs_direction > 0) {
                        s_g.drawLine(rainX[i], rainY[i], rainX[i] + 7, rainY[i] + 13);
                    } else
                        s_g.drawLine(rainX[i], rainY[i], rainX[i] - 7, rainY[i] + 13);
                }
            } // end for
        } // end if

    } // end drawRain

    static boolean isRainLevel() {
        return (s_level == 5 || s_level == 6 || s_level == 7);
    }

    static boolean isLeafLevel() {
        return (s_level == 2 || s_level == 3);
    }

    public static void buydaojuxl(int index) {
        s_rs_g_totalMoney[0] += 500000;
        RecordDataSave();
        RecordStore(true);
        MenuInitNew(9);
        MenuSetIndex(index);

    }

    public static void buyenterGamexl() {
        m_effectAct = null;
        stop_sounds();
        m_stateSub = (byte) 14;
        EffectActorNew(0, 130, 23, m_missionID + 41, false, 1);
        InitLvAnim();
    }

    public static void buyenterNextGamexl() {
        DestroyLevel();
        s_level++;
        if (s_level < 8) {
            setGameState(10);
        }
    }

    static final boolean isSpeedLeve() {
        return s_rider != null && s_rider.OnScreenTest();
    }

    static void clearFog() {
        s_fogs_x = null;
        s_fogs_direction = 0;
        s_fogs_y = null;
        s_fogs_anim = null;
    }

    static int getLevelBonus(int m_level) {
        return getLevelValues(0, m_level);
    }

    static int getLevelValues(int what, int m_level) {
        int[][] values = {
                new int[8], new int[8]
        };
        values[0][1] = DESIGN_MISSION[0][1];
        values[0][2] = DESIGN_MISSION[1][1];
        values[0][4] = DESIGN_MISSION[2][1];
        values[0][7] = DESIGN_MISSION[3][1];
        values[1][1] = DESIGN_MISSION[0][2];
        values[1][2] = DESIGN_MISSION[1][2];
        values[1][4] = DESIGN_MISSION[2][2];
        values[1][7] = DESIGN_MISSION[3][2];
        return (what < 0 || what > 1 || m_level < 0 || m_level >= 8) ? 0 : values[what][m_level];
    }

    static int getLevelPoints(int m_level) {
        return getLevelValues(1, m_level);
    }

    public static int getLevelSound() {
        switch (s_level) {
            case 0:
            case 1:
            case 4:
                return 1;
            case 2:
            case 3:
                return 2;
            case 5:
            case 6:
            case 7:
                return 3;
        }
        return -1;
    }

    static int getItemValue(int item, int m_level, int what) {
        int[][][] values = {
                DESIGN_MC, DESIGN_MC, DESIGN_MC, DESIGN_SHOP_ITEM
        };
        int[] level = {
                m_level, m_level, m_level, item + m_level
        };
        int[] index = {
                5 - what, 1 - what, 3 - what, what
        };
        return (item < 0 || item > 3 || level[item] < 0 || level[item] >= values[item].length || index[item] < 0 || index[item] >= values[item][level[item]].length) ? 0 : values[item][level[item]][index[item]];
    }

    public static boolean checkPressTouched(int[] rect, int keyCode) {
        boolean pressed = false;
        if (cActor.IsPointInRect(s_touchX, s_touchY, rect)) {
            ClearKey();
            KeyDown(keyCode);
            touchUpdateEnd();
            s_bTouchKeyIndex = -1;
            pressed = true;
        }
        return pressed;
    }

    public static byte[] optimizeISRead(InputStream is, byte buf[]) {
        return optimizeISRead(is, buf, 0, buf.length);
    }

    public static byte[] optimizeISRead(InputStream is, int expected_size) {
        int read_size = 0;
        byte buf[] = new byte[expected_size];
        try {
            while ((expected_size - read_size) > 0) {
                read_size += is.read(buf, read_size, expected_size - read_size);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf;
    }

    public static byte[] optimizeISRead(InputStream is, byte buf[], int off, int len) {
        int read_size = 0;
        if (buf.length >= len) {
            try {
                while ((len - read_size) > 0) {
                    read_size += is.read(buf, off + read_size, len - read_size);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            buf = null;
        }
        return buf;
    }

    public static byte[] optimizeISRead(InputStream is) {
        byte buf[] = null;
        if (is != null) {
            byte[] bb = new byte[1000];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i = 0;
            try {
                while ((i = is.read(bb)) != -1) {
                    baos.write(bb, 0, i);
                }
                buf = baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return buf;
    }

    static void loadSpriteIfNotLoaded(int[] sprites) {
        try {
            int len = sprites.length;
            pack_open(1);

            for (int i = 0; i < len; ++i) {
                if (s_sprites[sprites[i]] == null) {
                    s_sprites[sprites[i]] = LoadZSprite(sprites[i]);
                }
            }
            pack_close();
        } catch (Exception e) {
        }
    }

    static void clearAllCamera() {
        s_cameraX = 0;
        s_cameraY = 0;
        s_camDestX = 0;
        s_camDestY = 0;
        s_cameraXOff = 0;
        s_cameraYOff = 0;
        s_cameraXMove = 0;
        s_cameraYMove = 0;
        s_cameraFixedX = 0;
        s_cameraFixedY = 0;
        s_cameraViewXOffset = 0;
        s_cameraViewYOffset = 0;
        s_cameraLimitLeft = 0;
        s_cameraLimitRight = 0;
        s_cameraLimitTop = 0;
        s_cameraLimitBottom = 0;
        s_camSpeedDefault = 0;
        s_camSpeedNew = 0;
        s_camSpeed = 0;
        s_vCam = 0;
        s_lastCamObjX = 0;
        s_actorCameraFocus = null;
        s_FreezeCamera = false;
        s_force_move_cam_x = false;
        camActor = null;
        s_force_move_cam_by_actor_pos = false;
        s_force_move_cam_by_actor_pos_smooth = false;
        s_force_move_cam_by_actor_posX_offset = 0;
        s_force_move_cam_by_actor_posY_offset = 0;
        cActor.s_Target = null;
        removeCamCtrl();
    }

    static boolean isCameraMoveX() {
        return (camActor == s_mc
                && (camActor._nCrtAnim == 73
                || camActor._nCrtAnim == 173 || camActor._nCrtAnim == 174 || cActor.IsSwingSword())
        );
    }

    static boolean is_playing_sound(int sound_index) {
        boolean is_playing = false;
        byte thread = s_sounds_queues[sound_index][0];
        try {
            is_playing = s_sounds_engine.is_playing(thread);
        } catch (Exception e) {
        }
        return s_sounds_engine.get_current_sound_index(thread) == sound_index && is_playing;
    }

    static int getShopItemValue(int shopItem, int index) {
        return ((shopItem >> (index * 8)) & 0xff);
    }

    static int getShopItemValue(int att_index) {
        switch (att_index) {
            case 0:
                return getShopItemValue(s_rs_g_shoplvDamage, 0);
            case 1:
                return getShopItemValue(s_rs_g_shoplvLife, 0);

            case 2:
                return getShopItemValue(s_rs_g_shoplvEnergy, 0);

        }
        return 0;
    }

    static final boolean isMaxLevel(int attri) {
        return s_attributes[attri] + 1 >= DESIGN_MC.length;
    }

    static int getItemPrice(int item) {
        return getItemPrice(item, -1);
    }

    static int getItemPrice(int item, int index) {
        int value = -1;
        switch (item) {
            case 0:
            case 1:
            case 2:
                int att_max_level = DESIGN_MC.length;
                if (-1 == index) {
                    index = getShopItemValue(item) + 1;
                }
            case 3:
                int prop_count = DESIGN_SHOP_ITEM.length - item;
                if (-1 == index) {
                    index = s_scrollTextH;
                }
                if (index < prop_count) {
                    value = getItemValue(item, index, 0);
                }
                break;
            default:
                break;
        }
        return value;
    }

    static int getAssociationNameIndex() {
        for (int i = 0; i < DESIGN_HA_UPGRADE.length; ++i) {
            if (s_rs_g_associationPoint[0] < DESIGN_HA_UPGRADE[i][0]) {
                return i - 1;
            }
        }
        return DESIGN_HA_UPGRADE.length - 1;
    }

    static int getCurUnlockLevel() {
        return ((s_cheat || IsDiffUnlocked(s_difficulty + 1)) ? 8
                : (IsDiffUnlocked(s_difficulty) ? s_unlockLevel
                : 0));
    }

    static int fixMaxVal(int i) {
        if (i < 0 || i > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return i;
    }

    public static String getPackName(int idx) {
        String ret = null;
        if (s_packIdx >= 0) {
            s_packResIdx = CST_OLD_PACK_MAP[s_packIdx] + idx;
            short pack_index = CST_NEW_PACK_MAP[s_packResIdx * 2 + 0];
            short item_index = CST_NEW_PACK_MAP[s_packResIdx * 2 + 1];
            if (pack_index < 0) {
                ret = null;
            } else if (pack_index == s_packResPackIdx && item_index > s_packResPackSub) {
                ret = null;
            } else {
                ret = "/" + CST_NEW_PACK_EXT_MAP[pack_index];
            }
        }
        return ret;
    }

    public static int log2(int i) {
        int r = 0;
        int step = (1 << 8);
        if (i >= (1 << 16)) {
            r += 16;
            step = (1 << 24);
        }
        if (i >= step) {
            r += 8;
            step <<= 4;
        } else {
            step >>= 4;
        }
        if (i >= step) {
            r += 4;
            step <<= 2;
        } else {
            step >>= 2;
        }
        if (i >= step) {
            r += 2;
            step <<= 1;
        } else {
            step >>= 1;
        }

        return (i >= step) ? r + 1 : r;
    }

    public static int fastDistance(int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return 0;
        }
        if (dx < 0) {
            dx = -dx;
        }
        if (dy < 0) {
            dy = -dy;
        }
        int min = dx > dy ? dy : dx;
        // approximation of sqrt(dx * dx + dy * dy) without multiplication
        return dx + dy - (min >> 1) - (min >> 2) + (min >> 3);
    }

    static String getTimeString(int seconds) {
        String s = new String();
        int[] parts = {seconds / 3600, seconds % 3600 / 60, seconds % 60};
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] < 10) {
                s += "0";
            }
            s += parts[i] + ":";
        }
        return s.substring(0, s.length() - 1);
    }

    static final boolean isRepeatShowSameMapZone() {
        return (s_cameraCtrlActor != null && !s_cameraCtrlActor._IsRectAttNull() && s_cameraCtrlActor.m_paramTime == 4);
    }

    public static int dirTo(int dx, int dy) {
        int dir;
        if (dx < 0) {
            dx = -dx;
        }
        if (dx == 0) {
            return dy > 0 ? 6 : 0;
        }
        if (dy == 0) {
            return 3;
        }
        int deta = (dy << 8) / dx;
        if (deta < 0) {
            deta = -deta;
        }
        if (deta <= 90) {
            dir = 3;
        } else if (deta <= 215) {
            dir = dy > 0 ? 4 : 2;
        } else if (deta <= 443) {
            dir = dy > 0 ? 5 : 1;
        } else {
            dir = dy > 0 ? 6 : 0;
        }
        return dir;
    }

    static void addActor2PaintList(cActor p) {
        int pos;
        for (pos = 0; pos < s_paint_actors_num; ++pos) {
            if (s_paintActors[pos].m_z_order >= p.m_z_order) {
                break;
            }
        }
        int i = s_paint_actors_num;
        while (i > pos) {
            s_paintActors[i] = s_paintActors[i - 1];
            --i;
        }
        s_paintActors[pos] = p;
        ++s_paint_actors_num;
    }

    public static boolean isTouched() {
        return s_touchType != 0;
    }

    public static InputStream getResourceAsStreamLzma(String resname) {
        InputStream is = null;
        try {
            DataInputStream dlzma = new DataInputStream(Utils.getResourceAsStream(resname));
            byte lzmabytes[] = new byte[dlzma.readInt()];
            dlzma.readFully(lzmabytes);
            dlzma.close();
            unZip(lzmabytes);
            is = new ByteArrayInputStream(m_outStream);
            m_outStream = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    static void pack_open(int packIdx) throws Exception {
        pack_close();
        s_packIdx = packIdx;
    }

    static void pack_close() throws Exception {
        if (s_packStream != null) {
            s_packStream.close();
            s_packStream = null;
        }
        s_packResPackIdx = -1;
        s_packResPackSubSize = s_packResPackSub = 0;
        s_packIdx = -1;
        s_packResIdx = -1;
        s_packOffsets = null;
    }

    static void freeSpritesLoaded(int ids[]) {
        int spt = ids.length;
        for (int i = 0; i < spt; ++i) {
            if (s_sprites[ids[i]] != null) {
                System.out.println("freeSpritesLoaded = " + ids[i]);
                s_sprites[ids[i]].FreeMemory();
                s_sprites[ids[i]] = null;
            }
        }
    }

    static void freeSplashSpriteAndImages() {
        if (s_sprSplash != null) {
            s_sprSplash.FreeMemory();
            s_sprSplash = null;
        }
        if (s_imgSplash != null) {

            if (s_imgSplash.mBitmap != null && !s_imgSplash.mBitmap.isRecycled()) {
                s_imgSplash.mBitmap.recycle();
            }
            s_imgSplash = null;
        }
        if (s_imgSplashGray != null) {

            if (s_imgSplashGray.mBitmap != null && !s_imgSplashGray.mBitmap.isRecycled()) {
                s_imgSplashGray.mBitmap.recycle();
            }
            s_imgSplashGray = null;
        }
        s_imgSplashGray = null;

    }

    static void init_sounds() {
    }



    static void free_sounds() {
        if (s_sounds_engine != null) {
            try {
                s_sounds_engine.quit();
            } catch (Exception ex) {
            }
        }
    }

    static int pack_positionAtData(int resId) throws Exception {
        int result = -1;
        byte buf[] = new byte[4];
        if (s_packIdx >= 0)
        {
            s_packResIdx = CST_OLD_PACK_MAP[s_packIdx] + resId;
            short resIdx[] = CST_NEW_PACK_MAP;

            short packIdx = resIdx[s_packResIdx * 2 + 0];
            short packAn = resIdx[s_packResIdx * 2 + 1];

            if (packIdx >= 0)
            {
                if (packIdx != s_packResPackIdx || packAn <= s_packResPackSub)
                {
                    if (s_packStream != null)
                    {
                        s_packStream.close();
                        s_packStream = null;
                    }

                    s_packStream = cGame.getResourceAsStreamLzma("/" + CST_NEW_PACK_EXT_MAP[packIdx]);
                    s_packResPackSub = 0;
                    optimizeISRead(s_packStream, buf, 0, 1);
                    int an = buf[0] & 0xff;
                    
                    int offset[];
                    if (s_packOffsets == null) {
                    	s_packOffsets = new int[100];
                    }
                    
                    offset = s_packOffsets;
                    
                    offset[0] = an * 4 + 1;

                    for (int i = 0; i < an; i++)
                    {
                        optimizeISRead(s_packStream, buf);
                        offset[i + 1] = (buf[0] & 0xff) << (3 * 8) | 
                        		(buf[1] & 0xff) << (2 * 8) |
                        		(buf[2] & 0xff) << (1 * 8) | 
                        		(buf[3] & 0xff) << (0);
                    }
                }

                int readed = 0;
                readed = s_packOffsets[packAn] - s_packOffsets[s_packResPackSub];
                s_packStream.skip(readed);

                int leninfo = s_packOffsets[packAn + 1] - s_packOffsets[packAn];

                s_packResPackIdx = packIdx;
                s_packResPackSub = packAn + 1;
                s_packResPackSubSize = leninfo;
                result = s_packResPackSubSize;
            }
        }

        return result;
    }

	static int pack_read() throws Exception {
        return s_packStream.read();
    }

    static int pack_read16() throws Exception {
        return ((pack_read()) & 0xff) | ((pack_read() & 0xff) << 8);
    }

    static int pack_read32() throws Exception {
        return (pack_read()) & 0xff |
                ((pack_read() & 0xff) << 8) |
                ((pack_read() & 0xff) << 2 * 8) |
                ((pack_read() & 0xff) << 3 * 8);
    }

    static byte[] pack_readData(int index) throws Exception {
        byte result[] = null;
        pack_positionAtData(index);
        if (s_packResPackSubSize > 0)
        {
            result = new byte[s_packResPackSubSize];
            optimizeISRead(s_packStream, result);
        }

        return result;
    }

    static void paintFog() {
        if (s_needFog) {
            s_fogMove = true;
            if (s_fogs_direction > 0) {
                s_fogs_direction--;
            } else if (s_fogs_direction < 0) {
                s_fogs_direction++;
            }

            while (s_fogs_direction == 0) {
                s_fogs_direction = rand(300, 500);
                if (rand() < 0) {
                    s_fogs_direction = -s_fogs_direction;
                }
            }

            if (s_fogs_x == null) {
                s_fogs_x = new int[10];

                s_fogs_y = new int[10];

                s_fogs_anim = new int[10];

                for (int i = 0; i < 10; i++) {
                    s_fogs_x[i] = -1;
                    s_fogs_y[i] = -1;
                    s_fogs_anim[i] = 0;
                }
            }

            if (s_fogMove && rand() % 31 == 0) {
                int idx = rand(0, 9);
                if (s_fogs_x[idx] == -1) {
                    if (s_fogs_direction > 0) {
                        s_fogs_x[idx] = -(Math.abs(rand() % 800) + 800);
                    } else {
                        s_fogs_x[idx] = Math.abs(rand() % 800) + 800;
                    }
                    s_fogs_x[idx] += s_cameraX;
                    s_fogs_y[idx] = rand(360, 480);
                    s_fogs_anim[idx] = FOG_ANIM[Math.abs(rand() % FOG_ANIM.length)];
                }
            }

            for (int i = 0; i < 10; i++) {
                if (s_fogs_y[i] != -1) {
                    if (s_fogMove) {
                        if (s_fogs_direction > 0) {
                            s_fogs_x[i] += 2;
                        } else {
                            s_fogs_x[i] -= 2;
                        }
                    }

                    if (s_fogs_direction > 0 && s_fogs_x[i] - s_cameraX > 1600 || s_fogs_direction < 0 && s_fogs_x[i] - s_cameraX < -1600) {
                        s_fogs_x[i] = -1;
                        s_fogs_y[i] = -1;
                    } else {
                        s_sprites[28].PaintAFrame(s_g, s_fogs_anim[i], 0, s_fogs_x[i] - s_cameraX, s_fogs_y[i], 0);
                    }
                }
            }
        }
    }

    static void paintMCStat(Graphics g, int x, int y, int idxMap, int frMap, int idx, int fr, int transform, int value, int maxValue) {
        cSprite spr = s_sprites[24];
        int oldClip[] = new int[4];
        int clip[] = new int[4];

        int statRegion = 0;

        saveClip(g, oldClip);

        spr.PaintAFrame(g, idx, fr, x, y, transform, 0, 0);
        spr.GetAFrameRect(clip, idxMap, frMap, -1, transform);

        if (value > maxValue) {
            value = maxValue;
        }
        if (value > 0) {
            statRegion = ((clip[2] - clip[0]) * value) / maxValue;
            if (statRegion < 1) {
                statRegion = 1;
            }
        }

        SetClipScreen(g, clip[0] + x, clip[1] + y, statRegion, clip[3] - clip[1]);

        spr.PaintAFrame(g, idxMap, frMap, x, y, transform, 0, 0);

        restoreClip(g, oldClip);
    }

    static void pause_sounds() {
        zSound.StopAll();
    }

    public static void playLevelSound() {
        int levelSound = getLevelSound();
        if (levelSound >= 0) {
            play_sound_BGM(levelSound);
        }
    }

    static void play_sound(int idx, int type) {
    }

    static void play_sound_BGM(int idx) {
        zSound.PlayBGM(idx);
    }

    static void play_sound_SFX(int idx) {
        // the hurt sound alternates between two samples
        if (idx == 14) {
            if (s_isPlayHurt1) {
                idx = 48;
            } else {
                idx = 47;
            }
            s_isPlayHurt1 = !s_isPlayHurt1;
        }
        zSound.PlaySfx(idx);
    }

    static int rand() {
        return s_rand.nextInt();
    }

    public static int rand(int startIdx, int endIdx) {
        if (endIdx != startIdx) {
            int absVal = s_rand.nextInt();
            if (absVal < 0) {
                absVal = -absVal;
            }
            absVal %= endIdx - startIdx;
            absVal += startIdx;
            endIdx = absVal;
        }
        return endIdx;
    }

    static void readArray(byte[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            p[ii] = Mem_GetByte(readArrayArr2, ii * 1 + i);
        }
    }

    static void readArray(int[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            p[ii] = Mem_GetInt(readArrayArr2, ii * 4 + i);
        }
    }

    static void readArray(short[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            p[ii] = Mem_GetShort(readArrayArr2, ii * 2 + i);
        }
    }

    public static void removeAllCineActors() {
        for (int j = 0; j < s_cine_actors_num; j++) {
            s_cineActors[j] = null;
        }
        s_cine_actors_num = 0;
    }

    public static void removeCamCtrl() {
        if (s_cameraCtrlActor != null) {
            if (s_cameraCtrlActor.m_paramTime == 1) {
                UndoPhy();
            }
            s_cameraCtrlActor = null;
        }
    }

    static void resetArray(byte[] arrayToReset) {
        resetArray(arrayToReset, (byte) 0);
    }

    static void resetArray(byte[] arrayToReset, byte value) {
        for (int j = 0; j < arrayToReset.length; j++) {
            arrayToReset[j] = value;
        }
    }

    static void resetArray(int[] arrayToReset) {
        resetArray(arrayToReset, 0);
    }

    static void resetArray(int[] arrayToReset, int value) {
        for (int j = 0; j < arrayToReset.length; j++) {
            arrayToReset[j] = value;
        }
    }

    static void resetArray(short[] arrayToReset) {
        resetArray(arrayToReset, (short) 0);
    }

    static void resetArray(short[] arrayToReset, short value) {
        for (int j = 0; j < arrayToReset.length; j++) {
            arrayToReset[j] = value;
        }
    }

    static void restoreClip(Graphics g, int oldClip[]) {
        SetClipScreen(g, oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
    }

    static void resume_sounds() {
    }

    static void saveArray(byte[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            Mem_SetByte(readArrayArr2, ii * 1 + i, p[ii]);
        }
    }

    static void saveArray(short[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            Mem_SetShort(readArrayArr2, ii * 2 + i, p[ii]);
        }
    }

    static void saveArray(int[] p, byte[] readArrayArr2, int i) {
        for (int ii = 0; ii < p.length; ii++) {
            Mem_SetInt(readArrayArr2, ii * 4 + i, p[ii]);
        }
    }

    static void saveClip(Graphics g, int oldClip[]) {
        oldClip[0] = g.getClipX();
        oldClip[1] = g.getClipY();
        oldClip[2] = g.getClipWidth();
        oldClip[3] = g.getClipHeight();
    }

    static void saveGame() {
        int curLevel = s_level;
        int newLevel = s_level + 1;

        s_attributes[6] = 0;

        s_rs_g_killedEvilCount[0] = fixMaxVal(s_rs_g_killedEvilCount[0] + s_killedEnemy);

        if (IsLastLevelOfMission(curLevel)) {
            s_rs_g_killedMonsterCount[0] = fixMaxVal(s_rs_g_killedMonsterCount[0] + 1);
        }
        s_rs_g_totalTime[0] = fixMaxVal(s_rs_g_totalTime[0] + s_statistic[2] / 1000);

        //加算
        int tmp = s_statistic[2] / 1000;
        int tmp2 = tmp * 10;
        s_attributes[7] = s_killedEnemy * 100 + s_soulCount * DESIGN_ITEMS_SKILLS[0][2] - tmp2 - s_statistic[1] * 2000;
        if (s_attributes[7] < 0) {
            s_attributes[7] = 0;
        }
        s_rs_g_totalMoney[0] = fixMaxVal(s_rs_g_totalMoney[0] + s_attributes[7]);

        if (newLevel >= 8) {
            newLevel = 0;

            if (s_difficulty + 1 <= 3) {
                DiffUnlock((s_difficulty + 1) % (3 + 1));
                s_unlockLevel = 0;
            }
        } else {
            if (s_difficulty + 1 == 3 || (s_difficulty < 3 && !IsDiffUnlocked(s_difficulty + 1))) {
                s_unlockLevel = Math.max(newLevel, s_unlockLevel);
            }
        }

        Mem_SetByte(s_recordData, 8, s_difficulty);
        if (Mem_GetByte(s_recordData, 14) < newLevel) {
            Mem_SetByte(s_recordData, 14, newLevel);
        }
        Mem_SetShort(s_recordData, 40, (short) s_attributes[8]);
        Mem_SetShort(s_recordData, 42, (short) s_attributes[9]);


        Mem_SetShort(s_recordData, 32, (short) 0);
        Mem_SetByte(s_recordData, 14, (byte) s_unlockLevel);

        RecordDataSave();
        RecordStore(true);
    }

    static void scrollInit(int id) {
        s_scrollTextH = 0;
        s_scrollTextID = id;
        s_scrollText = GetString(s_scrollTextID);
        s_scrollTextH = s_scrollTextH * s_sprFont.GetFontLineH();
        s_scrollTextOffY = 0;
        s_scrollTextSpeedY = 1;
    }

    static void scrollMoveVert() {

        if (IsKeyPressed(16388)) {
            if (s_scrollTextSpeedY < 10) {
                s_scrollTextSpeedY++;
            }
        } else if (IsKeyPressed(33024)) {
            if (s_scrollTextSpeedY > 1) {
                s_scrollTextSpeedY--;
            }
        }

        s_scrollTextOffY += s_scrollTextSpeedY;
    }

    static void scrollPaint(Graphics g, int x, int y, int w, int h, int anchor, int pal) {
        int oldClip[] = new int[4];
        

        saveClip(g, oldClip);

        SetClipScreen(g, x, y, w, h);

        s_sprFont.SetCurrentPalette(pal);
        MainFont.SetCurrentPalette(pal);

        int originX = (anchor & 1) != 0 ? x + (w / 2) : x;

        s_sprFont.DrawPage(g, s_scrollText, originX, y + h - s_scrollTextOffY, anchor, w);

        restoreClip(g, oldClip);
    }

    public static void setCamCtrl(cActor a) {
        s_cameraCtrlActor = a;
        if (s_cameraCtrlActor.m_paramTime == 1) {
            int x = s_cameraCtrlActor._rectAtt[0] / 24;
            int y = s_cameraCtrlActor._rectAtt[1] / 24;
            int x2 = s_cameraCtrlActor._rectAtt[2] / 24;
            int y2 = s_cameraCtrlActor._rectAtt[3] / 24;
            if (x != 0 && x2 != 0) {
                for (int i = y; i < y2; i++) {
                    ChangePhy(x, i, 20);
                    ChangePhy(x - 1, i, 20);
                    ChangePhy(x2, i, 20);
                    ChangePhy(x2 + 1, i, 20);
                }

            }
            if (y != 0 && y2 != 0) {
                for (int i = x; i < x2; i++) {
                    ChangePhy(i, y, 20);
                    ChangePhy(i, y - 1, 20);
                    ChangePhy(i, y2, 20);
                    ChangePhy(i, y2 + 1, 20);
                }
                return;
            }
        } else if (s_cameraCtrlActor.m_paramTime == 4) {
            s_repeatShowMapSpeedX = a.m_vX;
            s_repeatShowMapAccelX = a.m_aX;
            s_repeatShowMapOffsetX += s_repeatShowMapOffsetX;
            s_repeatShowMapOffsetFixX += s_repeatShowMapOffsetFixX;
            a.m_aX = 0;
            a.m_vX = 0;
        }
    }

    public static void setGameState(int gameState) {
        if (1 != m_stateSub) {
            m_stateSub = 1;
            update(s_g);
        }

        m_stateSub = 0;
        skeySet(-1, -1);
        s_pauseAnim = false;

        switch (s_gameState) {
            case 10:
                freeSplashSpriteAndImages();
                break;
        }

        stateSwitch:
        switch (gameState) {
            case 5:
                if (1 == s_curMenuID) {
                    CreateSplashImg(0);
                    int[] params = new int[3];
                    params[1] = 4;
                    params[2] = 22;
                    switch (s_gameState) {
                        case 7:
                            break stateSwitch;
                        case 8:
                            if (5 == s_gameStatePrev) {
                                break stateSwitch;
                            }
                            break;
                    }
                    stop_sound(1);
                    zSound.Play(0, -1);
                    break;
                }
                if (3 == s_curMenuID && 11 == s_gameState) {
                    pause_sounds();
                }
                break;
            case 10:
                s_sprSplash = null;
                s_imgSplash = null;

                stop_sounds();
                DestroyLevel();

                ++s_rs_levelTipID;
                s_rs_levelTipID %= 21;

                Mem_SetShort(s_recordData, 65, (short) s_rs_levelTipID);
                ResetStatistic();
                break;
            case 11:
                s_FoundCounter = 0;
                if (s_gameState == 10) {
                    DiffPlayed();
                    playLevelSound();
                    cActor.s_actorShowHPBar = null;
                }
                if (5 == s_gameState && 3 == s_curMenuID) {
                    if (cActor.s_dialogPauseLevel) {
                        s_pauseAnim = cActor.s_dialogPauseLevel;
                    }
                    resume_sounds();
                    if (s_curMenuID == 3) {
                        playLevelSound();
                    }
                }
                break;
            case 13:
            case 14:
                s_pauseAnim = true;
                if (11 == s_gameState) {
                    stop_sound(1);
                    play_sound_BGM(6);
                }
                break;
            case 16:
                if (11 == s_gameState) {
                    stop_sound(1);
                    play_sound_BGM(5);
                }
                break;
        }

        s_frameCounter = 0;

        s_gameStatePrev = s_gameState;
        s_gameState = gameState;
        ClearKey();
    }

    static int setShopItemValue(int i, int item) {
        int result = 0;

        switch (i) {
            case 0:
                result = setShopItemValue(s_rs_g_shoplvDamage, 0, item);
                s_rs_g_shoplvDamage = result;
                break;
            case 1:
                result = setShopItemValue(s_rs_g_shoplvLife, 0, item);
                s_rs_g_shoplvLife = result;
                break;
            case 2:
                result = setShopItemValue(s_rs_g_shoplvEnergy, 0, item);
                s_rs_g_shoplvEnergy = result;
                break;
        }

        return result;
    }

    static int setShopItemValue(int bytes, int pos, int v) {
        int p = (v & 0x000000ff) << (pos * 8);
        int mask = 0xff << (pos * 8);
        int maskInv = (~mask) & 0x00ffffff;
        return p | (bytes & maskInv);
    }

    static void skeyPaint() {
        Graphics g = s_g;
        if (g == null || s_sprites == null) {
            return;
        }
        if (s_sprMenu == null || s_sprites[24] == null) {
            return;
        }

        if (s_lsk >= 0) {
            int frame = s_isPressedLeft ? 3 : 2;
            s_sprMenu.PaintFrame(g, frame, 1, 390, 0);
        }
        if (s_rsk >= 0) {
            int frame = s_isPressedRight ? 1 : 0;
            s_sprMenu.PaintFrame(g, frame, 700, 390, 0);
        }
    }

    static void skeySet(int lsk, int rsk) {
        s_lsk = lsk;
        s_rsk = rsk;
    }

    static void startFog() {
        s_needFog = true;
    }

    static void stopFog() {
        s_needFog = false;
    }

    static void stop_sound(int idx) {
        zSound.StopAll();
    }

    static void stop_sound_SFX() {
        s_sounds_engine.stop(0);
    }

    static void stop_sounds() {
        zSound.StopAll();
    }

	@Override
	protected void keyPressed( int keyCode )
	{
		if ( s_touchKeyPressedTick <= 0 )
			KeyDown( GetDeviceKey( keyCode ) );
	}


	@Override
	protected void keyReleased( int keyCode )
	{
		if ( s_touchKeyPressedTick <= 0 )
			KeyUp( GetDeviceKey( keyCode ) );
	}


	@Override
	protected void pointerPressed( int x ,int y )
	{
		if ( s_touchKeyPressedTick > 0 )
			return;
		s_touchNowType = 1;
		s_touchNowX = x;
		s_touchNowY = y;
		s_curType = s_touchNowType;
		s_curPointX = x;
		s_curPointY = y;
	}

	@Override
	protected void pointerDragged( int x ,int y )
	{
		if ( s_touchKeyPressedTick > 0 )
			return;
		s_touchNowType = 3;
		s_touchNowX = x;
		s_touchNowY = y;
		s_curType = s_touchNowType;
		s_curPointX = x;
		s_curPointY = y;
	}

	@Override
	protected void pointerReleased( int x ,int y )
	{
		if ( s_touchKeyPressedTick > 0 )
			return;
		s_touchNowType = 2;
		s_touchNowX = x;
		s_touchNowY = y;

		s_curType = s_touchNowType;
		s_curPointX = x;
		s_curPointY = y;
	}


	@Override
 	protected void sizeChanged( int w ,int h )
	{
		if ( w != 800 )
			s_sizeChange = true;
		else
			s_sizeChange = false;

		super.sizeChanged( w ,h );
	}

    @Override
    protected void showNotify()
    {
        if(s_pause)
        {
            s_pause = false;
            if(s_curMenuID == 0 && 2 == m_menuCount)
                MenuSetIndex(1);
            if(s_gameState != 2 && s_gameState != 10 && s_gameState != 16)
                s_frameCounter = 0;
            if(s_gameState == 11)
                MenuSwitch(3);
            s_frameCoheranceTime = System.currentTimeMillis();
            if(5 != s_gameState || (3 != s_curMenuID && (s_curMenuID != 0 || 3 != s_preMenuID)))
            {
                resume_sounds();
                if(!s_sound_check_restart)
                    s_sound_check_restart = true;
                if(s_curMenuID == 3)
                    playLevelSound();
                else
                if(s_curMenuID == 1)
                {
                    stop_sound(1);
                    zSound.Play(0, -1);
                }
            }
            ClearKey();
            setFullScreenMode(true);
        }
    }

    @Override
    protected void hideNotify()
    {
        if(!s_pause)
        {
            s_pause = true;
            pause_sounds();
        }
    }

    public static void touchUpdate(){
        int softKey_up=0;
		if ( s_touchKeyPressedTick > 0 )
		{
			// a touched soft key is delivered as a key press once its delay runs out
			s_touchKeyPressedTick--;
			if ( s_touchKeyPressedTick == 0 )
			{
				ClearKey();
				KeyDown( s_touchKeyPressed );
				touchUpdateEnd();
				
				s_bTouchKeyIndex = -1;
			}

		}
		else
		{
			s_touchType = s_touchNowType;
			s_touchX = s_touchNowX;
			s_touchY = s_touchNowY;

			s_bTouchKeyIndexOld = s_bTouchKeyIndex;


			s_bTouchKeyIndex = -1;



			if ( s_curType == 3 || s_curType == 1 )
			{
				if ( -1 != s_lsk )
					s_isPressedLeft = CheckSoftKeyTouched( 0 ,false );
				if ( -1 != s_rsk )
					s_isPressedRight = CheckSoftKeyTouched( 1 ,false );
			}
			else
				s_isPressedRight = s_isPressedLeft = false;
			if ( s_touchType != 0 )
			{
				if ( 2 == s_touchType )
	               ClearKey();
				if ( (-1 == s_lsk || 2 != s_touchType || !CheckSoftKeyTouched( 0 ,true )) && (-1 == s_rsk || 2 != s_touchType || !CheckSoftKeyTouched( 1 ,true )) )
				{
					switch ( s_gameState )
					{
					case 3:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
						softKey_up = 0;
						break;
					case 4:
						ClearKey();
						KeyDown( 327712 );
						softKey_up = 1;
						break;
					default:
						softKey_up = 1;
						break;
					}
				}
				if(softKey_up==1)
					touchUpdateEnd();
			}

			s_touchNowType = 0;
			s_touchNowX = 0;
			s_touchNowY = 0;

		}
	}

	public static void touchUpdateEnd()
	{
		s_touchType = 0;
	}

	public static void touchUpdateSelect( int key )
	{
		s_touchKeyPressedTick = 5;
		s_touchKeyPressed = key;
		touchUpdateEnd();
	}


    public static void unZip(byte[] input) throws Exception{
		// 13-byte header: 5 property bytes, then the unpacked size (low 4 bytes used)
		byte[] prop = new byte[13];
		byte[] in = new byte[input.length - 13];
		System.arraycopy( input ,0 ,prop ,0 ,13 );
		System.arraycopy( input ,13 ,in ,0 ,in.length );

		int[] properties = new int[5];
		for ( int t = 0; t < 5; t++ )
			properties[t] = prop[t] & 0xFF;
		int outSize = 0;
		for ( int t = 0; t < 4; t++ )
			outSize += (prop[t + 5] & 0xFF) << (t << 3);
		int lc = properties[0];
		int lp = 0;
		int pb = 0;
		while ( lc >= 45 )
		{
			pb++;
			lc -= 45;
		}
		while ( lc >= 9 )
		{
			lp++;
			lc -= 9;
		}
		int probsSize = (768 << (lc + lp)) + 1846;
		m_outStream = new byte[outSize];

		m_lzmaInternalData = new short[probsSize];
		
		LzmaDecode( probsSize * 2 ,lc ,lp ,pb ,in ,outSize );
		m_lzmaInternalData = null;
		m_Buffer = null;
		System.gc();
	}


	static void update( Graphics g )
	{
		long s_upT1 = System.currentTimeMillis();

		touchUpdate();


		cGame.s_g = g;
		cActor.s_g = g;




		try
		{

			s_frameCounter++;
			switch ( s_gameState )
			{
			case 0:
				ADV_Update();
				break;
			case 1:
				UpdatePreGame();
				break;
			case 2:
				UpdateGameInit();
				break;

			case 3:
				UpdateSoundOption();
				break;

			case 18:
				setGameState( 19 );
				break;


			case 4:
				UpdatePressAnyKey();
				break;
			case 12:
				break;

			case 16:
				UpdateGameOver( false );
				break;

			case 5:
				UpdateMenu();
				break;
			case 6:
				UpdateOptions();
				break;
			case 7:
				UpdateHelp();
				break;
			case 8:
				UpdateAbout();
				break;
			case 9:
				UpdateGSSelectLevel();
				break;
			case 10:
				UpdateLoad();
				break;
			case 11:
				UpdateLevel();
				break;
			case 13:
				UpdateGameOver( true );
				break;
			case 14:
				UpdateGameOver( true );
				break;
			case 15:
				UpdateGSMCUpgrade();
				break;
			case 17:
				UpdateEnd();
				break;

			}
			if(1 != m_stateSub)
			{
				if(19 != s_gameState)
					skeyPaint();				
				UpdateKey();
				update_sounds();
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		touchUpdateEnd();
		s_upT5 = ( System.currentTimeMillis() - s_upT1 );
	}

	static void updatePaintActorList()
	{
		s_paint_actors_num = 0;
		for ( int i = 0; i < s_actors_num; ++i )
		{
			if ( s_actors[i] == null )
				continue;

			cActor currentActor = s_actors[i];

			if ( !currentActor.OnScreenTest() )
			{
				if((currentActor._flags & 0x10) != 0 || (currentActor._flags & 0x100) != 0)
				{
					cGame.addActor2PaintList( currentActor );
				}
				else if(currentActor == cActor.s_scanActor)
				{
					cActor.s_scanActor.DestroySonActor();
					cActor.s_scanActor = null;
					cActor.s_ropeEndX = cActor.s_ropeEndY = 0;
				}
				continue;
			}

			cGame.addActor2PaintList( currentActor );
		}

		if ( CinematicIsRunning() )
		{
			for ( int i = 0; i < s_cine_actors_num; ++i )
			{
				if ( s_cineActors[i] == null )
					continue;

				cActor currentActor = s_cineActors[i];

				if ( !currentActor.OnScreenTest() )
					continue;

				if((currentActor._flags & 0x80) != 0 ){
					continue;
				}

				cGame.addActor2PaintList( currentActor );
			}
		}

		if(s_mc != null && (s_mc._flags & 0x80) == 0)
			cGame.addActor2PaintList( s_mc );
	}

	static void update_sounds()
	{
		if ( s_sounds_engine != null )
		{
			s_sounds_engine.update();
			if ( s_sound_check_restart )
			{
				s_sound_check_restart = false;
				if ( s_sounds_engine.is_current_sound_should_restart( 1 ) )
				{
					int soundIndex = s_sounds_engine.get_current_sound_index( 1 );
					stop_sound( 1 );
					play_sound_BGM( soundIndex );
				}
			}
		}
	}



 	public void PaintSelectLevelBG(){
		PaintMCHalfFace();
 	}


	@Override
	public String get_MIME( int i )
	{
		return MIMES_SETS[i];
	}

	@Override
	public int get_MIME_type( int i )
	{
		return s_sounds_mimes[i];
	}


	protected void init()
	{
		if ( !m_inited )
		{
			StaticVarInit();
			cActor.StaticVarInit();
            cSprite.StaticVarInit();
			cSprite.StaticVarInit();
			VarInit();
			s_pause = false;
			s_rand = new Random( System.currentTimeMillis() );
			s_gameState = 0;
			s_gameStatePrev = -1;
			s_frameCounter = 0;
			s_instance = this;
			m_inited = true;
			zgUtil.Math_RandSetSeed(System.currentTimeMillis());
			if(MainFont==null){
				MainFont = new zFont("/jy.png",FONTS_PAL);
			}
			SetDirPadParam( 105 ,380 );
		}
	}


	@Override
	public void paint( Graphics g )
	{
		s_g = g;
		if ( m_inited )
		{
			update( g );
			if ( s_isShowFPS )
			{
				g.setColor( 0 );
				g.fillRect( 640 ,0 ,160 ,100 );
				g.setColor( 16777215 );
				g.drawString( "FPS:" + s_fps ,740 ,5 ,0 );
				g.drawString( "[" + s_curPointX + "," + s_curPointY + "]" ,740 ,20 ,0 );
				g.drawString( "t4:" + s_upT4 ,640 ,40 ,0 );
				g.drawString( "t2:" + s_upT2 ,640 ,60 ,0 );
				g.drawString( "t3:" + s_upT3 ,640 ,80 ,0 );
			}
		}
	}


	@Override
	public void run()
	{
		init();

		setFullScreenMode( true );
		long currentTime;
		while ( s_gameState != 19 )
		{
		
			if ( !s_pause )
			{
				currentTime = System.currentTimeMillis();

				s_frameCoheranceTime = s_frameCoheranceTime < currentTime ? s_frameCoheranceTime : currentTime;
				repaint();
				serviceRepaints();
				try
				{
					Thread.sleep( m_FPSLimiter - (currentTime - s_frameCoheranceTime) < 1 ? 1 : m_FPSLimiter - (currentTime - s_frameCoheranceTime) );
				}
				catch ( Exception e )
				{
				}
				if ( s_gameState == 11 && !CinematicIsRunning() && System.currentTimeMillis() > currentTime )
					s_statistic[2] += (int) (System.currentTimeMillis() - currentTime);

				s_Tick_Run_DT = System.currentTimeMillis() - s_frameCoheranceTime;
				s_fps = 1000 / (System.currentTimeMillis() - s_frameCoheranceTime);
				s_frameCoheranceTime = currentTime;	
				
				
			}
			else
			{
				s_frameCoheranceTime = Math.min( s_frameCoheranceTime ,System.currentTimeMillis() );
				try
				{
					Thread.sleep( 1 );
				}
				catch ( Exception e )
				{
				}
			}
		}
		Log.w("xltest", "exit xlllll....");
		
		KoDHX.s_midlet.destroyApp( true );
	}
	public void resume()
	{
		showNotify();
	}
	public void pause()
	{
		hideNotify();
	}

	public void destroy()
	{
		setGameState( 19 );



		free_sounds();
		StaticVarFree();
		cActor.StaticVarFree();
		VarFree();
		
	}

	void VarFree()
	{

	}

	void VarInit()
	{

	}
}
