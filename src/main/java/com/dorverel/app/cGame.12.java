package com.dorverel.app;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends Canvas implements STATE, DEF, TEXT, MIMESProvider, ANIM, ISoundList,DATA, Runnable
{
	static long m_Code;
	static long m_Range;
	static int m_inSize;
	static int m_ExtraBytes;
	static boolean isInitRain;
	static byte[] m_Buffer;
	static byte[] m_outStream;
	static short[] m_lzmaInternalData;
	static int inputIndex;
	public static int [][]s_currentFramePos;
	public static short []s_cinematicsId;
	public static boolean[]s_containCamera;
	public static boolean s_cinematicsPause, s_cinematicsSkip;
	static boolean s_cinematicsCanSkip;
	static Graphics s_g;
	static Random s_rand;
	static cGame s_instance;
	public static int s_gameStatePrev;
	public static int s_frameCounter;
	public static boolean[] s_containMC;
	public static byte [][][] s_cinematics;
	public static int s_gameState;
	static boolean s_fogMove;
	static int[] s_fogs_x;
	static int[] s_fogs_y;
	static int[] s_fogs_anim;
	static int s_fogs_direction;
	public static short []s_cinematicsFrameTime;
	static byte[] s_cinematicsData;
	public static  long s_frameCoheranceTime;
	static byte[] s_entities;
	static int s_mapTWidth;
	static int s_mapTHeight;
	static byte[] s_mapDataB;
	static byte[] s_mapFlipB;
	static byte[] s_mapDataL;
	static byte[] s_mapFlipL;
	static byte[] s_mapDataP;
	static byte[] s_mapDataF;
	static byte[] s_mapFlipF;
	static byte[] s_mapDataF2;
	static byte[] s_mapFlipF2;
	static byte[] s_mapDataC;
	static byte[] s_mapFlipC;
	static int[] s_cos;
	static String[][] s_gameString;
	static InputStream s_packStream;
	static int[] s_packOffsets;
	static int[] rainX;
	static int[] rainY;
	static byte[] rainSpeedY;
	static byte[] rainSpeedX;
	static cActor[] rainActor;
	static byte s_rs_outfit;
	static BSounds s_sounds_engine;
	static cActor s_rider;
	static Image s_imgMapBuff;
	static Graphics s_gMapBuff;
	static Image s_imgTilesetF;
	public static int s_drawBlackEdge;
	public static int s_drawBlackEdgeCur;
	static byte s_foundJar;
	static int s_flashEnegyBarTick;
	public static int s_FoundCounter;
	public static String s_HintText;
	public static int s_HintTick;
	public static int s_drawCycleViewNext;
	public static int s_drawCycleView;
	public static int s_drawCycleViewPrev;
	public static int s_drawCycleViewTileY;
	public static int s_drawCycleViewOffset;
	public static int s_cameraX;
	public static int s_cameraY;
	public static int s_camDestX;
	public static int s_camDestY;
	public static int s_cameraXOff;
	public static int s_cameraYOff;
	public static int s_cameraXMove;
	public static int s_cameraYMove;
	public static int s_cameraFixedX;
	public static int s_cameraFixedY;
	public static int s_cameraViewXOffset;
	public static int s_cameraViewYOffset;
	public static int s_cameraLimitLeft;
	public static int s_cameraLimitRight;
	public static int s_cameraLimitTop;
	public static int s_cameraLimitBottom;
	public static int s_camSpeedDefault;
	public static int s_camSpeedNew;
	public static int s_camSpeed;
	public static cActor s_actorCameraFocus;
	public static boolean s_FreezeCamera;
	public static boolean s_force_move_cam_x;
	public static cActor camActor;
	public static boolean s_force_move_cam_by_actor_pos;
	public static boolean s_force_move_cam_by_actor_pos_smooth;
	public static int s_force_move_cam_by_actor_posX_offset;
	public static int s_force_move_cam_by_actor_posY_offset;
	public static cActor s_cameraCtrlActor;
	static String s_scrollText;
	static int missionCurLevelsCount;
	static int m_stateSub;
	static int m_missionID;
	public static int s_level;
	static int s_handSrcX;
	public static int s_difficulty;
	static int s_curMenuID;
	static int s_confirmTextID;
	static String s_confirmText;
	static int m_menuCount;
	static int m_menuIndex;
	public static cSprite[] s_sprites;
	public static cActor s_enemyboss;
	public static int s_actors_num;
	public static int s_cine_actors_num;
	static int s_bTouchKeyIndex;
	static int s_bTouchKeyIndexOld;
	static boolean s_bTouchUseFireBall;
	static boolean s_bTouchUseHand;
	static boolean s_bTouchUseSkill;
	static boolean s_bTouchAtk;
	static boolean s_bTouchJump;
	
	/**
	 * Writes one tile into the P layer, which is stored row-major with s_mapTWidth tiles per row.
	 * Coordinates outside the map are silently ignored, so callers may pass positions past any
	 * edge without checking. Only the low 8 bits of tile are kept by the byte cast.
	 */
	public static void SetTilesetP(int x, int y, int tile){
		if(x >= 0 && y >= 0 && x < s_mapTWidth && y < s_mapTHeight)
			s_mapDataP[y*s_mapTWidth+x] = (byte)tile;
	}

	public static int s_free_actors_num;
	static int s_ShakeIntensity;
	static boolean s_bShakeVertically;
	/**
	 * The sign of intensity picks the shake axis: a positive value shakes vertically, while zero
	 * or a negative value shakes the other way with the magnitude stored. Zero therefore clears
	 * the shake and also sets the horizontal flag. Integer.MIN_VALUE stays negative after
	 * negation.
	 */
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
	/**
	 * Sine is derived from the cosine table via sin(a) = cos(90 - a), so angles are in degrees.
	 * For example, Sin(30) reads Cos(60). The result may fall outside 0..359, for example Sin(135)
	 * asks for Cos(-45), so Cos must accept negative angles.
	 */
	public static int Sin(int angle){
			return Cos(90-angle);
		}
	public static int s_msgShowTime;
	/**
	 * Converts the compressed data of each loaded sprite into cached images, then drops the
	 * compressed data to free memory. BuildCacheImages must run before ClearCompressedImageData
	 * for the same sprite, because the cache is built from that data. A null slot is skipped, so
	 * sprites that were not loaded for the current level are allowed.
	 */
	static void SpriteBuildCacheImages()
	{
		if(s_sprites[28] != null)
		{
			// The alpha palette must be applied before caching, so the cached images carry the
			// modified alpha.
			s_sprites[28].ModifyPaletteAlphaUsingAlphaPalette(0,1);
			s_sprites[28].BuildCacheImages(0, 0, -1, -1);
			s_sprites[28].ClearCompressedImageData();
		}
		// Sprite 20 is only cached when it has more than one palette. This matches
		// ModifyPaletteAlphaUsingAlphaPalette(0,1), which reads palette 1.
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
			// The player sprite is cached in the palette chosen by the outfit. Math.abs plus %16
			// keeps the index in 0..15, even if the byte is negative. For example, an outfit of -3
			// gives palette 3.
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
			// Each extra BuildCacheImages call caches another palette. These must all come before
			// the compressed data is cleared, because no more palettes can be built after that.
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
	public static cActor s_arrow;
	static boolean s_bTouchKeyDown;
	static cSprite s_sprLogo;
	public static void StartShowMsg()
	{
		s_msgShowTime = 3000;
	}
	static cSprite s_zsprLogo;
	static cActor m_effectAct;
	static cSprite s_sprSplash;
	static Image s_imgSplash;
	public static Image s_imgSplashGray;
	/**
	 * Nulls the static references so the objects can be collected. Only references are cleared
	 * here; counters and flags keep their values until StaticVarInit runs.
	 */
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
		// Each row is cleared before the outer array is dropped. The null check allows this method
		// to be called twice, or before init.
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
	/**
	 * Resets all static state to its starting values. Static fields outlive a single run, so this
	 * has to happen before a new session.
	 */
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
		// Starts the frame timing from the current time, so the first frame delta is not measured
		// from zero.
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
		// Always creates 9 empty string groups. The text is loaded into them later.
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
		// These arrays are zeroed in place, not reallocated, so they must already exist. Calling
		// this after StaticVarFree, which nulls rainX and the other rain arrays, throws a
		// NullPointerException.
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
		// Rain starts with 20 drops. isInitRain being false causes the drops to be set up again on
		// their next use.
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
		// A value of -1 marks the cycle view as inactive, and 0 is not used for that. This differs
		// from most of the fields reset here.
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
		// A value of -1 means the physics-change stack is empty, so the next push goes to index 0.
		s_stack_phy_index = -1;
		s_ShakeIntensity = 0;
		s_bShakeVertically = false;
		// Soft-key values of -1 mean no label is assigned.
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
		// Gives the hand animation a source and target that are not degenerate. The current and
		// maximum time are both set to 1 rather than 0, so it starts already finished and any
		// division by the maximum time cannot be by zero.
		s_handSrcX = 10;
		s_handSrcY = 10;
		s_handTargetX = 100;
		s_handTargetY = 100;
		s_handTimeMax = 1;
		s_handTimeCur = 1;
		s_difficulty = 0;
		// Menu IDs use -1 to mean that no menu is open or no previous menu exists.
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
		// Touch key indices use -1 to mean that no on-screen key is touched.
		s_bTouchKeyIndex = -1;
		s_bTouchKeyIndexOld = -1;
		s_bTouchKeyDown = false;
		s_bTouchUseFireBall = false;
		s_bTouchUseHand = false;
		s_bTouchUseSkill = false;
		s_bTouchAtk = false;
		s_bTouchJump = false;
	}

}
