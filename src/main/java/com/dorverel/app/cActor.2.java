package com.dorverel.app;

import javax.microedition.lcdui.Graphics;

public class cActor implements ANIM, DATA, DEF, ISoundList, STATE, TEXT {
	public static boolean s_onGround;
	public static boolean s_slowMotion;
	public static int s_SlowFactor;
	public static cActor currentActor;
	public static boolean BossLevelUp;
	static int s_assFallStartY;
	static int s_assFallCounter;
	static int s_assRunCounter;
	static boolean s_assCanAttack;
	static boolean s_assCanHoldWall;
	static boolean s_assCanHoldRail;
	static boolean s_assCanFall;
	static boolean s_assCanJumpWall;
	static boolean s_assCanJumpUp;
	static boolean s_assCanJumpLeft;
	static boolean s_assCanJumpRight;
	static int s_assPhyTopLeft;
	static int s_assPhyTopRight;
	static int s_assPhyBottomLeft;
	static int s_assPhyBottomRight;
	static int s_faceWallLH;
	static int s_faceWallRH;
	public static cActor s_Target;
	static cActor s_dialogActor;
	public static int s_invincibilityFrames;
	static boolean s_dialogPauseLevel;
	static String s_dialogText;
	static int s_dialogTextPageIndex;
	static int s_dialogTextPageCount;
	static int s_dialogIconIndex;
	static int s_dialogIconFlag;
	static int s_jumpKey;
	static int s_jumpBlocked;

	static boolean s_checkX;
	static boolean s_checkY;
	static cActor s_crash_dragon;
	public static boolean s_playerIsGod;
	public static boolean s_moveMC;
	public static int s_ropeState;
	public static int s_ropeEndX;
	public static int s_ropeEndY;
	static int s_assPhyTop;
	static int s_assPhyTopDown;
	static int s_assPhyBottomUp;
	static int s_assPhyBottom;
	static int s_assPhyBottomDown;
	static int s_assPhyLeft;
	static int s_assPhyRight;
	static int s_assPhyLeft_OFFSET_ONE;
	static int s_assPhyRight_OFFSET_ONE;
	static cActor s_actorShowHPBar;
	static boolean s_faceWallTop;
	static boolean s_faceWallLeft;
	static boolean s_faceWallRight;
	static int s_assCenterX;
	static int s_assCenterY;
	public static boolean s_isCensored;
	static int s_boss_claw_eye_startX=0;
	static int s_boss_claw_eye_attacking_number;//屏幕出现eye的个数
	static boolean s_boss_claw_eye_attacking_starting=false;
	static cActor[] s_boss_claw_eyes=null;
	static cActor s_boss_claw_hand=null;
	static boolean s_boss_claw_hand_Attacking_start=false;
	static int   s_boss_blood_qte=0;
	static boolean s_can_break_action=false;

	public static Graphics s_g;
	public static int s_hintLineX1;
	public static int s_hintLineX2;
	public static int s_hintLineY1;
	public static int s_hintLineY2;
	public static cActor s_AttackEnemy;
	public static int s_faceEnemy;
	static boolean s_isUseDodge;
	public static boolean s_TargetIsDead=false;
	public static cActor s_tempActor;
	public static int QuickPress_key;
	public static cActor s_scanActor;
	public static int s_scanX1;
	public static int s_scanY1;
	public static int s_scanX2;
	public static int s_scanY2;
	static cActor[] s_scanActorList;
	public static boolean IsInHideRange;	
	public static boolean IsInCrowd;
	static int[] s_tmpRect;
	public static int s_assWeapon;
	static int s_targetJumpTimer;
	static int s_targetJumpX;
	static int s_targetJumpY;	
	public static int m_Trace_Timer;
	public static String s_battleEnemyName;
	public static int s_battleEnemyNameFrame;
	public static int s_battleEnemyHead;
	public static int s_battleExistTime;
	public static int s_battleDeadSplashCount;
	public static boolean s_firstAttackEnemy;
	public static int s_curBattleEnemyType;
	public static int s_battleEnemyValue;
	public static int s_curBattleEnemyID;
	public static boolean s_isShowHintLine;
	public static int s_hintType;
	public static int s_hintOffsetX;
	public int _nCrtAnim;
	public int m_pX;

	public int m_aX;
	public int m_vX;
	public int m_vY;
	public int m_aY;
	public int m_actorType;
	public boolean m_flipX;
	public int[] _rect = new int[4];
	public static cActor s_assStandOnItem;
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

}
