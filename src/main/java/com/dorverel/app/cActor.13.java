package com.dorverel.app;

public class cActor implements DATA, STATE, DEF, TEXT, ANIM, ISoundList {
	public int m_actorType;
	public int m_vY;
	public int m_vX;
	public int m_aY;
	public int m_aX;
	public int m_pY;
	public int m_pX;
	public int m_state;
	public boolean m_flipX;
	public int m_subState;
	int m_chn_l1;
	public int _nCrtAFrame;
	public int _nCrtTime;
	public int _nCrtAnim;
	public int m_Timer;
	int m_theta;
	int m_omega;
	public int m_paramTime;
	public int m_paramTime2;
	public int m_paramX1;
	cActor[] m_genEnemies;
	short m_enemyCount;
	public int _flags;

	public int[] _rect = new int[4];
	public int[] _rectVis;
	public int[] _rectAtt;
	public cActor _son;
	cActor _attached;
	public cActor _link;

	public boolean _rectNeedUpdate;
	public int m_GoodsType;
	public int m_z_order;

	static cActor s_crash_dragon;
	public static cActor s_assStandOnItem = null;

	static int s_assPhyTop;
	static int s_assPhyBottom;
	static int s_assPhyLeft;
	static int s_assPhyRight;
	static int s_assPhyTopDown;
	static int s_assPhyBottomUp;
	static int s_assPhyBottomDown;

	static int s_assPhyBottomLeft;
	static int s_assPhyBottomRight;
	static int s_assPhyTopLeft;
	static int s_assPhyTopRight;

	public static boolean s_slowMotion = false;
	public static int s_SlowFactor = 0;

	public static cActor currentActor;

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

}
