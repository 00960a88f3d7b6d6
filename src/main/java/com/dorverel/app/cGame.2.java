package com.dorverel.app;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The canvas supplies drawing and key input, and Runnable lets a thread drive the game loop. The
 * implemented interfaces also make their constants usable here without a prefix.
 */
public class cGame extends Canvas implements Runnable, STATE, MIMESProvider, DEF, DATA, ISoundList, TEXT, ANIM
{

	/**
	 * Nearly all state is static, so every cGame object shares one copy of it. A second instance
	 * would read and overwrite the same fields as the first.
	 */
	public static long					s_lastTime;
	public static long					s_Tick_Run_DT;
	public static int					s_gameState;
	public static int					s_gameStatePrev;
	public static int					s_level;
	public static int					s_levelLogicId;
	public static int					s_levelSave;
	static int							s_killedEnemy;
	static int							s_killedEnemySave;
	public static int					s_lastCamObjX;
	public static boolean				s_soundOn;
	static int							s_touchKeyPressed;
	static int							s_handSrcX;
	static int							s_handSrcY;
	static int							s_handTargetX;
	static int							s_handTargetY;
	static int							s_handTimeMax;
	static int							s_handTimeCur;
	public static boolean				s_pause;
	public static boolean				s_pauseAnim;
	public static boolean				s_cinematicsPause;
	public static boolean				s_cinematicsSkip;
	public static int					s_difficulty;
	public static int					s_vCam;
	public static cActor				s_mc;
	static cActor						s_rider;
	public static cActor				s_enemyboss;

	static int							s_soulCount;
	static int							s_soulCountSave;

	public static int					s_free_actors_num;
	public static cActor[]				s_actors;
	public static cActor[]				s_actors_new;
	public static cActor[]				s_paintActors;
	public static int[]					s_free_actors_index;

	public static int					s_paint_actors_num;

	public static int					s_cine_actors_num;
	public static cActor[]				s_cineActors;

	public static byte[]				s_actorInfo;

	public static byte[]				s_actorRemoved;

	public static int[][]				s_currentFramePos;
	public static int					s_frameCounter;

	static int							s_mapBuffTX0, s_mapBuffTX1, s_mapBuffTY0, s_mapBuffTY1;

	public static long					s_frameCoheranceTime, s_lastframeTime, s_curframeTime;
	public static long					s_fps;
	static byte							s_foundJar;
	static byte							s_rs_foundJarSave[];
	static int[]						s_rs_g_associationPoint;
	static int[]						s_rs_g_killedMonsterCount;
	static int[]						s_rs_g_killedEvilCount;
	static int[]						s_rs_g_totalMoney;
	static int[]						s_rs_g_totalTime;

	static int							s_rs_levelTipID;

	public static boolean				s_cheat;

	public static boolean				s_cheatUnlockLevel;

	static int							s_raidNum;

	static int							s_rs_g_shoplvLife;
	static int							s_rs_g_shoplvDamage;
	static int							s_rs_g_shoplvEnergy;

	static int							s_rs_diffUnlocked;
	static int							s_rs_weaponUnlocked;
	static int							s_rs_outfitUnlocked;
	static int							s_rs_outfitBought;
	static byte							s_rs_outfit;
	static byte							s_rs_firstEnter;
	
	/**
	 * This is a blank static final. The static initializer must assign it exactly once before the
	 * class can be used, or the class will not compile.
	 */
	static final int[]					SCROE_INIT;

	static final int[]					SCROE2_FRAG;

	static final int[]					SCROE_TIME1;

	public static int					s_curPointX;
	public static int					s_curPointY;
	public static int					s_curType;

	public static int					s_msgShowTime;

	public static int					s_tipChangTime;

	static boolean						s_isShowRect;

	static String						s_scrollText;
	static int							s_scrollTextID;
	static int							s_scrollTextH;
	static int							s_scrollTextOffY;
	static int							s_scrollTextSpeedY;

	public static int[][]				s_menumainButtonRect;

	public static int					s_logoFrameCount;
	public static int					s_logoAnimFrames;
	public static int					s_curBossHead;

	public static String[]				s_imgSplashAndLogo;
	public static String[]				s_imgNormal;

	public static String[]				s_imgTileset;

	public static boolean				s_isPlayHurt1;				// 播放是否受伤状态

	public static int[]					s_dirOuterRect;
	public static int[]					s_dirInnerRect;

	public static int					s_dirCenterPointX;
	public static int					s_dirCenterPointY;

	public static boolean				s_isMusicEnabled;
	public static boolean				s_isSoundEnabled;

	public static int[]					FONTS_PAL;

	// ////////////////////////////////////////////////////////////////////////////////
	// timer
	// ////////////////////////////////////////////////////////////////////////////////
	public static long					s_upT1;
	public static long					s_upT2;
	public static long					s_upT3;
	public static long					s_upT4;
	public static long					s_upT5;

	public static boolean				s_isShowFPS;

	// camera
	public static int					s_cameraLimitRight;
	public static int					s_cameraLimitTop;
	public static int					s_cameraViewXOffset;
	public static int					s_cameraViewYOffset;
	public static int					s_cameraX;
	public static int					s_cameraXMove;
	public static int					s_cameraXOff;
	public static int					s_cameraY;
	public static int					s_cameraYMove;
	public static int					s_cameraYOff;
	public static int[]					s_cameraRect;
	public static boolean				s_force_move_cam_by_actor_pos;
	public static int					s_force_move_cam_by_actor_posX_offset;
	public static int					s_force_move_cam_by_actor_posY_offset;
	public static boolean				s_force_move_cam_by_actor_pos_smooth;
	public static boolean				s_force_move_cam_x;
	public static boolean[]				s_containCamera;
	public static boolean[]				s_containMC;

	// cinematics
	public static byte[][][]			s_cinematics;
	static boolean						s_cinematicsCanSkip;
	static byte[]						s_cinematicsData;
	public static short[]				s_cinematicsFrameTime;
	public static short[]				s_cinematicsId;

	static String						s_confirmText;
	static int							s_confirmTextID;
	static int[]						s_cos;
	static int							s_curMenuID;
	static int							s_currentOffset;

	public static int					s_drawBlackEdge;
	public static int					s_drawBlackEdgeCur;
	public static int					s_drawCycleView;
	public static int					s_drawCycleViewNext;
	public static int					s_drawCycleViewOffset;
	public static int					s_drawCycleViewPrev;
	public static int					s_drawCycleViewTileY;

	static byte[]						s_entities;
	static int							s_flashEnegyBarTick;

	// fog
	static boolean						s_fogMove;
	static int[]						s_fogs_anim;
	static int							s_fogs_direction;
	static int[]						s_fogs_x;
	static int[]						s_fogs_y;
	static boolean						s_needFog;

	static Graphics						s_g;
	static Graphics						s_gMapBuff;
	static String[][]					s_gameString;

	static Image						s_imgMapBuff;
	static Image						s_imgSplash;
	public static Image					s_imgSplashGray;
	static Image						s_imgTilesetF;
	static cGame						s_instance;

	// keys
	static int							s_keyCheat;
	static int							s_keyCurrent;
	static int							s_keyHold;
	static int							s_keyHoldFrame;
	static int							s_keyPressed;
	static int							s_keyPressedInStore;
	static int							s_keyPrev;
	static int							s_keyPrevFrame;
	static int							s_keyReleased;
	static int							s_lsk;
	static int							s_rsk;

	public static cActor				s_l_mc;

	// map
	static byte[]						s_mapDataB;
	static byte[]						s_mapDataC;
	static byte[]						s_mapDataF;
	static byte[]						s_mapDataF2;
	static byte[]						s_mapDataL;
	static byte[]						s_mapDataP;
	static int							s_mapFTHeight;
	static int							s_mapFTWidth;
	static byte[]						s_mapFlipB;
	static byte[]						s_mapFlipC;
	static byte[]						s_mapFlipF;
	static byte[]						s_mapFlipF2;
	static byte[]						s_mapFlipL;
	static int							s_mapHeight;
	static int							s_mapTHeight;
	static int							s_mapTWidth;
	static int							s_mapWidth;
	static boolean						s_updateMapAll;

	// resource pack
	static int							s_packIdx;
	static int[]						s_packOffsets;
	static int							s_packResIdx;
	static int							s_packResPackIdx;
	static int							s_packResPackSub;
	static int							s_packResPackSubSize;
	static InputStream					s_packStream;

	static int							s_preMenuID;
	static int							s_preMenuIndex;
	static int							s_pres5TextOffY;

	// quick time event
	static int							s_qte_allTime;
	static int							s_qte_anim;
	static int							s_qte_key;
	static boolean						s_qte_started;
	static boolean						s_qte_successful;
	static int							s_qte_time;

	static Random						s_rand;

	static int							s_repeatShowMapAccelX;
	static int							s_repeatShowMapOffsetFixX;
	static int							s_repeatShowMapOffsetX;
	static int							s_repeatShowMapSpeedX;

	static BSounds						s_sounds_engine;

	// sprites
	static cSprite						s_sprBossHead;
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
	public static cSprite[]				s_sprites;
	static cSprite						s_zsprLogo;
	public static cSprite				s_testSp;
	public static cSprite				s_sprMCHalfFace;
	static int[]						s_sprTilesetFRect;
	static int[]						s_sprTilesetF2Rect;

	static int							s_stack_phy_index;
	static int[]						s_stack_phy_changed;

	// step loading
	static int							s_stepLoadMax;
	static int							s_stepLoadStep;
	static byte[]						s_stepLoadCMD;
	static byte[]						s_stepLoadInfo1;
	static byte[]						s_stepLoadInfo2;
	static byte[]						s_stepLoadInfo3;
	static byte[]						s_stepLoadInfo4;
	static byte[]						s_stepLoadInfo5;

	// touch
	static boolean						s_touchGenHold5;
	static int							s_touchKeyPressedTick;
	static int							s_touchNowType;
	static int							s_touchNowX;
	static int							s_touchNowY;
	static int							s_touchType;
	static int							s_touchX;
	static int							s_touchY;

	public static int					s_unlockLevel;

	static final int					tkNumMoveBits			= 5;
	/**
	 * Like the other blank finals below, these arrays must each be assigned once in the static
	 * initializer. The fields are final, but their elements can still be changed.
	 */
	static final byte[]					s_sounds_mimes;
	static final byte[][]				s_sounds_queues;
	static final int[]					SCROE_TIME2;
	static final int[]					SCROE_TIME3;
	static final int[]					SK_ANIMS;
	static final int[]					missionBossAnims;
	static final int[]					missionLevels;
	static final int[]					LEVEL_TYPE;
	static final int[]					FOG_ANIM;
	static final int[]					CHEAT_CHECK;
	static final int[]					m_CustomCommandNumBytesParams;
	public static int					m_FPSLimiter;

	static int[]						SpriteUesdFlag;
	static int[]						s_attributes;

	// rain
	static int[]						rainX;
	static int[]						rainY;
	static byte[]						rainSpeedY;
	static byte[]						rainSpeedX;
	static cActor[]						rainActor;

	static byte[]						s_recordData;
	static int[]						s_statistic;

	// menu
	static int[]						m_menuTexts;
	static int[]						m_menuTexts2;
	static int							m_menuLastIndex;
	static int[]						m_menuParams;

	public static boolean				s_isPressedLeft;
	public static boolean				s_isPressedRight;

	static boolean						s_sizeChange;

	static int[][]						btnVirtActionList;
	/**
	 * These rectangle tables are final references, so they cannot be pointed at new arrays. Code
	 * that resizes touch areas has to write into the existing elements.
	 */
	public static final int[]			MM_SOUND_RECT;
	public static final int[]			LEVEL_SOUND_RECT;
	public static boolean				s_isTouchHead;
	public static final int[]			SHOW_IGM_RECT;
	public static final int[]			SKILL_ATK_RECT;
	public static final int[]			SKILL_JUMP_RECT;
	public static final int[]			SKILL_NORAML_RECT;
	public static final int[]			SKILL_HAND_RECT;
	public static final int[]			SKILL_FIREBALL_RECT;
	private static int					s_curDir;
	private static boolean				s_pressedDir;

	public static boolean				s_flashVB;
	public static boolean				s_flashAtk;
	public static boolean				s_flashJump;
	public static boolean				s_flashSkillNormal;
	public static boolean				s_flahsSkillHand;
	public static boolean				s_flashSkillFireBall;

	static boolean						s_sound_check_restart;

	/**
	 * This is a blank static final, so the static initializer must set it once. Each row is a
	 * separate array that can still be changed.
	 */
	public static final int[][]			LEVEL_SELECT;
	static final int[][]				LEVEL_MAP_ANIM;
	static int[]						lv_anim_index;

	// design tables
	static int[][]						DESIGN_MC;
	static int[][]						DESIGN_ENEMY_NORMAL;
	static int[][]						DESIGN_ENEMY_THROW;
	static int[][]						DESIGN_ENEMY_SHIELD;
	static int[][]						DESIGN_MISSION;
	static int[][]						DESIGN_ITEMS_SKILLS;
	static int[][]						DESIGN_ITEMS;
	static int[][]						DESIGN_HA_UPGRADE;
	static int[][]						DESIGN_SHOP_ITEM;

	/**
	 * This is the only instance field and starts false for each new object. Every other field here
	 * is shared across instances.
	 */
	boolean 							m_inited 				= false;
	
}
