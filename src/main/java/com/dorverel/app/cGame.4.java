package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends Canvas implements MIMESProvider, Runnable, DATA, ISoundList, ANIM, DEF, TEXT, STATE {
	/*************************************************************************************/
	/* Data */
	/*************************************************************************************/
	// Sprites
	public static boolean s_FreezeCamera;
	public static cSprite[] s_sprites;
	static int s_stack_phy_index;
	static int[] s_stack_phy_changed;

	static int s_qte_key;
	static int s_qte_time;
	static boolean s_qte_started;
	// Cinematics
	public static byte[][][] s_cinematics;
	public static short[] s_cinematicsId;
	public static int[][] s_currentFramePos;
	public static boolean[] s_containMC;
	public static boolean[] s_containCamera;
	public static short[] s_cinematicsFrameTime;
	public static boolean s_cinematicsPause;
	static boolean s_cinematicsCanSkip;
	public static int s_drawBlackEdge;
	static final int[] m_CustomCommandNumBytesParams;

	// Actors
	public static int s_free_actors_num;
	public static int[] s_free_actors_index;
	public static cActor[] s_actors;
	public static int s_actors_num;
	public static cActor[] s_cineActors;
	public static int s_cine_actors_num;

	public static cActor s_mc;
	static int[] s_attributes;

	// Cheat
	public static boolean s_cheat;
	static final int[] CHEAT_CHECK;
	static int s_keyCheat;

	// Map variables
	static int s_mapTWidth;

	static byte[] s_mapDataP;

	public static int s_frameCounter;

	static Graphics s_g;

	static cActor s_adv_animation;
	public static int s_gameState;

	static int m_stateSub;

	static int[] s_statistic;

	static int s_rs_levelTipID;

	static long s_adv_times;
	public static long s_Tick_Run_DT;

	private static int[] s_alphaRectARGBData;

	public static final int[] MM_SOUND_RECT;

	public static final int[] LEVEL_SOUND_RECT;
	public static boolean s_isTouchHead;
	public static final int[] SHOW_IGM_RECT;

	public static final int[] SKILL_ATK_RECT; // 攻击按键
	public static final int[] SKILL_JUMP_RECT; // 跳跃按键
	public static final int[] SKILL_NORAML_RECT; // 普通技能

	public static final int[] SKILL_HAND_RECT;
	public static final int[] SKILL_FIREBALL_RECT;

	static int s_touchX;

	static int s_touchY;

	private static int s_curDir;

	public static int[] s_dirOuterRect;

	public static int[] s_dirInnerRect;

	public static int s_tipChangTime;

	public static int s_curPointX;
	public static int s_curPointY;
	static boolean s_bTouchAtk;
	static boolean s_bTouchJump;
	public static int s_curType;
	static boolean s_bTouchUseSkill;
	static boolean s_bTouchUseHand;
	static boolean s_bTouchUseFireBall;

	static int s_bTouchKeyIndex;

	cGame() {
	}

	/*************************************************************************************/
	/* Methods */
	/*************************************************************************************/

	static void ADV_Update() {
		SetClipScreen(0, 0, 800, 480);
		s_g.setColor(0xffffff);
		s_g.fillRect(0, 0, 800, 480);
		switch (m_stateSub) {
		case 0: {
			s_adv_animation = new cActor();

			s_adv_animation.m_actorType = 10234;
			s_adv_times = System.currentTimeMillis();
			// Sub-state 0 goes straight to 111; sub-states 1 and 2 are never reached from here.
			m_stateSub = 111;
		}
			break;
		case 1: {
			s_adv_animation.UpdatePaintSpriteAnim(400, 240, 0);
			s_adv_animation.Free();
			s_adv_animation = null;
		}
			break;
		case 2: {
			s_adv_animation.UpdatePaintSpriteAnim(0, 0, 0);
			if (System.currentTimeMillis() - s_adv_times > 2000) {
				s_adv_animation.SetAnim(1);
				s_adv_times = System.currentTimeMillis();
				m_stateSub = 111;
			}
		}
			break;

		case 111: {
			s_adv_animation.UpdatePaintSpriteAnim(400, 240, 0);
			// The splash is shown for 2000 ms, then the game moves to state 1.
			if (System.currentTimeMillis() - s_adv_times > 2000) {
				setGameState(1);
			}

		}
			break;

		default:
			break;
		}
	}

	public static void AddActor(cActor theActor) {
		theActor.m_entityIndex = -98;
		// Slots freed earlier are reused first, last-freed first; a new slot is appended only when
		// none are free. Past 600 actors the actor is silently dropped.
		if (s_free_actors_num > 0) {
			s_actors[s_free_actors_index[--s_free_actors_num]] = theActor;
		} else if (s_actors_num < 600) {
			s_actors[s_actors_num++] = theActor;
		}
	}

	public static void AddCineActor(cActor theActor) {
		// At most 10 cinematic actors; further ones are silently dropped.
		if (s_cine_actors_num < 10) {
			s_cineActors[s_cine_actors_num++] = theActor;
		}
	}

	static void AddStatistic(int e) {
		s_statistic[e]++;
	}

	public static void AlphaRect_Draw(Graphics g, int x, int y, int w, int h) {
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cr = cx + g.getClipWidth();
		int cb = cy + g.getClipHeight();

		// The drawn area is the rectangle clipped to the current clip; if nothing is left, nothing
		// is drawn and the clip stays as it was.
		int orix = cx > x ? cx : x;
		int oriy = cy > y ? cy : y;

		int dprx = (x + w < cr ? x + w : cr) - orix;
		int dpby = (y + h < cb ? y + h : cb) - oriy;

		if (dprx <= 0 || dpby <= 0) {
			return;
		}

		g.setClip(orix, oriy, dprx, dpby);

		dprx += orix;
		dpby += oriy;

		// The 64x64 tile image is stamped across the area; the clip set above cuts the last row
		// and column to size. The old clip is restored afterwards.
		for (x = orix; x < dprx; x += 64) {
			for (y = oriy; y < dpby; y += 64) {
				zgUtil.DrawImage(g, s_alphaRectImage, x, y, Graphics.TOP | Graphics.LEFT);
			}
		}

		g.setClip(cx, cy, cr - cx, cb - cy);
	}

	private static int s_alphaRectCurrentARGB;
	private static Image s_alphaRectImage;

	public static void AlphaRect_SetColor(int argb) {
		// The image is rebuilt only when the colour changes or none exists yet.
		if (argb != s_alphaRectCurrentARGB || s_alphaRectImage == null) {
			s_alphaRectCurrentARGB = argb;

			// A shared scratch buffer is borrowed when present and dropped after use so this class
			// keeps no reference to it; it must hold at least 4096 ints.
			s_alphaRectARGBData = zSprite.temp_int;
			if (s_alphaRectARGBData == null)
				s_alphaRectARGBData = new int[64 * 64];

			int i = 4096;
			while (i > 0) {
				s_alphaRectARGBData[--i] = argb;
			}

			s_alphaRectImage = zgUtil.CreateRGBImage(s_alphaRectARGBData, 64, 64, true);

			s_alphaRectARGBData = null;
		}
	}

	static final void CalculateMcDoAttack() {
		if (IsAttackCostEnergy()) {
			// Energy is clamped at 0, so an attack that costs more than what remains still
			// happens.
			s_attributes[9] -= GetMcAttackEnergyCost();
			if (s_attributes[9] < 0) {
				s_attributes[9] = 0;
			}
		}
	}

	static final void CalculateMcIdle() {
		// Regain energy every 18 frames, up to the maximum
		if (s_frameCounter % 18 == 0) {
			s_attributes[9] += GetMcIdleEnergyRegain();
			if (s_attributes[9] > GetMcEnergyMax()) {
				s_attributes[9] = GetMcEnergyMax();
			}
		}
	}

	public static void ChangTip() {
		if (s_tipChangTime <= 0) {
			s_tipChangTime = 4000;

			// Cycles through tips 0 to 20 every 4000 ms of run time.
			s_rs_levelTipID = ++s_rs_levelTipID % 21;
		} else {
			s_tipChangTime -= s_Tick_Run_DT;
		}
	}

	static void ChangePhy(int tileX, int tileY, int phy) {
		// Only the upper bound is checked; negative tile coordinates that give a negative index
		// throw.
		int index = tileX + s_mapTWidth * tileY;
		if (index < s_mapDataP.length) {
			// Remember the old value and its position so the change can be undone
			s_stack_phy_changed[++s_stack_phy_index] = s_mapDataP[index];
			s_stack_phy_changed[++s_stack_phy_index] = index;
			s_mapDataP[index] = (byte) phy;
		}
	}

	static boolean CheatKeyPressed() {
		// Each matching key moves one step through CHEAT_CHECK; any other key resets the sequence.
		// Completing it toggles s_cheat and clears the keys.
		if (IsKeyPressed(CHEAT_CHECK[s_keyCheat])) {
			s_keyCheat++;
			if (s_keyCheat == CHEAT_CHECK.length) {
				s_keyCheat = 0;
				ClearKey();
				s_cheat = !s_cheat;
				return true;
			}
		} else if (IsAnyKeyPressed()) {
			s_keyCheat = 0;
		}
		return false;
	}

	public static boolean CheckPointInValidDirPad(int x, int y) {
		// True only inside the outer pad ring and outside its inner dead zone.
		return Math_PointInRect(x, y, s_dirOuterRect) ? (Math_PointInRect(x, y, s_dirInnerRect) ? false : true) : false;
	}

	static boolean CheckSoftKeyTouched(int softKey, boolean doPress) {
		// Rect holds left, top, right, bottom, as IsPointInRect expects here: 120x90 boxes in the
		// bottom corners of the 800x480 screen.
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

	public static boolean CheckTouchIGM() {
		s_isTouchHead = cActor.IsPointInRect(s_curPointX, s_curPointY, SHOW_IGM_RECT);
		return s_isTouchHead;
	}

	public static boolean CheckTouchSound() {
		boolean isSound = false;

		// The sound button exists only in states 5 and 11, each with its own rect.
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
		if ((1 == s_curType) || (3 == s_curType)) {
			// 内部判断是哪个方向
			s_curDir = cGame.GetDir(s_curPointX, s_curPointY);

			// A negative direction means the touch is off the direction pad, so the skill buttons
			// are tested in priority order.
			if (s_curDir < 0) { // 点在原点，虚拟键盘部分
				if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_ATK_RECT)) { // 点到了打技能区域

					ClearKey();
					KeyDown(65568);
					touchUpdateEnd();

					s_bTouchAtk = true;

				} else if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_JUMP_RECT)) { // 点到了跳跃技能区域

					ClearKey();
					KeyDown(16388);
					touchUpdateEnd();
					s_bTouchJump = true;
				} else if (cActor.IsPointInRect(s_curPointX, s_curPointY, SKILL_NORAML_RECT)) { // 点到了普通技能区域

					s_bTouchUseSkill = true;

					// A message is shown when riding, or when energy is below the skill cost
					// unless the main character is already in animation 220.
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

				// Any other direction value sends no key.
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
		return CheckKeyTouched(theSpriteIndex, theFrameIndex, theFrameChipID, theX, theY, theKey, 0);
	}

	/* Presses theKey when the touch point lies inside the given sprite frame */
	static boolean CheckKeyTouched(int theSpriteIndex, int theFrameIndex, int theFrameChipID, int theX, int theY,
			int theKey, int theAttri) {
		boolean ret = false;
		// A negative chip ID means no touch area, so the method returns false.
		if (theFrameChipID >= 0) {
			int[] rect = new int[4];
			// Frame index -1 selects a plain frame; otherwise an animation frame is used. The rect
			// is then moved to the draw position.
			if (-1 == theFrameIndex) {
				s_sprites[theSpriteIndex].GetFrameRect(rect, theFrameChipID, 0, theAttri);
			} else {
				s_sprites[theSpriteIndex].GetAFrameRect(rect, theFrameIndex, theFrameChipID, 0, theAttri);
			}

			rect[0] += theX;
			rect[1] += theY;
			rect[2] += theX;
			rect[3] += theY;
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

	static int CheckPhyValidPathHorz(int theOriX, int theDstX, int theY) {
		int theOriGX, theDstGX, theGY, dir;

		// Positions map to 24-pixel tiles. Each tile from origin to destination is checked, the
		// destination tile included.
		theOriGX = theOriX / 24;
		theDstGX = theDstX / 24;
		theGY = theY / 24;

		int iTileCount = Math.abs(theDstGX - theOriGX) + 1;

		if (theDstGX > theOriGX) {
			dir = 1;
		} else {
			dir = -1;
		}

		for (int k = 0; k < iTileCount; k++) {
			// Tile physics values of 12 and above block movement. The returned value is the edge
			// of the last free tile, one pixel inside it.
			if (GetTilesetP(theOriGX, theGY) >= 12) {
				// Blocked: stop at the last reachable position
				return theOriX;
			}
			// Moving right stops at pixel 23 of the tile; moving left stops at pixel 1.
			theOriX = dir > 0 ? (theOriGX + 1) * 24 - 1 : theOriGX * 24 + 1;
			theOriGX += dir;
		}

		return theDstX;
	}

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
			theOriY = dir > 0 ? (theOriGY + 1) * 24 - 1 : theOriGY * 24 + 1;
			theOriGY += dir;
		}

		return theDstY;
	}

	public static void CinematicEnd(int index) {
		s_cinematicsCanSkip = false;
		s_FreezeCamera = false;
		// -2 marks the cinematic as finished, unlike -1 (not started); CinematicIsRunning treats
		// any value of 0 or more as running.
		s_cinematicsFrameTime[index] = -2;
		s_drawBlackEdge = 0;

		removeAllCineActors();

		// Move the enemy generator rects up one tile, refresh their tileset and release them
		if (cActor.s_EnemyGeneratorRect[0] != null) {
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

	static void CinematicEvent(int iCin, int iMsg, int iParam1, int iParam2) {
		// Only events with parameter 2 act; cinematic 3 ends by switching to state 16.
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
		final int CMDSIZE = CinGetCMDParamSize(iCMD);
		
		// Commands not due this frame still report their size so the caller can skip past their
		// parameters.
		if (frameTime != TIME2EXEC) {
			return CMDSIZE;    // Just do nothing and return, but get command param size
		}

		switch (iCMD) {
		case 100: // apply script
		{
			// Parameters are 16-bit little-endian values: low byte first, both masked to unsigned
			// before combining.
			short uid1 = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			short attribute = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			short value = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));

			cGame.GetActorByUID(uid1).ModifyAttribute(attribute, value);
		}
		break;
		case 101: // face to
		{
			// The UID is read but not used here; CMDSIZE is still returned, so the caller advances
			// correctly.
			short uid1 = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
		}
		break;
		case 102: { // sound effect
			short id;
			id = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			play_sound_SFX(id);
		}
		break;
		case 104: { // earthquake
			short time;
			time = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));

			ShakeCamera(time);
		}
		break;
		case 105: { // QTE
			int input = (int) (pData[idx++] & 0xff);
			// The QTE time is kept as a signed byte while the input key is read unsigned.
			byte time = pData[idx++];

			s_mc.m_BlinkTimer = 0;
			QTEStart(input, time);
		}
		break;
		case 106: { // dialog
			short dialog_actor_uid = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			byte icon_frame = (byte) (pData[idx++]);
			int strid = (int) (pData[idx++] & 0xff);
			// The dialog is not started while the main character plays animation 60.
			if (60 != s_mc._nCrtAnim) {
				cActor.DlgStart(dialog_actor_uid, icon_frame, strid);
			}
		}
		break;
		}

		return CMDSIZE;
	}

	static int CinGetCMDParamSize(int iCMD) {
		// Custom commands start at 100
		return m_CustomCommandNumBytesParams[iCMD - 100];
	}

	public static void CinematicFree() {
		// Free cinematic of current level
		s_cinematics = null;
		s_cinematicsId = null;
		s_containMC = null;
		s_containCamera = null;
		s_cinematicsFrameTime = null;
		s_currentFramePos = null;
	}

	public static int CinematicGetIndex(int id) {
		for (int i = 0; i < s_cinematicsId.length; i++) {
			if (s_cinematicsId[i] == id) {
				return i;
			}
		}

		return -1;
	}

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

	public static void CinematicLoad(byte[] pData) {
		int idx = 0;
		// Layout: a signed count byte, then per cinematic a 2-byte little-endian id, a signed
		// frame count and a 2-byte jump that is skipped.
		int cinematicsCount = (byte) pData[idx++];
		s_cinematics = new byte[cinematicsCount][][];
		s_cinematicsId = new short[cinematicsCount];
		s_currentFramePos = new int[cinematicsCount][];
		s_containMC = new boolean[cinematicsCount];
		s_containCamera = new boolean[cinematicsCount];

		for (int iCin = 0; iCin < cinematicsCount; iCin++) {
			s_containMC[iCin] = false;
			s_containCamera[iCin] = false;
			s_cinematicsId[iCin] = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
			short frameCount = (byte) pData[idx++];
			s_cinematics[iCin] = new byte[frameCount][];
			s_currentFramePos[iCin] = new int[frameCount];
			idx += 2;	// 2 bytes to Jump to frame 0
			for (int iFrame = 0; iFrame < frameCount; iFrame++) {
				int firstFrameCmdPos = idx;
				int movePause = (byte) pData[idx++];
				idx++;
				// Move type 2 names an actor by a 2-byte UID; the scan only marks whether it is
				// the main character. Type 3 carries 2 bytes that are skipped.
				if (movePause == 2) {
					if (GetActorByUID((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8)) == s_mc) {
						s_containMC[iCin] = true;
					}
				} else if (movePause == 3) {
					idx += 2;
				}

				int iCmdCount = (short) ((pData[idx++] & 0xff) + ((pData[idx++] & 0xff) << 8));
				int firstCmdPos = idx;
				for (int i = 0; i < iCmdCount; i++) {
					idx += 2;	// 2 bytes to Jump to cmd i

					// Command and frame counts are read as signed bytes, so counts above 127 come
					// out negative and the loops run zero times.
					int cmdCount = pData[idx++];
					for (int j = 0; j < cmdCount; j++) {
						int cmd = pData[idx++];
						if (cmd >= 100) {
							// custom command
							idx += CinGetCMDParamSize(cmd);
						} else {
							switch (cmd) {
							case 11:
							case 12:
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
								// Commands 34 to 36 carry 2, 4 or 6 bytes plus 2 more: for 34 that
								// is ((0 % 3 + 1) << 1) + 2 = 4 bytes, for 36 it is 8.
								idx += (((cmd - 34) % 3 + 1) << 1) + 2;
								break;

							case 37:
							case 38:
							case 39:
								// Commands 37 to 39 use the same 2, 4 or 6 bytes without the extra
								// 2: 37 skips ((3 % 3 + 1) << 1) = 2, 39 skips 6.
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
				// Each stored frame is the raw frame bytes plus a 2-byte little-endian trailer
				// holding the offset from frame start to the first command; CinematicReset reads
				// it back from the last two bytes. Example: frame starts at 40, commands start at
				// 46, so the trailer holds 6 and 0.
				s_cinematics[iCin][iFrame] = (new byte[frameSize + 2]);
				s_currentFramePos[iCin][iFrame] = firstCmdPos - firstFrameCmdPos;
				System.arraycopy(pData, firstFrameCmdPos, s_cinematics[iCin][iFrame], 0, frameSize);
				s_cinematics[iCin][iFrame][frameSize] = (byte) (s_currentFramePos[iCin][iFrame] & 0xff);
				s_cinematics[iCin][iFrame][frameSize + 1] = (byte) ((s_currentFramePos[iCin][iFrame] >> 8) & 0xff);
			}
		}

		s_cinematicsFrameTime = new short[cinematicsCount];
		CinematicReset();
	}

	public static void CinematicPause() {
		s_cinematicsPause = true;
	}

	public static void CinematicReset() {
		s_cinematicsPause = false;
		for (int i = 0; i < s_cinematicsFrameTime.length; i++) {
			s_cinematicsFrameTime[i] = -1;
		}

		for (int iCin = 0; iCin < s_cinematicsId.length; iCin++) {
			for (int iFrame = 0; iFrame < s_cinematics[iCin].length; iFrame++) {
				byte[] data = s_cinematics[iCin][iFrame];
				// The low byte of the trailer is added to the high byte shifted by 8 and masked
				// with 0xff, which always yields 0 for the high part, so only offsets below 256
				// are restored intact.
				s_currentFramePos[iCin][iFrame] = (int) ((data[data.length - 2] & 0xff)
						+ (((data[data.length - 1] << 8) & 0xff)));
			}
		}

		s_qte_time = 0;
		s_qte_key = 0;
		s_qte_started = false;
	}

	public static void CinematicResume() {
		s_cinematicsPause = false;
	}
}
