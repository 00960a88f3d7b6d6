package com.dorverel.app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class cGame extends Canvas implements Runnable, DEF, DATA, STATE, ANIM, ISoundList, MIMESProvider, TEXT {
	static cSprite s_sprLogo;
	static cSprite s_sprLoading;
	static cSprite s_sprFont;
	public static zFont MainFont;
	static int m_missionID;
	static int m_stateSub;
	static cActor m_effectAct;
	static int[] s_attributes;
	static int s_curMenuID;
	static byte s_foundJar;
	public static int s_frameCounter;
	static Graphics s_g;
	public static int s_gameState;
	public static int s_gameStatePrev;
	static int s_keyCurrent;
	static int s_keyHold;
	static int s_keyPressed;
	static int s_keyReleased;
	public static int s_level;
	public static int s_levelSave;
	static int s_rs_levelTipID;
	static cSprite s_sprMenu;
	public static cSprite[] s_sprites;
	static int s_touchType;
	static byte[] s_recordData;
	static int[] s_rs_g_totalMoney;
	static int[] s_rs_g_associationPoint;
	public static boolean s_cinematicsSkip;
	public static int s_drawBlackEdge;
	public static int s_drawBlackEdgeCur;
	public static int s_tipChangTime;
	public static int s_logoFrameCount;
	public static int s_logoAnimFrames;
	public static int s_curType;
	static int s_scrollTextH;
	static int s_scrollTextOffY;
	public static boolean s_isTouchHead;
	private static boolean s_pressedDir;
	static boolean s_bTouchAtk;
	static boolean s_bTouchKeyDown;
	static int s_bTouchKeyIndex;
	static boolean s_bTouchJump;
	static int s_keyHoldFrame;
	static int s_keyPrev;
	static int s_keyPrevFrame;
	static int s_killedEnemy;
	static int s_soulCount;
	static boolean s_cinematicsCanSkip;
	public static boolean s_soundOn;
	static boolean s_qte_started;

	static int[] s_statistic;
	public static byte[] s_actorInfo;
	public static long s_upT1;
	public static long s_upT2;

	static boolean s_bTouchUseHand;
	static boolean s_bTouchUseFireBall;
	static boolean s_bTouchUseSkill;

	static void UpdateGameOver(boolean isDefeat) {
		int effectBase;
		int menuId;
		int nextStateSub;

		// A defeat uses effect animations 3 to 5, and a win uses 0 to 2. Case 2 reads the current
		// animation relative to effectBase, so both outcomes share one sequence.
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
			// Progress is saved only on a win, before the result effect starts.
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
					// Only the win path resets s_frameCounter, because the statistics screen in
					// sub-state 4 reveals its rows from that counter.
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
			// An entry of -1 marks a blank row. statValues[4] is never filled, and the loop below
			// skips it by its text id but still advances Y by 20.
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
			// Number of statistic rows revealed, one row per frame. Once it exceeds the 6 entries,
			// the confirm prompt is shown.
			final int i = s_frameCounter / 1;
			if (i > statTexts.length) {
				if (10 == menuId) {
					PaintPress5();
					if (cGame.IsKeyPressed(65568)) {
						// Commits the bonus to the attributes and the capped totals, then writes
						// them to the record store before leaving the state.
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
				// The sound effect fires once, on the first tick of animation frame 2.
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
					// Resets the counter when both totals finish, so the press prompt above waits
					// more than 10 frames before accepting a key.
					if (s_scrollTextH >= levelBonus && s_scrollTextOffY >= levelPoints) {
						s_frameCounter = 0;
					}
				}
				// The last frame of animation 6 is drawn as a static backdrop behind the totals.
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
				// Wraps the page index into 0..6. For example, -1 becomes (−1 + 7) % 7 = 6, and 7
				// becomes 14 % 7 = 0. The check against helpPage skips the wrap when no page key
				// was pressed.
				if (s_scrollTextH != helpPage) {
					s_scrollTextH = (s_scrollTextH + 7) % 7;
				}
			}
		// Case 2 falls through to here, so the page is painted in the same frame as the input is
		// handled.
		case 3:
			PaintBgAndTitle(1, 112);
			DrawAlphaRect(s_g, 0, 0, 800, 480, -1895825408);
			String str1 = StringReplace(GetString(s_scrollTextH + 149));
			s_sprFont.SetCurrentPalette(0);
			MainFont.SetCurrentPalette(0);
			s_sprFont.DrawPage(s_g, str1, 400, 240, 3, 780);
			s_sprFont.SetCurrentPalette(3);
			MainFont.SetCurrentPalette(3);
			// Page counter shown 1-based, e.g. index 0 reads "1/7".
			String str3 = (s_scrollTextH + 1) + "/" + 7;
			s_sprFont.DrawString(s_g, "< " + str3 + " >", 400, 460, 33);
			return;
		}
	}

	/**
	 * Runs once per frame after input is handled. The pressed and released edges are cleared at
	 * the end, so they last exactly one frame.
	 */
	public static void UpdateKey() {

		// Remembers the last non-zero press, and s_keyPrevFrame counts the frames since it
		// happened.
		if (s_keyPressed != 0) {
			s_keyPrev = s_keyPressed;
			s_keyPrevFrame = 0;
		}
		s_keyPrevFrame++;
		// When the held keys change, the hold counter is set to -1 so the increment below starts
		// the new hold at 0.
		if (s_keyHold != s_keyCurrent) {
			s_keyHoldFrame = -1;
		}
		if (s_keyHold != 0) {
			s_keyHoldFrame++;
		}
		// The hold comparison above must run before this copy, or a change would never be seen.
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
			// Toggles cActor.s_moveMC on the 2048 key.
			if (IsKeyPressed(2048)) {
				cActor.s_moveMC = !cActor.s_moveMC;
			}
			System.currentTimeMillis();
			// On-screen controls are active only in state 11, after the first frame, and once the
			// black edge has closed.
			boolean bVBReady = 11 == s_gameState && s_frameCounter != 0 && s_drawBlackEdgeCur <= 0;
			// Touch action flags are cleared every frame, so they hold only what CheckVB sets this
			// frame.
			s_bTouchKeyDown = false;
			s_bTouchUseFireBall = false;
			s_bTouchUseHand = false;
			s_bTouchUseSkill = false;
			s_bTouchAtk = false;
			s_bTouchJump = false;
			s_pressedDir = false;
			// A dialog that pauses the level replaces the actor and cinematic updates for this
			// frame. Painting below still runs.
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
				// A skip runs the whole remaining cinematic within this single frame.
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
			// Virtual buttons are hidden while a cinematic or dialog is showing, unless a QTE has
			// started.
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
// Toggles sound. All sounds are stopped first, and the level music restarts only when sound is
// turned back on.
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
			// On touch devices a press of 65568 is simulated every frame, so loading moves on
			// without the user confirming.
			if (2 == s_touchType) {
				ClearKey();
				KeyDown(65568);
				touchUpdateEnd();
				s_bTouchKeyIndex = -1;
			}
			// CreateLevel loads in steps keyed by s_frameCounter. Per-level counters are reset
			// only once it reports completion. Until then control falls into case 111 to paint the
			// loading screen.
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
				// Starts the black edge fully drawn (240) so it opens after the level appears.
				// bVBReady waits for it to reach 0.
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
			// Moves half of the remaining distance to 208 each frame, but at least 1. Starting
			// from 0 the values go 104, 156, 182, 195 and so on. The state ends once the value
			// passes 208.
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
			// Zero shows the options menu, and any other value shows the message screen until the
			// confirm key is pressed.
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
			// Sprite slots are allocated here, after the logo and loading sprites are loaded.
			// Errors during loading are only printed.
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
			// The logo animation plays once, and the game then moves to state 2.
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

	/**
	 * Packs one actor into a 16-byte record at entryID * 16. Offsets 0, 2, 4 and 6 hold shorts for
	 * animation, animation frame, X and Y, so values outside the short range are truncated.
	 * Offsets 8 and 12 hold the state and flags as ints. For example, entry 3 occupies bytes 48 to
	 * 63, so s_actorInfo must hold at least (entryID + 1) * 16 bytes.
	 */
	public static void WriteActorInfo(cActor act, int entryID) {
		Mem_SetShort(s_actorInfo, (entryID * 16), (short) act._nCrtAnim);
		Mem_SetShort(s_actorInfo, (entryID * 16) + 2, (short) act._nCrtAFrame);
		Mem_SetShort(s_actorInfo, (entryID * 16) + 4, (short) act.m_pX);
		Mem_SetShort(s_actorInfo, (entryID * 16) + 6, (short) act.m_pY);
		Mem_SetInt(s_actorInfo, (entryID * 16) + 8, act.m_state);
		Mem_SetInt(s_actorInfo, (entryID * 16) + 12, act._flags);
	}
}
